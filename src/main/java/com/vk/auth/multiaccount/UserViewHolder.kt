package com.vk.auth.multiaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColorRes
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.AuthViewIds
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.AuthExchangeUserControlView
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.getColorCompat
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show

internal class UserViewHolder(
    parent: ViewGroup,
    private val callback: MultiAccountListener
) : SwipeableViewHolder, RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(AuthLayouts.multiaccount_user_item, parent, false)
) {

    private val context = itemView.context

    private val avatar: AuthExchangeUserControlView = itemView.findViewById(R.id.user_avatar)

    private val nameView: TextView = itemView.findViewById(AuthViewIds.user_name)

    private val infoView: TextView = itemView.findViewById(R.id.user_info)

    private val deleteButton: View = itemView.findViewById(R.id.delete)

    private val chevron: View = itemView.findViewById(R.id.shevron)

    private val counterView = itemView.findViewById<TextView>(R.id.counter)

    private val itemLayout: View = itemView.findViewById(R.id.user_item_layout)

    /**
     * isActive comes from the adapter and is true only for position 0.
     */
    fun bind(user: MultiAccountUser, isActive: Boolean) {
        nameView.text = user.data.name
        avatar.loadAvatar(user.data.avatar)
        avatar.setNotificationsIconVisible(false)

        // The view argument is ignored. It exists only so the function matches the click listener
        // signature.
        fun onUserClick(@Suppress("UNUSED_PARAMETER") view: View) {
            callback.onUserSelected(user)
        }
        itemLayout.setOnClickListener(::onUserClick)

        // The unread counter is looked up by user id through the config's counter function.
        val counter = AuthLibBridge.multiAccountConfig.counterGetter.invoke(user.data.userId)
        when (user) {
            is MultiAccountUser.Normal -> {
                // Uses the email only when phone is an empty string. A null phone stays null and
                // is masked as null.
                val phone = user.data.phone?.ifEmpty { user.data.email }
                infoView.text = VkPhoneFormatUtils.maskWithBullets(phone)
                counterView.text = counter.toString()
                // A zero counter hides the badge entirely.
                counterView.setVisibleOrGone(counter != 0)

                // The active user gets the selection ring. Other users get a highlighted badge
                // only when the config allows highlighting.
                when {
                    isActive -> avatar.setSelectionVisible(true)
                    !AuthLibBridge.multiAccountConfig.isActiveUserPushesOnly ->
                        counterView.background.setTint(context.getColorCompat(AuthColorRes.counter_highlight))
                }
            }
            is MultiAccountUser.ValidationRequired -> {
                infoView.text = context.getString(AuthStrings.multiaccount_validation_required)
                avatar.setStatusIcon(AuthColors.ic_validation_required, context.resolveColor(AuthColorIds.validation_icon_color))
                avatar.setSelectionVisible(true)
            }
            is MultiAccountUser.Deleted -> {
                // A deleted account may only carry Date or Never. Now throws.
                when (val availableTime = user.availableTime) {
                    is RestoreAvailableTime.Date -> infoView.text =
                        context.getString(AuthStrings.multiaccount_deleted_until, availableTime.date.toString())
                    RestoreAvailableTime.Never -> {
                        infoView.text = context.getString(AuthStrings.multiaccount_deleted)
                        // Only permanently unavailable accounts lose the chevron and show the
                        // delete button.
                        chevron.hide()
                        deleteButton.show()
                    }
                    else -> throw IllegalStateException("MultiAccountUser.Deleted can't have other states!")
                }
                avatar.setStatusIcon(AuthColors.ic_user_unavailable, context.resolveColor(AuthColorIds.destructive_color))
                avatar.setSelectionVisible(true)
            }
            is MultiAccountUser.Banned -> {
                // A banned account handles all three restore states, so no fallback branch is
                // needed.
                when (val availableTime = user.availableTime) {
                    is RestoreAvailableTime.Date -> infoView.text =
                        context.getString(AuthStrings.multiaccount_banned_until, availableTime.date.toString())
                    RestoreAvailableTime.Now -> infoView.text = context.getString(AuthStrings.multiaccount_banned_restorable)
                    RestoreAvailableTime.Never -> {
                        infoView.text = context.getString(AuthStrings.multiaccount_banned)
                        chevron.hide()
                        deleteButton.show()
                    }
                }
                avatar.setStatusIcon(AuthColors.ic_user_unavailable, context.resolveColor(AuthColorIds.destructive_color))
                avatar.setSelectionVisible(true)
            }
        }
    }
}
