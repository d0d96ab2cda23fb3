package state

/**
 * Actions of the ESIA identification success screen: the user is done with it.
 */
sealed class IdentificationEsiaSuccessAction {

    object Loading : IdentificationEsiaSuccessAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
