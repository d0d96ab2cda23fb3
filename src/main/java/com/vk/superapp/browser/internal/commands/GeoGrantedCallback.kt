/*
 * Passes the permission result, together with the watch and accuracy flags captured at creation,
 * to the owner's handleLocationPermission.
 */
package com.vk.superapp.browser.internal.commands

internal class GeoGrantedCallback(
    private val owner: GeoDataCommand,
    private val watchPosition: Boolean,
    private val highAccuracy: Boolean
) : Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        owner.handleLocationPermission(granted, watchPosition, highAccuracy)
    }
}
