/*
 * Inflates fragment_about and adds no behaviour. attachToRoot is false because the fragment
 * manager puts the returned view into the container itself.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torrotix.ditto.R;

/**
 * What the app is, shown inside AboutActivity.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
}
