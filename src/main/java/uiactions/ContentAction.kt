/*
 * Story screen state whose ContentLoaded case pairs a content id with its StoryContent; equality
 * and hashing combine both fields, so StoryContent's own equals decides whether two loaded states
 * match.
 */
package uiactions

import ru.quasano.money.milanor.stories.domain.StoryContent

sealed class StoryState {

    /*
     content loaded state
     */
    class ContentLoaded(val contentId: String, val stories: StoryContent) : StoryState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentLoaded) return false

            if (contentId != other.contentId) return false
            if (stories != other.stories) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            // The hash is folded with a multiplier of 31, the same way data classes combine two
            // fields.
            result = 31 * result + stories.hashCode()
            return result
        }

        override fun toString(): String = "Content(" + "contentId=$contentId" + ", stories=$stories" + ")"

    }

}
