/*
 * Mutable holder for a deleted chat message and the list index it occupied.
 */
package app.chat3

import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

interface DeletedMessageState {
    var deletedMessage: LocalUserChatMessage?

    var deletedItemIndex: Int
}
