/*
 * Lists saved favourite places as swipeable rows, each showing an icon chosen by index from
 * favorites_images, a title and an address. Swiping a row reveals delete and edit buttons that
 * pass the row view, the item and its position to FavouritesFragment. removeAt and setDelAnimation
 * take the item out of favouriteAdaptourList while the row slides away. When id2 is 502, tapping a
 * row can return the place to the calling activity through setLocation and finish it. Binding and
 * the animations share lastPosition, which drives the slide-in, and myHolders, which lets a
 * delayed task open row 0.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.ui.fragments.FavouritesFragment;
import com.torrotix.ditto.presentation.utils.Constants;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class FavouritesAdapter extends RecyclerSwipeAdapter<FavouritesAdapter.MyViewHolder> {

    public TypedArray imgs_array;
    public List<FavouriteModel> favouriteAdaptourList;
    /**
     * Highest position that has already slid in; only rows bound beyond it are animated.
     */
    public int lastPosition = 0;
    public int pos = 0;
    /**
     * A holder is added on its first bind and never removed, so get(0) is the first holder ever bound.
     */
    public ArrayList<MyViewHolder> myHolders = new ArrayList<>();
    public Context context;
    public FavouritesFragment favouritesFragment;
    /**
     * Start coordinates read from Paper when a row is tapped; they stay 0 until a stored value is
     * found, and afterwards they keep the last value read.
     */
    public double location_lat;
    public double location_lng;
    public int id2;
    /**
     * Result code passed to activity.setResult; a tap in 502 mode replaces 0 with 501 before it
     * returns a place.
     */
    public int code;
    /**
     * Stored chosen and previous start types; when the two are equal, the distance check is
     * skipped.
     */
    public String choosen_new_item;
    public String choosen_old_item;
    public Activity activity;

    public FavouritesAdapter(List<FavouriteModel> favouriteAdaptourList, Context context, FavouritesFragment favouritesFragment, int code, int id2, Activity activity) {
        this.imgs_array = context.getResources().obtainTypedArray(R.array.favorites_images);
        this.favouriteAdaptourList = favouriteAdaptourList;
        this.context = context;
        this.favouritesFragment = favouritesFragment;
        this.id2 = id2;
        this.code = code;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trash)
        public LinearLayout bgLayout;
        @BindView(R.id.del_btn)
        public TextView del_view;
        @BindView(R.id.edit_btn)
        public TextView edit_view;
        @BindView(R.id.fav_icon)
        public ImageView icon;
        @BindView(R.id.fav_title)
        public TextView title;
        @BindView(R.id.fav_address)
        public TextView address;
        @BindView(R.id.container)
        public RelativeLayout container;
        @BindView(R.id.swipe)
        public SwipeLayout swipeLayout;
        @BindView(R.id.main_view)
        public RelativeLayout main_view;
        boolean swipeListenerAdded;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Slides a row in the first time the list reaches its position. Example: with lastPosition at
     * 2, binding position 3 animates and raises lastPosition to 3, while scrolling back to
     * position 1 does nothing.
     */
    private void setAnimation(MyViewHolder holder, View viewToAnimate, int position) {

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);

            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }

        // Once the last row is bound, open the first row a single time to hint that rows can be swiped
        if (position == favouriteAdaptourList.size() - 1 && !Paper.book().read("FAVOURITES_LIST_EMPTY_CHECK", false)) {
            (new Handler()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Looks for a bound holder that currently shows the first row; without one the
                    // hint waits for the next bind of the last row.
                    MyViewHolder first = null;
                    for (MyViewHolder h : myHolders) {
                        if (h.getAdapterPosition() == 0) { first = h; break; }
                    }
                    if (first == null) return;
                    first.swipeLayout.open();
                    // Paper stores this flag on disk, so the hint does not show again, even after
                    // a restart.
                    Paper.book().write("FAVOURITES_LIST_EMPTY_CHECK", true);
                }
            }, 1000L);
        }
    }

    /**
     * The item is removed when the slide-out starts, not when it ends. notifyItemRemoved runs at
     * once, and notifyItemRangeChanged rebinds the rows that moved up to their new positions.
     */
    private void setDelAnimation(final View viewToAnimate, final int position) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                favouriteAdaptourList.remove(position);

                notifyItemRemoved(position);
                notifyItemRangeChanged(position, favouriteAdaptourList.size());
            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        viewToAnimate.startAnimation(animation);
        // Setting lastPosition to one below the removed index makes rows rebound at that index or
        // later slide in again. Example: deleting position 3 while lastPosition is 5 sets it to 2.
        lastPosition = position - 1;
    }

    @Override
    public int getItemCount() {
        Log.e("catlist2", "" + favouriteAdaptourList.size());
        return favouriteAdaptourList.size();
    }

    @Override
    public List<Integer> getOpenItems() {
        return super.getOpenItems();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Only starts the delete animation; the list change and the notifications happen in
     * setDelAnimation's onAnimationStart.
     */
    public void removeAt(View container, int position) {


        setDelAnimation(container, position);
    }

    /**
     * Sends the place back as the activity result and closes the activity. latitude and longitude
     * are strings that must parse as doubles, or parseDouble throws before any result is set.
     */
    public void setLocation(FavouriteModel item) {
        Intent intent = new Intent();
        intent.putExtra("LAT", Double.parseDouble(item.latitude));
        intent.putExtra("LNG", Double.parseDouble(item.longitude));
        intent.putExtra("ADDRESS", item.short_address + " , " + item.long_address);
        intent.putExtra("AREA", item.area);

        activity.setResult(code, intent);
        activity.finish();

    }

    /**
     * Applies l, t, r and b as v's margins on each update of a 50 ms animator that runs from 16 to
     * r. The animated value is not read, so every frame sets the same margins. v's layout params
     * must be MarginLayoutParams, or the cast throws.
     */
    public static void setMargins(final View v, final int l, final int t, final int r, final int b) {

        ValueAnimator va = ValueAnimator.ofInt(16, r);
        int duration = 50;
        va.setDuration(duration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                mlp.setMargins(l, t, r, b);
                v.requestLayout();
            }
        });
        va.start();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final FavouriteModel item = favouriteAdaptourList.get(position);


        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANGUAGE, "en");
        // matches checks the whole string, so only exactly "ar" counts. In that case the delete
        // panel is dragged from the left edge, otherwise from the right. The other edge gets null,
        // so only one side can be swiped.
        if (lang.matches("ar")) {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        } else {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
        }

        // A holder can be bound many times; this flag stops a second swipe listener from being
        // added to the same SwipeLayout.
        if (!holder.swipeListenerAdded) {
        holder.swipeListenerAdded = true;
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }
        });
        }
        // icon_id is stored as text and used as an index into favorites_images. A non-numeric id
        // throws, and an index with no resource gives 0.
        int icon_position = Integer.parseInt(item.icon_id);
        int icon = imgs_array.getResourceId(icon_position, 0);
        holder.icon.setImageResource(icon);
        holder.del_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the button is tapped, not captured at bind time, so it
                // reflects rows that shifted after earlier removals.
                favouritesFragment.favouriteDelete(holder.itemView, item.id, holder.getPosition());
                holder.swipeLayout.close();
            }
        });
        holder.edit_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favouritesFragment.favouriteEdit(holder.itemView, item, holder.getPosition());
                holder.swipeLayout.close();
            }
        });
        holder.main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a tap in 502 mode does anything; with any other id2 the tap has no effect.
                if (id2 == 502) {
                    if(code == 0)
                        code = 501;

                    Location first_location = new Location("location_from");
                    first_location.setLatitude(Double.parseDouble(item.latitude));
                    first_location.setLongitude(Double.parseDouble(item.longitude));
                    if(Paper.book().exist("OFFER_FIND_RIDE_START_lat")) {

                        location_lat = (double) Paper.book().read("OFFER_FIND_RIDE_START_lat");
                    }
                    if(Paper.book().exist("OFFER_FIND_RIDE_START_lng")) {
                        location_lng = (double) Paper.book().read("OFFER_FIND_RIDE_START_lng");
                    }
                    if(Paper.book().exist("OFFER_FIND_RIDE_START_CHOOSEN_type")) {
                        choosen_new_item = (String) Paper.book().read("OFFER_FIND_RIDE_START_CHOOSEN_type");
                    }
                    if(Paper.book().exist("OFFER_FIND_RIDE_START_type")) {
                        choosen_old_item = (String) Paper.book().read("OFFER_FIND_RIDE_START_type");
                    }
                    // Returns the place at once when no start point is stored (either coordinate
                    // is 0) or when the stored start types match. Otherwise the place must be at
                    // least 100 m from the start. Example: at 80 m the error toast shows and the
                    // screen stays open; at 150 m the place is returned.
                    if(location_lat == 0 || location_lng == 0 || (choosen_new_item != null && choosen_new_item.equals(choosen_old_item))){
                        setLocation(item);
                        return;
                    }else {

                        Location secondLocation = new Location("point A");
                        secondLocation.setLatitude(location_lat);
                        secondLocation.setLongitude(location_lng);

                        float distance = first_location.distanceTo(secondLocation);

                        if (distance < 100) {
                            Toast.makeText(context,context.getString(R.string.search_error_100meters), Toast.LENGTH_LONG).show();

                            return;
                        }

                        setLocation(item);
                    }


                }
            }
        });
        holder.title.setText(item.title);

        holder.address.setText(item.long_address + " " + item.short_address);

        // Registers this row with the swipe adapter's item manager for its position.
        mItemManger.bindView(holder.itemView, position);
        // contains keeps the same holder from being added twice when it is bound again.
        if (!myHolders.contains(holder))
            myHolders.add(holder);
        // Runs after myHolders is updated, so the delayed hint in setAnimation can find this
        // holder.
        setAnimation(holder, holder.itemView, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favourite_list_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }
}
