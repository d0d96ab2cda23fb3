package state

/**
 * Actions of the ESIA identification success screen: the user is done with it.
 */
sealed class UiState {

    object Loading : UiState() {
        override fun toString(): String = javaClass.simpleName
    }
}
