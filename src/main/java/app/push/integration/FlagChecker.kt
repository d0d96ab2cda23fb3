/*
 * Single-method functional interface, so a lambda returning Boolean can implement it.
 */
package app.push.integration

fun interface FlagChecker {
    fun isAvailable() : Boolean
}
