/*
 * Shows ride search results in a RecyclerView and lets the user expand or collapse every card,
 * reorder the cards by cost, rating, distance, time or a stored original order, and send join
 * requests. The result list comes in through newInstance before any view exists. Coordinates and
 * distances travel in the argument Bundle and are read back in onCreateView. The adapter holds the
 * same searchResults list, so reorders and appended pages change it in place and then notify the
 * adapter. The list is wired up only once a walkthrough flag stored with Paper is set: either in
 * onStart, or when the showcase is hidden. Scrolling to the last row asks the presenter for the
 * next page, using paging counters kept in Paper.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.presenters.SearchResultsPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ISearchResultsPresenter;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.adapters.SearchResultsAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.SearchResultsCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ISearchResultsFragment;
import com.torrotix.ditto.presentation.utils.helpers.SearchResultsHelper;
import com.torrotix.ditto.presentation.utils.models.SearchResultModel;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * Implements ISearchResultsFragment so the presenter can call back into markRideAsRequested,
 * joinFailed and showResults.
 */
public class SearchResultsFragment extends BaseFragment implements ISearchResultsFragment {

    @BindView(R.id.search_results_recycler_view)
    public RecyclerView resultsRecyclerView;
    @BindView(R.id.search_results_rides_btn)
    public ImageView backButton;
    @BindView(R.id.search_results_list_control)
    public ImageView listControlButton;
    @BindView(R.id.search_results_arrange_by_btn)
    public ImageView arrangeBtn;
    @BindView(R.id.arrange_by_text)
    public TextView arrangeTxt;
    @BindView(R.id.search_results_arrange_by_radio_group)
    public RadioGroup arrangeRadioGp;
    @BindView(R.id.search_results_empty_results)
    public LinearLayout emptyResulttxt;
    /**
     * Created in onCreateView, so it is null before the view exists; searchResultsCallback and the
     * scroll listener both dereference it.
     */
    public ISearchResultsPresenter presenter;
    /**
     * The live list that the adapter also holds; it is replaced only by setSearchResults, or by a
     * new empty list in setupRecyclerView.
     */
    public ArrayList<SearchResultModel> searchResults;
    /**
     * Decides which way the next list-control tap toggles the cards; collapseAll leaves it
     * unchanged.
     */
    public boolean expandedFlag = false;
    /**
     * Loaded from Paper's "SEARCH_RESULTS" entry in setSearchResults and used as the order for the
     * trust option.
     */
    public ArrayList<SearchResultModel> initialSearchResults;
    /**
     * Read from the arguments in onCreateView and passed on to the adapter and with every join
     * request.
     */
    public String toLat, toLong, fromLat, fromLong, fromDistance, toDistance;
    /**
     * Created once in setupRecyclerView and null until the walkthrough flag is set, which is why
     * most notify calls check it first.
     */
    public SearchResultsAdapter adapter;
    public ShowcaseView showcaseView;
    /**
     * Assigned only when the RecyclerView had no layout manager; the scroll listener reads
     * positions through this field.
     */
    public LinearLayoutManager linearLayoutManager;

    public SearchResultsFragment() {

    }

    /**
     * The result list is set on the instance itself, not put into the Bundle; only the six strings
     * go in, under the keys that onCreateView reads back.
     */
    public static SearchResultsFragment newInstance(ArrayList<SearchResultModel> searchResults, String fromLong, String fromLat, String toLong, String toLat, String fromDistance, String toDistance) {
        Bundle bundle = new Bundle();
        bundle.putString("from_lat", fromLat);
        bundle.putString("from_long", fromLong);
        bundle.putString("to_lat", toLat);
        bundle.putString("to_long", toLong);
        bundle.putString("FROM_DISTANCE", fromDistance);
        bundle.putString("TO_DISTANCE", toDistance);

        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setSearchResults(searchResults);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter calls this with a row id and a ride id; the request goes to the presenter with
     * the stored route fields, and the presenter answers through markRideAsRequested or
     * joinFailed.
     */
    public SearchResultsCallback searchResultsCallback = new SearchResultsCallback() {

        @Override
        public void makeJoinRequest(int id,int rideId) {
            presenter.makeJoinRequest(id,rideId,fromLat, fromLong, toLat, toLong, fromDistance, toDistance);
        }

    };

    /**
     * Closes the dropdown and resets the arrow before any reorder. It then refills the shared list
     * with a sorted list from SearchResultsHelper, or with initialSearchResults for the trust
     * option. An id that matches no case closes the dropdown and changes nothing else.
     */
    public RadioGroup.OnCheckedChangeListener arrangeValueChanged = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            arrangeRadioGp.setVisibility(View.GONE);
            arrangeBtn.setScaleY(1);
            arrangeBtn.setImageResource(R.drawable.arrow_down_white);
            ArrayList<SearchResultModel> tempSearchResult;
            switch (checkedId) {
                case R.id.arrange_by_cost_radio_btn:
                    tempSearchResult = SearchResultsHelper.arrangeByCost(searchResults);
                    changeData(tempSearchResult);
                    break;

                case R.id.arrange_by_rating_radio_btn:
                    tempSearchResult = SearchResultsHelper.arrangeByRate(searchResults);
                    changeData(tempSearchResult);

                    break;

                case R.id.arrange_by_location_radio_btn:
                    tempSearchResult = SearchResultsHelper.arrangeByDistance(searchResults);
                    changeData(tempSearchResult);

                    break;

                case R.id.arrange_by_time_radio_btn:
                    tempSearchResult = SearchResultsHelper.arrangeByTime(searchResults);
                    changeData(tempSearchResult);
                    break;

                // Relies on initialSearchResults having been loaded from Paper in
                // setSearchResults.
                case R.id.arrange_by_trust_radio_btn:
                    changeData(initialSearchResults);
                    break;
            }
        }
    };

    /**
     * Clears and refills rather than reassigning, because the adapter keeps a reference to this
     * same list object. tempSearchResult must be a different list, since clear() would otherwise
     * empty it before addAll copies from it.
     */
    private void changeData(ArrayList<SearchResultModel> tempSearchResult) {
        searchResults.clear();
        searchResults.addAll(tempSearchResult);
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, searchResults.size());
        }
    }


    /**
     * Sets expanded to false on every item and redraws every row; expandedFlag is not reset here.
     */
    public void collapseAll() {

        for (int i = 0; i < searchResults.size(); i++) {
            searchResults.get(i).setExpanded(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isExpandedFlag() {
        return expandedFlag;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Uses id as a list index, so an id outside 0..size-1 throws IndexOutOfBoundsException. Both
     * flags are set on that item and only that row is redrawn.
     */
    @Override
    public void markRideAsRequested(int id) {
        searchResults.get(id).setRequestSent(true);
        searchResults.get(id).setExpanded(true);
        if (adapter != null) {
            adapter.notifyItemChanged(id);
        }
    }

    /**
     * Only redraws the row, so it shows whatever state its model already holds; adapter must
     * already exist.
     */
    @Override
    public void joinFailed(int id) {
        adapter.notifyItemChanged(id);
    }

    /**
     * Binding has to come before the listener registration and the empty-state check, because the
     * view fields are null until ButterKnife.bind runs. getArguments() must be non-null, which
     * holds when the fragment comes from newInstance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_search_results, container, false);

        presenter = new SearchResultsPresenter(this, savedInstanceState);

        ButterKnife.bind(this, view);
        arrangeRadioGp.setOnCheckedChangeListener(arrangeValueChanged);
        // The empty view is shown only for a non-null empty list; a null list leaves it as the
        // layout sets it.
        if (searchResults != null && searchResults.size() == 0) {
            emptyResulttxt.setVisibility(View.VISIBLE);
        }
        toLat = getArguments().getString("to_lat");
        toLong = getArguments().getString("to_long");
        fromLat = getArguments().getString("from_lat");
        fromLong = getArguments().getString("from_long");
        fromDistance = getArguments().getString("FROM_DISTANCE");
        toDistance = getArguments().getString("TO_DISTANCE");
        return view;
    }

    /**
     * One handler serves six ids. Three of them (the arrange text, the text spacer and the arrow
     * button) toggle the same dropdown in the same way.
     */
    @OnClick({R.id.search_results_list_control, R.id.arrange_by_text,
            R.id.search_results_arrange_by_btn, R.id.arrange_by_text_space, R.id.search_results_back_btn, R.id.search_results_rides_btn})
    public void onClick(View view) {
        switch (view.getId()) {

            // If the walkthrough flag is still unset, a visible showcase is hidden first. Then
            // every card is flipped to the opposite of expandedFlag. For example, with the flag
            // false and 3 items, all 3 become expanded, the flag becomes true and rows 0 to 2 are
            // redrawn.
            case R.id.search_results_list_control:
                if (!Paper.book().read("WALKTHROUGH_RESULT_button", false)) {
                    if (showcaseView != null) {
                        if (showcaseView.isShowing()) {
                            showcaseView.hide();
                        }
                    }
                }
                if (expandedFlag) {
                    for (int i = 0; i < searchResults.size(); i++) {
                        searchResults.get(i).setExpanded(false);
                    }
                    expandedFlag = false;
                } else {
                    for (int i = 0; i < searchResults.size(); i++) {
                        searchResults.get(i).setExpanded(true);
                    }
                    expandedFlag = true;
                }
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, searchResults.size());
                }
                break;

            case R.id.arrange_by_text:

                // When the dropdown opens, a scaleY of -1 flips the arrow vertically; closing
                // restores the scale and the down-arrow image.
                if (arrangeRadioGp.getVisibility() == View.GONE) {
                    arrangeRadioGp.setVisibility(View.VISIBLE);
                    arrangeBtn.setScaleY(-1);
                } else {
                    arrangeRadioGp.setVisibility(View.GONE);
                    arrangeBtn.setScaleY(1);
                    arrangeBtn.setImageResource(R.drawable.arrow_down_white);
                }


                break;

            case R.id.arrange_by_text_space:
                if (arrangeRadioGp.getVisibility() == View.GONE) {
                    arrangeRadioGp.setVisibility(View.VISIBLE);
                    arrangeBtn.setScaleY(-1);
                } else {
                    arrangeRadioGp.setVisibility(View.GONE);
                    arrangeBtn.setScaleY(1);
                    arrangeBtn.setImageResource(R.drawable.arrow_down_white);
                }

                break;

            case R.id.search_results_arrange_by_btn:
                if (arrangeRadioGp.getVisibility() == View.GONE) {
                    arrangeRadioGp.setVisibility(View.VISIBLE);
                    arrangeBtn.setScaleY(-1);
                } else {
                    arrangeRadioGp.setVisibility(View.GONE);
                    arrangeBtn.setScaleY(1);
                    arrangeBtn.setImageResource(R.drawable.arrow_down_white);
                }

                break;

            // This id goes back through the activity; search_results_rides_btn, though bound to
            // backButton, starts HomeActivity instead.
            case R.id.search_results_back_btn:
                getActivity().onBackPressed();
                break;

            case R.id.search_results_rides_btn:
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear the activities above HomeActivity
                startActivity(intent);
                break;
        }
    }

    /**
     * Each time the window gains focus, the walkthrough is offered again; showNotificationButton
     * does nothing once the flag is stored.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            showNotificationButton(listControlButton);
        }
    }

    /**
     * Once the walkthrough has been seen, the list is set up straight away; otherwise setup waits
     * for the showcase hide callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Paper.book().read("WALKTHROUGH_RESULT_button", false)) {
            setupRecyclerView();
        }
    }


    /**
     * Keeps the given list itself (no copy), calls setLocationArranged on it, and loads the
     * trust-order list from Paper. newInstance calls this before onCreateView.
     */
    public void setSearchResults(ArrayList<SearchResultModel> searchResults) {
        this.searchResults = searchResults;
        SearchResultsHelper.setLocationArranged(searchResults);
        this.initialSearchResults = (ArrayList<SearchResultModel>) Paper.book().read("SEARCH_RESULTS");
    }

    /**
     * Can run from both onStart and the showcase hide callback. The adapter and the layout manager
     * are created only if missing, and old scroll listeners are removed first, so repeated calls
     * never stack listeners.
     */
    public void setupRecyclerView() {
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        }
        resultsRecyclerView.setNestedScrollingEnabled(true);
        // Stops the card views from taking focus.
        resultsRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (adapter == null) {
            adapter = new SearchResultsAdapter(searchResults, getActivity(), searchResultsCallback, this, fromLong, fromLat, toLong, toLat, fromDistance, toDistance);
            resultsRecyclerView.setAdapter(adapter);
        }
        if (resultsRecyclerView.getLayoutManager() == null) {
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            resultsRecyclerView.setLayoutManager(linearLayoutManager);
        }

        resultsRecyclerView.clearOnScrollListeners();
        // Defaults of 1 apply when a counter is missing from Paper.
        resultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //get the last visible item position
                int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                int totalCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int totalPages = Paper.book().read("TOTAL_PAGING_SEARCH", 1);
                int currentPage = Paper.book().read("PAGING_SEARCH", 1);
                int requestedPage = Paper.book().read("REQUESTED_PAGE_SEARCH", 1);
                //request the next page once the last item of the list is visible
                if (lastItem == totalCount - 1) {
                    // Fetches only when more than one page exists, the current page is not 1, the
                    // current page does not exceed the total, and the current page differs from
                    // the requested page. For example, total 3, current 2 and requested 1 trigger
                    // findRide, but current 2 with requested 2 does not.
                    if (totalPages != 1
                            && currentPage != 1
                            && totalPages >= currentPage && currentPage != requestedPage) {
                        presenter.findRide();
                    }
                }
            }
        });

    }


    /**
     * Appends a fetched page to the shared list and redraws all rows. The page is dropped when the
     * current list is empty, and adapter must exist when the list is not.
     */
    @Override
    public void showResults(ArrayList<SearchResultModel> searchResults) {
        if (this.searchResults.size() > 0) {
            this.searchResults.addAll(searchResults);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs only while the walkthrough flag is unset. It builds a small showcase around the given
     * view with a custom end button. Showing it recolours the status bar, and a tap on the
     * showcase hides it. The hide callback recolours the status bar again, stores the flag and
     * sets up the list.
     */
    public void showNotificationButton(View view) {
        if (!Paper.book().read("WALKTHROUGH_RESULT_button", false)) {
            Button button = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
            showcaseView = new ShowcaseView.Builder(getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(view))
                    .replaceEndButton(button)
                    .setContentText(getString(R.string.walkthrough_Search_results_open_cards_btn))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            Window window = getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#EF6B00"));


                            // The flag is stored before setup so that later onStart calls set up
                            // the list directly and this showcase is not built again.
                            Paper.book().write("WALKTHROUGH_RESULT_button", true);
                            setupRecyclerView();
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);

                            Window window = getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showcaseView.hide();
                        }
                    })
                    .build();
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            // The margin is in pixels and lifts the bottom-centred button 80 px above the bottom
            // edge; fades in and out take 500 ms each.
            lps.setMargins(0, 0, 0, 80);
            showcaseView.setButtonPosition(lps);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            showcaseView.setFadeDurations(500, 500);
            showcaseView.show();
        }
    }

}
