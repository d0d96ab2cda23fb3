/*
 * Creates the shopping screens with their constructors. Any input is placed in the fragment's
 * arguments Bundle under a fixed key: shop, PHOTOS_URLS or sorting. Android restores those
 * arguments when the fragment is recreated. Screens with no input get no Bundle at all.
 */
package shopping

import android.os.Bundle
import ru.quasano.money.shopping.article.presentation.PurchaseTermsBottomSheetDialog
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog
import ru.quasano.money.shopping.categories.presentation.CategoriesFragment
import ru.quasano.money.shopping.category.presentation.model.CategorySorting
import ru.quasano.money.shopping.domain.Shop
import ru.quasano.money.shopping.photo_viewer.PhotoViewerFragment
import ru.quasano.money.shopping.presentation.SortingBottomSheetDialog

class ShoppingScreenFactoryImpl : ShoppingScreenFactory {

    override fun createCategoriesFragment(): CategoriesFragment {
        return CategoriesFragment()
    }

    override fun createShopInfoDialog(shop: Shop): ShopInfoBottomSheetDialog {
        val dialog = ShopInfoBottomSheetDialog()
        dialog.arguments = Bundle().apply {
            // putParcelable only accepts a Parcelable, so Shop has to be one for this to compile.
            putParcelable("shop", shop)
        }
        return dialog
    }

    override fun createPhotoViewerFragment(photos: List<String>): PhotoViewerFragment {
        return PhotoViewerFragment().apply {
            arguments = Bundle().apply {
                // The list is copied into an ArrayList because putStringArrayList takes that type,
                // not any List. An empty list is stored as an empty ArrayList.
                putStringArrayList("PHOTOS_URLS", ArrayList(photos))
            }
        }
    }

    override fun createPurchaseTermsDialog(): PurchaseTermsBottomSheetDialog {
        return PurchaseTermsBottomSheetDialog()
    }

    override fun createSortingDialog(sorting: CategorySorting): SortingBottomSheetDialog {
        return SortingBottomSheetDialog().apply {
            arguments = Bundle().apply {
                // putSerializable requires CategorySorting to be Serializable.
                putSerializable("sorting", sorting)
            }
        }
    }
}
