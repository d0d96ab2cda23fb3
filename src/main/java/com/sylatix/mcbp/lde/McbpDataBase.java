package com.sylatix.mcbp.lde;

import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.MpaActionBase;

import java.util.List;

/**
 * Storage of the LDE (local data of the SDK): the queue of pending MPA actions, the token unique
 * reference of each digitized card, the environment values and the encrypted mobile keys.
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
}
