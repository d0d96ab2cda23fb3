/*
 * Refreshes a silent-auth info provider's cache only when that provider is updatable; any other
 * provider is left as it is.
 */
package com.vk.auth.ui.fastlogin

import com.vk.silentauth.client.UpdatableSilentAuthInfoProvider
import com.vk.silentauth.client.SilentAuthInfoProvider

internal object SilentAuthResultLambda : Function1<SilentAuthInfoProvider, Unit> {

    override fun invoke(silentAuthInfoProvider: SilentAuthInfoProvider) {
        if (silentAuthInfoProvider is UpdatableSilentAuthInfoProvider) {
            silentAuthInfoProvider.refreshCache()
        }
    }

}
