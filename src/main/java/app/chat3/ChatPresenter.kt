/*
 * Contract for the chat screen presenter. It binds a ChatView; sends, resends, deletes and
 * forwards messages; loads history and further pages; and exposes suspend queries for the draft,
 * message lists and delivery state.
 */
package app.chat3

import android.net.Uri
import androidx.annotation.IntRange
import app.chat.di.ChatListener
import app.common.action.ViewLifecycle
import ru.quasano.money.chatthreads.entity.SurveyEntity
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

interface ChatPresenter : ViewLifecycle<ChatView> {
    fun sendMessage(message: String)
    fun loadHistory()
    fun resendMessage(message: ChatMessage)
    /**
     * IntRange asks for a limit of at least 1. It is a lint check, not enforced at runtime.
     */
    fun loadMoreMessages(@IntRange(from = 1) limit: Int, callback: ChatListener)
    fun forwardMessage(message: ChatMessage)
    fun sendText(text: String)
    fun showChatInfo()
    fun performAction(actionId: String)
    fun submitSurvey(survey: SurveyEntity)
    fun deleteMessage(message: ChatMessage)
    fun attachFiles(uris: List<Uri>)
    fun markAsRead()
    fun retryConnection()
    fun onResume()
    fun refresh()
    fun bindView(view: ChatView)
    suspend fun getDraftText(): String
    suspend fun getMessages(): List<ChatMessage>?
    fun restoreState(state: DeletedMessageState)
    fun sendImage(imagePath: String?)
    suspend fun isMessageDelivered(correlationId: String?): Boolean
    fun updateMessageAt(itemIndex: Int, message: LocalUserChatMessage)
    suspend fun getLocalMessages(): List<LocalUserChatMessage>?
    suspend fun loadUnreadMessages(): List<LocalUserChatMessage>
    fun openAttachment(message: ChatMessage)
    fun refreshOutbox()
    fun cancelMessage(message: ChatMessage)
    fun confirmCloseThread()
    fun declineCloseThread()
    fun saveInputText(text: String)
    fun stop()
}
