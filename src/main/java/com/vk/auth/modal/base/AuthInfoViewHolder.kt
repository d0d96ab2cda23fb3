/*
 * Binds an auth cell: the shared bind sets icon, title and click state, then the description is
 * forced to a single line.
 */
package com.vk.auth.modal.base

import android.view.ViewGroup

class AuthInfoViewHolder(private val parent: ViewGroup) : InfoCellViewHolder(parent) {

    fun bindAuthInfo(scope: InfoCell.InfoAuthCell, isUiLocked: Boolean) {
        super.bind(scope, isUiLocked)
        descriptionView.maxLines = 1
        descriptionView.setLines(1)
        descriptionView.text = scope.description
    }

}
