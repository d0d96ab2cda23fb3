package com.sylatix.mcbp.remotemanagement;

/**
 * Remote management of the wallet by the CMS: the CMS requests of the wallet and the remote
 * management sessions opened by push notifications.
 */
public interface RemoteManagementService {

    /**
     * @return the CMS service the requests go through
     */
    CmsService getCmsService();

    /**
     * Goes online to synchronize the card with the given id (or token unique reference) with the
     * CMS.
     *
     * @param cardId id of the card to synchronize
     */
    void goOnlineForSync(String cardId);

    /**
     * Opens a remote management session for the data of a push notification.
     *
     * @param pushData data received with the push notification
     */
    void openRemoteManagementSession(String pushData);

    /**
     * Asks the CMS to wipe the single use keys it holds for the card. Runs on the caller's
     * thread; a failure is thrown so that the caller can try again.
     *
     * @param cardId digitized card id
     */
    void requestWipeSuks(String cardId);

    /**
     * Asks the CMS to delete the card. Runs on the caller's thread; a failure is thrown so that
     * the caller can try again.
     *
     * @param cardId digitized card id
     */
    void requestDeleteCard(String cardId);
}
