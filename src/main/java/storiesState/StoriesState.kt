package storiesState

import ru.quasano.money.milanor.stories.domain.MilaNor

/**
 * State of the stories coordinator screen: the stories item being shown.
 */
sealed class StoriesState {

    data class Content(
        val milaNor: MilaNor
    ) : StoriesState()
}
