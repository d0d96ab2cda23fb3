/*
 * Treats a null collection the same as an empty one.
 */
package app.utils.extensions

fun Collection<*>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}
