/*
 * Signs the user in with Facebook on the tutorial screen and then runs the app's backend login
 * with the result. facebookLogin is the entry point. When offline it waits on a background thread
 * and tries again. When a Facebook token is already cached it refreshes that token and reads the
 * profile through fetchProfile. Otherwise sampleFacebookLogin opens the Facebook login screen. On
 * success these paths store the profile fields in shared preferences and end in startLogin, which
 * runs LoginInteractor with loginCallBack; that callback saves the user and token and sends the
 * view to home or sign-up. The host must pass its activity results to activityResult so that
 * callbackManager can deliver the login result to the registered FacebookCallback.
 */
package com.torrotix.ditto.presentation.presenters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.LoginCallBack;
import com.torrotix.ditto.domain.interactors.LoginInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.LoginResponseModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ITutorialPresenter;
import com.torrotix.ditto.presentation.ui.fragments.TutorialFragment;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ITutorialFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.ServerProtocol;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter keeps its state in public fields. Each login flow replaces the Facebook trackers
 * and callbackManager when it starts.
 */
public class TutorialPresenter extends BasePresenter<ITutorialFragment> implements ITutorialPresenter {

    /**
     * Created in the constructor. It turns UserModel into JSON for USER_MODEL and the account
     * slots, and saveAccount uses it to read the first slot back.
     */
    public Gson gson;
    /**
     * Filled by the injection call in the constructor. startLogin depends on it being set.
     */
    @Inject
    public LoginInteractor loginInteractor;
    public static final int FACEBOOK_SIGN_IN = 64206;

    /**
     * Created only in facebookLogin when a token is already cached. It stops itself on its first
     * change callback.
     */
    public AccessTokenTracker mAccessTokenTracker;
    public ProfileTracker profileTracker;
    /**
     * callbackManager is the manager that activityResult forwards to. Each login flow replaces it
     * with a new instance.
     */
    public CallbackManager callbackManager, mCallbackManager;
    /**
     * When login fails while offline, this callback polls connectivity once per second on a
     * background thread. Once a connection is back, it retries startLogin on the main thread with
     * the fbId, fbURL and fbToken that startLogin last stored.
     */
    public LoginCallBack loginCallBack = new LoginCallBack() {
        // Shows the error message. Only when the device is also offline does it start the
        // reconnect wait; an online failure just shows the message.
        @Override
        public void loginError(Throwable error) {
            // The async login can return after the screen is gone, and in that case nothing is
            // shown.
            if (getView() == null) return;
            getView().hideProgress();
            showMessage(error.getMessage());
            if (!UtiltiesMethods.isConnected(getView().getActivity())) {
                showMessage(R.string.check_internet_Connection);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            while (!UtiltiesMethods.isConnected(getView().getActivity())) {
                                //noinspection BusyWait
                                Thread.sleep(1000);
                            }
                            if (UtiltiesMethods.isConnected(getView().getActivity())) {
                                // startLogin updates the view, so the retry is posted to the main
                                // thread instead of running on this worker thread.
                                getView().getActivity().runOnUiThread(() -> startLogin(fbId, fbURL, fbToken));
                            }
                        } catch (Exception e) {
                            // Any exception, such as getView() returning null while waiting, ends
                            // the wait with only a printed stack trace and no retry.
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }

        @Override
        public void loginSuccess(LoginResponseModel model) {
            // A code of 200 saves the user and goes to home. Any other code only resets the
            // Firebase flag and goes to sign-up.
            if (model.code == 200) {
                // Copies the Facebook token cached by the login flow into the model before it is
                // saved, so the account slot and USER_MODEL both carry it. If nothing was cached,
                // it is the empty default.
                model.data.fb_access_token = getSharedPreferences().getString("FACEBOOK_TOKEN", "");
                // saveAccount keeps at most two different accounts.
                saveAccount(model.data);
                SharedPreferences.Editor editor = getSharedPreferences().edit();
                editor.putString("USER_MODEL", gson.toJson(model.data));
                // Stored with the Bearer prefix, ready to use as an HTTP Authorization value.
                editor.putString("TOKEN", "Bearer " + model.data.token);
                editor.putString("FIREBASE_ID", FirebaseInstanceId.getInstance().getToken());
                // Both branches set this flag to false on every backend answer.
                editor.putBoolean("IS_SENT_FIREBASE_ID", false);
                editor.apply();
                // Preferences are written even when the view is gone; only the navigation is
                // skipped.
                if (getView() == null) return;
                getView().startSignin();
                getView().gotoToHome();
            } else {
                SharedPreferences.Editor editor = getSharedPreferences().edit();
                editor.putBoolean("IS_SENT_FIREBASE_ID", false);
                editor.apply();
                if (getView() == null) return;
                getView().startSignin();
                getView().gotoToSignup();
            }
            // Reached only when a view exists, because both branches return early otherwise.
            getView().hideProgress();
        }

    };

    /**
     * The last arguments passed to startLogin, kept so the offline retry in loginCallBack can
     * repeat the same call. fbURL holds the value after the pref_link fallback.
     */
    public String fbId, fbToken, fbURL;

    /**
     * A lighter flow that asks only for public_profile and email. On success it caches the token,
     * sends a /me request and calls startLogin with the token's user id and an empty URL.
     * startLogin then fills that URL from pref_link. The callback can be registered after the
     * login screen opens because the result only arrives later, through activityResult.
     */
    @Override
    public void signInWithFacebookNew() {
        Log.i("FACEBOOK", "ServerProtocol.getDefaultAPIVersion(); : " + ServerProtocol.getDefaultAPIVersion());
        // activityResult forwards results to this manager, so it has to be in place before the
        // login result comes back.
        callbackManager = CallbackManager.Factory.create();
        // The view is cast to TutorialFragment; any other ITutorialFragment implementation would
        // throw ClassCastException here.
        LoginManager.getInstance().logInWithReadPermissions((TutorialFragment) getView(), Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.i("FACEBOOK", loginResult.toString());
                // Cached for loginSuccess, which copies it into the saved account.
                sharedPreferencesPutString("FACEBOOK_TOKEN", loginResult.getAccessToken().getToken());
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        Log.v("FACEBOOK", response.toString());
                        // These fields are only logged. A missing field ends the logging with a
                        // caught JSONException, and startLogin still runs after the catch.
                        try {
                            String id = object.getString("id");
                            String gender = object.getString("gender");
                            String genderCheked = checkGenderValue(gender);
                            Log.i("FB_LOGIN", "gender: " + genderCheked);
                            String email = object.getString("email");
                            String name = object.getString("name");
                            Log.i("FB_LOGIN", "current profile name: " + name + " , id : " + id + " , email  : " + email + " , gender  : " + genderCheked);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The backend login hides the progress shown below and goes on to home or
                        // sign-up.
                        startLogin(loginResult.getAccessToken().getUserId(), "", loginResult.getAccessToken().getToken());
                    }
                });
                profileTracker = new ProfileTracker() {
                    @Override
                    protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                        // It starts tracking when made; only the first profile is logged.
                        if (newProfile == null) return;
                        stopTracking();
                        String photo = newProfile.getProfilePictureUri(300, 300).toString();

                        Log.i("FB_LOGIN", "current profile name: " + newProfile.getName() + " , id : " + newProfile.getId() + " , photo uri : " + photo);
                    }
                };
                Bundle parameters = new Bundle();
                // The fields parameter picks which user attributes the /me request returns.
                parameters.putString("fields", "picture,name,id,email");
                request.setParameters(parameters);
                request.executeAsync();
                showProgressDialog(getString(R.string.loading), "");
            }

            @Override
            public void onCancel() {

                // Cancelling logs out and at once opens the login again, so this flow only ends
                // with a success or an error.
                LoginManager.getInstance().logOut();
                signInWithFacebookNew();
            }

            @Override
            public void onError(FacebookException error) {
                // Only shows a message, chosen by connectivity; it does not retry.
                if (!UtiltiesMethods.isConnected(FacebookSdk.getApplicationContext()))
                    showMessage(getString(R.string.check_internet_Connection));
                else
                    showMessage(getString(R.string.error_add_contact));
            }
        });
    }

    /**
     * Requests a wider set of permissions from the activity. Once the /me request returns, it
     * stores profile fields in preferences and calls startLogin. The branch depends on whether the
     * SDK already holds a current Profile. Without one, a ProfileTracker finishes the login when
     * the profile arrives.
     */
    public void sampleFacebookLogin() {
        Log.i("FACEBOOK", "sampleFacebookLogin");

        Log.i("FACEBOOK", "ServerProtocol.getDefaultAPIVersion(); : " + ServerProtocol.getDefaultAPIVersion());
        LoginManager.getInstance().logInWithReadPermissions(getView().getActivity(), Arrays.asList("public_profile", "email", "user_birthday", "user_friends", "user_gender", "user_link"));

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {

                // Final so that the nested callbacks can use the same token.
                final AccessToken accessToken = loginResult.getAccessToken();
                sharedPreferencesPutString("FACEBOOK_TOKEN", accessToken.getToken());
                GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            // The fetch runs asynchronously, so the null check below only sees a
                            // profile that was already loaded.
                            Profile.fetchProfileForCurrentAccessToken();
                            if (Profile.getCurrentProfile() == null) {
                                // The profile is not loaded yet; finish the login once it arrives
                                ProfileTracker profileTracker7 = new ProfileTracker() {
                                    @Override
                                    protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                                        if (newProfile == null) return;

                                        Profile.setCurrentProfile(newProfile);

                                        String photo = newProfile.getProfilePictureUri(300, 300).toString();
                                        SharedPreferences.Editor editor = getSharedPreferences().edit();
                                        editor.putString("photo", photo);
                                        String id = newProfile.getId();
                                        // String.valueOf turns a null link URI into the text
                                        // "null", so link is never null.
                                        String link = String.valueOf(newProfile.getLinkUri());
                                        editor.putString("FACEBOOK_ID", id);
                                        editor.putString("FACEBOOK_TOKEN", accessToken.getToken());
                                        // In this branch the image URL is built from the id, while
                                        // the branch with a ready profile stores the picture URI
                                        // instead.
                                        editor.putString("FACEBOOK_IMAGE_URL", getFacebookProfilePicture(id));
                                        editor.putString("fb_url", link);
                                        editor.apply();
                                        // Logging out after the token has been copied means the
                                        // next facebookLogin finds no current token and comes back
                                        // to this method.
                                        LoginManager.getInstance().logOut();
                                        startLogin(id, link, accessToken.getToken());
                                        // Stops after the first non-null profile, so this tracker
                                        // calls startLogin only once.
                                        this.stopTracking();
                                    }
                                };

                                profileTracker7.startTracking();

                                // This branch writes the /me fields now. The id, link, token and
                                // photo are written later by the tracker.
                                SharedPreferences.Editor editor = getSharedPreferences().edit();

                                // gender and birthday are optional. A missing email or name throws
                                // JSONException and skips the rest of this block, but the tracker
                                // started above still completes the login.
                                if (object.has("gender")) {
                                    String gender = object.getString("gender");
                                    String genderCheked = checkGenderValue(gender);
                                    Log.i("FB_LOGIN", "gender: " + genderCheked);
                                    editor.putString("gender", genderCheked);
                                }

                                String email = object.getString("email");
                                String name = object.getString("name");

                                if (object.has("link")) {
                                    String fburl = object.getString("link");
                                    Log.i("FB_LOGIN_LINK", fburl);
                                    editor.putString("pref_link", fburl);
                                }

                                if (object.has("birthday")) {
                                    String birthday = object.getString("birthday");
                                    editor.putString("pref_birthday", birthday);
                                } else {
                                    // pref_birthday is always written, empty when absent, so a
                                    // value from an earlier account is overwritten.
                                    editor.putString("pref_birthday", "");
                                }

                                editor.putString("name", name);
                                editor.putString("email", email);
                                editor.apply();
                            } else {
                                // The profile is already loaded, so everything goes into one edit
                                // and startLogin runs directly.
                                String photo = Profile.getCurrentProfile().getProfilePictureUri(300, 300).toString();
                                SharedPreferences.Editor editor = getSharedPreferences().edit();
                                String id = Profile.getCurrentProfile().getId();
                                String link = String.valueOf(Profile.getCurrentProfile().getLinkUri());
                                if (object.has("id")) {
                                    object.getString("id");
                                }

                                if (object.has("link")) {
                                    String fburl = object.getString("link");
                                    Log.i("FB_LOGIN_LINK", fburl);
                                    editor.putString("pref_link", fburl);
                                }

                                String gender = null;
                                if (object.has("gender")) {
                                    gender = object.getString("gender");
                                }
                                // checkGenderValue turns a null gender into an empty string, so
                                // the gender key is always written.
                                String genderCheked = checkGenderValue(gender);
                                Log.i("FB_LOGIN", "gender: " + genderCheked);

                                if (object.has("email")) {
                                    editor.putString("email", object.getString("email"));
                                } else
                                    editor.putString("email", "");
                                String name = object.getString("name");
                                editor.putString("photo", photo);
                                editor.putString("name", name);
                                editor.putString("FACEBOOK_TOKEN", accessToken.getToken());
                                editor.putString("FACEBOOK_ID", id);
                                editor.putString("gender", genderCheked);
                                // Here the image URL is the same 300x300 profile picture URI that
                                // is stored as photo.
                                editor.putString("FACEBOOK_IMAGE_URL", photo);
                                editor.putString("fb_url", link);

                                if (object.has("birthday")) {
                                    String birthday = object.getString("birthday");
                                    editor.putString("pref_birthday", birthday);
                                } else {
                                    editor.putString("pref_birthday", "");
                                }

                                editor.apply();

                                LoginManager.getInstance().logOut();
                                startLogin(id, link, accessToken.getToken());
                            }
                        } catch (JSONException e) {
                            // A JSONException, for example a missing name, leaves startLogin
                            // uncalled in this branch.
                            e.printStackTrace();
                        }

                    }
                });
                Bundle parameters = new Bundle();
                // birthday, gender and link depend on the extra permissions requested above. When
                // they are absent, the has checks skip them.
                parameters.putString("fields", "id,name,email,gender,birthday,link");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Logs out and puts the view back into its sign-in state, without starting the
                // login again.
                LoginManager.getInstance().logOut();
                getView().startSignin();
            }

            @Override
            public void onError(FacebookException error) {
                if (getView() == null) return;
                // Only resets the view; no message is shown.
                getView().startSignin();
            }
        });

    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {

        // Passes the result on only when a login flow has created a manager and the activity is
        // still present.
        if (callbackManager != null && getView().getActivity() != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // A result with no Intent shows a failure message whatever the request code.
        if (data == null) {
            showMessage("CONNECTION FAILURE");
        }


    }

    public TutorialPresenter(ITutorialFragment view, Bundle extras) {
        super(view, extras);
        // Injection runs here, so loginInteractor is set before any login method can be called.
        getApplicationComponent().inject(this);
        gson = new Gson();
    }

    @Override
    public void facebookLogin() {

        // Initialises the SDK on every call. With a cached token it first refreshes it; the
        // tracker reacts to the refresh result. A null result falls back to the full login, and
        // any other result fetches the profile with the new token.
        if (UtiltiesMethods.isConnected(getView().getActivity())) {
            FacebookSdk.sdkInitialize(getView().getActivity());
            if (AccessToken.getCurrentAccessToken() == null) {
                sampleFacebookLogin();
            } else {
                mAccessTokenTracker = new AccessTokenTracker() {
                    @Override
                    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                        // Stops before acting, so a later token change, such as the logOut in
                        // fetchProfile, does not run this callback again.
                        mAccessTokenTracker.stopTracking();
                        if (currentAccessToken == null) {
                            sampleFacebookLogin();
                        } else {
                            fetchProfile(currentAccessToken);
                        }
                    }
                };
                // Tracking starts before the refresh so that the refreshed token is not missed.
                mAccessTokenTracker.startTracking();

                AccessToken.refreshCurrentAccessTokenAsync();
            }
        } else if (!UtiltiesMethods.isConnected(getView().getActivity())) {
            // The offline case: it polls once per second on a background thread and calls
            // facebookLogin again on the main thread once connected.
            showMessage("check your internet connection");
            new Thread() {
                @Override
                public void run() {
                    try {
                        while (!UtiltiesMethods.isConnected(getView().getActivity())) {
                            //noinspection BusyWait
                            Thread.sleep(1000);
                        }
                        if (UtiltiesMethods.isConnected(getView().getActivity())) {
                            getView().getActivity().runOnUiThread(() -> facebookLogin());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

    }


    /**
     * Used when a token was cached. It reads /me and prefers the SDK's current Profile for id,
     * photo and link. Without a profile, the id comes from the JSON, photoURL stays null and link
     * stays empty.
     */
    private void fetchProfile(final AccessToken accessToken) {

        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // The response can arrive after the screen is gone, in which case nothing
                        // is stored.
                        if (getView() == null || getView().getActivity() == null) {
                            Log.i("TutorialPresenter", "Context is null");
                            return;
                        }

                        try {
                            AccessToken.getCurrentAccessToken();
                            Profile profile = Profile.getCurrentProfile();
                            String photoURL = null;
                            String facebookID = null;
                            if (profile != null) {
                                photoURL = profile.getProfilePictureUri(300, 300).toString();
                                facebookID = Profile.getCurrentProfile().getId();
                            }
                            Log.v("fetched info", object.toString());

                            SharedPreferences.Editor editor = getSharedPreferences().edit();
                            String link = "";

                            if (profile != null) {
                                link = String.valueOf(profile.getLinkUri());
                            }
                            if (facebookID == null) {
                                facebookID = object.getString("id");
                            }
                            String gender = null;
                            if (object.has("gender")) {
                                gender = object.getString("gender");
                            }
                            String genderCheked = checkGenderValue(gender);
                            Log.i("FB_LOGIN", "gender: " + genderCheked);
                            if (object.has("email")) {
                                editor.putString("email", object.getString("email"));
                            } else
                                editor.putString("email", "");
                            // A missing name throws JSONException, and then login does not start.
                            String name = object.getString("name");

                            if (object.has("link")) {
                                // Here the JSON link is only logged; fb_url comes from the
                                // profile.
                                String fburl = object.getString("link");
                                Log.i("FB_LOGIN_LINK", fburl);
                            }

                            editor.putString("photo", photoURL);
                            editor.putString("name", name);
                            editor.putString("FACEBOOK_TOKEN", accessToken.getToken());
                            editor.putString("FACEBOOK_ID", facebookID);
                            editor.putString("gender", genderCheked);
                            editor.putString("FACEBOOK_IMAGE_URL", photoURL);
                            editor.putString("fb_url", link);
                            editor.apply();
                            // The token sent to the backend is the copy taken from the parameter,
                            // so logging out here does not affect it.
                            LoginManager.getInstance().logOut();
                            startLogin(facebookID, link, accessToken.getToken());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // The same fields as sampleFacebookLogin without link.
        parameters.putString("fields", "id,name,email,gender,birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }


    /**
     * Shows progress, stores the arguments for the offline retry and runs the backend login. A
     * null or empty fbURL is replaced by pref_link. For example, startLogin(id, "", token) from
     * signInWithFacebookNew sends the link an earlier sampleFacebookLogin stored, or "" if there
     * is none.
     */
    @Override
    public void startLogin(String fbId, String fbURL, String fbToken) {

        getView().showProgress();
        this.fbId = fbId;
        this.fbToken = fbToken;
        if (TextUtils.isEmpty(fbURL)) {
            fbURL = getSharedPreferences().getString("pref_link", "");
        }
        this.fbURL = fbURL;
        loginInteractor.execute(LoginInteractor.Params.getParams(fbId, fbURL, fbToken, loginCallBack));
    }

    private void loginToMyFbApp() {

    }


    private String getFacebookProfilePicture(String userID) {
        // Builds the Graph API picture URL for the id, in the large size. No request is made here.
        return "https://graph.facebook.com/" + userID + "/picture?type=large";
    }

    /**
     * Returns male, female or an empty string in most cases. Null or empty input gives "". Male or
     * female in any letter case passes through unchanged, so "MALE" stays "MALE". The Arabic
     * literal checked below becomes "male", and any other text, such as "other", becomes "female".
     */
    private String checkGenderValue(String gender) {
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equalsIgnoreCase("male") || gender.equalsIgnoreCase("female")) {

            } else if (gender.equalsIgnoreCase("ذكر")) {
                gender = "male";
            } else {
                gender = "female";
            }
        } else
            gender = "";
        return gender;
    }

    /**
     * Keeps at most two accounts. The first login fills app_first_account. A later login with a
     * different id fills app_second_account. Once both slots are set, or when the id matches the
     * first slot, nothing changes. matches("") is a full regex match, so it is true only for the
     * empty default.
     */
    private void saveAccount(UserModel model) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (getSharedPreferences().getString("app_first_account", "").matches("")) {
            editor.putString("app_first_account", gson.toJson(model));
        } else if (getSharedPreferences().getString("app_second_account", "").matches("") &&
                (gson.fromJson(getSharedPreferences().getString("app_first_account", ""), UserModel.class)
                        .id != model.id)) {
            editor.putString("app_second_account", gson.toJson(model));
        }
        editor.apply();
    }
}
