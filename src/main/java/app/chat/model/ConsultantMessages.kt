/*
 * Pairs chat messages with a consultant that may be null; the class is open for subclassing.
 */
package app.chat.model

import app.chatthreads.ThreadsChatMessage
import ru.quasano.money.chatthreads.model.Consultant

open class ConsultantMessages(
    val messages: List<ThreadsChatMessage>,
    val consultant: Consultant?
)
