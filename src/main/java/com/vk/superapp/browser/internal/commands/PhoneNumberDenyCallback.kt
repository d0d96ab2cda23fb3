/*
 * Reports a denied phone-number dialog to the web app as a USER_DENIED failure and logs a deny
 * event.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.dto.AlertDialogData
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

class PhoneNumberDenyCallback internal constructor(private val command: VkUiGetPhoneNumberCommand) : AlertDialogData.OnDenyListener {

    override fun onDeny() {
        // Same response as a cancel, so the web app cannot tell the two apart.
        command.bridge?.sendEventFailed(JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.USER_DENIED)
        command.analytics?.trackEvent("get_phone_number", mapOf("action" to "deny"))
    }
}
