/*
 * Binds users to list rows: every created holder gets the same click callback, and binding looks
 * up the item at the position and hands it to the holder.
 */
package com.vk.search.restore

import android.view.ViewGroup
import com.vk.lists.ItemsAdapter
import com.vk.superapp.api.dto.user.WebUserShortInfo

class UserSearchAdapter(private val clickListener: (WebUserShortInfo) -> Unit) : ItemsAdapter<WebUserShortInfo, UserViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(parent, clickListener)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = getItemAt(position)

        holder.bind(user)
    }
}
