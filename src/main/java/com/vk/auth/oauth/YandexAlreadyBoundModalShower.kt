/*
 * When invoked, shows the Yandex already-bound modal, built with the host's router, on the host's
 * activity.
 */
package com.vk.auth.oauth

import com.vk.auth.oauth.ui.YandexAlreadyBoundModal

private class YandexAlreadyBoundModalShower(
    private val host: OAuthHost
) : () -> Unit {
    override fun invoke() {
        YandexAlreadyBoundModal(host.router).show(host.activity)
    }
}
