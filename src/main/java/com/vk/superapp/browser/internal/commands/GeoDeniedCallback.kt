/*
 * Sends the same USER_DENIED report for GET_GEODATA as GeoDeniedAction, but as a one-argument
 * callback; the permissions list it receives is not used.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class GeoDeniedCallback(
    private val owner: GeoDataCommand
) : Function1<List<Any>, Unit> {

    override fun invoke(permissions: List<Any>) {
        owner.bridge?.sendEventFailed(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.USER_DENIED)
    }
}
