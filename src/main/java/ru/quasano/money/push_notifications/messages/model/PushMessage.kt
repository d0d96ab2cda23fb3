package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName

/**
 * Serialization class for message which can show as push notification.
 */
class PushMessage protected constructor() : Message(null) {

    /**
     * Returns title of notification.
     */
    fun getTitle(): String {
        return title
    }

    /**
     * Returns message of notification.
     */
    fun getMessage(): String {
        return message
    }

    /**
     * Returns identifier of push notification.
     */
    fun getPushId(): String {
        return pushId
    }

    /**
     * Filled by Gson; if "title", "message" or "pushId" is absent, its getter throws.
     */
    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("message")
    private lateinit var message: String

    @SerializedName("pushId")
    private lateinit var pushId: String
}
