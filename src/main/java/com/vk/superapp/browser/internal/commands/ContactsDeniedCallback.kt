/*
 * When contacts permission is refused, reports USER_DENIED for OPEN_CONTACTS through the owner's
 * bridge, ignoring the listed permissions; nothing is sent without a bridge.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class ContactsDeniedCallback(private val owner: ContactsPickerCommand) : Function1<List<Any>, Unit> {

    override fun invoke(permissions: List<Any>) {
        owner.bridge?.sendEventFailed(JsApiMethodType.OPEN_CONTACTS, VkAppsErrors.Client.USER_DENIED)
    }
}
