/*
 * Models info list rows as a closed set of three cell kinds, each with a title, an icon resource
 * and an optional click action. Being sealed lets the adapter pick a view type exhaustively. Scope
 * cells require a click action, while auth and domain cells default to none.
 */
package com.vk.auth.modal.base

import androidx.annotation.DrawableRes

sealed class InfoCell(
    val title: String,
    @DrawableRes val iconRes: Int,
    val onClick: (() -> Unit)?
) {

    class InfoAuthCell(
        title: String,
        val description: String,
        @DrawableRes iconId: Int,
        onClick: (() -> Unit)? = null
    ) : InfoCell(
        title = title,
        iconRes = iconId,
        onClick = onClick
    )

    class InfoDomainCell(
        title: String,
        val description: String,
        val domain: String?,
        @DrawableRes iconId: Int,
        onClick: (() -> Unit)? = null
    ) : InfoCell(
        title = title,
        iconRes = iconId,
        onClick = onClick
    )

    class InfoScopeCell(
        title: String,
        scopeNamesList: List<String>,
        @DrawableRes iconId: Int,
        onClick: () -> Unit
    ) : InfoCell(
        title = title,
        iconRes = iconId,
        onClick = onClick
    ) {
        val scopeNames = scopeNamesList
    }
}
