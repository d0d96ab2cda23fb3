package lanbebex.inject

/**
 * State of the rate-in-store screen: its texts are fixed, so the screen has only the loaded
 * content; the user's choice arrives as an action.
 */
sealed class RateMeState {
    object ContentLoaded : RateMeState() {
        override fun toString(): String = javaClass.simpleName
    }
}
