/*
 * Declares how shopping screens and bottom sheets are created. Callers pass the inputs a screen
 * needs, such as a shop, photo URLs or a sorting, and get back an instance that already carries
 * them. Packing those inputs stays the implementation's job.
 */
package shopping

import ru.quasano.money.shopping.article.presentation.PurchaseTermsBottomSheetDialog
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog
import ru.quasano.money.shopping.categories.presentation.CategoriesFragment
import ru.quasano.money.shopping.category.presentation.model.CategorySorting
import ru.quasano.money.shopping.domain.Shop
import ru.quasano.money.shopping.photo_viewer.PhotoViewerFragment
import ru.quasano.money.shopping.presentation.SortingBottomSheetDialog

interface ShoppingScreenFactory {

    fun createCategoriesFragment(): CategoriesFragment

    fun createShopInfoDialog(shop: Shop): ShopInfoBottomSheetDialog

    /**
     * The implementation stores photos under the PHOTOS_URLS key.
     */
    fun createPhotoViewerFragment(photos : List<String>): PhotoViewerFragment

    fun createPurchaseTermsDialog(): PurchaseTermsBottomSheetDialog

    fun createSortingDialog(sorting: CategorySorting): SortingBottomSheetDialog
}
