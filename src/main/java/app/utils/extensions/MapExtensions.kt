/*
 * Adds the pair only when allowed; otherwise getValue is not called.
 */
package app.utils.extensions

fun <K, V> Map<K, V>.plusIf(allowed: Boolean, getValue: () -> Pair<K, V>): Map<K, V> {
    return when {
        allowed -> plus(getValue())
        else -> this
    }
}
