package e.a.a.a;

import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;

/**
 * Builds the auth model whose X-Api-Key is the given text, unchanged.
 */
public class a {

    public static AuthorizationRequestModel c0(String str) {
        return AuthorizationRequestModel.getInstance(str);
    }
}
