/*
 * Simplified SwipeLayout in which the surface never follows the finger: a horizontal swipe past
 * the touch slop acts only on release, by opening or closing, and open and close move the surface
 * by the revealed view's width, either animated or at once.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe, not served here). The last
 * child is the surface; addDrag names the view revealed at each edge. open slides the surface
 * aside (translationX) by the width of that edge's view and shows the view, pulled in with the
 * surface (PullOut); close slides the surface back and hides it. A
 * horizontal swipe opens or closes on release. Listeners hear onStartOpen, onOpen, onClose and
 * onHandRelease.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Only Left and Right are offered, where the library also has Top and Bottom.
     */
    public enum DragEdge {
        Left, Right
    }

    /**
     * Only PullOut is offered, where the library also has LayDown, and setShowMode here ignores
     * its argument.
     */
    public enum ShowMode {
        PullOut
    }

    /**
     * The library's onStartClose and onUpdate callbacks are missing here, so those events are
     * never reported.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private static final long DURATION = 200;

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private DragEdge currentEdge;
    private DragEdge openEdge;
    private float downX, downY;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** PullOut is the only mode. */
    public void setShowMode(ShowMode mode) {
    }

    /**
     * Sets the view revealed at edge; null removes that edge.
     */
    public void addDrag(DragEdge edge, View child) {
        View old = dragViews.remove(edge);
        if (old != null && old != child) {
            old.setVisibility(INVISIBLE);
        }
        if (child != null) {
            dragViews.put(edge, child);
            if (openEdge != edge) {
                child.setVisibility(INVISIBLE);
            }
            if (currentEdge == null || !dragViews.containsKey(currentEdge)) {
                currentEdge = edge;
            }
        } else if (currentEdge == edge) {
            currentEdge = dragViews.isEmpty() ? null : dragViews.keySet().iterator().next();
        }
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public void open() {
        open(true, currentEdge);
    }

    public void open(boolean smooth) {
        open(smooth, currentEdge);
    }

    public void open(DragEdge edge) {
        open(true, edge);
    }

    public void open(boolean smooth, DragEdge edge) {
        View bottom = edge == null ? null : dragViews.get(edge);
        if (bottom == null || getSurfaceView() == null) return;
        if (openEdge != null && openEdge != edge) {
            close(false, false);
        }
        currentEdge = edge;
        openEdge = edge;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onStartOpen(this);
        }
        int distance = distance(bottom);
        bottom.setVisibility(VISIBLE);
        slide(bottom, 0, smooth, null);
        slide(getSurfaceView(), edge == DragEdge.Right ? -distance : distance, smooth, new Runnable() {
            @Override
            public void run() {
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onOpen(SwipeLayout.this);
                }
            }
        });
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) return;
        final View bottom = openEdge == null ? null : dragViews.get(openEdge);
        final boolean wasOpen = openEdge != null;
        if (bottom != null) {
            slide(bottom, hiddenOffset(openEdge, bottom), smooth, null);
        }
        openEdge = null;
        slide(surface, 0, smooth, new Runnable() {
            @Override
            public void run() {
                if (openEdge != null) return;
                if (bottom != null) {
                    bottom.setVisibility(INVISIBLE);
                }
                if (notify && wasOpen) {
                    for (SwipeListener listener : new ArrayList<>(listeners)) {
                        listener.onClose(SwipeLayout.this);
                    }
                }
            }
        });
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private static int distance(View bottom) {
        return bottom.getWidth() > 0 ? bottom.getWidth() : bottom.getMeasuredWidth();
    }

    /**
     * Where a PullOut view waits while closed: just outside its edge.
     */
    private int hiddenOffset(DragEdge edge, View bottom) {
        return edge == DragEdge.Right ? distance(bottom) : -distance(bottom);
    }

    /**
     * Moves the view, animated only when smooth and attached (a detached view would not animate
     * until attached).
     */
    private static void slide(View view, float translationX, boolean smooth, Runnable end) {
        view.animate().cancel();
        if (smooth && view.isAttachedToWindow()) {
            view.animate().translationX(translationX).setDuration(DURATION).withEndAction(end);
        } else {
            view.setTranslationX(translationX);
            if (end != null) end.run();
        }
    }

    /**
     * Puts each edge's view against its edge, and a closed PullOut view just outside it.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<DragEdge, View> entry : dragViews.entrySet()) {
            View view = entry.getValue();
            if (view.getParent() != this || view == getSurfaceView()) continue;
            int width = view.getMeasuredWidth();
            int x = entry.getKey() == DragEdge.Right ? right - left - width : 0;
            view.layout(x, view.getTop(), x + width, view.getBottom());
            if (openEdge != entry.getKey()) {
                view.setTranslationX(hiddenOffset(entry.getKey(), view));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dragViews.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragViews.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getX() - downX;
                dragging = false;
                if (Math.abs(dx) <= touchSlop) return true;
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    // Passes the finger's horizontal distance in pixels where the library passes
                    // the release velocity, and passes 0 for the vertical value every time.
                    listener.onHandRelease(this, dx, 0);
                }
                // A swipe toward the open side closes; otherwise it opens the edge it reveals.
                DragEdge revealed = dx < 0 ? DragEdge.Right : DragEdge.Left;
                if (openEdge != null && openEdge != revealed) {
                    close();
                } else if (openEdge == null && dragViews.containsKey(revealed)) {
                    open(true, revealed);
                }
                return true;
        }
        return true;
    }
}
