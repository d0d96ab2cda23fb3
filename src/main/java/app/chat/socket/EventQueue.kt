/*
 * Tracks sent chat events that carry a correlation id until an incoming event with the same id
 * removes them. getErrorEvents turns whatever is left into ErrorEvents with Error.UNKNOWN.
 */
package app.chat.socket

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.ErrorEvent
import ru.quasano.money.chatthreads.model.event.Error
import java.util.ArrayList
import java.util.Collections

internal class EventQueue {

    private val events: MutableList<ChatEvent> = Collections.synchronizedList(ArrayList())

    fun addEvent(chatEvent: ChatEvent) {
        if (chatEvent.getCorrelationId() != null) {
            events.add(chatEvent)
        }
    }

    fun getErrorEvents(): List<ErrorEvent> {
        return synchronized(events) {
            events.map { ErrorEvent(it.getCorrelationId(), Error.UNKNOWN) }
        }
    }

    fun removeEvent(chatEvent: ChatEvent) {
        synchronized(events) {
            // Only the first match is removed, so two pending events sharing an id need two
            // replies.
            events.firstOrNull { chatEvent.getCorrelationId() == it.getCorrelationId() }
                ?.also(events::remove)
        }
    }

    fun clearEvents() {
        events.clear()
    }

}
