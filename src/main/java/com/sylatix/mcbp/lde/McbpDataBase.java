package com.sylatix.mcbp.lde;

import com.sylatix.mcbp.lde.containers.DigitalizedCardTemplate;
import com.sylatix.mcbp.lde.data.SessionKey;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.MpaActionBase;

import java.util.List;

/**
 * Storage of the LDE (local data of the SDK): the queue of pending MPA actions, the token unique
 * reference of each digitized card, the environment values, the encrypted mobile keys, the
 * digitized cards with their single use keys, the status of used keys and the transaction log.
 */
public interface McbpDataBase {

    /**
     * @return the stored actions in the order they were inserted
     */
    List<MpaActionBase> getAllMpaActions();

    void insertMpaAction(MpaActionBase action);

    /**
     * Deletes the oldest stored action with the tag and entity id of the given one.
     */
    void deleteMpaAction(MpaActionBase action);

    /**
     * @return the token unique reference stored for the card, or null
     */
    String getTokenUniqueReference(String digitizedCardId);

    /**
     * @return the environment value stored under the name, or null
     */
    String getEnvironmentValue(String name);

    /**
     * Stores the value under the name, replacing the former one; null removes it.
     */
    void setEnvironmentValue(String name, String value);

    /**
     * Stores an encrypted mobile key, replacing the key of the same set, card and type.
     */
    void insertMobileKey(String mobileKeySetId, String digitizedCardId, String keyType, byte[] encryptedKey);

    /**
     * Stores the card, replacing the card of the same id.
     */
    void insertDigitizedCard(DigitalizedCardTemplate card);

    /**
     * @return the stored cards in the order they were first stored
     */
    List<DigitalizedCardTemplate> getAllDigitizedCards();

    /**
     * Stores a single use key of the card, replacing the key of the same card and id.
     */
    void insertSessionKey(String digitizedCardId, SessionKey sessionKey);

    /**
     * @return the stored key of the card with the lowest ATC, or null when the card has none
     */
    SessionKey getFirstSessionKey(String digitizedCardId);

    int getSessionKeyCount(String digitizedCardId);

    void deleteSessionKey(String digitizedCardId, String sessionKeyId);

    /**
     * Stores the status of the key of the given ATC, replacing its former status.
     */
    void insertOrUpdateTransactionCredentialStatus(String digitizedCardId, byte[] atc, String status);

    /**
     * Appends an entry to the transaction log.
     */
    void insertTransactionLog(TransactionLog transactionLog);
}
