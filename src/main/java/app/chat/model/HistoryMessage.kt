/*
 * Models one chat history entry that Gson fills from JSON using the SerializedName keys. Public
 * properties have private setters, so other code can only read them. threadId, read, pinned and
 * type stay private and serve only equality, hashing and text output. equals, hashCode and
 * toString all cover the same ten fields, so equal entries hash alike. Nested operator and
 * quickReplies compare by their own equals.
 */
package app.chat.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.jsonadapter.ChatOffsetDateTimeAdapter
import ru.quasano.money.chatthreads.model.Attachment

class HistoryMessage {
    @SerializedName("providerId")
    var providerId: String? = null
        private set
    /**
     * Stays 0 when the JSON has no threadId, because Gson keeps field initializers when the class
     * has a no-arg constructor.
     */
    @SerializedName("threadId")
    private var threadId : Int = 0
    @SerializedName("operator")
    var operator: Operator? = null
        private set
    /**
     * Parsed by ChatOffsetDateTimeAdapter instead of Gson's default handling; being lateinit, it
     * stays unset if the key is missing, and equals, hashCode and toString then throw.
     */
    @SerializedName("receivedDate")
    @JsonAdapter(ChatOffsetDateTimeAdapter::class)
    lateinit var receivedDate: OffsetDateTime
        private set
    /**
     * Null when the key is absent, which equals treats as different from false.
     */
    @SerializedName("read")
    private var read: Boolean? = null
    @SerializedName("pinned")
    private var pinned: Boolean = false
    @SerializedName("text")
    var text: String? = null
        private set
    /**
     * Also lateinit, so a missing type key makes equals, hashCode and toString throw in the same
     * way.
     */
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("attachments")
    var attachments: List<Attachment>? = null
        private set
    @SerializedName("quickReplies")
    var quickReplies: List<QuickReply>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryMessage) return false
        if (providerId != other.providerId) return false
        if (threadId != other.threadId) return false
        if (operator != other.operator) return false
        if (receivedDate != other.receivedDate) return false
        if (read != other.read) return false
        if (pinned != other.pinned) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (attachments != other.attachments) return false
        if (quickReplies != other.quickReplies) return false
        return true
    }

    /**
     * Folds each field as result = 31 * result + hash, with 0 for null and 1 or 0 for pinned; for
     * example, a null providerId and threadId 5 give 31 * 0 + 5 = 5 before operator is added.
     */
    override fun hashCode(): Int {
        var result = providerId?.hashCode() ?: 0
        result = 31 * result + threadId.hashCode()
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + receivedDate.hashCode()
        result = 31 * result + (read?.hashCode() ?: 0)
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (quickReplies?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HistoryMessage(providerId=$providerId, threadId=$threadId, operator=$operator, " +
                "receivedDate=$receivedDate, read=$read, pinned=$pinned, text=$text, type=$type, " +
                "attachments=$attachments, quickReplies=$quickReplies)"
    }
}
