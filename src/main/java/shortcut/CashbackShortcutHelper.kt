package shortcut

import android.content.Context
import api.error.Failure

/**
 * Home-screen shortcut to the cashback-per-check screen: whether it can be and is pinned, when to
 * offer it, and pinning, refreshing and disabling it.
 */
interface CashbackShortcutHelper {

    fun isShortcutPinned(): Boolean

    fun isShortcutApiSupported(): Boolean

    fun shouldAutoShowShortcut(): Boolean

    /**
     * Null when the offer was never shown, so "never" can be told apart from "too recently".
     */
    fun shouldShowAddingShortcut(): Boolean?

    fun saveShowAddingShortcutDate()

    fun disableAutoShowShortcut()

    /**
     * Asks the launcher to pin the shortcut; [onError] receives a failure to get the token the
     * shortcut carries.
     */
    fun createRequestPinShortcut(context: Context, onError: (Failure) -> Unit)

    /**
     * Refreshes the pinned shortcut with a new token; [onError] runs when the token can't be had.
     */
    fun updateShortcut(context: Context, onError: () -> Unit)

    fun disableShortcut()
}
