/*
 * Keeps the deleted chat message and its list index in a Bundle, so they can be read back through
 * DeletedMessageState.
 */
package app.chat3

import android.os.Bundle
import android.os.Parcelable
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

internal class BundleDeletedMessageState(
    val bundle: Bundle
) : DeletedMessageState {

    /**
     * Yields null when the key is missing or holds another Parcelable type.
     */
    override var deletedMessage: LocalUserChatMessage?
        get() = bundle.getParcelable<Parcelable>("deletedChatMessage") as? LocalUserChatMessage?
        set(value) {
            bundle.putParcelable("deletedChatMessage", value)
        }

    /**
     * Reads -1 when no index has been saved.
     */
    override var deletedItemIndex: Int
        get() = bundle.getInt("deletedItemIndex", -1)
        set(value) {
            bundle.putInt("deletedItemIndex", value)
        }
}
