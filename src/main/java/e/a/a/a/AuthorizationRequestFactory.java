package e.a.a.a;

import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;

/**
 * Builds the auth model whose X-Api-Key is the given text, unchanged.
 */
public class AuthorizationRequestFactory {

    public static AuthorizationRequestModel create(String str) {
        return AuthorizationRequestModel.getInstance(str);
    }
}
