package chat.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Sent to mark the client offline on its thread (on logout); threadId may be unknown.
 */
internal data class ClientOfflineContent(
    @SerializedName("clientId")
    private val clientId: String,
    @SerializedName("threadId")
    private val threadId: Int?
) : Content(ContentType.CLIENT_OFFLINE)
