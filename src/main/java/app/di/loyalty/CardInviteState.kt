package app.di.loyalty

/**
 * State of the loyalty card invite screen: it only shows its content.
 */
sealed class CardInviteState {

    object CardInviteContentState : CardInviteState() {
        override fun toString(): String = javaClass.simpleName
    }
}
