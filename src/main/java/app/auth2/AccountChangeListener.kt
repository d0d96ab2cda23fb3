package app.auth2

/**
 * Callback о смене аккаунта.
 */
interface AccountChangeListener {

    /**
     * Вызывается при смене идентификатора аккаунта.
     * @param oldAccountId идентификатор предыдущего аккаунта.
     * @param newAccountId идентификатор текущего аккаунта.
     */
    fun onAccountIdChanged(oldAccountId: String, newAccountId: String)
}
