/*
 * Invoked when location permission is denied; reports USER_DENIED for GET_GEODATA through the
 * owner's bridge, or does nothing if there is none.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class GeoDeniedAction(
    private val owner: GeoDataCommand
) : Function0<Unit> {

    override fun invoke() {
        owner.bridge?.sendEventFailed(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.USER_DENIED)
    }
}
