/*
 * Shows silent-auth accounts as a horizontal-style list of avatar items with one selected
 * position. A click inside a holder reports its adapter position; the adapter moves the selection,
 * refreshes the old and new rows with a selection payload so only the highlight changes, then
 * passes the new position to the click listener. The highlight appears only when more than one
 * user is listed. A placeholder entry can fill an empty list and is removed again only while it is
 * still first.
 */
package com.vk.auth.ui.fastlogin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.client.Layouts
import com.vk.auth.common.AuthViewIds
import com.vk.auth.ui.AuthExchangeUserControlView
import com.vk.auth.utils.AuthImageUtils
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthInfo

internal class FastLoginUsersAdapter(
    @ColorInt
    private val borderSelectionColor: Int,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<FastLoginUsersAdapter.UserViewHolder>() {

    /**
     * Owned by the adapter and replaced as a whole by setUsers.
     */
    private val users = ArrayList<VkSilentAuthUiInfo>()
    /**
     * Starts at 0 and is not reset by setUsers, so getSelectedUser returns null whenever it points
     * past the current list.
     */
    private var selectedPosition = 0

    override fun getItemCount() = users.size

    fun getSelectedUser() = users.getOrNull(selectedPosition)

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        // With a single user the highlight is suppressed: one user at position 0 gives isSelected
        // false even though 0 is selected.
        val isSelected = position == this.selectedPosition && (users.size > 1)
        holder.bind(user, isSelected)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int, payloads: MutableList<Any>) {
        val firstPayload = payloads.getOrNull(0)
        // Only the first payload is checked; a selection payload toggles the highlight without
        // reloading the avatar, anything else falls back to a full bind.
        if (firstPayload is Payload.SelectionPayload) {
            val isSelected = position == this.selectedPosition && (users.size > 1)
            holder.setSelectionVisible(isSelected)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // The holder passes its adapter position, and the listener receives it only after the
        // selection has been moved.
        return UserViewHolder(parent, borderSelectionColor) { newPos ->
            setSelectedPosition(newPos)
            clickListener(selectedPosition)
        }
    }

    fun setSelectedPosition(position: Int) {
        // Unhighlights the previously selected row before the index is overwritten, otherwise it
        // would keep its ring.
        if (this.selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(this.selectedPosition, Payload.SelectionPayload)
        }
        this.selectedPosition = position
        notifyItemChanged(position, Payload.SelectionPayload)
    }

    fun setPlaceholderVisible(visible: Boolean) {
        if (visible) {
            if (users.isEmpty()) {
                setUsers(listOf(placeholderUser))
            }
        } else {
            // Identity comparison makes sure a real list of users is never cleared, only the
            // placeholder instance.
            if (users.getOrNull(0) === placeholderUser) {
                setUsers(emptyList())
            }
        }
    }

    fun setUsers(users: List<VkSilentAuthUiInfo>) {
        this.users.clear()
        this.users.addAll(users)
        // Every row is rebound, so selection state is recomputed from selectedPosition.
        notifyDataSetChanged()
    }

    internal class UserViewHolder(
        parent: ViewGroup,
        private val borderSelectionColor: Int,
        onPositionClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(Layouts.userItem, parent, false)) {

        private val controlView: AuthExchangeUserControlView = itemView.findViewById(AuthViewIds.user_control_view)

        init {
            controlView.setBorderSelectionColor(borderSelectionColor)
            controlView.selectedIcon.run {
                imageTintList = null
                background = null
                scaleType = ImageView.ScaleType.CENTER
            }
            controlView.run {
                clipChildren = false
                clipToPadding = false
                setSelectedIconBorderEnabled(false)
            }
            itemView.setOnClickListener { onPositionClick(adapterPosition) }
        }

        fun bind(user: VkSilentAuthUiInfo, isSelected: Boolean) {
            controlView.loadAvatar(user.photoUrl)

            setSelectionVisible(isSelected)

            // Zero means the user has no own colour, so the adapter-wide colour is used instead.
            val borderColor = if (user.borderSelectionColor != 0) user.borderSelectionColor else borderSelectionColor
            controlView.setBorderSelectionColor(borderColor)
            // Holders are recycled, so the icon is explicitly shown or hidden on every bind.
            user.bottomIcon?.let {
                controlView.selectedIcon.setImageBitmap(AuthImageUtils.createShadowedIcon(itemView.context, it))
                controlView.selectedIcon.show()
            } ?: run {
                controlView.selectedIcon.hide()
            }
        }

        fun setSelectionVisible(isSelected: Boolean) {
            controlView.setSelectionVisible(isSelected)
        }
    }

    sealed class Payload {
        object SelectionPayload : Payload()
    }

    companion object {
        /**
         * Recognised later by reference, not by its field values, in setPlaceholderVisible.
         */
        private val placeholderUser = VkSilentAuthUiInfo(
            silentAuthInfo = SilentAuthInfo(
                userId = UserId.DEFAULT,
                uuid = "",
                token = "fake",
                expireTime = 0,
                firstName = "",
                lastName = "",
                photoUrl = "fake",
            ),
            modifiedUser = null,
            borderSelectionColor = 0,
            bottomIcon = null
        )
    }
}
