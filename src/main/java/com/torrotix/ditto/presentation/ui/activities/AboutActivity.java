/*
 * Shows a screen that hosts an AboutFragment inside frame_layout; the on-screen back button and
 * the hardware back key both close the activity. After BaseActivity's setup, onCreate inflates the
 * layout, binds the views through ButterKnife and then adds the fragment.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.AboutFragment;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.frame_layout)
    public FrameLayout frame_layout;
    @BindView(R.id.back_btn)
    public ImageButton back_btn;

    @Override
    public void onBackPressed() {
        finish();
    }
    @OnClick(R.id.back_btn)
    public void backClicked(){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_layout,new AboutFragment());
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called for the back key, but the event is still passed on to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
