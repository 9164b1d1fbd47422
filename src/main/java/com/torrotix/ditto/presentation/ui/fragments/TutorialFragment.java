/*
 * Creates the presenter in onCreate with the saved state and gives the pager adapter this fragment
 * as its TutorialCallback, so a login tap goes to presenter.facebookLogin. The presenter answers
 * through the ITutorialFragment methods. gotoToHome and gotoToSignup start the next screen and
 * finish this activity, and startSignin hides the progress.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.presenters.TutorialPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.activities.SignUpActivity;
import com.torrotix.ditto.presentation.ui.adapters.TutorialCustomPagerAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.TutorialCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ITutorialFragment;

/**
 * Tutorial slides with the Facebook login button on each. A login that the server knows goes
 * home; a new Facebook account goes to sign-up.
 */
public class TutorialFragment extends BaseFragment implements ITutorialFragment, TutorialCallback {

    public TutorialPresenter presenter;
    public ViewPager viewPager;

    public static TutorialFragment newInstance() {
        TutorialFragment fragment = new TutorialFragment();
        // An empty arguments bundle; nothing in this fragment reads from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so one presenter serves every view this
        // instance creates.
        presenter = new TutorialPresenter(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        viewPager = view.findViewById(R.id.tutorial_pager);
        viewPager.setAdapter(new TutorialCustomPagerAdapter(getActivity(), this));
        return view;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void login() {
        presenter.facebookLogin();
    }

    @Override
    public void gotoToHome() {
        // The callback can arrive after the fragment is detached, when getActivity() is null; in
        // that case nothing happens.
        if (getActivity() == null)
            return;
        startActivity(new Intent(getActivity(), HomeActivity.class));
        // Finishing removes the tutorial from the back stack, so Back from home does not return
        // here.
        getActivity().finish();
    }

    @Override
    public void gotoToSignup() {
        if (getActivity() == null)
            return;
        startActivity(new Intent(getActivity(), SignUpActivity.class));
        // Same as gotoToHome: Back from sign-up does not return to the tutorial.
        getActivity().finish();
    }

    @Override
    public void startSignin() {
        // Only hides the progress; the screen itself stays as it is.
        hideProgress();
    }
}
