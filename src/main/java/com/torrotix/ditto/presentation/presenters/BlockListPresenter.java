/*
 * Loads and edits the user's block list for a fragment. getBlockList and unblockUser each show a
 * progress dialog, build an authorization model from the stored token and an API key, and start an
 * interactor with one of the two callback fields. The callbacks report back to the view, either
 * showing the list or removing one entry, and then close the dialog. They do nothing if the view
 * is gone by then.
 */
package com.torrotix.ditto.presentation.presenters;

import android.os.Bundle;

import com.torrotix.ditto.domain.callbacks.GetBlockListCallback;
import com.torrotix.ditto.domain.callbacks.UnblockUserCallback;
import com.torrotix.ditto.domain.interactors.GetBlockListInteractor;
import com.torrotix.ditto.domain.interactors.UnblockUserInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IBlockListPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IBlockListFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class BlockListPresenter extends BasePresenter<IBlockListFragment> implements IBlockListPresenter{

    @Inject
    public GetBlockListInteractor getBlockListInteractor;

    @Inject
    public UnblockUserInteractor unblockUserInteractor;

    /**
     * The inject call fills both interactor fields, so neither request method may run before the
     * constructor finishes. The callback fields already exist at that point, because field
     * initializers run right after super.
     */
    public BlockListPresenter(IBlockListFragment fragment, Bundle bundle) {
        super(fragment,bundle);
        getApplicationComponent().inject(this);
    }


    public UnblockUserCallback unblockUserCallback = new UnblockUserCallback() {
        @Override
        public void onError(Throwable e) {
            // With no view attached, the callback returns before showing a message or hiding the
            // dialog, so a result that arrives late makes no UI calls.
            if (getView() == null) return;
            showMessage("Failed");
            hideProgressDialog();
        }

        @Override
        public void onSuccess(int targetUserID) {
            if (getView() == null) return;
            showMessage("User unblocked");
            // The id passed to removeBlocked is the one the interactor reports to the callback,
            // not the userId argument of unblockUser.
            getView().removeBlocked(targetUserID);
            hideProgressDialog();
        }
    };

    public GetBlockListCallback getBlockListCallback = new GetBlockListCallback() {
        @Override
        public void onError(Throwable e) {
            if (getView() == null) return;
            showMessage("Failed");
            hideProgressDialog();
        }

        @Override
        public void onSuccess(ArrayList<UserModel> blockList) {
            if (getView() == null) return;
            getView().showList(blockList);
            hideProgressDialog();
        }
    };

    @Override
    public void getBlockList() {
        showProgressDialog("","");
        AuthorizationRequestModel model=new AuthorizationRequestModel();
        // The token is read again on each request, so a token stored after this presenter was
        // built is still used.
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        model.setXApiKey("YOUR_X_API_KEY");
        getBlockListInteractor.execute(GetBlockListInteractor.Params.getParams(model,getBlockListCallback));
    }

    @Override
    public void unblockUser(int userId, int targetUserID) {
        showProgressDialog("","");
        AuthorizationRequestModel model=new AuthorizationRequestModel();
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        model.setXApiKey("YOUR_X_API_KEY");
        unblockUserInteractor.execute(UnblockUserInteractor.Params.getParams(model,userId,targetUserID,unblockUserCallback));
    }
}
