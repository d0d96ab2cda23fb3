package ru.quasano.money.contactless;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.you.money.R;

import account.prefs.Toggle;

import app.contactless.card.ActivityLauncherHolder;
import app.datetime.format.DeviceUtils;

import kotlin.Unit;

import promo.GlobalPromoStorage;

import ru.quasano.money.App;
import ru.quasano.money.core.extensions.CoreActivityExtensions;

import util.intent.IntentsKt;

/**
 * Leads the user to make this app the default payment service and then to turn on NFC.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public final class HceConfigChecker {

    /**
     * Optional failure callback.
     */
    public interface FailureCallback {

        /**
         * Configuration of default Hce Service failed.
         */
        void onFailure();
    }

    /**
     * Helper dialog fragment to show nfc settings
     */
    public static class EnableNfcDialogFragment extends DialogFragment {

        /**
         * The flag goes in the arguments so it survives the fragment being recreated.
         */
        @NonNull
        static EnableNfcDialogFragment newInstance(boolean alwaysAsk) {
            Bundle args = new Bundle();
            args.putBoolean("alwaysAsk", alwaysAsk);

            EnableNfcDialogFragment dialogFragment = new EnableNfcDialogFragment();
            dialogFragment.setArguments(args);

            return dialogFragment;
        }

        private static void openNfcSettings(final Context context, DialogInterface dialog, int which) {
            context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
        }

        private boolean alwaysAsk;

        /**
         * Declining turns off the NFC promo only when not always asking, so it won't be offered
         * again.
         */
        private void onDeclined(DialogInterface dialogInterface, int which) {
            if (!alwaysAsk) {
                App.getNetworkState().enableNfcPromo().disable();
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            alwaysAsk = getArguments().getBoolean("alwaysAsk");
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            final Context context = getContext();
            // The dialog is built here and returned to the fragment, which shows it.
            return new AlertDialog.Builder(context, R.style.AlertDialog_GrayContent)
                    .setTitle(R.string.contactless_alert_nfc_disabled_title)
                    .setMessage(R.string.contactless_alert_nfc_disabled_message)
                    .setPositiveButton(R.string.contactless_alert_nfc_disabled_positive,
                            (dialog, which) -> openNfcSettings(context, dialog, which)
                    )
                    .setNegativeButton(R.string.contactless_alert_nfc_disabled_negative,
                            (dialog, which) -> onDeclined(dialog, which)
                    )
                    .create();
        }
    }

    @NonNull
    private final FragmentActivity activity;
    private boolean alwaysAsk;

    @Nullable
    private final FailureCallback callback;
    private EnableNfcDialogFragment dialogFragment;
    /**
     * Stops the settings screen from being launched twice before its result comes back.
     */
    private boolean settingsLaunched;

    public HceConfigChecker(@NonNull FragmentActivity activity, @Nullable FailureCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private void checkNfcEnabled() {
        if (!DeviceUtils.isNfcEnabled(activity) && canShowNfcDialog()) {
            showNfcDialog();
        }
    }

    /**
     * Returns true only if already the default; otherwise it may ask the system and returns false,
     * so the NFC check waits for the result.
     */
    private boolean ensureDefaultService() {
        ComponentName defaultService = McbpHceServiceImpl.getComponentName();
        boolean isDefault = DeviceUtils.isDefaultPaymentService(activity, defaultService);

        if (isDefault) {
            return true;
        }

        if (canRequestDefault()) {
            requestDefaultService(defaultService);
        }

        return false;
    }

    /**
     * Check that hce service is ready to use.
     *
     * @param context application context.
     * @return <code>true</code> if all requirements was meet for emulation Hce;
     * otherwise <code>false</code>.
     */
    public static boolean isReadyForHce(@NonNull Context context) {
        return McbpHceServiceImpl.Companion.getServiceInstance().isAvailable() && DeviceUtils.isNfcEnabled(context);
    }

    /**
     * Reuses one fragment and shows it only when not already added, so repeated checks don't stack
     * dialogs.
     */
    private Unit showDialog(@NonNull FragmentManager fragmentManager) {
        if (dialogFragment == null) {
            dialogFragment = EnableNfcDialogFragment.newInstance(alwaysAsk);
        }

        if (!dialogFragment.isAdded()) {
            dialogFragment.show(fragmentManager, null);
        }

        return Unit.INSTANCE;
    }

    /**
     * Reset hce default services state.
     */
    public static void resetState() {
        // Turns both promos back on so the default service and NFC prompts can appear again.
        GlobalPromoStorage networkState = App.getNetworkState();

        networkState.hceServicePromo().reset();
        networkState.enableNfcPromo().reset();
    }

    /**
     * Asking always overrides a promo the user has declined.
     */
    private boolean canRequestDefault() {
        return alwaysAsk || App.getNetworkState().hceServicePromo().isEnabled();
    }

    private boolean canShowNfcDialog() {
        return alwaysAsk || App.getNetworkState().enableNfcPromo().isEnabled();
    }

    private void requestDefaultService(@NonNull ComponentName service) {
        // setup default payment service using OS system settings
        Intent setDefaultPaymentService = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT)
                .putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT)
                .putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, service);

        // If no activity can handle the change-default screen, the failure callback is told
        // instead.
        if (IntentsKt.canHandleIntent(activity, setDefaultPaymentService)) {
            if (!settingsLaunched) {
                settingsLaunched = true;
                //TODO: Нужно рабобраться, по идее тут должен быть activity, который реализует ActivityLauncherHolder
                if(activity instanceof ActivityLauncherHolder) {
                    ((ActivityLauncherHolder) activity).getResultLauncher().launch(setDefaultPaymentService);
                }
            }
        } else if (callback != null) {
            callback.onFailure();
        }
    }

    private void showNfcDialog() {
        CoreActivityExtensions.withFragmentManager(activity, this::showDialog);
    }

    /**
     * Will ask user always about any NFC action: enable NFC, etc.
     *
     * @param alwaysAsk new alwaysAsk value.
     */
    public void setAlwaysAsk(boolean alwaysAsk) {
        // The flag is set before the checks, which read it.
        this.alwaysAsk = alwaysAsk;

        // NFC is checked only once this app is the default payment service.
        if (McbpHceServiceImpl.Companion.getServiceInstance().isAvailable() && ensureDefaultService()) {
            checkNfcEnabled();
        }
    }

    /**
     * Checks the default payment service activity request`s result.
     * If it's successful, resets promo for default payment service and checks NFC;
     * if it's cancelled and not always asking, disables that promo.
     *
     * @param resultCode result code for activity request using for launching default payment service.
     */
    public void onActivityResult(int resultCode) {
        // Cleared first so a later request can launch the settings screen again.
        settingsLaunched = false;
        Toggle paymentServicePromo = App.getNetworkState().hceServicePromo();

        if (resultCode == Activity.RESULT_OK) {
            paymentServicePromo.reset();

            // now we're default payment service
            checkNfcEnabled();
        } else if (resultCode == Activity.RESULT_CANCELED && !alwaysAsk) {
            paymentServicePromo.disable();
        }
    }
}
