/*
 * Sealed root of the history responses, which Gson decodes through
 * HistoryMessagesResponseDeserializer.
 */
package chatthreads

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.chatthreads.jsonadapter.HistoryMessagesResponseDeserializer

@JsonAdapter(HistoryMessagesResponseDeserializer::class)
sealed class HistoryMessagesResponse
