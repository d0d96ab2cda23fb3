/*
 * getRestoreInstantAuth loads the attempt named by code and copies its status, user name, avatar,
 * city, device, place and time into a VkRestoreInstantAuth. confirmRestoreInstant turns the
 * Boolean answer into the API's YES or NO value and maps the numeric reply to a result. Both
 * return Singles built on a new restore API for each call.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.restore.dto.RestoreConfirmInstantAuthByNotifyIsConfirmedDto
import com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.api.generated.restore.create as createRestoreApi
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Single

/**
 * The instant sign-in confirmation through the restore API: the attempt a notification's code
 * names, and the user's answer to it.
 */
internal class RestoreContractImpl : RestoreContract {

    override fun getRestoreInstantAuth(code: Int): Single<VkRestoreInstantAuth> {
        // avatar becomes avatarUrl; the other fields keep their names, and status is translated by
        // toStatus.
        return createRestoreApi()
            .getInstantAuthByNotifyInfo(code)
            .toRequest()
            .toSingle()
            .map { response ->
                VkRestoreInstantAuth(
                    status = response.status.toStatus(),
                    username = response.username,
                    avatarUrl = response.avatar,
                    city = response.city,
                    device = response.device,
                    place = response.place,
                    time = response.time
                )
            }
    }

    /**
     * The server answers 1 when it took this answer; any other value means the attempt had been
     * answered before.
     */
    override fun confirmRestoreInstant(code: Int, isConfirmed: Boolean): Single<VkRestoreConfirmInstantResult> {
        // true sends YES and false sends NO; no other answer can be sent.
        val answer = if (isConfirmed) {
            RestoreConfirmInstantAuthByNotifyIsConfirmedDto.YES
        } else {
            RestoreConfirmInstantAuthByNotifyIsConfirmedDto.NO
        }
        return createRestoreApi()
            .confirmInstantAuthByNotify(code, answer)
            .toRequest()
            .toSingle()
            .map { response ->
                if (response == 1) VkRestoreConfirmInstantResult.SUCCESS
                else VkRestoreConfirmInstantResult.ALREADY_CONFIRMED
            }
    }

    /**
     * An exhaustive when over the three API statuses maps each one to the status of the same name;
     * because it is used as an expression with no else branch, a new API status stops it compiling
     * until it is mapped here.
     */
    private fun RestoreGetInstantAuthByNotifyInfoResponseDto.Status.toStatus(): VkRestoreInstantAuth.Status =
        when (this) {
            RestoreGetInstantAuthByNotifyInfoResponseDto.Status.WAIT_CONFIRMATION -> VkRestoreInstantAuth.Status.WAIT_CONFIRMATION
            RestoreGetInstantAuthByNotifyInfoResponseDto.Status.ALREADY_ALLOWED -> VkRestoreInstantAuth.Status.ALREADY_ALLOWED
            RestoreGetInstantAuthByNotifyInfoResponseDto.Status.ALREADY_DENIED -> VkRestoreInstantAuth.Status.ALREADY_DENIED
        }
}
