package shopping;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.article.nav.ArticleNavigator;

import shops.repository.ShopCatalogRepository;
import shops.repository.ShopRepository;
import shops.repository.WishlistRepository;

import ru.quasano.money.shopping.di.ShoppingModule;

/**
 * Builds the ArticleNavigator; the IO dispatcher is passed first, so that is where its work is
 * expected to run.
 */
public final class ShoppingSearchProvider implements Factory<ArticleNavigator> {
    public static ArticleNavigator provideSearch(ShoppingModule module,
                                                 CoroutineDispatcher ioDispatcher,
                                                 ShopCatalogRepository catalogSource,
                                                 ShopRepository shopSource,
                                                 WishlistRepository wishlistSource) {
        // The module result passes through f_2.f.
        return Preconditions.checkNotNullFromProvides(module.provideAppShoppingFeatureApi(ioDispatcher, catalogSource, shopSource,
                wishlistSource));
    }
}
