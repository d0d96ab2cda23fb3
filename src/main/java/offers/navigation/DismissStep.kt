/*
 * Sealed navigation step whose only case, Dismiss, prints its class name.
 */
package offers.navigation

sealed interface DismissStep {
    object Dismiss : DismissStep {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
