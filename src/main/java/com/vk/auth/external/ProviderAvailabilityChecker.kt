/*
 * Treats a host package as supported only when the external auth URI built for it resolves,
 * through the package manager, to an activity inside that same package.
 */
package com.vk.auth.external

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.vk.auth.oauth.vk.ExternalAuthUriBuilder
import com.vk.silentauth.client.HostPackageChecker

internal class ProviderAvailabilityChecker(context: Context) : HostPackageChecker {

    private val packageManager: PackageManager = context.packageManager

    override fun isHostPackageSupported(hostPackage: String): Boolean {
        val uri = ExternalAuthUriBuilder.forPackage(hostPackage)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // No resolvable activity means the package is unsupported.
        val info = packageManager.resolveActivity(intent, 0)?.activityInfo ?: return false
        return info.packageName == hostPackage
    }

}
