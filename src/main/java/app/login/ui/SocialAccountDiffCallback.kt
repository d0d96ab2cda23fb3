package app.login.ui

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.auth.jaldaLin.domain.LoginSocialAccountViewEntity

/**
 * One button per social account type, so the type identifies the item; the button is redrawn when
 * its icon changes.
 */
class SocialAccountDiffCallback : DiffUtil.ItemCallback<LoginSocialAccountViewEntity>() {

    override fun areItemsTheSame(oldItem: LoginSocialAccountViewEntity, newItem: LoginSocialAccountViewEntity): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: LoginSocialAccountViewEntity, newItem: LoginSocialAccountViewEntity): Boolean =
        oldItem == newItem
}
