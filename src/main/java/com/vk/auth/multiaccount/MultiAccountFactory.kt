package com.vk.auth.multiaccount

import com.vk.auth.internal.AuthLibBridge

object MultiAccountFactory {
    /**
     * The repository is created on first access and then shared for the life of the process.
     */
    val repository by lazy { MultiAccountRepository(AuthLibBridge.sessionRepository) }
}
