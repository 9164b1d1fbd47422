package com.torrotix.ditto.presentation.utils.FastScrollComponents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView with a letter index bar along its end edge (right, or left in right-to-left
 * layouts). The sections come from the adapter's FastScrollRecyclerViewInterface.getMapIndex();
 * touching or dragging along the bar scrolls the section under the finger to the top. The bar is
 * drawn by FastScrollRecyclerViewItemDecoration from the geometry given here.
 */
public class FastScrollRecyclerView extends RecyclerView {

    private static final int INDEX_BAR_WIDTH_DP = 20;
    private static final int INDEX_BAR_MARGIN_DP = 8;
    private static final int MAX_SECTION_HEIGHT_DP = 20;

    /**
     * Section under the finger while the bar is touched, otherwise null.
     */
    private String touchedSection;
    private boolean touchingBar;

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The section labels in list order (ordered by their first row). Empty when the adapter has no
     * index.
     */
    public String[] getSections() {
        if (!(getAdapter() instanceof FastScrollRecyclerViewInterface))
            return new String[0];
        HashMap<String, Integer> mapIndex = ((FastScrollRecyclerViewInterface) getAdapter()).getMapIndex();
        if (mapIndex == null || mapIndex.isEmpty())
            return new String[0];
        ArrayList<Map.Entry<String, Integer>> entries = new ArrayList<>(mapIndex.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return a.getValue().compareTo(b.getValue());
            }
        });
        String[] sections = new String[entries.size()];
        for (int i = 0; i < entries.size(); i++)
            sections[i] = entries.get(i).getKey();
        return sections;
    }

    /**
     * Bounds of the index bar for the given number of sections: a column along the end edge,
     * vertically centred, each section at most MAX_SECTION_HEIGHT_DP tall.
     */
    public RectF getIndexBarBounds(int sectionCount) {
        float density = getResources().getDisplayMetrics().density;
        float width = INDEX_BAR_WIDTH_DP * density;
        float margin = INDEX_BAR_MARGIN_DP * density;
        float available = Math.max(0, getHeight() - 2 * margin);
        float sectionHeight = sectionCount == 0 ? 0 : Math.min(available / sectionCount, MAX_SECTION_HEIGHT_DP * density);
        float barHeight = sectionHeight * sectionCount;
        float top = (getHeight() - barHeight) / 2;
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float left = rtl ? 0 : getWidth() - width;
        return new RectF(left, top, left + width, top + barHeight);
    }

    /**
     * The section under the finger while the index bar is touched, otherwise null.
     */
    public String getTouchedSection() {
        return touchedSection;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnIndexBar(event.getX(), event.getY()))
            return true;
        return super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isOnIndexBar(event.getX(), event.getY()))
                    return super.onTouchEvent(event);
                touchingBar = true;
                scrollToSectionAt(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touchingBar)
                    return super.onTouchEvent(event);
                scrollToSectionAt(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touchingBar)
                    return super.onTouchEvent(event);
                touchingBar = false;
                touchedSection = null;
                invalidate();
                return true;
            default:
                return touchingBar || super.onTouchEvent(event);
        }
    }

    private boolean isOnIndexBar(float x, float y) {
        String[] sections = getSections();
        return sections.length > 0 && getIndexBarBounds(sections.length).contains(x, y);
    }

    /**
     * Scrolls the section at height y of the bar (clamped to the first and last section) to the
     * top of the list.
     */
    private void scrollToSectionAt(float y) {
        String[] sections = getSections();
        if (sections.length == 0)
            return;
        RectF bar = getIndexBarBounds(sections.length);
        int index = (int) ((y - bar.top) / (bar.height() / sections.length));
        index = Math.max(0, Math.min(sections.length - 1, index));
        String section = sections[index];
        if (!section.equals(touchedSection)) {
            touchedSection = section;
            Integer position = ((FastScrollRecyclerViewInterface) getAdapter()).getMapIndex().get(section);
            if (position != null) {
                if (getLayoutManager() instanceof LinearLayoutManager)
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                else
                    scrollToPosition(position);
            }
        }
        invalidate();
    }
}
