/*
 * Holds twenty-five interactor references as public, non-final fields marked @Inject, so an
 * injector can fill them on an instance made with the plain no-argument constructor. Nothing here
 * reads or calls the interactors. The object only carries them: its fields stay null until members
 * injection runs, and after that callers read the fields directly.
 */
package com.torrotix.ditto.presentation.presenters.base;

import com.torrotix.ditto.domain.interactors.AcceptJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.BlockUserInteractor;
import com.torrotix.ditto.domain.interactors.ConfirmTripStartedInteractor;
import com.torrotix.ditto.domain.interactors.DriverCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.GetEndedRideInteractor;
import com.torrotix.ditto.domain.interactors.GetEndedRiderForDriverInteractor;
import com.torrotix.ditto.domain.interactors.GetFoundRideInteractor;
import com.torrotix.ditto.domain.interactors.GetJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.GetRideByIdInteractor;
import com.torrotix.ditto.domain.interactors.GetRideByJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.GetTrustListInteractor;
import com.torrotix.ditto.domain.interactors.GetUserProfileInteractor;
import com.torrotix.ditto.domain.interactors.JoinUsingSearchInteractor;
import com.torrotix.ditto.domain.interactors.KeepSearchInteractor;
import com.torrotix.ditto.domain.interactors.RateCarInteractor;
import com.torrotix.ditto.domain.interactors.RateUserInteractor;
import com.torrotix.ditto.domain.interactors.ReferralInteractor;
import com.torrotix.ditto.domain.interactors.RejectJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.RemoveNotificationInteractor;
import com.torrotix.ditto.domain.interactors.ReportSuspendedTripInteractor;
import com.torrotix.ditto.domain.interactors.ReportUserInteractor;
import com.torrotix.ditto.domain.interactors.RiderCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.SetRiderReadyInteractor;
import com.torrotix.ditto.domain.interactors.StartTripInteractor;
import com.torrotix.ditto.domain.interactors.TrustUserInteractor;

import javax.inject.Inject;

public class BasePresenterInjector {
    /**
     * Every field is public and mutable so that static helper methods in another class can assign
     * it directly. Making a field final or private would stop those assignments from compiling.
     */
    @Inject
    public GetJoinRequestInteractor getJoinRequestInteractor;
    @Inject
    public AcceptJoinRequestInteractor acceptJoinRequestInteractor;
    @Inject
    public RejectJoinRequestInteractor rejectJoinRequestInteractor;
    @Inject
    public GetRideByJoinRequestInteractor getRideByJoinRequestInteractor;
    @Inject
    public GetRideByIdInteractor getRideByIdInteractor;
    @Inject
    public StartTripInteractor startTripInteractor;
    @Inject
    public SetRiderReadyInteractor setRiderReadyInteractor;
    @Inject
    public ConfirmTripStartedInteractor confirmTripStartedInteractor;
    @Inject
    public GetEndedRideInteractor getEndedRideInteractor;
    @Inject
    public GetEndedRiderForDriverInteractor getEndedRiderForDriverInteractor;
    @Inject
    public GetUserProfileInteractor getUserProfileInteractor;
    @Inject
    public TrustUserInteractor trustUserInteractor;
    @Inject
    public RiderCancelTripInteractor riderCancelTripInteractor;
    @Inject
    public RateUserInteractor rateUserInteractor;
    @Inject
    public RateCarInteractor rateCarInteractor;
    @Inject
    public GetTrustListInteractor getTrustListInteractor;
    @Inject
    public JoinUsingSearchInteractor joinUsingSearchInteractor;
    @Inject
    public ReportSuspendedTripInteractor reportSuspendedTripInteractor;
    @Inject
    public KeepSearchInteractor keepSearchInteractor;
    @Inject
    public BlockUserInteractor blockUserInteractor;
    @Inject
    public ReportUserInteractor reportUserInteractor;
    @Inject
    public GetFoundRideInteractor getFoundRideInteractor;
    @Inject
    public RemoveNotificationInteractor removeNotificationInteractor;
    @Inject
    public DriverCancelTripInteractor driverCancelTripInteractor;
    @Inject
    public ReferralInteractor referralInteractor;

    /**
     * Sets nothing, so reading any field before injection gives null. The required order is
     * construct first, then inject, then use.
     */
    public BasePresenterInjector() {
    }
}
