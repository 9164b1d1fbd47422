package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torrotix.ditto.R;

import java.util.ArrayList;
import java.util.Locale;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;

/*
 * CustomSpinnerDialog is a pick-one list in a dialog with a search box above it, in the manner of
 * the SpinnerDialog library (same method names, same OnSpinerItemClick listener). Typing filters
 * the list to the items containing the text, ignoring case. The listener receives the picked item
 * and its position in the full list given to the constructor, whatever the filter showed.
 *
 */
public class CustomSpinnerDialog {

    private final Activity activity;
    private final ArrayList<String> items;
    private final String title;
    private final int animationStyle;
    private final boolean hideSearch;

    private OnSpinerItemClick onSpinerItemClick;
    private AlertDialog dialog;

    /**
     * @param animationStyle a window animation style, e.g. R.style.DialogAnimations_SmileWindow.
     */
    public CustomSpinnerDialog(Activity activity, ArrayList<String> items, String title, int animationStyle) {
        this(activity, items, title, animationStyle, false);
    }

    /**
     * @param hideSearch true for short lists (the user's own cars) that need no search box.
     */
    public CustomSpinnerDialog(Activity activity, ArrayList<String> items, String title, int animationStyle, boolean hideSearch) {
        this.activity = activity;
        this.items = items != null ? items : new ArrayList<String>();
        this.title = title;
        this.animationStyle = animationStyle;
        this.hideSearch = hideSearch;
    }

    public void bindOnSpinerListener(OnSpinerItemClick onSpinerItemClick) {
        this.onSpinerItemClick = onSpinerItemClick;
    }

    /**
     * Builds and shows the dialog with the search box empty. Picking an item closes the dialog
     * before the listener runs; the close button only closes it.
     */
    public void showSpinerDialog() {
        if (activity == null || activity.isFinishing())
            return;

        int padding = UtiltiesMethods.dpToPx(activity, 16);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText searchBox = new EditText(activity);
        searchBox.setSingleLine(true);
        searchBox.setHint(android.R.string.search_go);
        if (hideSearch)
            searchBox.setVisibility(View.GONE);
        content.addView(searchBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // shownPositions.get(i) is the position in items of the i-th row shown.
        final ArrayList<String> shownItems = new ArrayList<>(items);
        final ArrayList<Integer> shownPositions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++)
            shownPositions.add(i);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, shownItems);

        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase(Locale.getDefault());
                shownItems.clear();
                shownPositions.clear();
                for (int i = 0; i < items.size(); i++) {
                    String item = items.get(i);
                    if (query.isEmpty() || (item != null && item.toLowerCase(Locale.getDefault()).contains(query))) {
                        shownItems.add(item);
                        shownPositions.add(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .create();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = shownItems.get(position);
                int itemPosition = shownPositions.get(position);
                dialog.dismiss();
                if (onSpinerItemClick != null)
                    onSpinerItemClick.onClick(item, itemPosition);
            }
        });

        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = animationStyle;
        dialog.show();
    }
}
