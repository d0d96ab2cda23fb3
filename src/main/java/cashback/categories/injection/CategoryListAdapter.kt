/*
 * RecyclerView adapter for a list of category entities that mixes section titles with three kinds
 * of rows. The view type is the entity type's ordinal, which `onCreateViewHolder` turns back into
 * an enum to build the matching holder. `onBindViewHolder` then pairs each holder class with the
 * entity class it knows. Logo images load asynchronously, and the holder remembers the URL it last
 * bound so that late results do not land on a recycled view. List updates are diffed with
 * `CategoryItemDiff`.
 */
package cashback.categories.injection

import adapter.ItemViewHolder
import ids.CategoryDrawables
import io.you.money.R
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cashback.CategoryListEntity
import cashback.CategoryListItemEntityRegular
import cashback.CategoryListItemWithLogoEntity
import cashback.CategoryListItemWithoutDescriptionEntity
import cashback.CategoryListTitleEntity
import ru.quasano.money.cashback.categoryList.domain.CategoryListEntityType
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeImageView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeValueView

/**
 * One listener is shared by every holder, which calls `onItemClick` for rows with options and
 * `onItemToggle` for rows with a details block.
 */
class CategoryListAdapter internal constructor(
    private val onItemClick: CategoryItemListener
) : ListAdapter<CategoryListEntity, CategoryListAdapter.CategoryViewHolder>(CategoryItemDiff.itemCallback) {

    override fun getItemViewType(position: Int): Int {
        // `onCreateViewHolder` indexes `CategoryListEntityType.values()` with this ordinal, so the
        // view type always maps back to the same enum constant.
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        // Only four holder/entity pairs are handled. Any other combination matches no branch, and
        // the view keeps whatever it showed before.
        when {
            holder is CategoryIconViewHolder && item is CategoryListItemWithLogoEntity -> {
                holder.bind(item, onItemClick)
            }

            holder is CategoryIconViewHolder && item is CategoryListItemWithoutDescriptionEntity -> {
                holder.bind(item, onItemClick)
            }

            holder is CategoryValueViewHolder && item is CategoryListItemEntityRegular -> {
                holder.bind(item, onItemClick)
            }

            holder is CategoryTitleViewHolder && item is CategoryListTitleEntity -> {
                holder.titleView.text = item.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // The `when` covers all four entity types. Rows without a description reuse the logo view
        // class.
        return when (CategoryListEntityType.values()[viewType]) {
            CategoryListEntityType.CATEGORIES_ITEM_WITH_LOGO -> {
                CategoryIconViewHolder(
                    ItemIconLargeImageView(parent.context).apply {
                        setTitleMaxLines(-1)
                    }
                )
            }

            CategoryListEntityType.CATEGORIES_ITEM_WITH_VALUE -> {
                CategoryValueViewHolder(
                    ItemIconLargeValueView(parent.context).apply {
                        setTitleMaxLines(-1)
                    }
                )
            }

            // Items without a description reuse the logo holder, bound with their title only and the
            // default icon.
            CategoryListEntityType.CATEGORIES_ITEM_WITHOUT_DESCRIPTION -> {
                CategoryIconViewHolder(
                    ItemIconLargeImageView(parent.context).apply {
                        setTitleMaxLines(-1)
                    }
                )
            }

            CategoryListEntityType.CATEGORIES_TITLE -> {
                CategoryTitleViewHolder(
                    TextTitle3View(parent.context).apply {
                        // The left, right and bottom padding share one dimension, while the top
                        // padding has its own.
                        setPadding(
                            this.dimenPixelSize(R.dimen.category_title_padding),
                            this.dimenPixelSize(R.dimen.category_title_padding_top),
                            this.dimenPixelSize(R.dimen.category_title_padding),
                            this.dimenPixelSize(R.dimen.category_title_padding)
                        )
                        // Explicit layout params make the title span the full list width and wrap
                        // its height.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
        }
    }

    /**
     * A sealed base keeps the set of holder types closed to the classes defined inside this
     * adapter.
     */
    sealed class CategoryViewHolder(private val holderView: View) : RecyclerView.ViewHolder(holderView)

    class CategoryIconViewHolder(val view: ItemIconLargeImageView) :
        CategoryViewHolder(view),
        ItemViewHolder.ViewItemMarker {

        /**
         * Falls back to the default category icon tinted with the theme's `iconTint`. If the
         * drawable cannot be loaded, null is passed to `setLeftImage`.
         */
        private fun setDefaultLeftImage() {
            val leftDrawable = AppCompatResources.getDrawable(
                view.context,
                CategoryDrawables.DEFAULT_ICON
            )?.tint(view.context.resolveColor(AttrRes2.iconTint))
            view.setLeftImage(leftDrawable)
        }

        /**
         * Holds the URL of the most recent logo bind. The image callbacks compare it with their
         * own item's URL. For example, if a holder is bound to URL A and then rebound to URL B, a
         * late result for A sees B stored here and is ignored.
         */
        private var boundLogoUrl: String? = null

        fun bind(item: CategoryListItemWithLogoEntity, clickListener: CategoryItemListener) {
            boundLogoUrl = item.logoImageUrl
            // The title shown is built by `CategoryMenuMapper.formatTitleWithSubtitle`, not taken
            // directly from `item.title`.
            view.title = CategoryMenuMapper.formatTitleWithSubtitle(item)
            view.subTitle = item.description
            view.isEnabled = item.isEnabled
            view.setRightIconTint(
                ColorStateList.valueOf(
                    ContextCompat.getColor(view.context, R.color.category_right_icon_tint)
                )
            )

            // While the logo loads, a plain placeholder colour fills the left image. The bitmap is
            // then resized to a `logoSize` square and center-cropped.
            if (item.logoImageUrl.isNotBlank()) {
                view.setLeftImage(
                    ColorDrawable(
                        view.context.resolveColor(AttrRes2.logoPlaceholderBackground)
                    )
                )
                val logoImageSize = view.context.resources.getDimensionPixelOffset(DimenRes2.logoSize)
                ImageLoader.getImageLoader(view.context)
                    .loadUrl(item.logoImageUrl)
                    .resize(logoImageSize, logoImageSize)
                    .centerCrop()
                    .into(object : ImageLoader.ImageTarget {
                        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                            // A failed load restores the default icon only if this holder is still
                            // bound to the same URL.
                            if (boundLogoUrl == item.logoImageUrl) setDefaultLeftImage()
                        }
                        override fun onBitmapLoaded(bitmap: Bitmap) {
                            if (boundLogoUrl != item.logoImageUrl) return
                            view.setLeftImage(BitmapDrawable(view.context.resources, bitmap))
                        }
                    })
            } else {
                setDefaultLeftImage()
            }

            when {
                // `hasOptions` is checked first, so a row that also has `isUrlBlockShow` opens its
                // options and is not toggled.
                item.hasOptions -> {
                    val expandableIcon = AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.ic_arrow_down_24dp
                    )
                    // The content description is set to a fixed marker string that tells the two
                    // kinds of expandable rows apart.
                    view.contentDescription = "hasOptionsItem"
                    view.icon = expandableIcon
                    view.setOnClickListener { clickListener.onItemClick(item) }
                }
                item.isUrlBlockShow -> {
                    val expandableIcon = AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.material_ic_keyboard_arrow_right_black_24dp
                    )
                    view.contentDescription = "hasDetailsItem"
                    view.icon = expandableIcon
                    view.setOnClickListener { clickListener.onItemToggle(item) }
                }
                else -> {
                    // The listener is cleared, so a recycled view does not keep a click handler
                    // from another item. The icon and content description are reset as well.
                    view.setOnClickListener(null)
                    view.icon = null
                    view.contentDescription = null
                }
            }
        }

        /**
         * A row without a description always shows the default icon and an empty subtitle. It can
         * only toggle, because there is no options branch.
         */
        fun bind(item: CategoryListItemWithoutDescriptionEntity, clickListener: CategoryItemListener) {
            view.title = item.title
            view.subTitle = null
            view.isEnabled = item.isEnabled
            setDefaultLeftImage()
            if (item.isUrlBlockShow) {
                view.contentDescription = "hasDetailsItem"
                view.icon = AppCompatResources.getDrawable(view.context, R.drawable.material_ic_keyboard_arrow_right_black_24dp)
                view.setOnClickListener { clickListener.onItemToggle(item) }
            } else {
                view.setOnClickListener(null)
                view.icon = null
                view.contentDescription = null
            }
        }
    }

    /**
     * Shows the item's value on the left instead of a logo. The click and icon rules match the
     * logo holder's first `bind`.
     */
    class CategoryValueViewHolder(val view: ItemIconLargeValueView) :
        CategoryViewHolder(view),
        ItemViewHolder.ViewItemMarker {

        fun bind(item: CategoryListItemEntityRegular, clickListener: CategoryItemListener) {
            view.setTitle(item.title)
            view.setSubTitle(item.description)
            view.setLeftValue(item.value)
            view.isEnabled = item.isEnabled
            view.setRightIconTint(
                ColorStateList.valueOf(
                    ContextCompat.getColor(view.context, R.color.category_right_icon_tint)
                )
            )
            // The order here matches the logo holder: options take precedence over the details
            // toggle, and otherwise the listener, icon and description are cleared.
            when {
                item.hasOptions -> {
                    val expandableIcon = AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.ic_arrow_down_24dp
                    )
                    view.contentDescription = "hasOptionsItem"
                    view.setIcon(expandableIcon)
                    view.setOnClickListener { clickListener.onItemClick(item) }
                }
                item.isUrlBlockShow -> {
                    val expandableIcon = AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.material_ic_keyboard_arrow_right_black_24dp
                    )
                    view.contentDescription = "hasDetailsItem"
                    view.setIcon(expandableIcon)
                    view.setOnClickListener { clickListener.onItemToggle(item) }
                }
                else -> {
                    view.setOnClickListener(null)
                    view.setIcon(null)
                    view.contentDescription = null
                }
            }
        }
    }

    /**
     * The title holder has no `bind`, and `onBindViewHolder` writes the title straight into its
     * view.
     */
    class CategoryTitleViewHolder(val titleView: TextTitle3View) : CategoryViewHolder(titleView)
}
