/*
 * When invoked, shows the ESIA already-bound modal for the given auth state on the host's
 * activity, without the host's router.
 */
package com.vk.auth.oauth

import com.vk.auth.oauth.ui.EsiaAlreadyBoundModal
import com.vk.superapp.api.states.VkAuthState

private class EsiaAlreadyBoundModalShower(
    private val state: VkAuthState,
    private val host: OAuthHost
) : () -> Unit {
    override fun invoke() {
        EsiaAlreadyBoundModal(state, host.activity).show()
    }
}
