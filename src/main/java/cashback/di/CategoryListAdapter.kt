/*
 * Shows choosable cashback categories in a RecyclerView, with one of two row layouts per item. The
 * ordinal of the item's type enum serves as the view type and is turned back into the enum when
 * holders are created. Binding then pairs each holder class with its item class. Logo rows fetch a
 * remote image through the image loader and use a per-holder counter so that only the newest load
 * updates the view; value rows show a text value instead. Both rows pick an icon from their
 * enabled and selected state, and a tap passes the bound item to the listener given to the
 * adapter.
 */
package cashback.di

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import cashback.choosecategories.model.ChoosableCategoryItem
import cashback.choosecategories.model.ChoosableCategoryListItemWithLogoEntity
import cashback.choosecategories.model.ChoosableCategoryListItemEntityRegular
import ids.CategoryIconIds
import ru.quasano.money.cashback.chooseCategories.domain.ChoosableCategoryListEntityType
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeValueView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemImageRoundIconLargeView

/**
 * Diffing uses the category id for identity, so an id that appears twice in a list gets matched
 * ambiguously.
 */
internal class CategoryListAdapter(
    private val onItemClick: CategoryClickListener
) : ListAdapter<ChoosableCategoryItem, CategoryListAdapter.CategoryViewHolder>(
    categoryItemDiffCallback
) {

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type; onCreateViewHolder maps it back with values(), so the
        // two stay in step only while both read the same enum.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Every enum constant is handled below, so this when needs no else branch.
        val type = ChoosableCategoryListEntityType.values()[viewType]
        return when (type) {
            ChoosableCategoryListEntityType.CATEGORIES_ITEM_WITH_LOGO -> {
                LogoCategoryViewHolder(
                    ItemImageRoundIconLargeView(
                        parent.context
                    ).apply {
                        setTitleMaxLines(-1)
                    }
                )
            }
            ChoosableCategoryListEntityType.CATEGORIES_ITEM_WITH_VALUE -> {
                ValueCategoryViewHolder(
                    ItemIconLargeValueView(parent.context).apply {
                        setTitleMaxLines(-1)
                        // Only value rows get explicit list-width, content-height layout params
                        // here.
                        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                )
            }
        }
    }

    /**
     * The holder's class and the item's class must both match for a branch to run. On a mismatch
     * nothing is bound, and the row keeps what it showed before.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val currentItem = getItem(position)
        when {
            holder is LogoCategoryViewHolder && currentItem is ChoosableCategoryListItemWithLogoEntity -> {
                holder.bind(currentItem, onItemClick)
            }
            holder is ValueCategoryViewHolder && currentItem is ChoosableCategoryListItemEntityRegular -> {
                holder.bind(currentItem, onItemClick)
            }
        }
    }

    /**
     * A row with a round left image loaded from a URL, a title, a subtitle and a state icon.
     */
    internal class LogoCategoryViewHolder(view: ItemImageRoundIconLargeView) :
        CategoryViewHolder(view),
        ItemViewHolder.ViewItemMarker {

        val logoView: ItemImageRoundIconLargeView = view

        // Bumped on each bind so a load started for an earlier item is ignored on completion.
        private var loadToken = 0

        /**
         * Falls back to the placeholder logo tinted with the theme icon colour; if the drawable
         * can't be resolved, tint is skipped and null is set.
         */
        private fun setPlaceholderIcon() {
            logoView.setLeftImage(
                AppCompatResources.getDrawable(logoView.context, CategoryIconIds.logoPlaceholder)?.tint(
                    logoView.context.resolveColor(AttrRes2.iconTint)
                )
            )
        }

        fun bind(
            item: ChoosableCategoryListItemWithLogoEntity,
            clickListener: CategoryClickListener
        ) {
            // Each bind takes a new token. For example, bind item A (token 1) and then B (token
            // 2): A's late callback sees 1 != 2 and leaves B's image alone.
            val token = ++loadToken
            logoView.setTitle(item.title)
            logoView.setSubTitle(item.description)
            logoView.setEnabled(item.isEnabled)
            logoView.setRightIconTint(ColorStateList.valueOf(logoView.context.resolveColor(AttrRes2.iconTint)))
            // Disabled takes precedence over selected: an item that is both disabled and selected
            // shows the disabled icon.
            logoView.setIcon(
                when {
                    !item.isEnabled -> AppCompatResources.getDrawable(
                        logoView.context,
                        CategoryIconIds.disabledIcon
                    )
                    item.isSelected -> AppCompatResources.getDrawable(
                        logoView.context,
                        CategoryIconIds.selectedIcon
                    )
                    else -> AppCompatResources.getDrawable(
                        logoView.context,
                        CategoryIconIds.unselectedIcon
                    )
                }
            )

            // A blank or whitespace-only URL skips loading and shows the placeholder straight
            // away.
            if (item.logoImageUrl.isNotBlank()) {
                // A plain colour fills the image slot while the download runs, so the previous
                // row's logo is not shown.
                logoView.setLeftImage(
                    ColorDrawable(
                        logoView.context.resolveColor(AttrRes2.logoPlaceholderBackground)
                    )
                )

                // The image is requested as a square of the logo dimension in pixels.
                val logoSize = logoView.context.resources.getDimensionPixelOffset(DimenRes2.logoSize)

                val imageLoader = ImageLoader.getImageLoader(logoView.context)
                imageLoader.loadUrl(item.logoImageUrl)
                    .resize(logoSize, logoSize)
                    .into(
                        object : ImageLoader.ImageTarget {
                            override fun onBitmapFailed(
                                e: Exception,
                                errorDrawable: Drawable?
                            ) {
                                // Failures from a superseded bind are dropped; only the current
                                // bind falls back to the placeholder.
                                if (token != loadToken) return
                                setPlaceholderIcon()
                            }

                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                // Only the newest load may set the bitmap, so a recycled row never
                                // shows another category's logo.
                                if (token != loadToken) return
                                logoView.setLeftImage(
                                    BitmapDrawable(
                                        logoView.context.resources,
                                        bitmap
                                    )
                                )
                            }
                        }
                    )
            } else {
                setPlaceholderIcon()
            }

            // Replaced on every bind so that the click reports the item of this bind, not an
            // earlier one.
            logoView.setOnClickListener {
                clickListener.onClick(item)
            }
            logoView.invalidate()
        }

    }

    /**
     * A row showing a text value on the left instead of an image; nothing is loaded
     * asynchronously, so it needs no load token.
     */
    internal class ValueCategoryViewHolder(view: ItemIconLargeValueView) :
        CategoryViewHolder(view),
        ItemViewHolder.ViewItemMarker {

        val valueView: ItemIconLargeValueView = view

        fun bind(
            item: ChoosableCategoryListItemEntityRegular,
            clickListener: CategoryClickListener
        ) {
            valueView.setTitle(item.title)
            valueView.setSubTitle(item.description)
            // For regular categories this is the cashback percent text built by the mapper, or an
            // empty string.
            valueView.setLeftValue(item.value)
            valueView.setEnabled(item.isEnabled)
            valueView.setRightIconTint(ColorStateList.valueOf(valueView.context.resolveColor(AttrRes2.iconTint)))

            // Same icon rule as logo rows: disabled first, then selected, otherwise unselected.
            valueView.setIcon(
                when {
                    !item.isEnabled -> AppCompatResources.getDrawable(
                        valueView.context,
                        CategoryIconIds.disabledIcon
                    )
                    item.isSelected -> AppCompatResources.getDrawable(
                        valueView.context,
                        CategoryIconIds.selectedIcon
                    )
                    else -> AppCompatResources.getDrawable(
                        valueView.context,
                        CategoryIconIds.unselectedIcon
                    )
                }
            )
            // Rebound every time so that the click carries the current item.
            valueView.setOnClickListener {
                clickListener.onClick(item)
            }
        }

    }

    /**
     * Common holder type that lets the adapter declare one holder class for both row kinds.
     */
    internal abstract class CategoryViewHolder(
        private val rootView: View
    ) : RecyclerView.ViewHolder(rootView)
}
