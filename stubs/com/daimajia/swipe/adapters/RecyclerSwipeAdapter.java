package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter: a RecyclerView adapter that remembers
 * which positions are open, so a recycled row shows its own state. At most one row is open at a
 * time: opening one closes the others.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    /**
     * The id of the SwipeLayout inside the row at position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    public List<Integer> getOpenItems() {
        return new ArrayList<>(mItemManger.openPositions);
    }

    public class ItemManager {
        private final List<Integer> openPositions = new ArrayList<>();
        /** Each bound SwipeLayout and the position it shows now. */
        private final Map<SwipeLayout, Integer> bound = new WeakHashMap<>();

        /**
         * Finds the row's SwipeLayout and opens or closes it, without animation, as its position
         * was left.
         */
        public void bindView(View view, int position) {
            SwipeLayout layout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
            if (layout == null) {
                throw new IllegalStateException("can not find SwipeLayout in target view");
            }
            if (!bound.containsKey(layout)) {
                layout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout opened) {
                        Integer openedPosition = bound.get(opened);
                        if (openedPosition == null) return;
                        openPositions.clear();
                        openPositions.add(openedPosition);
                        for (SwipeLayout other : new ArrayList<>(bound.keySet())) {
                            if (other != opened) other.close();
                        }
                    }

                    @Override
                    public void onClose(SwipeLayout closed) {
                        openPositions.remove(bound.get(closed));
                    }
                });
            }
            bound.put(layout, position);
            if (openPositions.contains(position)) {
                layout.open(false);
            } else {
                layout.close(false, false);
            }
        }

        void closeAllItems() {
            openPositions.clear();
            for (SwipeLayout layout : new ArrayList<>(bound.keySet())) {
                layout.close();
            }
        }
    }
}
