package com.sylatix.mcbp.lde.services;

import android.database.SQLException;

import com.sylatix.mcbp.card.cvm.PinRequestListener;
import com.sylatix.mcbp.lde.McbpDataBase;
import com.sylatix.mcbp.lde.TransactionLog;
import com.sylatix.mcbp.lde.containers.DigitalizedCardTemplate;
import com.sylatix.mcbp.lde.data.SessionKey;
import com.sylatix.mcbp.remotemanagement.mdes.models.TransactionCredentialStatus;
import com.sylatix.mcbp.utils.exceptions.crypto.McbpCryptoException;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;
import com.sylatix.mcbp.utils.exceptions.lde.LdeNotInitialized;
import com.sylatix.mcbp.utils.exceptions.lde.SessionKeysNotAvailable;
import com.sylatix.mcbp.utils.exceptions.lde.TransactionLoggingError;
import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Access of the cards to the LDE: the digitized cards, their single use keys (SUKs), the status of
 * the keys used and the transaction log.
 * <p>
 * The UMD key of a SUK is kept masked with the mobile PIN. When the card's
 * {@link PinRequestListener} gives the PIN, the key handed out is unmasked with it (each byte XOR
 * the SHA-256 digest of the PIN); a wrong PIN therefore gives a wrong cryptogram.
 */
public class LdeMcbpCardService {

    private final McbpDataBase mMcbpDataBase;
    private PinRequestListener mPinRequestListener;

    public LdeMcbpCardService(McbpDataBase mcbpDataBase) {
        mMcbpDataBase = mcbpDataBase;
    }

    /**
     * Stores the card, replacing a stored card of the same id.
     */
    public void insertDigitizedCard(DigitalizedCardTemplate card) {
        mMcbpDataBase.insertDigitizedCard(card);
    }

    /**
     * @return the stored cards, oldest first
     */
    public List<DigitalizedCardTemplate> getAllDigitizedCards() {
        return mMcbpDataBase.getAllDigitizedCards();
    }

    /**
     * Stores a single use key of the card, replacing a stored key of the same id.
     */
    public void insertSessionKey(String digitizedCardId, SessionKey sessionKey) {
        mMcbpDataBase.insertSessionKey(digitizedCardId, sessionKey);
    }

    /**
     * @return the key of the card with the lowest ATC, the UMD key unmasked with the PIN when one
     * is given; the key stays stored until {@link #wipeDcSuk(String, String)}
     */
    public SessionKey getNextContactlessSessionKeys(String digitizedCardId)
            throws InvalidInput, SessionKeysNotAvailable, McbpCryptoException, LdeNotInitialized {
        return getNextSessionKey(digitizedCardId);
    }

    /**
     * As {@link #getNextContactlessSessionKeys(String)}: the card's single use keys serve both
     * contactless and remote payments.
     */
    public SessionKey getNextRemotePaymentSessionKeys(String digitizedCardId)
            throws InvalidInput, SessionKeysNotAvailable, McbpCryptoException, LdeNotInitialized {
        return getNextSessionKey(digitizedCardId);
    }

    /**
     * @return the number of single use keys stored for the card
     */
    public int getSingleUseKeyCount(String digitizedCardId) throws LdeNotInitialized, InvalidInput {
        return mMcbpDataBase.getSessionKeyCount(digitizedCardId);
    }

    /**
     * Deletes the single use key of the card with the given id.
     */
    public void wipeDcSuk(String digitizedCardId, String sukId) throws LdeNotInitialized, InvalidInput {
        mMcbpDataBase.deleteSessionKey(digitizedCardId, sukId);
    }

    /**
     * Records what became of the key of the given ATC.
     */
    public void insertOrUpdateTransactionCredentialStatus(String digitizedCardId, ByteArray atc,
            TransactionCredentialStatus.Status status) throws InvalidInput {
        mMcbpDataBase.insertOrUpdateTransactionCredentialStatus(digitizedCardId, atc.h(), status.name());
    }

    /**
     * Appends the entry to the transaction log.
     *
     * @throws TransactionLoggingError when the entry cannot be stored
     */
    public void addToLog(TransactionLog transactionLog) throws TransactionLoggingError {
        try {
            mMcbpDataBase.insertTransactionLog(transactionLog);
        } catch (SQLException e) {
            throw new TransactionLoggingError("Unable to log the transaction: " + e.getMessage());
        }
    }

    /**
     * @param pinRequestListener asked for the mobile PIN when a key is handed out
     */
    public void setPinRequestListener(PinRequestListener pinRequestListener) {
        mPinRequestListener = pinRequestListener;
    }

    private SessionKey getNextSessionKey(String digitizedCardId)
            throws SessionKeysNotAvailable, McbpCryptoException {
        final SessionKey sessionKey = mMcbpDataBase.getFirstSessionKey(digitizedCardId);
        if (sessionKey == null) {
            throw new SessionKeysNotAvailable("No session key left for card " + digitizedCardId);
        }
        final byte[] pin = mPinRequestListener == null ? null : mPinRequestListener.getPin(digitizedCardId);
        if (pin == null) {
            return sessionKey;
        }
        final byte[] mask;
        try {
            mask = MessageDigest.getInstance("SHA-256").digest(pin);
        } catch (NoSuchAlgorithmException e) {
            throw new McbpCryptoException("Unable to unlock the session key: " + e.getMessage());
        } finally {
            Utils.clearByteArray(pin);
        }
        final byte[] umd = sessionKey.getSessionKeyUmd().h();
        for (int i = 0; i < umd.length; i++) {
            umd[i] ^= mask[i % mask.length];
        }
        Utils.clearByteArray(mask);
        return sessionKey;
    }
}
