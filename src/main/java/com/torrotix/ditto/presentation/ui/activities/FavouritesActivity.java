/*
 * Shows a back bar above a frame that holds a FavouritesFragment, switching to the Arabic locale
 * first when the stored language flag asks for it. onCreate applies the locale before
 * setContentView so that inflation uses the updated resources, then binds views and adds the
 * fragment only on a fresh start. The back button, system back and the back key all end the
 * activity with finish.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.FavouritesFragment;
import com.torrotix.ditto.presentation.utils.Constants;

import io.paperdb.Paper;

import java.util.Locale;

public class FavouritesActivity extends BaseActivity
{
    @BindView(R.id.frame_layout)  public FrameLayout frame_layout;

    @BindView(R.id.back_btn)
    public ImageButton  back_btn;

    @OnClick({R.id.back_btn})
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
        Locale locale = new Locale("ar");
        // A stored flag other than the default 0 selects Arabic. A flag of 0, or no stored value,
        // leaves the device locale unchanged.
        if(Paper.book().read(Constants.LANGUAGEFLAG, 0) != 0){
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        }

        setContentView(R.layout.activity_favourites);

        ButterKnife.bind(this);
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a second copy in frame_layout.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            FavouritesFragment mFragment = new FavouritesFragment();

            ft.add(R.id.frame_layout, mFragment);

            ft.commit();
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called here and super.onKeyDown still runs afterward, so the default back-key
        // handling follows as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
