/*
 * Holds a will-be-transferred thread chat payload that Gson fills from the JSON keys named in its
 * SerializedName annotations, with receivedDate parsed by ChatOffsetDateTimeAdapter. Every field
 * is private, so only the display flag and the text are readable from outside, through the
 * DisplayableContent members.
 */
package chat.content

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.jsonadapter.ChatOffsetDateTimeAdapter

internal data class ThreadWillBeTransferredContent protected constructor(
    @SerializedName("uuid")
    private val uuid: String,
    @SerializedName("backendId")
    private val backendId: Int,
    @SerializedName("providerId")
    private val providerId: String,
    @SerializedName("text")
    private val text: String,
    @SerializedName("receivedDate")
    @JsonAdapter(ChatOffsetDateTimeAdapter::class)
    private val receivedDate: OffsetDateTime,
    @SerializedName("display")
    private val display: Boolean,
    @SerializedName("aps/sound")
    private val apsOrSound: String,
    @SerializedName("origin")
    private val origin: String
) : Content(), DisplayableContent {
    /**
     * Passes the JSON display value through unchanged, so callers can decide whether to show this
     * content.
     */
    override val isDisplay: Boolean
        get() = display

    override fun getText(): String {
        return text
    }


}
