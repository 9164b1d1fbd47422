/*
 * Shows one chat conversation with a friend. It reads the friend's id, name and image from the
 * fragment arguments, creates a ChatConversationPresenter in onCreateView, and on the first
 * onResume builds the message list and asks the presenter for page 1. The presenter answers
 * through the IChatConversationFragment callbacks: viewPageOfMessages prepends older pages,
 * viewReceivedMessages and messageSent append, updateMessage changes statuses, and blocked and
 * onCanceled toggle the send controls. The messages list is the one handed to the adapter, so each
 * change to it is followed by an adapter notify call. Paging state lives in pageNumber, isLoading
 * and firstLoad, which the scroll listener and viewPageOfMessages both update.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.presenters.ChatConversationPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IChatConversationPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.ConversationMessagesAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.ConversationMessagesCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IChatConversationFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.models.ConversationMessageModel;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.varunest.sparkbutton.SparkButton;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ConversationFragment extends BaseFragment implements IChatConversationFragment {


    /**
     * Static, so one value is shared by every instance of this fragment. onCreateView resets it to
     * true, and only blocked(false) clears it, which lets messageSent and onCanceled re-enable the
     * send controls.
     */
    public static boolean isBlocked = true;
    @BindView(R.id.conversation_user_name)
    public TextView userName;
    @BindView(R.id.conversation_user_pic)
    public CircleImageView userImage;
    @BindView(R.id.conversation_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.conversation_text)
    public EditText messagetext;
    @BindView(R.id.conversation_send_button)
    public SparkButton conversation_send_button;
    @BindView(R.id.loading_messages_progress)
    public ProgressBar loadingProgressBar;
    @BindView(R.id.conversation_recycler_view_swiper)
    public SwipyRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.avi_loader)
    public AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.send_layout)
    public RelativeLayout sendLayout;
    /**
     * Built once in setupRecyclerView around the messages list itself, so messages must be changed
     * in place and never reassigned.
     */
    public ConversationMessagesAdapter adapter;
    /**
     * Non-null after the first onResume, which keeps later resumes from running setupRecyclerView
     * again.
     */
    public Thread recieving;
    public int firstVisibleInListview;
    public RecyclerView.SmoothScroller smoothScrollerStart;
    public ArrayList<ConversationMessageModel> messages;
    /**
     * Status updates that arrive before messageSent has added their message; messageSent looks
     * each new message up here by timestamp and takes its status.
     */
    public ArrayList<ConversationMessageModel> pendingSeens;
    public LinearLayoutManager linearLayoutManager;
    public InputMethodManager inputMethodManager;
    public RecyclerView.OnScrollListener recyclerViewScrollListiner;
    /**
     * Flips on each keyboard layout change seen by the global layout listener, choosing which
     * scroll target the next change uses.
     */
    public boolean isOpened = false;
    /**
     * True while a page request is outstanding; the scroll listener sends no new request until
     * viewPageOfMessages or onCanceled clears it.
     */
    public boolean isLoading = false;
    /**
     * When true, the next scroll event only clears the flag and hides the progress bar, so the
     * scroll caused by a page load cannot trigger another request.
     */
    public boolean firstLoad = true;
    public ConversationMessagesCallback conversationMessagesCallback = new
            ConversationMessagesCallback() {
            };
    /**
     * Number of the next page to request; page 1 is requested in setupRecyclerView.
     */
    public int pageNumber = 1;
    public IChatConversationPresenter presenter;
    public ArrayList<String> friendsTokens;
    public int friendId;
    public String friendName;
    public String friendImage;

    /**
     * Glide decodes the image as a Bitmap and sets it on the header picture when ready. A click on
     * the picture opens ProfileActivity with the friend id under "userId"; blocked(true) turns
     * that click off.
     */
    private void loadImage(String image) {

        Glide.with(getActivity())
                .asBitmap()
                .load(image)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void
                    onResourceReady(Bitmap resource, Transition<? super
                            Bitmap>
                                            transition) {
                        userImage.setImageBitmap(resource);
                    }
                });

        userImage.setOnClickListener(
                view -> {
                    Intent intent = new Intent(getActivity(), ProfileActivity.class);
                    intent.putExtra("userId", friendId);
                    getActivity().startActivity(intent);
                }
        );
    }

    /**
     * The argument keys here must match the keys onCreateView reads back.
     */
    public static ConversationFragment newInstance(int id, String name, String image,
                                                   ArrayList<String> token) {
        ConversationFragment myFragment = new ConversationFragment();

        Bundle args = new Bundle();
        args.putInt("friend_id", id);
        args.putString("friend_name", name);
        args.putString("friend_image", image);
        args.putStringArrayList("FACEBOOK_TOKEN", token);
        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * setup all related with recycler view
     */
    private void setupRecyclerView() {

        // Only builds what is still missing, so calling it again reuses the existing list, layout
        // manager, adapter and listener.
        if (messages == null) {
            messages = new ArrayList<>();
        }

        if (recyclerView.getLayoutManager() == null) {
            linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL,
                    false);

            recyclerView.setLayoutManager(linearLayoutManager);
        }

        if (adapter == null) {

            // The adapter receives the same list instance this fragment mutates, plus the layout
            // manager.
            adapter = new ConversationMessagesAdapter(messages, getActivity()
                    , conversationMessagesCallback,
                    linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }

        // The listener is created only once, so the first page request and the listener
        // registration below also happen only once.
        if (recyclerViewScrollListiner == null) {

            /*
             * listener for recycler view to load the next page of older messages
             * when the list is scrolled to the top
             */
            recyclerViewScrollListiner = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView,
                                       int dx, int dy) {
                    linearLayoutManager.findFirstVisibleItemPosition();
                    if (getActivity() != null) {
                        // The first scroll after a load is treated as caused by that load: it only
                        // resets the flag and hides the progress bar.
                        if (firstLoad) {
                            firstLoad = false;
                            loadingProgressBar.setVisibility(View.GONE);
                        } else {

                            //scrolling up
                            int firstVisibleItem = linearLayoutManager
                                    .findFirstVisibleItemPosition();
                            // Trace: setup requests page 1 with pageNumber 1; the next non-first
                            // scroll only raises pageNumber to 2; a later scroll to the very top
                            // requests page 2 and raises pageNumber to 3.
                            if (pageNumber != 1) {
                                if (!isLoading) {
                                    if (linearLayoutManager.findViewByPosition
                                            (firstVisibleItem) != null) {

                                        // A request needs the first item to be position 0 with its
                                        // top edge exactly at the list top, meaning the list is
                                        // fully scrolled up.
                                        if (linearLayoutManager
                                                .findViewByPosition(firstVisibleItem).getTop() ==
                                                0) {
                                            if (firstVisibleItem == 0) {
                                                // With fewer than one page of messages loaded there
                                                // are no older pages, so no request is made.
                                                if (messages.size() >= Constants
                                                        .PAGE_MESSAGES_COUNT) {
                                                    // Set before the request so the scroll caused by
                                                    // inserting the new page is ignored.
                                                    firstLoad = true;
                                                    presenter
                                                            .getChatMessages(pageNumber, friendId);
                                                    pageNumber++;
                                                    isLoading = true;

                                                }
                                            }

                                        }
                                    }
                                }
                            } else {
                                pageNumber = pageNumber + 1;
                            }
                        }
                    }
                }
            };

            // The pool keeps no spare views for view types 0 and 1, so scrapped holders of those
            // types are dropped instead of reused.
            recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
            recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);


            // Snaps each smooth-scroll target to the top of the list.
            smoothScrollerStart = new LinearSmoothScroller(getContext()) {

                @Override
                public int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };

            // The first page request; isLoading is set so the listener waits for its answer.
            presenter.getChatMessages(pageNumber, friendId);
            recyclerView.addOnScrollListener(recyclerViewScrollListiner);
            isLoading = true;
        }

    }

    @OnClick(R.id.conversation_back_button)
    public void backClicked() {
        // The keyboard is hidden from the focused view's window before leaving, so it does not
        // stay open over the previous screen.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        getActivity().onBackPressed();
    }

    @Override
    public void blocked(boolean isBlocked) {
        // Writes the static flag, so the state applies to every instance of this fragment.
        ConversationFragment.isBlocked = isBlocked;
        loadingProgressBar.setVisibility(View.GONE);
        // When blocked, the whole send area is hidden and the friend's picture no longer opens the
        // profile.
        if (isBlocked) {
            sendLayout.setVisibility(View.GONE);
            userImage.setClickable(false);
        } else {
            sendLayout.setVisibility(View.VISIBLE);
            userImage.setClickable(true);
        }
    }

    @Override
    public void viewPageOfMessages(ArrayList<ConversationMessageModel> morePageData) {
        if (getActivity() != null) {
            // An empty page ends paging: for pages after the first, onCanceled clears isLoading
            // and hides the progress bar. For page 1 nothing changes.
            if (morePageData.size() == 0) {
                if (pageNumber > 1) {
                    onCanceled();
                }
                return;
            }

            for (ConversationMessageModel model : morePageData) {

                // Messages from the friend get the friend's name and image and type 1; any other
                // message is shown as the current user's, with type 0.
                if (model.getUid() == friendId) {
                    model.setName(friendName);
                    model.setImage(friendImage);
                    model.setType(1);


                } else {

                    model.setName(getString(R.string.me));
                    // The current user's uploaded image is joined to BASE_URL; without one,
                    // fb_image is used as is.
                    if (presenter.getCurrentUser().image != null) {
                        model.setImage(AppClass.BASE_URL + presenter.getCurrentUser().image);

                    } else {
                        model.setImage(presenter.getCurrentUser().fb_image);
                    }
                    model.setType(0);
                }
            }

            // Captured before the insert, since prepending shifts every index by the page size.
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            int oldSize = messages.size();
            messages.addAll(0, morePageData);
            // On the first page the list jumps to the end so the newest messages show; later pages
            // keep the reader near where they were.
            if (oldSize == 0) {
                adapter.notifyDataSetChanged();
                smoothScrollerStart.setTargetPosition(messages.size());
                linearLayoutManager.startSmoothScroll(smoothScrollerStart);

            } else {
                adapter.notifyDataSetChanged();
                // Example: last visible index 4 and 20 older messages prepended gives position 23,
                // close to the item that was at index 4 before the insert.
                recyclerView.scrollToPosition(lastVisibleItemPosition + morePageData.size() - 1);
            }
            isLoading = false;
            loadingProgressBar.setVisibility(View.GONE);
        } else {
            Log.i("ConversationFragment", "not attached to activity");
        }

    }

    @Override
    public void viewReceivedMessages(ConversationMessageModel newMessage) {
        // Set before every insert made by this method.
        adapter.setChangable(true);

        // Only the friend's messages get name, image and type here; any other message is added as
        // it arrived.
        if (newMessage.getUid() == friendId) {
            newMessage.setName(friendName);
            newMessage.setImage(friendImage);
            newMessage.setType(1);
        }

        if (messages.size() > 0) {

            // A message equal to the current last one is skipped, so the same message delivered
            // twice in a row is shown once; equality is decided by the model's equals.
            if (!messages.get(messages.size() - 1).equals(newMessage)) {
                messages.add(newMessage);
                adapter.notifyItemInserted(messages.size() - 1);
                smoothScrollerStart.setTargetPosition(messages.size() - 1);
                linearLayoutManager.startSmoothScroll(smoothScrollerStart);
            }

        } else {
            messages.add(newMessage);
            adapter.notifyItemInserted(messages.size() - 1);
            smoothScrollerStart.setTargetPosition(messages.size() - 1);
            linearLayoutManager.startSmoothScroll(smoothScrollerStart);
        }


    }

    @Override
    public void messageSent(ConversationMessageModel model) {


        //put the seens that came before confirm delivery
        for (int i = 0; i < pendingSeens.size(); i++) {
            if (pendingSeens.get(i).getTimestamp().matches(model.getTimestamp())) {
                model.setStatus(pendingSeens.get(i).getStatus());
                pendingSeens.remove(i);
                break;
            }
        }


        // The first message of a new conversation is already listed by the page load: that one
        // entry is replaced rather than repeated.
        boolean replacesFirst = messages.size() == 1 && messages.get(0).getTimestamp().equals(model.getTimestamp());
        // Clearing and re-adding keeps the size at 1, which is why the adapter is told item 0
        // changed rather than inserted.
        if (replacesFirst) {
            messages.clear();
        }

        messages.add(model);
        if (replacesFirst) {
            adapter.notifyItemChanged(0);
        } else {
            adapter.notifyItemInserted(messages.size() - 1);
        }


        //to enable sending message if friend wasn't blocked
        if (!isBlocked) {
            messagetext.setText("");
            conversation_send_button.setClickable(true);
            messagetext.setEnabled(true);

            conversation_send_button.setVisibility(View.VISIBLE);
            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
            avLoadingIndicatorView.hide();
        }


        // With a single message there is nothing to scroll to.
        if (messages.size() > 1) {
            //scroll to the last message
            smoothScrollerStart.setTargetPosition(messages.size());
            linearLayoutManager.startSmoothScroll(smoothScrollerStart);
        }
    }

    @Override
    public void viewMessageDelivered(int status, String timeStamp, String image, String url,
                                     String content, boolean existedBefore) {
    }

    /**
     * Called when message delivered so we can change its status to be delivered,
     * otherwise the status is kept as pending
     *
     * @param model for the message delivered
     */
    @Override
    public void updateMessage(ConversationMessageModel model) {
        if (getActivity() != null) {
            // The first message whose timestamp matches gets the new status; later duplicates are
            // left unchanged.
            for (int i = 0; i < messages.size(); i++) {
                if (model.getTimestamp().matches(messages.get(i).getTimestamp())) {
                    messages.get(i).setStatus(model.getStatus());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
            // No message matched yet, so the status waits in pendingSeens for messageSent to apply
            // it.
            pendingSeens.add(model);
        } else {
            Log.i("ConversationFragment", "not attached to activity");
        }
    }

    @Override
    public void onCanceled() {
        if (getActivity() != null) {
            isLoading = false;
            loadingProgressBar.setVisibility(View.GONE);
            if (!isBlocked) {
                //enable sending message
                conversation_send_button.setClickable(true);
                messagetext.setEnabled(true);

                conversation_send_button.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                avLoadingIndicatorView.hide();
            }
        } else {
            Log.i("ConversationFragment", "not attached to activity");
        }
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        // Bind must come before any of the bound views are used below.
        View view = inflater.inflate(R.layout.fragment_chat_conversation, container, false);
        ButterKnife.bind(this, view);

        // keeps the list scrolled to the bottom when the keyboard opens or closes
        view.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                             ViewTreeObserver.OnGlobalLayoutListener() {

                                                                 @Override
                                                                 public void onGlobalLayout() {

                                                                     // The root view is taller than the fragment's view
                                                                     // when the keyboard takes space; a gap above 100
                                                                     // pixels is treated as a keyboard change.
                                                                     int heightDiff =
                                                                             view.getRootView()
                                                                                     .getHeight()
                                                                                     - view
                                                                                     .getHeight();
                                                                     if (heightDiff > 100) {
                                                                         if (messages.size() >
                                                                                 0) {
                                                                             // The first change scrolls to the last visible item;
                                                                             // the next one scrolls one item further, and
                                                                             // isOpened alternates between the two.
                                                                             if (!isOpened) {

                                                                                 smoothScrollerStart
                                                                                         .setTargetPosition(
                                                                                                 linearLayoutManager
                                                                                                         .findLastVisibleItemPosition());
                                                                                 linearLayoutManager
                                                                                         .startSmoothScroll
                                                                                                 (smoothScrollerStart);
                                                                                 isOpened = true;
                                                                             } else if
                                                                                     (isOpened) {
                                                                                 smoothScrollerStart
                                                                                         .setTargetPosition(
                                                                                                 linearLayoutManager
                                                                                                         .findLastVisibleItemPosition() +
                                                                                                         1);
                                                                                 linearLayoutManager
                                                                                         .startSmoothScroll
                                                                                                 (smoothScrollerStart);
                                                                                 isOpened = false;
                                                                             }

                                                                         } else {
                                                                             Log.i("Chat_conversation",
                                                                                     "no messages " +
                                                                                             "available");
                                                                         }
                                                                     }
                                                                 }
                                                             });

        // Send controls stay locked until the presenter reports blocked(false).
        isBlocked = true;

        inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        mSwipeRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);


        // Without arguments friendId stays 0 and the name and image stay null, and the presenter
        // is still created with them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            friendId = bundle.getInt("friend_id");
            friendImage = bundle.getString("friend_image");
            friendName = bundle.getString("friend_name");
            friendsTokens = bundle.getStringArrayList("FACEBOOK_TOKEN");
        } else {
            Log.e("chat_conversation", "noo friend is sent");
        }
        // Created only after friendId is read, since the presenter receives it; setupRecyclerView
        // in onResume depends on this presenter.
        presenter = new ChatConversationPresenter(this, savedInstanceState, friendId);

        //Init UserInfoView
        userName.setText(friendName);
        loadImage(friendImage);
        //Get friend info
        presenter.getUserProfile(friendId);

        // Created here so that messageSent and updateMessage have a list to use once the presenter
        // calls back.
        pendingSeens = new ArrayList<>();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the adapter run its detach handling when the fragment is destroyed.
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (recieving == null) {
            // Pull-to-refresh is turned off and the progress bar shown until the first page
            // arrives or paging is cancelled.
            mSwipeRefreshLayout.setEnabled(false);
            loadingProgressBar.setVisibility(View.VISIBLE);

            recieving = new Thread(new Runnable() {
                @Override
                public void run() {
                    setupRecyclerView();

                }
            });
            recieving.run();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(R.id.conversation_send_button)
    public void sendClicked() {
        conversation_send_button.playAnimation();
        // Offline: a message is shown and onCanceled puts the send button back.
        if (!UtiltiesMethods.isConnected(getActivity())) {
            showMessage(R.string.check_internet_Connection);
            onCanceled();
        } else {
            // Text made only of whitespace counts as empty, so nothing is sent.
            if (!messagetext.getText().toString().isEmpty() &&
                    !messagetext.getText().toString().replaceAll("\\s+", "").equals("")) {

                presenter.getUserProfile(friendId);

                // The button is hidden and made unclickable until messageSent or onCanceled
                // restores it, which keeps a second send from starting meanwhile.
                conversation_send_button.setVisibility(View.INVISIBLE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.show();
                ConversationMessageModel model = new ConversationMessageModel();
                model.setContent(messagetext.getText().toString());
                model.setLatlng(null);
                model.setImage(null);
                model.setStatus(0);
                conversation_send_button.setClickable(false);
                // Send requests go through the presenter, which reports back through messageSent
                // or onCanceled.
                presenter.checkAvailabilityAndSend(model, friendId, friendName, friendImage);

            } else {
                Log.i("chat_conversation", "Empty string");
            }
        }

    }

    @OnClick(R.id.conversation_text)
    public void text_opened() {

    }


}
