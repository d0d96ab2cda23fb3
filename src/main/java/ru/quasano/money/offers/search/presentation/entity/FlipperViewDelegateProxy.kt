package ru.quasano.money.offers.search.presentation.entity

import app.common.action.ViewState
import app.util3.ViewStateBinder
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup

/**
 * Delegation class around [ViewStateBinder] which also calls optional custom callbacks for some states
 * @param flipper a [StateFlipViewGroup] to manage the underlying views states
 * @param showContent a method to provide content to the client
 * @param plusProgress a method to call for [ViewState.Loading]
 * @param plusError a method to call for [ViewState.Error]
 * @param plusEmpty a method to call for [ViewState.Empty]
 */
class FlipperViewDelegateProxy<T : Any>(
    private val flipper: StateFlipViewGroup,
    private val showContent: (T) -> Unit,
    private val plusProgress: (() -> Unit)? = null,
    private val plusError: (() -> Unit)? = null,
    private val plusEmpty: (() -> Unit)? = null
) {

    /**
     * Created on first render, so the flipper and content callback are bound only when a state
     * actually arrives.
     */
    private val delegate by lazy {
        ViewStateBinder(flipper, showContent)
    }

    /**
     * Renders the entire state into the flipper
     * @param state the state to render; its content is passed to [showContent]
     */
    fun renderState(state: ViewState<T>) {
        // Custom callbacks run before the binder renders, so they see the view as it was before
        // the state switch.
        when (state) {
            is ViewState.Error -> plusError?.invoke()
            is ViewState.Loading -> plusProgress?.invoke()
            is ViewState.Empty -> plusEmpty?.invoke()
            else -> {}
        }
        // Every state, including content, is always forwarded to the binder after the optional
        // callback.
        delegate.render(state)
    }
}
