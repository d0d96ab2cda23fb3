/*
 * Models one message as Gson reads it from JSON, with sentAt parsed by ChatOffsetDateTimeAdapter.
 * Other code can read messageId, sentAt and content but cannot set them. notification and
 * important stay private and matter only to equals, hashCode and toString, which all use the same
 * five fields.
 */
package app.chat.model

import chat.content.Content
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.jsonadapter.ChatOffsetDateTimeAdapter

class Message {
    /**
     * lateinit, so if the JSON lacks messageId, reading it or calling equals, hashCode or toString
     * throws.
     */
    @SerializedName("messageId")
    lateinit var messageId: String
        private set
    @SerializedName("sentAt")
    @JsonAdapter(ChatOffsetDateTimeAdapter::class)
    lateinit var sentAt: OffsetDateTime
        private set
    @SerializedName("notification")
    private var notification: String? = null
    @SerializedName("content")
    var content: Content? = null
        private set
    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("important")
    private var important: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false
        if (messageId != other.messageId) return false
        if (sentAt != other.sentAt) return false
        if (notification != other.notification) return false
        if (content != other.content) return false
        if (important != other.important) return false
        return true
    }

    /**
     * Starts from the hash of messageId and folds in the rest as 31 * result + hash, with null
     * fields as 0 and important as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + sentAt.hashCode()
        result = 31 * result + (notification?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (if (important) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Prints the name Message.
        return "Message(messageId=$messageId, sentAt=$sentAt, notification=$notification, " +
                "content=$content, important=$important)"
    }
}
