/*
 * Drives the add-car and edit-car screen. It checks a plate number's length, reverses a run of
 * digits when lang is "ar", and sends the car to the add or edit interactor, reporting back
 * through the IAddCarFragment view. Each interactor answers one anonymous callback held in a
 * field. The callbacks hide progress and show messages, and a successful add chains a current-user
 * fetch whose result is cached as JSON under "USER_MODEL" in shared preferences. The constructor's
 * injection must run before any interactor is used.
 */
package com.torrotix.ditto.presentation.presenters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.AddCarCallBack;
import com.torrotix.ditto.domain.callbacks.EditCarCallback;
import com.torrotix.ditto.domain.callbacks.GetCarsCallBack;
import com.torrotix.ditto.domain.callbacks.GetCurrentUserCallback;
import com.torrotix.ditto.domain.interactors.AddCarInteractor;
import com.torrotix.ditto.domain.interactors.EditCarInteractor;
import com.torrotix.ditto.domain.interactors.GetCarInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AddCarModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.AddCarResponseModel;
import com.torrotix.ditto.domain.models.responses.GetCarModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IAddCarPresenter;
import com.torrotix.ditto.presentation.ui.activities.AddCarActivty;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IAddCarFragment;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class AddCarPresenter extends BasePresenter<IAddCarFragment> implements IAddCarPresenter {
    /**
     * Read only by fixReversedNumbers as the index where the digit run begins. This class never
     * assigns it, so it must hold a valid index whenever lang is "ar" and a save or edit passes
     * validation.
     */
    public int numberStartIndex = -1;
    /**
     * Tested with matches("ar"), a whole-string regex match, so only exactly "ar" turns on digit
     * reversal. The empty default leaves plate numbers untouched.
     */
    public String lang = "";
    @Inject
    public GetCarInteractor getCarInteractor;
    @Inject
    public AddCarInteractor addCarInteractor;
    @Inject
    public GetCurrentUserInteractor getCurrentUserInteractor;
    @Inject
    public EditCarInteractor editCarInteractor;
    /**
     * Receives the car data requested by getCarsData. A timeout also finishes the activity, while
     * any other error only shows its message and leaves the screen open.
     */
    public GetCarsCallBack getCarsCallBack = new GetCarsCallBack() {
        @Override
        public void getCarError(Throwable throwable) {
            // A reply can arrive when no view is attached. In that case every callback in this
            // class returns without doing anything.
            if (getView() == null) {
                return;
            }
            if (throwable instanceof SocketTimeoutException) {
                hideProgressDialog();
                showMessage(R.string.low_connection);
                getView().finishActivity();
            } else {
                hideProgressDialog();
                showMessage(throwable.getMessage());
            }
        }

        @Override
        public void getCarSuccess(GetCarModel getCarModel) {
            if (getView() == null) {
                return;
            }
            hideProgressDialog();
            getView().getCarInfo(getCarModel);
        }
    };
    /**
     * A successful add does not close the screen itself. It hides progress and chains
     * getAndSaveUserData, whose callback decides what happens next.
     */
    public AddCarCallBack addCarCallBack = new AddCarCallBack() {
        @Override
        public void addCarError(Throwable throwable) {
            if (getView() == null) {
                return;
            }
            if (throwable instanceof SocketTimeoutException) {
                hideProgressDialog();
                showMessage(R.string.low_connection);
            } else {
                hideProgressDialog();
                showMessage(throwable.getMessage());
            }
        }

        @Override
        public void addCarSuccess(AddCarResponseModel addCarResponseModel) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            getAndSaveUserData();

        }
    };
    /**
     * Stores the fetched user as JSON under "USER_MODEL". It then either closes the screen or,
     * when the view reports another car to add, opens a new AddCarActivty with the same CALLER
     * extra and a fade transition.
     */
    public GetCurrentUserCallback getCurrentUserCallback = new GetCurrentUserCallback() {
        @Override
        public void GetCurrentUserSuccess(UserModel userModel) {
            if (getView() == null) {
                return;
            }
            String jsonUser = new Gson().toJson(userModel);
            SharedPreferences sp = getSharedPreferences();
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("USER_MODEL", jsonUser);
            ed.apply();
            getView().hideProgress();
            if (!getView().hasAnotherCar()) {
                getView().close();
            } else {
                Intent home = new Intent(getView().getActivity(), AddCarActivty.class);
                home.putExtra("CALLER", getView().getCaller());
                getView().getActivity().startActivity(home);
                getView().getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }

        @Override
        public void GetCurrentUserError(Throwable throwable) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            if (throwable instanceof SocketTimeoutException) {
                showMessage(R.string.low_connection);
            } else {
                showMessage(throwable.getMessage());
            }
        }
    };
    /**
     * Handles edit results. On success the user JSON overwrites the same "USER_MODEL" entry
     * through the base helper, a confirmation is shown and the activity goes back.
     */
    public EditCarCallback editCarCallback = new EditCarCallback() {
        @Override
        public void addCarError(Throwable throwable) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            // Only a message that is exactly "error_trip" shows the edit-prevented text.
            if ("error_trip".equals(throwable.getMessage())){
                showMessage(R.string.edit_prevented_msg);
            }else {
                showMessage(throwable.getMessage());
            }
        }

        @Override
        public void addCarSuccess(UserModel userModel) {
            if (getView() == null) {
                return;
            }
            String jsonUser = new Gson().toJson(userModel);
            sharedPreferencesPutString("USER_MODEL", jsonUser);
            getView().hideProgress();
            showMessage(R.string.edited_message);
            getView().getActivity().onBackPressed();

        }
    };

    public AddCarPresenter(IAddCarFragment mView, Bundle savedInstanceState) {
        super(mView, savedInstanceState);
        getApplicationComponent().inject(this);
    }


    @Override
    public void saveCar(AddCarModel model) {
        // When validation fails nothing is sent, and validatePlateNumber has already shown the
        // error. Reversal runs after validation, and it does not change the plate's length.
        if (validatePlateNumber(model.plate_number)) {
            if (lang.matches("ar")) {
                model.plate_number = fixReversedNumbers(model.plate_number);
            }
            getView().showProgress();
            addCarInteractor.execute(AddCarInteractor.Params.getParams(model, addCarCallBack));
        }
    }


    @Override
    public void getAndSaveUserData() {
        SharedPreferences sp = getView().getSharedPreferences();
        // A missing TOKEN entry yields an empty token rather than null.
        String token = sp.getString("TOKEN", "");
        AuthorizationRequestModel authorizationRequestModel = new AuthorizationRequestModel();
        authorizationRequestModel.setToken(token);
        authorizationRequestModel.setXApiKey("YOUR_X_API_KEY");
        getCurrentUserInteractor.execute(GetCurrentUserInteractor.Params.getParams(authorizationRequestModel, getCurrentUserCallback));
    }

    @Override
    public void getCarsData() {
        // Both branches of getCarsCallBack hide the dialog shown here.
        showProgressDialog("", "");
        getCarInteractor.execute(GetCarInteractor.Params.getParams("json", "YOUR_CAR_API_KEY", getCarsCallBack));
    }


    @Override
    public void editCar(AddCarModel model) {
        if (validatePlateNumber(model.plate_number)) {
            if (lang.matches("ar")) {
                model.plate_number = fixReversedNumbers(model.plate_number);
            }
            getView().showProgress();
            editCarInteractor.execute(EditCarInteractor.Params.getParams(model, editCarCallback));
        }
    }

    // Reverses the run of digits that starts at numberStartIndex.
    private String fixReversedNumbers(String text) {
        String numbersText = "";
        String finalText;
        String revertedNumbers = "";
        int i = numberStartIndex;
        // Example: text "ABC1234XY" with numberStartIndex 3 collects "1234". Prepending each digit
        // builds "4321", and the loop stops at 'X'.
        while (i < text.length() && Character.isDigit(text.charAt(i))) {
            numbersText = numbersText + text.charAt(i);
            revertedNumbers = text.charAt(i) + revertedNumbers;
            i++;
        }
        // String.replace swaps every occurrence of the collected run, so "ABC1234XY" becomes
        // "ABC4321XY". If the character at the start index is not a digit, the run is empty and
        // the text comes back unchanged.
        finalText = text.replace(numbersText, revertedNumbers);
        return finalText;
    }

    /**
     * Accepts lengths from 9 to 13 inclusive. An 8-character plate shows wrong_plate and returns
     * false; a 13-character plate is logged and passes.
     */
    private boolean validatePlateNumber(String plateNumber) {
        int l = plateNumber.length();
        if (l < 9 || l > 13) {
            showMessage(getString(R.string.wrong_plate));
            return false;
        } else {
            Log.d("PLATE", plateNumber);
            return true;
        }
    }
}
