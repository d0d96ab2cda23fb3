/*
 * Builds a promo popup from string and drawable resources and shows it as a list dialog through
 * the given fragment manager.
 */
package app.promo2

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import app.resources.ids.DrawableRes2
import app.resources.ids.StringRes2
import common.extensions.toSpanned
import ru.evtatia.sdk.gui.dialog.PopupContent
import ru.evtatia.sdk.gui.dialog.PopupDialogFragment

fun showPromoContentDialog(resources: Resources, fragmentManager: FragmentManager) {
    // Each line of the items string becomes one list entry, converted to spanned text and trimmed.
    val promoContent = resources.getString(StringRes2.promoContentItems).split("\n").map {
        it.toSpanned().trim()
    }
    val title = resources.getString(StringRes2.promoContentTitle)
    val covers = DrawableRes2.promoCover
    val bodyText = resources.getString(StringRes2.promoContentText)

    val options = PopupContent.ListContent(title, covers, null, null, promoContent, bodyText)

    PopupDialogFragment.show(fragmentManager, options)
}
