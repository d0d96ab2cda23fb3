package com.sylatix.mcbp.card;

import com.sylatix.mcbp.businesslogic.ExecutionEnvironment;
import com.sylatix.mcbp.card.cvm.ChValidator;
import com.sylatix.mcbp.card.cvm.PinRequestListener;
import com.sylatix.mcbp.card.mobilekernel.DsrpInputData;
import com.sylatix.mcbp.card.mobilekernel.DsrpResult;
import com.sylatix.mcbp.card.mpplite.ContactlessTransactionListener;
import com.sylatix.mcbp.card.mpplite.RemotePaymentListener;
import com.sylatix.mcbp.utils.exceptions.crypto.McbpCryptoException;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;
import com.sylatix.mcbp.utils.exceptions.lde.LdeNotInitialized;
import com.sylatix.mcbp.utils.exceptions.lde.SessionKeysNotAvailable;
import com.sylatix.mcbp.utils.exceptions.mcbpcard.DsrpIncompatibleProfile;

import cardlayout.CardLayoutDescription;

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

    /**
     * Activates the card for a remote payment: the cardholder is validated with the next single
     * use key, then the kernel gets the credentials and the listener is told.
     *
     * @param rpListener   follows the activation
     * @param executionEnv the environment the payment is started from
     */
    void activateRemotePayment(RemotePaymentListener rpListener, ExecutionEnvironment executionEnv)
            throws McbpCryptoException, InvalidInput, LdeNotInitialized, SessionKeysNotAvailable,
            DsrpIncompatibleProfile;

    /**
     * @return the layout description of the card, or null
     */
    CardLayoutDescription getCardLayout();

    /**
     * @param dsrpInputData data of the remote payment
     * @return the record of the remote payment
     */
    DsrpResult getTransactionRecord(DsrpInputData dsrpInputData);

    /**
     * @param chValidators the cardholder validators of the card; the first one validates payments
     */
    void setChValidator(ChValidator[] chValidators);

    /**
     * @param cardListener follows a transaction made with a first tap, before the cardholder is
     *                     verified
     */
    void setFirstTapListener(ContactlessTransactionListener cardListener);

    /**
     * Starts a contactless transaction: the cardholder is validated with the next single use key,
     * then the kernel is started with the credentials.
     *
     * @param trxInfo information about the transaction
     */
    void startContactless(TransactionInformation trxInfo)
            throws McbpCryptoException, InvalidInput, LdeNotInitialized, SessionKeysNotAvailable;
}
