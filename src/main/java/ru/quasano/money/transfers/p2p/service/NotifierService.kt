/*
 * Background intent service that only logs its creation and the data Uri of each intent it
 * receives.
 */
package ru.quasano.money.transfers.p2p.service

import android.app.IntentService
import android.content.Intent
import android.util.Log

class NotifierService : IntentService("NotifierService") {

    init {
        Log.d("Android Contacts", "NotifierService: Init!")
    }

    override fun onHandleIntent(intent: Intent?) {
        Log.d("Android Contacts", "uri: ${intent?.data}")
    }
}
