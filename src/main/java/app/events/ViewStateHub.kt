package app.events

import kotlin.reflect.KClass

class ViewStateHub(
    val uiExecutor: (runnable: () -> Unit) -> Unit
) {
    /**
     * Listeners grouped by the class they listen for.
     */
    val registry = mutableMapOf<KClass<*>, MutableList<Any>>()
    /**
     * Last held value, kept until clearValue.
     */
    var value: Any? = null

    fun clearValue() {
        value = null
    }

    /**
     * Holds [event] as the last value and hands it, on the UI executor, to every listener
     * registered for a class the event belongs to.
     */
    fun onEvent(event: Any) {
        value = event
        uiExecutor {
            registry.filterKeys { it.isInstance(event) }.values.flatten().forEach { listener ->
                @Suppress("UNCHECKED_CAST")
                (listener as (Any) -> Unit)(event)
            }
        }
    }
}
