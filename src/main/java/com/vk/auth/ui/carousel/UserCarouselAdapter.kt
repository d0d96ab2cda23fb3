/*
 * Backs a horizontal list of user cards and tracks the selected card and the locked and
 * configuring flags. Holders report clicks with the clicked user. The adapter maps that user back
 * to an index by userId and passes the whole list and that index to the select or delete listener.
 */
package com.vk.auth.ui.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.superapp.api.dto.auth.UserItem

class UserCarouselAdapter(
    private val selectListener: (List<UserItem>, Int) -> Unit,
    private val deleteListener: (List<UserItem>, Int) -> Unit,
    private val showCounter: Boolean
) : RecyclerView.Adapter<UserItemViewHolder>() {
    private var locked = false
    /**
     * A value of -1 means no selection. A card is only highlighted when more than one user is
     * listed.
     */
    private var selectedIndex = -1
    private var configuring = false
    private val users = mutableListOf<UserItem>()

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        holder.bind(users[position], position == selectedIndex && users.size > 1, locked, configuring, showCounter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserItemViewHolder(
        parent,
        {
            val oldSelectedIndex = selectedIndex
            // A userId missing from the list maps to index 0 through indexOfUser.
            selectedIndex = indexOfUser(it)
            // The listener runs even when the same card is clicked again.
            selectListener(users, selectedIndex)
            // Only the previous card and the new card are rebound. For example, a move from 2 to 0
            // refreshes rows 2 and 0.
            if (selectedIndex != oldSelectedIndex) {
                if (oldSelectedIndex != -1) {
                    notifyItemChanged(oldSelectedIndex)
                }
                notifyItemChanged(selectedIndex)
            }
        },
        { deleteListener(users, indexOfUser(it)) }
    )

    fun setConfiguring(configuring: Boolean) {
        this.configuring = configuring
        // Every card shows this flag, so all rows are rebound.
        notifyDataSetChanged()
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
        notifyDataSetChanged()
    }

    fun setUsers(users: List<UserItem>, selectedIndex: Int) {
        this.users.clear()
        this.users.addAll(users)
        // The index is stored unchecked; a value outside the list matches no position, so no card
        // is highlighted.
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    fun updateUser(user: UserItem) {
        // A user with an unknown userId is ignored; a match replaces and rebinds only that row.
        users.withIndex().find { it.value.userId == user.userId }?.let {
            val index = it.index
            users[index] = user
            notifyItemChanged(index)
        }
    }

    private fun indexOfUser(user: UserItem) = users.withIndex().find { it.value.userId == user.userId }?.index ?: 0
}
