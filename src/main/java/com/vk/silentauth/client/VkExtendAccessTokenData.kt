/*
 * A value object that pairs a hash and uuid with an optional package name and a user id, and is
 * handed in lists to extendAccessTokenData. Equality and hashing cover all four fields.
 */
package com.vk.silentauth.client

import com.vk.dto.common.id.UserId

class VkExtendAccessTokenData(val hash: String, val uuid: String, val packageName: String?, val userId: UserId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkExtendAccessTokenData) return false

        if (hash != other.hash) return false
        if (uuid != other.uuid) return false
        if (packageName != other.packageName) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hash.hashCode()
        result = 31 * result + uuid.hashCode()
        // A null package name contributes 0, which matches equals, where two null names compare
        // equal.
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "VkExtendAccessTokenData(hash=$hash, uuid=$uuid, packageName=$packageName, userId=$userId)"
    }

}
