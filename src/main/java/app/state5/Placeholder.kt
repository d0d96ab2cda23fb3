/*
 * Sealed placeholder state whose only case, Empty, prints its simple name.
 */
package app.state5

sealed class Placeholder {

    object Empty: Placeholder() {

        override fun toString(): String {

            return this::class.java.simpleName
        }
    }
}
