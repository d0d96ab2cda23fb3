package com.sylatix.mcbp.api;

import com.sylatix.mcbp.card.McbpCard;
import com.sylatix.mcbp.init.McbpInitializer;
import com.sylatix.mcbp.listeners.FirstTapListener;
import com.sylatix.mcbp.listeners.ProcessContactlessListener;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.UserRequestResult;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.UserRequestResultHandler;
import com.sylatix.mcbp.userinterface.MakeDefaultListener;
import com.sylatix.mcbp.utils.task.McbpTaskFactory;
import com.sylatix.mcbp.utils.task.McbpTaskListener;

/**
 * Public entry point for card operations; most methods delegate to CommonMcbpCardApi, and the CMS
 * requests are moved onto a background task so the caller's thread is never blocked by network
 * work.
 */
public class McbpCardApi extends CommonMcbpCardApi   {

    /**
     * Deletes the card locally and remotely.
     *
     * @param card card to delete
     */
    public static void deleteCard(McbpCard card) {
        // if needed, unset as default
        unsetIfDefaultCard(card);
        // remotely wipe the SUKs of this card
        remoteWipeSuksForCard(card);
        // wipe the card on the device
        wipeCard(card);
        // request the remote wipe of the card
        remoteWipeCard(card);
    }

    /**
     * @param card The card to be enabled.
     * @param listener To be notified about the first tap preparation.
     * @return the result of the first tap preparation request
     */
    public static boolean prepareCardForFirstTap(McbpCard card, FirstTapListener listener) {
        return CommonMcbpCardApi.prepareCardForFirstTap(card, listener);
    }

    /**
     * Prepares the card for processing a contactless transaction.
     *
     * @param card The card instance to be loaded for contactless processing
     * @param listener To be notified when the load operation has been completed
     */
    public static void prepareContactless(McbpCard card, ProcessContactlessListener listener) {
        CommonMcbpCardApi.prepareContactless(card, listener);
    }

    /**
     * Replenish payment keys for the specified card by requesting new keys from the CMS service.
     *
     * @param card the card instance to replenish
     */
    public static void replenishForCard(McbpCard card) {
        // Runs asynchronously, so this method returns before the request is sent; there is no
        // result or callback for the caller.
        McbpTaskFactory.getMcbpAsyncTask().execute(new McbpTaskListener() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onRun() {
                // The current count of payments left is sent with the request, so it is read on
                // the background thread at run time, not when the method was called.
                McbpInitializer.getInstance().getRemoteManagementService().getCmsService()
                        .requestReplenishSUKs(card.getDigitizedCardId(), card.numberPaymentsLeft());
            }

            @Override
            public void onPostExecute() {

            }
        });
    }

    /**
     * Goes online to synchronize the card matching the provided digitized card id.
     *
     * @param cardId ID of the card to replenish
     */
    public static void replenishForCardWithId(String cardId) {
        // Unlike replenishForCard this takes only an id and starts a sync session rather than a
        // direct SUK request.
        McbpInitializer.getInstance().getRemoteManagementService().goOnlineForSync(cardId);
    }

    /**
     * Changes the Mobile PIN for a card
     *
     * @param card            card for which the Mobile PIN is to be changed
     * @param currentPin      current mobile pin
     * @param newPin          new pin to replace the existing one with
     * @param userRequestResultHandler result handler to be run when the change is completed
     */
    public static void requestChangeMobilePin(McbpCard card, final String currentPin, final String newPin, final
    UserRequestResultHandler userRequestResultHandler) {
        // The PIN change goes through the CMS service off the caller's thread; the outcome reaches
        // the caller only through the handler.
        McbpTaskFactory.getMcbpAsyncTask().execute(new McbpTaskListener() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onRun() {
                // The card id is read inside the task, so the card must still be usable when the
                // task runs.
                UserRequestResult result = McbpInitializer.getInstance().getRemoteManagementService().getCmsService()
                        .requestChangeMobilePin(card.getDigitizedCardId(), currentPin, newPin);
                // Called on the background thread, not in onPostExecute, so a handler that touches
                // the UI must switch threads itself.
                userRequestResultHandler.showResult(result);
            }

            @Override
            public void onPostExecute() {

            }
        });

    }

    /**
     * Requests the replenishment of Single Use Keys (SUKs) for the given card
     *
     * @param card card to replenish
     * @param userRequestResultHandler to be notified when the operation has been completed
     */
    public static void requestReplenishSUKs(McbpCard card, final UserRequestResultHandler userRequestResultHandler) {
        McbpTaskFactory.getMcbpAsyncTask().execute(new McbpTaskListener() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onRun() {
                // Same request as replenishForCard, but here the result is returned to a handler.
                UserRequestResult result = McbpInitializer.getInstance().getRemoteManagementService().getCmsService()
                        .requestReplenishSUKs(card.getDigitizedCardId(), card.numberPaymentsLeft());
                // Runs on the background thread like the PIN change result, so the handler must
                // not assume it is on the UI thread.
                userRequestResultHandler.showResult(result);
            }

            @Override
            public void onPostExecute() {

            }
        });
    }

    /**
     * Sets a card as the default for contactless payment.
     *
     * @param card to set as default
     * @param listener to be notified when the action has been completed
     */
    public static void setAsDefaultCardForContactlessPayment(McbpCard card, MakeDefaultListener listener) {
        CommonMcbpCardApi.setAsDefaultCardForContactlessPayment(card, listener);
    }

    /**
     * Unsets the default card for contactless payment
     */
    public static void unsetDefaultContactlessCard() {
        CommonMcbpCardApi.unsetDefaultContactlessCard();
    }
}
