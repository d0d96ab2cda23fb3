package com.vk.auth.exchangetoken

import android.content.Context
import android.content.SharedPreferences

/**
 * The exchange tokens of the accounts signed in on this device, kept in the app's private
 * preferences; [warmUp] reads the file once so that the first real read does not wait for the disk.
 */
class ExchangeTokenRepositoryImpl(context: Context) : ExchangeTokenService {

    private val appContext: Context = context.applicationContext

    private val prefs: SharedPreferences by lazy {
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun warmUp() {
        prefs.all
    }

    private companion object {
        const val PREFS_NAME = "com.vk.auth.exchange_tokens"
    }
}
