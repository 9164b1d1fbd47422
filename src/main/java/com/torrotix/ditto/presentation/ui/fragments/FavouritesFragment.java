/*
 * Shows the user's saved favourites in a RecyclerView and routes edits and deletions through
 * FavouritesPresenter. onCreate reads the arguments and shared preferences, and then onCreateView
 * creates the presenter and wires the list. The presenter is asked for favourites with the TOKEN
 * preference and answers through updateFavourites, which refills the one list the adapter was
 * built on. Deletion is requested through favouriteDelete and the row is removed through deletFav,
 * while editing opens EditFavoriteDialog owned by this fragment.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.presenters.FavouritesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.EditFavoriteDialog;
import com.torrotix.ditto.presentation.ui.adapters.FavouritesAdapter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IFavFragment;

import java.util.ArrayList;
import java.util.List;

public class FavouritesFragment extends BaseFragment implements IFavFragment {
    public static final String ARG_OBJECT = "Fav_frag";
    @BindView(R.id.favourites_recycler_view)
    public RecyclerView recyclerView;
    public FavouritesAdapter favouriteslistAdaptour;
    public SharedPreferences sharedpreferences;
    /**
     * The backing list handed to the adapter. updateFavourites changes it in place, so the adapter
     * keeps seeing the same instance.
     */
    public ArrayList<FavouriteModel> favouritesArray;
    @BindView(R.id.text_no_favourites)
    public TextView noFavText;

    /**
     * code and id come from the CODE2 and fav_id1 arguments and go straight to the adapter. Both
     * are 0 when the fragment has no arguments.
     */
    public int code, id;
    /**
     * These are assigned only by the six-argument newInstance and stay 0.0 otherwise, because they
     * are kept as fields rather than arguments.
     */
    public double fromLat, fromLong;
    public double toLat, toLong;
    public FavouritesPresenter presenter;
    public boolean isListEmpty = false;

    /**
     * Only param1 and ride_id go into the Bundle, under the keys that onCreate reads back.
     */
    public static FavouritesFragment newInstance(int param1, int ride_id, double fromLat, double fromLong, double toLat, double toLong) {
        FavouritesFragment fragmentOne = new FavouritesFragment();
        Bundle args = new Bundle();
        args.putInt("CODE2", param1);
        args.putInt("fav_id1", ride_id);
        fragmentOne.setArguments(args);
        fragmentOne.fromLat = fromLat;
        fragmentOne.toLat = toLat;
        fragmentOne.fromLong = fromLong;
        fragmentOne.toLong = toLong;
        return fragmentOne;
    }

    public void UpdateFavourite(int id, String name, String mobile, String email,
                         String job, String gender, String profile, String birthdate
    ) {
        presenter.UpdateFavourite(id, name, mobile, email, job, gender, profile, birthdate
        );
    }

    @Override
    public void deletFav(View view, int position) {
        favouriteslistAdaptour.removeAt(view, position);
    }


    public void favouriteDelete(View view, int fav_id, int position) {
        // A missing TOKEN preference is sent as an empty string instead of the request being
        // skipped.
        presenter.deleteFavourites(view, position, fav_id, sharedpreferences.getString("TOKEN", ""));
    }

    public void favouriteEdit(View view, FavouriteModel model, int position) {
        Bundle args = new Bundle();

        // The dialog receives this fragment and the chosen model. Making it non-cancelable means
        // back presses and outside taps do not dismiss it.
        Dialog dialog = new EditFavoriteDialog(getActivity(), this, model);
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedpreferences = getSharedPreferences();
        // There are no arguments when the two-String newInstance was used, so code falls back to 0
        // and id keeps its default of 0.
        if (getArguments() != null) {
            code = getArguments().getInt("CODE2");
            id = getArguments().getInt("fav_id1");

        } else {
            code = 0;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_favourites, container, false);
        ButterKnife.bind(this, rootView);
        // The progress dialog stays up until updateFavourites hides it once data arrives.
        showProgressDialog("", "");
        // The presenter has to exist before setupRecyclerView, which calls it to fetch.
        presenter = new FavouritesPresenter(this, savedInstanceState);

        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // Each resume fetches again, so returning to this screen refreshes the list.
        if (sharedpreferences == null) {
            sharedpreferences = getSharedPreferences();
        }
        if (presenter == null) {
            presenter = (FavouritesPresenter) getPresenter();
        }
        presenter.getFavourites(sharedpreferences.getString("TOKEN", ""));

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setupRecyclerView() {
        favouritesArray = new ArrayList<>();
        // The adapter and layout manager are created only if the view has none. The adapter wraps
        // favouritesArray, the list that updateFavourites refills.
        if (recyclerView.getAdapter() == null) {
            favouriteslistAdaptour = new FavouritesAdapter(favouritesArray, getActivity(), FavouritesFragment.this, code, id, activity);
            recyclerView.setAdapter(favouriteslistAdaptour);
        }
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().
                    getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
        }

        // Logs the position of the item under each touch
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                Log.e("position", "" + rv.getChildPosition(rv.findChildViewUnder(e.getX(), e.getY())));
                // Returning false leaves every touch to the RecyclerView and its rows.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

        });
        presenter.getFavourites(sharedpreferences.getString("TOKEN", ""));

    }

    @Override
    public void updateFavourites(List<FavouriteModel> favourites) {
        if (favourites.size() == 0) {
            noFavText.setVisibility(View.VISIBLE);
        } else {
            noFavText.setVisibility(View.GONE);
        }

        // Clear followed by addAll keeps the same list object the adapter holds, so
        // notifyDataSetChanged shows the new contents. For example, three favourites replace
        // whatever was shown, and getItemCount then gives 3, so isListEmpty becomes false.
        this.favouritesArray.clear();
        this.favouritesArray.addAll(favourites);
        this.favouriteslistAdaptour.notifyDataSetChanged();
        hideProgressDialog();
        if (favouriteslistAdaptour.getItemCount() > 0) {
            isListEmpty = false;
        } else {
            isListEmpty = true;
        }
    }

    public static FavouritesFragment newInstance(String param1, String param2) {
        return new FavouritesFragment();
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns raw touches into tap and long-press callbacks on the row under the finger, reporting
     * that row's adapter position.
     */
    public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        public GestureDetector gestureDetector;
        public FavouritesFragment.ClickListener clicklistener;

        public RecyclerTouchListener(Context c, final RecyclerView recycleView, final FavouritesFragment.ClickListener clicklistener) {

            this.clicklistener = clicklistener;
            gestureDetector = new GestureDetector(c, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report the lift of a single tap, which is
                    // what onInterceptTouchEvent waits for before calling onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        clicklistener.onLongClick(child, recycleView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recycleView, MotionEvent e) {

            View child = recycleView.findChildViewUnder(e.getX(), e.getY());
            // Every event goes through the detector, but onClick fires only when the detector
            // returns true, that is, on the lift of a tap over a row. Touches over empty space
            // find no child and are ignored.
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, recycleView.getChildAdapterPosition(child));
            }

            // Always returns false, so the rows still receive the events and scrolling is not
            // blocked.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }


}
