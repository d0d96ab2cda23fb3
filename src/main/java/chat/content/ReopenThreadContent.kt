package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * The thread is opened again.
 */
internal class ReopenThreadContent : Content(ContentType.REOPEN_THREAD)
