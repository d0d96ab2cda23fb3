package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName

/**
 * Serialization class for message which produces push notification when user is authorized.
 */
class ClientPushMessage protected constructor() : Message(null) {

    /**
     * Returns identifier of client to compare it with current client id.
     */
    fun getClientId(): String {
        return clientId
    }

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
     * Gson-set lateinit fields; a missing "clientId", "title" or "message" makes its getter throw.
     */
    @SerializedName("clientId")
    private lateinit var clientId: String

    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("message")
    private lateinit var message: String
}
