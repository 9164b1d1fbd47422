/*
 * Runs the car screens end to end against a local backend: adding a car from the profile, refusing
 * a wrong plate, then editing and deleting a car. Each test signs in a user created in the
 * backend's store, drives the real activities under Robolectric and waits for screen or store
 * state through waitUntil. Activities that the app starts are not launched by Robolectric, so the
 * test reads each recorded intent and builds that activity from it. Helpers open the car form,
 * pick values from its list dialogs, and press keys on the form's plate keyboard.
 */
package com.torrotix.ditto.presentation.ui.activities;

import static com.torrotix.ditto.LocalBackend.layOut;
import static com.torrotix.ditto.LocalBackend.tap;
import static com.torrotix.ditto.LocalBackend.texts;
import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.AddCarFragment;
import com.torrotix.ditto.presentation.ui.fragments.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CarsTest {

    /**
     * Key codes of three letter keys on the plate keyboard, sent as they are by type().
     */
    private static final int SEEN = 1587, RA = 1585, DAL = 1583;

    private BackendServer server;
    private Store.User me;

    @Before
    public void setUp() {
        // Each test starts a fresh backend and stops it in tearDown, so stored users and cars do
        // not carry over.
        server = LocalBackend.start();
        // The profile screens ask for contacts access, so it is granted up front and no permission
        // prompt blocks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        me = LocalBackend.user(server, "fb-me", "Hany Me", "01000000001");
    }

    @After
    public void tearDown() {
        // settle() runs before stop(), so it still has a running backend.
        LocalBackend.settle();
        server.stop();
    }

    @Test
    public void aCarWithAValidPlateIsAddedToTheProfileAndAWrongPlateIsRefused() {
        LocalBackend.signIn(server, me);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The menu click only records the intent for ProfileActivity; the next line builds that
        // activity from it.
        shadowOf(home).clickMenuItem(R.id.menu_profile);
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ProfileFragment profileFragment = profile.get().profileFragment;
        tap(profileFragment.add_car_btn);
        // The profile is paused while the car form is in front, as it would be on a device; the
        // resume near the end then brings the profile back.
        AddCarFragment form = open(profile.pause().get());

        pick(form.brands_text, "Kia");
        pick(form.model_text, "Cerato");
        pick(form.year_text, "2019");
        pick(form.type_text, "SUV");
        tap(form.car_image_color);
        // Picks the third color swatch, which the test later expects to be stored as the silver
        // color.
        layOut(form.recyclerView).getChildAt(2).findViewById(R.id.image).performClick();
        tap(form.advanced_btn);
        // A width above zero shows the advanced section was really laid out and visible, not only
        // attached.
        assertTrue(layOut(form.advanced_layout).findViewById(R.id.luggage_sign).getWidth() > 0);
        tap(form.rootView.findViewById(R.id.music_sign));

        // One letter and four digits is no plate: refused on the screen, nothing is sent.
        tap(form.edittext_plate_no);
        // One letter key and four digit keys are refused as a plate, and the backend must receive
        // no car.
        type(form, SEEN, 1, 2, 3, 4);
        tap(form.addCarBtn);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrong_plate_error), ShadowToast.getTextOfLatestToast());
        // Five deletes remove the five characters just typed; the next assert confirms the field
        // is empty before the valid plate.
        for (int i = 0; i < 5; i++) type(form, Keyboard.KEYCODE_DELETE);
        assertEquals("", form.edittext_plate_no.getText().toString());

        // Three letters and three digits, then DONE, which closes the keyboard input.
        type(form, SEEN, RA, DAL, 4, 5, 6, Keyboard.KEYCODE_DONE);
        // The plate is read from the field and not built by hand, so the assert matches however
        // the form spaces or orders the characters.
        String plate = form.edittext_plate_no.getText().toString();
        tap(form.addCarBtn);
        // The form finishes its activity once the server accepts the car, so this waits for the
        // save to complete.
        waitUntil(() -> form.getActivity().isFinishing());
        Store.Car car = server.store().carsOf(me.id).get(0);
        // carFeatures is stored as a JSON array holding the one feature tapped, music.
        assertEquals("Kia Cerato 2019 SUV " + plate + " [\"music\"]",
                car.brand + " " + car.model + " " + car.year + " " + car.type + " " + car.plateNumber + " " + car.carFeatures);
        // The color resource string begins with #, and the stored color has no #, so it is removed
        // before comparing.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.color.car_color_silver).replace("#", ""), car.color);

        profile.resume();
        // After resume the profile reloads and lists the new car by brand and model.
        waitUntil(() -> texts(profileFragment.vehichles_recycler, R.id.car_brand).equals(List.of("Kia Cerato")));
    }

    @Test
    public void aCarIsEditedAndDeletedFromTheProfilesCarList() {
        // The car is placed straight in the store before sign-in, so the profile's first load
        // already returns it.
        Store.Car car = server.store().newCar(me.id);
        car.brand = "Kia";
        car.model = "Rio";
        car.year = "2018";
        car.color = "3d88d1";
        car.plateNumber = "س ر د 1 2 3";
        car.type = "Sedan";
        car.carFeatures = "[]";
        LocalBackend.signIn(server, me);
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", 0)).setup();
        ProfileFragment profileFragment = profile.get().profileFragment;
        waitUntil(() -> texts(profileFragment.vehichles_recycler, R.id.car_brand).equals(List.of("Kia Rio")));

        layOut(profileFragment.vehichles_recycler).getChildAt(0).findViewById(R.id.edit_btn).performClick();
        AddCarFragment form = open(profile.pause().get());
        assertEquals("Rio", form.model_text.getText().toString());
        pick(form.model_text, "Sportage");
        pick(form.year_text, "2020");
        pick(form.type_text, "SUV");
        tap(form.editCarBtn);
        waitUntil(() -> form.getActivity().isFinishing());
        // car is the store's own object, so the edit sent by the form is visible here without
        // another lookup.
        assertEquals("Kia Sportage 2020 SUV", car.brand + " " + car.model + " " + car.year + " " + car.type);

        // The resumed profile shows the stored user, then reloads it from the server and refills
        // the list. The delete waits for that reload: a refill during the row's slide-out ends
        // the animation inside a layout, where CarsAdapter's notifyDataSetChanged throws.
        me.job = "Driver";
        profile.resume();
        waitUntil(() -> "Driver".equals(profileFragment.jobTitle.getText().toString())
                && texts(profileFragment.vehichles_recycler, R.id.car_brand).equals(List.of("Kia Sportage")));
        layOut(profileFragment.vehichles_recycler).getChildAt(0).findViewById(R.id.del_btn).performClick();
        // Running the main looper's queue lets the confirmation dialog appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        // The delete confirmation has an empty title.
        assertEquals("", ((TextView) question.findViewById(R.id.dialog_title)).getText().toString());
        // share_button is the confirm button of the shared dialog layout.
        question.findViewById(R.id.share_button).performClick();
        // The car must be gone from the store and from the list, so both the request and the
        // refill are checked.
        waitUntil(() -> server.store().carsOf(me.id).isEmpty() && texts(profileFragment.vehichles_recycler, R.id.car_brand).isEmpty());
    }

    /** Builds the car form the profile has started, and waits for the brands to arrive. */
    private static AddCarFragment open(ProfileActivity profile) {
        // The profile's edit or add tap only recorded the intent, which must name AddCarActivty.
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(AddCarActivty.class.getName(), started.getComponent().getClassName());
        AddCarFragment form = Robolectric.buildActivity(AddCarActivty.class, started).setup().get().fragment;
        // getCarModel stays null until the brand data has arrived, and the pickers cannot be used
        // before then.
        waitUntil(() -> form.getCarModel != null);
        return form;
    }

    /** Taps the field and picks the item from the list dialog it opens. */
    private static void pick(TextView field, String item) {
        tap(field);
        // The field's tap is expected to open a list dialog, and the last dialog shown is taken as
        // that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // performItemClick needs a row view, so the adapter builds one; position and id
                // are both i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // The field must show the chosen item right after the click, or the pick counts as
                // failed.
                assertEquals(item, field.getText().toString());
                return;
            }
        }
        // The item is not among the dialog's entries.
        throw new AssertionError("no " + item);
    }


    /** Presses keys of the plate keyboard. */
    private static void type(AddCarFragment form, int... codes) {
        // Keys can only be typed while the form shows its own keyboard.
        assertEquals(View.VISIBLE, form.mKeyboardView.getVisibility());
        try {
            // KeyboardView gives no public getter for its listener, so the protected one is called
            // by reflection.
            Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            listener.setAccessible(true);
            KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) listener.invoke(form.mKeyboardView);
            // Each code is sent as its own press, with a key-code array holding just that code.
            for (int code : codes) keys.onKey(code, new int[]{code});
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search that returns the first view of the type, checking the view itself first,
     * or null if none in the tree is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
