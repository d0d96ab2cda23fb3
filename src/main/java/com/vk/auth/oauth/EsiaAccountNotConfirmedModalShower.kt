/*
 * When invoked, shows the ESIA account-not-confirmed modal on the host's activity, built with the
 * host's router.
 */
package com.vk.auth.oauth

import com.vk.auth.oauth.ui.EsiaAccountNotConfirmedModal

private class EsiaAccountNotConfirmedModalShower(
    private val host: OAuthHost
) : () -> Unit {
    override fun invoke() {
        EsiaAccountNotConfirmedModal(host.router).show(host.activity, true)
    }
}
