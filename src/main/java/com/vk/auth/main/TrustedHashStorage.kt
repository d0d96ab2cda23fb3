/*
 * Stores a nullable trusted hash, set together with a UserId and read back by get, which takes no
 * uid. EMPTY discards every write and always returns null.
 */
package com.vk.auth.main

import com.vk.dto.common.id.UserId

interface TrustedHashStorage {

    fun setTrustedHash(uid: UserId, trustedHash: String?)

    fun get(): String?

    companion object {
        val EMPTY: TrustedHashStorage = object : TrustedHashStorage {
            override fun setTrustedHash(uid: UserId, trustedHash: String?) = Unit
            override fun get(): String? = null
        }
    }
}
