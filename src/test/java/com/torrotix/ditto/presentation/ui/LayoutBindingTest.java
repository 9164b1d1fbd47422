/*
 * Runs one test case for each class that ButterKnife binds, inflating the layout the app uses for
 * it and checking that the binding fills every field. bindings() lists one row per class, and
 * row() turns it into the four constructor arguments: a display name, the class, the layout, and
 * the id of an included view, or NO_ID. The test inflates the layout inside a themed
 * AppCompatActivity, makes an instance of the class without running its constructor, binds it to
 * the inflated view and compares each @BindView field with the view found by its id. Superclasses
 * are walked too, so inherited fields are checked as well.
 */
package com.torrotix.ditto.presentation.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.*;
import com.torrotix.ditto.presentation.ui.adapters.*;
import com.torrotix.ditto.presentation.ui.fragments.*;
import com.torrotix.ditto.presentation.utils.helpers.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every class that ButterKnife binds, with the layout the app inflates for it: the layout inflates and
 * ButterKnife.bind finds the class's binding, which finds each view it needs with its type (it throws
 * otherwise) and gives each @BindView field the view of its id.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * The name pattern {0} uses the first element of each row, the short class name, as the label
     * of each case in test reports.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> bindings() {
        // One layout can serve several classes, and a class whose views sit in an included layout
        // gives that include's id as a third argument.
        return Arrays.asList(
                row(AboutActivity.class, R.layout.activity_about),
                row(AddFavoriteDialog.class, R.layout.dialog_add_favorite),
                row(EditFavoriteDialog.class, R.layout.dialog_edit_favorite),
                row(FavouriteIconPickerDialogNew.class, R.layout.dialog_favourite_icon),
                row(FavouriteUpdateActivity.class, R.layout.activity_update_favourite),
                row(FavouritesActivity.class, R.layout.activity_favourites),
                row(FriendsActivity.class, R.layout.activity_friends),
                row(LocationActivity.class, R.layout.activity_location),
                row(MyRidesActivity.class, R.layout.activity_my_rides),
                row(NotificationActivity.class, R.layout.activity_notification),
                row(NotificationSoundPickerDialogNew.class, R.layout.dialog_notification_sound_new),
                row(NotificationSoundPickerDialog.class, R.layout.dialog_notification_sound),
                row(ProgressDialogNew.class, R.layout.progress_dialog_new),
                row(RateUsDialog.class, R.layout.dialog_app_rate),
                row(RatesActivity.class, R.layout.activity_rates),
                row(RiderTripStartedActivity.class, R.layout.activity_rider_trip_started),
                row(SettingsActivity.class, R.layout.activity_settings),
                row(carColorPaletDialog.class, R.layout.dialog_add_favorite),

                row(AddCarFragment.class, R.layout.fragment_add_car),
                row(AllFriendsFragment.class, R.layout.fragment_all_friends),
                row(BlockListFragment.class, R.layout.fragment_block_list),
                row(ChatListFragment.class, R.layout.fragment_chat_list),
                row(ConversationFragment.class, R.layout.fragment_chat_conversation),
                row(EditProfileFragment.class, R.layout.fragment_edit_profile),
                row(FavouritesFragment.class, R.layout.fragment_favourites),
                row(FindRideFragment.class, R.layout.find_ride_process_fragment),
                row(HomeFragment.class, R.layout.home_fragment),
                row(MapFrament.class, R.layout.fragment_map_frament),
                row(MyBookedRidesFragment.class, R.layout.fragment_my_booked_rides),
                row(MyHistoryFragment.class, R.layout.fragment_my_history),
                row(MyOfferedRidesFragment.class, R.layout.fragment_my_offered_rides),
                row(NotificationsChatFragment.class, R.layout.fragment_chat_notifications),
                row(NotificationsRidesFragment.class, R.layout.fragment_rides_notifications),
                row(NotificationsTrustFragment.class, R.layout.fragment_trust_notifications),
                row(OfferRideFragment.class, R.layout.fragment_offer_ride),
                row(ProfileFragment.class, R.layout.fragment_profile),
                row(RatesFragment.class, R.layout.fragment_rates),
                row(RiderTripStartedFragment.class, R.layout.fragment_rider_trip_started),
                row(SearchResultsFragment.class, R.layout.fragment_search_results),
                row(SettingsFragment.class, R.layout.fragment_settings),
                row(SignUpFragment.class, R.layout.fragment_sign_up),
                row(TellaFriendFragment.class, R.layout.fragment_tell_a_friend),
                row(TripStartedFragment.class, R.layout.fragment_trip_started),

                row(AcceptedRequestNotificationHelper.class, R.layout.notification_accepted_request),
                row(BlockConfirmationHelper.class, R.layout.block_confirmation),
                row(DriverCancelledTripNotificationHelper.class, R.layout.notification_driver_cancelled_trip),
                row(DropOffRiderHelper.class, R.layout.driver_end_rider_trip),
                row(HowYouHeardAboutUsHelper.class, R.layout.dialog_how_you_heard_about_us),
                row(JoinRequestsHelper.class, R.layout.notification_join_requests),
                row(ManyJoinRequestsHelper.class, R.layout.notification_many_join_requests),
                row(MutualListHelper.class, R.layout.dialog_mutual_list),
                row(OfferedRideNotificationHelper.class, R.layout.notification_offered_ride),
                row(ReportConfirmationHelper.class, R.layout.report_confirmation),
                row(RequestConfirmTripHelper.class, R.layout.notification_confirm_trip_request),
                row(RiderTripEndedHelper.class, R.layout.rider_side_trip_ended),
                row(StartedTripNotificationHelper.class, R.layout.notification_trip_started),
                row(TimeToStartTripHelper.class, R.layout.notification_trip_start_time),
                row(TripSuspendedHelper.class, R.layout.report_confirmation),
                row(TrustListHelper.class, R.layout.dialog_trust_list),

                row(BlockListAdapter.BlockedUserHolder.class, R.layout.block_user_row),
                row(BookedRidesAdapter.BookedRideHolder.class, R.layout.booked_ride_cell),
                row(CarColorRecycler.CarColorHolder.class, R.layout.color_item),
                row(CarColorRecycler.ColorPickerHolder.class, R.layout.color_picker_item),
                row(CarsAdapter.CarHolder.class, R.layout.car_row),
                row(ChatNotificationsAdapter.NotificationHolder.class, R.layout.notification_row),
                row(ConversationMessagesAdapter.ReceivedViewHolder.class, R.layout.received_message_row),
                row(ConversationMessagesAdapter.SentViewHolder.class, R.layout.sent_message_row),
                row(ConversationsAdapter.ConversationHolder.class, R.layout.conversation_row),
                row(CurrentRideAdapter.ResultHolder.class, R.layout.current_ride_cell_item),
                row(DropOffRidersPagerAdapter.DropOffBinder.class, R.layout.trips_ended_group_cell),
                row(FavoritesIconsAdapter.MyViewHolder.class, R.layout.dialog_add_favorite_row),
                row(FavoritesIconsAdapterEdit.MyViewHolder.class, R.layout.dialog_add_favorite_row),
                row(FavouritesAdapter.MyViewHolder.class, R.layout.favourite_list_raw),
                row(FindNextRideAdapter.ResultHolder.class, R.layout.find_next_ride_cell_item),
                row(FriendsAdapter.MyViewHolder.class, R.layout.friend_row),
                row(HistoryRidesAdapter.HistoryRideHolder.class, R.layout.history_ride_cell),
                row(HistoryRidesAdapter.HistoryRideHolder.IncludedLayoutDriver.class, R.layout.history_ride_cell,
                        R.id.included_layout_history_driver),
                row(HistoryRidesAdapter.HistoryRideHolder.IncludedLayout.class, R.layout.history_ride_cell,
                        R.id.included_layout_history_rider),
                row(JoinRequestsPagerAdapter.JoinRequestBinder.class, R.layout.notification_join_request_cell),
                row(ManyJoinRequestsAdapter.JoinRequestHolder.class, R.layout.notification_row_of_many_requests),
                row(MyHistoryRidersAdapter.RiderHolder.class, R.layout.my_offered_rider_cell),
                row(MyOfferedRidersAdapter.RiderHolder.class, R.layout.my_offered_rider_cell),
                row(NotificationSoundAdapter.MyViewHolder.class, R.layout.dialog_notification_sound_row),
                row(NotificationsAdapter.NotificationHolder.class, R.layout.notification_row),
                row(OfferedRidesAdapter.OfferedRideHolder.class, R.layout.offered_ride_cell),
                row(RidesNotificationsAdapter.NotificationHolder.class, R.layout.notification_row),
                row(SearchResultsAdapter.ResultHolder.class, R.layout.search_result_cell),
                row(TimeToStartTripRidersAdapter.RiderHolder.class, R.layout.notification_rider_cell),
                row(TripStartedAdapter.ResultHolder.class, R.layout.trip_started_rider_cell),
                row(TripSummaryAdapter.ResultHolder.class, R.layout.trip_summary_rider_cell),
                row(TrustListAdapter.MyViewHolder.class, R.layout.trust_list_row),
                row(TrustNotificationsAdapter.NotificationHolder.class, R.layout.notification_row));
    }

    /**
     * The varargs within makes the include id optional; only its first value is read.
     */
    private static Object[] row(Class<?> target, int layout, int... within) {
        // The name is what follows the last dot of the binary name, so nested classes keep their $
        // path. For example, HistoryRidesAdapter.HistoryRideHolder.IncludedLayout becomes
        // HistoryRidesAdapter$HistoryRideHolder$IncludedLayout, and with no within argument the
        // last element is View.NO_ID.
        return new Object[] {target.getName().substring(target.getName().lastIndexOf('.') + 1), target, layout,
                within.length == 0 ? View.NO_ID : within[0]};
    }

    private final Class<?> targetClass;
    private final int layout;
    private final int within;

    /**
     * The runner passes each row's elements in order. name is used only for the case label and is
     * not stored.
     */
    public LayoutBindingTest(String name, Class<?> targetClass, int layout, int within) {
        this.targetClass = targetClass;
        this.layout = layout;
        this.within = within;
    }

    @Test
    public void layoutInflatesAndBindsEveryAnnotatedView() throws Exception {
        // Activity is only built, not created yet, so the theme can be set before onCreate.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat views in the layouts need an AppCompat theme; inflating without one fails in
        // the inflater and not in the binding.
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = host.create().get();
        // The throwaway FrameLayout supplies layout params for the root, and attachToRoot false
        // returns the layout's own root rather than the frame.
        View root = activity.getLayoutInflater().inflate(layout, new FrameLayout(activity), false);
        // Included layouts are bound from the include's view, so the ids are looked up inside that
        // subtree only.
        View source = within == View.NO_ID ? root : root.findViewById(within);
        // A null here means the include id is not in this layout, which would otherwise show up
        // later as an unclear binding failure.
        assertNotNull(source);

        Object target = allocate(targetClass);
        // ButterKnife.bind returns Unbinder.EMPTY when it finds no generated binding for the
        // class, so this separates a missing binding from a binding with wrong views.
        assertNotSame("no binding found", Unbinder.EMPTY, ButterKnife.bind(target, source));
        // Fields of superclasses are bound by the same call, so the walk goes up to Object and
        // checks them too.
        for (Class<?> c = targetClass; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind == null) continue;
                // Bound fields may be private to the binding's package but not to this test, so
                // access is opened before reading.
                field.setAccessible(true);
                // Each field must hold the very view found by its id in the same subtree, and the
                // field name is the failure message.
                assertSame(field.getName(), source.findViewById(bind.value()), field.get(target));
            }
        }
    }

    /** The target without running its constructor, which would itself bind (holders) or need a host. */
    private static Object allocate(Class<?> type) throws Exception {
        // allocateInstance on sun.misc.Unsafe makes an object with all fields at default values
        // and runs no constructor. The singleton is read from its private static field theUnsafe,
        // because the class gives it to no outside caller.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object instance = unsafe.get(null);
        // The method is called by reflection, so this compiles without a direct reference to
        // sun.misc.Unsafe.
        return instance.getClass().getMethod("allocateInstance", Class.class).invoke(instance, type);
    }
}
