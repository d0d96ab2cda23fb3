/*
 * Converts chat events to and from JSON with the injected Gson, parsing every incoming message as
 * the ChatEvent type itself.
 */
package app.chat.socket

import app.chatthreads.event.ChatEvent
import com.google.gson.Gson

class GsonEventConverter(private val gson: Gson) : EventConverter {
    override fun parseEvent(message: String): ChatEvent {
        return gson.fromJson(message, ChatEvent::class.java)
    }

    override fun serializeEvent(event: ChatEvent): String {
        return gson.toJson(event)
    }
}
