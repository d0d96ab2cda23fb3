/*
 * Keeps only resolved services whose package name and app signature hash match a known provider,
 * and tags each with that provider's weight.
 */
package com.vk.silentauth.client

import android.content.ComponentName
import android.content.Context
import android.content.pm.ResolveInfo
import com.vk.silentauth.SilentAuthInfoUtils

/**
 * Stateless-фильтр полученных сервисов по списку известных провайдеров
 */
object SilentAuthServiceFilter {

    fun filterServices(
        context: Context,
        resolveInfoItems: Collection<ResolveInfo>,
        force: Boolean
    ): List<VkExternalAuthProviderInfo> {
        // force lets this call block on a provider fetch when nothing is cached yet.
        val providers = SilentAuthProviders.getProviders(force)

        val receivedServices = resolveInfoItems
            .mapNotNull { it.serviceInfo }

        return receivedServices
            .mapNotNull { serviceInfo ->
                val sha = SilentAuthInfoUtils.getAppSha(context, serviceInfo.packageName)

                // The first match wins, so a fetched entry takes precedence over a default one
                // with the same package and hash; services with no match are dropped.
                val providerInfo = providers.firstOrNull {
                    it.appPackage == serviceInfo.packageName && sha == it.appSha
                }

                val componentName = ComponentName(serviceInfo.packageName, serviceInfo.name)

                providerInfo?.let { VkExternalAuthProviderInfo(componentName, it.weight) }
            }
    }

}
