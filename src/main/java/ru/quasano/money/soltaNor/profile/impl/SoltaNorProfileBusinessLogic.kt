/*
 * A reducer for profile content: given the current state and an incoming LoadState, it returns an
 * Out holding the next state plus inputs to run. LoadContentSuccess copies the notification flag,
 * user info and account into the state, then calls showState. Loading keeps the state and queues
 * interactor.fetchAction followed by source. Every other action leaves the state unchanged via
 * Out.skip with source.
 */
package ru.quasano.money.soltaNor.profile.impl

import app.profile.ActionProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ui.content.state.ContentState
import ui.content.state.EmptyState
import ui.content.state.LoadState

class SoltaNorProfileBusinessLogic(
    val showState: suspend (ContentState) -> LoadState,
    private val showEffect: suspend (EmptyState) -> Unit,
    val source: suspend () -> LoadState,
    val interactor: ActionProvider,
) : (ContentState, LoadState) -> Out<ContentState, LoadState> {

    override fun invoke(
        state: ContentState,
        action: LoadState
    ): Out<ContentState, LoadState> {
        // This when has no else branch, so Content must be the only ContentState case; adding
        // another subtype stops this from compiling.
        return when (state) {
            is ContentState.Content -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: ContentState.Content,
        action: LoadState
    ): Out<ContentState, LoadState> {
        return when (action) {
            is LoadState.LoadContentSuccess -> {
                Out(
                    state.copy(
                        isExistNewNotifications = action.isExistNewNotifications,
                        userInfo = action.userInfo,
                        account = action.account
                    )
                ) {
                    input { showState(this.state) }
                }
            }

            is LoadState.Loading -> {
                Out(state) {
                    input {
                        interactor.fetchAction()
                    }
                    input(source)
                }
            }

            else -> Out.skip(state, source)
        }
    }
}
