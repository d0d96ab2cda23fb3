/*
 * Single state, Content, in which the activity shows the logout dialog.
 */
package ru.quasano.money.auth.logout

sealed class ForcedLogoutAlertState {
    object Content : ForcedLogoutAlertState()
}
