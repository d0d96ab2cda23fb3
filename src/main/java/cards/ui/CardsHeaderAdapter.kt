/*
 * Shows a list of CardsHeaderViewEntity items as CardDetailsView cards in a RecyclerView, with
 * every card using the background for the adapter's single card type. onCreateViewHolder builds a
 * bare card view and onBindViewHolder passes the item to CardViewHolder.bind, which builds a
 * CardDetailsModel, sets the progress flag and starts loading the item's image. When the bitmap
 * arrives, CardBitmapCallback replaces the view background with a rounded copy and turns progress
 * off, so the card loads in two steps.
 */
package cards.ui

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import valrinia.DrawableRes2
import valrinia.StringRes2
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.designSettings.domain.CardsHeaderViewEntity
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsModel
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsView
import ru.evtatia.sdk.gui.widgetV2.card.ImageModel

class CardsHeaderAdapter(
        private val cardType: YmCardType
        ) : ListAdapter<CardsHeaderViewEntity, CardsHeaderAdapter.CardViewHolder>(CardsHeaderDiffCallback()) {

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
                CardDetailsView(parent.context).apply {
                    // Both sizes are wrap-content, so each card sizes itself, and margin-type
                    // params allow margins to be set on it later.
                    layoutParams =
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }
                )
    }

    inner class CardViewHolder(private val cardView: CardDetailsView)
        : RecyclerView.ViewHolder(cardView) {

        fun bind(item: CardsHeaderViewEntity) {

            // The when covers each YmCardType value, so the adapter's card type alone picks the
            // background for every row.
            val cardBackground = when (cardType) {
                YmCardType.VIRTUAL -> {
                    AppCompatResources.getDrawable(cardView.context, DrawableRes2.virtualCardBackground)
                }
                YmCardType.PLASTIC -> {
                    AppCompatResources.getDrawable(cardView.context, DrawableRes2.plasticCardBackground)
                }
                YmCardType.STICKER -> {
                    AppCompatResources.getDrawable(cardView.context, DrawableRes2.stickerCardBackground)
                }
            }

            // getDrawable can return null; requireNotNull turns a missing drawable into an
            // IllegalArgumentException during bind.
            val drawable = requireNotNull(cardBackground)
            val cardDetailUiEntity = CardDetailsModel(
                    background = drawable,
                    frontImage = ImageModel(item.cardImageUrl, item.baseColor, null)
            )
            with (cardView) {
                // Progress stays as the item requests until the bitmap callback clears it, so with
                // no URL or an empty one it never turns off here.
                progress = item.needProgress
                setCardViewModel(cardDetailUiEntity)
            }

            // The image is resized to a square of this many pixels on each side.
            val imageSize = cardView.resources.getDimensionPixelSize(DimenRes2.cardImageSize)
            cardDetailUiEntity.frontImage?.url?.let {
                if (it.isNotEmpty()) {
                    ImageLoader.getImageLoader(cardView.context)
                            .loadUrl(it)
                            .resize(imageSize, imageSize)
                            .into(CardBitmapCallback(cardView))
                }
            }

            cardView.contentDescription = cardView.resources.getString(StringRes2.cardContentDescription)
        }

        /**
         * Receives the loaded bitmap, sets it as the card view's background with the card corner
         * radius, and ends the progress state.
         */
        inner class CardBitmapCallback(private val cardView: CardDetailsView): ImageLoader.ImageTarget {

            override fun onBitmapLoaded(bitmap: Bitmap) {
                val dr = RoundedBitmapDrawableFactory.create(cardView.resources, bitmap)
                dr.cornerRadius = cardView.resources.getDimension(DimenRes2.cardCornerRadius)
                cardView.background = dr
                cardView.progress = false
            }
        }
    }
}
