/*
 * Implements MockDataParser, keeping an Android context and a Gson instance that is built only on
 * first use.
 */
package ru.quasano.money.chatthreads.mock

import android.content.Context
import com.google.gson.Gson
import mockdata.MockDataParser

class MockChatDataAssetsParser(private val context: Context): MockDataParser {

    private val gson: Gson by lazy {
        Gson()
    }
}
