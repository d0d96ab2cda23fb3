package com.vk.core.ui.bottomsheet.internal

import com.vk.core.ui.adapter.RecyclerViewState

/**
 * No-op recycler state action used by the modal controller params.
 */
private object ParamsNoOpRecyclerStateAction : (RecyclerViewState) -> Unit {
    /**
     * Deliberately ignores the state, serving as a default callback.
     */
    override fun invoke(state: RecyclerViewState) {}
}
