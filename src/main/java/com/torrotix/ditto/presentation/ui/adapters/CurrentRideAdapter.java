/*
 * Feeds a swipeable list of current rides, where each row shows the from and to addresses and
 * hides a trash button behind a swipe. The constructor parses the user stored as JSON under
 * USER_MODEL. onBindViewHolder then picks the swipe edge from the saved language and routes the
 * trash click to the offered-ride or booked-ride cancel dialog by comparing the ride's driver id
 * with that user's id. It also fills the row through ResultHolder.bind and appends the holder to
 * holders. That list is shared state: the delayed hint in setAnimation and showViewMap both read
 * it, so showViewMap needs at least one row bound first.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.findnextride.CurrentRideModel;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.CurrentRideCallback;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyBookedRidesCallback;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyOfferedCallback;
import com.torrotix.ditto.presentation.ui.fragments.HomeFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;

public class CurrentRideAdapter extends RecyclerSwipeAdapter<CurrentRideAdapter.ResultHolder> {

    /**
     * Highest position animated so far; rows at or below it bind without animation.
     */
    public int lastPosition = 0;
    public Context context;
    /**
     * Backing rows; a null list gives a count of zero.
     */
    public ArrayList<CurrentRideModel> results;
    /**
     * Holders in the order they were bound, appended once per call to onBindViewHolder.
     */
    public ArrayList<ResultHolder> holders;
    public CurrentRideCallback callback;
    public MyOfferedCallback myOfferedCallback;
    public MyBookedRidesCallback myBookedRidesCallback;
    public HomeFragment homeFragment;
    public ShowcaseView showcaseView;
    /**
     * Parsed in the constructor; its id decides which cancel dialog a row's trash button opens.
     */
    public UserModel userModel;
    public String userStr;

    public CurrentRideAdapter(ArrayList<CurrentRideModel> results, MyOfferedCallback myOfferedCallback, MyBookedRidesCallback myBookedRidesCallback, Context context, HomeFragment homeFragment, CurrentRideCallback callback) {
        this.results = results;
        this.context = context;
        this.callback = callback;
        this.homeFragment = homeFragment;
        holders = new ArrayList<>();
        this.myOfferedCallback = myOfferedCallback;
        this.myBookedRidesCallback = myBookedRidesCallback;
        // Read once here, so a user stored after construction is not seen by this adapter.
        userStr = PreferenceManager.getDefaultSharedPreferences(context).getString("USER_MODEL", null);
        userModel = new Gson().fromJson(userStr, UserModel.class);
    }

    /**
     * Slides in rows whose position exceeds lastPosition and, when the last row binds, schedules
     * the one-time swipe hint. Example: with lastPosition at 0, binding rows 1, 2 and 3 animates
     * each and leaves lastPosition at 3. Scrolling back to row 2 then binds it without animation,
     * and row 0 never animates because 0 is not above the starting value.
     */
    private void setAnimation(ResultHolder holder, View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }

        // Once the last item is bound, open the first card's swipe menu one time as a hint
        if (position==results.size()-1) {
            // Paper returns the default false when the key was never written, so the hint keeps
            // being scheduled until the runnable stores true. With a single row, position 0 is
            // also the last, so the hint is scheduled on the first bind.
            if (!Paper.book().read("CURRENT_RIDE_EMPTY_CHECK",false)) {
                // A Handler created here posts to the current thread's looper, so the runnable
                // runs on the binding thread one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Looks for a bound holder that currently shows the first position.
                        ResultHolder resultHolder = null;
                        for (ResultHolder h : holders) {
                            if (h.getAdapterPosition() == 0) { resultHolder = h; break; }
                        }
                        // With no holder on the first card the hint waits for the next last-row bind.
                        if (resultHolder == null) return;
                        resultHolder.swipeLayout.open();

                        // Written only after a swipe was opened, so the hint is shown once and
                        // Paper keeps the flag across launches.
                        Paper.book().write("CURRENT_RIDE_EMPTY_CHECK",true);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    /**
     * Shows the map-button walkthrough over the first holder's map layout unless
     * WALKTHROUGH_HOME_viewMap is already true. It reads holders.get(0), so at least one row must
     * have been bound, and homeFragment must be attached to an activity when it is called.
     */
    public void showViewMap() {
        if (!Paper.book().read("WALKTHROUGH_HOME_viewMap", false)){

            Button button = (Button)homeFragment.getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);

            showcaseView = new ShowcaseView.Builder(homeFragment.getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(holders.get(0).viewMapLayout))
                    .replaceEndButton(button)
                    .setContentText(homeFragment.getString(R.string.walkthrough_home_current_card))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            // The fragment may have left its activity by the time the showcase
                            // hides, so the window is touched only when one is present. In that
                            // case this callback does not write the flag, and only the click
                            // handler below does.
                            if(homeFragment.getActivity() != null) {
                                Window window = homeFragment.getActivity().getWindow();
                                // The status bar colour takes effect only when the window draws
                                // system bar backgrounds, hence the flag before setStatusBarColor.
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#ACD6F2"));
                                Paper.book().write("WALKTHROUGH_HOME_viewMap",true);
                            } else {
                                Log.i("CurrentRideAdapter","show case hide - activity null");
                            }
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            if(homeFragment.getActivity() != null) {
                                Window window = homeFragment.getActivity().getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                            } else {
                                Log.i("CurrentRideAdapter","show case view - activity null");
                            }
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showcaseView.hide();
                            // Writing the flag here as well marks the walkthrough done even when
                            // the hide callback finds no activity.
                            Paper.book().write("WALKTHROUGH_HOME_viewMap",true);
                        }
                    })
                    .build();

            // Places the end button centred at the bottom, 80 pixels above the edge; setMargins
            // takes pixels.
            RelativeLayout.LayoutParams relativeParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeParams.setMargins(0, 0, 0, 80);
            showcaseView.setButtonPosition(relativeParams);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            showcaseView.setFadeDurations(500, 500);
            showcaseView.show();
        }
    }

    @Override
    public void onBindViewHolder(final ResultHolder holder, final int position) {
        super.onViewAttachedToWindow(holder);
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Right-to-left layouts swipe from the opposite edge
        String locale = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANGUAGE, "en");
        // matches needs the whole string to fit the pattern, so only the exact value ar puts the
        // buttons on the left edge; every other language code uses the right.
        if(locale.matches("ar")) {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
        } else {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.bgLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
        }

        // close(false) snaps the row shut without animation, so a rebound holder does not appear
        // already swiped open.
        holder.swipeLayout.close(false);

        // The listener is added once per holder. These overrides only forward to super.
        if (!holder.swipeListenerAdded) {
        holder.swipeListenerAdded = true;
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                super.onClose(layout);
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                super.onHandRelease(layout, xvel, yvel);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
            }
        });
        }

        // A match with the stored user's id opens the offered-ride cancel dialog with the ride id
        // and its repeat group; otherwise the booked-ride dialog gets just the ride id.
        if (results.get(position).getDriver().getId() ==userModel.id) {
            holder.trashLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OfferedRidesAdapter.OfferedRideHolder.showCancelTripDialog(myOfferedCallback, context ,results.get(position).getRide().getId(), results.get(position).getRide().getRepeat_group());
                }
            });
        } else {
            holder.trashLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookedRidesAdapter.showCancelTripDialog(myBookedRidesCallback, context ,results.get(position).getRide().getId());
                }
            });
        }




        holder.bind(results.get(position), position);
        // Registers this row with the adapter's item manager under its position, which finds the
        // swipe layout through getSwipeLayoutResourceId.
        mItemManger.bindView(holder.itemView, position);

        // Appended before setAnimation, so the last-row hint can find the holder showing the
        // first card.
        holders.add(holder);
        setAnimation(holder,holder.itemView,position);
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_ride_cell_item, parent, false);
        return new ResultHolder(view, context, callback);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Holds one ride card's views, bound by id through ButterKnife, and fills them from a
     * CurrentRideModel.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trash)
        public RelativeLayout trashLayout;

        @BindView(R.id.swipeBtns)
        public LinearLayout bgLayout;

        @BindView(R.id.swipe)
        public SwipeLayout swipeLayout;

        @BindView(R.id.container)
        public RelativeLayout container;

        @BindView(R.id.from_address_name)
        public TextView from_address_name;

        @BindView(R.id.from_full_address)
        public TextView from_full_address;

        @BindView(R.id.to_address_name)
        public TextView to_address_name;

        @BindView(R.id.to_full_addreess)
        public TextView to_full_address;

        @BindView(R.id.view_map_layout)
        public LinearLayout viewMapLayout;

        @BindView(R.id.view_map_image)
        public ImageView viewMapImage;

        @BindView(R.id.view_map_text)
        public TextView viewMapText;

        public CurrentRideCallback callback;
        public Context context;
        boolean swipeListenerAdded;

        public ResultHolder(View itemView, Context context, CurrentRideCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            // Rows start unselected; bind selects the four address views each time it fills them.
            from_address_name.setSelected(false);
            from_full_address.setSelected(false);
            to_address_name.setSelected(false);
            to_full_address.setSelected(false);
            this.callback = callback;
        }

        /**
         * API 24 and later take a flags argument; older versions only have the deprecated
         * one-argument form.
         */
        private Spanned fromHtml(String html){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
            } else {
                //noinspection deprecation
                return Html.fromHtml(html);
            }
        }

        public void bind(final CurrentRideModel result, int position) {
            if (result == null || result.getRide() == null) return;
            // The part before the first comma is shown in bold
            String from_address_firstPart = result.getRide().getFrom_address().split(",")[0];
            // Example: "Main St, Cairo" gives the head "Main St" and the rest ", Cairo", which
            // renders as <b>Main St</b>, Cairo. An address with no comma is bolded whole with an
            // empty rest.
            String from_address_rest = result.getRide().getFrom_address().substring(from_address_firstPart.length());

            String to_address_firstPart = result.getRide().getTo_address().split(",")[0];
            String to_address_rest = result.getRide().getTo_address().substring(to_address_firstPart.length());

            String from_full_address_string = "<b>" + from_address_firstPart + "</b>" + from_address_rest;
            String to_full_address_string =  "<b>" + to_address_firstPart + "</b>" + to_address_rest;

            from_full_address.setText(fromHtml(from_full_address_string));
            to_full_address.setText(fromHtml(to_full_address_string));
            from_address_name.setSelected(true);
            from_full_address.setSelected(true);
            to_address_name.setSelected(true);
            to_full_address.setSelected(true);

            from_address_name.setText(result.getRide().getFrom_area());
            to_address_name.setText(result.getRide().getTo_area());
            // The click hands the model captured at bind time to the callback, not a position.
            viewMapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.openCurrentRide(result);
                }
            });
        }
    }
}
