/*
 * Hosts a RatesFragment in the frame_layout container under a back button. The back button, the
 * system back callback and the back key each close the activity through finish. onCreate binds the
 * annotated views and click handler through ButterKnife before the fragment transaction is built.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.RatesFragment;

public class RatesActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    public ImageButton back_btn;
    @BindView(R.id.frame_layout)
    public FrameLayout frame_layout;
    
    @OnClick(R.id.back_btn)
    public void backClicked(){
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rates);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        RatesFragment homeFragment = new RatesFragment();
        // A new fragment is added only on first creation; a restored one is kept otherwise.
        if (savedInstanceState == null)
            fragmentTransaction.add(R.id.frame_layout,homeFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key the activity is finished, but the event still goes on to super, whose
        // return value is passed back unchanged.
        if(keyCode== KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }

}
