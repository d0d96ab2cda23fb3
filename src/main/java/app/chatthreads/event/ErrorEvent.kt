/*
 * Chat event fixed to action ERROR, holding a nullable error and a nullable correlation id.
 */
package app.chatthreads.event

import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.event.Action
import ru.quasano.money.chatthreads.model.event.Error

class ErrorEvent(
    @SerializedName("correlationId") private val correlationId: String?,
    @SerializedName("error") private val error: Error?) : ChatEvent(Action.ERROR) {

    /**
     * Reads this class's own field, because the base copy is left null.
     */
    override fun getCorrelationId(): String? {
        return correlationId
    }
}
