package com.sylatix.mcbp.card.mpplite;

/**
 * Follows a contactless transaction run by {@link MppLite}.
 */
public interface ContactlessTransactionListener {

    /**
     * The kernel has been started and answers the terminal's commands.
     */
    void onContactlessReady();

    /**
     * The transaction was cancelled or failed before the cryptogram was given to the terminal.
     *
     * @param contactlessLog what is known of the transaction; the values not known are null
     */
    void onContactlessTransactionAbort(ContactlessLog contactlessLog);

    /**
     * The terminal received the transaction's cryptogram.
     *
     * @param contactlessLog the transaction's data
     */
    void onContactlessTransactionCompleted(ContactlessLog contactlessLog);
}
