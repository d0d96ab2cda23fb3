/*
 * Decides the next result from the current ContentState and an incoming LoadState, dispatching on
 * the state's three subtypes. Content and Hidden react only to Empty, pairing Retry with a block
 * that calls showState and then interactor.load(). Retry reacts to LoadSuccess, building Content
 * from its status, and to Idle, choosing Hidden. Every other pair passes the unchanged state and
 * source to f.b.
 */
package ru.quasano.money.profile.impl

import app.account.state.AccountStateSource
import ui.state2.ContentState
import ui.state2.LoadState
import ui.state2.Placeholder
import ru.evtatia.sdk.march.f

internal class ProfileStatusBusinessLogic(
    val showState: suspend (ContentState) -> LoadState,
    private val showEffect: suspend (Placeholder) -> Unit,
    private val source: suspend () -> LoadState,
    val interactor: AccountStateSource
) : (ContentState, LoadState) -> f<ContentState, LoadState> {

    private fun handleContent(
        state: ContentState.Content,
        action: LoadState
    ): f<ContentState, LoadState> {
        return when (action) {
            // Reload: show the progress state, then ask the interactor for the status again
            is LoadState.Empty -> f.a(ContentState.Retry) {
                f { showState(c()) }
                f { interactor.load() }
            }
            else -> f.b(state, source)
        }
    }

    /**
     * Same handling as handleContent, but for Hidden: Empty is the only action that leaves this
     * state.
     */
    private fun handleFailure(
        state: ContentState.Hidden,
        action: LoadState
    ): f<ContentState, LoadState> {
        return when (action) {
            is LoadState.Empty -> f.a(ContentState.Retry) {
                f { showState(c()) }
                f { interactor.load() }
            }
            else -> f.b(state, source)
        }
    }

    /**
     * Both handled branches call showState inside their block.
     */
    private fun handleProgress(
        state: ContentState.Retry,
        action: LoadState
    ): f<ContentState, LoadState> {
        return when (action) {
            is LoadState.LoadSuccess -> f.a(ContentState.Content(action.status)) {
                f { showState(c()) }
            }
            is LoadState.Idle -> f.a(ContentState.Hidden) {
                f { showState(c()) }
            }
            else -> f.b(state, source)
        }
    }

    /**
     * This when has no else, so it compiles only while every ContentState subtype is listed.
     */
    override fun invoke(
        state: ContentState,
        action: LoadState
    ): f<ContentState, LoadState> = when (state) {
        is ContentState.Content -> handleContent(state, action)
        is ContentState.Retry -> handleProgress(state, action)
        is ContentState.Hidden -> handleFailure(state, action)
    }
}
