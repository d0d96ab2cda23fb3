/*
 * Contract for building a ChatFragment from an argument Bundle that may be null.
 */
package app.chat.provider

import android.os.Bundle
import ru.quasano.money.chatthreads.ChatFragment

interface ChatFragmentFactory {
    fun createChatFragment(args: Bundle?): ChatFragment
}
