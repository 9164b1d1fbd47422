/*
 * Shows a dialog listing trusted users, with a label for how many more there are. The constructor
 * fills the view fields from the dialog, and bind() writes the label and the okay button handler.
 * setupRecyclerView then attaches the list, and finally the dialog is wrapped in a cancelable
 * SampleDialogFragment and shown. The okay button dismisses the dialog.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.adapters.TrustListAdapter;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import java.util.ArrayList;
import java.util.List;

public class TrustListHelper {

    @BindView(R.id.trust_list_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.trust_list_okay_button)
    public Button       okayButton;
    @BindView(R.id.trust_list_unknown_trusts)
    public TextView     unknownText;

    public Context              context;
    public Dialog               dialog;
    public List<UserModel>      trustList;
    /**
     * Count of additional trusts shown in the label; bind() clamps negative values to 0.
     */
    public int                  unknownTrusts;
    public TrustListAdapter     adapter;
    public SampleDialogFragment fragment;
    public String gender;

    public TrustListHelper(Dialog dialog, Context context, List<UserModel> trustList, int unknownTrusts, String gender) {
        this.dialog = dialog;
        this.context = context;
        this.trustList = trustList;
        this.unknownTrusts = unknownTrusts;
        this.gender = gender;
        ButterKnife.bind(this, dialog);
        bind();
        setupRecyclerView();
        // context must be an Activity for the cast below; the fragment is kept in a field.
        fragment = SampleDialogFragment
                                     .newInstance(dialog);
        fragment.setCancelable(true);
        fragment.show(((Activity) context)
                              .getFragmentManager(), "");
    }

    private void bind() {
        // Example: -2 becomes 0, so the label is hidden; 5 is formatted into the label string.
        if (unknownTrusts < 0)
            unknownTrusts = 0;
        if (unknownTrusts > 0) {
            // gender must be non-null whenever the count is positive, since matches is called on
            // it. "1" selects more_trusts_text and any other value selects
            // more_trusts_text_female.
            if (gender.matches("1")){
                // When isArabicLanguage is true, the count is passed through convertToArabic
                // before formatting; otherwise the plain decimal count is inserted.
                String numberOfMoreRiders =
                        UtiltiesMethods.isArabicLanguage(context) ? String.format(context.getString(R.string.more_trusts_text), "" + UtiltiesMethods.convertToArabic(String.valueOf(unknownTrusts))) : String.format(context.getString(R.string.more_trusts_text), "" + unknownTrusts);



                unknownText.setText(numberOfMoreRiders);
            }
            else {
                String numberOfMoreRiders =
                        UtiltiesMethods.isArabicLanguage(context) ? String.format(context.getString(R.string.more_trusts_text_female), "" + UtiltiesMethods.convertToArabic(String.valueOf(unknownTrusts))) : String.format(context.getString(R.string.more_trusts_text_female), "" + unknownTrusts);



                unknownText.setText(numberOfMoreRiders);
            }
        } else
            unknownText.setVisibility(View.INVISIBLE);
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setupRecyclerView() {
        // The adapter needs a non-null list.
        if (trustList == null)
            trustList = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter and layout manager are set only when absent, so a second call keeps the
        // existing ones. The touch listener below, however, is added again on every call.
        if (recyclerView.getAdapter() == null) {
            adapter = new TrustListAdapter(trustList, context);
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Logs the position of the touched row and returns false, so touches are never
                // intercepted and scrolling and row handling proceed as usual.
                Log.e("position", "" + rv.getChildPosition(rv.findChildViewUnder(e.getX(), e.getY())));
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }
}
