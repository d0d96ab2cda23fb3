/*
 * Reads a message history reply. With a "messages" member it builds a success response from the
 * messages whose type is allowed, plus the optional operator; otherwise it returns the shared
 * empty response.
 */
package ru.quasano.money.chatthreads.jsonadapter

import app.chat.model.HistoryMessage
import app.chat.model.Operator
import app.logging.AppLogger
import chat.attachments2.getOptionalElement
import chatthreads.HistoryMessagesEmptyResponse
import chatthreads.HistoryMessagesResponse
import chatthreads.SuccessHistoryMessagesResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class HistoryMessagesResponseDeserializer : JsonDeserializer<HistoryMessagesResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HistoryMessagesResponse {
        val rootObject = json.asJsonObject
        // Only the key's presence decides success; an empty array still gives a success response
        // with no messages.
        val isSuccess = rootObject.has("messages")

        return if (isSuccess) {
            val messages = rootObject.getOptionalElement("messages")

            val availableContentTypes = getAvailableContentTypes()
            val messagesList = messages?.asJsonArray?.mapNotNull { element ->
                try {
                    // A non-object element makes asJsonObject throw, which the catch logs and
                    // skips, so one malformed entry doesn't drop the whole history.
                    val type = element?.asJsonObject?.getOptionalElement("type")?.asString

                    // Only types from getAvailableContentTypes, which holds just "MESSAGE", are
                    // kept. For example, a "TYPING" entry is dropped silently, and so is one
                    // without a type.
                    if (type != null && availableContentTypes.contains(type)) {
                        context.deserialize<HistoryMessage>(element, HistoryMessage::class.java)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    AppLogger.warn(
                        "HistoryMessagesDes",
                        "${e.message}\nCan't get type for message: $element"
                    )
                    null
                }
            } ?: listOf()

            // Stays null when getOptionalElement finds no agentInfo, or no agent inside it.
            val operator: Operator? = rootObject
                .getOptionalElement("agentInfo")
                ?.asJsonObject
                ?.getOptionalElement("agent")
                ?.asJsonObject
                ?.let { context.deserialize(it, Operator::class.java) }

            SuccessHistoryMessagesResponse(messagesList, operator)
        } else {
            HistoryMessagesEmptyResponse.instance
        }
    }
}
