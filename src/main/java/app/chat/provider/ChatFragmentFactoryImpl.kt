/*
 * Default factory that passes the Bundle, null included, straight to ChatFragment.newInstance.
 */
package app.chat.provider

import android.os.Bundle
import ru.quasano.money.chatthreads.ChatFragment

class ChatFragmentFactoryImpl : ChatFragmentFactory {

    override fun createChatFragment(args: Bundle?): ChatFragment = ChatFragment.newInstance(args)
}
