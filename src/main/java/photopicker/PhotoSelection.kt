/*
 * Result of a photo pick, with only cancellation modelled; it prints as its class name.
 */
package photopicker

sealed class PhotoSelection {
    object Cancelled : PhotoSelection() {
        override fun toString(): String = javaClass.simpleName
    }
}
