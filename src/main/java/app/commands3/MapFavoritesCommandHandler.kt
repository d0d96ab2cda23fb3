/*
 * Turns API favorites into display items. Each entry is matched by its runtime type and becomes a
 * brand or vector item, and every item gets the same right icon, chosen by edit mode. The new list
 * goes to the command's transform to produce the action. Only payment entries ask the icon
 * provider for a specific icon; every other kind gets the default icon.
 */
package app.commands3

import app.favorites.items.BrandFavoriteItem
import app.favorites.items.FavoriteItem
import app.favorites.items.VectorFavoriteItem
import favorites.DrawableIds
import payment.repeat.RepeatPaymentIconProvider
import ru.quasano.money.favorites.api.model.FavoriteListBaseItem
import ru.quasano.money.favorites.api.model.FavoriteListPaymentItem
import ru.quasano.money.favorites.api.model.FavoriteListTransferItem
import ru.quasano.money.favorites.api.model.FavoriteListUnsupportedItem
import ru.evtatia.sdk.gui.gui.DrawableRes2

internal class MapFavoritesCommandHandler<ACTION>(
    private val iconManagerIntegration: RepeatPaymentIconProvider
) : CommandExecutor<ACTION, MapFavoritesCommand<ACTION>> {

    override suspend fun execute(command: MapFavoritesCommand<ACTION>): ACTION {
        // Worked out once before mapping, so every item in one result shares the same right icon:
        // DrawableIds.firstIcon in edit mode, DrawableRes2.x otherwise.
        val rightIcon = if (command.editMode) DrawableIds.firstIcon else DrawableRes2.x
        // The when branches are tested top to bottom, so an item that matches an earlier type
        // never reaches the FavoriteListBaseItem branch. Unsupported items are the only ones built
        // with isSupported = false, and only payment and transfer items are given a repeatToken.
        return command.items.map { item ->
            when (item) {
                is FavoriteListPaymentItem -> {
                    // The scid is passed as is, possibly null, and this answer alone decides
                    // between a brand item and a vector item.
                    val hasIcon = iconManagerIntegration.hasIcon(item.scid)
                    // Falls back to the default icon when scid is null or getIcon returns null.
                    val icon = item.scid?.let { iconManagerIntegration.getIcon(it) }
                        ?: iconManagerIntegration.getDefaultIcon()

                    if (hasIcon) {
                        // A payment whose scid the provider reports as having an icon becomes a
                        // brand item with the resolved icon.
                        BrandFavoriteItem(
                            type = item.type,
                            id = item.id,
                            title = item.title,
                            icon = icon,
                            subtitle = item.subtitle,
                            repeatToken = item.repeatToken,
                            rightIcon = rightIcon,
                            isSupported = true
                        )
                    } else {
                        // Same fields as the brand item; only the item class differs when the
                        // provider reports no icon.
                        VectorFavoriteItem(
                            type = item.type,
                            id = item.id,
                            repeatToken = item.repeatToken,
                            title = item.title,
                            icon = icon,
                            subtitle = item.subtitle,
                            rightIcon = rightIcon,
                            isSupported = true
                        )
                    }
                }
                is FavoriteListTransferItem ->
                    VectorFavoriteItem(
                        type = item.type,
                        id = item.id,
                        title = item.title,
                        icon = iconManagerIntegration.getDefaultIcon(),
                        subtitle = item.subtitle,
                        repeatToken = item.repeatToken,
                        rightIcon = rightIcon,
                        isSupported = true
                    )
                is FavoriteListUnsupportedItem ->
                    VectorFavoriteItem(
                        type = item.type,
                        id = item.id,
                        title = item.title,
                        icon = iconManagerIntegration.getDefaultIcon(),
                        subtitle = item.subtitle,
                        rightIcon = rightIcon,
                        isSupported = false
                    )
                is FavoriteListBaseItem ->
                    VectorFavoriteItem(
                        type = item.type,
                        id = item.id,
                        title = item.title,
                        icon = iconManagerIntegration.getDefaultIcon(),
                        subtitle = item.subtitle,
                        rightIcon = rightIcon,
                        isSupported = true
                    )
            }
        }.let {
            // toMutableList hands transform a new mutable list holding the mapped items.
            command.transform(it.toMutableList())
        }
    }
}
