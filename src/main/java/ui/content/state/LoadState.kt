/*
 * Models loading progress: idle, loading, or success carrying the notification flag, optional user
 * info and the account.
 */
package ui.content.state

import app.userinfo.UserInfo
import ru.quasano.money.account.YmAccount

sealed class LoadState {
    object Idle : LoadState() {
        /**
         * Prints only the simple class name instead of the default name-and-hash string.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object Loading : LoadState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class LoadContentSuccess(
        val isExistNewNotifications: Boolean,
        val userInfo: UserInfo?,
        val account: YmAccount
    ) : LoadState()
}
