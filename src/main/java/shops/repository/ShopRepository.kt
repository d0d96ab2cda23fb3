package shops.repository

import api.result.Outcome
import ru.quasano.money.shopping.domain.Shop

/**
 * Single-shop lookup, kept apart from the catalog repository.
 */
interface ShopRepository {

    /**
     * Метод для получения информации по одному магазину маркета
     *
     * @param id магаза
     */
    suspend fun getShop(id: String): Outcome<Shop>

}
