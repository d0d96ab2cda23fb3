package ru.quasano.money.profile.presentation

import androidx.recyclerview.widget.DiffUtil
import profile.menu.ProfileMenuItem
import profile.menu.ProfileMenuItem.ProfileEmptyItem
import profile.menu.ProfileMenuItem.ProfileMessageItem
import profile.menu.ProfileMenuItem.ProfileMenuAction.ProfileMenuItemWithTag
import profile.menu.ProfileMenuItem.ProfileMenuAction.ProfileMenuItemWithoutTag

/**
 * Diffs the rows of the profile menu for UserProfileAdapter: a menu row is the same row while its
 * kind and text stay, a message row while its message stays. Contents are compared as a whole,
 * actions included, so a row whose action changed is bound again.
 */
class ProfileItemDiffCallback : DiffUtil.ItemCallback<ProfileMenuItem>() {

    override fun areItemsTheSame(oldItem: ProfileMenuItem, newItem: ProfileMenuItem): Boolean =
        when {
            oldItem is ProfileMenuItemWithTag && newItem is ProfileMenuItemWithTag -> oldItem.textRes == newItem.textRes
            oldItem is ProfileMenuItemWithoutTag && newItem is ProfileMenuItemWithoutTag -> oldItem.textRes == newItem.textRes
            oldItem is ProfileMessageItem && newItem is ProfileMessageItem -> oldItem.message == newItem.message
            else -> oldItem === ProfileEmptyItem && newItem === ProfileEmptyItem
        }

    override fun areContentsTheSame(oldItem: ProfileMenuItem, newItem: ProfileMenuItem): Boolean =
        oldItem == newItem
}
