/*
 * Logs one line per call; the factory hands it to AesEncryptionManager.
 */
package com.vk.superapp.sessionmanagment.impl

import com.vk.log.L

internal object MasterKeyLogger : () -> Unit {
    override fun invoke() {
        L.log("Master key for session was created")
    }
}
