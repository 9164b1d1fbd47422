package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import places.PlaceList;

/**
 * Stand-in for the old Places API's autocomplete screen: a search field over places.PlaceList
 * and the matching places below it. Tapping one returns it with RESULT_OK; back returns
 * RESULT_CANCELED. A country filter other than PlaceList's country finds nothing.
 */
public class PlaceAutocompleteActivity extends Activity {

    private final List<PlaceList.Entry> matches = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText searchField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String country = getIntent().getStringExtra(PlaceAutocomplete.EXTRA_COUNTRY);
        final boolean countryServed = country == null || PlaceList.COUNTRY.equalsIgnoreCase(country);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchField = new EditText(this);
        searchField.setHint(android.R.string.search_go);
        searchField.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        layout.addView(searchField);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                matches.clear();
                if (countryServed) {
                    // Matches come from the bundled PlaceList, not from the Places web service
                    // that the library queries.
                    matches.addAll(PlaceList.search(s.toString()));
                }
                adapter.clear();
                for (PlaceList.Entry entry : matches) {
                    adapter.add(entry.name + "\n" + entry.address);
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(matches.get(position));
            }
        });
    }

    private void choose(PlaceList.Entry entry) {
        Intent data = new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_NAME, entry.name)
                .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, entry.address)
                .putExtra(PlaceAutocomplete.EXTRA_LAT, entry.lat)
                .putExtra(PlaceAutocomplete.EXTRA_LNG, entry.lng)
                .putExtra(PlaceAutocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        // Only RESULT_OK and RESULT_CANCELED are ever set. Unlike the library's screen, which
        // reports failures with RESULT_ERROR and an error Status, this screen has no failure to
        // report.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED,
                new Intent().putExtra(PlaceAutocomplete.EXTRA_STATUS, Status.RESULT_CANCELED));
        super.onBackPressed();
    }
}
