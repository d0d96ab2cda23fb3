package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * A content type this client does not model.
 */
internal class UnknownContent : Content(ContentType.UNKNOWN)
