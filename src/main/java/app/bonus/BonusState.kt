package app.bonus

/**
 * Bonus screen states; only LoadContentSuccess carries data.
 */
sealed class BonusState {

    object Idle : BonusState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Loading : BonusState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * Bonus text is a CharSequence so styled spans can be kept.
     */
    data class LoadContentSuccess(
        val bonus: CharSequence
    ) : BonusState()

    object Unavailable : BonusState() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

}
