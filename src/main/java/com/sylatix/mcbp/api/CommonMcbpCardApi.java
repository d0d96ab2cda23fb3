package com.sylatix.mcbp.api;

import com.sylatix.mcbp.card.CardListener;
import com.sylatix.mcbp.card.McbpCard;
import com.sylatix.mcbp.init.McbpInitializer;
import com.sylatix.mcbp.listeners.FirstTapListener;
import com.sylatix.mcbp.listeners.ProcessContactlessListener;
import com.sylatix.mcbp.userinterface.DisplayTransactionInfo;
import com.sylatix.mcbp.userinterface.MakeDefaultListener;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;

/**
 * Card operations that run on the caller's thread; {@link McbpCardApi} adds the ones that go to
 * the CMS in the background.
 */
public class CommonMcbpCardApi {

    protected CommonMcbpCardApi() {
    }

    /**
     * Prepares the card for a first tap, made before the cardholder has been verified: the
     * verification is reset, so the terminal exchange asks for it.
     *
     * @return true if the card can take the first tap; otherwise the listener is told why not
     */
    public static boolean prepareCardForFirstTap(McbpCard card, FirstTapListener listener) {
        if (!card.isClSupported()) {
            listener.onError("Contactless is not supported by card " + card.getDigitizedCardId());
            return false;
        }
        if (card.numberPaymentsLeft() <= 0) {
            listener.onError("No payment tokens left for card " + card.getDigitizedCardId());
            return false;
        }
        card.setCdvEntered(false);
        return true;
    }

    /**
     * Activates the card for a contactless transaction; the transaction events reach the
     * listener. When the card cannot be activated the listener is told that the payment was
     * aborted.
     */
    public static void prepareContactless(McbpCard card, final ProcessContactlessListener listener) {
        try {
            card.activateContactless(new CardListener() {
                @Override
                public void onContactlessReady() {
                    listener.onContactlessReady();
                }

                @Override
                public void onTransactionAbort(DisplayTransactionInfo info) {
                    listener.onContactlessPaymentAborted(info);
                }

                @Override
                public void onTransactionCompleted(DisplayTransactionInfo info) {
                    listener.onContactlessPaymentCompleted(info);
                }
            });
        } catch (InvalidInput | RuntimeException e) {
            listener.onContactlessPaymentAborted(null);
        }
    }

    /**
     * Makes the card the default for contactless payments. Only a card eligible for contactless
     * payments can be the default; for any other card the listener's onAbort is called.
     */
    public static void setAsDefaultCardForContactlessPayment(McbpCard card, MakeDefaultListener listener) {
        for (McbpCard eligible : McbpWalletApi.getCardsEligibleForContactlessPayment()) {
            if (eligible.getDigitizedCardId().equals(card.getDigitizedCardId())) {
                McbpWalletApi.setDefaultCardId(card.getDigitizedCardId());
                listener.onSuccess();
                return;
            }
        }
        listener.onAbort();
    }

    /**
     * Leaves the wallet without a default card for contactless payments.
     */
    public static void unsetDefaultContactlessCard() {
        McbpWalletApi.setDefaultCardId(null);
    }

    /**
     * Unsets the default card if it is the given one.
     */
    protected static void unsetIfDefaultCard(McbpCard card) {
        if (card.getDigitizedCardId().equals(McbpWalletApi.getDefaultCardId())) {
            unsetDefaultContactlessCard();
        }
    }

    /**
     * Asks the CMS to wipe the single use keys of the card.
     */
    protected static void remoteWipeSuksForCard(McbpCard card) {
        McbpInitializer.getInstance().getRemoteManagementService()
                .requestWipeSuks(card.getDigitizedCardId());
    }

    /**
     * Removes the card from the wallet on the device and tells the wallet event listeners.
     */
    protected static void wipeCard(McbpCard card) {
        card.stopContactLess();
        if (McbpWalletApi.removeCard(card)) {
            McbpApi.notifyCardDeleted(card.getDigitizedCardId());
        }
    }

    /**
     * Asks the CMS to delete the card.
     */
    protected static void remoteWipeCard(McbpCard card) {
        McbpInitializer.getInstance().getRemoteManagementService()
                .requestDeleteCard(card.getDigitizedCardId());
    }
}
