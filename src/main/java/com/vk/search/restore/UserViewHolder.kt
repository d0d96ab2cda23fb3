/*
 * Shows one user row with a name, an optional city subtitle and a round photo, and reports a click
 * along with the user last bound. At construction the layout's placeholder photo is swapped once
 * for a view backed by an image loader, and bind later fills that view.
 */
package com.vk.search.restore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.hide
import com.vk.core.extensions.pixelSize
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.show
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.search.R
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.SuperappBridges

class UserViewHolder(
    parent: ViewGroup,
    private val clickListener: (WebUserShortInfo) -> Unit
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.restore_search_user_item, parent, false)) {

    /**
     * Null until the first bind, so a click before then does nothing.
     */
    private var user: WebUserShortInfo? = null

    private val nameView = itemView.findViewById<TextView>(R.id.name)
    private val subtitleView = itemView.findViewById<TextView>(R.id.subtitle)

    private val imageController =
        SuperappBridges.image
            .getViewImageLoader()
            .create(itemView.context)

    /**
     * Target width in pixels, used to choose which photo size to request.
     */
    private val imageSize = itemView.context.pixelSize(R.dimen.user_photo_size)
    private val imageOptions = VKImageController.ImageControllerOptions(
        isCircle = true,
        placeholderRes = R.drawable.user_placeholder,
        borderColor = itemView.context.resolveColor(R.attr.photo_stroke_color),
        borderWidth = Screen
            .dpFloat(1f / 2f),
    )

    init {
        // Online and verified badges from the shared layout are hidden for every row here.
        itemView.findViewById<View>(R.id.online).hide()
        itemView.findViewById<View>(R.id.verified).hide()
        // Puts the controller's view where the placeholder was, so later loads appear in the photo
        // slot.
        itemView
            .findViewById<VKPlaceholderView>(R.id.photo)
            .replaceWith(imageController.view)
        itemView.setOnClickListener { onItemClick(it) }
    }

    fun bind(user: WebUserShortInfo) {
        this.user = user

        nameView.text = user.fullName
        // A null or empty city hides the subtitle. The else branch must show it again because a
        // recycled holder may have hidden it for an earlier user.
        if (user.city.isNullOrEmpty()) {
            subtitleView.hide()
        } else {
            subtitleView.text = user.city
            subtitleView.show()
        }
        // Picks the photo variant that matches imageSize; if no variant is found, a null URL is
        // passed to the loader.
        imageController.load(user.photo.getImageByWidth(imageSize)?.url, imageOptions)
    }

    private fun onItemClick(view: View) {
        user?.let { clickListener(it) }
    }
}
