package app.session

import account.prefs.AccountPrefsManager

/**
 * Единый интерфейс для получения данных, завязанных на аккаунте
 */
interface SessionProvider {

    /**
     * Дождаться появления экземпляра [AccountPrefsManager].
     * */
    fun awaitSession(): AccountPrefsManager
}
