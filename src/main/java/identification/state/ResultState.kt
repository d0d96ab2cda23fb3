/*
 * Sealed effect with a single singleton, Dismissed, whose toString prints its simple class name.
 */
package identification.state

sealed class FnsIdentificationSuccessEffect {

    object Dismissed : FnsIdentificationSuccessEffect() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

}
