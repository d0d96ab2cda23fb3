/*
 * When invoked, shows the Sber already-bound modal, built with the host's router, on the host's
 * activity.
 */
package com.vk.auth.oauth

import com.vk.auth.oauth.ui.SberAlreadyBoundModal

private class SberAlreadyBoundModalShower(
    private val host: OAuthHost
) : () -> Unit {
    override fun invoke() {
        SberAlreadyBoundModal(host.router).show(host.activity)
    }
}
