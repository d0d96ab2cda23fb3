/*
 * Shows a list of users in a RecyclerView with one footer row after them. setUsers and resetUsers
 * replace the list through DiffUtil and set two flags. onCreateViewHolder reads those flags to
 * choose checkbox visibility and whether the footer is a login or an expand button. The flags are
 * read only when a holder is created, so holders built earlier keep their old setting. Clicks on
 * rows and buttons go to the callbacks passed to the constructor.
 */
package com.vk.auth.ui.odnoklassniki

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.client.R
import com.vk.auth.ui.AuthExchangeUserControlView
import com.vk.core.extensions.setVisibleOrGone

internal class OdnoklassnikiUsersAdapter(
    private val onItemClick: (UserInfo) -> Unit,
    private val logInClick: () -> Unit,
    private val expandClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions 0 until size map into this list, and position size is the footer, so an empty list
     * still shows one footer row.
     */
    private val users = ArrayList<UserInfo>()
    /**
     * Copied into each new UserViewHolder as checkBoxVisible, so a change affects only holders
     * created afterwards.
     */
    private var hasMultipleUsers = false
    private var hasManyUsers = false

    // The last item is always the login or expand button
    override fun getItemCount(): Int {
        return users.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == users.size) TYPE_LOGIN else TYPE_USER
    }

    fun setUsers(users: List<UserInfo>) {
        hasMultipleUsers = users.size > 1
        // Footer choice is fixed at holder creation: with more than three users the last row becomes
        // an expand button instead of login.
        hasManyUsers = users.size > USER_MAX_COUNT_WITHOUT_EXPAND

        // The diff must run before clear(). The callback holds a reference to this.users, so
        // clearing first would make the old list look empty.
        val diff = DiffUtil.calculateDiff(UsersDiffCallback(this.users, users))
        this.users.clear()
        this.users.addAll(users)
        // Only user rows are diffed, and the footer's position shifts with the inserts and
        // removals.
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            holder.bind(users[position])
        } else if (holder is LoginButtonViewHolder) {
            // With no users the footer offers the plain login text, otherwise the text for logging
            // in with another account.
            holder.bind(users.isEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_USER -> UserViewHolder(parent, hasMultipleUsers, onItemClick)
            TYPE_LOGIN -> if (hasManyUsers) {
                ExpandButtonViewHolder(parent, expandClick)
            } else {
                LoginButtonViewHolder(parent, logInClick)
            }
            else -> throw IllegalStateException("Unsupported view type $viewType, check it!")
        }
    }

    class UserViewHolder(
        parent: ViewGroup,
        private val checkBoxVisible: Boolean,
        private val onItemClick: (UserInfo) -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_ok_user_item, parent, false)) {

        private val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.poll_checkbox)
        private val avatarView: AuthExchangeUserControlView = itemView.findViewById(R.id.avatar)
        private val nameView: TextView = itemView.findViewById(R.id.name)
        private val phoneView: TextView = itemView.findViewById(R.id.maskedPhone)

        private var currentUser: UserInfo? = null

        init {
            itemView.setOnClickListener { handleClick() }
        }

        private fun handleClick() {
            currentUser?.let {
                // Clicking only ever checks the box and never unchecks a chosen user, but the
                // callback fires on every click once a user is bound.
                if (!it.chosen) checkBox.toggle()
                onItemClick(it)
            }
        }

        fun bind(user: UserInfo) {
            avatarView.loadAvatar(user.avatarUrl)

            nameView.text = user.fullName
            phoneView.text = user.phone

            checkBox.setVisibleOrGone(checkBoxVisible)

            // Holders are reused, so this syncs the checkbox to user.chosen only when it differs,
            // avoiding a redundant toggle.
            if (checkBox.isChecked != user.chosen) checkBox.toggle()

            // Stays null until the first bind, so a click before binding does nothing.
            currentUser = user
        }
    }

    class LoginButtonViewHolder(
        private val parent: ViewGroup,
        logInClick: () -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_ok_login_btn, parent, false)) {

        private val loginText: TextView = itemView.findViewById(R.id.login_text)

        init {
            itemView.setOnClickListener { handleClick(logInClick) }
        }

        private fun handleClick(logInClick: () -> Unit) {
            logInClick()
        }

        fun bind(isUsersEmpty: Boolean) {
            loginText.text = if (isUsersEmpty) {
                parent.context.getText(R.string.vk_auth_ok_login_btn)
            } else {
                parent.context.getText(R.string.vk_auth_ok_another_login_btn)
            }
        }
    }

    class ExpandButtonViewHolder(
        parent: ViewGroup,
        expandClick: () -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_ok_expand_button, parent, false)) {

        init {
            itemView.setOnClickListener { handleClick(expandClick) }
        }

        private fun handleClick(expandClick: () -> Unit) {
            expandClick()
        }
    }

    private class UsersDiffCallback(
        private val oldList: List<UserInfo>,
        private val newList: List<UserInfo>
    ): DiffUtil.Callback(){
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Rows count as the same item when name and phone match, even if the avatar or chosen
            // state changed. Those differences then go to areContentsTheSame.
            return oldItem.fullName == newItem.fullName && oldItem.phone == newItem.phone
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Like setUsers, but it forces both flags off. New user rows hide the checkbox and the footer
     * is a login button whatever the list size, so five users still get no expand button.
     */
    fun resetUsers(users: List<UserInfo>) {
        hasMultipleUsers = false
        hasManyUsers = false

        val diff = DiffUtil.calculateDiff(UsersDiffCallback(this.users, users))
        this.users.clear()
        this.users.addAll(users)
        diff.dispatchUpdatesTo(this)
    }

    companion object {
        private const val TYPE_USER = 101
        private const val TYPE_LOGIN = 102
        /**
         * A list of 4 users makes the footer an expand button, while 3 keeps the login button.
         */
        private const val USER_MAX_COUNT_WITHOUT_EXPAND = 3
    }
}
