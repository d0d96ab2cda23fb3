/*
 * Actions sent to the forced-logout alert, Dismiss or Confirm, each printing its simple class
 * name.
 */
package ru.quasano.money.auth.logout

sealed class ForcedLogoutAlertAction {
    object Dismiss : ForcedLogoutAlertAction() {
        override fun toString(): String = Dismiss::class.java.simpleName
    }
    object Confirm : ForcedLogoutAlertAction() {
        override fun toString(): String = Confirm::class.java.simpleName
    }
}
