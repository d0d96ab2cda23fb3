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
}
