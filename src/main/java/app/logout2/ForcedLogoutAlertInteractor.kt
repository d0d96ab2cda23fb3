/*
 * Suspending operation that yields a ForcedLogoutAlertAction for a forced-logout alert.
 */
package app.logout2

import ru.quasano.money.auth.logout.ForcedLogoutAlertAction

interface ForcedLogoutAlertInteractor {
    suspend fun logout(): ForcedLogoutAlertAction
}
