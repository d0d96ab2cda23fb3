/*
 * Returns the shared SuperappApiCore settings executor on each call, exactly as the fallback
 * provider does.
 */
package com.vk.auth.main

import com.vk.superapp.api.core.SuperappApiCore
import java.util.concurrent.ExecutorService

internal object SuperappSettingsProvider : () -> ExecutorService? {

    override fun invoke(): ExecutorService {
        return SuperappApiCore.superappSettings.executor
    }
}
