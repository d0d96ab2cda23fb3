package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * The thread is closed by the operator.
 */
internal class ThreadClosedContent : Content(ContentType.THREAD_CLOSED)
