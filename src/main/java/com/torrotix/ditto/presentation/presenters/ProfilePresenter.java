/*
 * Drives a profile screen. It reads the stored token from shared preferences, builds request
 * models, hands them to the injected interactors, and routes each reply through a callback field
 * back to the fragment. init shows the cached user from "USER_MODEL" at once and then calls
 * getCurrentUser, whose success rewrites that cache and any saved account entry with the same id.
 * Car deletion stores the row view and position in fields shared with carDeleteCallBack, which
 * uses them to remove that row. Each callback checks getView() for null before touching the
 * fragment, so replies that arrive after it detaches change nothing on screen.
 */
package com.torrotix.ditto.presentation.presenters;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.CarDeleteCallBack;
import com.torrotix.ditto.domain.callbacks.GetCurrentUserCallback;
import com.torrotix.ditto.domain.callbacks.GetMutualListCallback;
import com.torrotix.ditto.domain.callbacks.GetTrustListCallback;
import com.torrotix.ditto.domain.callbacks.GetUserProfileCallback;
import com.torrotix.ditto.domain.interactors.CarDeleteInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.interactors.GetMutualListInteractor;
import com.torrotix.ditto.domain.interactors.GetTrustListInteractor;
import com.torrotix.ditto.domain.interactors.GetUserProfileInteractor;
import com.torrotix.ditto.domain.models.CarDeleteResponseModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IProfilePresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IProfileFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

public class ProfilePresenter extends BasePresenter<IProfileFragment> implements IProfilePresenter {

//   ---- Car Delete Variables-----

    public int position;
    /**
     * Assigned in init; the current-user success callback builds its own Gson instead of using
     * this one.
     */
    public Gson gson;
    /**
     * Row view of the car whose delete reply is being handled, read by carDeleteCallBack together
     * with position.
     */
    public View view;

    /**
     * Keeps the row view and position so the callback can remove that row. Each call's reply
     * restores that call's values before the shared callback runs.
     */
    @Override
    public void delCar(final View fcarview, final int fposition, int carid, String ftoken) {
        this.view = fcarview;
        this.position = fposition;
        // carDeleteCallBack hides this progress for every reply code and on error, as long as the
        // fragment is still attached.
        getView().showProgress();
        // The token sent is the one in shared preferences under "TOKEN", or "" when none is
        // stored.
        // The interactor keeps only the latest callback, so each request gets its own interactor.
        new CarDeleteInteractor(carDeleteInteractor.dataCall).execute(CarDeleteInteractor.Params.getParams(carid, getView().getSharedPreferences().getString("TOKEN", ""), new CarDeleteCallBack() {
            @Override
            public void carDeleteSuccess(CarDeleteResponseModel responseModel) {
                view = fcarview;
                position = fposition;
                carDeleteCallBack.carDeleteSuccess(responseModel);
            }

            @Override
            public void carDeleteError(Throwable exception) {
                // The error path passes through without restoring view or position, because
                // carDeleteCallBack.carDeleteError uses neither.
                carDeleteCallBack.carDeleteError(exception);
            }
        }));

    }

    /**
     * Handles the server code. 200 removes the row at the stored view and position. 403 shows each
     * string in errors as its own message, so two entries give two messages. Any other code only
     * hides the progress.
     */
    public CarDeleteCallBack carDeleteCallBack = new CarDeleteCallBack() {
        @Override
        public void carDeleteSuccess(CarDeleteResponseModel responseModel) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            if (responseModel.code == 200) {
                getView().deletCar(view, position);
            } else if (responseModel.code == 403) {
                // With a null errors array, a 403 only hides the progress and shows nothing.
                if (responseModel.errors != null) {
                    for (int i = 0; i < responseModel.errors.length; i++) {
                        getView().showMessage(responseModel.errors[i]);
                    }
                }
                return;

            }
        }

        @Override
        public void carDeleteError(Throwable exception) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            // Throwable.toString gives the exception class name as well as its message.
            getView().showMessage(exception.toString());
        }
    };


    //    ----------------------- Get current method ---------------------------------
    @Override
    public void getCurrentUser() {
        // A missing token reads as "".
        String token = getView().getSharedPreferences().getString("TOKEN", "");
        AuthorizationRequestModel requestModel = new AuthorizationRequestModel();
        requestModel.setToken(token);
        requestModel.setXApiKey("YOUR_X_API_KEY");
        getCurrentUserInteractor.execute(GetCurrentUserInteractor.Params.getParams(requestModel, getCurrentUserCallback));
    }

    /**
     * On success the user is written as JSON under "USER_MODEL", and each saved account entry
     * whose id matches is replaced with the same JSON. All writes share one editor and are saved
     * together by apply.
     */
    public GetCurrentUserCallback getCurrentUserCallback = new GetCurrentUserCallback() {
        @Override
        public void GetCurrentUserSuccess(UserModel userModel) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            Gson gson = new Gson();
            String stringtoprefs = gson.toJson(userModel);
            editor.putString("USER_MODEL", stringtoprefs);

            // A missing key reads as "", and the null check covers the case where parsing yields
            // no model. For example, a stored first account with id 7 and a fresh user with id 7
            // gets replaced, while a second account with id 9 is left as it was.
            UserModel firstaccount = gson.fromJson(getSharedPreferences().getString("app_first_account", ""), UserModel.class);

            if(firstaccount!=null) {
                if (firstaccount.id == userModel.id) {
                    editor.putString("app_first_account", stringtoprefs);
                }
            }
            UserModel secondaccount = gson.fromJson(getSharedPreferences().getString("app_second_account", ""), UserModel.class);

            if(secondaccount!=null) {
                if (secondaccount.id == userModel.id) {
                    editor.putString("app_second_account", stringtoprefs);
                }
            }

            // The preferences are saved before the getView check, so the cache is refreshed even
            // after the fragment has gone.
            editor.apply();
            if (getView() == null) {
                return;
            }
            if (userModel != null) {
                getView().userInfo(userModel);
            }


        }

        @Override
        public void GetCurrentUserError(Throwable error) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            getView().showMessage(error.toString());
        }
    };


    //    ---------  Get User Profile ----------------------------
    public GetUserProfileCallback getUserProfileCallback = new GetUserProfileCallback() {
        @Override
        public void onSuccess(UserResponseModel userModel) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            getView().otherUsersInfo(userModel);
        }

        // On failure the message is shown and the activity's back navigation is triggered, which
        // leaves the profile screen.
        @Override
        public void onError(Throwable error) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            showMessage(error.getMessage());
            if (getView() != null) {
                if (getView().getActivity() != null) {
                    getView().getActivity().onBackPressed();
                }
            }
            Log.v("EEE", "onError - presenter");
        }
    };

    @Override
    public void getUserProfile(int userId) {
        String xApiKey = "YOUR_X_API_KEY";
        AuthorizationRequestModel requestModel = new AuthorizationRequestModel();
        requestModel.setXApiKey(xApiKey);
        requestModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        // Progress is shown only after the request model is built. Both callback outcomes hide it
        // again.
        getView().showProgress();
        profileInteractor.execute(GetUserProfileInteractor.Params.getParams(requestModel, userId, getUserProfileCallback));

    }

    //    ---- Mutual  List ----------
    public GetMutualListCallback getMutualListCallback = new GetMutualListCallback() {
        // An empty list shows R.string.no_mutuals instead of opening an empty mutual list.
        @Override
        public void onSuccess(ArrayList<UserModel> userModel) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            if (userModel.size() == 0) {
                showMessage(R.string.no_mutuals);
            } else {
                getView().openMutualList(userModel);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            showMessage(error.getMessage());
        }
    };

    @Override
    public void getMutualList(int page) {
        getView().showProgress();
        AuthorizationRequestModel requestModel = new AuthorizationRequestModel();
        requestModel.setXApiKey("YOUR_X_API_KEY");
        requestModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        getMutualListInteractor.execute(GetMutualListInteractor.Params.getParams(requestModel, page, getMutualListCallback));
    }

    //    ----- Trust list ---------
    public GetTrustListCallback getTrustListCallback = new GetTrustListCallback() {
        @Override
        public void onSuccess(ArrayList<UserModel> userModel) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            // Unlike the mutual list, this opens whatever list arrives, even an empty one.
            getView().openTrustList(userModel);
        }

        @Override
        public void onError(Throwable error) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            showMessage(error.getMessage());
        }
    };

    @Override
    public void getTrustList(int page) {
        getView().showProgress();
        AuthorizationRequestModel requestModel = new AuthorizationRequestModel();
        requestModel.setXApiKey("YOUR_X_API_KEY");
        requestModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        // The page number is passed through unchanged. The request carries the same key and stored
        // token as the other requests here.
        getTrustListInteractor.execute(GetTrustListInteractor.Params.getParams(requestModel, page, getTrustListCallback));
    }


    /**
     * These fields are set by the inject call in the constructor, so they are null while the base
     * constructor runs.
     */
    @Inject
    public GetCurrentUserInteractor getCurrentUserInteractor;
    @Inject
    public CarDeleteInteractor carDeleteInteractor;
    @Inject
    public GetUserProfileInteractor profileInteractor;
    @Inject
    public GetTrustListInteractor getTrustListInteractor;
    @Inject
    public GetMutualListInteractor getMutualListInteractor;

    public ProfilePresenter(IProfileFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        // Injection runs after super, so nothing the base constructor triggers can use the
        // interactor fields yet.
        getApplicationComponent().inject(this);
    }

    @Override
    public void init() {
        // The cached model fills the screen before the network reply. getCurrentUser then
        // refreshes both the screen and the cache.
        gson = new Gson();
        // When nothing is stored under "USER_MODEL" the key reads as "", and the null check skips
        // the early display.
        UserModel userModel = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        if (userModel != null) {
            getView().userInfo(userModel);
        }
        getCurrentUser();
    }
}
