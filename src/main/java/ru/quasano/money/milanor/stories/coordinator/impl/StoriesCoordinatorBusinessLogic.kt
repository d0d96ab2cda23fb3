/*
 * Computes the next step from the current stories state and an incoming status. The only pair it
 * handles is Content with Idle, which calls markRead on the use case with the item's contentId and
 * then passes on the source supplier. The class is itself a function of state and action, so
 * callers invoke it directly.
 */
package ru.quasano.money.milanor.stories.coordinator.impl

import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i
import app.content.read.ContentReadUseCase
import storiesState.StoriesEffect
import storiesState.StoriesState
import storiesState.StoriesState.Content
import storiesState.StoriesStatus
import storiesState.StoriesStatus.Idle

internal class StoriesCoordinatorBusinessLogic(
    private val showState: suspend (StoriesState) -> StoriesStatus,
    private val showEffect: suspend (StoriesEffect) -> Unit,
    val source: suspend () -> StoriesStatus,
    val interactor: ContentReadUseCase,
) : (StoriesState, StoriesStatus) -> f<StoriesState, StoriesStatus> {

    override fun invoke(
        state: StoriesState,
        action: StoriesStatus
    ): f<StoriesState, StoriesStatus> {
        return when (state) {
            is Content -> handleContent(state, action)
        }
    }

    // Отмечаем контент прочитанным и ждём следующее действие из source
    private fun handleContent(
        content: Content,
        action: StoriesStatus
    ): f<StoriesState, StoriesStatus> = when (action) {
        is Idle -> f.a(content) {
            i {
                // The contentId comes from the MilaNor held inside the Content state, which is the
                // item the factory put into the starting state.
                interactor.markRead(content.milaNor.contentId)
            }
            f(source)
        }
    }
}
