/*
 * Deferred logout notice: invoking it passes addActionCallback a lambda that calls
 * onLogout(reason).
 */
package com.vk.auth.main

import com.vk.superapp.bridges.LogoutReason

private class LogoutDispatchAction(
    private val reason: LogoutReason
) : () -> Unit {
    override fun invoke() {
        VkClientAuthLib.addActionCallback { it.onLogout(reason) }
    }
}
