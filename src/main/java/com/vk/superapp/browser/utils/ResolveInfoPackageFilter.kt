/*
 * Function-typed predicate that is true when a ResolveInfo's activity package name appears in the
 * given collection.
 */
package com.vk.superapp.browser.utils

import android.content.pm.ResolveInfo

private class ResolveInfoPackageFilter(
    private val packageNames: Collection<String>
) : (ResolveInfo) -> Boolean {

    override fun invoke(resolveInfo: ResolveInfo): Boolean {
        return resolveInfo.activityInfo.packageName in packageNames
    }
}
