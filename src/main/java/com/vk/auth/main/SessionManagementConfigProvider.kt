/*
 * Creates a new executor from superapp settings on each call, passing the session-management name
 * prefix and the argument 10.
 */
package com.vk.auth.main

import com.vk.superapp.api.core.SuperappApiCore
import java.util.concurrent.ExecutorService

internal object SessionManagementConfigProvider : () -> ExecutorService? {

    override fun invoke(): ExecutorService {
        return SuperappApiCore.superappSettings.createExecutor("vk-init-session-management-", 10)
    }
}
