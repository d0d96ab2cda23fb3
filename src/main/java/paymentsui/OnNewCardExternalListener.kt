package paymentsui

/**
 * Host of ContractFragment that takes over the entry of a new card when the user picks paying
 * with a card that is not saved yet.
 */
interface OnNewCardExternalListener {

    fun onNewCardExternal()
}
