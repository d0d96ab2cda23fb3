/*
 * Screen side of the chat. On top of the state and message callbacks it inherits, it shows the
 * consultant, messages, loading, files, surveys, errors and lost connection, and reports whether
 * it is blocked or has unread messages.
 */
package app.chat3

import app.chat.di.ChatMessageCallback
import app.chat.di.ChatStateListener
import ru.quasano.money.chatthreads.entity.SurveyEntity
import ru.quasano.money.chatthreads.item.MessageItemAction
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.Consultant
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage
import api.error.Failure2

interface ChatView : ChatStateListener, ChatMessageCallback {

    fun showConsultant(consultant: Consultant?)

    fun showMessage(message: String)

    fun showMessageMenu(message: LocalUserChatMessage)

    /**
     * Index and message may be stale, so implementations must check them before acting.
     */
    fun handleMessageAction(action: MessageItemAction, index: Int, message: LocalUserChatMessage)

    fun showLoading()

    fun hideLoading()

    fun showFile(fileUrl: String, fileName: String)

    fun showEmptyState()

    fun hideKeyboard()

    fun showSurvey(survey: SurveyEntity)

    fun isBlocked(): Boolean

    /**
     * Errors arrive as Failure2, the type that DefaultErrorMapper subclasses such as
     * SecurityAwareErrorMapper return from map.
     */
    fun showError(error: Failure2)

    fun scrollToBottom()

    fun showNewMessage(message: ChatMessage)

    fun showConnectionLost()

    /**
     * Takes the accepted paths together with an error text that may be null.
     */
    fun showFileErrors(validPaths: List<String>, errorMessage: CharSequence?)

    fun hasUnreadMessages(): Boolean
}
