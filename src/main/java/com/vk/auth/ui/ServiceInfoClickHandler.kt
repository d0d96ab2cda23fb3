/*
 * Passes a chosen service on to the container's onServiceClicked handler.
 */
package com.vk.auth.ui

internal class ServiceInfoClickHandler(
    private val container: VkOAuthContainerView
) : (VkOAuthServiceInfo) -> Unit {

    override fun invoke(info: VkOAuthServiceInfo) {
        container.onServiceClicked(info)
    }
}
