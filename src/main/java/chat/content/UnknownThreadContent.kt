package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Fixed UNKNOWN type.
 */
internal class UnknownThreadContent : Content(ContentType.UNKNOWN)
