/*
 * Reads forActivity from the arguments and builds the presenter in onCreate, where the first code
 * is sent. onCreateView shows the number from presenter.getMobile(), passed through
 * convertToArabic when isArabicLanguage holds. It also wires the buttons: verify closes the
 * keyboard and passes the typed code to the presenter, resend sends again, and change-number calls
 * finishActivity. The presenter answers through gotoHome or gotoAddcar, and both replace the whole
 * task.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.presenters.VerificationPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.AddCarActivty;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IVerificationFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

/**
 * Phone verification: a code goes to the number when the screen first opens; the user types it,
 * can ask for a new one, or go back to change the number.
 */
public class VerificationFragment extends BaseFragment implements IVerificationFragment {

    public VerificationPresenter presenter;
    public TextView messageText;
    public EditText codeText;
    public Button verifyButton;
    public Button resendButton;
    public Button changeNumberButton;

    public static VerificationFragment newInstance(boolean forActivity) {
        Bundle args = new Bundle();
        // Kept in the arguments so the flag survives when the fragment is recreated.
        args.putBoolean("forActivity", forActivity);
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle or a missing key both give false.
        boolean forActivity = getArguments() != null && getArguments().getBoolean("forActivity", false);
        presenter = new VerificationPresenter(this, savedInstanceState, forActivity);
        // Only the first opening sends a code; a recreated screen keeps the one already sent.
        if (savedInstanceState == null) {
            presenter.sendVerification();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification, container, false);
        messageText = view.findViewById(R.id.verification_message_text);
        codeText = view.findViewById(R.id.verification_code_text);
        verifyButton = view.findViewById(R.id.verification_verify_btn);
        resendButton = view.findViewById(R.id.verification_resend_btn);
        changeNumberButton = view.findViewById(R.id.verification_change_number_btn);

        // The presenter already exists here, because onCreate runs before onCreateView.
        String mobile = presenter.getMobile();
        if (UtiltiesMethods.isArabicLanguage(getContext()))
            mobile = UtiltiesMethods.convertToArabic(mobile);
        // The number fills the placeholder of the verification_message string.
        messageText.setText(getString(R.string.verification_message, mobile));

        verifyButton.setOnClickListener(v -> {
            // The keyboard is closed through the activity's focused view before the code is
            // checked.
            UtiltiesMethods.closeKeyboard(getActivity().getCurrentFocus(), getContext());
            // The field's text is passed untrimmed; an empty field gives an empty string.
            presenter.verify(codeText.getText().toString());
        });
        // Resend calls the same method as the first send in onCreate.
        resendButton.setOnClickListener(v -> presenter.sendVerification());
        // Closing this screen through finishActivity lets the user go back and change the number.
        changeNumberButton.setOnClickListener(v -> finishActivity());
        return view;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * The new account starts a fresh task on home, which shows its referral question because of
     * fromVerification.
     */
    @Override
    public void gotoHome() {
        // Skipped when the fragment is no longer attached to an activity.
        if (getActivity() == null)
            return;
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("fromVerification", true);
        // CLEAR_TASK drops every activity already in the task, so Back from home cannot reach
        // sign-up or verification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Add-car with the SIGNUP caller goes home when it is done.
     */
    @Override
    public void gotoAddcar() {
        // Skipped when the fragment is no longer attached to an activity.
        if (getActivity() == null)
            return;
        Intent intent = new Intent(getActivity(), AddCarActivty.class);
        intent.putExtra("CALLER", "SIGNUP");
        // Same task clearing as gotoHome, so add-car has no earlier screen to return to.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }
}
