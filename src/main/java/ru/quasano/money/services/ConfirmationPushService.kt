/*
 * Confirms a push through the wallet API, using the push id and request id taken from the intent
 * extras.
 */
package ru.quasano.money.services

import android.app.IntentService
import android.content.Intent
import ru.quasano.money.wallet.WalletApiFactory
import ru.quasano.money.wallet.api.WalletApiRepositoryImpl

class ConfirmationPushService : IntentService("ConfirmationPushService") {

    /**
     * IntentService calls this on a worker thread, off the main thread.
     */
    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            // Missing extras become empty strings, so confirmPush is called even without them.
            val id = it.getStringExtra(EXTRA_PUSH_ID) ?: ""
            val requestId = it.getStringExtra(EXTRA_REQUEST_ID) ?: ""
            WalletApiRepositoryImpl(WalletApiFactory.getService()).confirmPush(id, requestId)
        }
    }

    companion object {

        const val EXTRA_PUSH_ID = "ru.quasano.money.extra.PUSH_ID"
        const val EXTRA_REQUEST_ID = "ru.quasano.money.extra.REQUEST_ID"
    }
}
