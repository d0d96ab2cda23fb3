/*
 * Inflates the trailing add-account row of the account list, sends taps on that row to the
 * listener's add-account handler and recolours the plus icon inside the button background.
 */
package com.vk.auth.multiaccount

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.R
import com.vk.core.extensions.resolveColor

internal class AddUserViewHolder(
    parent: ViewGroup,
    private val callback: MultiAccountListener
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(AuthLayouts.multiaccount_add_user_item, parent, false)
) {

    private val addUserLayout = itemView.findViewById<View>(R.id.add_user_layout)

    private val plusButton = itemView.findViewById<View>(R.id.plus_button)

    fun bind() {
        addUserLayout.setOnClickListener {
            callback.onAddAccountClick()
        }

        (plusButton.background as? LayerDrawable)
            ?.findDrawableByLayerId(R.id.plus_icon_layer)
            ?.colorFilter = PorterDuffColorFilter(
                plusButton.context.resolveColor(AuthColorIds.plus_icon_color),
                PorterDuff.Mode.SRC_ATOP
        )
    }
}
