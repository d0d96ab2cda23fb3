/*
 * Turns an Altkraft data push Bundle into a SimpleTextMessage and shows it through
 * AltkraftNotifier, passing the open-tracking URL along. It then pings the received-tracking URL.
 */
package ru.quasano.money.push_notifications.messages

import android.content.Context
import android.os.Bundle

import org.json.JSONException
import org.json.JSONObject

import app.push.integration.WalletNavigator
import app.push.notifications.AltkraftNotifier
import ru.quasano.money.push_notifications.messages.model.SimpleTextMessage

class AltkraftPushHandler(
    private val altkraftMetricaHelper: AltkraftMetricaHelper?,
    private val pushNotificationsIntegration: WalletNavigator
) {

    private fun parseNotificationData(data: Bundle): SimpleTextMessage {
        try {
            // "yamp" holds a JSON string whose "d" field is itself a JSON string, so the text is
            // parsed twice. Keys e, g and w become the three message arguments, and any missing
            // key becomes "".
            val yampData = JSONObject(data.getString("yamp"))
            val dData = JSONObject(yampData.getString("d"))
            return SimpleTextMessage(
                dData.getStringOrEmpty("e"),
                dData.getStringOrEmpty("g"),
                dData.getStringOrEmpty("w")
            )
        } catch (e: Exception) {
            // Any failure, including a missing "yamp" key, falls back to a message with null first
            // and third arguments, so parsing never throws out of handlePush.
            return SimpleTextMessage(
                null,
                "",
                null
            )
        }
    }

    @Throws(JSONException::class)
    private fun JSONObject.getStringOrEmpty(key: String): String = if (has(key)) getString(key) else ""

    fun handlePush(context: Context, bundle: Bundle) {
        AltkraftNotifier.getInstance(pushNotificationsIntegration).show(context
            , parseNotificationData(bundle)
            , 1
            , altkraftMetricaHelper?.openUrl)

        // The received ping runs after show(), on the caller's thread. It is skipped when the
        // helper or its URL is null.
        altkraftMetricaHelper?.pushReceivedUrl?.let { AltkraftMetricaHelper.ping(it) }
    }
}
