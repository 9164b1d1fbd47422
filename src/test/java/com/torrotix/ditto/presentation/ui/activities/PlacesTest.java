/*
 * Robolectric tests of picking places and managing favourites, run against a local BackendServer
 * and signed in as one rider. Each place test opens LocationActivity from the find-ride form,
 * gives its map fragment a fake map built by the nested Map class, moves the camera with dragTo,
 * and passes the picker's result back to the form with receiveResult, as the platform would. The
 * favourites tests check the server store's records after adding from the map, and also cover
 * renaming, moving through FavouriteUpdateActivity and deleting. Connectivity is switched off and
 * back on through the connectivity manager's shadow to cover looking up a place while offline.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.nextStartedActivity;
import static com.torrotix.ditto.LocalBackend.row;
import static com.torrotix.ditto.LocalBackend.shown;
import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.adapters.FavouritesAdapter;
import com.torrotix.ditto.presentation.ui.fragments.FavouritesFragment;
import com.torrotix.ditto.presentation.ui.fragments.FindRideFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() {
        server = LocalBackend.start();
        user = LocalBackend.user(server, "fb-rider", "Sara Rider", "01000000011");
        // Signing in before each test means that the favourites and lookups below belong to this
        // user.
        LocalBackend.signIn(server, user);
    }

    @After
    public void tearDown() {
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void placesPickedBySearchAndOnTheMapFillTheSearchForm() throws Exception {
        FindRideActivity find = Robolectric.buildActivity(FindRideActivity.class).setup().get();
        FindRideFragment form = find.findRideFragment;

        tap(form.fromTextView);
        Intent pickFrom = nextStartedActivity(find);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, pickFrom).setup().get();
        Map map = new Map();
        // onMapReady is called by hand with the fake map, so the fragment sets up the map and
        // registers its camera listeners on it.
        picker.mapFrament.onMapReady(map.googleMap);
        AutocompleteSupportFragment search = (AutocompleteSupportFragment)
                picker.getSupportFragmentManager().findFragmentById(R.id.autocomplete_support_fragment);
        ((EditText) search.getView()).setText("Cairo Tower");
        tap(picker.mapFrament.picker_btn);
        // The picker's result code and intent are passed back to the form, as they would be when
        // the picker finishes.
        shadowOf(find).receiveResult(pickFrom, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("Cairo Tower, El Gezira, Zamalek, Cairo Governorate, Egypt", form.fromTextView.getText().toString());
        // The form keeps the latitude as a string, so it is compared as text.
        assertEquals("30.0459", form.fromLat);

        tap(form.toTextView);
        Intent pickTo = nextStartedActivity(find);
        picker = Robolectric.buildActivity(LocationActivity.class, pickTo).setup().get();
        map = new Map();
        picker.mapFrament.onMapReady(map.googleMap);
        map.dragTo(new LatLng(30.0277, 31.2102));
        LocationActivity toPicker = picker;
        // The pick button becomes clickable only after the address for the dragged point has been
        // looked up, so the test waits for it before tapping.
        waitUntil(() -> toPicker.mapFrament.picker_btn.isClickable());
        tap(picker.mapFrament.picker_btn);
        shadowOf(find).receiveResult(pickTo, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("Cairo University,  Al Gamaa", form.toTextView.getText().toString());
        // The city is filled from the same lookup that filled the place text.
        assertEquals("Giza", form.toCity);
    }

    @Test
    public void aFavouriteAddedFromTheMapIsListedAndFillsTheFromPlace() throws Exception {
        FindRideActivity find = Robolectric.buildActivity(FindRideActivity.class).setup().get();
        FindRideFragment form = find.findRideFragment;
        tap(form.fromTextView);
        Intent pick = nextStartedActivity(find);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        Map map = new Map();
        picker.mapFrament.onMapReady(map.googleMap);
        map.dragTo(new LatLng(30.0277, 31.2102));
        waitUntil(() -> picker.mapFrament.picker_btn.isClickable());

        tap(picker.mapFrament.fav_btn);
        AddFavoriteDialog add = shown(AddFavoriteDialog.class);
        tap(add.topImage);
        FavouriteIconPickerDialogNew icons = shown(FavouriteIconPickerDialogNew.class);
        // Tapping the icon in row 3 of the picker is what makes the stored iconId "3" below.
        tap(row(icons.recyclerView, 3).itemView.findViewById(R.id.favourite_imageView_icon));
        add.title_text.setText("Work");
        tap(add.findViewById(R.id.addFav_add_btn));
        // The store's favourites map fills asynchronously after the add button is tapped, so the
        // test polls its size.
        waitUntil(() -> server.store().favourites.size() == 1);
        Store.Favourite saved = server.store().favourites.values().iterator().next();
        assertEquals("Work", saved.title);
        assertEquals("3", saved.iconId);
        assertEquals("Giza District", saved.area);

        // Tab 1 is the favourites list, and tapping a row there sets the picker's result just as
        // the pick button does.
        picker.tabLayout.getTabAt(1).select();
        FavouritesFragment favourites = (FavouritesFragment) picker.adapter.getItem(1);
        waitUntil(() -> favourites.favouritesArray.size() == 1);
        tap(row(favourites.recyclerView, 0).itemView.findViewById(R.id.main_view));
        shadowOf(find).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("Cairo University ,  Al Gamaa", form.fromTextView.getText().toString());
        assertEquals("30.0277", form.fromLat);
    }

    @Test
    public void aPointWithNoPlaceNearShowsTheAddressAsNotLoaded() throws Exception {
        FindRideActivity find = Robolectric.buildActivity(FindRideActivity.class).setup().get();
        tap(find.findRideFragment.fromTextView);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, nextStartedActivity(find)).setup().get();
        Map map = new Map();
        picker.mapFrament.onMapReady(map.googleMap);
        // This point has no place near it, so the lookup fails: the name shows the loading error
        // and the button stays unclickable.
        map.dragTo(new LatLng(10.0, 10.0));

        waitUntil(() -> picker.getString(R.string.loading_error).equals(picker.mapFrament.location_name.getText().toString()));
        assertFalse(picker.mapFrament.picker_btn.isClickable());
    }

    @Test
    public void aPlaceLookedUpOfflineIsLookedForAgainOnceTheConnectionIsBack() throws Exception {
        FindRideActivity find = Robolectric.buildActivity(FindRideActivity.class).setup().get();
        tap(find.findRideFragment.fromTextView);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, nextStartedActivity(find)).setup().get();
        Map map = new Map();
        picker.mapFrament.onMapReady(map.googleMap);
        ConnectivityManager connectivity = picker.getSystemService(ConnectivityManager.class);
        // The current network info is kept so that it can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Setting the active network to null makes the app see no connection, so the drag only
        // shows a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        map.dragTo(new LatLng(30.0277, 31.2102));
        assertEquals(picker.getString(R.string.check_internet_Connection), ShadowToast.getTextOfLatestToast());

        // The count of dialogs shown so far is recorded so that a new one can be told apart once
        // the connection returns.
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The waiting thread goes back to the device's location, whose loading dialog opens.
        waitUntil(() -> ShadowDialog.getShownDialogs().size() > shown);
    }

    @Test
    public void aFavouriteIsRenamedMovedOnTheMapAndDeleted() throws Exception {
        // Both favourites are made directly in the store and are listed in the order they were
        // created, so Home is row 0 and Gym is row 1.
        Store.Favourite home = favourite("Home", "Tahrir Square", 30.0444, 31.2357);
        Store.Favourite gym = favourite("Gym", "Korba Square", 30.0911, 31.3222);
        FavouritesActivity list = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        FavouritesFragment favourites = (FavouritesFragment) list.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> favourites.favouritesArray.size() == 2);

        tap(LocalBackend.<FavouritesAdapter.MyViewHolder>row(favourites.recyclerView, 0).edit_view);
        EditFavoriteDialog edit = shown(EditFavoriteDialog.class);
        edit.title_text.setText("Work");
        tap(edit.top_image);
        // Row 4 of the edit dialog's icon list gives the iconId "4" checked below.
        tap(row(edit.recyclerView, 4).itemView.findViewById(R.id.favourite_imageView_icon));
        tap(edit.location_text);
        // The move screen is started by the favourites activity, not by the dialog, so its intent
        // is read from the list.
        FavouriteUpdateActivity move = Robolectric.buildActivity(FavouriteUpdateActivity.class, nextStartedActivity(list))
                .setup().get();
        Map map = new Map();
        move.mapFrament.onMapReady(map.googleMap);
        map.dragTo(new LatLng(30.0277, 31.2102));
        waitUntil(() -> move.mapFrament.picker_btn.isClickable());
        tap(move.mapFrament.picker_btn);
        // Picking the point finishes the move screen, which hands the new place back to the still
        // open edit dialog.
        assertTrue(move.isFinishing());
        tap(edit.findViewById(R.id.addFav_add_btn));
        // The test holds the store's own object, so the server's update shows up in it directly.
        waitUntil(() -> "Work".equals(home.title));
        assertEquals("4", home.iconId);
        assertEquals("30.0277", home.latitude);
        assertEquals("Cairo University", home.shortAddress);
        waitUntil(() -> "Work".equals(favourites.favouritesArray.get(0).title));

        tap(LocalBackend.<FavouritesAdapter.MyViewHolder>row(favourites.recyclerView, 1).del_view);
        waitUntil(() -> favourites.favouritesArray.size() == 1);
        assertEquals("Work", favourites.favouritesArray.get(0).title);
        assertFalse(server.store().favourites.containsKey(gym.id));
    }

    /**
     * The fields are set on the object that newFavourite returns; latitude and longitude are
     * stored as strings.
     */
    private Store.Favourite favourite(String title, String place, double lat, double lng) {
        Store.Favourite favourite = server.store().newFavourite(user.id);
        favourite.title = title;
        favourite.shortAddress = place;
        favourite.longAddress = "Cairo";
        favourite.latitude = String.valueOf(lat);
        favourite.longitude = String.valueOf(lng);
        favourite.iconId = "1";
        favourite.area = "Downtown";
        return favourite;
    }

    /**
     * Plays Google Maps' part, which never calls back under Robolectric: a map whose camera the
     * test moves and which tells the app's listeners, as the real map does when the user drags it.
     */
    private static final class Map implements InvocationHandler {
        /**
         * The map runs on a proxy of the map delegate interface, and the invoke method below
         * answers all of its calls.
         */
        final GoogleMap googleMap;
        /**
         * This is the camera's centre, which getCameraPosition reports and which moveCamera,
         * animateCamera and dragTo change.
         */
        LatLng target = new LatLng(0, 0);
        /**
         * The listener is set when the app calls setOnCameraIdleListener, and dragTo calls it.
         */
        com.google.android.gms.maps.internal.zzn idleListener;
        /**
         * The listener is set when the app calls setOnCameraMoveStartedListener, and dragTo calls
         * it.
         */
        com.google.android.gms.maps.internal.zzt moveStartedListener;

        Map() {
            // The factory delegate wraps its first argument, using the centre of a LatLngBounds in
            // place of the bounds, so the update that moveCamera later unwraps carries a LatLng.
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, method, args) -> {
                Object to = args == null ? null : args[0];
                return ObjectWrapper.wrap(to instanceof LatLngBounds ? ((LatLngBounds) to).getCenter() : to);
            }));
            googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this));
        }

        /**
         * onMapReady must have run first, or the listeners are null; the target changes between
         * the two calls, so on idle the app reads the new position.
         */
        void dragTo(LatLng point) throws Exception {
            moveStartedListener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
            target = point;
            idleListener.onCameraIdle();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "getCameraPosition":
                    // The position is built from the current target, with zoom 17 and both tilt
                    // and bearing at 0.
                    return new CameraPosition(target, 17, 0, 0);
                case "moveCamera":
                case "animateCamera":
                    Object to = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    // An update that does not unwrap to a LatLng leaves the target where it was.
                    if (to instanceof LatLng) target = (LatLng) to;
                    return null;
                case "setOnCameraIdleListener":
                    idleListener = (com.google.android.gms.maps.internal.zzn) args[0];
                    return null;
                case "setOnCameraMoveStartedListener":
                    moveStartedListener = (com.google.android.gms.maps.internal.zzt) args[0];
                    return null;
                case "getUiSettings":
                    // The UI settings get their own proxy, whose setters and getters fall back to
                    // defaultOf.
                    return proxy(IUiSettingsDelegate.class, (p, m, a) -> defaultOf(m));
                default:
                    return defaultOf(method);
            }
        }

        /**
         * Boolean methods answer true, int methods answer 0, float methods answer 0f, and every
         * other return type, void included, gets null.
         */
        private static Object defaultOf(Method method) {
            Class<?> type = method.getReturnType();
            if (type == boolean.class) return true;
            if (type == int.class) return 0;
            if (type == float.class) return 0f;
            return null;
        }

        /**
         * Builds a dynamic proxy that implements one interface, loaded by that interface's class
         * loader, and casts it to that interface.
         */
        private static <T> T proxy(Class<T> type, InvocationHandler handler) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
        }
    }
}
