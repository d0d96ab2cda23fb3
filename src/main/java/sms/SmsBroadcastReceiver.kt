/*
 * Bridges Google's SMS Retriever to a parser and a listener. startObserver registers this receiver
 * for the retrieved-SMS broadcast and starts the retriever client. onReceive parses the message
 * text and passes any code found to the listener, and stopObserver unregisters the receiver.
 * setParser must be called before a broadcast arrives.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsBroadcastReceiver(private val context: Context) : BroadcastReceiver(), SmsRetrieverController {

    private var listener: SmsRetrieverController.SmsListener? = null
    /**
     * Because this is lateinit, onReceive throws if no parser was set.
     */
    private lateinit var smsParser: SmsParser

    private var observing: Boolean = false

    override fun setParser(parser: SmsParser) {
        this.smsParser = parser
    }

    override fun setListener(listener: SmsRetrieverController.SmsListener?) {
        this.listener = listener
    }

    fun getListener(): SmsRetrieverController.SmsListener? {
        return listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            val secretCode = smsParser.parse(message)

            // Messages without a code, or a missing listener, produce no callback.
            if (secretCode != null) {
                val answerListener = getListener()
                answerListener?.onSmsAnswer(secretCode)
            }
        }
    }

    override fun startObserver() {
        // The send permission limits broadcasts to senders that hold the SMS Retriever's
        // permission.
        context.registerReceiver(
            this,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
        observing = true
        SmsRetriever.getClient(context).startSmsRetriever()
    }

    override fun stopObserver() {
        // The flag turns repeated or unmatched stops into no-ops, since unregistering a receiver
        // that is not registered throws.
        if (observing) {
            context.unregisterReceiver(this)
            observing = false
        }
    }
}
