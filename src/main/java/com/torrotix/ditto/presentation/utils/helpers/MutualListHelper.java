/*
 * Shows a list of users in a dialog with one button that closes it. The constructor stores its
 * arguments, binds the views, wires the button, fills the list and shows the dialog through
 * SampleDialogFragment, so creating the helper is all it takes to display it.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.adapters.TrustListAdapter;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MutualListHelper {
    @BindView(R.id.mutual_list_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.mutual_list_okay_button)
    public Button okayButton;

    public Dialog dialog;
    public Context context;
    public List<UserModel> mutualList;
    public TrustListAdapter adapter;

    public MutualListHelper(Dialog dialog, Context context, List<UserModel> mutualList) {

        this.dialog = dialog;
        this.context = context;
        this.mutualList = mutualList;
        // Must run before bind() and setupRecyclerView(), which use okayButton and recyclerView.
        ButterKnife.bind(this, dialog);
        bind();
        setupRecyclerView();

        // The cast needs an Activity context, or construction fails here.
        SampleDialogFragment.newInstance(dialog).show(((Activity) this.context).getFragmentManager(), "");
    }

    private void bind() {
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    public void setupRecyclerView() {
        // A null list becomes an empty one, so the adapter always gets a list and the dialog then
        // shows no rows.
        if (mutualList == null)
            mutualList = new ArrayList<>();

        // An adapter already on the view is kept; adapter then stays null and mutualList is not
        // shown through this helper.
        if (recyclerView.getAdapter() == null) {
            adapter = new TrustListAdapter(mutualList, context);
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView.getLayoutManager() == null) {
            // The application context is used here, so the layout manager holds no reference to
            // the activity.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Logs the row position under each touch and returns false, so touches still reach
                // the rows and scrolling.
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
