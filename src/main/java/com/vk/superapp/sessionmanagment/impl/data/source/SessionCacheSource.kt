package com.vk.superapp.sessionmanagment.impl.data.source

import com.vk.core.preference.crypto.AesEncryptionManager
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import com.vk.superapp.sessionmanagment.impl.data.SessionStackTraces.toTruncatedStackTrace
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the key material read from [source] in memory; a failed read or write is reported and
 * the value is then missing (read) or kept in memory only (write).
 */
internal class SessionCacheSource(
    private val source: SessionContextSource,
    private val sessionInteractor: SessionInteractor
) : AesEncryptionManager.KeyCache {

    private val cache = ConcurrentHashMap<String, ByteArray>()

    override fun get(name: String): ByteArray? =
        cache[name] ?: try {
            source.read(name)?.also { cache[name] = it }
        } catch (e: IOException) {
            sessionInteractor.reportError(mapOf("cache_read_error" to e.toTruncatedStackTrace()))
            null
        }

    override fun put(name: String, value: ByteArray) {
        cache[name] = value
        try {
            source.write(name, value)
        } catch (e: IOException) {
            sessionInteractor.reportError(mapOf("cache_write_error" to e.toTruncatedStackTrace()))
        }
    }
}
