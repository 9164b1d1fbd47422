/*
 * Fills every @Inject field of a BasePresenterInjector from a matching javax.inject Provider,
 * implementing Dagger's MembersInjector interface. The twenty-five providers are handed in once,
 * through create or the constructor, and kept in final fields. Each injectMembers call then asks
 * every provider for a value and writes it into the target through a static helper for that field.
 * The helpers are public and static, so code that already holds an interactor can set one field
 * without building the whole injector. Nothing here checks for null or caches results: what each
 * field receives, and whether repeated injections share an instance, depends on the providers
 * passed in.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of BasePresenterInjector objects. It holds only final
 * provider references and keeps no state per target, so reuse across targets depends only on
 * whether the providers tolerate repeated get calls.
 */
public final class BasePresenterInjector_MembersInjector implements MembersInjector<BasePresenterInjector> {
    /**
     * Each provider field is set once in the constructor, one per injected field of the target,
     * and its type argument matches that field's type. The fields are public, so other code can
     * read the providers but cannot replace them.
     */
    public final Provider<GetJoinRequestInteractor> getJoinRequestInteractorProvider;
    public final Provider<AcceptJoinRequestInteractor> acceptJoinRequestInteractorProvider;
    public final Provider<RejectJoinRequestInteractor> rejectJoinRequestInteractorProvider;
    public final Provider<GetRideByJoinRequestInteractor> getRideByJoinRequestInteractorProvider;
    public final Provider<GetRideByIdInteractor> getRideByIdInteractorProvider;
    public final Provider<StartTripInteractor> startTripInteractorProvider;
    public final Provider<SetRiderReadyInteractor> setRiderReadyInteractorProvider;
    public final Provider<ConfirmTripStartedInteractor> confirmTripStartedInteractorProvider;
    public final Provider<GetEndedRideInteractor> getEndedRideInteractorProvider;
    public final Provider<GetEndedRiderForDriverInteractor> getEndedRiderForDriverInteractorProvider;
    public final Provider<GetUserProfileInteractor> getUserProfileInteractorProvider;
    public final Provider<TrustUserInteractor> trustUserInteractorProvider;
    public final Provider<RiderCancelTripInteractor> riderCancelTripInteractorProvider;
    public final Provider<RateUserInteractor> rateUserInteractorProvider;
    public final Provider<RateCarInteractor> rateCarInteractorProvider;
    public final Provider<GetTrustListInteractor> getTrustListInteractorProvider;
    public final Provider<JoinUsingSearchInteractor> joinUsingSearchInteractorProvider;
    public final Provider<ReportSuspendedTripInteractor> reportSuspendedTripInteractorProvider;
    public final Provider<KeepSearchInteractor> keepSearchInteractorProvider;
    public final Provider<BlockUserInteractor> blockUserInteractorProvider;
    public final Provider<ReportUserInteractor> reportUserInteractorProvider;
    public final Provider<GetFoundRideInteractor> getFoundRideInteractorProvider;
    public final Provider<RemoveNotificationInteractor> removeNotificationInteractorProvider;
    public final Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider;
    /**
     * Last of the twenty-five provider fields. This order mirrors the target's declaration order
     * and the order injectMembers uses, which keeps the parallel lists easy to compare when
     * editing.
     */
    public final Provider<ReferralInteractor> referralInteractorProvider;

    /**
     * Parameters arrive in the target's field order. Every parameter has a different Provider type
     * argument, so passing two of them in swapped positions fails to compile rather than
     * misassigning. A null provider is stored as is and only fails, with a NullPointerException,
     * when injectMembers calls get on it.
     */
    public BasePresenterInjector_MembersInjector(Provider<GetJoinRequestInteractor> getJoinRequestInteractorProvider, Provider<AcceptJoinRequestInteractor> acceptJoinRequestInteractorProvider, Provider<RejectJoinRequestInteractor> rejectJoinRequestInteractorProvider, Provider<GetRideByJoinRequestInteractor> getRideByJoinRequestInteractorProvider, Provider<GetRideByIdInteractor> getRideByIdInteractorProvider, Provider<StartTripInteractor> startTripInteractorProvider, Provider<SetRiderReadyInteractor> setRiderReadyInteractorProvider, Provider<ConfirmTripStartedInteractor> confirmTripStartedInteractorProvider, Provider<GetEndedRideInteractor> getEndedRideInteractorProvider, Provider<GetEndedRiderForDriverInteractor> getEndedRiderForDriverInteractorProvider, Provider<GetUserProfileInteractor> getUserProfileInteractorProvider, Provider<TrustUserInteractor> trustUserInteractorProvider, Provider<RiderCancelTripInteractor> riderCancelTripInteractorProvider, Provider<RateUserInteractor> rateUserInteractorProvider, Provider<RateCarInteractor> rateCarInteractorProvider, Provider<GetTrustListInteractor> getTrustListInteractorProvider, Provider<JoinUsingSearchInteractor> joinUsingSearchInteractorProvider, Provider<ReportSuspendedTripInteractor> reportSuspendedTripInteractorProvider, Provider<KeepSearchInteractor> keepSearchInteractorProvider, Provider<BlockUserInteractor> blockUserInteractorProvider, Provider<ReportUserInteractor> reportUserInteractorProvider, Provider<GetFoundRideInteractor> getFoundRideInteractorProvider, Provider<RemoveNotificationInteractor> removeNotificationInteractorProvider, Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider, Provider<ReferralInteractor> referralInteractorProvider) {
        // Stores references only; no provider is called here, so building the injector never
        // creates an interactor.
        this.getJoinRequestInteractorProvider = getJoinRequestInteractorProvider;
        this.acceptJoinRequestInteractorProvider = acceptJoinRequestInteractorProvider;
        this.rejectJoinRequestInteractorProvider = rejectJoinRequestInteractorProvider;
        this.getRideByJoinRequestInteractorProvider = getRideByJoinRequestInteractorProvider;
        this.getRideByIdInteractorProvider = getRideByIdInteractorProvider;
        this.startTripInteractorProvider = startTripInteractorProvider;
        this.setRiderReadyInteractorProvider = setRiderReadyInteractorProvider;
        this.confirmTripStartedInteractorProvider = confirmTripStartedInteractorProvider;
        this.getEndedRideInteractorProvider = getEndedRideInteractorProvider;
        this.getEndedRiderForDriverInteractorProvider = getEndedRiderForDriverInteractorProvider;
        this.getUserProfileInteractorProvider = getUserProfileInteractorProvider;
        this.trustUserInteractorProvider = trustUserInteractorProvider;
        this.riderCancelTripInteractorProvider = riderCancelTripInteractorProvider;
        this.rateUserInteractorProvider = rateUserInteractorProvider;
        this.rateCarInteractorProvider = rateCarInteractorProvider;
        this.getTrustListInteractorProvider = getTrustListInteractorProvider;
        this.joinUsingSearchInteractorProvider = joinUsingSearchInteractorProvider;
        this.reportSuspendedTripInteractorProvider = reportSuspendedTripInteractorProvider;
        this.keepSearchInteractorProvider = keepSearchInteractorProvider;
        this.blockUserInteractorProvider = blockUserInteractorProvider;
        this.reportUserInteractorProvider = reportUserInteractorProvider;
        this.getFoundRideInteractorProvider = getFoundRideInteractorProvider;
        this.removeNotificationInteractorProvider = removeNotificationInteractorProvider;
        this.driverCancelTripInteractorProvider = driverCancelTripInteractorProvider;
        // After this assignment the injector is complete; nothing else is ever written to it,
        // which is what lets one injector serve many targets.
        this.referralInteractorProvider = referralInteractorProvider;
    }

    /**
     * Static factory that returns the new injector typed as the MembersInjector interface, so
     * callers depend only on injectMembers. It forwards its twenty-five arguments to the
     * constructor unchanged and in the same order.
     */
    public static MembersInjector<BasePresenterInjector> create(Provider<GetJoinRequestInteractor> getJoinRequestInteractorProvider, Provider<AcceptJoinRequestInteractor> acceptJoinRequestInteractorProvider, Provider<RejectJoinRequestInteractor> rejectJoinRequestInteractorProvider, Provider<GetRideByJoinRequestInteractor> getRideByJoinRequestInteractorProvider, Provider<GetRideByIdInteractor> getRideByIdInteractorProvider, Provider<StartTripInteractor> startTripInteractorProvider, Provider<SetRiderReadyInteractor> setRiderReadyInteractorProvider, Provider<ConfirmTripStartedInteractor> confirmTripStartedInteractorProvider, Provider<GetEndedRideInteractor> getEndedRideInteractorProvider, Provider<GetEndedRiderForDriverInteractor> getEndedRiderForDriverInteractorProvider, Provider<GetUserProfileInteractor> getUserProfileInteractorProvider, Provider<TrustUserInteractor> trustUserInteractorProvider, Provider<RiderCancelTripInteractor> riderCancelTripInteractorProvider, Provider<RateUserInteractor> rateUserInteractorProvider, Provider<RateCarInteractor> rateCarInteractorProvider, Provider<GetTrustListInteractor> getTrustListInteractorProvider, Provider<JoinUsingSearchInteractor> joinUsingSearchInteractorProvider, Provider<ReportSuspendedTripInteractor> reportSuspendedTripInteractorProvider, Provider<KeepSearchInteractor> keepSearchInteractorProvider, Provider<BlockUserInteractor> blockUserInteractorProvider, Provider<ReportUserInteractor> reportUserInteractorProvider, Provider<GetFoundRideInteractor> getFoundRideInteractorProvider, Provider<RemoveNotificationInteractor> removeNotificationInteractorProvider, Provider<DriverCancelTripInteractor> driverCancelTripInteractorProvider, Provider<ReferralInteractor> referralInteractorProvider) {
        return new BasePresenterInjector_MembersInjector(getJoinRequestInteractorProvider, acceptJoinRequestInteractorProvider, rejectJoinRequestInteractorProvider, getRideByJoinRequestInteractorProvider, getRideByIdInteractorProvider, startTripInteractorProvider, setRiderReadyInteractorProvider, confirmTripStartedInteractorProvider, getEndedRideInteractorProvider, getEndedRiderForDriverInteractorProvider, getUserProfileInteractorProvider, trustUserInteractorProvider, riderCancelTripInteractorProvider, rateUserInteractorProvider, rateCarInteractorProvider, getTrustListInteractorProvider, joinUsingSearchInteractorProvider, reportSuspendedTripInteractorProvider, keepSearchInteractorProvider, blockUserInteractorProvider, reportUserInteractorProvider, getFoundRideInteractorProvider, removeNotificationInteractorProvider, driverCancelTripInteractorProvider, referralInteractorProvider);
    }

    /**
     * Fills the target in declaration order: for each field it calls get on the matching provider
     * and passes the result to that field's static helper. Each call makes exactly twenty-five get
     * calls, so injecting two objects asks every provider twice. A scoped provider may give both
     * objects the same interactor, while an unscoped one gives separate ones. If any get throws,
     * the fields before it keep their new values and the later ones keep whatever they held,
     * leaving the target partly injected.
     */
    @Override
    public void injectMembers(BasePresenterInjector instance) {
        // The instance is not checked for null. Java evaluates the argument first, so with a null
        // target getJoinRequestInteractorProvider.get() has already run before the helper's
        // assignment throws a NullPointerException.
        injectGetJoinRequestInteractor(instance, getJoinRequestInteractorProvider.get());
        injectAcceptJoinRequestInteractor(instance, acceptJoinRequestInteractorProvider.get());
        injectRejectJoinRequestInteractor(instance, rejectJoinRequestInteractorProvider.get());
        injectGetRideByJoinRequestInteractor(instance, getRideByJoinRequestInteractorProvider.get());
        injectGetRideByIdInteractor(instance, getRideByIdInteractorProvider.get());
        injectStartTripInteractor(instance, startTripInteractorProvider.get());
        injectSetRiderReadyInteractor(instance, setRiderReadyInteractorProvider.get());
        injectConfirmTripStartedInteractor(instance, confirmTripStartedInteractorProvider.get());
        injectGetEndedRideInteractor(instance, getEndedRideInteractorProvider.get());
        injectGetEndedRiderForDriverInteractor(instance, getEndedRiderForDriverInteractorProvider.get());
        injectGetUserProfileInteractor(instance, getUserProfileInteractorProvider.get());
        injectTrustUserInteractor(instance, trustUserInteractorProvider.get());
        injectRiderCancelTripInteractor(instance, riderCancelTripInteractorProvider.get());
        injectRateUserInteractor(instance, rateUserInteractorProvider.get());
        injectRateCarInteractor(instance, rateCarInteractorProvider.get());
        injectGetTrustListInteractor(instance, getTrustListInteractorProvider.get());
        injectJoinUsingSearchInteractor(instance, joinUsingSearchInteractorProvider.get());
        injectReportSuspendedTripInteractor(instance, reportSuspendedTripInteractorProvider.get());
        injectKeepSearchInteractor(instance, keepSearchInteractorProvider.get());
        // This is the twentieth of twenty-five steps. If this get throws, the first nineteen
        // fields are already freshly set and the last six, from blockUserInteractor on, are left
        // unchanged.
        injectBlockUserInteractor(instance, blockUserInteractorProvider.get());
        injectReportUserInteractor(instance, reportUserInteractorProvider.get());
        injectGetFoundRideInteractor(instance, getFoundRideInteractorProvider.get());
        injectRemoveNotificationInteractor(instance, removeNotificationInteractorProvider.get());
        injectDriverCancelTripInteractor(instance, driverCancelTripInteractorProvider.get());
        // Last step. Once it returns, every field has been written once with whatever its provider
        // gave, null included, since neither this method nor the helpers reject null.
        injectReferralInteractor(instance, referralInteractorProvider.get());
    }

    /**
     * Each static helper is a single assignment with no checks: it overwrites any earlier value
     * and accepts null. It can also be called alone, for example in a test that wants one field
     * set without creating providers for the other twenty-four.
     */
    public static void injectGetJoinRequestInteractor(BasePresenterInjector instance, GetJoinRequestInteractor getJoinRequestInteractor) {
        instance.getJoinRequestInteractor = getJoinRequestInteractor;
    }

    public static void injectAcceptJoinRequestInteractor(BasePresenterInjector instance, AcceptJoinRequestInteractor acceptJoinRequestInteractor) {
        instance.acceptJoinRequestInteractor = acceptJoinRequestInteractor;
    }

    public static void injectRejectJoinRequestInteractor(BasePresenterInjector instance, RejectJoinRequestInteractor rejectJoinRequestInteractor) {
        instance.rejectJoinRequestInteractor = rejectJoinRequestInteractor;
    }

    public static void injectGetRideByJoinRequestInteractor(BasePresenterInjector instance, GetRideByJoinRequestInteractor getRideByJoinRequestInteractor) {
        instance.getRideByJoinRequestInteractor = getRideByJoinRequestInteractor;
    }

    public static void injectGetRideByIdInteractor(BasePresenterInjector instance, GetRideByIdInteractor getRideByIdInteractor) {
        instance.getRideByIdInteractor = getRideByIdInteractor;
    }

    /**
     * Like every helper here, the name is inject plus the target field's name with its first
     * letter capitalised, and the parameter type equals the field type. Changing a field's type in
     * BasePresenterInjector therefore means matching it in this helper, the provider field, and
     * the constructor and create parameters, or compilation fails.
     */
    public static void injectStartTripInteractor(BasePresenterInjector instance, StartTripInteractor startTripInteractor) {
        instance.startTripInteractor = startTripInteractor;
    }

    public static void injectSetRiderReadyInteractor(BasePresenterInjector instance, SetRiderReadyInteractor setRiderReadyInteractor) {
        instance.setRiderReadyInteractor = setRiderReadyInteractor;
    }

    public static void injectConfirmTripStartedInteractor(BasePresenterInjector instance, ConfirmTripStartedInteractor confirmTripStartedInteractor) {
        instance.confirmTripStartedInteractor = confirmTripStartedInteractor;
    }

    public static void injectGetEndedRideInteractor(BasePresenterInjector instance, GetEndedRideInteractor getEndedRideInteractor) {
        instance.getEndedRideInteractor = getEndedRideInteractor;
    }

    public static void injectGetEndedRiderForDriverInteractor(BasePresenterInjector instance, GetEndedRiderForDriverInteractor getEndedRiderForDriverInteractor) {
        instance.getEndedRiderForDriverInteractor = getEndedRiderForDriverInteractor;
    }

    public static void injectGetUserProfileInteractor(BasePresenterInjector instance, GetUserProfileInteractor getUserProfileInteractor) {
        instance.getUserProfileInteractor = getUserProfileInteractor;
    }

    public static void injectTrustUserInteractor(BasePresenterInjector instance, TrustUserInteractor trustUserInteractor) {
        instance.trustUserInteractor = trustUserInteractor;
    }

    /**
     * Calling a helper such as this one after injectMembers replaces only
     * riderCancelTripInteractor; the other twenty-four fields keep the values injection gave them.
     */
    public static void injectRiderCancelTripInteractor(BasePresenterInjector instance, RiderCancelTripInteractor riderCancelTripInteractor) {
        instance.riderCancelTripInteractor = riderCancelTripInteractor;
    }

    public static void injectRateUserInteractor(BasePresenterInjector instance, RateUserInteractor rateUserInteractor) {
        instance.rateUserInteractor = rateUserInteractor;
    }

    public static void injectRateCarInteractor(BasePresenterInjector instance, RateCarInteractor rateCarInteractor) {
        instance.rateCarInteractor = rateCarInteractor;
    }

    public static void injectGetTrustListInteractor(BasePresenterInjector instance, GetTrustListInteractor getTrustListInteractor) {
        instance.getTrustListInteractor = getTrustListInteractor;
    }

    public static void injectJoinUsingSearchInteractor(BasePresenterInjector instance, JoinUsingSearchInteractor joinUsingSearchInteractor) {
        instance.joinUsingSearchInteractor = joinUsingSearchInteractor;
    }

    public static void injectReportSuspendedTripInteractor(BasePresenterInjector instance, ReportSuspendedTripInteractor reportSuspendedTripInteractor) {
        instance.reportSuspendedTripInteractor = reportSuspendedTripInteractor;
    }

    public static void injectKeepSearchInteractor(BasePresenterInjector instance, KeepSearchInteractor keepSearchInteractor) {
        instance.keepSearchInteractor = keepSearchInteractor;
    }

    public static void injectBlockUserInteractor(BasePresenterInjector instance, BlockUserInteractor blockUserInteractor) {
        instance.blockUserInteractor = blockUserInteractor;
    }

    public static void injectReportUserInteractor(BasePresenterInjector instance, ReportUserInteractor reportUserInteractor) {
        instance.reportUserInteractor = reportUserInteractor;
    }

    /**
     * Helpers never touch the providers, so a value set here is not tied to
     * getFoundRideInteractorProvider. A later injectMembers call on the same target overwrites it
     * with a fresh get result.
     */
    public static void injectGetFoundRideInteractor(BasePresenterInjector instance, GetFoundRideInteractor getFoundRideInteractor) {
        instance.getFoundRideInteractor = getFoundRideInteractor;
    }

    public static void injectRemoveNotificationInteractor(BasePresenterInjector instance, RemoveNotificationInteractor removeNotificationInteractor) {
        instance.removeNotificationInteractor = removeNotificationInteractor;
    }

    public static void injectDriverCancelTripInteractor(BasePresenterInjector instance, DriverCancelTripInteractor driverCancelTripInteractor) {
        instance.driverCancelTripInteractor = driverCancelTripInteractor;
    }

    public static void injectReferralInteractor(BasePresenterInjector instance, ReferralInteractor referralInteractor) {
        instance.referralInteractor = referralInteractor;
    }
}
