/*
 * Fills a BaseItemIconLargeView row from an auto payment list item: its title, its description and
 * a left image taken from the item's resource id. It also adds a "more" icon on the right whose
 * click passes the bound item to the listener supplied by the caller.
 */
package ru.quasano.money.velviren.view

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.autopay.AutoPaymentListItemModel
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.BaseItemIconLargeView

/**
 * Same binding as BrandItemViewHolder, for the BaseItemIconLargeView row type. Keep the two in step.
 */
internal class IconItemViewHolder(private val view: BaseItemIconLargeView) : BaseViewHolder(view) {
    fun bind(
            item: AutoPaymentListItemModel,
            moreClickListener: (item: AutoPaymentListItemModel) -> Unit
    ) {
        view.apply {
            title = item.title
            subTitle = item.description
            leftImage = AppCompatResources.getDrawable(this.context, item.iconResId)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the left image varies per item, while the right icon is the same drawable for
            // every row.
            icon = AppCompatResources.getDrawable(context, R.drawable.ic_more_m)
            // The click reports the item given to this bind, not a position.
            setRightIconClickListener {
                moreClickListener(item)
            }
        }
    }
}
