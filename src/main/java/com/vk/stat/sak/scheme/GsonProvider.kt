/*
 * Shares one lazily created Gson for persisted data.
 */
package com.vk.stat.sak.scheme

import com.google.gson.Gson

internal object GsonProvider {
    private val apiGsonLazy = lazy { ApiGsonFactory.createGson() }
    private val persistenceGsonLazy = lazy { PersistenceGsonFactory.createGson() }

    /**
     * The Gson is built on the first call and then reused.
     */
    fun getGson(): Gson = persistenceGsonLazy.value
}
