/*
 * Binds one account row in a RecyclerView: it inflates the user item layout, keeps the last bound
 * UserItem in `user`, and sends row taps to selectListener and delete-button taps to
 * deleteListener with that item. bind must run before any tap, because both listeners read the
 * lateinit `user`. In configuring mode the row loses its tap handler, shows the delete button, and
 * hides the notification icon and selection mark. The EDU profile type changes the selected icon's
 * background tint, image and border color.
 */
package com.vk.auth.ui.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthPlurals
import com.vk.auth.common.AuthViewIds
import com.vk.auth.ui.AuthExchangeUserControlView
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.getQuantityString
import com.vk.palette.PaletteColors
import com.vk.superapp.api.dto.auth.UserItem

class UserItemViewHolder(
    parent: ViewGroup,
    private val selectListener: (UserItem) -> Unit,
    private val deleteListener: (UserItem) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(AuthLayouts.user_item, parent, false)
) {

    private val userControlView: AuthExchangeUserControlView = itemView.findViewById(AuthViewIds.user_control_view)
    private val nameView: TextView = itemView.findViewById(AuthViewIds.user_name)

    /**
     * Replaced on every bind; the click listeners read it at tap time, so a tap before the first
     * bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var user: UserItem

    /**
     * Built once so bind can attach or detach the same instance as configuring changes.
     */
    private val itemClickListener = View.OnClickListener {
        selectListener(user)
    }

    init {
        // Registered once; because it reads `user` when tapped, it always reports whichever item
        // was bound last.
        userControlView.deleteButton.setOnClickListener {
            deleteListener(user)
        }
    }

    fun bind(
        user: UserItem,
        selected: Boolean,
        locked: Boolean,
        configuring: Boolean,
        showCounter: Boolean
    ) {
        this.user = user

        // Children are hidden from accessibility because the itemView content description set at
        // the end of bind speaks for the whole row.
        userControlView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        nameView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        userControlView.setEnabled(!locked)
        val msgCount = user.notificationsCount
        userControlView.setNotificationsCount(msgCount)
        // Example: notificationsCount 3 with configuring false and showCounter true shows the
        // icon; a count of 0 or configuring true hides it, though the count is still passed on.
        userControlView.setNotificationsIconVisible(msgCount > 0 && !configuring && showCounter)
        // Passing null removes the tap handler, so a row being configured cannot be selected.
        userControlView.setOnClickListener(if (configuring) null else itemClickListener)
        userControlView.setDeleteButtonVisible(configuring)
        userControlView.loadAvatar(user.avatar)
        nameView.text = user.fullName

        val context = itemView.context

        val profileType = user.profileType
        val backgroundRes: Int
        val tintOverlay: Int?
        val imageRemoveTint: Int
        val imageRemoveRes: Int
        val selectedImageBorderColor: Int
        // Both branches share the background and the selected_icon_tint filter; EDU instead tints
        // the background with edu_accent, uses the EDU image and takes edu_accent for the border
        // rather than selection_border.
        when (profileType) {
            AccountProfileType.EDU -> {
                backgroundRes = AuthColors.selected_icon_background
                imageRemoveTint = AuthColorIds.edu_accent
                tintOverlay = imageRemoveTint
                imageRemoveRes = AuthColors.ic_selected_edu
                selectedImageBorderColor = AuthColorIds.selected_icon_tint
            }
            else -> {
                backgroundRes = AuthColors.selected_icon_background
                tintOverlay = null
                imageRemoveTint = AuthColorIds.selection_border
                imageRemoveRes = AuthColors.ic_selected_check
                selectedImageBorderColor = AuthColorIds.selected_icon_tint
            }
        }

        with(userControlView.selectedIcon) {
            setBackground(context.getDrawableCompat(backgroundRes)?.apply {
                // Only EDU sets a non-null overlay, so other profiles keep the drawable's own
                // colors.
                tintOverlay?.let { applyTint(PaletteColors.resolveColor(context, it)) }
            })
            setImageDrawable(context.getDrawableCompat(imageRemoveRes))
            setColorFilter(PaletteColors.resolveColor(context, selectedImageBorderColor))
        }
        // The selection border color comes from imageRemoveTint, not from
        // selectedImageBorderColor.
        userControlView.setBorderSelectionColor(PaletteColors.resolveColor(context, imageRemoveTint))
        // The selection mark stays hidden while configuring, even for the selected user.
        userControlView.setSelectionVisible(selected && !configuring)

        // Reads back the fullName just assigned, as a CharSequence.
        val userName = nameView.text
        // The plural form follows msgCount, so 0, 1 and 5 can each select a different quantity
        // string.
        val vkAccessibilityText = context.getQuantityString(AuthPlurals.notifications_count, msgCount)
        itemView.contentDescription = userControlView.makeContentDescription(userName, vkAccessibilityText)
    }
}
