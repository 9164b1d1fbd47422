package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Answers to the join-request dialogs (JoinRequestsHelper, ManyJoinRequestsHelper and their
 * adapters); implemented by BaseFragment.
 */
public interface JoinRequestsFragmentCallback {
    void acceptJoinRequest(int joinRequestId, int itemPosition);

    void rejectJoinRequest(int joinRequestId, int itemPosition);

    void dismissDialog();

    void callUser(String phoneNumber);
}
