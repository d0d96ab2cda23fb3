package com.vk.core.ui.floating_view.swipes.machine

/**
 * A state of a swiped view (see [SwipeStateMachine]).
 */
sealed class SwipeState

/** The view rests; no gesture or animation runs. */
object IdleState : SwipeState()

/** The view follows the finger. */
object DragState : SwipeState()

/** The view animates back to where it rests. */
object SettleState : SwipeState()

/** The view was swiped away; it stays so. */
object DismissState : SwipeState()
