package chat.content

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.jsonadapter.ContentJsonAdapter
import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Payload of a chat message or event. Its "type" decides the subclass ContentJsonAdapter reads it
 * into, and is written along with the subclass fields when a content is sent.
 */
@JsonAdapter(ContentJsonAdapter::class)
open class Content internal constructor(
    @SerializedName("type")
    internal val type: ContentType = ContentType.UNKNOWN
)
