/*
 * Orders external auth providers with null entries last, then providers whose host package passes
 * the availability check, then by descending weight.
 */
package com.vk.auth.external

import android.content.Context
import com.vk.silentauth.client.VkExternalAuthProviderInfo

internal class ProviderPriorityComparator(context: Context) : Comparator<VkExternalAuthProviderInfo> {

    private val checker = ProviderAvailabilityChecker(context)

    override fun compare(a: VkExternalAuthProviderInfo?, b: VkExternalAuthProviderInfo?): Int {
        // Null entries go last
        if (a == null || b == null) {
            return when {
                a == null && b == null -> 0
                else -> if (a == null) 1 else -1
            }
        }

        // Both packages are checked on every comparison, so a sort repeats package-manager
        // lookups.
        val pa = checker.isHostPackageSupported(a.componentName.packageName)
        val pb = checker.isHostPackageSupported(b.componentName.packageName)

        return if (pa != pb) {
            if (pa) -1 else 1
        } else {
            // Если они одинаково поддерживаются, то важнее значение weight
            b.weight.compareTo(a.weight)
        }
    }
}
