/*
 * Maps the current content state and an incoming action to an f_2 value, built from the next
 * ContentState and a block of suspend calls. invoke picks a handler by state class, and each
 * handler then branches on the action. The actions each state reacts to are: reactions and Dismiss
 * while loaded, Retry on error, and load results while loading. Every other pairing goes to f_2.b
 * with the unchanged state and source.
 */
package ru.quasano.money.milanor.contentViewer.impl

import content.reactions.ContentReactionRepository
import milanor.state.ContentAction
import milanor.state.ContentEffect
import milanor.state.ContentState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class ContentViewerBusinessLogic(
    private val showState: suspend (ContentState) -> ContentAction,
    private val showEffect: suspend (ContentEffect) -> Unit,
    private val source: suspend () -> ContentAction,
    private val interactor: ContentReactionRepository,
) : (ContentState, ContentAction) -> f_2<ContentState, ContentAction> {
    override fun invoke(state: ContentState, action: ContentAction): f_2<ContentState, ContentAction> {
        // This when is used as a value with no else branch, so these three subclasses must cover
        // every ContentState; adding another subclass stops compilation here until it is handled.
        return when (state) {
            is ContentState.ContentLoading -> handleLoading(state, action)
            is ContentState.ContentLoaded -> handleContent(state, action)
            is ContentState.ContentError -> handleError(state, action)
        }
    }

    private fun handleContent(state: ContentState.ContentLoaded, action: ContentAction): f_2<ContentState, ContentAction> {
        return when (action) {
            is ContentAction.SendReaction -> {
                // The reaction is applied to the state before interactor.setReaction runs, so the
                // block's showState call receives a state that already shows it.
                val newState = state.copy(
                    content = state.content.withReaction(action.reaction)
                )
                f_2(newState) {
                    f { showState(c()) }
                    f { interactor.setReaction(state.contentId, action.reaction) }
                    f(source)
                }
            }
            is ContentAction.SendReactionFail -> f_2(state) {
                // The state is passed on unchanged, so a reaction applied earlier stays in it;
                // both the state's and the action's content ids go to getContentState.
                f { interactor.getContentState(state.contentId, action.contentId) }
                f(source)
            }
            is ContentAction.Dismiss -> {
                // Unlike the other loaded-state branches, this block calls only showState and
                // never source.
                val newState = state.copy(
                    content = state.content.withoutReaction()
                )
                f_2(newState) {
                    f { showState(c()) }
                }
            }
            else -> f_2.b(state, source)
        }
    }

    private fun handleError(state: ContentState.ContentError, action: ContentAction): f_2<ContentState, ContentAction> {
        return when (action) {
            is ContentAction.Retry -> f_2(ContentState.ContentLoading(state.contentId)) {
                f { showState(c()) }
                f { interactor.loadContent(state.contentId) }
            }
            else -> f_2.b(state, source)
        }
    }

    private fun handleLoading(state: ContentState.ContentLoading, action: ContentAction): f_2<ContentState, ContentAction> {
        return when (action) {
            is ContentAction.LoadContentError -> {
                // Both load results keep the loading state's contentId, so the id survives each
                // transition.
                val newState = ContentState.ContentError(state.contentId, action.failure)
                f_2(newState) { f { showState(c()) } }
            }
            is ContentAction.LoadContentSuccess -> {
                val newState = ContentState.ContentLoaded(state.contentId, action.content)
                f_2(newState) { f { showState(c()) } }
            }
            else -> f_2.b(state, source)
        }
    }
}
