/*
 * Binds a FavoriteItem into a c_2 list row: title, subtitle, a left image, a right icon wired to
 * the menu callback and, for unsupported items, a badge. Each bind replaces the row's click
 * listeners, so a recycled row calls back with its current item. Vectored items get their left
 * icon and badge background passed through a before display; other kinds use the icon as it is.
 */
package ru.quasano.money.favorites.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import adapter.ItemViewHolder.DividerItem
import app.favorites.items.FavoriteItem
import app.favorites.items.FavoriteViewHolder
import favorites.DrawableIds
import favorites.ViewIds
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.e
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.c_2

class FavoritesItemViewHolder(private val contentView: c_2) : FavoriteViewHolder(contentView),
    DividerItem {

    fun bind(
        item: FavoriteItem,
        onItemClick: (FavoriteItem) -> Unit,
        onItemMenuClick: (FavoriteItem) -> Unit
    ) {
        with(contentView) {
            setTitle(item.title)
            setSubTitle(item.subtitle)
            bindLeftImage(context, item)
            setIcon(AppCompatResources.getDrawable(context, item.rightIcon))
            setBadge(
                if (!item.isSupported) AppCompatResources.getDrawable(
                    context,
                    DrawableIds.secondIcon
                ) else null
            )

            setOnClickListener { onItemClick(item) }
            setRightIconClickListener { onItemMenuClick(item) }
        }
    }

    /**
     * Gives the divider's start inset in whole pixels from the dimension resource e.I.
     */
    override fun startPaddingDivider(): Int =
        contentView.resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.I)

    private fun bindLeftImage(context: Context, item: FavoriteItem) {
        if (item.viewType == FavoriteItemViewType.VECTORED) {
            contentView.setLeftImage(item.icon?.a(context.e(ru.evtatia.sdk.gui.gui.c_2.e)))
            val drawableRes =
                if (item.isSupported) f_2.B else f_2.C
            // The layout must hold ViewIds.secondView with at least one child, because first()
            // throws NoSuchElementException on an empty group.
            val badgeBackground = contentView.findViewById<android.view.ViewGroup>(ViewIds.secondView)
                .children.first()
            badgeBackground.background = AppCompatResources.getDrawable(context, drawableRes)
                ?.a(context.e(ru.evtatia.sdk.gui.gui.c_2.f))
        } else {
            contentView.setLeftImage(item.icon)
        }
    }
}
