/*
 * Loads consultant message history: the request goes to chatRepository.sendRequest, and inside
 * flatMap each history message in the response is converted into a ThreadsChatMessage. The
 * response's operator, if present, becomes the conversation's ThreadsConsultant. Every consultant
 * built here, for the conversation or for a single message, takes its files URL from urlProvider.
 * The class is itself a function from request to Outcome, so callers invoke the instance directly.
 */
package ru.quasano.money.chatthreads.usecase

import api.result.Outcome
import api.result.Outcome.Success
import app.chat.model.ConsultantMessages
import app.chat.model.HistoryMessage
import app.chat.model.toQuickReplies
import app.chat2.ChatUrlSource
import app.chatthreads.ThreadsChatMessage
import app.chatthreads2.ChatThreadsApi
import chatthreads.HistoryMessagesRequest
import ru.quasano.money.chatthreads.model.Consultant
import ru.quasano.money.chatthreads.model.threads.ThreadsConsultant

class MessageHistoryUseCase(
    private val chatRepository: ChatThreadsApi,
    private val urlProvider: ChatUrlSource
) : (HistoryMessagesRequest) -> Outcome<ConsultantMessages> {

    override fun invoke(request: HistoryMessagesRequest): Outcome<ConsultantMessages> =
        chatRepository.sendRequest(
            request
        ).flatMap { response ->
            val messageList = response.messages.map { it.toMessage() }
            Success(
                ConsultantMessages(
                    messages = messageList,
                    consultant = response.operator?.let {
                        ThreadsConsultant(
                            operator = it,
                            filesUrl = urlProvider.filesUrl
                        )
                    }
                )
            )
        }

    /**
     * Maps one history entry field by field, with no lookups beyond urlProvider for the sender.
     */
    private fun HistoryMessage.toMessage(): ThreadsChatMessage {
        // A message with no text gets an empty string rather than null.
        val text = this.text ?: ""
        // Only the first attachment is kept; a null or empty list gives no attachment.
        val attach = this.attachments?.firstOrNull()

        return ThreadsChatMessage(
            // A message's id names its local image file, which a message of the history has none of.
            id = null,
            text = text,
            attachment = attach,
            sender = buildConsultant(this),
            timestamp = this.receivedDate,
            quickReplies = this.toQuickReplies()
        )
    }

    /**
     * Per-message sender, built the same way as the response-level consultant; null when the
     * message has no operator.
     */
    private fun buildConsultant(message: HistoryMessage): Consultant? {
        return message.operator?.let { consultant ->
            ThreadsConsultant(
                operator = consultant,
                filesUrl = urlProvider.filesUrl
            )
        }
    }
}
