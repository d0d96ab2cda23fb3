/*
 * Single-method interface for objects that can be told to refresh.
 */
package app.di4

interface Refreshable {

    fun refresh()
}
