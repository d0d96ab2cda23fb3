/*
 * Reduces the notifications screen: given the current load state and an incoming action, it
 * returns an Out holding the next state plus queued inputs (suspend calls that each yield a
 * NotificationsAction) and outputs (effects with no result). invoke picks a handler by the state's
 * variant, and each handler matches the action. The class keeps no state of its own beyond its
 * four constructor functions. Branches that call showState use its returned action as their next
 * input; the other branches queue `source` to wait for the next action.
 */
package ru.quasano.money.soltaNor.history.impl

import app.notifications.NotificationsAction
import app.notifications.NotificationsLoadResult
import app.notifications.NotificationsMessage
import soltanor.SoltaNorRepository
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

// Inside the Out builders, `this.state` is the builder's new state, not the handler's parameter.
internal class SoltaNorBusinessLogic(
    val showState: suspend (NotificationsLoadResult) -> NotificationsAction,
    val showEffect: suspend (NotificationsMessage) -> Unit,
    val source: suspend () -> NotificationsAction,
    val interactor: SoltaNorRepository
) : (NotificationsLoadResult, NotificationsAction) -> Out<NotificationsLoadResult, NotificationsAction> {

    /**
     * The when is used as an expression with no else branch, so it has to cover every state
     * variant. Each variant goes to its own handler.
     */
    override fun invoke(
        state: NotificationsLoadResult,
        action: NotificationsAction
    ) = when (state) {
        is NotificationsLoadResult.Loading -> state.let {
            handleLoading(it, action)
        }

        is NotificationsLoadResult.Content -> {
            handleContent(state, action)
        }

        is NotificationsLoadResult.Empty -> {
            handleEmpty(state, action)
        }

        is NotificationsLoadResult.Error -> {
            handleError(state, action)
        }

    }

    private fun handleError(
        state: NotificationsLoadResult.Error,
        action: NotificationsAction
    ): Out<NotificationsLoadResult, NotificationsAction> {
        return when (action) {
            is NotificationsAction.Refresh -> Out(state) {
                // Refresh leaves the Error state as it is. It only emits the Idle effect and then
                // waits on `source`.
                output { showEffect(NotificationsMessage.Idle) }
                input(source)
            }

            is NotificationsAction.Init -> Out(NotificationsLoadResult.Loading) {
                // Init restarts from Error by switching to Loading. Here the Loading state is
                // shown before the first-page load is queued.
                input { showState(this.state) }
                input { interactor.loadFirstPage() }
            }

            else -> Out.skip(state, source)
        }
    }

    private fun handleEmpty(
        state: NotificationsLoadResult.Empty,
        action: NotificationsAction
    ): Out<NotificationsLoadResult, NotificationsAction> {
        return when (action) {
            is NotificationsAction.Init -> Out(NotificationsLoadResult.Loading) {
                // This branch queues the same two inputs as the Init branch in handleError, but
                // the load comes before the show.
                input { interactor.loadFirstPage() }
                input { showState(this.state) }
            }

            is NotificationsAction.Refresh -> Out(state) {
                output { showEffect(NotificationsMessage.Idle) }
                input(source)
            }

            else -> Out.skip(state, source)
        }
    }

    private fun handleContent(
        state: NotificationsLoadResult.Content,
        action: NotificationsAction
    ): Out<NotificationsLoadResult, NotificationsAction> {
        return when (action) {
            is NotificationsAction.Init -> Out(state) {
                // Init while in Content keeps the current content and requests the first page. The
                // resulting action arrives back as an input.
                input { interactor.loadFirstPage() }
                input(source)
            }
            is NotificationsAction.MarkAsRead -> Out(state) {
                // Passes the current pushFeeds and the ids already marked as read, together with
                // the position from the action.
                input { interactor.loadNextPage(state.pushFeeds, action.lastPosition, state.markAsReadIds) }
                input(source)
            }

            is NotificationsAction.LoadMore -> Out(state) {
                output { showEffect(NotificationsMessage.Dismissed) }
                input(source)
            }

            is NotificationsAction.SuccessMarkAsRead -> Out(
                state.copy(
                    markAsReadIds = action.ids
                )
            ) {
                input(source)
            }

            is NotificationsAction.SuccessLoadedContent -> {
                // Overwrites notifications, pushFeeds and after, but keeps the markAsReadIds
                // gathered so far. The next action comes from showState, not from `source`.
                Out(
                    state.copy(
                        notifications = action.notifications,
                        pushFeeds = action.pushFeeds,
                        after = action.after
                    )
                ) {
                    input { showState(this.state) }
                }
            }

            is NotificationsAction.Fail -> Out(state) {
                output { showEffect(NotificationsMessage.FailMessage(action.failure)) }
                input(source)
            }

            is NotificationsAction.Retry -> Out(state) {
                // Asks for more notifications, passing the current list and the `after` value from
                // the last load.
                input { interactor.getNotifications(state.notifications, state.after) }
                input(source)
            }

            is NotificationsAction.Close -> Out(NotificationsLoadResult.Empty) {
                // Close drops the content and shows Empty. Empty only leaves that state on Init or
                // Refresh.
                input { showState(this.state) }
            }

            is NotificationsAction.OpenDeeplink -> Out(state) {
                output { showEffect(NotificationsMessage.OpenDeeplink(action.deeplink)) }
                input(source)
            }

            is NotificationsAction.MarkAllAsRead -> Out(state) {
                // The repository's result action for mark-all comes back through this input.
                input { interactor.markAllAsRead() }
                input(source)
            }

            is NotificationsAction.Refresh -> Out(state) {
                output { showEffect(NotificationsMessage.Idle) }
                input(source)
            }

            else -> Out.skip(state, source)
        }
    }

    private fun handleLoading(
        state: NotificationsLoadResult.Loading,
        action: NotificationsAction
    ): Out<NotificationsLoadResult, NotificationsAction> {
        // While Loading, only results, Refresh and Close are handled. Anything else, Init
        // included, falls to Out.skip.
        return when (action) {
            is NotificationsAction.SuccessLoadedContent -> Out(
                NotificationsLoadResult.Content(
                    notifications = action.notifications,
                    pushFeeds = action.pushFeeds,
                    markAsReadIds = emptyList(),
                    after = action.after
                )
            ) {
                input { showState(this.state) }
            }

            is NotificationsAction.Fail -> Out(NotificationsLoadResult.Error(action.failure)) {
                input { showState(this.state) }
            }

            is NotificationsAction.Refresh -> Out(state) {
                output { showEffect(NotificationsMessage.Idle) }
                input(source)
            }

            is NotificationsAction.Close -> Out(NotificationsLoadResult.Empty) {
                input { showState(this.state) }
            }

            else -> Out.skip(state, source)
        }
    }
}
