package push.notifications

import app.logging.YooLogger

/**
 * Logs the push messages the messaging services receive; callers reach it as
 * `PushMessageLogger.x`.
 */
object PushMessageLogger {

    /**
     * Writes a debug line for a received message; every argument may be null and is printed as is.
     */
    fun logMessageReceived(
        tag: String?,
        senderId: String?,
        dataOfMap: Map<String, String>?,
        token: String?,
        messageId: String?,
    ) {
        // the device token is not written to the log
        YooLogger.debug(
            tag,
            "$METHOD_ON_MESSAGE_RECEIVED : sender id: $senderId,dataOfMap: $dataOfMap,deviceToken: ***,messageId: $messageId"
        )
    }
}

private const val METHOD_ON_MESSAGE_RECEIVED = "onMessageReceived"
