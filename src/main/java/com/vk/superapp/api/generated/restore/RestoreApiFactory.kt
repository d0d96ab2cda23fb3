/*
 * Supplies a RestoreApi implementation that forwards both methods to RestoreApi.RestoreApiCalls,
 * passing itself as api. The JvmName lets Java callers use RestoreApiFactory.create().
 */
@file:JvmName("RestoreApiFactory")

package com.vk.superapp.api.generated.restore

import com.vk.api.generated.restore.dto.RestoreConfirmInstantAuthByNotifyIsConfirmedDto
import com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto
import com.vk.common.api.generated.ApiCall

fun create(): RestoreApi = object : RestoreApi {
    override fun getInstantAuthByNotifyInfo(code: Int): ApiCall<RestoreGetInstantAuthByNotifyInfoResponseDto> =
        RestoreApi.RestoreApiCalls.getInstantAuthByNotifyInfo(this, code)

    // isConfirmed is passed through unchanged, so null still means the parameter is left out.
    override fun confirmInstantAuthByNotify(code: Int, isConfirmed: RestoreConfirmInstantAuthByNotifyIsConfirmedDto?): ApiCall<Int> =
        RestoreApi.RestoreApiCalls.confirmInstantAuthByNotify(this, code, isConfirmed)
}
