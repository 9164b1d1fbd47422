/*
 * Shows the splash layout, waits, and then asks a presenter for the current user once
 * AppClass.BASE_URL is non-empty. When the presenter calls back, it sends the app to the home
 * screen or the tutorial. onStart schedules a runnable on a Handler that re-checks every second
 * until the URL is set. onStop cancels any pending run, and a non-null presenter stops a later
 * onStart from scheduling again.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.presenters.SplashPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ISplashPresenter;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.activities.TutorialActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ISplashFragment;

public class SplashFragment extends BaseFragment implements ISplashFragment {

    /**
     * Null until the runnable first finds a base URL. onStart treats a non-null value as already
     * started.
     */
    public ISplashPresenter presenter;
    public Handler handler;
    public Runnable runnable;

    public static SplashFragment newInstance() {
        Bundle args = new Bundle();
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null)
            return;

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(AppClass.BASE_URL)) {
                    // get current user
                    presenter = new SplashPresenter(SplashFragment.this, null);
                    presenter.getCurrentUser();
                } else
                    // base URL not set yet, check again in a second
                    handler.postDelayed(runnable, 1000);
            }
        };
        // The first check runs after 3000 ms. For example, if BASE_URL becomes non-empty at 4500
        // ms, the checks at 3000 and 4000 ms repost, and the one at 5000 ms creates the presenter.
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void onStop() {
        // Removing callbacks halts the retry loop while the fragment is stopped. Since presenter
        // is still null, the next onStart builds a new handler and restarts the 3000 ms wait.
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
        super.onStop();
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void gotoHome(UserModel user) {
        // The presenter may call back after the fragment is detached, when there is no activity to
        // start from or to finish.
        if (getActivity() == null)
            return;

        Intent intent = new Intent(getActivity(), HomeActivity.class);
        startActivity(intent);
        // Finishing the host activity removes the splash from the back stack, so Back does not
        // return to it.
        getActivity().finish();
    }

    @Override
    public void gotoTutorial() {
        if (getActivity() == null)
            return;

        Intent intent = new Intent(getActivity(), TutorialActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
