/*
 * Builds and shows a rating dialog for riders whose ride has ended, with one pager page per rider.
 * The constructor copies and filters the riders, sizes the dialog window, binds the views, links
 * the tabs to the pager and calls bind(). bind() attaches the adapter and the Done handler and
 * then shows the dialog. The adapter reports ratings back through LocalDropOffAdapterCallback into
 * the shared model list. Done refuses to finish while any rider has a zero rate. Otherwise it
 * records non-friend riders in default shared preferences, sends each rating through
 * BaseFragmentCallback and dismisses the dialog.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.RiderModel;
import com.torrotix.ditto.presentation.ui.adapters.DropOffRidersPagerAdapter;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * One instance drives one dialog; the view fields are filled by Butter Knife in the constructor
 * and are null if no rider qualified.
 */
public class DropOffRidersHelper {

    @BindView(R.id.trips_ended_group_view_pager)
    public ViewPager tripsEndedGroupViewPager;

    @BindView(R.id.trips_ended_group_tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.trips_ended_group_done_btn)
    public TextView doneBtn;

    /**
     * Created in bind() with this helper's filtered list and a LocalDropOffAdapterCallback that
     * writes into that same list.
     */
    public DropOffRidersPagerAdapter adapter;

    /**
     * A filtered copy of the caller's list; the RiderModel objects are shared with the caller, and
     * the ratings collected by the pager are stored on them.
     */
    public ArrayList<RiderModel> dropOffSummaryModels;

    /**
     * Dismissed and then set to null by the Done handler, so the helper holds no dialog after a
     * completed submit.
     */
    public Dialog dialog;

    public Context context;

    public BaseFragmentCallback callback;

    //lets the pager adapter report back to this helper
    public interface LocalDropOffAdapterCallback {
        void closeDialog();
        /**
         * The implementation in bind() uses the first argument as a position in
         * dropOffSummaryModels, not as a rider id.
         */
        void rateUser(int id, int amount);
    }

    /**
     * Preconditions: list is non-null, the dialog's content holds the three bound ids, and context
     * is an Activity because it is cast for the fragment manager below.
     */
    public DropOffRidersHelper(ArrayList<RiderModel> list, Dialog mDialog2,
                               Context context, BaseFragmentCallback callback) {

        // Copying first means the removals below never change the caller's list.
        dropOffSummaryModels = new ArrayList<>();
        dropOffSummaryModels.addAll(list);
        dialog = mDialog2;
        this.context = context;
        this.callback = callback;

        // Removing at i shifts the next element into slot i, so i is stepped back to check it. For
        // example, with [ended A, open B, open C, ended D], B is removed at i=1, C is then checked
        // at i=1 and removed, and D is checked and kept, leaving [A, D].
        for(int i = 0; i < dropOffSummaryModels.size(); i++) {
            if(!dropOffSummaryModels.get(i).getPivot().getRide_ended()) {
                dropOffSummaryModels.remove(i);
                i--;
            }
        }

        // With no ended rides the method returns before any view is bound, so bind() never runs
        // and the dialog is neither shown nor given an adapter.
        if(dropOffSummaryModels.size() == 0) {
            return;
        }

        // initiate the dialog layout
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current window attributes are copied first so only width and height change: full
        // screen width, and height fitted to the content.
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes (layoutParams);

        //now bind the view to this helper class
        ButterKnife.bind(this, dialog);

        // The tabs are linked before the pager has an adapter; the pager's adapter-change callback
        // fills them once bind() sets one, and true keeps them in step with later data changes.
        tabLayout.setupWithViewPager(tripsEndedGroupViewPager, true);

        // Must come after the Butter Knife binding above, since bind() uses all three bound views.
        bind();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The dialog is also handed to SampleDialogFragment and shown through the Activity's
        // fragment manager, which is why context must be an Activity.
        DialogFragment df = SampleDialogFragment.newInstance(dialog);
        df.show(((Activity) context).getFragmentManager(), "");

        // A single page needs no position indicator, so the tabs are hidden only for zero or one
        // rider; zero never reaches this point.
        if(dropOffSummaryModels.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the pager and its adapter, the Done button and a page listener, and finally shows
     * the dialog.
     */
    private void bind() {

        // Converts 40 dp into pixels for the screen density, for example 80 px at density 2.0. The
        // negative margin makes neighbouring pages overlap by that amount.
        int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        tripsEndedGroupViewPager.setPageMargin(-margin);

        // instantiate the adapter for our view pager
        adapter = new DropOffRidersPagerAdapter(context,
                dropOffSummaryModels,
                callback,
                new LocalDropOffAdapterCallback() {

                    // Closes the dialog without sending any rating.
                    @Override
                    public void closeDialog() {
                        dialog.dismiss();
                    }

                    @Override
                    public void rateUser(int pos, int rate) {
                        // Stores the chosen rate on the shared model, where the Done handler
                        // checks it and sends it.
                        dropOffSummaryModels.get(pos).setCurrentRate(rate);
                    }

                });

        // set the adapter to the view pager
        tripsEndedGroupViewPager.setAdapter(adapter);

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //make sure the user has actually rated each person before ending the trip
                for (int i = 0; i < dropOffSummaryModels.size(); i++) {
                    // A rate of 0 counts as unrated: the pager scrolls to the first such rider and
                    // nothing is sent or saved.
                    if (dropOffSummaryModels.get(i).getCurrentRate() == 0) {
                        Toast.makeText(context, "Please rate that user", Toast.LENGTH_LONG).show();
                        tripsEndedGroupViewPager.setCurrentItem(i, true);
                        return;
                    }
                }

                // Only reached once every rider has a non-zero rate.
                for (RiderModel dropOffSummary : dropOffSummaryModels) {

                    if(!dropOffSummary.getIs_friend()) {

                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        // The value is a comma-joined run of name,mobile pairs. For example,
                        // "A,111" followed by rider B with mobile 222 becomes "A,111,B,222".
                        String unknowns = prefs.getString(Constants.UNKNOWN_FRIEND, "");

                        // matches("") is true only for an empty string, so the separator is added
                        // only when something is already stored.
                        if (!unknowns.matches("")) {
                            unknowns += ",";
                        }
                        // not yet stored as unknown: store this rider
                        if (!unknowns.contains(dropOffSummary.getMobile())) {
                            // The presence check is a substring test on the whole stored string,
                            // so a mobile already found anywhere in it is not added again.
                            prefs.edit()
                                    .putString(Constants.UNKNOWN_FRIEND, unknowns + dropOffSummary.getFullname() + "," + dropOffSummary.getMobile())
                                    .apply();
                        }
                    }

                    // Every rider's rating is sent, friend or not, with "." as the third argument.
                    callback.rateUser(dropOffSummary.getId(), dropOffSummary.getCurrentRate(), ".");

                }
                dialog.dismiss();
                dialog = null;

            }
        });

        tripsEndedGroupViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The dialog is shown here, before the constructor also shows it through the fragment.
        dialog.show();
    }
}
