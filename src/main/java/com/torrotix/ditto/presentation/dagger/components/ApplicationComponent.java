/*
 * Declares the app-wide Dagger component built from ApiModule. It exposes the application Context,
 * the Retrofit instance and DataCall to any code holding the component, and lists each class whose
 * @Inject members it can fill. The component and those providers are @Singleton, so one component
 * returns the same Context, Retrofit and DataCall on every call. A target's injected fields stay
 * unset until the matching inject overload is called with it.
 */
package com.torrotix.ditto.presentation.dagger.components;

import android.content.Context;

import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.presentation.dagger.modules.ApiModule;
import com.torrotix.ditto.presentation.presenters.AddCarPresenter;
import com.torrotix.ditto.presentation.presenters.AllFriendsPresenter;
import com.torrotix.ditto.presentation.presenters.BlockListPresenter;
import com.torrotix.ditto.presentation.presenters.ChatConversationPresenter;
import com.torrotix.ditto.presentation.presenters.ChatListPresenter;
import com.torrotix.ditto.presentation.presenters.EditProfilePresenter;
import com.torrotix.ditto.presentation.presenters.FavouritesPresenter;
import com.torrotix.ditto.presentation.presenters.FindRidePresenter;
import com.torrotix.ditto.presentation.presenters.HomePresenter;
import com.torrotix.ditto.presentation.presenters.MapPresenter;
import com.torrotix.ditto.presentation.presenters.MyBookedRidesPresenter;
import com.torrotix.ditto.presentation.presenters.MyHistoryRidesPresenter;
import com.torrotix.ditto.presentation.presenters.MyOfferedRidesPresenter;
import com.torrotix.ditto.presentation.presenters.NotificationsChatPresenter;
import com.torrotix.ditto.presentation.presenters.NotificationsRidesPresenter;
import com.torrotix.ditto.presentation.presenters.NotificationsTrustPresenter;
import com.torrotix.ditto.presentation.presenters.OfferRidePresenter;
import com.torrotix.ditto.presentation.presenters.ProfilePresenter;
import com.torrotix.ditto.presentation.presenters.RatesPresenter;
import com.torrotix.ditto.presentation.presenters.RiderTripStartedPresenter;
import com.torrotix.ditto.presentation.presenters.SearchResultsPresenter;
import com.torrotix.ditto.presentation.presenters.SettingsPresenter;
import com.torrotix.ditto.presentation.presenters.SignUpPresenter;
import com.torrotix.ditto.presentation.presenters.SplashPresenter;
import com.torrotix.ditto.presentation.presenters.TripStartedPresenter;
import com.torrotix.ditto.presentation.presenters.TutorialPresenter;
import com.torrotix.ditto.presentation.presenters.VerificationPresenter;
import com.torrotix.ditto.presentation.presenters.base.BasePresenterInjector;
import com.torrotix.ditto.presentation.services.ReadContacts;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {ApiModule.class})
public interface ApplicationComponent {
    // Resolved by ApiModule.provideApplicationContext, so it is the AppClass instance given to the
    // module.
    Context context();

    // Built on the OkHttpClient that carries the host-rewriting interceptor and the logging
    // interceptor.
    Retrofit retrofit();

    // Resolved through provideNetworkCalls, which returns the DataCallsImpl instance Dagger
    // supplies to it.
    DataCall loginCall();

    // Dagger chooses the overload by the argument's declared type, so an object passed as
    // BasePresenterInjector gets only the fields declared on that type, not those added by a
    // subclass.
    void inject(BasePresenterInjector target);
    // Gives the ReadContacts service its injected fields in the same way.
    void inject(ReadContacts target);
    // One overload per presenter; a new presenter with @Inject fields needs its own line here
    // before the component can fill it.
    void inject(AddCarPresenter target);
    void inject(AllFriendsPresenter target);
    void inject(BlockListPresenter target);
    void inject(ChatConversationPresenter target);
    void inject(ChatListPresenter target);
    void inject(EditProfilePresenter target);
    void inject(FavouritesPresenter target);
    void inject(FindRidePresenter target);
    void inject(HomePresenter target);
    void inject(MapPresenter target);
    void inject(MyBookedRidesPresenter target);
    void inject(MyHistoryRidesPresenter target);
    void inject(MyOfferedRidesPresenter target);
    void inject(NotificationsChatPresenter target);
    void inject(NotificationsRidesPresenter target);
    void inject(NotificationsTrustPresenter target);
    void inject(OfferRidePresenter target);
    void inject(ProfilePresenter target);
    void inject(RatesPresenter target);
    void inject(RiderTripStartedPresenter target);
    void inject(SearchResultsPresenter target);
    void inject(SettingsPresenter target);
    void inject(SignUpPresenter target);
    void inject(SplashPresenter target);
    void inject(TripStartedPresenter target);
    void inject(TutorialPresenter target);
    void inject(VerificationPresenter target);

}
