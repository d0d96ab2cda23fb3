/*
 * Contract for a chat message that exposes ids, text, sender, consultant, attachment, quick
 * replies and creation time. Attachment and state are var, so holders can update them in place.
 */
package ru.quasano.money.chatthreads.model

import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.db.entity.AttachmentState

interface ChatMessage {
    val id: String?
    val text: String
    val senderId: String?
    val consultant: Consultant?
    val localId: String
    var attachment: Attachment?
    val attachmentState: AttachmentState
    var state: State
    val quickReplies: QuickReplies?
    val createdAt: OffsetDateTime?

    enum class State {
        ERROR, CANCEL, PROGRESS, SUCCESS;

        companion object {
            /**
             * Returns the ordinal position, for example PROGRESS gives 2; stateAt reverses it.
             */
            fun indexOfState(status: State): Int = values().indexOf(status)

            /**
             * Out-of-range positions such as -1 or 4 map to ERROR instead of throwing.
             */
            fun stateAt(position: Int): State = if (position < 0 || position > values().lastIndex) {
                ERROR
            } else {
                values()[position]
            }
        }
    }
}
