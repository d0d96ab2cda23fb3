package com.vk.core.ui.floating_view.swipes.machine

/**
 * The state of a swiped view. Any state may move to any other, except that a dismissed view
 * ([DismissState]) stays dismissed.
 */
class SwipeStateMachine {

    var state: SwipeState = IdleState
        private set

    /**
     * Moves to [target] when allowed.
     *
     * @return whether the machine is in [target] now
     */
    fun tryTransition(target: SwipeState): Boolean {
        if (state == DismissState && target != DismissState) return false
        state = target
        return true
    }

    /**
     * Moves to [target] and runs [action] when the move is allowed.
     */
    fun transition(target: SwipeState, action: () -> Unit) {
        if (tryTransition(target)) action()
    }
}
