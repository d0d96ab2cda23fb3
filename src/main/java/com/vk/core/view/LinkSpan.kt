package com.vk.core.view

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable link in text: a tap opens [link] through [linkClickListener]; [showLinkMenu] offers
 * the open and copy actions for it.
 */
open class LinkSpan(
    val link: String?,
    val linkClickListener: LinkClickListener
) : ClickableSpan() {

    override fun onClick(widget: View) {
        openLink(widget.context)
    }

    open fun openLink(context: Context) {
        linkClickListener.onLinkClick(link)
    }

    /**
     * Shows the open and copy actions for the link; choosing open goes through [openLink].
     */
    open fun showLinkMenu(context: Context?) {
        if (context == null) return
        LinkActionDialog.showLinkActions(context, link) { openLink(context) }
    }

    fun interface LinkClickListener {
        fun onLinkClick(link: String?)
    }
}
