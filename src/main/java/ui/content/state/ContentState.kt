/*
 * Models loaded screen content: a new-notifications flag, optional user info and the account.
 */
package ui.content.state

import app.userinfo.UserInfo
import ru.quasano.money.account.YmAccount

sealed class ContentState {
    data class Content(
        val isExistNewNotifications: Boolean,
        val userInfo: UserInfo?,
        val account: YmAccount
    ) : ContentState()
}
