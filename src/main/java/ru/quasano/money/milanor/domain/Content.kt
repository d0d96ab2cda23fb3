/*
 * Immutable, parcelable model of one content item, with a variant each for stories, questionnaires
 * and papers. Every variant carries an id and a reaction. Reaction changes go through withReaction
 * and withoutReaction, which return a copy with only the reaction replaced. The item can therefore
 * travel between screens as a Parcelable and be updated without mutation.
 */
package ru.quasano.money.milanor.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasano.money.milanor.paper.domain.PaperContentItem
import ru.quasano.money.milanor.questionnaires.domain.Question
import ru.quasano.money.milanor.stories.domain.StoryContent

/**
 * Model containing main data for initialize content
 */
@Suppress("CanSealedSubClassBeObject")
sealed class Content: Parcelable {

    /**
     * withReaction can only yield LIKE or DISLIKE, because ActiveReaction has no unset value; only
     * withoutReaction produces UNSET.
     */
    abstract val reaction: Reaction
    abstract val contentId: String

    abstract fun withReaction(newReaction: ActiveReaction): Content

    abstract fun withoutReaction(): Content

    /**
     * Model containing data for create stories.
     * 1. All stories pages
     * 2. story loading duration
     */
    @Parcelize
    data class Stories(
        override val reaction: Reaction,
        override val contentId: String,
        val duration: Int,
        val pages: List<StoryContent>
    ): Content() {

        /**
         * Returns Stories so callers keep the concrete type. For example, a Stories with UNSET and
         * withReaction(LIKE) keeps its pages and duration and gets reaction LIKE.
         */
        override fun withReaction(newReaction: ActiveReaction): Stories {
            return copy(reaction = newReaction.toReaction())
        }

        /**
         * Declared to return Content, unlike withReaction, so callers that need the concrete type
         * must cast.
         */
        override fun withoutReaction(): Content {
            return copy(reaction = Reaction.UNSET)
        }
    }

    @Parcelize
    data class Questionnaire(
        override val reaction: Reaction,
        override val contentId: String,
        val title: String,
        val subtitle: String?,
        val questions: List<Question>
    ) : Content() {

        override fun withReaction(newReaction: ActiveReaction): Questionnaire {
            return copy(reaction = newReaction.toReaction())
        }

        override fun withoutReaction(): Content {
            return copy(reaction = Reaction.UNSET)
        }
    }

    @Parcelize
    data class Paper(
        override val reaction: Reaction,
        override val contentId: String,
        val imageUrl: String?,
        val items: List<PaperContentItem>
    ): Content() {

        override fun withReaction(newReaction: ActiveReaction): Paper {
            return copy(reaction = newReaction.toReaction())
        }

        override fun withoutReaction(): Content {
            return copy(reaction = Reaction.UNSET)
        }
    }
}
