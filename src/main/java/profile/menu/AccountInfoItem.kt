/*
 * Account data exposed as a DisplayItem, with the avatar URL used as its description.
 */
package profile.menu

import card.mcbp.DisplayItem
import ru.quasano.money.account.models.AccountStatus

/**
 * Модель пользователя.
 */
data class AccountInfoItem(
    override val displayName: String,
    val avatarUrl: String?,
    val accountId: String,
    val accountFio: String?,
    val accountStatus: AccountStatus
) : DisplayItem {

    /**
     * Description returns the avatar URL, so it is null whenever avatarUrl is null.
     */
    override val description: String?
        get() = avatarUrl
}
