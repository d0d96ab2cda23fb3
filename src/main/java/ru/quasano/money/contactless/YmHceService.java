package ru.quasano.money.contactless;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylatix.mcbp.hce.DefaultHceService;
import com.sylatix.mcbp.utils.returncodes.HceErrorCode;

import account.prefs.di.AccountPrefsProvider;

/**
 * Host Card Emulation service for contactless payments.
 */
@SuppressLint("Registered")
public final class YmHceService extends DefaultHceService {

    /**
     * Set in onCreate; every display and PIN callback relies on it.
     */
    private HceUiCallbacks callbacks;

    @Override
    protected void deviceUnlockNotification() {

    }

    @Override
    protected void displayEnterAppCode() {
        callbacks.showEnterAppCode();
    }

    @Override
    protected void displayError(@NonNull HceErrorCode error, @Nullable String message) {
        callbacks.showError(error, message);
    }

    @Override
    protected void displaySuccess(@Nullable String tag4f, @Nullable String longTag50) {
        callbacks.showSuccess(tag4f, longTag50);
    }

    @Override
    protected @Nullable
    byte[] getCardPin(@Nullable String card4f) {
        // May return null when no PIN is stored for the card.
        return callbacks.getPin(card4f);
    }

    @Override
    protected boolean isApplicationCvmPerformed() {
        return callbacks.isCvmPerformed();
    }

    @Override
    public void onCreate() {
        // The host may start the service before any screen does, so the card library is set up here.
        McbpHceServiceImpl.Companion.getServiceInstance().initializeIfSupported();
        // Built before super.onCreate, which prepares the card and may already report an error to them, with the
        // account preferences store for this service.
        callbacks = new HceDisplayCallback(this, AccountPrefsProvider.Companion.get(this));
        super.onCreate();
    }
}
