/*
 * Supplies the current time in milliseconds through an interface that callers implement.
 */
package app.clock

interface TimeProvider {

    fun currentTimeMillis(): Long
}
