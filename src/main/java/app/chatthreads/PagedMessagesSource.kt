package app.chatthreads

import app.chat.di.ChatListener
import app.chat.model.AbstractChatState
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.model.ChatMessage

/**
 * Источник сообщений с постраничной подгрузкой: следующая страница запрашивается,
 * только если текущая заполнена до лимита
 */
class PagedMessagesSource(
    messages: List<ChatMessage>,
    private val loadNext: (lastItemCreatedAt: OffsetDateTime?, limit: Int, callback: ChatListener) -> Unit,
    private val limit: Int
) : AbstractChatState(messages) {

    /**
     * A full page means more history may exist; a shorter page ends paging, so the size must equal
     * the limit exactly.
     */
    override fun canSend(): Boolean = messages.size == limit

    override fun onEvent(callback: ChatListener) {
        // The first message's timestamp is the paging cursor, and it is null when the list is
        // empty.
        if (canSend()) loadNext(messages.firstOrNull()?.createdAt, limit, callback)
    }
}
