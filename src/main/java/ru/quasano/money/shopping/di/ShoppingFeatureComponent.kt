/*
 * Declares the Dagger graph for the shopping feature. Outside services come from
 * ShoppingDependencies, and feature objects come from ShoppingModule. Screens and dialogs that are
 * not constructor-injected call their matching inject method, which fills their injected members
 * from this graph. The component also extends ShoppingComponent, so it can be handed out as that
 * narrower interface.
 */
package ru.quasano.money.shopping.di

import dagger.Component
import ru.quasano.money.shopping.ShoppingActivity
import ru.quasano.money.shopping.article.presentation.ArticleFragment
import ru.quasano.money.shopping.article.presentation.PurchaseTermsBottomSheetDialog
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog
import ru.quasano.money.shopping.articleInfoType.presentation.ArticleInfoTypeFragment
import ru.quasano.money.shopping.categories.presentation.CategoriesFragment
import ru.quasano.money.shopping.category.presentation.CategoryFragment
import ru.quasano.money.shopping.presentation.SortingBottomSheetDialog
import ru.quasano.money.shopping.search.presentation.SearchFragment
import ru.quasano.money.shopping.search.searchfilter.presentation.SearchFilterFragment
import ru.quasano.money.shopping.view_history.presentation.ViewHistoryFragment
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewActivity
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewFragment
import ru.quasano.money.shopping.wishlist.presentation.WishlistFragment
import shopping.ShoppingComponent
import shopping.ShoppingDependencies

/**
 * Every type that ShoppingModule's providers ask for but do not build themselves, such as Context,
 * OkHttpClient, HostConfig or AccountProvider, must be exposed by ShoppingDependencies, or the
 * graph will not compile.
 */
@Component(dependencies = [ShoppingDependencies::class], modules = [ShoppingModule::class])
interface ShoppingFeatureComponent : ShoppingComponent  {
    fun injectSearchFragment(searchFragment: SearchFragment)
    fun injectShoppingWebViewFragment(shoppingWebViewFragment: ShoppingWebViewFragment)
    fun injectCategoriesFragment(categoriesFragment: CategoriesFragment)
    fun injectSearchFilterFragment(searchFilterFragment: SearchFilterFragment)
    fun injectArticleInfoTypeFragment(articleInfoTypeFragment: ArticleInfoTypeFragment)
    fun injectShoppingActivity(shoppingActivity: ShoppingActivity)
    fun injectArticleFragment(articleFragment: ArticleFragment)
    fun injectSortingBottomSheetDialog(sortingBottomSheetDialog: SortingBottomSheetDialog)
    fun injectCategoryFragment(categoryFragment: CategoryFragment)
    fun injectShopInfoBottomSheetDialog(shopInfoBottomSheetDialog: ShopInfoBottomSheetDialog)
    fun injectPurchaseTermsBottomSheetDialog(purchaseTermsBottomSheetDialog: PurchaseTermsBottomSheetDialog)
    fun injectViewHistoryFragment(viewHistoryFragment: ViewHistoryFragment)
    fun injectShoppingWebViewActivity(shoppingWebViewActivity: ShoppingWebViewActivity)
    fun injectWishlistFragment(wishlistFragment: WishlistFragment)

    companion object {
        // The given dependencies are passed as the app component, and the builder returns the
        // finished graph. No other construction path is declared here.
        fun create(shoppingFeatureDependencies: ShoppingDependencies): ShoppingFeatureComponent {
            return ShoppingDi.builder()
                .setAppComponent(shoppingFeatureDependencies)
                .build()
        }
    }
}
