/*
 * Attaches a view of type T to something and later detaches it.
 */
package app.common.action

interface ViewLifecycle<in T> {
    fun attachView(view: T)
    fun detachView()
}
