package com.torrotix.ditto.presentation.utils;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round icon of the favourites icon grid. It is always as tall as it is wide, so a grid cell's
 * width decides its size, and the selected icon is marked by a border.
 */
public class GridViewItem extends CircleImageView {

    public GridViewItem(Context context) {
        super(context);
    }

    public GridViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both sides.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Border width in pixels, rounded to whole pixels; 0 removes the border.
     */
    public void setBorderWidth(float borderWidth) {
        setBorderWidth(Math.round(borderWidth));
    }
}
