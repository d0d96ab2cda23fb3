package com.sylatix.mcbp.card;

import com.sylatix.mcbp.card.cvm.PinRequestListener;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;

/**
 * A digitized card of the wallet, able to process contactless transactions.
 */
public interface McbpCard {

    /**
     * Activates the card for contactless payments; the listener receives the transaction events.
     *
     * @param cardListener listener of the contactless transaction
     * @throws InvalidInput if the card cannot be activated
     */
    void activateContactless(CardListener cardListener) throws InvalidInput;

    /**
     * @return the metadata stored with the card profile
     */
    String getCardMetadata();

    /**
     * @param metadata the metadata to store with the card profile
     */
    void setCardMetadata(String metadata);

    /**
     * @return the time out after which the entered cardholder verification is reset
     */
    int getCvmResetTimeOut();

    /**
     * @return the digitized card id, the card's identity in the wallet
     */
    String getDigitizedCardId();

    /**
     * @return the time out of a dual tap transaction
     */
    int getDualTapTimeOut();

    /**
     * @return the maximum number of PIN tries
     */
    int getMaximumPinTry();

    /**
     * @return whether the cardholder verification has been entered for the next transaction
     */
    boolean isCdvEntered();

    /**
     * @param cdvEntered whether the cardholder verification has been entered
     */
    void setCdvEntered(boolean cdvEntered);

    /**
     * @return whether the card profile supports contactless payments
     */
    boolean isClSupported();

    /**
     * @return whether the card is ready for use
     */
    boolean isInitialized();

    /**
     * @return whether the card profile supports remote payments
     */
    boolean isRpSupported();

    /**
     * @return the number of payments left, i.e. the number of single use keys stored for the card
     */
    int numberPaymentsLeft();

    /**
     * Processes a command APDU of the terminal.
     *
     * @param command the command APDU
     * @return the response APDU
     */
    byte[] processApdu(byte[] command);

    /**
     * Called when the terminal link is deactivated; ends the running transaction.
     */
    void processOnDeactivated();

    /**
     * @param pinRequestListener asked for the PIN when a transaction needs it
     */
    void setPinRequestListener(PinRequestListener pinRequestListener);

    /**
     * Cancels the running contactless transaction.
     */
    void stopContactLess();
}
