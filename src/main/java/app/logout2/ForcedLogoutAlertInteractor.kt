package app.logout2

import ru.quasano.money.auth.logout.ForcedLogoutAlertAction

internal interface ForcedLogoutAlertInteractor {
    /**
     * Returns the action the forced-logout alert should take afterwards.
     */
    suspend fun logout(): ForcedLogoutAlertAction
}
