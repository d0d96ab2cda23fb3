/*
 * Returns the shared superapp settings executor instead of creating one, and never returns null.
 */
package com.vk.auth.main

import com.vk.superapp.api.core.SuperappApiCore
import java.util.concurrent.ExecutorService

internal object SuperappSettingsFallbackProvider : () -> ExecutorService? {

    override fun invoke(): ExecutorService {
        return SuperappApiCore.superappSettings.executor
    }
}
