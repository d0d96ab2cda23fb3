package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * The thread is closed.
 */
internal class CloseThreadContent : Content(ContentType.CLOSE_THREAD)
