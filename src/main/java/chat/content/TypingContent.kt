package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * The operator is typing a message.
 */
internal class TypingContent : Content(ContentType.TYPING)
