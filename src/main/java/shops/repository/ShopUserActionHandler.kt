/*
 * Handles one wishlist action in a suspend call; a success carries no value.
 */
package shops.repository

import api.result.Outcome
import app.shopping.mapper.WishlistAction

interface ShopUserActionHandler {
    suspend fun handleUserAction(
        userAction: WishlistAction
    ): Outcome<Unit>
}
