package sms

/**
 * This object configured and messages via [BroadcastReceiver]
 */
interface SmsRetrieverController {

    /**
     * Set answer listener
     */
    fun setListener(listener: SmsListener?)

    /**
     * Set SMS parser
     *
     * @param parser SMS parser
     */
    fun setParser(parser: SmsParser)

    /**
     * Start SMS Retriever listener
     */
    fun startObserver()

    /**
     * Stops SMS Retriever listener
     */
    fun stopObserver()

    /**
     * SMS confirmation code answer.
     */
    interface SmsListener {

        /**
         * Secret code from parsed message
         *
         * @param answer Secret code from SMS message
         */
        fun onSmsAnswer(answer: String)
    }
}
