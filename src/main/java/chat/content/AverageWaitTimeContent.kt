package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Time left until an operator joins.
 */
internal class AverageWaitTimeContent : Content(ContentType.AVERAGE_WAIT_TIME)
