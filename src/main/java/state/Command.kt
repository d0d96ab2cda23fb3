package state

/**
 * Effects of the ESIA identification success screen: close it.
 */
sealed class Command {

    object Cancel : Command() {
        override fun toString(): String = javaClass.simpleName
    }
}
