/*
 * Lists the states the bonus screen moves through, from idle and loading to loaded bonus text or
 * an unavailable result.
 */
package app.bonus

/**
 * Bonus screen actions; only LoadContentSuccess carries data.
 */
sealed class BonusAction {

    object Idle : BonusAction() {
        /**
         * toString returns the simple class name, so logs show the object's name instead of a
         * default hash-based string.
         */
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Loading : BonusAction() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    data class LoadContentSuccess(
        val bonus: CharSequence
    ) : BonusAction()

    object Unavailable : BonusAction() {
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

}
