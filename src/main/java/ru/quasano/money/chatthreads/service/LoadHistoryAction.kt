/*
 * Loads one page of chat history through the presenter's use case. Each notifiable message is
 * expanded into a notification copy plus the original. The page's ids and last timestamp are
 * recorded on the presenter, and the list is handed to the view as a paged source. A null time
 * marks the first page, which can also show the consultant and then calls requestMessageHistoryOf.
 */
package ru.quasano.money.chatthreads.service

import chatthreads.HistoryMessagesRequest
import app.chat.di.ChatListener
import org.threeten.bp.OffsetDateTime
import api.result.Outcome
import ru.quasano.money.chatthreads.model.Consultant
import app.chatthreads.PagedMessagesSource
import app.chatthreads.ThreadsChatMessage

internal class LoadHistoryAction(
        private val time: OffsetDateTime?,
        private val presenter: ChatMessageServicePresenter,
        private val count: Int,
        private val callback: ChatListener
) : () -> Unit {
    override fun invoke() {
        val firstPage = time == null
        var consultant: Consultant? = null
        // Any outcome other than Success gives an empty page, so the view still receives a source
        // and consultant stays null.
        val messages = when (val outcome = presenter.messageHistoryUseCase.invoke(
                HistoryMessagesRequest(time, count)
        )) {
            is Outcome.Success -> {
                val historyMessages = mutableListOf<ThreadsChatMessage>()
                val consultantMessages = outcome.value
                consultantMessages.messages.forEach { message ->
                    // a notifiable message is preceded by a copy of itself without the attachment
                    if (presenter.isMessageNotifiableOf(message)) {
                        // The copy keeps the original's id, so that id is added to
                        // processedMessageIds twice.
                        val notification = message.copy(attachment = null)
                        historyMessages.add(notification)
                        historyMessages.add(message)
                    } else {
                        historyMessages.add(message)
                    }
                }
                consultant = consultantMessages.consultant
                // Messages with a null id are skipped.
                presenter.processedMessageIds += historyMessages.mapNotNull { it.id }
                historyMessages
            }
            else -> mutableListOf<ThreadsChatMessage>()
        }
        // lastSentAt becomes the createdAt of the final listed message, or null for an empty page.
        presenter.lastSentAt = messages.lastOrNull()?.createdAt
        presenter.onView(ApplyHistory(
                callback, PagedMessagesSource(messages, presenter::loadHistory, count)
        ))
        if (firstPage) {
            // the consultant is shown only when no quick replies are pending
            if (messages.lastOrNull()?.quickReplies?.replies.isNullOrEmpty()) {
                presenter.onView(show@{ view ->
                    view.showConsultant(consultant)
                })
            }
            // This runs only on the first page, after the history has been applied to the view.
            presenter.requestMessageHistoryOf()
        }
    }
}
