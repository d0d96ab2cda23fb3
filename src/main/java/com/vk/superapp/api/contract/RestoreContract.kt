/*
 * Declares the instant restore calls: reading instant-auth data for a numeric code and confirming
 * or rejecting it, each returned as a Single.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import io.reactivex.rxjava3.core.Single

interface RestoreContract {
    fun getRestoreInstantAuth(code: Int): Single<VkRestoreInstantAuth>
    fun confirmRestoreInstant(code: Int, isConfirmed: Boolean): Single<VkRestoreConfirmInstantResult>
}
