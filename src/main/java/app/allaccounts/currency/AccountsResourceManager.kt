package app.allaccounts.currency

/**
 * Texts of the currency accounts section: its title, and a subtitle and tag for each account
 * status (non-identified, valid, need more data).
 */
interface AccountsResourceManager {

    fun getTitle(): String

    fun getNonIdentifiedSubtitle(): String

    fun getValidSubtitle(): String

    fun getNeedMoreDataSubtitle(): String

    fun getNonIdentifiedTag(): String

    fun getValidTag(): String

    fun getNeedMoreDataTag(): String
}
