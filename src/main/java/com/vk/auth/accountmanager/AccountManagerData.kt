/*
 * Holds one account record as saved to the AccountManager table: user id, name, access token,
 * optional secret, lifetime in seconds, optional trusted hash, creation time in milliseconds and
 * an ordinal.
 */
package com.vk.auth.accountmanager

import com.vk.dto.common.id.UserId

/**
 * Класс, по которому сохраняем данные в таблицу AccountManager.
 */
data class AccountManagerData(
    val uid: UserId,
    val username: String,
    val accessToken: String,
    val secret: String?,
    val expiresInSec: Int,
    val trustedHash: String?,
    val createdMs: Long,
    val ordinal: Int
) {
    companion object {
        /**
         * A record with the default user id, empty strings, null optionals and zero numbers.
         */
        private val EMPTY = AccountManagerData(
            uid = UserId.DEFAULT,
            username = "",
            accessToken = "",
            secret = null,
            expiresInSec = 0,
            trustedHash = null,
            createdMs = 0L,
            ordinal = 0
        )
    }
}
