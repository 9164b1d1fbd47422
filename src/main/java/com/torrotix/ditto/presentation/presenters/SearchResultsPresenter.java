/*
 * Drives the ride search results screen. findRide sends a paged search using the stored session
 * token, and findRideCallback shows the parsed result groups and advances a page counter kept in
 * Paper storage. makeJoinRequest asks to join a ride, and makeJoinRequestCallback hides progress,
 * shows a confirmation and marks that ride as requested in the view. Every callback method returns
 * early when the view is gone, so replies that arrive after the fragment detaches change nothing.
 * The interactor fields are filled by the application component in the constructor, so they are
 * unusable before it returns.
 */
package com.torrotix.ditto.presentation.presenters;

import android.os.Bundle;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.FindRideCallback;
import com.torrotix.ditto.domain.callbacks.MakeJoinRequestCallback;
import com.torrotix.ditto.domain.interactors.FindRideInteractor;
import com.torrotix.ditto.domain.interactors.MakeJoinRequestInteractor;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.FindRideResponceModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ISearchResultsPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ISearchResultsFragment;
import com.torrotix.ditto.presentation.utils.ModelParser;

import io.paperdb.Paper;

import javax.inject.Inject;

public class SearchResultsPresenter extends BasePresenter<ISearchResultsFragment> implements ISearchResultsPresenter{
   @Inject
    public FindRideInteractor findRideInteractor;
    @Inject
    public MakeJoinRequestInteractor makeJoinRequestInteractor;
    /**
     * Instantiates a new search results presenter.
     *
     * @param view         the view
     * @param savedInstanceState the saved instance state
     */
    public SearchResultsPresenter(ISearchResultsFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);

        // Fills findRideInteractor and makeJoinRequestInteractor, which stay null until this call
        // returns.
        getApplicationComponent().inject(this);
    }

    /**
     *{ find ride interactor callbacks}
     */
    public FindRideCallback findRideCallback = new FindRideCallback() {
        @Override
        public void findeRideError(Throwable t) {
            if(getView() == null) return;
            hideProgressDialog();
            showMessage(t.getMessage());
        }

        @Override
        public void findeRideSucess(FindRideResponceModel model){
            if(getView() == null) return;
            // A successful reply advances the stored page even when the model or its results are
            // null. For example, after page 1 succeeds the value 2 is stored, so the next findRide
            // asks for page 2. read falls back to 1 when nothing is stored yet.
            int page = Paper.book().read("PAGING_SEARCH",1);
            page++;
            Paper.book().write("PAGING_SEARCH",page);
            if (model!=null){
                if (model.getData()!=null && model.getData().getResults()!=null)
                {
                    getView().showResults(ModelParser.parseSearchResultGroup(model.getData().getResults(), getView().getActivity()));
                    // The server's page count is saved beside the current page, but only when
                    // results are present.
                    Paper.book().write("TOTAL_PAGING_SEARCH",model.getData().getPage_count());
                }
            }
            hideProgressDialog();
        }
    };
    @Override
    public void findRide() {
        showProgressDialog("","");
        AuthorizationRequestModel authorizationRequestModel = new AuthorizationRequestModel();
        authorizationRequestModel.setXApiKey("YOUR_X_API_KEY");
        authorizationRequestModel.setToken(getSharedPreferences().getString("TOKEN", ""));
        // The error callback leaves PAGING_SEARCH untouched, so a failed page is requested again
        // on the next call. The page being sent is also recorded under REQUESTED_PAGE_SEARCH.
        int page = Paper.book().read("PAGING_SEARCH",1);
        Paper.book().write("REQUESTED_PAGE_SEARCH",page);
        findRideInteractor.execute(FindRideInteractor.Params.getParams(authorizationRequestModel,null,page,findRideCallback));

    }
    /**
     *{ make join request interactor callbacks}
     */
    public MakeJoinRequestCallback makeJoinRequestCallback=new MakeJoinRequestCallback() {
        @Override
        public void onError(Throwable throwable) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            // An error without a message only hides the progress indicator and shows nothing.
            if (throwable.getMessage() != null) {
                showMessage(throwable.getMessage());
            }
        }

        @Override
        public void onSuccess(final int postId) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            showMessage(R.string.request_sent_msg);
            // mark the ride as requested in the view
            getView().markRideAsRequested(postId);


        }
    };

    @Override
    public void makeJoinRequest(int rideid, int seats, String pickup_date_range, String pickup_time_range, String contact, String passanger_note, String notes, String currency) {
        // Unlike findRide, this uses the view's own progress indicator and reads the token through
        // the view's preferences, so the view must be attached when it is called.
        getView().showProgress();

        String token = getView().getSharedPreferences().getString("TOKEN","");
        AuthorizationRequestModel authorizationRequestModel = new AuthorizationRequestModel();
        authorizationRequestModel.setToken(token);
        authorizationRequestModel.setXApiKey("YOUR_X_API_KEY");
        makeJoinRequestInteractor.execute(MakeJoinRequestInteractor.Params.getParams(authorizationRequestModel,rideid,seats,pickup_date_range,pickup_time_range,contact,passanger_note,notes,currency,makeJoinRequestCallback));
    }



}
