package com.vk.superapp.devtools

import androidx.annotation.VisibleForTesting
import com.vk.api.sdk.x_2

/**
 * Only the test-visible scope is widened; production code should treat this as package-private.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
object DevToolsHelper {

    /**
     * Does nothing; both callback lists default to empty.
     */
    fun x_2<*>.invokeWithDefaults(
        onSuccess: List<((Any?) -> Unit)> = emptyList(),
        onError: List<((Throwable) -> Unit)> = emptyList()
    ) = Unit
}
