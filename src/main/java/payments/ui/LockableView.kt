/*
 * Implemented by views whose locked state is switched by a flag.
 */
package payments.ui

interface LockableView {
    fun setLocked(locked: Boolean)
}
