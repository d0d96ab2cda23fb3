package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Initialisation of the chat.
 */
internal class InitChatContent : Content(ContentType.INIT_CHAT)
