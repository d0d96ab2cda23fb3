/*
 * Builds the document-entry screen from its argument bundle and passes both typed numbers to
 * FirstTimePresenter, which checks them and answers through the FirstTimeView methods below. Those
 * answers set an error on one field's TextInputLayout, fill a field, hide the keyboard or show a
 * snackbar through the hosting BaseActivity. Fields are looked up by id on every call instead of
 * being cached, so each callback requires the view to exist; requireView throws
 * IllegalStateException before onCreateView or after the view is destroyed.
 */
package ru.quasano.sdk.fines.presentation.firsttime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import firsttime.FirstTimeView;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import payment.BaseActivity;

import resources.R;

import ru.quasano.sdk.fines.presentation.BaseFragment;

/**
 * Asks a user without documents for a driver licence and a vehicle registration certificate. On
 * the first run the screen is the root, so it offers no way back.
 */
public class FirstTimeFragment extends BaseFragment<FirstTimePresenter> implements FirstTimeView {

    /**
     * Bundle key of the first-run flag, written by newInstance and read by isHomeAsUpEnabled.
     */
    private static final String ARG_FIRST_RUN = "ARG_FIRST_RUN";

    @InjectPresenter
    FirstTimePresenter presenter;

    public static FirstTimeFragment newInstance(boolean firstRun) {
        // The flag goes into the arguments, which the fragment keeps when it is recreated, rather
        // than into a field.
        final Bundle args = new Bundle();
        args.putBoolean(ARG_FIRST_RUN, firstRun);

        final FirstTimeFragment fragment = new FirstTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    @NonNull
    public FirstTimePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        // Example: newInstance(true) yields false, so no up arrow is shown; newInstance(false)
        // yields true. A fragment made without newInstance has no arguments, and requireArguments
        // throws.
        return !requireArguments().getBoolean(ARG_FIRST_RUN);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.fines2_first_time_title);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fines2_first_time, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fines2_first_time_add).setOnClickListener(v -> {
            // Errors of an earlier attempt are cleared; the presenter reports the new ones.
            driverLicenseLayout().setError(null);
            registrationCertLayout().setError(null);
            // The raw text goes over with its spaces; the presenter strips whitespace and
            // upper-cases it before the ten-character check.
            presenter.insertDocuments(driverLicense().getText().toString(),
                    registrationCert().getText().toString());
        });
    }

    /**
     * Called once the documents are added, just before the presenter replaces the root screen with
     * the fines list.
     */
    @Override
    public void onInserted() {
        ((BaseActivity<?>) requireActivity()).hideKeyboardFromFocus();
    }

    @Override
    public void showInvalidDriverLicense() {
        driverLicenseLayout().setError(getString(R.string.fines2_first_time_invalid_driver_license));
    }

    @Override
    public void setDriverLicense(String driverLicense) {
        driverLicense().setText(driverLicense);
    }

    @Override
    public void showEmptyDataError() {
        showMessage(getString(R.string.fines2_first_time_empty));
    }

    /**
     * The throwable is not shown; every non-network failure gets the same message.
     */
    @Override
    public void onFail(Throwable throwable) {
        showMessage(getString(R.string.fines_sdk_failed_to_add_document));
    }

    @Override
    public void showNoInternetError() {
        showMessage(getString(R.string.fines_sdk_error_no_connection));
    }

    @Override
    public void showInvalidRegistrationCertificate() {
        registrationCertLayout().setError(getString(R.string.fines2_first_time_invalid_registration_cert));
    }

    @Override
    public void setRegistrationCert(String registrationCert) {
        registrationCert().setText(registrationCert);
    }

    /**
     * The cast requires the host activity to be a BaseActivity.
     */
    private void showMessage(@NonNull String message) {
        ((BaseActivity<?>) requireActivity()).showSnackbarMessage(message);
    }

    private EditText driverLicense() {
        return requireView().findViewById(R.id.fines2_driver_license);
    }

    private EditText registrationCert() {
        return requireView().findViewById(R.id.fines2_registration_cert);
    }

    private TextInputLayout driverLicenseLayout() {
        return requireView().findViewById(R.id.fines2_driver_license_layout);
    }

    private TextInputLayout registrationCertLayout() {
        return requireView().findViewById(R.id.fines2_registration_cert_layout);
    }
}
