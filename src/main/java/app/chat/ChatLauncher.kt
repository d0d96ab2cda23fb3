/*
 * Builds a chat Intent by passing the optional initial message to ChatActivity.createIntent.
 */
package app.chat

import android.content.Context
import android.content.Intent
import ru.quasano.money.chatthreads.ChatActivity

fun createIntent(
    context: Context,
    initialMessage: String? = null
): Intent {
    return ChatActivity.createIntent(context, initialMessage)
}
