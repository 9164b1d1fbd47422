/*
 * Shows the user's chat conversations in one list and a friend search in a second list that takes
 * its place while search is open. onCreateView binds the views, creates the presenters and sets up
 * both lists. viewList refills the conversations, and onSearchTextChanged filters the presenter's
 * friend list by case-insensitive substring into friends. Search mode is tracked only through the
 * search bar's visibility: onSearchClicked opens it, and backClicked closes it, or leaves the
 * screen if search is already closed. setMenuVisibility(true) sets a flag, and the next onResume
 * then asks the notifications presenter to refresh.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.presenters.ChatListPresenter;
import com.torrotix.ditto.presentation.presenters.NotificationsChatPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IChatListPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.INotificationsPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.ChatConversationActivity;
import com.torrotix.ditto.presentation.ui.adapters.ConversationsAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.ChatListCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IChatListFragment;
import com.torrotix.ditto.presentation.utils.models.ConversationModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatListFragment extends BaseFragment implements IChatListFragment {

	/**
	 * presenter serves the conversation list, the friend list and deletion; presenter2 is used
	 * here only for getNotifications in onResume.
	 */
	public IChatListPresenter presenter;
	public INotificationsPresenter presenter2;

	@BindView(R.id.chat_recycler_view)
	public RecyclerView recyclerView;

	@BindView(R.id.chat_search_recycler_view)
	public RecyclerView searchRecyclerView;

	@BindView(R.id.chat_list_search_bar)
	public EditText searchEditText;

	@BindView(R.id.chat_search_btn)
	public ImageView searchBtn;

	@BindView(R.id.empty_chat_text)
	public TextView emptyChatText;

	@BindView(R.id.headerActionBarLayout)
	public RelativeLayout headerActionBarLayout;

	public ConversationsAdapter adapter;
	public ConversationsAdapter searchAdapter;
	/**
	 * Backing lists held by the two adapters; this class only clears and refills them in place and
	 * never replaces them, so each adapter keeps seeing its own list object.
	 */
	public ArrayList<ConversationModel> conversations;
	public ArrayList<ConversationModel> friends;
	public SharedPreferences sharedpreferences;

	/**
	 * fromNotificationsPage hides the header bar; focused records that the fragment became
	 * visible, so onResume can refresh once.
	 */
	public boolean fromNotificationsPage = false;
	public boolean focused = false;

	/**
	 * The flag is stored in the arguments and in the field. onCreate restores the field from the
	 * arguments.
	 */
	public static ChatListFragment newInstance(boolean fromNotifications) {
		ChatListFragment fragment = new ChatListFragment();
		Bundle args = new Bundle();
		args.putBoolean("FROM_NOTIFICATIONS_PAGE", fromNotifications);

		fragment.setFromIncomingPage(fromNotifications);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.sharedpreferences = this.getSharedPreferences();
		if (getArguments() != null) {
			// The current field value is the default, so a flag set through setFromIncomingPage
			// survives if the argument is missing.
			this.fromNotificationsPage = getArguments().getBoolean("FROM_NOTIFICATIONS_PAGE", this.fromNotificationsPage);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
		ButterKnife.bind(this, view);

		// New presenters are made for every new view, while the adapters and lists survive view
		// recreation, because setupRecyclerView creates them only when null.
		this.presenter = new ChatListPresenter(this, savedInstanceState);
		this.presenter2 = new NotificationsChatPresenter(this, savedInstanceState);
		// This must follow presenter creation, because setupRecyclerView calls
		// presenter.getList().
		this.setupRecyclerView();

		if (fromNotificationsPage) {
			headerActionBarLayout.setVisibility(View.GONE);
		} else {
			headerActionBarLayout.setVisibility(View.VISIBLE);
		}

		return view;
	}

	private void setupRecyclerView() {
		this.recyclerView.setNestedScrollingEnabled(true);

		if (this.conversations == null) {
			this.conversations = new ArrayList<>();
		}

		if (this.adapter == null) {
			// The same chatListCallback goes to both adapters, so a tap in either list opens a
			// conversation the same way.
			this.adapter = new ConversationsAdapter(this.conversations, this, this.getActivity(), this.chatListCallback);
		}
		this.recyclerView.setAdapter(this.adapter);

		// The layout manager is set only once per RecyclerView instance.
		if (this.recyclerView.getLayoutManager() == null) {
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
			this.recyclerView.setLayoutManager(layoutManager);
		}

		// The conversations adapter is attached before the list is requested.
		presenter.getList();


		this.recyclerView.setNestedScrollingEnabled(true);

		if (this.friends == null) {
			this.friends = new ArrayList<>();
		}

		if (this.searchAdapter == null) {
			this.searchAdapter = new ConversationsAdapter(this.friends, this, this.getActivity(), this.chatListCallback);
		}
		this.searchRecyclerView.setAdapter(this.searchAdapter);

		if (this.searchRecyclerView.getLayoutManager() == null) {
			LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
			this.searchRecyclerView.setLayoutManager(searchLayoutManager);
		}

	}

	@OnClick(R.id.chat_back_button)
	public void backClicked() {
		// An INVISIBLE search bar means search is closed, so back is passed to the activity;
		// otherwise back only closes search.
		if (searchEditText.getVisibility() == View.INVISIBLE) {
			getActivity().onBackPressed();
		} else {
			View view = getActivity().getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			searchRecyclerView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);

			searchEditText.setVisibility(View.INVISIBLE);
			// Clearing the text also fires onSearchTextChanged with empty text, which clears
			// friends as well.
			searchEditText.setText("");
			searchBtn.setVisibility(View.VISIBLE);
			this.friends.clear();
			this.searchAdapter.notifyDataSetChanged();

		}
	}

	@OnClick(R.id.chat_search_btn)
	public void onSearchClicked() {
		// A null friend list means friends have not arrived yet, so progress is shown;
		// viewSearchFriends hides it.
		if (presenter.getFriendsList() == null) {
			this.showProgress();
		} else {
			this.friends.clear();
			this.searchAdapter.notifyDataSetChanged();
		}

		if (searchEditText.getVisibility() == View.INVISIBLE) {
			emptyChatText.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			searchRecyclerView.setVisibility(View.VISIBLE);
			searchBtn.setVisibility(View.GONE);
			searchEditText.setVisibility(View.VISIBLE);
			searchEditText.requestFocus();
			((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	@OnTextChanged(R.id.chat_list_search_bar)
	public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text clears the results instead of matching every friend.
		if (s.toString().toLowerCase().length() == 0) {
			this.friends.clear();
			this.searchAdapter.notifyDataSetChanged();
		} else {
			this.friends.clear();

			if (presenter.getFriendsList() != null && presenter.getFriendsList().size() > 0) {

				for (int i = 0; i < presenter.getFriendsList().size(); i++) {

					// The search text is matched literally, not as a regular expression
					Pattern p2 = Pattern.compile(Pattern.quote(this.searchEditText.getText().toString().toLowerCase()));
					// Both sides are lowercased and find matches anywhere in the name, so the text
					// "an" matches both "Ann" and "Dana".
					Matcher m2 = p2.matcher(presenter.getFriendsList().get(i).getName().toLowerCase());
					if (m2.find()) {
						this.friends.add(presenter.getFriendsList().get(i));
					}
				}
				this.searchAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is reset before refreshing, so each setMenuVisibility(true) causes at most one
		// refresh.
		if (focused) {
			focused = false;
			this.presenter2.getNotifications();
		}
	}

	@Override
	public void viewList(final ArrayList<ConversationModel> list) {
		// conversations is null only before setupRecyclerView; the empty-state text below updates
		// either way.
		if (this.conversations != null) {
			this.conversations.clear();
			this.conversations.addAll(list);
			this.adapter.notifyDataSetChanged();
		}

		// An empty list shows the empty-chat text, and any entry hides it.
		if (list.size() == 0) {
			emptyChatText.setVisibility(View.VISIBLE);
		} else {
			emptyChatText.setVisibility(View.GONE);
		}

	}

	@Override
	public void viewSearchFriends(ArrayList<ConversationModel> list) {
		this.hideProgress();
		// The incoming friend list is shown only while search is open and nothing is typed, so it
		// never overwrites results filtered from typed text.
		if (searchEditText.getVisibility() == View.VISIBLE && textEquals(searchEditText, "")) {
			this.friends.clear();
			this.friends.addAll(list);
			this.searchAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Only the field's text is lowercased, so the text argument must itself be lowercase to match.
	 */
	private boolean textEquals(EditText editText, String text) {
		return editText.getText().toString().toLowerCase().equals(text);
	}

	public void setFromIncomingPage(boolean setTheFlag) {
		this.fromNotificationsPage = setTheFlag;
	}

	@Override
	public void setMenuVisibility(final boolean visible) {
		super.setMenuVisibility(visible);
		if (visible) {
			focused = true;
		}
	}

	@Override
	public IPresenter getPresenter() {
		return this.presenter;
	}

	@Override
	public void deleteChatConversation(View view, int position) {
		this.adapter.removeAt(view, position);
	}

	public void deleteConversation(View view, int id, int position) {
		// A missing token is passed on as an empty string.
		String token = sharedpreferences.getString("TOKEN", "");
		presenter.deleteChatConversation(view, position, id, token);
	}

	/**
	 * The extras carry the friend's id, name, image and tokens under fixed keys, which the
	 * receiving activity must read under the same names.
	 */
	public ChatListCallback chatListCallback = new ChatListCallback() {
		@Override
		public void openMessage(int friendId, String name, String imageSource, ArrayList<String> tokens) {
			Intent intent = new Intent(getActivity(), ChatConversationActivity.class);
			intent.putExtra("friend_id", friendId);
			intent.putExtra("friend_name", name);
			intent.putExtra("friend_image", imageSource);
			intent.putExtra("friend_tokens", tokens);
			getActivity().startActivity(intent);

		}
	};

    /**
     * This uses the same visibility test that backClicked and onSearchClicked use to tell whether
     * search is open.
     */
    public boolean isSearchDisplayed() {
        return searchEditText.getVisibility() == View.VISIBLE;
    }
}
