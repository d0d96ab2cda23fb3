/*
 * Base class for chat events that carry an action and an optional correlation id. Gson reads
 * values declared as this type through EventDeserializer.
 */
package app.chatthreads.event

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.jsonadapter.EventDeserializer
import ru.quasano.money.chatthreads.model.event.Action

@JsonAdapter(EventDeserializer::class)
abstract class ChatEvent(
    @SerializedName("action") private val action: Action,
    @SerializedName("correlationId") private val correlationId: String? = null) {

    /**
     * Open so that subclasses keeping their own correlation field, as ErrorEvent does, can return
     * it instead.
     */
    open fun getCorrelationId(): String? {
        return correlationId
    }
}
