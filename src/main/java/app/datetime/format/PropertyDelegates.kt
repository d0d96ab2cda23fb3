/*
 * Lets a bound property reference act as a delegate, forwarding reads and writes to the referenced
 * property.
 */
package app.datetime.format

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

operator fun <T> KProperty0<T>.getValue(any: Any, property: KProperty<*>): T {
    return get()
}

operator fun <T> KMutableProperty0<T>.setValue(any: Any, property: KProperty<*>, value: T) {
    set(value)
}
