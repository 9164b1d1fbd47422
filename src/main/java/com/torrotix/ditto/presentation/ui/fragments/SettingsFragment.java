/*
 * Drives the settings screen: click handlers bound to the layout open the language chooser, the
 * notification sound picker, the block list, profile and rates screens, a store rating prompt and
 * a logout confirmation. onCreateView must run first, because it binds the views, creates the
 * presenter, opens the local preference store and fills the two-entry language list that
 * changeLanguage hands to its dialog. The fragment is itself the language dialog's click listener,
 * so onClick tracks the chosen language in the language and languageFlag fields across row taps.
 * On save it writes the choice to preferences and the Paper store and restarts HomeActivity; a
 * confirmed logout is handed to the presenter.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.presenters.SettingsPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ISettingsPresenter;
import com.torrotix.ditto.presentation.ui.activities.BlockListActivity;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.activities.NotificationSoundPickerDialogNew;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.activities.RatesActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ISettingsFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.autofittextview.RobotoRegularAutofittextview;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

/**
 * Implements DialogInterface.OnClickListener so one onClick serves both the language list rows
 * (which is 0 or 1) and the dialog's positive and negative buttons.
 */
public class SettingsFragment extends BaseFragment implements DialogInterface.OnClickListener, ISettingsFragment {

    public static final int NOTIFICATION_SOUND_PERMISSION = 3;
    public AlertDialog languageDialog;
    public NotificationSoundPickerDialogNew notificationSoundPickerDialog;
    @BindView(R.id.selected_language)
    public RobotoRegularAutofittextview selectedLanguage;
    @BindView(R.id.selected_tune)
    public RobotoRegularAutofittextview selectedTune;
    public CharSequence[] languageOptions;
    public String language;
    /**
     * A flag of 0 means English and any other value Arabic; orgLanguageFlag keeps the value read
     * at view creation so that cancelling can restore it.
     */
    public int languageFlag, orgLanguageFlag;
    /**
     * Display name of the language saved at view creation, put back into selectedLanguage when the
     * dialog is cancelled.
     */
    public String orgLanguage;
    public String[] sound_array;
    /**
     * Separate from the inherited sharedPreferences store; it is opened in onCreateView and read
     * here only under the key all.
     */
    public SharedPreferences sharedpreferences;
    public SharedPreferences.Editor editor;
    public ISettingsPresenter presenter;

    @OnClick(R.id.logo_out)
    public void logout() {

        // The stored user JSON is parsed to supply the picture and gender shown in the
        // confirmation dialog.
        UserModel userModel = new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);

        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_logout_confirmation);
        // The dialog's layout direction follows the saved language code: ar gives right-to-left,
        // en gives left-to-right, and any other value leaves the theme default.
        if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        CircleImageView userImageImg = dialog.findViewById(R.id.dialog_logout_user_image);
        loadUserPic(userModel, userImageImg);

        // The dialog is dismissed before the presenter is asked to log out.
        dialog.findViewById(R.id.dialog_logout_yes_btn).setOnClickListener(view -> {
            dialog.dismiss();
            presenter.logout();
        });
        dialog.findViewById(R.id.dialog_logout_no_btn).setOnClickListener(view -> dialog.dismiss());
        // Wrapping the dialog in SampleDialogFragment shows it through the activity's fragment
        // manager.
        SampleDialogFragment.newInstance(dialog).show(getActivity().getFragmentManager(), "");
    }

    /**
     * Picks the picture by priority: a non-empty server image path joined to AppClass.BASE_URL,
     * then the fb_image URL as given, and otherwise a drawable chosen by gender, where "1" gives
     * m_on and any other value f_on.
     */
    private void loadUserPic(UserModel userModel, CircleImageView imageView) {
        if (userModel.image != null && !userModel.image.isEmpty() && !userModel.image.matches("uploads/")) {
            String url = AppClass.BASE_URL + userModel.image;
            // Loads as a bitmap into a SimpleTarget and sets it on the view once ready; until then
            // the view keeps whatever image it already shows.
            Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);

                }
            });
        } else if (userModel.fb_image != null && !userModel.fb_image.isEmpty()) {
            Glide.with(this).asBitmap().load(userModel.fb_image).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);

                }
            });
        } else {
            if (userModel.gender.matches("1")) {
                imageView.setImageResource(R.drawable.m_on);
            } else {
                imageView.setImageResource(R.drawable.f_on);
            }

        }
    }

    /**
     * Builds the system ringtone picker for notification sounds with the default and silent rows
     * hidden, and starts it from the hosting activity, so the result is delivered to the activity
     * under requestCode.
     */
    private void pickSound(int requestCode) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 6);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.selectSound));
        // A stored sound URI is only marked as the current choice if RingtoneManager can resolve
        // it to a ringtone.
        if (sharedpreferences.contains("all")) {
            Uri currentUri = Uri.parse(sharedpreferences.getString("all", null));
            if (RingtoneManager.getRingtone(getContext(), currentUri) != null) {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, currentUri);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, currentUri);
            }
        }
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        Uri defaultUri = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_NOTIFICATION);
        // When the system has a default notification sound, its URI replaces the existing-URI
        // extra set above.
        if (defaultUri != null) {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, defaultUri);
        }
        getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the view intent only if some installed activity can handle it; otherwise nothing
     * happens.
     */
    public static void viewInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shows a single-choice dialog over languageOptions with row 0, the saved language,
     * preselected. Rows, both buttons and back-cancel all go to onClick, with cancel passed as
     * BUTTON_NEGATIVE so it reverts exactly like the cancel button.
     */
    @OnClick(R.id.language)
    public void changeLanguage() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_language).setSingleChoiceItems(
                languageOptions, 0, this).setPositiveButton(R.string.save, this).setNegativeButton(R.string.cancel, this)
                .setOnCancelListener(d -> onClick(d, AlertDialog.BUTTON_NEGATIVE));
        languageDialog = builder.create();
        languageDialog.show();

    }

    @Override
    public IPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Orders the two options so the current language is listed first, which is the row mapping
     * onClick relies on. 0 puts English first and any other value puts Arabic first; it also sets
     * orgLanguage and the shown label.
     */
    public void languageOption(int languageOption) {
        if (languageOption == 0) {
            orgLanguage = "English";
            languageOptions[0] = "English";
            languageOptions[1] = "العربية";
            selectedLanguage.setText("English");

        } else {
            orgLanguage = "العربية";
            languageOptions[0] = "العربية";
            languageOptions[1] = "English";
            selectedLanguage.setText("العربية");

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Binding must come before languageOption and setSelectedTune, which write to the bound
        // label views.
        ButterKnife.bind(SettingsFragment.this, view);
        presenter = new SettingsPresenter(this, savedInstanceState);

        sharedpreferences = getActivity().getSharedPreferences("FacebookPrefrences", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // Must exist before languageOption fills its two slots.
        languageOptions = new CharSequence[2];

        // Read from the inherited preference store, the same store onClick writes the saved flag
        // to.
        languageFlag = sharedPreferences.getInt(Constants.LANGUAGEFLAG, 0);
        orgLanguageFlag = languageFlag;
        languageOption(languageFlag);
        // The sound position is read from two stores: the preference value picks the label text,
        // and the Paper value preselects the picker dialog.
        int soundPosition = sharedpreferences.getInt("all", 0);
        int paper_soundPosition = Paper.book().read("all", 0);


        notificationSoundPickerDialog = new NotificationSoundPickerDialogNew(
                getActivity(),
                getContext(),
                this,
                paper_soundPosition);


        sound_array = getResources().getStringArray(R.array.notification_sound_tracks_names);

        // The label is set only when a sound has been saved, otherwise the layout's text stays;
        // the stored position indexes sound_array directly.
        if (sharedpreferences.contains("all")) {
            setSelectedTune(sound_array[soundPosition]);
        }

        return view;
    }

    @OnClick(R.id.block_list)
    public void showBlockList() {
        Intent intent = new Intent(getActivity(), BlockListActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.view_profile)
    public void viewProfile() {
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("userId", 0);
        startActivity(intent);
    }

    @OnClick(R.id.notification)
    public void showNotificationPopup() {
        // Re-reads the Paper position and builds a new dialog on each open, so the picker
        // preselects the latest saved sound rather than the one from view creation.
        int paper_soundPosition = Paper.book().read("all", 0);

        notificationSoundPickerDialog = new NotificationSoundPickerDialogNew(
                getActivity(),
                getContext(),
                this,
                paper_soundPosition);

        notificationSoundPickerDialog.setCancelable(true);

        notificationSoundPickerDialog.show();
    }

    @OnClick(R.id.show_rates)
    public void showRate() {

        Intent intent = new Intent(getActivity(), RatesActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @OnClick(R.id.rate_app)
    public void rateApp() {

        ConfirmationDialog rateDialog = new ConfirmationDialog(getActivity());
        rateDialog.setTitle(R.string.appRate_title)
                .setMessage(R.string.appRate_text)
                .setNoButtonText(R.string.rate_cancel)
                .setYesButtonText(R.string.rate_rate_us)
                .setButtonsTextSizeSmall()
                .setOnYesClicked(v -> {
                    try {
                        // Tries the store app's market URI first; if no activity handles it, it
                        // falls back to the web store page, which opens only if something can show
                        // it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        viewInBrowser(getActivity(), "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    }
                    rateDialog.dismiss();
                }).setOnNoClicked(v -> {
            rateDialog.dismiss();
        }).show();

    }

    public void setSelectedTune(String selectedTone) {
        selectedTune.setText(selectedTone);
    }


    /**
     * Row taps arrive with which 0 or 1 and buttons with negative AlertDialog constants, so at
     * most one of the row branches and the button branches runs per call.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor = sharedPreferences.edit();

        // List positions 0/1 map to a language depending on the saved one, since the current language is listed first
        if (which == 0) {
            // Example: with a saved flag of 1 Arabic is listed first, so row 0 selects Arabic
            // (flag 1, code ar) and the dialog's own title and buttons switch to Arabic at once.
            int old = sharedPreferences.getInt(Constants.LANGUAGEFLAG, 0);
            if (old == 1) {
                languageDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("حفظ");
                languageDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText("إلغاء");
                languageDialog.setTitle("من فضلك قم باختيار لغتك");
                language = "ar";
                languageFlag = 1;
                selectedLanguage.setText("العربية");
            } else {
                languageDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("SAVE");
                languageDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText("CANCEL");
                languageDialog.setTitle("Please choose your language");
                language = "en";
                languageFlag = 0;
                selectedLanguage.setText("English");
            }
        } else if (which == 1) {
            // With a saved flag of 0, English is row 0, so row 1 selects Arabic; with a saved flag
            // of 1, row 1 selects English.
            int old = sharedPreferences.getInt(Constants.LANGUAGEFLAG, 0);
            if (old == 0) {
                languageDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("حفظ");
                languageDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText("إلغاء");
                languageDialog.setTitle("من فضلك قم باختيار لغتك");
                language = "ar";
                languageFlag = 1;

                selectedLanguage.setText("العربية");
            } else {
                languageDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText("SAVE");
                languageDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText("CANCEL");
                languageDialog.setTitle("Please choose your language");
                language = "en";
                languageFlag = 0;
                selectedLanguage.setText("English");
            }
        }
        // Cancel puts the flag, code and label back to the values captured at view creation,
        // discarding any row taps.
        if (which == AlertDialog.BUTTON_NEGATIVE) {
            languageFlag = orgLanguageFlag;
            if (languageFlag == 0) {
                language = "en";
            } else {
                language = "ar";
            }
            selectedLanguage.setText(orgLanguage);
            dialog.dismiss();
        } else if (which == AlertDialog.BUTTON_POSITIVE) {
            // language is still null only if no row tap or earlier cancel has set it; the first
            // listed option, which is the saved language, is then kept.
            if (language == null) {
                if (languageOptions[0] == "English") {
                    language = "en";
                    languageFlag = 0;
                    selectedLanguage.setText("English");
                } else {
                    language = "ar";
                    languageFlag = 1;
                    selectedLanguage.setText("العربية");
                }
            }
            // The flag is written to both the preference store and Paper, along with the language
            // code and a marker that a language was chosen; apply writes the preferences
            // asynchronously.
            editor.putInt(Constants.LANGUAGEFLAG, languageFlag);
            editor.putBoolean(Constants.ISLANGUAGESETTED, true);
            Paper.book().write(Constants.LANGUAGEFLAG, languageFlag);
            editor.putString(Constants.LANGUAGE, language);
            editor.apply();
            // NEW_TASK with CLEAR_TASK drops the current task, so every screen is created again
            // after the language change.
            Intent intent = new Intent(activity,
                    HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }

    }

}
