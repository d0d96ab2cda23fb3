package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import l5.r_2

/**
 * Both calls use the same Int code to pick the instant restore request.
 */
interface RestoreContract {
    fun getRestoreInstantAuth(code: Int): r_2<VkRestoreInstantAuth>
    fun confirmRestoreInstant(code: Int, isConfirmed: Boolean): r_2<VkRestoreConfirmInstantResult>
}
