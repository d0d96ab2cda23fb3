/*
 * Chat event fixed to action CONNECT, with no payload or correlation id.
 */
package app.chatthreads.event

import ru.quasano.money.chatthreads.model.event.Action

class ConnectEvent : ChatEvent(Action.CONNECT)
