/*
 * When invoked, shows the Tinkoff already-bound modal, built with the host's router, on the host's
 * activity.
 */
package com.vk.auth.oauth

import com.vk.auth.oauth.ui.TinkoffAlreadyBoundModal

private class TinkoffAlreadyBoundModalShower(
    private val host: OAuthHost
) : () -> Unit {
    override fun invoke() {
        TinkoffAlreadyBoundModal(host.router).show(host.activity)
    }
}
