package state

/**
 * Effects of the ESIA identification success screen: close it.
 */
sealed class EsiaSuccessEffect {

    object Cancel : EsiaSuccessEffect() {
        override fun toString(): String = javaClass.simpleName
    }
}
