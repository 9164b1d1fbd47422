/*
 * Drives the friends screen: it checks contacts permissions, loads the friends list through an
 * interactor, and sends per-friend actions (trust, untrust, favorite, unfavorite, block, report,
 * request trust, rename) to their interactors. Each action builds an authorization model carrying
 * the stored token, shows progress, and passes a matching callback field. Each callback hides
 * progress and updates the view by the returned id. Loaded lists are also written to Paper
 * storage. The presenter listens on the default EventBus between resume and destroy, so a
 * contacts-updated event reloads the list.
 */
package com.torrotix.ditto.presentation.presenters;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.BlockUserCallback;
import com.torrotix.ditto.domain.callbacks.FavUserCallback;
import com.torrotix.ditto.domain.callbacks.GetFriendsListCallback;
import com.torrotix.ditto.domain.callbacks.RenameFriendCallback;
import com.torrotix.ditto.domain.callbacks.ReportUserCallback;
import com.torrotix.ditto.domain.callbacks.RequestTrustUserCallback;
import com.torrotix.ditto.domain.callbacks.TrustUserCallback;
import com.torrotix.ditto.domain.callbacks.UnFavoriteUserCallback;
import com.torrotix.ditto.domain.callbacks.UnTrustUserCallback;
import com.torrotix.ditto.domain.interactors.BlockUserInteractor;
import com.torrotix.ditto.domain.interactors.FavUserInteroactor;
import com.torrotix.ditto.domain.interactors.GetFriendsInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsListInteractor;
import com.torrotix.ditto.domain.interactors.RenameFriendInteractor;
import com.torrotix.ditto.domain.interactors.ReportUserInteractor;
import com.torrotix.ditto.domain.interactors.RequestTrustUserInteractor;
import com.torrotix.ditto.domain.interactors.TrustUserInteractor;
import com.torrotix.ditto.domain.interactors.UnFavoriteUserInteractor;
import com.torrotix.ditto.domain.interactors.UnTrustUserInteractor;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IAllFriendsPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IAllFriendsFragment;
import com.torrotix.ditto.presentation.utils.eventBus.ContactsUpdatedEvent;

import e.a.a.a.a;

import io.paperdb.Paper;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the  All friends fragment, implement the logic for which
 * contacts we should have.
 */
public class AllFriendsPresenter extends BasePresenter<IAllFriendsFragment> implements IAllFriendsPresenter {

    /**
     * Request code for the contacts permission request, matched again in requestPermissionsResult
     * to route the result back to a friends load.
     */
    public static final int MY_PERMISSIONS_REQUEST_CONTACTS = 102;
    /**
     * Set by getFriendsDataCall and read by getFriendsListCallback to decide whether the view
     * shows the list and errors; reset to false once a foreground load ends.
     */
    public boolean isWithLoading;

    @Inject
    public FavUserInteroactor favUserInteroactor;

    @Inject
    public GetFriendsInteractor getFriendsInteractor;

    @Inject
    public TrustUserInteractor trustUserInteractorInner;

    @Inject
    public BlockUserInteractor blockUserInteractorInner;

    @Inject
    public GetFriendsListInteractor getFriendsListInteractor;

    @Inject
    public RequestTrustUserInteractor requestTrustUserInteractor;

    @Inject
    public ReportUserInteractor reportUserInteractorInner;

    @Inject
    public RenameFriendInteractor renameFriendInteractor;

    @Inject
    public UnTrustUserInteractor unTrustUserInteractor;

    @Inject
    public UnFavoriteUserInteractor unFavoriteUserInteractor;


    public AllFriendsPresenter(IAllFriendsFragment view, Bundle bundle) {
        super(view, bundle);
        // The @Inject interactor fields are filled only by this inject call, so they are null
        // until the constructor has run.
        getApplicationComponent().inject(this);
    }

    public String currentPhones = "";
    public ArrayList<String> contacts = null;
    public ArrayList<String> names = null;
    public View view;
    /**
     * Row index that requestTrustUserCallback.onError passes to setClosed; callers set it before
     * requesting trust, because the error path has no id to use.
     */
    public int position;
    public int newCount;

    /**
     * check the permission and load data.
     *
     * @param withProgress with progress bar in view.
     */
    @Override
    public void AdjustContacts(boolean withProgress) {
        // When permission is missing the load is not started here; it starts later from
        // requestPermissionsResult.
        if (checkIfContacthavePermission())
            getFriendsDataCall(withProgress);
    }

    /**
     * Returns true only when both READ_CONTACTS and WRITE_CONTACTS are granted; otherwise it asks
     * for both and returns false.
     */
    private boolean checkIfContacthavePermission() {
        // Missing either permission is enough to re-request both. For example, if READ is granted
        // and WRITE is not, both are still requested under code 102.
        if ((ContextCompat.checkSelfPermission(getView().getActivity(),
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(getView().getActivity(),
                Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.shouldShowRequestPermissionRationale(getView().getActivity(),
                    Manifest.permission.READ_CONTACTS);

            // request both contacts permissions, result arrives in requestPermissionsResult
            getView().requestPermission(new String[]
                    {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, MY_PERMISSIONS_REQUEST_CONTACTS);
            // The false result tells AdjustContacts to wait for the asynchronous permission result
            // instead of loading now.
            return false;
        } else {
            return true;

        }
    }

    /**
     * send get data to network
     *
     * @param withProgress with progress bar in view.
     */
    public void getFriendsDataCall(boolean withProgress) {
        // Stored in a field because the shared callback has no other way to know which kind of
        // load it is answering.
        isWithLoading = withProgress;
        if (withProgress) {
            getView().showProgress();
        }
        // The model returned from this fixed-string call is built the same way by every action
        // method below; only the token differs, and it is set on the next line.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        // Reads the token saved under "TOKEN" in shared preferences; an empty default is sent if
        // none is stored.
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        // The callback is a field, so every load, foreground or background, reports to the same
        // object and reads the same isWithLoading flag.
        getFriendsListInteractor.execute(GetFriendsListInteractor.Params.getParams(model, getFriendsListCallback));
    }

    /**
     * One instance is shared by all friends loads. It shows the list only for loads started with
     * progress, and it always caches the result.
     */
    public GetFriendsListCallback getFriendsListCallback = new GetFriendsListCallback() {
        @Override
        public void onError(Throwable e) {
            // The response can arrive after the view is detached; returning early avoids calling
            // methods on a null view.
            if (getView() == null) {
                return;
            }
            // Errors from background loads (withProgress false) are not shown; no progress bar was
            // shown for them, so none needs hiding.
            if (isWithLoading) {
                getView().showMessage(e.toString());
                getView().hideProgress();
                isWithLoading = false;
            }
        }

        @Override
        public void onSuccess(ArrayList<UserModel> friendsList) {


            if (getView() == null) {
                return;
            }

            // Progress is hidden whether or not this load showed it, so a spinner from another
            // request can also be cleared here.
            getView().hideProgress();
            // Worked case: getFriendsDataCall(true) sets the flag, so this branch pushes the list
            // to the view and clears the flag; getFriendsDataCall(false) skips the view update and
            // only caches the list below.
            if (isWithLoading) {
                getView().hideProgress();
                getView().updateFriends(friendsList);
                isWithLoading = false;
            }
            // Every successful load overwrites the Paper entry "all_friends" with the full list,
            // even when the view was not updated.
            Paper.book().write("all_friends", friendsList);


            // Logs the list size at error level under the tag "Friend list updated".
            Log.e("Friend list updated", " " + friendsList.size());
        }
    };

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);

    }

    /**
     * given friend friendID and friend ID from list get them trust or not.
     *
     * @param userId   userId id
     * @param friendID friendID id
     */
    @Override
    public void trustFriend(int userId, int friendID) {
        // Same request pattern as getFriendsDataCall; the result arrives in trustUserCallback,
        // which hides the progress shown here.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        trustUserInteractorInner.execute(TrustUserInteractor.Params.getParams(model, userId, friendID, trustUserCallback));
    }


    /**
     * given user provider id and friend id fav friend.
     *
     * @param userId   user id
     * @param friendID friend id
     */
    @Override
    public void favUser(int userId, int friendID) {
        // Progress shown here is hidden by favUserCallback on both success and error.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        favUserInteroactor.execute(FavUserInteroactor.Params.getParams(model, userId, friendID, favUserCallback));
    }


    /**
     * On success it marks the returned id as favorite in the view; on error it shows the
     * throwable's message.
     */
    public FavUserCallback favUserCallback = new FavUserCallback() {
        @Override
        public void onError(Throwable e) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            showMessage(e.getMessage());
        }

        @Override
        public void onSuccess(int id) {

            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            // The message is shown before the view marks the returned id as favorite.
            showMessage(R.string.friend_is_favorite);
            getView().setFavoriteUser(id);


        }
    };


    /**
     * callback for trust
     */
    public TrustUserCallback trustUserCallback = new TrustUserCallback() {
        // Errors only hide progress; no message is shown for a failed trust.
        @Override
        public void onError(Throwable e) {

            if (getView() == null) {
                return;
            }
            getView().hideProgress();

        }

        @Override
        public void onSuccess(int id) {

            if (getView() == null) {
                return;
            }
            // Marks the id the server returned, not the friendID sent, as trusted.
            showMessage(R.string.user_trusted);
            getView().hideProgress();
            getView().setUserTrusted(id);


        }
    };


    /**
     * given user provider id and friend id and untrust try friend.
     *
     * @param userId   user provider id
     * @param friendID friend id
     */
    @Override
    public void unTrustUser(int userId, int friendID) {
        // Outcome goes to unTrustUserCallback, which updates the view by the returned id.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        unTrustUserInteractor.execute(UnTrustUserInteractor.Params.getParams(model, userId, friendID, unTrustUserCallback));
    }

    /**
     * callback for untrust
     */
    public UnTrustUserCallback unTrustUserCallback = new UnTrustUserCallback() {
        // Failure only hides progress, so the friend's trusted state in the view is left as it
        // was.
        @Override
        public void onError(Throwable e) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
        }

        @Override
        public void onSuccess(int id) {
            if (getView() == null) {
                return;
            }
            getView().setUnTrusted(id);
            getView().hideProgress();


        }
    };


    /**
     * given user provider id and friend id remove from fav
     *
     * @param userId   user provider id
     * @param friendID friend id
     */
    @Override
    public void unFavoriteUser(int userId, int friendID) {
        // Outcome goes to unFavoriteUserCallback; as with unTrustUser, no message is shown either
        // way.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        unFavoriteUserInteractor.execute(UnFavoriteUserInteractor.Params.getParams(model, userId, friendID, unFavoriteUserCallback));
    }

    /**
     * callback for unfavorite
     */
    public UnFavoriteUserCallback unFavoriteUserCallback = new UnFavoriteUserCallback() {
        // Errors only hide progress; the favorite mark in the view stays unchanged.
        @Override
        public void onError(Throwable e) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
        }

        @Override
        public void onSuccess(int id) {
            if (getView() == null) {
                return;
            }
            getView().setUnFavorite(id);
            getView().hideProgress();


        }
    };


    /**
     * block friend and remove it from the list
     *
     * @param userId   user id
     * @param friendID friend id
     */
    @Override
    public void blockFriend(int userId, int friendID) {

        // Outcome goes to blockUserCallback, which removes the friend row on success.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        blockUserInteractorInner.execute(BlockUserInteractor.Params.getParams(model, userId, friendID, blockUserCallback));
    }

    /**
     * block call back
     */
    public BlockUserCallback blockUserCallback = new BlockUserCallback() {
        // Failure hides progress and shows the error message; the friend stays in the list.
        @Override
        public void onError(Throwable e) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            showMessage(e.getMessage());

        }

        @Override
        public void onSuccess(int id) {
            if (getView() == null) {
                return;
            }

            getView().hideProgress();
            // Uses a Toast built on the view's activity rather than showMessage, then drops the
            // returned id from the list.
            Toast.makeText(getView().getActivity(), R.string.user_blocked, Toast.LENGTH_SHORT).show();
            getView().removeFriend(id);
        }
    };

    /**
     * report friend
     *
     * @param userId   user id
     * @param friendID friend id
     */
    @Override
    public void reportFriend(int userId, int friendID) {
        // Outcome goes to reportUserCallback, which marks the id as reported on success.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        reportUserInteractorInner.execute(ReportUserInteractor.Params.getParams(model, userId, friendID, reportUserCallback));


    }

    /**
     * report call back
     */
    public ReportUserCallback reportUserCallback = new ReportUserCallback() {
        // The message is shown before progress is hidden; in onSuccess the order is reversed.
        @Override
        public void onError(Throwable e) {
            if (getView() == null) {
                return;
            }
            showMessage(e.getMessage());
            getView().hideProgress();
        }

        @Override
        public void onSuccess(int id) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            getView().setReported(id);
            Toast.makeText(getView().getActivity(), R.string.user_reported, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * given userId and FriendId get trust.
     *
     * @param userId   userId id
     * @param friendID friendID id
     */
    @Override
    public void requestTrustFriend(int userId, int friendID) {

        // The server's answer can take one of four paths in requestTrustUserCallback: sent,
        // already requested, canceled, or error.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        requestTrustUserInteractor.execute(RequestTrustUserInteractor.Params.getParams(model, userId, friendID, requestTrustUserCallback));
    }

    /**
     * request trust call back
     */
    public RequestTrustUserCallback requestTrustUserCallback = new RequestTrustUserCallback() {
        // The error path has no id, so it closes the row at the position field; the message is
        // shown only when the throwable carries one.
        @Override
        public void onError(Throwable e) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            getView().setClosed(position);
            if (e.getMessage() != null)
                showMessage(e.getMessage());


        }

        @Override
        public void onSuccess(int id) {
            if (getView() == null) {
                return;
            }

            getView().hideProgress();
            showMessage(R.string.trust_sent);
            getView().setTrustRequested(id);
        }

        // An existing request closes the row by id with no message, unlike onError, which uses
        // position.
        @Override
        public void alreadyRequested(int id) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            getView().setClosed(id);
        }

        // A cancellation shows a message and clears the requested state for that id in the view.
        @Override
        public void canceled(int id) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
            showMessage(R.string.trust_canceled);
            getView().cancelTrustRequested(id);
        }
    };

    /**
     * rename selected friend
     *
     * @param userId   user id
     * @param newName  new name
     * @param friendID friend id
     */
    @Override
    public void renameFriend(int userId, String newName, int friendID) {
        // Outcome goes to renameFriendCallback, which passes the returned id and name to the view.
        AuthorizationRequestModel model = a.c0("EQCXGbB3s3MJt4Xl11w4ZAE");
        model.setToken(getSharedPreferences().getString("TOKEN", ""));
        getView().showProgress();
        renameFriendInteractor.execute(RenameFriendInteractor.Params.getParams(model, userId, newName, friendID, renameFriendCallback));

    }

    /**
     * rename call back
     */
    public RenameFriendCallback renameFriendCallback = new RenameFriendCallback() {
        // Failure only hides progress and shows no message, so the old name stays in the view.
        @Override
        public void onError(Throwable e) {
            if (getView() == null) {
                return;
            }
            getView().hideProgress();
        }

        @Override
        public void onSuccess(int id, String name) {
            if (getView() == null) {
                return;
            }

            getView().hideProgress();
            // Uses the name the server sent back, not the newName argument.
            getView().renameSuccess(id, name);
        }
    };

    @Override
    public void destroy() {
        // to unSubscribe in eventBus
        super.destroy();
        // The guard keeps destroy from unregistering a presenter that resume never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void resume() {
        super.resume();
        // EventBus throws if the same subscriber registers twice, and resume can run many times,
        // so the registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onEnd() {

    }

    /**
     * event bus for reloading friends when contacts are updated
     *
     * @param event contacts updated event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onMessageEvent(ContactsUpdatedEvent event) {
        // Runs on the main thread, as the annotation requires; only events that report updated
        // contacts reload the list, and the reload shows progress.
        if (event.isContactsUpdated()) {
            getFriendsDataCall(true);
        }
    }

    @Override
    public void requestPermissionsResult(int requestCode,
                                         String[] permissions, int[] grantResults) {
        // Routes permission results back to the action that asked for them: code 102 goes to a
        // friends load, and CALL_PHONE_REQUEST_CODE goes to a call.
        switch (requestCode) {
            // contacts permission requested before loading data
            case MY_PERMISSIONS_REQUEST_CONTACTS: {
                // if request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // if permission granted load local data
                    getFriendsDataCall(true);
                } else {
                    // Both branches start the same foreground load, so a denied or cancelled
                    // request still fetches friends.
                    getFriendsDataCall(true);
                }
                return;
            }

            // call permission requested before calling a user
            case CALL_PHONE_REQUEST_CODE: {
                // Only a grant places the call, to tempPhone; on denial or an empty result the
                // call is dropped.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callUser(tempPhone);
                }
                return;
            }
        }
    }
}
