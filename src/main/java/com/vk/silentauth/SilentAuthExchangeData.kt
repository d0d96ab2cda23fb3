/*
 * Carries a user id, uuid, hash and two client device ids, and packs them into an Android Bundle
 * under fixed snake_case keys. Equality and hashing cover all five fields, so two instances match
 * only when every value is the same, including a null external device id.
 */
package com.vk.silentauth

import android.os.Bundle
import com.vk.dto.common.id.UserId

class SilentAuthExchangeData(
    private val userId: UserId,
    private val uuid: String,
    private val hash: String,
    private val clientDeviceId: String,
    private val clientExternalDeviceId: String?
) {

    /**
     * Stores the user id as its raw long value. The external device id may be written as a null
     * string, so anything reading the Bundle must allow it to be missing.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putLong("user_id", userId.value)
            putString("uuid", uuid)
            putString("hash", hash)
            putString("client_device_id", clientDeviceId)
            putString("client_external_device_id", clientExternalDeviceId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SilentAuthExchangeData) return false

        if (userId != other.userId) return false
        if (uuid != other.uuid) return false
        if (hash != other.hash) return false
        if (clientDeviceId != other.clientDeviceId) return false
        if (clientExternalDeviceId != other.clientExternalDeviceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + clientDeviceId.hashCode()
        // A null external device id contributes 0, which keeps hashing consistent with equals,
        // where two nulls compare equal.
        result = 31 * result + (clientExternalDeviceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SilentAuthExchangeData(userId=$userId, uuid=$uuid, hash=$hash, clientDeviceId=$clientDeviceId, " +
            "clientExternalDeviceId=$clientExternalDeviceId)"
    }

}
