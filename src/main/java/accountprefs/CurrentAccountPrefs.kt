package accountprefs

/**
 * Preferences of the account that is currently active.
 */
interface CurrentAccountPrefs {

    /**
     * Id of the current account; empty while none is known.
     */
    val accountId: String
}
