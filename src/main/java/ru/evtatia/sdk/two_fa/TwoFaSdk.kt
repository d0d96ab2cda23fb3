/*
 * Serves as the entry point for host apps: it builds the launch Intent through EntryPointActivity
 * and holds one analytics listener, and each registration replaces the previous one.
 */
package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent

import ru.evtatia.sdk.two_fa.analytics.AnalyticsListener

object TwoFaSdk {

    fun createIntent(context: Context, config: Config): Intent {
        return EntryPointActivity.createIntent(context, config)
    }
    var eventListener: AnalyticsListener? = null
        private set

    fun registerEventListener(eventListener: AnalyticsListener) {
        this.eventListener = eventListener
    }
}
