/*
 * Gson request body for fetching chat history. It holds an optional "before" timestamp, written
 * through ChatOffsetDateTimeAdapter, an optional message count, and a library version string that
 * defaults to a fixed value when the caller omits it.
 */
package chatthreads

import api.result.ModelAlias
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.jsonadapter.ChatOffsetDateTimeAdapter

@ModelAlias("history/v11")
class HistoryMessagesRequest(
    @JsonAdapter(ChatOffsetDateTimeAdapter::class)
    @SerializedName("before")
    private val start: OffsetDateTime?,
    @SerializedName("count")
    private val count: Int?,
    @SerializedName("libVersion")
    private val libVersion: String? = "3.32.6",
)
