package account

/**
 * Listener for account availability
 */
interface AccountListener {
    /**
     * Called on loss or change of account, before the available call for the new one.
     */
    fun onAccountUnavailable()
    fun onAccountAvailable()
}
