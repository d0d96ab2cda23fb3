/*
 * Shows a RecyclerView list of section titles, card rows and a load-error banner, with rows diffed
 * by ShortcutItemDiffCallback. Each item's view type enum is turned into an int by getItemViewType
 * and back into a typed holder by onCreateViewHolder. onBindViewHolder then fills that holder
 * according to both its class and the item's class. Card icons arrive through loadIcon callbacks,
 * possibly more than once and after binding, and a per-holder bind generation drops results that
 * are stale. Clicks go to the three constructor listeners through small private forwarders.
 */
package ru.quasano.money.visa_alias.view

import adapter.ItemViewHolder.ViewItemMarker
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.extensions.parseColorOrNull
import valrinia.DrawableRes2
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.visa_alias.domain.BrabeNorCardListViewType
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag.ItemTagView
import app.shortcut.diff.ShortcutItemDiffCallback
import app.brabenor.model.BrabeNorCardModel
import app.brabenor.model.BrabeNorListItem
import app.brabenor.model.BrabeNorTitleModel
import app.resources.second.DimenIds
import io.you.money.R
import visaaliasres.StringIds

/**
 * Список карт и заголовков секция связанных с карт
 *
 */
internal class BrabeNorCardsAdapter(
    private val onCardActionClickListener: (BrabeNorCardModel) -> Unit,
    private val onCardHintClickListener: (position: Int) -> Unit,
    private val onErrorActionClickListener: () -> Unit
) : ListAdapter<BrabeNorListItem, BrabeNorCardsAdapter.ItemViewHolder>(
    ShortcutItemDiffCallback()
) {

    /**
     * The int view type is the ordinal of the item's viewType. For example, an item whose type is
     * the third enum entry yields 2, which onCreateViewHolder maps back to the same entry.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // Each bind raises the holder's counter and captures the new value. Every loadIcon
        // callback compares it with the holder's current value. If a holder bound as 3 is recycled
        // and rebound as 4, a bitmap arriving late for bind 3 is ignored instead of overwriting
        // row 4.
        val generation = ++holder.bindGeneration
        when {
            // Title rows ignore the item's contents, and their text depends only on the holder
            // class.
            holder is ItemViewHolder.BoundTitleViewHolder -> {
                holder.view.text = holder.view.context.getText(StringIds.bound_cards_title)
            }
            holder is ItemViewHolder.UnboundTitleViewHolder -> {
                holder.view.text = holder.view.context.getText(StringIds.unbound_cards_title)
            }
            // Card holders also check that the item is a BrabeNorCardModel; if a view type and
            // model disagree, no branch matches and the row keeps whatever it showed before.
            holder is ItemViewHolder.DefaultCardViewHolder && item is BrabeNorCardModel -> holder.view.apply {
                setTitle(item.cardNumber)
                setSubTitle(context.getString(StringIds.bind_card_message))
                setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_attention_m))
                // The hint listener receives the holder's current adapter position at click time.
                setOnClickListener {
                    val currentPosition = holder.adapterPosition
                    // NO_POSITION is reported while the row is being removed or is not yet laid
                    // out, and such clicks are dropped.
                    if (currentPosition != RecyclerView.NO_POSITION) onHintClick(currentPosition)
                }
                // loadIcon may call back at once with a placeholder or default drawable and again
                // later with the loaded bitmap. Both calls pass the same generation check.
                loadIcon(context, item) { drawable -> if (generation == holder.bindGeneration) this.setLeftImage(drawable) }
            }
            holder is ItemViewHolder.BoundCardViewHolder && item is BrabeNorCardModel -> holder.view.apply {
                // The click listener is replaced on every bind, so it always refers to the item
                // this row currently shows.
                setOnClickListener { onBoundCardClick(item) }
                setTitle(item.cardNumber)
                setTag(context.getString(StringIds.unbind_card_text))
                loadIcon(context, item) { drawable -> if (generation == holder.bindGeneration) this.setLeftImage(drawable) }
            }
            holder is ItemViewHolder.UnboundCardViewHolder && item is BrabeNorCardModel -> holder.view.apply {
                setOnClickListener { onUnboundCardClick(item) }
                setTitle(item.cardNumber)
                setTag(context.getString(StringIds.bind_card_text))
                loadIcon(context, item) { drawable -> if (generation == holder.bindGeneration) this.setLeftImage(drawable) }
            }
            // The error row is only bound when its item is a BrabeNorTitleModel, since it carries
            // no card data.
            holder is ItemViewHolder.LoadErrorViewHolder && item is BrabeNorTitleModel -> holder.view.apply {
                setMessage(context.getString(StringIds.default_error_message))
                setAction(context.getString(StringIds.default_error_action))
                setLeftIcon(AppCompatResources.getDrawable(context, DrawableRes2.ic_big_header_error))
                // The action sends no item data, only a notification to
                // onErrorActionClickListener.
                setActionClickListener { onErrorActionClick() }
            }
        }
    }

    private fun onErrorActionClick() {
        onErrorActionClickListener()
    }

    private fun onHintClick(position: Int) {
        onCardHintClickListener(position)
    }

    /**
     * Bound and unbound clicks reach the same listener with only the model. Any difference in
     * handling must therefore come from the model itself.
     */
    private fun onBoundCardClick(item: BrabeNorCardModel) {
        onCardActionClickListener(item)
    }

    private fun onUnboundCardClick(item: BrabeNorCardModel) {
        onCardActionClickListener(item)
    }

    /**
     * Builds a holder whose view matches the decoded view type. Every branch except the error
     * banner uses full width and wrapped height without margins.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The view type is the enum ordinal from getItemViewType, so reordering
        // BrabeNorCardListViewType entries stays consistent, but any int not produced there
        // throws IndexOutOfBounds here.
        return when (BrabeNorCardListViewType.values()[viewType]) {
            BrabeNorCardListViewType.TITLE_BOUND -> {
                ItemViewHolder.BoundTitleViewHolder(
                    view = withFullWidth(
                        HeadlineSecondaryLargeView(
                            parent.context
                        )
                    )
                )
            }
            BrabeNorCardListViewType.TITLE_UNBOUND -> {
                ItemViewHolder.UnboundTitleViewHolder(
                    view = withFullWidth(
                        HeadlineSecondaryLargeView(
                            parent.context
                        )
                    )
                )
            }
            BrabeNorCardListViewType.CARD_DEFAULT -> ItemViewHolder.DefaultCardViewHolder(
                view = withFullWidth(ItemIconLargeView(parent.context))
            )
            BrabeNorCardListViewType.CARD_BOUND -> ItemViewHolder.BoundCardViewHolder(
                view = withFullWidth(ItemTagView(parent.context))
            )
            BrabeNorCardListViewType.CARD_UNBOUND -> ItemViewHolder.UnboundCardViewHolder(
                view = withFullWidth(ItemTagView(parent.context))
            )
            // Only the error banner gets margin layout params: regular spacing on the left, top
            // and right, and spacing_bottom below it. Its branch returns directly from inside the
            // when.
            BrabeNorCardListViewType.LOAD_ERROR -> {
                val alertView = InformerAlertView(parent.context)
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT
                )
                params.setMargins(
                    (alertView.dimenPixelSize(DimenRes2.spacing_regular)),
                    (alertView.dimenPixelSize(DimenRes2.spacing_regular)),
                    (alertView.dimenPixelSize(DimenRes2.spacing_regular)),
                    (alertView.dimenPixelSize(DimenRes2.spacing_bottom))
                )
                alertView.layoutParams = params
                return ItemViewHolder.LoadErrorViewHolder(alertView)
            }
        }
    }

    /**
     * Replaces any layout params the view already had with full width and wrapped height, leaving
     * no margins.
     */
    private fun <T : View> withFullWidth(view: T): T {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    // Сначала цветная подложка, затем картинка по URL или картинка по умолчанию
    private fun loadIcon(context: Context, item: BrabeNorCardModel, callback: (Drawable?) -> Unit) {
        // If the placeholder colour fails to parse or is absent, no placeholder is sent and the
        // row keeps its previous left image until a later callback.
        item.cardDesignImage.loadingPlaceholderColor.parseColorOrNull()?.let {
            AppCompatResources.getDrawable(context, DrawableRes2.landaza_resources_zone_oval_card)?.tint(it)?.apply(callback)
        }
        // A blank URL falls back to the card type drawable, delivered synchronously. A non-blank
        // URL is loaded square at the logo size, centre-cropped and without fade, and then gets
        // rounded corners.
        if (item.cardDesignImage.url.isNotBlank()) {
            // getDimensionPixelOffset truncates the dimension to whole pixels, and the same value
            // is used for both width and height.
            val size = context.resources.getDimensionPixelOffset(DimenRes2.c_list_item_logo_size)
            // Only onBitmapLoaded is overridden on the target. If the load never delivers a
            // bitmap, the row keeps whatever the callback last set, such as the tinted
            // placeholder.
            ImageLoader.getImageLoader(context)
                .loadUrl(item.cardDesignImage.url)
                .resize(size, size)
                .centerCrop()
                .noFade()
                .into(object : ImageLoader.ImageTarget {
                    // The loaded bitmap arrives after binding; callers drop it if the row has been
                    // rebound since.
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        val roundedDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                        roundedDrawable.cornerRadius = context.resources.getDimension(DimenIds.card_icon_corner_radius)
                        callback(roundedDrawable)
                    }
                })
        } else {
            callback(AppCompatResources.getDrawable(context, item.cardTypeImage))
        }
    }

    /**
     * Base holder for all rows. Each subclass exposes its view under its concrete widget type, so
     * onBindViewHolder can call widget-specific setters after a class check.
     */
    sealed class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Starts at 0 for a new holder and is changed only by onBindViewHolder. Async icon
         * callbacks compare against it to detect rebinding.
         */
        var bindGeneration = 0

        class DefaultCardViewHolder(val view: ItemIconLargeView) : ItemViewHolder(view),
            ViewItemMarker

        class BoundCardViewHolder(val view: ItemTagView) : ItemViewHolder(view),
            ViewItemMarker

        class UnboundCardViewHolder(val view: ItemTagView) : ItemViewHolder(view),
            ViewItemMarker

        class BoundTitleViewHolder(val view: HeadlineSecondaryLargeView) :
            ItemViewHolder(view)

        class UnboundTitleViewHolder(val view: HeadlineSecondaryLargeView) : ItemViewHolder(view)

        class LoadErrorViewHolder(val view: InformerAlertView) : ItemViewHolder(view)
    }
}
