package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Information about the client.
 */
internal class ClientInfoContent : Content(ContentType.CLIENT_INFO)
