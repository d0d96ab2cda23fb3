package app.screen.state2

sealed class ScreenState {

    object FirstState : ScreenState() {

        /**
         * Overridden so logs print the object's simple name instead of the default identity
         * string.
         */
        override fun toString(): String {

            return javaClass.simpleName
        }
    }

    object SecondState : ScreenState() {

        override fun toString(): String {
            return javaClass.simpleName
        }
    }

}
