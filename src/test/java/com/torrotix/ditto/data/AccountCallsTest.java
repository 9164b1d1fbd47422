/*
 * Drives the current-user and login interactors, built from the app component's loginCall, against
 * a local backend server, and checks the Throwable each one hands to its error callback. Each
 * helper runs one interactor, stores what the error callback receives in a one-element array and
 * polls until it is set; a success callback fails the test. Between calls the test changes the
 * server's state or replaces a route's handler, so each call meets a different failure: a revoked
 * token, an HTTP 503 reply, and a handler that throws.
 */
package com.torrotix.ditto.data;

import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.data.network.DataCallsImpl;
import com.torrotix.ditto.domain.callbacks.GetCurrentUserCallback;
import com.torrotix.ditto.domain.callbacks.LoginCallBack;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.interactors.LoginInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.LoginResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Reply;
import backend.Store;

/**
 * The account calls' answers other than a plain success, through the app's interactors, its
 * DataCallsImpl and Retrofit against the backend stand-in (StartTest takes the successes and the
 * unknown Facebook account).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest {

    /**
     * Started anew for every test, because the test replaces route handlers and revokes tokens on
     * it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        // Settling comes first and the server stops after it, the order tearDown keeps.
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void aRefusedTokenAnotherCodeAndAnHttpErrorReachTheirBranches() {
        Store.User user = LocalBackend.user(server, "fb-omar", "Omar Test", "01000000007");
        String token = "Bearer " + server.store().issueToken(user);

        // The store issued the bare token, so the 7-character "Bearer " prefix is cut off before
        // revoking it; the header still sends the prefixed form, and the app answers with
        // AUTHENTICATION_FAILED.
        server.store().revokeToken(token.substring("Bearer ".length()));
        assertEquals(GetCurrentUserInteractor.AUTHENTICATION_FAILED, currentUserError(token).getMessage());

        // A new token, so the failures below come from the replaced handlers and not from the
        // revoked one.
        token = "Bearer " + server.store().issueToken(user);
        // An HTTP 503 reply reaches the callback as an error whose message is null.
        server.route("api/auth/user/getData", request -> Reply.fail(503, "Down for maintenance"));
        assertNull(currentUserError(token).getMessage());

        // The handler throws instead of replying, and the app's error then carries
        // DataCallsImpl.SERVICE_NOT_AVAILABLE.
        server.route("api/auth/user/getData", request -> {
            throw new IllegalStateException("database down");
        });
        assertEquals(DataCallsImpl.SERVICE_NOT_AVAILABLE, currentUserError(token).getMessage());
        // The login route gets the same throwing handler and yields the same message, this time
        // through LoginInteractor.
        server.route("api/user/login", request -> {
            throw new IllegalStateException("database down");
        });
        assertEquals(DataCallsImpl.SERVICE_NOT_AVAILABLE, loginError("fb-omar").getMessage());
    }

    private static Throwable currentUserError(String token) {
        AuthorizationRequestModel auth = new AuthorizationRequestModel();
        auth.setXApiKey("YOUR_X_API_KEY");
        auth.setToken(token);
        // An array so the anonymous callback can write the result into a local that the waiting
        // lambda then reads.
        Throwable[] error = new Throwable[1];
        new GetCurrentUserInteractor(AppClass.getApplicationComponent().loginCall()).execute(
                GetCurrentUserInteractor.Params.getParams(auth, new GetCurrentUserCallback() {
                    @Override
                    public void GetCurrentUserSuccess(UserModel userModel) {
                        throw new AssertionError("answered with user " + userModel.id);
                    }

                    @Override
                    public void GetCurrentUserError(Throwable t) {
                        error[0] = t;
                    }
                }));
        // Returns only after the error callback has run; a success answer throws AssertionError
        // from the callback instead.
        waitUntil(() -> error[0] != null);
        return error[0];
    }

    private static Throwable loginError(String fbId) {
        Throwable[] error = new Throwable[1];
        new LoginInteractor(AppClass.getApplicationComponent().loginCall()).execute(
                LoginInteractor.Params.getParams(fbId, "", "access-token", new LoginCallBack() {
                    @Override
                    public void loginSuccess(LoginResponseModel loginResponseModel) {
                        throw new AssertionError("answered with code " + loginResponseModel.code);
                    }

                    @Override
                    public void loginError(Throwable t) {
                        error[0] = t;
                    }
                }));
        waitUntil(() -> error[0] != null);
        return error[0];
    }
}
