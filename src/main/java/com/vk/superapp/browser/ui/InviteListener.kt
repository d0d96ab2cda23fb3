package com.vk.superapp.browser.ui

import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * Listener for the invite box
 *
 * @param view Browser view to send result
 * @param userId Entity message sent to
 * @param params Params for request
 */
internal class InviteListener(
        private val view: VkBrowserView,
        private val userId: UserId,
        private val params: String?
) : SuperappUiRouterBridge.Listener {

    override fun onConfirm() {
        // Confirming reports the invite result for this user along with the request params.
        view.sendInviteResult(userId, params)
    }

    override fun onCancel() {
        view.sendFailureEvent(JsApiMethodType.SHOW_INVITE_BOX, VkAppsErrors.Client.USER_DENIED)
    }

    /**
     * Cancel already sends the denial, so dismiss does nothing and the failure is not reported
     * twice.
     */
    override fun onDismiss() {}
}
