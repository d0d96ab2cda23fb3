/*
 * Hosts a horizontal list of user cards. Data and state changes go to UserCarouselAdapter, and
 * card spacing comes from SpacingItemDecoration. setupAdapter must be called before any other
 * method, because adapter and itemDecoration are lateinit and only assigned there. Calling
 * setLocked, setUsers, updateUser, setConfiguring or clearSpacing first throws.
 */
package com.vk.auth.ui.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.AuthLayouts
import com.vk.superapp.api.dto.auth.UserItem

class UserCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private lateinit var itemDecoration: SpacingItemDecoration
    private lateinit var adapter: UserCarouselAdapter

    init {
        LayoutInflater.from(context).inflate(AuthLayouts.userCarousel, this)
    }

    /**
     * Wraps the caller's callback in a named function object, passing users and index through
     * unchanged.
     */
    private class SelectListenerAdapter(private val listener: (List<UserItem>, Int) -> Unit) :
        (List<UserItem>, Int) -> Unit {
        override fun invoke(users: List<UserItem>, index: Int) {
            listener(users, index)
        }
    }

    private class DeleteListenerAdapter(private val listener: (List<UserItem>, Int) -> Unit) :
        (List<UserItem>, Int) -> Unit {
        override fun invoke(users: List<UserItem>, index: Int) {
            listener(users, index)
        }
    }

    fun setupAdapter(
        showCounter: Boolean,
        onUserClick: ((List<UserItem>, Int) -> Unit),
        onUserDeleteClick: ((List<UserItem>, Int) -> Unit)
    ) {
        adapter = UserCarouselAdapter(
            SelectListenerAdapter(onUserClick),
            DeleteListenerAdapter(onUserDeleteClick),
            showCounter
        )
        setAdapter(adapter)
        // Cards are laid out left to right in a single horizontal row.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // A zero change duration makes selection updates from notifyItemChanged show without an
        // animated transition.
        itemAnimator?.changeDuration = 0
        // The decoration is given this view so it can compare the cards' total width with the
        // carousel's width.
        itemDecoration = SpacingItemDecoration(this)
        addItemDecoration(itemDecoration)
    }

    fun setLocked(locked: Boolean) {
        adapter.setLocked(locked)
    }

    /**
     * The spacing is not added back by any method here.
     */
    fun clearSpacing() {
        removeItemDecoration(itemDecoration)
    }

    fun setUsers(users: List<UserItem>, selectedIndex: Int) {
        adapter.setUsers(users, selectedIndex)
    }

    fun updateUser(user: UserItem) {
        adapter.updateUser(user)
    }

    fun setConfiguring(configuring: Boolean) {
        adapter.setConfiguring(configuring)
    }
}
