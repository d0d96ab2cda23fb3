/*
 * Membership tests of the receiver against the vararg values.
 */
package app.utils.extensions

fun <T> T.notIn(vararg cases: T): Boolean {
    return !cases.contains(this)
}

fun <T> T.isIn(vararg cases: T): Boolean {
    return cases.contains(this)
}
