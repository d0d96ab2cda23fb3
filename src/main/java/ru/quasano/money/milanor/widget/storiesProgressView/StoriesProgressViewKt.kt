/*
 * Extension functions that rebuild every PageProgressViewEntity in a mutable list in place. Each
 * one replaces an entry with a new instance that changes one property and copies the other two.
 */
package ru.quasano.money.milanor.widget.storiesProgressView

import storiesprogress.PageProgressViewEntity

/**
 * Only the state changes, to ProgressState.Idle; each entry's maxTime and color are kept as they
 * were.
 */
fun MutableList<PageProgressViewEntity>.resetColors() {
    forEachIndexed { index, pageProgressViewEntity ->
        this[index] =
            PageProgressViewEntity(
                ProgressState.Idle,
                pageProgressViewEntity.maxTime,
                pageProgressViewEntity.color
            )
    }
}

/**
 * Keeps each entry's state and maxTime and gives every entry the same color.
 */
fun MutableList<PageProgressViewEntity>.setColors(color: Int) {
    forEachIndexed { index, pageProgressViewEntity ->
        this[index] =
            PageProgressViewEntity(
                pageProgressViewEntity.state,
                pageProgressViewEntity.maxTime,
                color
            )
    }
}
