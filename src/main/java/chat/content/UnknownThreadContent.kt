package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Fixed UNKNOWN type with empty strings and a null third argument.
 */
internal class UnknownThreadContent : Content(ContentType.UNKNOWN, "", null, "")
