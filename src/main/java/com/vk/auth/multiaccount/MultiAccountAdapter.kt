/*
 * Feeds the account list to a RecyclerView as one row per user, followed by an add-account row
 * unless the number of users equals the configured maximum. getItemCount and getItemViewType both
 * read maxUsers from AuthLibBridge on every call, so they agree on whether the extra row exists.
 * updateUsers swaps the list and forces a full rebind only when the contents differ.
 */
package com.vk.auth.multiaccount

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vk.auth.internal.AuthLibBridge

internal class MultiAccountAdapter(
    switcherInfo: List<MultiAccountUser>,
    private val callback: MultiAccountListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var users: List<MultiAccountUser> = switcherInfo

    override fun getItemCount(): Int {
        val countFromClient = AuthLibBridge.multiAccountConfig.maxUsers
        // Example: maxUsers 5 with 3 users gives 4 items, and the fourth is the add row; with 5
        // users there is no add row.
        return if (countFromClient == users.size) users.size else users.size + 1
    }

    fun updateUsers(switcherInfo: List<MultiAccountUser>) {
        // Identity is checked first as a shortcut; the size check is needed because zip stops at
        // the shorter list, and the remaining elements are then compared pairwise with equals.
        val isSameData = users === switcherInfo || (users.size == switcherInfo.size && users.zip(switcherInfo).all {
            it.first == it.second
        })

        if (isSameData) {
            return
        }

        users = switcherInfo
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> {
                // Only user positions reach this line, because the add row, when present, is
                // always the last position.
                val user = users[position]
                // The swipe callback reads this tag to decide which account to log out.
                holder.itemView.tag = user.data.userId
                // The flag marks the first row of the list.
                holder.bind(user, position == 0)
            }
            is AddUserViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_USER -> UserViewHolder(parent, callback)
            VIEW_TYPE_ADD -> AddUserViewHolder(parent, callback)
            else -> throw IllegalStateException("Unknown viewType = $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val dataCount = AuthLibBridge.multiAccountConfig.maxUsers
        if (dataCount != users.size) {
            // Example: with 3 users and maxUsers 5, itemCount is 4, so position 3 is the add row.
            if (itemCount - 1 == position) {
                return VIEW_TYPE_ADD
            }
        }

        return VIEW_TYPE_USER
    }

    private companion object {

        const val VIEW_TYPE_ADD = 0

        const val VIEW_TYPE_USER = 1
    }
}
