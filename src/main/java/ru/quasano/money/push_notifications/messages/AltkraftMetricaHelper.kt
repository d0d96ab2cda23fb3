package ru.quasano.money.push_notifications.messages

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import app.logging.AppLogger

import java.net.HttpURLConnection
import java.net.URL

/**
 * Хранит и посылает все запросы, связанные с сервисом Altkraft Metrica
 *
 * @param openUrl - пиксель which sinkronizes openning of push notifications, to be pinged on push opening
 * @param pushReceivedUrl - пиксель which sinkronizes pushes receiving, to be pinged on push receiving
 */
data class AltkraftMetricaHelper internal constructor(val openUrl: String?, val pushReceivedUrl: String?) {

    /**
     * The request is blocking network I/O, so the caller must not run this on the main thread.
     */
    companion object {
        fun ping(url: String) {
            var urlConnection: HttpURLConnection? = null
            try {
                val url = URL(url)

                // The connection is wrapped with Firebase Performance instrumentation so the
                // request is tracked.
                urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                urlConnection.requestMethod = "GET"
                urlConnection.connect()
                // Reading responseCode waits for the server's response, so the request completes
                // before the log is written.
                AppLogger.debug(
                    AltkraftMetricaHelper::class.java.simpleName
                    , "Success request. " +
                            "ResponseMessage: " + urlConnection.responseMessage +
                            ". ResponseCode: " + urlConnection.responseCode
                )
            } catch (ex: Exception) {
                AppLogger.warn(
                    AltkraftMetricaHelper::class.java.simpleName,
                    "Failed to openConnection to url = $url", ex
                )
                // On failure the method disconnects and returns early.
                urlConnection?.disconnect()
                return
            }
            urlConnection?.disconnect()
        }
    }
}
