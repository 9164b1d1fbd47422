package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;
import java.util.Locale;

import places.PlaceList;

/**
 * Stand-in for the Places SDK's AutocompleteSupportFragment: a search field over
 * places.PlaceList. When the typed text names a place (its whole name, ignoring case) or matches
 * exactly one place, that place goes to the listener, once per place picked.
 */
public class AutocompleteSupportFragment extends Fragment {

    private PlaceSelectionListener listener;
    private PlaceList.Entry lastPicked;

    /** The app asks for every field, and every place has them all. */
    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText searchField = new EditText(inflater.getContext());
        searchField.setHint(android.R.string.search_go);
        searchField.setSingleLine(true);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                PlaceList.Entry picked = pick(s.toString());
                // A place is delivered while the user types, with no suggestion list, and onError
                // is never called. The SDK fragment instead opens its own autocomplete screen and
                // reports failures through onError.
                if (picked != null && picked != lastPicked && listener != null) {
                    listener.onPlaceSelected(toPlace(picked));
                }
                lastPicked = picked;
            }
        });
        return searchField;
    }

    private static PlaceList.Entry pick(String text) {
        List<PlaceList.Entry> found = PlaceList.search(text);
        for (PlaceList.Entry entry : found) {
            if (entry.name.toLowerCase(Locale.ROOT).equals(text.trim().toLowerCase(Locale.ROOT))) {
                return entry;
            }
        }
        return found.size() == 1 ? found.get(0) : null;
    }

    private static Place toPlace(PlaceList.Entry entry) {
        return new Place(entry.name, entry.address, new LatLng(entry.lat, entry.lng));
    }
}
