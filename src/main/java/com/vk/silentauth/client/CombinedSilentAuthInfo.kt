package com.vk.silentauth.client

import android.content.Context

/**
 * The settings a silent auth provider gets about the external auth services it may combine: a
 * single [Provider], or several of them joined by [CombinedSilentAuthInfoImpl].
 */
interface CombinedSilentAuthInfo {

    /**
     * Joins the infos of several providers, in the providers' order.
     */
    class CombinedSilentAuthInfoImpl(
        val infos: List<CombinedSilentAuthInfo>
    ) : CombinedSilentAuthInfo

    /**
     * @param priorityComparator orders the found external services, the preferred one first; null
     * keeps the order they were found in.
     */
    class Provider(
        context: Context,
        val priorityComparator: Comparator<VkExternalAuthProviderInfo>? = null
    ) : CombinedSilentAuthInfo {
        val appContext: Context = context.applicationContext
    }
}
