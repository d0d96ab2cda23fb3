/*
 * Reads polymorphic chat content from JSON by first mapping its "type" member to a ContentType,
 * then asking the Gson context to build the matching concrete Content subclass from the same,
 * unchanged object. readContentType never fails. A missing, null, unreadable or unrecognised type
 * falls back to UNKNOWN, which deserialize turns into UnknownContent. Writing goes straight back
 * through the context.
 */
package ru.quasano.money.chatthreads.jsonadapter

import chat.content.AverageWaitTimeContent
import chat.content.ClientInfoContent
import chat.content.ClientOfflineContent
import chat.content.CloseThreadContent
import chat.content.Content
import chat.content.InitChatContent
import chat.content.MessageContent
import chat.content.OperatorJoinedContent
import chat.content.PartingAfterSurveyContent
import chat.content.ReopenThreadContent
import chat.content.RequestCloseThreadContent
import chat.content.SurveyContent
import chat.content.SurveyPassedContent
import chat.content.SurveyQuestionAnswerContent
import chat.content.ThreadClosedContent
import chat.content.ThreadEnqueuedContent
import chat.content.ThreadInProgressContent
import chat.content.ThreadOpenedContent
import chat.content.ThreadWillBeTransferredContent
import chat.content.TypingContent
import chat.content.UnknownContent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import ru.quasano.money.chatthreads.model.content.ContentType

internal class ContentJsonAdapter : JsonDeserializer<Content>, JsonSerializer<Content> {

    /**
     * Gson's enum handling yields null for a name it doesn't know, and the call can throw on a
     * non-string value. Both cases end as UNKNOWN, so {"type":"FOO"} reads as UnknownContent
     * instead of failing.
     */
    private fun readContentType(
        context: JsonDeserializationContext,
        json: JsonObject
    ): ContentType = if (json.has("type")) {
        runCatching {
            context.deserialize<ContentType?>(json.get("type"), ContentType::class.java)
        }.getOrNull() ?: ContentType.UNKNOWN
    } else {
        ContentType.UNKNOWN
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Content {
        // Throws if the root element is not a JSON object, e.g. an array or a bare string; only
        // the type lookup is guarded.
        val rootObject = json.asJsonObject
        // Each branch passes the whole element, type member included, to the concrete class.
        // THREAD_WILL_BE_REASSIGNED is read as ThreadWillBeTransferredContent. UNKNOWN and any
        // ContentType constant without its own branch fall to UnknownContent, so a new type needs
        // a branch here to get its own class.
        return when (readContentType(context, rootObject)) {
            ContentType.INIT_CHAT -> context.deserialize(json, InitChatContent::class.java)
            ContentType.CLIENT_INFO -> context.deserialize(json, ClientInfoContent::class.java)
            ContentType.TYPING -> context.deserialize(json, TypingContent::class.java)
            ContentType.CLOSE_THREAD -> context.deserialize(json, CloseThreadContent::class.java)
            ContentType.REOPEN_THREAD -> context.deserialize(json, ReopenThreadContent::class.java)
            ContentType.SURVEY -> context.deserialize(json, SurveyContent::class.java)
            ContentType.SURVEY_PASSED -> context.deserialize(json, SurveyPassedContent::class.java)
            ContentType.SURVEY_QUESTION_ANSWER -> context.deserialize(
                json,
                SurveyQuestionAnswerContent::class.java
            )
            ContentType.CLIENT_OFFLINE -> context.deserialize(
                json,
                ClientOfflineContent::class.java
            )
            ContentType.MESSAGE -> context.deserialize(json, MessageContent::class.java)
            ContentType.OPERATOR_JOINED -> context.deserialize(json, OperatorJoinedContent::class.java)
            ContentType.REQUEST_CLOSE_THREAD -> context.deserialize(
                json,
                RequestCloseThreadContent::class.java
            )
            ContentType.THREAD_OPENED -> context.deserialize(json, ThreadOpenedContent::class.java)
            ContentType.THREAD_CLOSED -> context.deserialize(json, ThreadClosedContent::class.java)
            ContentType.THREAD_ENQUEUED -> context.deserialize(
                json,
                ThreadEnqueuedContent::class.java
            )
            ContentType.AVERAGE_WAIT_TIME -> context.deserialize(
                json,
                AverageWaitTimeContent::class.java
            )
            ContentType.PARTING_AFTER_SURVEY -> context.deserialize(
                json,
                PartingAfterSurveyContent::class.java
            )
            ContentType.THREAD_WILL_BE_REASSIGNED -> context.deserialize(
                json,
                ThreadWillBeTransferredContent::class.java
            )
            ContentType.THREAD_IN_PROGRESS -> context.deserialize(
                json,
                ThreadInProgressContent::class.java
            )
            else -> context.deserialize(json, UnknownContent::class.java)
        }
    }

    /**
     * Adds no type information of its own, so content only reads back as its own class if the
     * written JSON carries a type member that readContentType recognises.
     */
    override fun serialize(
        src: Content,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = context.serialize(src)
}
