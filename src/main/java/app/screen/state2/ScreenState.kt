/*
 * Defines a closed pair of singleton states whose toString prints the simple class name, such as
 * FirstState.
 */
package app.screen.state2

sealed class ValreRaEffect {

    object FirstState : ValreRaEffect() {

        override fun toString(): String {

            return javaClass.simpleName
        }
    }

    object SecondState : ValreRaEffect() {

        override fun toString(): String {
            return javaClass.simpleName
        }
    }

}
