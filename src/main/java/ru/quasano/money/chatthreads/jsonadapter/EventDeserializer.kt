/*
 * Turns a chat event JSON object into a ChatEvent by reading its "action" member and deserializing
 * the whole object as the response or event class for that action.
 */
package ru.quasano.money.chatthreads.jsonadapter

import app.chat.model2.DeviceInfoResponse
import app.chat.model2.DeviceStatusResponse
import app.chat.model2.GetMessagesResponse
import app.chat.model2.MessageResponse
import app.chat.model2.MessageIdsResponse
import app.chatthreads.event.ChatEvent
import app.chatthreads.event.ConnectEvent
import app.chatthreads.event.ErrorEvent
import app.chatthreads.event.UnknownEvent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import ru.quasano.money.chatthreads.model.event.Action

internal class EventDeserializer : JsonDeserializer<ChatEvent> {

    /**
     * There is no has-check, so a missing action passes null to the context, which yields null.
     * That, an unrecognised value or a throw all become UNKNOWN.
     */
    private fun readAction(
        context: JsonDeserializationContext,
        json: JsonObject
    ): Action = runCatching {
        context.deserialize<Action?>(json.get("action"), Action::class.java)
    }.getOrNull() ?: Action.UNKNOWN

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChatEvent {
        val rootObject = json.asJsonObject
        // The when has no else, so every Action constant must have a branch. UNKNOWN builds an
        // UnknownEvent without reading the JSON.
        return when (readAction(context, rootObject)) {
            Action.REGISTER_DEVICE -> context.deserialize(json, DeviceInfoResponse::class.java)
            Action.GET_MESSAGES -> context.deserialize(json, GetMessagesResponse::class.java)
            Action.UPDATE_STATUSES -> context.deserialize(json, MessageIdsResponse::class.java)
            Action.SEND_MESSAGE -> context.deserialize(json, MessageResponse::class.java)
            Action.GET_STATUSES -> context.deserialize(json, DeviceStatusResponse::class.java)
            Action.CONNECT -> context.deserialize(json, ConnectEvent::class.java)
            Action.ERROR -> context.deserialize(json, ErrorEvent::class.java)
            Action.UNKNOWN -> UnknownEvent()
        }
    }
}
