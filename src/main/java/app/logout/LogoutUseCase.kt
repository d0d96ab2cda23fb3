/*
 * Suspending logout operation reporting its outcome as a LogoutAllDevicesSettingsContract Action.
 */
package app.logout

import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.Action

interface LogoutUseCase {
    suspend fun execute(): Action
}
