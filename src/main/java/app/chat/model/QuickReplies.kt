/*
 * Maps the quick replies to their texts in order; a null list gives an empty list.
 */
package app.chat.model

import ru.quasano.money.chatthreads.model.QuickReplies

internal fun HistoryMessage.toQuickReplies(): QuickReplies {
    return QuickReplies(quickReplies?.map { it.text } ?: emptyList())
}
