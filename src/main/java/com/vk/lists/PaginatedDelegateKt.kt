/*
 * Copies the view's dataInfoProvider into the builder only when none is set yet, then builds the
 * delegate and binds it to that view.
 */
package com.vk.lists

/**
 * Sugar синтаксис для билдера [PaginatedDelegate]
 */
fun PaginatedDelegate.PaginatedDelegateBuilder.bindDelegate(abstractPaginatedView: RecyclerPaginatedView): PaginatedDelegate {
    if (dataInfoProvider == null) {
        dataInfoProvider = abstractPaginatedView.dataInfoProvider
    }
    return buildAndBindDelegate(abstractPaginatedView)
}
