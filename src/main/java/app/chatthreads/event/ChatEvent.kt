package app.chatthreads.event

import g3.b_2
import g3.c_2
import ru.quasano.money.chatthreads.jsonadapter.EventDeserializer
import ru.quasano.money.chatthreads.model.event.Action

/**
 * Instances are built through EventDeserializer, which the annotation on this class names.
 */
@b_2(EventDeserializer::class)
abstract class ChatEvent(
    @c_2("action") private val action: Action,
    @c_2("correlationId") private val correlationId: String? = null) {

    /**
     * Open so subclasses that keep their own correlation id can return it instead.
     */
    open fun getCorrelationId(): String? {
        return correlationId
    }
}
