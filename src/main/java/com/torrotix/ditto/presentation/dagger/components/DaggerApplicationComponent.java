/*
 * Wires the app's dependencies from one ApiModule and hands them to presenters and a contacts
 * service. initialize chains memoized providers from an interceptor to an OkHttpClient, a Retrofit
 * and then one shared DataCall, and adds a separate memoized application Context. Each interactor
 * getter wraps that shared DataCall in a new interactor. Each inject method fills the members of
 * an object the caller has already constructed with such interactors. Callers get the component
 * through Builder, which needs an ApiModule before build, and then use the inject overloads or the
 * context, loginCall and retrofit accessors.
 */
package com.torrotix.ditto.presentation.dagger.components;

import android.content.Context;

import com.torrotix.ditto.data.network.DataCallsImpl;
import com.torrotix.ditto.data.network.DataCallsImpl_Factory;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.interactors.AcceptJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.AddCarInteractor;
import com.torrotix.ditto.domain.interactors.BlockUserInteractor;
import com.torrotix.ditto.domain.interactors.CarDeleteInteractor;
import com.torrotix.ditto.domain.interactors.ChatConversationDeleteInteractor;
import com.torrotix.ditto.domain.interactors.ConfirmTripStartedInteractor;
import com.torrotix.ditto.domain.interactors.DriverCancelRiderInteractor;
import com.torrotix.ditto.domain.interactors.DriverCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.DropOffSummaryInteractor;
import com.torrotix.ditto.domain.interactors.EditCarInteractor;
import com.torrotix.ditto.domain.interactors.EditProfileInteractor;
import com.torrotix.ditto.domain.interactors.EditTripInteractor;
import com.torrotix.ditto.domain.interactors.FavUserInteroactor;
import com.torrotix.ditto.domain.interactors.FavouriteAddInteractor;
import com.torrotix.ditto.domain.interactors.FavouritesDeleteInteractor;
import com.torrotix.ditto.domain.interactors.FindNextRideInteractor;
import com.torrotix.ditto.domain.interactors.FindRideInteractor;
import com.torrotix.ditto.domain.interactors.GetBlockListInteractor;
import com.torrotix.ditto.domain.interactors.GetCarInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.interactors.GetEndedRideInteractor;
import com.torrotix.ditto.domain.interactors.GetEndedRiderForDriverInteractor;
import com.torrotix.ditto.domain.interactors.GetFavouritesInteractor;
import com.torrotix.ditto.domain.interactors.GetFoundRideInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsListInteractor;
import com.torrotix.ditto.domain.interactors.GetJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.GetMutualListInteractor;
import com.torrotix.ditto.domain.interactors.GetMyBookedRidesInteractor;
import com.torrotix.ditto.domain.interactors.GetMyHistoryRidesInteractor;
import com.torrotix.ditto.domain.interactors.GetMyOfferedRidesInteractor;
import com.torrotix.ditto.domain.interactors.GetNotificationCountInteractor;
import com.torrotix.ditto.domain.interactors.GetNotificationsChatInteractor;
import com.torrotix.ditto.domain.interactors.GetNotificationsRidesInteractor;
import com.torrotix.ditto.domain.interactors.GetNotificationsTrustInteractor;
import com.torrotix.ditto.domain.interactors.GetRateInteractor;
import com.torrotix.ditto.domain.interactors.GetRideByIdInteractor;
import com.torrotix.ditto.domain.interactors.GetRideByJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.GetTrustListInteractor;
import com.torrotix.ditto.domain.interactors.GetUserProfileInteractor;
import com.torrotix.ditto.domain.interactors.IsTripStartedInteractor;
import com.torrotix.ditto.domain.interactors.JoinUsingSearchInteractor;
import com.torrotix.ditto.domain.interactors.KeepSearchInteractor;
import com.torrotix.ditto.domain.interactors.LoginInteractor;
import com.torrotix.ditto.domain.interactors.LogoutInteractor;
import com.torrotix.ditto.domain.interactors.MakeJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.OfferRideInteractor;
import com.torrotix.ditto.domain.interactors.RateCarInteractor;
import com.torrotix.ditto.domain.interactors.RateUserInteractor;
import com.torrotix.ditto.domain.interactors.ReferralInteractor;
import com.torrotix.ditto.domain.interactors.RejectJoinRequestInteractor;
import com.torrotix.ditto.domain.interactors.RemoveFromHistoryInteractor;
import com.torrotix.ditto.domain.interactors.RemoveNotificationInteractor;
import com.torrotix.ditto.domain.interactors.RenameFriendInteractor;
import com.torrotix.ditto.domain.interactors.ReportSuspendedTripInteractor;
import com.torrotix.ditto.domain.interactors.ReportUserInteractor;
import com.torrotix.ditto.domain.interactors.RequestTrustUserInteractor;
import com.torrotix.ditto.domain.interactors.RiderCancelTripInteractor;
import com.torrotix.ditto.domain.interactors.RiderEndRideInteractor;
import com.torrotix.ditto.domain.interactors.SendDeviceIdInteractor;
import com.torrotix.ditto.domain.interactors.SendNewMessageChatInteractor;
import com.torrotix.ditto.domain.interactors.SetDistanceInteractor;
import com.torrotix.ditto.domain.interactors.SetRiderReadyInteractor;
import com.torrotix.ditto.domain.interactors.SignUpInteractor;
import com.torrotix.ditto.domain.interactors.StartRiderTripInteractor;
import com.torrotix.ditto.domain.interactors.StartTripInteractor;
import com.torrotix.ditto.domain.interactors.TripSummaryInteractor;
import com.torrotix.ditto.domain.interactors.TrustUserInteractor;
import com.torrotix.ditto.domain.interactors.UnFavoriteUserInteractor;
import com.torrotix.ditto.domain.interactors.UnTrustUserInteractor;
import com.torrotix.ditto.domain.interactors.UnblockUserInteractor;
import com.torrotix.ditto.domain.interactors.UpdateFavouriteInteractor;
import com.torrotix.ditto.presentation.dagger.modules.ApiModule;
import com.torrotix.ditto.presentation.dagger.modules.ApiModule_ProvideApplicationContextFactory;
import com.torrotix.ditto.presentation.dagger.modules.ApiModule_ProvideInterceptorFactory;
import com.torrotix.ditto.presentation.dagger.modules.ApiModule_ProvideNetworkCallsFactory;
import com.torrotix.ditto.presentation.dagger.modules.ApiModule_ProvideOkHttpClientFactory;
import com.torrotix.ditto.presentation.dagger.modules.ApiModule_ProvideRetrofitBuilderFactory;
import com.torrotix.ditto.presentation.dagger.modules.HostSelectionInterceptor;
import com.torrotix.ditto.presentation.presenters.AddCarPresenter;
import com.torrotix.ditto.presentation.presenters.AddCarPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.AllFriendsPresenter;
import com.torrotix.ditto.presentation.presenters.AllFriendsPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.BlockListPresenter;
import com.torrotix.ditto.presentation.presenters.BlockListPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.ChatConversationPresenter;
import com.torrotix.ditto.presentation.presenters.ChatConversationPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.ChatListPresenter;
import com.torrotix.ditto.presentation.presenters.ChatListPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.EditProfilePresenter;
import com.torrotix.ditto.presentation.presenters.EditProfilePresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.FavouritesPresenter;
import com.torrotix.ditto.presentation.presenters.FavouritesPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.FindRidePresenter;
import com.torrotix.ditto.presentation.presenters.FindRidePresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.HomePresenter;
import com.torrotix.ditto.presentation.presenters.HomePresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.MapPresenter;
import com.torrotix.ditto.presentation.presenters.MapPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.MyBookedRidesPresenter;
import com.torrotix.ditto.presentation.presenters.MyBookedRidesPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.MyHistoryRidesPresenter;
import com.torrotix.ditto.presentation.presenters.MyHistoryRidesPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.MyOfferedRidesPresenter;
import com.torrotix.ditto.presentation.presenters.MyOfferedRidesPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.NotificationsChatPresenter;
import com.torrotix.ditto.presentation.presenters.NotificationsChatPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.NotificationsRidesPresenter;
import com.torrotix.ditto.presentation.presenters.NotificationsRidesPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.NotificationsTrustPresenter;
import com.torrotix.ditto.presentation.presenters.NotificationsTrustPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.OfferRidePresenter;
import com.torrotix.ditto.presentation.presenters.OfferRidePresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.ProfilePresenter;
import com.torrotix.ditto.presentation.presenters.ProfilePresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.RatesPresenter;
import com.torrotix.ditto.presentation.presenters.RatesPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.RiderTripStartedPresenter;
import com.torrotix.ditto.presentation.presenters.RiderTripStartedPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.SearchResultsPresenter;
import com.torrotix.ditto.presentation.presenters.SearchResultsPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.SettingsPresenter;
import com.torrotix.ditto.presentation.presenters.SettingsPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.SignUpPresenter;
import com.torrotix.ditto.presentation.presenters.SignUpPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.SplashPresenter;
import com.torrotix.ditto.presentation.presenters.SplashPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.TripStartedPresenter;
import com.torrotix.ditto.presentation.presenters.TripStartedPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.TutorialPresenter;
import com.torrotix.ditto.presentation.presenters.TutorialPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.VerificationPresenter;
import com.torrotix.ditto.presentation.presenters.VerificationPresenter_MembersInjector;
import com.torrotix.ditto.presentation.presenters.base.BasePresenterInjector;
import com.torrotix.ditto.presentation.presenters.base.BasePresenterInjector_MembersInjector;
import com.torrotix.ditto.presentation.services.ReadContacts;
import com.torrotix.ditto.presentation.services.ReadContacts_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent with one graph per Builder.build call. All of its state is in
 * the six provider fields, which are assigned once during construction and only read afterward.
 * Memoization is per component. Two components built from the same ApiModule each hold their own
 * DoubleCheck wrappers, so each calls the module's provide methods once for itself. They share
 * objects only if those module methods themselves return shared instances.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Wrapped in DoubleCheck, so the module's interceptor method runs at most once for this
     * component, on the first get. This provider is passed only to the OkHttpClient factory in
     * initialize.
     */
    public Provider<HostSelectionInterceptor> provideInterceptorProvider;

    /**
     * Memoized client that the module builds with access to the interceptor provider. In this
     * class only the Retrofit factory reads it.
     */
    public Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Memoized Retrofit. retrofit() returns the object this provider stores. The same provider is
     * handed to the DataCallsImpl factory, so any get made through that path yields the identical
     * Retrofit for the life of the component.
     */
    public Provider<Retrofit> provideRetrofitBuilderProvider;

    /**
     * The only provider in this class that is not wrapped in DoubleCheck, so whether each get
     * builds a new DataCallsImpl depends on that factory alone. In this class its only reader is
     * the network-calls factory, whose own result is memoized.
     */
    public Provider<DataCallsImpl> dataCallsImplProvider;

    /**
     * The DataCall that every interactor getter and loginCall read. Because it is memoized, all
     * interactors created by one component talk through a single DataCall object, even though the
     * interactors themselves are distinct.
     */
    public Provider<DataCall> provideNetworkCallsProvider;

    /**
     * Memoized Context taken from the module and read only by context(). It does not depend on the
     * network chain, and nothing in the chain reads it.
     */
    public Provider<Context> provideApplicationContextProvider;

    /**
     * Private, so builder().apiModule(...).build() is the only path to an instance. initialize
     * runs before the constructor returns, so any method called on a built component finds all six
     * provider fields assigned.
     */
    private DaggerApplicationComponent(ApiModule apiModuleParam) {
        initialize(apiModuleParam);
    }

    /**
     * Returns a fresh Builder on each call. No state is shared between Builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new interactor on every call; only the DataCall it receives is shared. If this is
     * the first get on provideNetworkCallsProvider for the component, the DoubleCheck wrapper runs
     * the module's network-calls method now and stores the result for all later getters.
     */
    private AcceptJoinRequestInteractor getAcceptJoinRequestInteractor() {
        return new AcceptJoinRequestInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Follows the same pattern as every getter in this block: one constructor call around the
     * shared DataCall, with no caching of the interactor itself. Calling it twice gives two
     * distinct objects.
     */
    private AddCarInteractor getAddCarInteractor() {
        return new AddCarInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * BlockUserInteractor goes both to AllFriendsPresenter and to BasePresenterInjector. Each
     * injection calls this getter, so the two targets hold separate objects that have only the
     * DataCall in common.
     */
    private BlockUserInteractor getBlockUserInteractor() {
        return new BlockUserInteractor(provideNetworkCallsProvider.get());
    }

    private CarDeleteInteractor getCarDeleteInteractor() {
        return new CarDeleteInteractor(provideNetworkCallsProvider.get());
    }

    private ChatConversationDeleteInteractor getChatConversationDeleteInteractor() {
        return new ChatConversationDeleteInteractor(provideNetworkCallsProvider.get());
    }

    private ConfirmTripStartedInteractor getConfirmTripStartedInteractor() {
        return new ConfirmTripStartedInteractor(provideNetworkCallsProvider.get());
    }

    private DriverCancelRiderInteractor getDriverCancelRiderInteractor() {
        return new DriverCancelRiderInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Used by three targets: BasePresenterInjector, HomePresenter and MyOfferedRidesPresenter.
     * Each receives its own instance from a separate call here.
     */
    private DriverCancelTripInteractor getDriverCancelTripInteractor() {
        return new DriverCancelTripInteractor(provideNetworkCallsProvider.get());
    }

    private DropOffSummaryInteractor getDropOffSummaryInteractor() {
        return new DropOffSummaryInteractor(provideNetworkCallsProvider.get());
    }

    private EditCarInteractor getEditCarInteractor() {
        return new EditCarInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Supplies both EditProfilePresenter and VerificationPresenter, each with a separate instance.
     */
    private EditProfileInteractor getEditProfileInteractor() {
        return new EditProfileInteractor(provideNetworkCallsProvider.get());
    }

    private EditTripInteractor getEditTripInteractor() {
        return new EditTripInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * The type name is used exactly as declared. Only AllFriendsPresenter receives this
     * interactor.
     */
    private FavUserInteroactor getFavUserInteroactor() {
        return new FavUserInteroactor(provideNetworkCallsProvider.get());
    }

    private FavouriteAddInteractor getFavouriteAddInteractor() {
        return new FavouriteAddInteractor(provideNetworkCallsProvider.get());
    }

    private FavouritesDeleteInteractor getFavouritesDeleteInteractor() {
        return new FavouritesDeleteInteractor(provideNetworkCallsProvider.get());
    }

    private FindNextRideInteractor getFindNextRideInteractor() {
        return new FindNextRideInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Called for FindRidePresenter and for SearchResultsPresenter. The two presenters never share
     * the interactor object, only the DataCall underneath it.
     */
    private FindRideInteractor getFindRideInteractor() {
        return new FindRideInteractor(provideNetworkCallsProvider.get());
    }

    private GetBlockListInteractor getGetBlockListInteractor() {
        return new GetBlockListInteractor(provideNetworkCallsProvider.get());
    }

    private GetCarInteractor getGetCarInteractor() {
        return new GetCarInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * The most widely injected interactor here. AddCarPresenter, HomePresenter, ProfilePresenter,
     * SplashPresenter and VerificationPresenter each trigger one call, which makes five distinct
     * objects over one DataCall.
     */
    private GetCurrentUserInteractor getGetCurrentUserInteractor() {
        return new GetCurrentUserInteractor(provideNetworkCallsProvider.get());
    }

    private GetEndedRideInteractor getGetEndedRideInteractor() {
        return new GetEndedRideInteractor(provideNetworkCallsProvider.get());
    }

    private GetEndedRiderForDriverInteractor getGetEndedRiderForDriverInteractor() {
        return new GetEndedRiderForDriverInteractor(provideNetworkCallsProvider.get());
    }

    private GetFavouritesInteractor getGetFavouritesInteractor() {
        return new GetFavouritesInteractor(provideNetworkCallsProvider.get());
    }

    private GetFoundRideInteractor getGetFoundRideInteractor() {
        return new GetFoundRideInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Feeds AllFriendsPresenter, ChatListPresenter and ReadContacts, with a new instance for each.
     */
    private GetFriendsInteractor getGetFriendsInteractor() {
        return new GetFriendsInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Paired with GetFriendsInteractor in the same three targets: AllFriendsPresenter,
     * ChatListPresenter and ReadContacts. Each gets its own instance.
     */
    private GetFriendsListInteractor getGetFriendsListInteractor() {
        return new GetFriendsListInteractor(provideNetworkCallsProvider.get());
    }

    private GetJoinRequestInteractor getGetJoinRequestInteractor() {
        return new GetJoinRequestInteractor(provideNetworkCallsProvider.get());
    }

    private GetMutualListInteractor getGetMutualListInteractor() {
        return new GetMutualListInteractor(provideNetworkCallsProvider.get());
    }

    private GetMyBookedRidesInteractor getGetMyBookedRidesInteractor() {
        return new GetMyBookedRidesInteractor(provideNetworkCallsProvider.get());
    }

    private GetMyHistoryRidesInteractor getGetMyHistoryRidesInteractor() {
        return new GetMyHistoryRidesInteractor(provideNetworkCallsProvider.get());
    }

    private GetMyOfferedRidesInteractor getGetMyOfferedRidesInteractor() {
        return new GetMyOfferedRidesInteractor(provideNetworkCallsProvider.get());
    }

    private GetNotificationCountInteractor getGetNotificationCountInteractor() {
        return new GetNotificationCountInteractor(provideNetworkCallsProvider.get());
    }

    private GetNotificationsChatInteractor getGetNotificationsChatInteractor() {
        return new GetNotificationsChatInteractor(provideNetworkCallsProvider.get());
    }

    private GetNotificationsRidesInteractor getGetNotificationsRidesInteractor() {
        return new GetNotificationsRidesInteractor(provideNetworkCallsProvider.get());
    }

    private GetNotificationsTrustInteractor getGetNotificationsTrustInteractor() {
        return new GetNotificationsTrustInteractor(provideNetworkCallsProvider.get());
    }

    private GetRateInteractor getGetRateInteractor() {
        return new GetRateInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Reaches BasePresenterInjector and HomePresenter as separate objects.
     */
    private GetRideByIdInteractor getGetRideByIdInteractor() {
        return new GetRideByIdInteractor(provideNetworkCallsProvider.get());
    }

    private GetRideByJoinRequestInteractor getGetRideByJoinRequestInteractor() {
        return new GetRideByJoinRequestInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Reaches BasePresenterInjector and ProfilePresenter as separate objects.
     */
    private GetTrustListInteractor getGetTrustListInteractor() {
        return new GetTrustListInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Given to BasePresenterInjector, ChatConversationPresenter and ProfilePresenter. The latter
     * two receive it through setters named injectProfileInteractor.
     */
    private GetUserProfileInteractor getGetUserProfileInteractor() {
        return new GetUserProfileInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Both MyBookedRidesPresenter and MyOfferedRidesPresenter get one, each from its own call.
     */
    private IsTripStartedInteractor getIsTripStartedInteractor() {
        return new IsTripStartedInteractor(provideNetworkCallsProvider.get());
    }

    private JoinUsingSearchInteractor getJoinUsingSearchInteractor() {
        return new JoinUsingSearchInteractor(provideNetworkCallsProvider.get());
    }

    private KeepSearchInteractor getKeepSearchInteractor() {
        return new KeepSearchInteractor(provideNetworkCallsProvider.get());
    }

    private LoginInteractor getLoginInteractor() {
        return new LoginInteractor(provideNetworkCallsProvider.get());
    }

    private LogoutInteractor getLogoutInteractor() {
        return new LogoutInteractor(provideNetworkCallsProvider.get());
    }

    private MakeJoinRequestInteractor getMakeJoinRequestInteractor() {
        return new MakeJoinRequestInteractor(provideNetworkCallsProvider.get());
    }

    private OfferRideInteractor getOfferRideInteractor() {
        return new OfferRideInteractor(provideNetworkCallsProvider.get());
    }

    private RateCarInteractor getRateCarInteractor() {
        return new RateCarInteractor(provideNetworkCallsProvider.get());
    }

    private RateUserInteractor getRateUserInteractor() {
        return new RateUserInteractor(provideNetworkCallsProvider.get());
    }

    private ReferralInteractor getReferralInteractor() {
        return new ReferralInteractor(provideNetworkCallsProvider.get());
    }

    private RejectJoinRequestInteractor getRejectJoinRequestInteractor() {
        return new RejectJoinRequestInteractor(provideNetworkCallsProvider.get());
    }

    private RemoveFromHistoryInteractor getRemoveFromHistoryInteractor() {
        return new RemoveFromHistoryInteractor(provideNetworkCallsProvider.get());
    }

    private RemoveNotificationInteractor getRemoveNotificationInteractor() {
        return new RemoveNotificationInteractor(provideNetworkCallsProvider.get());
    }

    private RenameFriendInteractor getRenameFriendInteractor() {
        return new RenameFriendInteractor(provideNetworkCallsProvider.get());
    }

    private ReportSuspendedTripInteractor getReportSuspendedTripInteractor() {
        return new ReportSuspendedTripInteractor(provideNetworkCallsProvider.get());
    }

    private ReportUserInteractor getReportUserInteractor() {
        return new ReportUserInteractor(provideNetworkCallsProvider.get());
    }

    private RequestTrustUserInteractor getRequestTrustUserInteractor() {
        return new RequestTrustUserInteractor(provideNetworkCallsProvider.get());
    }

    private RiderCancelTripInteractor getRiderCancelTripInteractor() {
        return new RiderCancelTripInteractor(provideNetworkCallsProvider.get());
    }

    private RiderEndRideInteractor getRiderEndRideInteractor() {
        return new RiderEndRideInteractor(provideNetworkCallsProvider.get());
    }

    private SendDeviceIdInteractor getSendDeviceIdInteractor() {
        return new SendDeviceIdInteractor(provideNetworkCallsProvider.get());
    }

    private SendNewMessageChatInteractor getSendNewMessageChatInteractor() {
        return new SendNewMessageChatInteractor(provideNetworkCallsProvider.get());
    }

    private SetDistanceInteractor getSetDistanceInteractor() {
        return new SetDistanceInteractor(provideNetworkCallsProvider.get());
    }

    private SetRiderReadyInteractor getSetRiderReadyInteractor() {
        return new SetRiderReadyInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * SignUpPresenter and VerificationPresenter each receive a separate SignUpInteractor.
     */
    private SignUpInteractor getSignUpInteractor() {
        return new SignUpInteractor(provideNetworkCallsProvider.get());
    }

    private StartRiderTripInteractor getStartRiderTripInteractor() {
        return new StartRiderTripInteractor(provideNetworkCallsProvider.get());
    }

    private StartTripInteractor getStartTripInteractor() {
        return new StartTripInteractor(provideNetworkCallsProvider.get());
    }

    private TripSummaryInteractor getTripSummaryInteractor() {
        return new TripSummaryInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Injected into BasePresenterInjector through injectTrustUserInteractor and into
     * AllFriendsPresenter through injectTrustUserInteractorInner. These are two calls here, so
     * there are two objects.
     */
    private TrustUserInteractor getTrustUserInteractor() {
        return new TrustUserInteractor(provideNetworkCallsProvider.get());
    }

    private UnFavoriteUserInteractor getUnFavoriteUserInteractor() {
        return new UnFavoriteUserInteractor(provideNetworkCallsProvider.get());
    }

    private UnTrustUserInteractor getUnTrustUserInteractor() {
        return new UnTrustUserInteractor(provideNetworkCallsProvider.get());
    }

    private UnblockUserInteractor getUnblockUserInteractor() {
        return new UnblockUserInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * FavouritesPresenter and MapPresenter each get their own instance. Any state kept inside one
     * of these objects would not be visible through the other.
     */
    private UpdateFavouriteInteractor getUpdateFavouriteInteractor() {
        return new UpdateFavouriteInteractor(provideNetworkCallsProvider.get());
    }

    /**
     * Order matters here. Each assignment after the first passes a field set on an earlier line,
     * and an object field is null until it is assigned. Moving a line above the line whose field
     * it reads would give that factory a null provider. DoubleCheck.provider only wraps its
     * delegate and calls it on the first get, so the memoized objects are built on first use
     * rather than during construction.
     */
    private void initialize(final ApiModule apiModuleParam) {

        // DoubleCheck gives a thread-safe lazy singleton. The first get runs the delegate under a
        // lock, stores the result, and every later get returns the stored object without calling
        // the delegate again.
        this.provideInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideInterceptorFactory.create(apiModuleParam));

        // Reads provideInterceptorProvider, which the line above assigned. The client's
        // memoization is independent of the interceptor's, so each is resolved at most once.
        this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModuleParam, provideInterceptorProvider));

        // Takes the client provider assigned on the previous line, so this must stay after it.
        this.provideRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitBuilderFactory.create(apiModuleParam, provideOkHttpClientProvider));

        // Receives the memoized Retrofit provider, so any get it performs returns the one Retrofit
        // this component stores. The result is not wrapped here.
        this.dataCallsImplProvider = DataCallsImpl_Factory.create(provideRetrofitBuilderProvider);

        // Last link of the network chain, and it must follow dataCallsImplProvider. Every
        // interactor getter and loginCall read this field, so if it were left unassigned every
        // inject call would fail at its first getter.
        this.provideNetworkCallsProvider = DoubleCheck.provider(ApiModule_ProvideNetworkCallsFactory.create(apiModuleParam, dataCallsImplProvider));

        // Depends only on the module and not on any other field, so its position relative to the
        // network chain is free.
        this.provideApplicationContextProvider = DoubleCheck.provider(ApiModule_ProvideApplicationContextFactory.create(apiModuleParam));
    }

    /**
     * Sets four members on a presenter the caller has already constructed, then returns that same
     * object. The four calls do not depend on each other, because each getter builds its
     * interactor independently.
     */
    private AddCarPresenter injectAddCarPresenter(AddCarPresenter instance) {
        AddCarPresenter_MembersInjector.injectGetCarInteractor(instance, getGetCarInteractor());
        AddCarPresenter_MembersInjector.injectAddCarInteractor(instance, getAddCarInteractor());
        AddCarPresenter_MembersInjector.injectGetCurrentUserInteractor(instance, getGetCurrentUserInteractor());
        AddCarPresenter_MembersInjector.injectEditCarInteractor(instance, getEditCarInteractor());
        return instance;
    }

    /**
     * Ten fresh interactors. The three setters ending in Inner receive BlockUserInteractor,
     * ReportUserInteractor and TrustUserInteractor, the same types BasePresenterInjector gets, but
     * as instances separate from those.
     */
    private AllFriendsPresenter injectAllFriendsPresenter(AllFriendsPresenter instance) {
        AllFriendsPresenter_MembersInjector.injectGetFriendsInteractor(instance, getGetFriendsInteractor());
        AllFriendsPresenter_MembersInjector.injectBlockUserInteractorInner(instance, getBlockUserInteractor());
        AllFriendsPresenter_MembersInjector.injectReportUserInteractorInner(instance, getReportUserInteractor());
        AllFriendsPresenter_MembersInjector.injectRequestTrustUserInteractor(instance, getRequestTrustUserInteractor());
        AllFriendsPresenter_MembersInjector.injectFavUserInteroactor(instance, getFavUserInteroactor());
        AllFriendsPresenter_MembersInjector.injectTrustUserInteractorInner(instance, getTrustUserInteractor());
        AllFriendsPresenter_MembersInjector.injectGetFriendsListInteractor(instance, getGetFriendsListInteractor());
        AllFriendsPresenter_MembersInjector.injectUnFavoriteUserInteractor(instance, getUnFavoriteUserInteractor());
        AllFriendsPresenter_MembersInjector.injectUnTrustUserInteractor(instance, getUnTrustUserInteractor());
        AllFriendsPresenter_MembersInjector.injectRenameFriendInteractor(instance, getRenameFriendInteractor());
        return instance;
    }

    /**
     * The largest member set in the component: twenty-five interactors, each built by its own
     * getter call. Injecting one BasePresenterInjector therefore runs twenty-five constructors,
     * and every one of them receives the same memoized DataCall.
     */
    private BasePresenterInjector injectBasePresenterInjector(BasePresenterInjector instance) {

        BasePresenterInjector_MembersInjector.injectGetJoinRequestInteractor(instance, getGetJoinRequestInteractor());
        BasePresenterInjector_MembersInjector.injectAcceptJoinRequestInteractor(instance, getAcceptJoinRequestInteractor());
        BasePresenterInjector_MembersInjector.injectRejectJoinRequestInteractor(instance, getRejectJoinRequestInteractor());
        BasePresenterInjector_MembersInjector.injectGetRideByJoinRequestInteractor(instance, getGetRideByJoinRequestInteractor());
        BasePresenterInjector_MembersInjector.injectGetRideByIdInteractor(instance, getGetRideByIdInteractor());
        BasePresenterInjector_MembersInjector.injectStartTripInteractor(instance, getStartTripInteractor());
        BasePresenterInjector_MembersInjector.injectSetRiderReadyInteractor(instance, getSetRiderReadyInteractor());
        BasePresenterInjector_MembersInjector.injectConfirmTripStartedInteractor(instance, getConfirmTripStartedInteractor());
        BasePresenterInjector_MembersInjector.injectGetEndedRideInteractor(instance, getGetEndedRideInteractor());
        BasePresenterInjector_MembersInjector.injectGetEndedRiderForDriverInteractor(instance, getGetEndedRiderForDriverInteractor());
        BasePresenterInjector_MembersInjector.injectGetUserProfileInteractor(instance, getGetUserProfileInteractor());
        // A different object from the TrustUserInteractor that AllFriendsPresenter receives. The
        // two share only the DataCall.
        BasePresenterInjector_MembersInjector.injectTrustUserInteractor(instance, getTrustUserInteractor());
        BasePresenterInjector_MembersInjector.injectRiderCancelTripInteractor(instance, getRiderCancelTripInteractor());
        BasePresenterInjector_MembersInjector.injectRateUserInteractor(instance, getRateUserInteractor());
        BasePresenterInjector_MembersInjector.injectRateCarInteractor(instance, getRateCarInteractor());
        BasePresenterInjector_MembersInjector.injectGetTrustListInteractor(instance, getGetTrustListInteractor());
        BasePresenterInjector_MembersInjector.injectJoinUsingSearchInteractor(instance, getJoinUsingSearchInteractor());
        BasePresenterInjector_MembersInjector.injectReportSuspendedTripInteractor(instance, getReportSuspendedTripInteractor());
        BasePresenterInjector_MembersInjector.injectKeepSearchInteractor(instance, getKeepSearchInteractor());
        // BlockUserInteractor and ReportUserInteractor on this line and the next are also injected
        // into AllFriendsPresenter under Inner-suffixed setters, each as its own instance.
        BasePresenterInjector_MembersInjector.injectBlockUserInteractor(instance, getBlockUserInteractor());
        BasePresenterInjector_MembersInjector.injectReportUserInteractor(instance, getReportUserInteractor());
        BasePresenterInjector_MembersInjector.injectGetFoundRideInteractor(instance, getGetFoundRideInteractor());
        BasePresenterInjector_MembersInjector.injectRemoveNotificationInteractor(instance, getRemoveNotificationInteractor());
        BasePresenterInjector_MembersInjector.injectDriverCancelTripInteractor(instance, getDriverCancelTripInteractor());
        BasePresenterInjector_MembersInjector.injectReferralInteractor(instance, getReferralInteractor());
        return instance;
    }

    /**
     * Two interactors, both created fresh for each injection.
     */
    private BlockListPresenter injectBlockListPresenter(BlockListPresenter instance) {
        BlockListPresenter_MembersInjector.injectGetBlockListInteractor(instance, getGetBlockListInteractor());
        BlockListPresenter_MembersInjector.injectUnblockUserInteractor(instance, getUnblockUserInteractor());
        return instance;
    }

    private ChatConversationPresenter injectChatConversationPresenter(ChatConversationPresenter instance) {
        // The setter name says ProfileInteractor, but the value passed is a
        // GetUserProfileInteractor. ProfilePresenter uses the same setter name for the same type.
        ChatConversationPresenter_MembersInjector.injectProfileInteractor(instance, getGetUserProfileInteractor());
        ChatConversationPresenter_MembersInjector.injectSendNewMessageChatInteractor(instance, getSendNewMessageChatInteractor());
        return instance;
    }

    /**
     * Uses the same two friend interactors as ReadContacts and AllFriendsPresenter, plus a
     * conversation-delete interactor. All three are new objects.
     */
    private ChatListPresenter injectChatListPresenter(ChatListPresenter instance) {
        ChatListPresenter_MembersInjector.injectChatConversationDeleteInteractor(instance, getChatConversationDeleteInteractor());
        ChatListPresenter_MembersInjector.injectGetFriendsListInteractor(instance, getGetFriendsListInteractor());
        ChatListPresenter_MembersInjector.injectGetFriendsInteractor(instance, getGetFriendsInteractor());
        return instance;
    }

    /**
     * One member only. VerificationPresenter gets its own separate EditProfileInteractor.
     */
    private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
        EditProfilePresenter_MembersInjector.injectEditProfileInteractor(instance, getEditProfileInteractor());
        return instance;
    }

    /**
     * UpdateFavouriteInteractor here and in MapPresenter are separate instances.
     */
    private FavouritesPresenter injectFavouritesPresenter(FavouritesPresenter instance) {
        FavouritesPresenter_MembersInjector.injectGetFavouritesInteractor(instance, getGetFavouritesInteractor());
        FavouritesPresenter_MembersInjector.injectFavouritesDeleteInteractor(instance, getFavouritesDeleteInteractor());
        FavouritesPresenter_MembersInjector.injectUpdateFavouriteInteractor(instance, getUpdateFavouriteInteractor());
        return instance;
    }

    /**
     * SearchResultsPresenter receives a separate FindRideInteractor of the same type.
     */
    private FindRidePresenter injectFindRidePresenter(FindRidePresenter instance) {
        FindRidePresenter_MembersInjector.injectFindRideInteractor(instance, getFindRideInteractor());
        return instance;
    }

    /**
     * Six interactors. GetRideByIdInteractor and DriverCancelTripInteractor are also given to
     * BasePresenterInjector, but as separate instances.
     */
    private HomePresenter injectHomePresenter(HomePresenter instance) {
        HomePresenter_MembersInjector.injectGetNotificationCountInteractor(instance, getGetNotificationCountInteractor());
        HomePresenter_MembersInjector.injectGetCurrentUserInteractor(instance, getGetCurrentUserInteractor());
        HomePresenter_MembersInjector.injectFindNextRideInteractor(instance, getFindNextRideInteractor());
        HomePresenter_MembersInjector.injectSendDeviceIdInteractor(instance, getSendDeviceIdInteractor());
        HomePresenter_MembersInjector.injectDriverCancelTripInteractor(instance, getDriverCancelTripInteractor());
        HomePresenter_MembersInjector.injectGetRideByIdInteractor(instance, getGetRideByIdInteractor());
        return instance;
    }

    /**
     * Receives an add interactor and an update interactor. The update type is shared with
     * FavouritesPresenter only by class, not by object.
     */
    private MapPresenter injectMapPresenter(MapPresenter instance) {
        MapPresenter_MembersInjector.injectUpdateFavouriteInteractor(instance, getUpdateFavouriteInteractor());
        MapPresenter_MembersInjector.injectFavouriteAddInteractor(instance, getFavouriteAddInteractor());
        return instance;
    }

    /**
     * IsTripStartedInteractor is injected here and in MyOfferedRidesPresenter as two objects.
     */
    private MyBookedRidesPresenter injectMyBookedRidesPresenter(MyBookedRidesPresenter instance) {
        MyBookedRidesPresenter_MembersInjector.injectGetMyBookedRidesInteractor(instance, getGetMyBookedRidesInteractor());
        MyBookedRidesPresenter_MembersInjector.injectIsTripStartedInteractor(instance, getIsTripStartedInteractor());
        return instance;
    }

    /**
     * Two members, both built only for this presenter type.
     */
    private MyHistoryRidesPresenter injectMyHistoryRidesPresenter(MyHistoryRidesPresenter instance) {
        MyHistoryRidesPresenter_MembersInjector.injectGetMyHistoryRidesInteractor(instance, getGetMyHistoryRidesInteractor());
        MyHistoryRidesPresenter_MembersInjector.injectRemoveFromHistoryInteractor(instance, getRemoveFromHistoryInteractor());
        return instance;
    }

    /**
     * Four members. DriverCancelTripInteractor and IsTripStartedInteractor are also handed, as
     * other instances, to other targets.
     */
    private MyOfferedRidesPresenter injectMyOfferedRidesPresenter(MyOfferedRidesPresenter instance) {
        MyOfferedRidesPresenter_MembersInjector.injectGetMyOfferedRidesInteractor(instance, getGetMyOfferedRidesInteractor());
        MyOfferedRidesPresenter_MembersInjector.injectDriverCancelTripInteractor(instance, getDriverCancelTripInteractor());
        MyOfferedRidesPresenter_MembersInjector.injectDriverCancelRiderInteractor(instance, getDriverCancelRiderInteractor());
        MyOfferedRidesPresenter_MembersInjector.injectIsTripStartedInteractor(instance, getIsTripStartedInteractor());
        return instance;
    }

    /**
     * Single member, built fresh on each injection.
     */
    private NotificationsChatPresenter injectNotificationsChatPresenter(NotificationsChatPresenter instance) {
        NotificationsChatPresenter_MembersInjector.injectGetNotificationsChatInteractor(instance, getGetNotificationsChatInteractor());
        return instance;
    }

    /**
     * The setter is named injectGetNotificationsInteractor, and here it receives a
     * GetNotificationsRidesInteractor.
     */
    private NotificationsRidesPresenter injectNotificationsRidesPresenter(NotificationsRidesPresenter instance) {
        NotificationsRidesPresenter_MembersInjector.injectGetNotificationsInteractor(instance, getGetNotificationsRidesInteractor());
        return instance;
    }

    /**
     * Same setter name as in the rides presenter, but this one receives a
     * GetNotificationsTrustInteractor.
     */
    private NotificationsTrustPresenter injectNotificationsTrustPresenter(NotificationsTrustPresenter instance) {
        NotificationsTrustPresenter_MembersInjector.injectGetNotificationsInteractor(instance, getGetNotificationsTrustInteractor());
        return instance;
    }

    /**
     * Offer and edit interactors, each a new object.
     */
    private OfferRidePresenter injectOfferRidePresenter(OfferRidePresenter instance) {
        OfferRidePresenter_MembersInjector.injectOfferRideInteractor(instance, getOfferRideInteractor());
        OfferRidePresenter_MembersInjector.injectEditTripInteractor(instance, getEditTripInteractor());
        return instance;
    }

    /**
     * Five members. The current-user, user-profile and trust-list interactors repeat types given
     * to other targets, as separate instances.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
        ProfilePresenter_MembersInjector.injectGetCurrentUserInteractor(instance, getGetCurrentUserInteractor());
        ProfilePresenter_MembersInjector.injectCarDeleteInteractor(instance, getCarDeleteInteractor());
        // Setter named injectProfileInteractor receiving a GetUserProfileInteractor, as in
        // ChatConversationPresenter.
        ProfilePresenter_MembersInjector.injectProfileInteractor(instance, getGetUserProfileInteractor());
        ProfilePresenter_MembersInjector.injectGetTrustListInteractor(instance, getGetTrustListInteractor());
        ProfilePresenter_MembersInjector.injectGetMutualListInteractor(instance, getGetMutualListInteractor());
        return instance;
    }

    /**
     * Single member, built fresh on each injection.
     */
    private RatesPresenter injectRatesPresenter(RatesPresenter instance) {
        RatesPresenter_MembersInjector.injectGetRateInteractor(instance, getGetRateInteractor());
        return instance;
    }

    /**
     * The only target here outside the presenters package. It gets the same two friend interactor
     * types as ChatListPresenter, but freshly built.
     */
    private ReadContacts injectReadContacts(ReadContacts instance) {
        ReadContacts_MembersInjector.injectGetFriendsInteractor(instance, getGetFriendsInteractor());
        ReadContacts_MembersInjector.injectGetFriendsListInteractor(instance, getGetFriendsListInteractor());
        return instance;
    }

    /**
     * Single member, and this is the only place RiderEndRideInteractor is used.
     */
    private RiderTripStartedPresenter injectRiderTripStartedPresenter(RiderTripStartedPresenter instance) {
        RiderTripStartedPresenter_MembersInjector.injectRiderEndRideInteractor(instance, getRiderEndRideInteractor());
        return instance;
    }

    /**
     * Join-request and find-ride interactors. The find-ride type is also given to
     * FindRidePresenter as a separate object.
     */
    private SearchResultsPresenter injectSearchResultsPresenter(SearchResultsPresenter instance) {
        SearchResultsPresenter_MembersInjector.injectMakeJoinRequestInteractor(instance, getMakeJoinRequestInteractor());
        SearchResultsPresenter_MembersInjector.injectFindRideInteractor(instance, getFindRideInteractor());
        return instance;
    }

    /**
     * Only LogoutInteractor is set here.
     */
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
        SettingsPresenter_MembersInjector.injectLogoutInteractor(instance, getLogoutInteractor());
        return instance;
    }

    /**
     * SignUpInteractor is also given to VerificationPresenter as a separate object.
     */
    private SignUpPresenter injectSignUpPresenter(SignUpPresenter instance) {
        SignUpPresenter_MembersInjector.injectSignUpInteractor(instance, getSignUpInteractor());
        return instance;
    }

    /**
     * GetCurrentUserInteractor only, one of the five separate copies of that type built across the
     * targets.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
        SplashPresenter_MembersInjector.injectGetCurrentUserInteractor(instance, getGetCurrentUserInteractor());
        return instance;
    }

    /**
     * Four interactors, and this is the only target that uses them.
     */
    private TripStartedPresenter injectTripStartedPresenter(TripStartedPresenter instance) {
        TripStartedPresenter_MembersInjector.injectStartRiderTripInteractor(instance, getStartRiderTripInteractor());
        TripStartedPresenter_MembersInjector.injectDropOffSummaryInteractor(instance, getDropOffSummaryInteractor());
        TripStartedPresenter_MembersInjector.injectTripSummaryInteractor(instance, getTripSummaryInteractor());
        TripStartedPresenter_MembersInjector.injectSetDistanceInteractor(instance, getSetDistanceInteractor());
        return instance;
    }

    /**
     * Receives the only LoginInteractor in the component.
     */
    private TutorialPresenter injectTutorialPresenter(TutorialPresenter instance) {
        TutorialPresenter_MembersInjector.injectLoginInteractor(instance, getLoginInteractor());
        return instance;
    }

    /**
     * Three members. Each repeats a type given to another target (EditProfilePresenter,
     * SignUpPresenter and the current-user users), but as separate instances.
     */
    private VerificationPresenter injectVerificationPresenter(VerificationPresenter instance) {
        VerificationPresenter_MembersInjector.injectEditProfileInteractor(instance, getEditProfileInteractor());
        VerificationPresenter_MembersInjector.injectSignUpInteractor(instance, getSignUpInteractor());
        VerificationPresenter_MembersInjector.injectGetCurrentUserInteractor(instance, getGetCurrentUserInteractor());
        return instance;
    }

    /**
     * The first call runs the module's context method through DoubleCheck; later calls return the
     * stored object.
     */
    @Override
    public Context context() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Like every inject overload below, this delegates to the matching private method and ignores
     * its returned reference. The caller's own object is filled in place.
     */
    @Override
    public void inject(AllFriendsPresenter allFriendsPresenter) {
        injectAllFriendsPresenter(allFriendsPresenter);
    }

    /**
     * Despite the accessor's name, this returns the same shared DataCall that every interactor
     * wraps, not a separate login-only object.
     */
    @Override
    public DataCall loginCall() {
        return provideNetworkCallsProvider.get();
    }

    /**
     * Returns the memoized Retrofit. The first call may trigger the interceptor and client
     * providers if nothing has resolved them yet.
     */
    @Override
    public Retrofit retrofit() {
        return provideRetrofitBuilderProvider.get();
    }

    /**
     * Triggers twenty-five interactor constructions on the passed object, more than any other
     * overload.
     */
    @Override
    public void inject(BasePresenterInjector basePresenterInjector) {
        injectBasePresenterInjector(basePresenterInjector);
    }

    /**
     * Fills only the current-user interactor on the splash presenter.
     */
    @Override
    public void inject(SplashPresenter splashPresenter) {
        injectSplashPresenter(splashPresenter);
    }

    @Override
    public void inject(TutorialPresenter tutorialPresenter) {
        injectTutorialPresenter(tutorialPresenter);
    }

    @Override
    public void inject(SignUpPresenter signUpPresenter) {
        injectSignUpPresenter(signUpPresenter);
    }

    @Override
    public void inject(VerificationPresenter verificationPresenter) {
        injectVerificationPresenter(verificationPresenter);
    }

    @Override
    public void inject(AddCarPresenter addCarPresenter) {
        injectAddCarPresenter(addCarPresenter);
    }

    /**
     * Sets the six home members on the caller's instance.
     */
    @Override
    public void inject(HomePresenter homePresenter) {
        injectHomePresenter(homePresenter);
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
        injectProfilePresenter(profilePresenter);
    }

    @Override
    public void inject(FindRidePresenter findRidePresenter) {
        injectFindRidePresenter(findRidePresenter);
    }

    @Override
    public void inject(OfferRidePresenter offerRidePresenter) {
        injectOfferRidePresenter(offerRidePresenter);
    }

    @Override
    public void inject(MapPresenter mapPresenter) {
        injectMapPresenter(mapPresenter);
    }

    @Override
    public void inject(FavouritesPresenter favouritesPresenter) {
        injectFavouritesPresenter(favouritesPresenter);
    }

    @Override
    public void inject(SearchResultsPresenter searchResultsPresenter) {
        injectSearchResultsPresenter(searchResultsPresenter);
    }

    @Override
    public void inject(MyBookedRidesPresenter myBookedRidesPresenter) {
        injectMyBookedRidesPresenter(myBookedRidesPresenter);
    }

    @Override
    public void inject(MyOfferedRidesPresenter myOfferedRidesPresenter) {
        injectMyOfferedRidesPresenter(myOfferedRidesPresenter);
    }

    @Override
    public void inject(MyHistoryRidesPresenter myHistoryRidesPresenter) {
        injectMyHistoryRidesPresenter(myHistoryRidesPresenter);
    }

    /**
     * Sets the four trip-started members.
     */
    @Override
    public void inject(TripStartedPresenter tripStartedPresenter) {
        injectTripStartedPresenter(tripStartedPresenter);
    }

    @Override
    public void inject(RiderTripStartedPresenter riderTripStartedPresenter) {
        injectRiderTripStartedPresenter(riderTripStartedPresenter);
    }

    @Override
    public void inject(EditProfilePresenter editProfilePresenter) {
        injectEditProfilePresenter(editProfilePresenter);
    }

    @Override
    public void inject(BlockListPresenter blockListPresenter) {
        injectBlockListPresenter(blockListPresenter);
    }

    @Override
    public void inject(NotificationsChatPresenter notificationsChatPresenter) {
        injectNotificationsChatPresenter(notificationsChatPresenter);
    }

    @Override
    public void inject(NotificationsTrustPresenter notificationsTrustPresenter) {
        injectNotificationsTrustPresenter(notificationsTrustPresenter);
    }

    @Override
    public void inject(NotificationsRidesPresenter notificationsRidesPresenter) {
        injectNotificationsRidesPresenter(notificationsRidesPresenter);
    }

    @Override
    public void inject(SettingsPresenter settingsPresenter) {
        injectSettingsPresenter(settingsPresenter);
    }

    @Override
    public void inject(ChatListPresenter chatListPresenter) {
        injectChatListPresenter(chatListPresenter);
    }

    @Override
    public void inject(ChatConversationPresenter chatConversationPresenter) {
        injectChatConversationPresenter(chatConversationPresenter);
    }

    /**
     * Fills the two friend interactors on the contacts service instance.
     */
    @Override
    public void inject(ReadContacts readContacts) {
        injectReadContacts(readContacts);
    }

    /**
     * Sets the rate interactor on the rates presenter.
     */
    @Override
    public void inject(RatesPresenter ratesPresenter) {
        injectRatesPresenter(ratesPresenter);
    }

    /**
     * Collects the single module the component needs. Its constructor is private, so a Builder can
     * only come from DaggerApplicationComponent.builder.
     */
    public static final class Builder {
        /**
         * Holds the module until build. It stays null until apiModule is called.
         */
        public ApiModule apiModule;

        /**
         * Private, so Builders are created only through the enclosing class's builder method.
         */
        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a missing module
         * fails here rather than at build. Calling this again replaces the earlier module, and the
         * last value wins.
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Each call creates a new component with its own memoized providers. Building twice from
         * one Builder gives two graphs that call the module's provide methods separately.
         */
        public ApplicationComponent build() {
            // Throws IllegalStateException if apiModule was never called. There is no default
            // ApiModule, so the module must be supplied explicitly.
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            return new DaggerApplicationComponent(apiModule);
        }
    }
}
