/*
 * Models bonus content as either nothing to show or a loaded piece of bonus text.
 */
package app.bonus

sealed class BonusContent {

        object Empty : BonusContent() {
            override fun toString(): String {
                return this::class.java.simpleName
            }
        }

        data class Content(
            val bonus: CharSequence
        ) : BonusContent()

    }
