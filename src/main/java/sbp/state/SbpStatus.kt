/*
 * Two-valued SBP status; toString prints the object's simple class name.
 */
package sbp.state

sealed class SbpStatus {
    object Unavailable : SbpStatus() {
        override fun toString(): String = javaClass.simpleName
    }

    object Available : SbpStatus() {
        override fun toString(): String = javaClass.simpleName
    }
}
