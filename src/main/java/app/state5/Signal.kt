/*
 * Sealed state with one case, Tick, whose toString gives its simple name.
 */
package app.state5

sealed class RateResultInfoState {

    object Tick: RateResultInfoState() {

        override fun toString(): String {

            return this::class.java.simpleName
        }
    }
}
