/*
 * Hosts a BlockListFragment in block_list_frame and adds a new one only when none is attached yet.
 * Back first hides the fragment's search view if it is visible; otherwise the default back
 * handling runs.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.BlockListFragment;

public class BlockListActivity extends BaseActivity {

    public BlockListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_list);

        fragment = (BlockListFragment) getSupportFragmentManager().findFragmentById(R.id.block_list_frame);
        // After recreation, the restored fragment is kept in the field and reused, so no duplicate
        // is added.
        if (fragment != null) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragment = BlockListFragment.newInstance();

        fragmentTransaction.add(R.id.block_list_frame, fragment);
        fragmentTransaction.commit();


    }

    @Override
    public void onBackPressed() {
        // A null fragment falls back to the default back handling instead of calling into it.
        if( (fragment == null)||(!fragment.isSearchVisible()) ) super.onBackPressed();
        else fragment.setSearchGone();
    }
}
