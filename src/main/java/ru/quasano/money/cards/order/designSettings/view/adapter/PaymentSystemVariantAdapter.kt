/*
 * Shows payment-system variants as round image buttons, each inside a square frame. The selected
 * variant gets the shared ring as its background, and unavailable ones are covered by a pale oval
 * overlay. onCreateViewHolder builds each frame with two tagged children, and onBindViewHolder
 * finds them by those tags. It then loads the variant image into the button and picks a click
 * handler: the main listener for available variants, or the separate unavailable-variant listener
 * otherwise.
 */
package ru.quasano.money.cards.order.designSettings.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import app.cards.designsettings.PaymentSystemVariant
import bi.PaymentSystemVariantViewEntity
import cards.design.DesignViewHolder
import design.PaymentSystemVariantDiffCallback
import cards.model.asString
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.DimenRes2
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

class PaymentSystemVariantAdapter(
    context: Context,
    private val clickListener: (PaymentSystemVariant) -> Unit,
    private val unavailableVariantClickListener: () -> Unit
) : BaseVariantAdapter<PaymentSystemVariantViewEntity, DesignViewHolder>(
        context,
        PaymentSystemVariantDiffCallback()
    ) {

    // Semi-transparent white overlay shown above unavailable variants
    private val holderHide: GradientDrawable by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, android.R.color.white))
            // Alpha runs from 0 to 255, so 153 gives white at 60 percent opacity over the image.
            alpha = 153
        }
    }

    private val PaymentSystemVariantViewEntity.description: String
        get() = variant.paymentSystem.asString()

    override fun onBindViewHolder(holder: DesignViewHolder, position: Int) {
        val variant = getItem(position)
        // The background is cleared to null for unselected items so a recycled holder does not
        // keep a ring from an earlier binding.
        holder.container.background = if (variant.isSelected) {
            oval
        } else {
            null
        }

        val imageButton = holder.container.findViewWithTag<AppCompatImageButton>(VARIANT_TAG)
        // The button stays hidden until the new bitmap arrives, so a recycled holder never shows
        // the previous variant's image. If the load never calls onBitmapLoaded, the button stays
        // hidden.
        imageButton.hide()
        // The image is resized to variantPadding in both directions, the same size as the button's
        // layout params.
        imageLoader.loadUrl(getItem(position).imageUrl)
            .resize(variantPadding, variantPadding)
            .into(object : ImageLoader.ImageTarget {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    imageButton.show()
                    imageButton.background = BitmapDrawable(imageButton.resources, bitmap)
                }
            })
        // Unavailable variants stay clickable but call the parameterless listener instead of
        // passing the variant.
        val listener = if (variant.isAvailable) {
            View.OnClickListener { clickListener.invoke(variant.variant) }
        } else {
            View.OnClickListener { unavailableVariantClickListener.invoke() }
        }
        imageButton.setOnClickListener(listener)
        imageButton.contentDescription = variant.description

        holder.container.findViewWithTag<ImageView>(FRONT_HOLDER_TAG).apply {
            setImageDrawable(holderHide)
            // The overlay is a later child than the button, so it is drawn on top of it, dimming
            // the variant only when it is unavailable.
            visibility = if (variant.isAvailable) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignViewHolder {
        // Each frame is variantSize square, with the screen margin added at its start and end.
        val holderMargin = parent.resources.getDimensionPixelOffset(DimenRes2.screen_margin)

        val frameLayout = FrameLayout(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(variantSize, variantSize).apply {
                marginStart = holderMargin
                marginEnd = holderMargin
            }
        }

        // Both children are centred and variantPadding square. Their tags are the only way
        // onBindViewHolder finds them, so the tag constants must stay in sync with these views.
        frameLayout.addView(
            /* view = */ AppCompatImageButton(frameLayout.context).apply {
                tag = VARIANT_TAG
            },
            /* params = */ FrameLayout.LayoutParams(variantPadding, variantPadding).apply {
                gravity = Gravity.CENTER
            }
        )

        frameLayout.addView(
            /* view = */ ImageView(frameLayout.context).apply {
                tag = FRONT_HOLDER_TAG
            },
            /* params = */ FrameLayout.LayoutParams(variantPadding, variantPadding).apply {
                gravity = Gravity.CENTER
            }
        )

        return DesignViewHolder(frameLayout)
    }

    companion object {
        private const val VARIANT_TAG = "variantTag"
        private const val FRONT_HOLDER_TAG = "frontHolderTag"
    }
}
