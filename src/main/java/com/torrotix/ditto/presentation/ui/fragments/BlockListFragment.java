/*
 * Shows the users on the block list, lets one be unblocked and filters the list by name as the
 * user types. onCreateView binds the views, creates the presenter, builds the RecyclerView and
 * then asks the presenter for the list, which showList copies in. Two lists are kept: users is
 * what the adapter shows, and tempUsers is the full copy that search filters from and restores.
 * searchClicked and setSearchGone switch the search bar between VISIBLE and INVISIBLE.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.presenters.BlockListPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IBlockListPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.adapters.BlockListAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.BlockListCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IBlockListFragment;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlockListFragment extends BaseFragment implements IBlockListFragment {

    public IBlockListPresenter presenter;

    @BindView(R.id.block_list_recycler_view)
    public RecyclerView blockListRecyclerView;

    @BindView(R.id.block_list_search_bar)
    public EditText searchEditText;

    @BindView(R.id.block_list_search_button)
    public ImageView searchBtn;

    public BlockListAdapter adapter;
    /**
     * users is the list instance the adapter holds and is only cleared and refilled; tempUsers
     * keeps every blocked user loaded by showList.
     */
    public ArrayList<UserModel> users, tempUsers;

    public static BlockListFragment newInstance() {
        Bundle args = new Bundle();
        BlockListFragment fragment = new BlockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_block_list, container, false);
        ButterKnife.bind(this, view);
        presenter = new BlockListPresenter(this, savedInstanceState);
        // setupRecycler runs before the request so users exists; showList ignores lists that
        // arrive while users is null.
        setupRecycler();
        presenter.getBlockList();
        return view;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    private void setupRecycler() {
        blockListRecyclerView.setNestedScrollingEnabled(true);
        if (users == null) {
            users = new ArrayList<>();
            tempUsers = new ArrayList<>();
        }
        // Kept across view recreation; setAdapter below attaches it to each newly bound
        // RecyclerView.
        if (adapter == null) {
            adapter = new BlockListAdapter(users, getActivity(), blockListCallback);
        }
        blockListRecyclerView.setAdapter(adapter);

        if (blockListRecyclerView.getLayoutManager() == null) {
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            blockListRecyclerView.setLayoutManager(llm);
        }
    }

    public BlockListCallback blockListCallback = new BlockListCallback() {
        @Override
        public void unBlock(int position, int id) {
            presenter.unblockUser(position, id);
        }
    };

    @Override
    public void showList(ArrayList<UserModel> users) {
        if (this.users != null) {
            this.users.clear();
            this.users.addAll(users);
            tempUsers.clear();
            tempUsers.addAll(users);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeBlocked(int position) {
        // The position refers to the shown (possibly filtered) list
        UserModel removed = this.users.remove(position);
        // users and tempUsers hold the same object references, so removing by object finds the row
        // in the full list as well.
        this.tempUsers.remove(removed);
        this.adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.mainBack)
    public void backClicked() {
        getActivity().onBackPressed();
    }

    @OnTextChanged(R.id.block_list_search_bar)
    public void onSearchTextChanged(CharSequence text, int start, int before, int count) {
        // Rebuilds users from tempUsers on each change. Example: with full names "Sam Lee" and
        // "Ann Sams", the query "SAM" lower-cases to "sam" and matches both, while "lee" keeps
        // only the first.
        String query = text.toString().toLowerCase();

        if (query.length() == 0) {
            users.clear();
            users.addAll(tempUsers);
            this.adapter.notifyDataSetChanged();
        } else {
            users.clear();

            for (int i = 0; i < tempUsers.size(); i++) {
                // Pattern.quote makes characters such as . or * match literally.
                Pattern pattern = Pattern.compile(Pattern.quote(query));

                Matcher matcher = pattern.matcher(tempUsers.get(i).fullname.toLowerCase());

                if (matcher.find()) {
                    users.add(tempUsers.get(i));
                }
            }

            this.adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.block_list_search_button)
    public void searchClicked() {
        // Acts only while the bar is INVISIBLE, the state setSearchGone leaves it in.
        if (searchEditText.getVisibility() == View.INVISIBLE) {
            searchEditText.setVisibility(View.VISIBLE);
            searchBtn.setVisibility(View.GONE);
            searchEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Also drops any filter, so the full list shows again.
     */
    public void setSearchGone() {
        searchEditText.setVisibility(View.INVISIBLE);
        searchBtn.setVisibility(View.VISIBLE);
        users.clear();
        users.addAll(tempUsers);
        this.adapter.notifyDataSetChanged();
    }

    public boolean isSearchVisible() {
        return searchEditText.getVisibility() == View.VISIBLE;
    }
}
