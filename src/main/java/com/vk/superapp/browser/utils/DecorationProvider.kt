package com.vk.superapp.browser.utils

import androidx.recyclerview.widget.RecyclerView
import com.vk.lists.decoration.BlockItemDecoration

/**
 * Provider for [RecyclerView.ItemDecoration].
 */
interface DecorationProvider {
    /**
     * Creates [BlockItemDecoration] using specific parameters.
     */
    fun createDecoration(
        recycler: RecyclerView,
        fullWidth: Boolean
    ): BlockItemDecoration
}
