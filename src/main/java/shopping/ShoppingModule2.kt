/*
 * Wires the shopping integration in two steps. The first wraps a ContentApi in a catalog list
 * repository. The second combines that repository with a Context to build the ShoppingNavigator,
 * so the first step's result feeds the second.
 */
package shopping

import android.content.Context
import content.ContentApi
import ru.quasano.money.shopping.ShoppingIntegrationImpl
import shopping2.ShoppingNavigator
import shops.repository.CatalogListRepository
import shops.repository.CatalogListRepositoryImpl

class ShoppingIntegrationModule {

    fun createShoppingStaticContentRepository(staticContentApi: ContentApi) : CatalogListRepository {
        return CatalogListRepositoryImpl(staticContentApi)
    }

    fun createShoppingIntegration(context: Context, shoppingStaticContentRepository: CatalogListRepository) : ShoppingNavigator {
        // Only the Context's resources are handed on, not the Context itself.
        return ShoppingIntegrationImpl(context.resources, shoppingStaticContentRepository)
    }
}
