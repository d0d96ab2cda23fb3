package com.vk.core.view

import android.content.Context
import android.webkit.URLUtil
import com.vk.core.extensions.acquireClickLock

class VkLinkSpan(private val hosts: ArrayList<String>, link: String?, linkClickListener: LinkSpan.LinkClickListener) : LinkSpan(link, linkClickListener) {

    override fun openLink(context: Context) {
        // When acquireClickLock() returns true, the click is dropped.
        if (acquireClickLock()) {
            return
        }

        linkClickListener.onLinkClick(link)
    }

    override fun showLinkMenu(context: Context?) {
        var url = link!!

        // Links without a scheme get an https prefix; vkontakte:// links and links to the listed hosts show no menu
        if (!url.startsWith("http")) {
            val httpsUrl = "https://" + url
            if (url.startsWith("vkontakte://") || hosts.any { url.contains(it) }) {
                return
            }
            if (!URLUtil.isHttpsUrl(httpsUrl)) {
                return
            }
            url = httpsUrl
        }
        LinkActionDialog.showLinkActions(context!!, url) { openLink(context) }
    }
}
