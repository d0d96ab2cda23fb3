/*
 * Shows the purchase terms of an article in a bottom sheet as a single text view, rendering its
 * HTML string resource with tappable links. The feature component injects the dialog in onCreate,
 * before the view is built.
 */
package ru.quasano.money.shopping.article.presentation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import ru.quasano.money.shopping.R
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment

/**
 * Bottom sheet with the terms of buying an article; the link in the text opens the full terms.
 */
class PurchaseTermsBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ShoppingFeatureComponentHolder.getComponent().injectPurchaseTermsBottomSheetDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The same margin pads all four sides of the text.
        val margin = resources.getDimensionPixelOffset(DimenRes2.contentMargin)
        return TextBodyView(inflater.context).apply {
            setPadding(margin, margin, margin, margin)
            // Legacy mode renders the string's HTML tags, anchors included, as spans.
            text = HtmlCompat.fromHtml(getString(R.string.shopping_article_purchase_terms), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without LinkMovementMethod the link spans would show but not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
