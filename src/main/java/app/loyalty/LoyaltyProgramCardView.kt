/*
 * A card view that inflates an icon-and-message layout into itself and fills it from a cashback
 * program entity. bind loads the program image by URL into the icon. It falls back to a tinted
 * placeholder when the URL is blank or loading fails. It then applies the entity's optional
 * colours to the card, texts and button, and routes clicks on the button and the divider to a
 * callback with the entity's dialog content. Corner radius, elevation and the default background
 * come from resources and theme attributes at construction.
 */
package app.loyalty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import cashback.card.CashbackProgramCardViewEntity
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent
import ru.quasano.money.images.loader.ImageLoader
import io.you.money.R
import io.you.money.R.attr as AttrRes
import io.you.money.R.dimen as DimenRes
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ui.binding3.IconMessageBinding

class LoyaltyProgramCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Pixel size used for both the width and height of the loaded bitmap.
     */
    private val imageSize = context.resources.getDimensionPixelSize(DimenRes.iconSize)
    /**
     * attachToParent is true, so the inflated views become children of this card.
     */
    private val iconMessageBinding = IconMessageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        radius = resources.getDimension(DimenRes.cardRadius)
        elevation = resources.getDimension(DimenRes.cardElevation)
        setCardBackgroundColor(context.resolveColor(AttrRes.colorCardBackground))
    }

    private fun setPlaceholderImage() {
        // Tinted with a theme colour. If getDrawable returns null, the icon is set to null.
        val placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_placeholder)?.tint(context.resolveColor(AttrRes.colorPlaceholderTint))
        iconMessageBinding.iconImage.image = placeholderDrawable
    }

    fun bind(entity: CashbackProgramCardViewEntity, onDetailsClickListener: (SelectableLoyaltyProgramDialogContent) -> Unit) {
        with(iconMessageBinding) {
            if (entity.imageUrl.isNotBlank()) {
                // A solid theme colour fills the icon while the image loads, replacing whatever it
                // showed before.
                iconImage.image = ColorDrawable(context.resolveColor(AttrRes.colorImageBackground))
                val drawableTarget = object : ImageLoader.ImageTarget {
                    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                        setPlaceholderImage()
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        iconImage.image = BitmapDrawable(resources, bitmap)
                    }
                }

                // The bitmap is resized to imageSize by imageSize and shown without fade. On
                // success it replaces the icon, and on failure the placeholder is restored.
                ImageLoader.getImageLoader(context)
                    .loadUrl(entity.imageUrl)
                    .resize(imageSize, imageSize)
                    .noFade()
                    .into(drawableTarget)
            } else {
                setPlaceholderImage()
            }

            // Each colour is applied only when non-null. A missing colour leaves whatever colour
            // the view already had, including one from an earlier bind.
            entity.backgroundColor?.toInt()?.let { color ->
                setCardBackgroundColor(color)
            }
            // The same fontColor is used for both the title and the body text.
            entity.fontColor?.toInt()?.let { fontColor ->
                titleText.setTextColor(fontColor)
            }
            titleText.text = entity.title
            entity.fontColor?.toInt()?.let { fontColor ->
                bodyText.setTextColor(fontColor)
            }
            bodyText.text = entity.description
            // Builds a rounded background in the button colour, with corners from the buttonRadius
            // dimension.
            entity.buttonColor?.toInt()?.let { buttonColor ->
                primaryButton.background = GradientDrawable().apply {
                    setColor(buttonColor)
                    cornerRadius = resources.getDimension(DimenRes.buttonRadius)
                }
            }
            entity.buttonFontColor?.toInt()?.let { buttonFontColor ->
                primaryButton.setTextColor(buttonFontColor)
            }
            primaryButton.setText(entity.turnOnText)
            // Toggles the button's progress state from entity.isInProgress on every bind.
            primaryButton.showProgress(entity.isInProgress)
            // The button and the divider both pass entity.dialog to the same callback. Each bind
            // replaces the previous listeners.
            primaryButton.setOnClickListener { onDetailsClickListener(entity.dialog) }
            dividerView.setOnClickListener { onDetailsClickListener(entity.dialog) }
        }
    }
}
