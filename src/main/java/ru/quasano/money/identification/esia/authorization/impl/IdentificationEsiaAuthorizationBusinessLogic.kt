/*
 * Reduces one screen-state and one user or web-view action into the next state, returned as f_2
 * values. invoke picks a handler by the current ContentState, and each handler matches the
 * WebAuthAction. The main path moves from Initial to ContentWithLoading when the authorization
 * URLs arrive, and then to Content when loading completes. Failures move to Error, and Finished
 * moves Error back to Initial. Blocks passed alongside the next state call showState, showEffect,
 * source or interactor, and actions no branch matches go to f_2.c.b with the unchanged state and
 * source.
 */
package ru.quasano.money.identification.esia.authorization.impl

import identification.source.IdentificationSource
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import webauth.state.ContentState
import webauth.state.NavigationEvent
import webauth.state.WebAuthAction

typealias ShowState = suspend (ContentState) -> WebAuthAction
typealias ShowEffect = suspend (NavigationEvent) -> Unit
typealias Source = suspend () -> WebAuthAction

/**
 * Implements a two-argument function type, so callers apply an instance directly as (state,
 * action).
 */
class IdentificationEsiaAuthorizationBusinessLogic(
    private val showState: ShowState,
    private val showEffect: ShowEffect,
    private val source: Source,
    private val interactor: IdentificationSource
) : (ContentState, WebAuthAction) -> f_2<ContentState, WebAuthAction> {

    /**
     * There is no else branch, so every ContentState subtype needs its own handler here.
     */
    override fun invoke(state: ContentState, action: WebAuthAction): f_2<ContentState, WebAuthAction> = when (state) {
        is ContentState.Initial -> handleLoading(state, action)
        is ContentState.ContentWithLoading -> handleContentWithLoading(state, action)
        is ContentState.Content -> handleContent(state, action)

        is ContentState.Error -> handleError(state, action)
    }

    private fun handleLoading(
        state: ContentState.Initial,
        action: WebAuthAction
    ): f_2<ContentState, WebAuthAction> = when (action) {
        is WebAuthAction.Idle -> f_2.c.a(state) {
            // Idle keeps Initial and queues interactor.getEsiaState() before source.
            f { interactor.getEsiaState() }
            f(source)
        }

        is WebAuthAction.AuthorizationUrlReceivedSuccess -> f_2.c.a(
            ContentState.ContentWithLoading(
                authorizationUrl = action.authorizationUrl,
                redirectUrl = action.redirectUrl
            )
        ) {
            // The success action carries both URLs, which are stored in ContentWithLoading for the
            // next step.
            f { showState(c()) }
        }

        is WebAuthAction.ReceivedFail -> f_2.c.a(ContentState.Error(action.failure)) {
            f { showState(c()) }
        }

        // Every handler treats Cancelled alike: the state is unchanged, showEffect gets Back, then
        // source follows.
        WebAuthAction.Cancelled -> f_2.c.a(state) {
            i { showEffect.invoke(NavigationEvent.Back) }
            f(source)
        }

        else -> f_2.c.b(state, source)
    }

    private fun handleContentWithLoading(
        state: ContentState.ContentWithLoading,
        action: WebAuthAction
    ): f_2<ContentState, WebAuthAction> = when (action) {
        // Completed copies both URLs from the loading state, so Content keeps them without
        // re-reading the action.
        WebAuthAction.Completed -> f_2.c.a(
            ContentState.Content(
                authorizationUrl = state.authorizationUrl,
                redirectUrl = state.redirectUrl
            )
        ) {
            f { showState(c()) }
        }

        is WebAuthAction.WebViewError -> f_2.c.a(ContentState.Error(action.failure)) {
            // A web-view failure replaces the state with Error holding action.failure.
            f { showState(c()) }
        }

        WebAuthAction.Cancelled -> f_2.c.a(state) {
            i { showEffect.invoke(NavigationEvent.Back) }
            f(source)
        }

        is WebAuthAction.WebViewRedirectUrlReceived -> f_2.c.a(state) {
            // The state stays unchanged, and the redirect URL from the action goes to
            // OpenNextScreen.
            i { showEffect.invoke(NavigationEvent.OpenNextScreen(action.redirectUrl)) }
            f(source)
        }

        else -> f_2.c.b(state, source)
    }

    private fun handleContent(
        state: ContentState.Content,
        action: WebAuthAction
    ): f_2<ContentState, WebAuthAction> = when (action) {
        // Completed in Content keeps the same state but calls showState again.
        WebAuthAction.Completed -> f_2.c.a(state) {
            f { showState(c()) }
        }

        // WebViewLoading, Closed and Started keep the state and map to the Finish, Close and Retry
        // navigation events.
        WebAuthAction.WebViewLoading -> f_2.c.a(state) {
            i { showEffect.invoke(NavigationEvent.Finish) }
            f(source)
        }

        WebAuthAction.Closed -> f_2.c.a(state) {
            i { showEffect.invoke(NavigationEvent.Close) }
            f(source)
        }

        WebAuthAction.Started -> f_2.c.a(state) {
            i { showEffect.invoke(NavigationEvent.Retry) }
            f(source)
        }

        WebAuthAction.Cancelled -> f_2.c.a(state) {
            i { showEffect.invoke(NavigationEvent.Back) }
            f(source)
        }

        is WebAuthAction.WebViewRedirectUrlReceived -> f_2.c.a(state) {
            i { showEffect.invoke(NavigationEvent.OpenNextScreen(action.redirectUrl)) }
            f(source)
        }

        else -> f_2.c.b(state, source)
    }

    private fun handleError(
        state: ContentState.Error,
        action: WebAuthAction
    ): f_2<ContentState, WebAuthAction> = when (action) {

        WebAuthAction.Cancelled -> f_2.c.a(state) {
            i { showEffect.invoke(NavigationEvent.Back) }
            f(source)
        }

        // Finished resets to Initial and calls interactor.getIdentificationState() before
        // showState.
        WebAuthAction.Finished -> f_2.c.a(ContentState.Initial) {
            f { interactor.getIdentificationState() }
            f { showState(c()) }
        }

        else -> f_2.c.b(state, source)
    }
}
