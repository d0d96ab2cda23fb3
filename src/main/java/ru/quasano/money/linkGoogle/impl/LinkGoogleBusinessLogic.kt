/*
 * Drives the Google-linking screen as a reducer. invoke takes the current LinkGoogleState and an
 * event, and returns an f_2 that pairs the next state with work built from showState, showEffect,
 * source and the interactor. Loading moves to Content only on StartWebViewLink, and Content goes
 * back to Loading only on LoadPage or CallbackUrlReceived. Events that end the flow become
 * LinkGoogleEffect values through showEffect, not new states. An event that a handler does not
 * match keeps the state and is passed with source to f_2.c.b.
 */
package ru.quasano.money.linkGoogle.impl

import ru.quasano.money.linkGoogle.LinkGoogleEffect
import ru.quasano.money.linkGoogle.LinkGoogleEvent
import ru.quasano.money.linkGoogle.LinkGoogleEvent.Back
import ru.quasano.money.linkGoogle.LinkGoogleEvent.CallbackUrlReceived
import ru.quasano.money.linkGoogle.LinkGoogleEvent.Close
import ru.quasano.money.linkGoogle.LinkGoogleEvent.Dismissed
import ru.quasano.money.linkGoogle.LinkGoogleEvent.LoadPage
import ru.quasano.money.linkGoogle.LinkGoogleEvent.Retry
import ru.quasano.money.linkGoogle.LinkGoogleEvent.StartWebViewLink
import ru.quasano.money.linkGoogle.LinkGoogleState
import ru.quasano.money.linkGoogle.LinkGoogleState.Content
import ru.quasano.money.linkGoogle.LinkGoogleState.Loading
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import webauth.LinkGoogleInteractor

/**
 * Maps the current screen state and an incoming event to the next state
 * together with the work to run for it.
 */
class LinkGoogleBusinessLogic(
        private val showState: suspend (LinkGoogleState) -> LinkGoogleEvent,
        private val showEffect: suspend (LinkGoogleEffect) -> Unit,
        private val source: suspend () -> LinkGoogleEvent,
        private val interactor: LinkGoogleInteractor
) : (LinkGoogleState, LinkGoogleEvent) -> f_2<LinkGoogleState, LinkGoogleEvent> {

    /**
     * Most branches keep the same Content, so its start page URL carries over unchanged.
     */
    private fun processStateContentAction(
            state: Content,
            action: LinkGoogleEvent
    ): f_2<LinkGoogleState, LinkGoogleEvent> {
        return when (action) {
            is LoadPage -> {
                // Switching to Loading here means showState renders the loading state before the
                // interactor call that follows it.
                f_2.c.a(Loading) {
                    // shows the state held by the builder, i.e. the new one
                    f { showState(c()) }
                    f { interactor.loadStartPage(action.startPageUrl) }
                }
            }
            is Dismissed -> {
                f_2.c.a(state) {
                    f { showState(c()) }
                    // Dismissed keeps the state, shows it again and starts authorisation anew.
                    f { interactor.startAuth() }
                }
            }
            is Back -> {
                f_2.c.a(state) {
                    // Back and Refresh change no state: each emits an effect and then waits on
                    // source. Refresh emits the Dismissed effect.
                    i { showEffect(LinkGoogleEffect.Cancelled) }
                    f(source)
                }
            }
            is LinkGoogleEvent.Refresh -> {
                f_2.c.a(state) {
                    i { showEffect(LinkGoogleEffect.Dismissed) }
                    f(source)
                }
            }
            is CallbackUrlReceived -> {
                // The callback URL goes to the interactor while Loading is shown. A later
                // HandleResponseSuccess(data) in Loading becomes FinishWithData(data).
                f_2.c.a(Loading) {
                    f { showState(c()) }
                    f { interactor.processResponseUrl(action.url) }
                }
            }
            is Close -> {
                f_2.c.a(state) {
                    // Close ends with FinishWithError() and no data, in both states.
                    i { showEffect(LinkGoogleEffect.FinishWithError()) }
                }
            }
            is LinkGoogleEvent.Cancelled -> {
                f_2.c.a(state) {
                    i { showEffect(LinkGoogleEffect.Finished) }
                }
            }
            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Loading ends either by moving to Content or by emitting an effect that finishes the flow.
     */
    private fun processStateLoadingAction(
            state: Loading,
            action: LinkGoogleEvent
    ): f_2<LinkGoogleState, LinkGoogleEvent> {
        return when (action) {
            is LoadPage -> {
                // This branch keeps Loading without calling showState and only requests the start
                // page.
                f_2.c.a(state) {
                    f {
                        interactor.loadStartPage(action.startPageUrl)
                    }
                }
            }
            is StartWebViewLink -> {
                // This is the only way out to Content, and it takes its URL from the event:
                // StartWebViewLink(u) gives Content(u), which is then shown.
                f_2.c.a(Content(action.startPageUrl)) {
                    f {
                        showState(c())
                    }
                }
            }
            is Close -> {
                f_2.c.a(state) {
                    i { showEffect(LinkGoogleEffect.FinishWithError()) }
                }
            }
            is LinkGoogleEvent.HandleResponseSuccess -> {
                f_2.c.a(state) {
                    i {
                        showEffect(LinkGoogleEffect.FinishWithData(action.data))
                    }
                }
            }
            is LinkGoogleEvent.HandleResponseFailed -> {
                // Unlike Close, a failed response passes its data into FinishWithError.
                f_2.c.a(state) {
                    i {
                        showEffect(LinkGoogleEffect.FinishWithError(action.data))
                    }
                }
            }
            is Retry -> {
                // Retry here emits Finished and starts no new work.
                f_2.c.a(state) {
                    i { showEffect(LinkGoogleEffect.Finished) }
                }
            }
            else -> f_2.c.b(state, source)
        }
    }

    /**
     * The when has no else branch, so it compiles only while Loading and Content cover every
     * LinkGoogleState. A new state needs its own branch here.
     */
    override operator fun invoke(
            state: LinkGoogleState,
            action: LinkGoogleEvent
    ): f_2<LinkGoogleState, LinkGoogleEvent> =
            when (state) {
                is Loading -> {
                    processStateLoadingAction(state, action)
                }
                is Content ->
                    processStateContentAction(state, action)
            }
}
