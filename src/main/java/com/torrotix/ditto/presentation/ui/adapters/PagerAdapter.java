/*
 * A FragmentPagerAdapter backed by two parallel lists, fragments and their titles, that
 * addFragment fills in step so that index i in one belongs to index i in the other. getItem,
 * getCount and getPageTitle only read these lists. getTabView separately builds a standalone tab
 * view with a title and an optional counter badge.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrotix.ditto.R;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> mFragmentList = new ArrayList<>();
    public final List<String> mFragmentTitleList = new ArrayList<>();

    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException if asked for a position beyond what addFragment has
        // added.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    /**
     * Both lists grow together; adding to only one would pair titles with the wrong pages.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }


    public View getTabView(String title, int count, Context context) {
        // Inflating with a null parent means the custom_tab root's layout params are not applied
        // until the view is placed into a tab.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tabTitle = (TextView) view.findViewById(R.id.tab_title);
        TextView tabCount = (TextView) view.findViewById(R.id.count);
        LinearLayout counterLayout = (LinearLayout) view.findViewById(R.id.layout);

        tabTitle.setText(title);

        // Counts above 99 get a plus sign appended to the full number, so 150 shows as "150+".
        // Counts from 1 to 99 show as the plain number, and zero or a negative count hides both
        // the badge layout and its text.
        if (count > 99) {
            counterLayout.setVisibility(View.VISIBLE);
            tabCount.setVisibility(View.VISIBLE);
            tabCount.setText(count + "+");
        } else if (count > 0) {
            counterLayout.setVisibility(View.VISIBLE);
            tabCount.setVisibility(View.VISIBLE);
            tabCount.setText(count + "");
        } else {
            counterLayout.setVisibility(View.GONE);
            tabCount.setVisibility(View.GONE);
            Log.i("PagerAdapter", "counter is equal to zero");
        }

        return view;
    }
}
