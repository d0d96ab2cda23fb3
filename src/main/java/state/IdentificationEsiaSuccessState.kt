package state

/**
 * State of the ESIA identification success screen; it has a single ready state.
 */
sealed class IdentificationEsiaSuccessState {

    object Ready : IdentificationEsiaSuccessState() {
        override fun toString(): String = javaClass.simpleName
    }
}
