package state

/**
 * State of the ESIA identification success screen; it has a single ready state.
 */
sealed class Signal {

    object Ready : Signal() {
        override fun toString(): String = javaClass.simpleName
    }
}
