/*
 * Supplies the five pages of a tutorial ViewPager, each with an image, background, title, detail
 * text and login button. Page content is looked up by position in two parallel arrays and a
 * switch. Each page's login button calls TutorialCallback.login. instantiateItem adds the inflated
 * page to the container and returns it as the page key, which isViewFromObject and destroyItem
 * cast back to RelativeLayout.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.TutorialCallback;
import com.facebook.login.widget.LoginButton;

public class TutorialCustomPagerAdapter extends PagerAdapter {

    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public TutorialCallback callback;

    public TutorialCustomPagerAdapter(Context context, TutorialCallback callback){
        mContext = context;
        this.callback = callback;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Holds the image for each page. Its length sets getCount, so bgColors and the title switch
     * need an entry for every index here.
     */
    public int[] mResources = new int[]{
            R.drawable.slider4,
            R.drawable.slider1,
            R.drawable.slider3,
            R.drawable.slider5,
            R.drawable.slider2
    };
    /**
     * This array runs parallel to mResources. Index 1 is a colour resource while the others are
     * drawables, which is why instantiateItem handles position 1 differently.
     */
    public int[] bgColors = new int[]{
            R.drawable.slider_gradiant3,
            R.color.orange_trans,
            R.drawable.slider_gradiant2,
            R.drawable.slider_gradiant4,
            R.drawable.slider_gradiant1
    };

    @Override public int getCount() {
        return mResources.length;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.tutorial_pager_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.tutoral_gif);
        TextView sliderTitle = (TextView) itemView.findViewById(R.id.slider_title);
        TextView sliderDetail = (TextView) itemView.findViewById(R.id.slider_detail);
        RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.slider_layout);
        imageView.setImageResource(mResources[position]);


        // getColor turns the colour id into a colour value for setBackgroundColor; the drawable
        // ids go through setBackgroundResource instead.
        if (position == 1)
            layout.setBackgroundColor(mContext.getResources().getColor(bgColors[position]));
        else
            layout.setBackgroundResource(bgColors[position]);


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageView.getLayoutParams());



        // Titles follow the same order as mResources, so page 0 pairs slider4 text with the
        // slider4 image.
        switch (position){
            case 0:
                sliderTitle.setText(R.string.slider4_title);
                sliderDetail.setText(R.string.slider4_detail);
                break;
            case 1:
                sliderTitle.setText(R.string.slider1_title);
                sliderDetail.setText(R.string.slider1_detail);
                break;
            case 2:
                sliderTitle.setText(R.string.slider3_title);
                sliderDetail.setText(R.string.slider3_detail);
                break;
            case 3:
                sliderTitle.setText(R.string.slider5_title);
                sliderDetail.setText(R.string.slider5_detail);
                break;
            case 4:
                sliderTitle.setText(R.string.slider2_title);
                sliderDetail.setText(R.string.slider2_detail);
                break;

        }

        LoginButton loginButton = (LoginButton) itemView.findViewById(R.id.login_button);
        // Every page's login button reports to the same callback, whatever the position.
        loginButton.setOnClickListener(view -> callback.login());

        // These two views are hidden on every page.
        itemView.findViewById(R.id.slider_by_using).setVisibility(View.GONE);
        itemView.findViewById(R.id.terms_and_conditions).setVisibility(View.GONE);

        // The view was inflated without attaching, so it is added here. PagerAdapter expects
        // instantiateItem to add its page to the container.
        container.addView(itemView);

        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, removed when the pager drops that
        // page.
        container.removeView((RelativeLayout) object);
    }

}
