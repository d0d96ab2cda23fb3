/*
 * Chat event fixed to action UNKNOWN, with no payload or correlation id.
 */
package app.chatthreads.event

import ru.quasano.money.chatthreads.model.event.Action

class UnknownEvent : ChatEvent(Action.UNKNOWN)
