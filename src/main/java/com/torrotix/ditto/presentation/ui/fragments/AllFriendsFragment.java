/*
 * Shows one view of the user's friends (all, favorite or trusted, chosen by friendsType) and keeps
 * it in step with a presenter and the hosting FriendsActivity. onCreate reads the cached list
 * stored under "all_friends", and for the all-friends type onActivityCreated replays it through
 * updateFriends after a short delay. updateFriends refills friendsList, filters it in place and,
 * on the first load, builds the RecyclerView, whose adapter is built on that same list. Row
 * actions go from the adapter through adapterCallback to the presenter, and the
 * IAllFriendsFragment methods change rows by position and tell FriendsActivity so the other friend
 * views follow. Search works on a snapshot: startSearch copies friendsList, searchFor refills
 * friendsList from that copy, and endSearch restores it.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.presenters.AllFriendsPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.FriendsActivity;
import com.torrotix.ditto.presentation.ui.adapters.FriendsAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.FriendsCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IAllFriendsFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FastScrollComponents.FastScrollRecyclerView;
import com.torrotix.ditto.presentation.utils.FastScrollComponents.FastScrollRecyclerViewItemDecoration;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.florent37.tutoshowcase.TutoShowcase;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AllFriendsFragment extends BaseFragment implements IAllFriendsFragment {

    /**
     * Created anew in each onCreateView, so it is null until the view has been created.
     */
    public AllFriendsPresenter presenter;

    public SharedPreferences sharedpreferences;

    public RecyclerView recyclerView;
    public FriendsAdapter friendsAdapter;
    /**
     * Snapshot of friendsList taken by startSearch; searchFor filters from it, and endSearch
     * copies it back and sets it to null.
     */
    public List<UserModel> tempFriendsList;

    public Constants.FriendsType friendsType;
    /**
     * friendsList is the list the adapter was built on, so it is cleared and refilled in place
     * rather than replaced; friendList holds the copy read from Paper under "all_friends".
     */
    public List<UserModel> friendsList, friendList;
    public int counter = 0;
    /**
     * True from onActivityCreated until the first updateFriends, which is the call that builds the
     * RecyclerView.
     */
    public boolean firstLoad;

    @BindView(R.id.all_friends_main_layout)
    public RelativeLayout friendsMainLayout;

    @BindView(R.id.empty_friends_text)
    public TextView emptyTextView;

    public ShowcaseView showcaseView;
    public TutoShowcase.ActionViewActionsEditor tutoShowcase;


    /**
     * The type is kept in the field and in the arguments bundle, so it can be read back after the
     * fragment is recreated.
     */
    public static AllFriendsFragment newInstance(Constants.FriendsType type) {
        AllFriendsFragment fragment = new AllFriendsFragment();
        fragment.setFriendsType(type);
        Bundle args = new Bundle();
        args.putSerializable("friendsType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_friends, container, false);
        ButterKnife.bind(this, view);
        presenter = new AllFriendsPresenter(this, savedInstanceState);

        return view;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Builds the list view in code the first time for each layout and adds it to
     * friendsMainLayout. The checks keep repeated calls from creating a second view, layout
     * manager or adapter.
     */
    public void setupRecyclerView() {
        if (friendsList == null)
            friendsList = new ArrayList<>();

        // A recyclerView whose parent is not the current friendsMainLayout belongs to an earlier
        // inflated layout, for example after onCreateView has run again, so a fresh one is built
        // and added.
        if (this.recyclerView == null || this.recyclerView.getParent() != this.friendsMainLayout) {
            this.recyclerView = new FastScrollRecyclerView(getActivity());
            this.recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.orange_Dark));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right margin is set, leaving a strip of friends_removed_space width beside
            // the list.
            layoutParams.setMargins(0, 0, (int) getActivity().getResources().getDimension(R.dimen.friends_removed_space), 0);
            this.friendsMainLayout.addView(recyclerView, layoutParams);
        }

        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
        }

        // The adapter is handed friendsList itself, so later clear and addAll calls on that list
        // change what it shows once it is notified.
        if (recyclerView.getAdapter() == null) {
            this.friendsAdapter = new FriendsAdapter(this.friendsList, getActivity(), this, adapterCallback);
            recyclerView.setAdapter(friendsAdapter);

            FastScrollRecyclerViewItemDecoration decoration = new FastScrollRecyclerViewItemDecoration(getActivity());
            recyclerView.addItemDecoration(decoration);

            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        // Hidden while friendsList is empty; in that case filterFriends shows emptyTextView.
        if (friendsList.size() == 0)
            this.recyclerView.setVisibility(View.GONE);
        else
            this.recyclerView.setVisibility(View.VISIBLE);

        // Logs the adapter position of the row under each touch and returns false, so touches
        // still reach the rows.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                Log.e("position", rv.getChildPosition(rv.findChildViewUnder(e.getX(), e.getY())) + "");
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the walkthrough flag with false as default; while it is unset and this is not the
        // first load, the adapter's resume is called on the holder at position 0, if that holder
        // exists.
        if (!Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false) && !firstLoad) {
            if (friendsAdapter != null) {
                if (friendsAdapter.getHolder(0) != null)
                    this.friendsAdapter.resume(friendsAdapter.getHolder(0));
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hide the keyboard if a view has focus
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void updateFriends(final ArrayList<UserModel> friends) {
        // Results may arrive after the fragment has been detached; getActivity() is then null and
        // the update is dropped.
        if (getActivity() == null) {
            return;
        }
        // The activity receives the full unfiltered list, and only from the all-friends view.
        if (this.friendsType == Constants.FriendsType.FRIENDS_TYPE_ALL) {
            ((FriendsActivity) getActivity()).setUsers(friends);
        }

        if (friendsList == null)
            friendsList = new ArrayList<>();

        // Clearing and refilling keeps the list instance the adapter holds.
        this.friendsList.clear();

        // On the first load the list is filtered before setupRecyclerView, so the view's initial
        // visibility matches the filtered size; later loads reuse the existing adapter.
        if (firstLoad) {
            this.friendsList.addAll(friends);
            filterFriends();
            setupRecyclerView();
            firstLoad = false;
        } else {
            this.friendsList.addAll(friends);
            filterFriends();
            friendsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes rows in place that lack the flag for this fragment's type, then toggles the empty
     * text. Only a flag of exactly "1" keeps a row, a null flag also keeps it, and
     * FRIENDS_TYPE_ALL removes nothing.
     */
    private void filterFriends() {
        switch (friendsType) {
            case FRIENDS_TYPE_FAVORITE:
                for (int i = 0; i < friendsList.size(); i++) {
                    if (friendsList.get(i).pivot.is_favorite != null) {
                        if (!friendsList.get(i).pivot.is_favorite.matches("1")) {
                            friendsList.remove(i);
                            // Stepping i back makes the loop look again at the index the next row
                            // moved into. Example: for [A "1", B "0", C "1"], B is removed at i=1,
                            // i goes back to 0 and then up to 1, which is now C.
                            i--;
                        }
                    }
                }
                break;

            case FRIENDS_TYPE_TRUSTED:
                for (int i = 0; i < friendsList.size(); i++) {
                    if (friendsList.get(i).pivot.is_trusted != null) {
                        if (!friendsList.get(i).pivot.is_trusted.matches("1")) {
                            friendsList.remove(i);
                            i--;
                        }
                    }
                }
                break;
        }

        if (friendsList.isEmpty()) {
            switch (friendsType) {
                case FRIENDS_TYPE_ALL:
                    emptyTextView.setText(R.string.empty_all_friends);
                    break;
                case FRIENDS_TYPE_FAVORITE:
                    emptyTextView.setText(R.string.empty_favorite_friends);
                    break;
                case FRIENDS_TYPE_TRUSTED:
                    emptyTextView.setText(R.string.empty_trusted_friends);
                    break;
            }
            emptyTextView.setVisibility(View.VISIBLE);

            // recyclerView is still null before the first setupRecyclerView.
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            emptyTextView.setVisibility(View.GONE);

            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * true passes the row and this fragment's type to FriendsActivity.updateFromMain; false passes
     * the row to removeFromMain. postion must index friendsList as currently shown, and that row
     * must still be there.
     */
    private void updateOtherFragments(boolean isFound, int postion) {
        if (isFound) {
            ((FriendsActivity) getActivity()).updateFromMain(friendsList.get(postion), this.friendsType);
        } else {
            ((FriendsActivity) getActivity()).removeFromMain(friendsList.get(postion));
        }
    }

    /**
     * Inserts at the top and shows the list even if it was empty before; setupRecyclerView must
     * have run so that friendsAdapter and recyclerView exist.
     */
    public void addUser(UserModel newUser) {
        this.friendsList.add(0, newUser);
        friendsAdapter.notifyItemInserted(0);
        emptyTextView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Matches by id and removes only the first match; when no row matches, the list is unchanged
     * but the adapter is still refreshed.
     */
    public void removeFromMain(UserModel user) {
        for (int i = 0; i < friendsList.size(); i++) {
            if (friendsList.get(i).id == (user.id)) {
                friendsList.remove(i);
                break;
            }
        }
        friendsAdapter.closeAllItems();
        friendsAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the first row with the same id by the given object; position stays -1 when no row
     * matches, and then nothing is notified.
     */
    public void updateMain(UserModel user) {
        int position = -1;
        for (int i = 0; i < friendsList.size(); i++) {
            if (friendsList.get(i).id == (user.id)) {
                friendsList.set(i, user);
                position = i;
                break;
            }
        }
        if (position != -1) {
            friendsAdapter.notifyItemChanged(position);
            // Rows from position onward are rebound as well as the changed one.
            friendsAdapter.notifyItemRangeChanged(position, friendsAdapter.getItemCount());
            friendsAdapter.closeAllItems();
        }
    }

    /**
     * Forwards each row action to the presenter unchanged, with the row position and umid supplied
     * by the adapter.
     */
    public FriendsCallback adapterCallback = new FriendsCallback() {

        @Override
        public void reportUser(int position, int umid) {
            presenter.reportFriend(position, umid);
        }

        @Override
        public void blockUser(int position, int umid) {
            presenter.blockFriend(position, umid);
        }

        @Override
        public void addFavorite(int postion, int umid) {
            presenter.favUser(postion, umid);
        }

        @Override
        public void unFavorite(int postion, int umid) {
            presenter.unFavoriteUser(postion, umid);
        }

        @Override
        public void trustUser(int postion, int umid) {
            presenter.trustFriend(postion, umid);
        }

        @Override
        public void unTrust(int postion, int umid) {
            presenter.unTrustUser(postion, umid);
        }

        @Override
        public void renameFriend(int postion, String newName, int umid) {
            presenter.renameFriend(postion, newName, umid);
        }

        @Override
        public void requestTrust(int position, int umid) {
            AllFriendsFragment.this.presenter.requestTrustFriend(position, umid);
        }

        @Override
        public void callUser(String phone) {
            AllFriendsFragment.this.presenter.callUser(phone);
        }

    };

    @Override
    public void removeFriend(int position) {
        // Only FriendsActivity is told here; this method leaves the fragment's own list unchanged.
        updateOtherFragments(false, position);
    }

    @Override
    public void setReported(int position) {
        friendsAdapter.notifyItemChanged(position);
        updateOtherFragments(true, position);
    }

    @Override
    public void setClosed(int position) {
        updateOtherFragments(true, position);
    }

    @Override
    public void setFavoriteUser(int position) {
        // Sets the same "1" that filterFriends tests for, then refreshes the row and hands the
        // same object to FriendsActivity; setUnFavorite below does the reverse with "0".
        this.friendsList.get(position).pivot.is_favorite = "1";
        friendsAdapter.notifyItemChanged(position);
        ((FriendsActivity) getActivity()).addFavorite(this.friendsList.get(position));
    }

    @Override
    public void setUnFavorite(int position) {
        this.friendsList.get(position).pivot.is_favorite = "0";
        friendsAdapter.notifyItemChanged(position);
        ((FriendsActivity) getActivity()).removeFavorite(this.friendsList.get(position));
    }

    @Override
    public void setUserTrusted(int position) {
        this.friendsList.get(position).pivot.is_trusted = "1";
        friendsAdapter.notifyItemChanged(position);
        ((FriendsActivity) getActivity()).addTrusted(this.friendsList.get(position));
    }

    @Override
    public void setUnTrusted(int position) {
        this.friendsList.get(position).pivot.is_trusted = "0";
        friendsAdapter.notifyItemChanged(position);
        ((FriendsActivity) getActivity()).removeTrusted(this.friendsList.get(position));
    }

    @Override
    public void renameSuccess(int position, String newName) {
        this.friendsList.get(position).pivot.nick_name = newName;
        friendsAdapter.notifyItemChanged(position);
        updateOtherFragments(true, position);
    }

    @Override
    public void setTrustRequested(int position) {
        // Besides refreshing the row, the adapter's setTrusted is called for this position;
        // cancelTrustRequested below undoes it with "0" and setCanceled.
        this.friendsList.get(position).pivot.trust_requested = "1";
        friendsAdapter.notifyItemChanged(position);
        friendsAdapter.setTrusted(position);
        updateOtherFragments(true, position);
    }

    @Override
    public void cancelTrustRequested(int position) {
        this.friendsList.get(position).pivot.trust_requested = "0";
        friendsAdapter.notifyItemChanged(position);
        friendsAdapter.setCanceled(position);
        updateOtherFragments(true, position);
    }

    @Override
    public void reloadData(String message) {
        // Re-reads the cache; AdjustContacts gets true only when it is missing or empty.
        friendList = (List<UserModel>) Paper.book().read("all_friends");
        if (friendList != null && !friendList.isEmpty()) {
            presenter.AdjustContacts(false);
        } else {
            presenter.AdjustContacts(true);
        }
    }

    public void setFriendsType(Constants.FriendsType friendsType) {
        this.friendsType = friendsType;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the all-friends view replays the cached list. The 300 ms delay makes updateFriends
        // run after this method has set firstLoad to true, so that call builds the RecyclerView.
        if (friendsType == Constants.FriendsType.FRIENDS_TYPE_ALL) {
            if (friendList != null && !friendList.isEmpty()) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        updateFriends((ArrayList<UserModel>) friendList);
                    }
                }, 300);
                presenter.AdjustContacts(false);
            } else {
                presenter.AdjustContacts(true);
            }
        }
        firstLoad = true;
    }

    /**
     * Requires startSearch to have filled tempFriendsList. The query and names are lower-cased and
     * the query is quoted, so it matches as a literal substring: "a.n" matches only an a, a dot
     * and an n in a row.
     */
    public void searchFor(String text) {
        String query = text.toLowerCase();

        if (friendsList == null)
            return;

        if (query.length() == 0) {
            friendsList.clear();
            friendsList.addAll(tempFriendsList);
            this.friendsAdapter.notifyDataSetChanged();
        } else {
            friendsList.clear();

            for (int i = 0; i < tempFriendsList.size(); i++) {
                Pattern pattern = Pattern.compile(Pattern.quote(query));

                Matcher matcher;

                // A non-empty nickname is searched; otherwise the full name is. Example: with
                // nickname "Annie" the query "nn" matches, and with nickname "" the full name is
                // searched instead.
                if (tempFriendsList.get(i).pivot.nick_name == null || tempFriendsList.get(i).pivot.nick_name.matches("")) {
                    matcher = pattern.matcher(tempFriendsList.get(i).fullname.toLowerCase());
                } else {
                    matcher = pattern.matcher(tempFriendsList.get(i).pivot.nick_name.toLowerCase());
                }

                if (matcher.find()) {
                    friendsList.add(tempFriendsList.get(i));
                }
            }
            this.friendsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Setting the snapshot to null makes a second call do nothing.
     */
    public void endSearch() {
        if (this.tempFriendsList != null) {
            friendsList.clear();
            friendsList.addAll(tempFriendsList);
            this.friendsAdapter.notifyDataSetChanged();
            tempFriendsList = null;
        }
    }

    /**
     * Copies the current, already type-filtered list, so search results are always a subset of it.
     */
    public void startSearch() {
        tempFriendsList = new ArrayList<>();
        tempFriendsList.addAll(friendsList);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            Paper.book().read("WALKTHROUGH_FRIENDS_Profile_Photo", false);
            Paper.book().read("WALKTHROUGH_FRIENDS_swipeLeft", false);
            Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the fragment, newInstance is not called and friendsType is
        // null, so it is read back from the arguments.
        if (friendsType == null && getArguments() != null)
            friendsType = (Constants.FriendsType) getArguments().getSerializable("friendsType");
        sharedpreferences = getSharedPreferences();
        // Read here so friendList is ready when onActivityCreated checks it.
        friendList = (List<UserModel>) Paper.book().read("all_friends");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set in onCreateView, so this relies on the view having been created; onEnd
        // runs before the final AdjustContacts(false).
        presenter.onEnd();
        presenter.AdjustContacts(false);
    }
}
