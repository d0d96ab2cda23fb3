/*
 * Android HCE service that picks a payment card, prepares it for contactless use and forwards each
 * command APDU to it. The first APDU with no card held checks that MCBP is initialized, then
 * checks screen state and CVM. After that, init takes the app's current card or else the default
 * contactless card, rejects it if no payments remain, and registers the contactless and PIN
 * listeners. Results go to the overridable displaySuccess and displayError hooks. The
 * displayCounter field limits these to one per contact, and processOnDeactivated resets both it
 * and the card. Subclasses supply the PIN by overriding getCardPin.
 */
package com.sylatix.mcbp.hce;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.sylatix.mcbp.api.McbpApi;
import com.sylatix.mcbp.api.McbpCardApi;
import com.sylatix.mcbp.api.McbpWalletApi;
import com.sylatix.mcbp.card.McbpCard;
import com.sylatix.mcbp.card.cvm.PinListener;
import com.sylatix.mcbp.card.cvm.PinRequestListener;
import com.sylatix.mcbp.listeners.FirstTapListener;
import com.sylatix.mcbp.listeners.ProcessContactlessListener;
import com.sylatix.mcbp.userinterface.DisplayTransactionInfo;
import com.sylatix.mcbp.utils.logs.McbpLogger;
import com.sylatix.mcbp.utils.logs.McbpLoggerFactory;
import com.sylatix.mcbp.utils.monitoring.PerformanceAnalysis;
import com.sylatix.mcbp.utils.returncodes.HceErrorCode;
import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * This is a simple HCE Service. You can modify or replace this class with your own custom service.
 */
@SuppressLint("Registered")
public class DefaultHceService extends AndroidHceService {

    private McbpCard mCard;
    private McbpLogger mLogger;
    /**
     * Counts outcome displays attempted since the last deactivation. Only the first, at count 0,
     * reaches a hook, so a POS_EXCHANGE error after a completed payment in the same tap is
     * suppressed.
     */
    private int displayCounter = 0;

    private void beforeDisplayError(HceErrorCode errorCode, String cardId) {
        if (displayCounter < 1) {
            displayError(errorCode, cardId);
        }
        // Incremented even when the display is suppressed, so the count only grows until
        // processOnDeactivated sets it back to 0.
        displayCounter++;
    }

    private void beforeDisplaySuccess(String displayAmount, String cardId) {
        if (displayCounter < 1) {
            displaySuccess(displayAmount, cardId);
        }
        displayCounter++;
    }

    /*****************************************************************************************************************
     **************************************** SERVICE FUNCTIONS **********************************************************
     *****************************************************************************************************************/

    protected byte[] getCardPin(String pwd) {
        // PIN requests from the card arrive here through pinRequestListener, so an app service
        // must override this. The base version throws.
        throw new RuntimeException("Not implemented, should be overridden in app service");
    }

    /**
     * A single listener instance, attached to every card that prepareContactless prepares, that
     * delegates to the overridable getCardPin.
     */
    private final PinRequestListener pinRequestListener = new PinRequestListener() {
        @Override
        public byte[] getPin(String entryMode) {
            return DefaultHceService.this.getCardPin(entryMode);
        }
    };

    /*****************************************************************************************************************
     **************************************** CALLBACKS TO OVERRIDE ***************************************************
     *****************************************************************************************************************/

    /**
     * Function called when the contactless transaction is terminated successfully.
     *
     * @param displayAmount the amount to be displayed
     * @param cardId        the digitized card ID
     */
    protected void displaySuccess(String displayAmount, String cardId) {
    }

    /**
     * Function called when an error occurred during the contactless transaction.
     *
     * @param errorCode the error code
     * @param cardId    the digitized card ID
     */
    protected void displayError(HceErrorCode errorCode, String cardId) {
    }

    /**
     * Function called when neither the application CVM nor the device CVM has been performed,
     * and when the card is ready after a first tap.
     * This function should activate the UI for the user to enter their code.
     *
     * @see PinListener
     * @see McbpCardApi#prepareContactless(McbpCard, ProcessContactlessListener)
     */
    protected void displayEnterAppCode() {
    }

    /**
     * Function called when the screen is off or locked
     */
    protected void deviceUnlockNotification() {
    }

    /*****************************************************************************************************************
     **************************************** OVERRIDE FUNCTIONS **********************************************************
     *****************************************************************************************************************/
    @Override
    protected void init() {
        // Runs before the initialization check, so measurement is stopped even when init returns
        // early.
        PerformanceAnalysis.stopTransaction();

        if (!McbpApi.isInitialized()) {
            return;
        }

        // Prefer the card the running app has selected. Otherwise the default contactless card
        // below is used.
        if (McbpApi.isAppRunning()) {
            mCard = McbpWalletApi.getCurrentCard();
        }

        String cardId = null;

        if (mCard == null) {
            mCard = McbpWalletApi.getDefaultCardForContactlessPayment();
        }

        // A card with zero or fewer remaining payments is dropped, but its id is kept so the error
        // names it. cardId stays null when no card was found at all.
        if (mCard != null && mCard.numberPaymentsLeft() <= 0) {
            cardId = mCard.getDigitizedCardId();
            mCard = null;
        }

        if (mCard != null) {
            mCard.setCdvEntered(true);
            prepareContactless();
        } else {
            // Goes through the once-per-contact guard. processApdu calls init again for each APDU
            // while mCard is null, so a second APDU in the same tap increments the counter without
            // showing the error again.
            beforeDisplayError(HceErrorCode.NO_PAYMENT_TOKENS_AVAILABLE, cardId);
        }
    }

    /**
     * Returns true here, so processApdu calls init whenever the device is interactive and
     * unlocked. An override returning false lets the keyguard check decide.
     */
    protected boolean isApplicationCvmPerformed() {
        return true;
    }

    private boolean isDeviceCvmPerformed() {
        // A secure keyguard, meaning a PIN, pattern or password is set, counts as device CVM.
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        return myKM.isKeyguardSecure();
    }

    private boolean isDeviceInteractive() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        return pm.isInteractive();
    }

    private boolean isScreenLocked() {
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        return myKM.isKeyguardLocked();
    }

    /**
     * Created lazily on first use, then reused.
     */
    private McbpLogger getLogger() {
        if (mLogger == null) {
            mLogger = McbpLoggerFactory.getInstance().getLogger(this);
        }

        return mLogger;
    }

    private void prepareContactless() {
        // Callers must set mCard first. init only calls this after its own non-null check.
        if (mCard == null) {
            throw new IllegalArgumentException("No valid card available for first tap");
        }
        McbpCardApi.prepareContactless(mCard, new ProcessContactlessListener() {

            @Override
            public void onContactlessReady() {
            }

            @Override
            public void onPinRequired(PinListener pinListener) {
                //CDV Entry is handled in the getCardPin Function
            }

            @Override
            public void onContactlessPaymentAborted(DisplayTransactionInfo info) {
                // mCard is read when the callback runs, not when it was registered, so it may
                // already be null.
                DefaultHceService.this.beforeDisplayError(HceErrorCode.POS_EXCHANGE, mCard != null ? mCard.getDigitizedCardId() : null);
            }

            @Override
            public void onContactlessPaymentCompleted(DisplayTransactionInfo info) {
                // The amount comes from the transaction info. Like errors, it is shown only if
                // nothing was displayed yet in this contact.
                DefaultHceService.this.beforeDisplaySuccess(info.getDisplayableAmount(), mCard != null ? mCard.getDigitizedCardId() : null);
            }
        });
        // Attached after prepareContactless returns, so PIN requests from the card go to
        // getCardPin.
        mCard.setPinRequestListener(pinRequestListener);
    }

    private void prepareFirstTap() {
        if (mCard == null) {
            throw new IllegalArgumentException("No valid card available for first tap");
        }
        // On success the user is asked for the app code. On error, POS_EXCHANGE is reported for
        // the id the listener receives, subject to the once-per-contact guard.
        McbpCardApi.prepareCardForFirstTap(mCard, new FirstTapListener() {

            @Override
            public void onSuccess(String digitizedCardId, String panEnding, String displayPassCode) {
                DefaultHceService.this.displayEnterAppCode();
            }

            @Override
            public void onError(String digitizedCardId) {
                DefaultHceService.this.beforeDisplayError(HceErrorCode.POS_EXCHANGE, digitizedCardId);
            }
        });
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected byte[] processApdu(byte[] commandApdu) {
        // The timing covers logging, card selection and APDU processing.
        long startTime = System.currentTimeMillis();
        getLogger().d("C-APDU: " + ByteArray.q(commandApdu).v());
        // This default response is returned unchanged when no card is held or processing throws.
        byte[] responseApdu = ByteArray.p((short) 0x6985).h();
        // Stays null unless a card was held before a failure, so errors raised earlier carry no
        // card id.
        String cardId = null;

        try {

            // Card selection is retried on each APDU until a card is held. After that, mCard is
            // reused until deactivation.
            if (mCard == null) {
                if (!McbpApi.isInitialized()) {
                    // Thrown so that the catch reports POS_EXCHANGE and the default response is
                    // sent.
                    throw new Exception("Lde not initialized");
                }

                // if screen is off or locked
                if (!isDeviceInteractive() || isScreenLocked()) {
                    // No card is selected while the screen is off or locked, so this APDU gets the
                    // default response.
                    deviceUnlockNotification();
                } else if (isApplicationCvmPerformed() || isDeviceCvmPerformed()) {
                    init();
                } else {
                    // no CVM performed: ask the user to enter the app code
                    displayEnterAppCode();
                }
            }

            if (mCard != null) {
                cardId = mCard.getDigitizedCardId();
                // The card's response replaces the default only if this call returns normally.
                responseApdu = mCard.processApdu(commandApdu);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Avoid several error messages
            beforeDisplayError(HceErrorCode.POS_EXCHANGE, cardId);
        }
        getLogger().d("R-APDU: " + ByteArray.q(responseApdu).v());
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        getLogger().d("Process APDU Response time (ms): " + totalTime);

        return responseApdu;
    }

    @Override
    protected void processOnDeactivated() {
        // Resetting the counter lets the next contact display its own outcome.
        displayCounter = 0;
        if (mCard != null) {
            mCard.processOnDeactivated();
            mCard = null;
            // Also clears the wallet's current-card selection along with this service's reference.
            McbpWalletApi.setCurrentCard(null);
        }
    }
}
