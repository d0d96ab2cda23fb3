package ru.quasano.money.shopping.article.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopping.domain.Shop
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextTitle2View
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

/**
 * Bottom sheet with the information about a shop: its name and the legal details of the seller.
 * The shop comes in the arguments under [KEY_SHOP], as put there by the screen factory.
 */
class ShopInfoBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    private val shop: Shop by lazy {
        checkNotNull(BundleCompat.getParcelable(requireArguments(), KEY_SHOP, Shop::class.java)) {
            "Can't find shop"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShoppingFeatureComponentHolder.getComponent().injectShopInfoBottomSheetDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val margin = resources.getDimensionPixelOffset(DimenRes2.contentMargin)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(margin, margin, margin, margin)
            addView(TextTitle2View(context).apply { text = shop.title })
            addView(TextBodyView(context).apply {
                text = shop.legalInfo
                setPadding(0, margin, 0, 0)
            })
        }
    }

    companion object {

        const val KEY_SHOP = "shop"

        private val TAG = ShopInfoBottomSheetDialog::class.java.name

        /**
         * Shows the shop's information unless a sheet of this kind is already shown.
         */
        fun show(fragmentManager: FragmentManager, shop: Shop) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ShoppingFeatureComponentHolder.get().getScreenFactory()
                    .createShopInfoDialog(shop)
                    .show(fragmentManager, TAG)
            }
        }
    }
}
