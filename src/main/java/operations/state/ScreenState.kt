/*
 * Sealed effect type whose only member, Closed, prints its simple class name.
 */
package operations.state

/**
 * States of Operation List Screen.
 */
internal sealed class UnacceptedTransfersEffect {

    object Closed : UnacceptedTransfersEffect() {
        override fun toString(): String {
            return Closed::class.java.simpleName
        }
    }

}
