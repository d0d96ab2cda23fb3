package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * The thread is opened.
 */
internal class ThreadOpenedContent : Content(ContentType.THREAD_OPENED)
