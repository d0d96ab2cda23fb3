package state

import kotlin.reflect.KClass

/**
 * Holds the last event of the bonus history screen and hands every event, on [uiExecutor], to the
 * listeners registered for its class (`holder += { state: T -> }` / `holder -= listener`). A
 * listener registered while an event of its class is held gets that event at once, so a recreated
 * screen shows the current state; [reset] drops the held event and keeps the listeners.
 */
class BonusHistoryStateHolder(
    @PublishedApi internal val uiExecutor: (() -> Unit) -> Unit
) {

    @PublishedApi
    internal val listeners = mutableMapOf<KClass<*>, MutableList<Any>>()

    @PublishedApi
    @Volatile
    internal var heldEvent: Any? = null

    /**
     * Keeps [event] as the held one and delivers it to the listeners of every class it belongs to.
     */
    fun onEvent(event: Any) {
        heldEvent = event
        uiExecutor {
            listenersOf(event).forEach { listener ->
                @Suppress("UNCHECKED_CAST")
                (listener as (Any) -> Unit)(event)
            }
        }
    }

    inline operator fun <reified T : Any> plusAssign(noinline listener: (T) -> Unit) {
        synchronized(listeners) {
            listeners.getOrPut(T::class) { mutableListOf() }.add(listener)
        }
        val held = heldEvent
        if (held is T) {
            uiExecutor { listener(held) }
        }
    }

    inline operator fun <reified T : Any> minusAssign(noinline listener: (T) -> Unit) {
        synchronized(listeners) {
            listeners[T::class]?.remove(listener)
        }
    }

    fun reset() {
        heldEvent = null
    }

    private fun listenersOf(event: Any): List<Any> = synchronized(listeners) {
        listeners.filterKeys { it.isInstance(event) }.values.flatten()
    }
}
