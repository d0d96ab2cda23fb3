/*
 * Shows a dropdown list of services anchored to a view and passes the tapped one to the listener.
 * Each call to show builds a new ListPopupWindow.
 */
package com.vk.auth.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import com.vk.auth.common.AuthStyleRes

class ServiceInfoPopup(private val context: Context, private val anchor: View, private val serviceInfos: List<VkOAuthServiceInfo>) {

    /**
     * Stays null until setListener is called; a click still dismisses the popup without it.
     */
    private var listener: ((VkOAuthServiceInfo) -> Unit)? = null

    fun setListener(listener: (VkOAuthServiceInfo) -> Unit) {
        this.listener = listener
    }

    fun show() {
        val popupWindow = ListPopupWindow(context, null, 0,
            AuthStyleRes.serviceInfoPopup
        )
        val adapter = ServiceInfoAdapter(context, serviceInfos)
        popupWindow.setAdapter(adapter)
        popupWindow.setDropDownGravity(Gravity.RIGHT)
        popupWindow.setAnchorView(anchor)
        // Every row is measured first, so the popup content is as wide as the widest row.
        popupWindow.setContentWidth(adapter.measureMaxWidth())
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            listener?.invoke(adapter.getItem(position))
            popupWindow.dismiss()
        }
        popupWindow.show()
    }
}
