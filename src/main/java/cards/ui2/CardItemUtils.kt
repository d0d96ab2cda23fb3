package cards.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.cards.presentation.InternalCardItem
import app.events.ButtonIds
import common.extensions.parseColorOrNull
import valrinia.DimenRes2
import valrinia.DrawableRes2
import valrinia.StringRes2
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.utils.extensions.tint

/**
 * Build a description for a [InternalCardItem].
 *
 * @param context The application context.
 * @param item The [InternalCardItem] to build the description for.
 * @return A [SpannedString] representing the description of the item.
 */
fun buildDescription(context: Context, item: InternalCardItem): SpannedString {
    // Get the contactless status text
    val contactlessStatus = contactlessStatusText(context, item.appContaclessPaymentStatus)

    // Check if the contactless status text is not empty
    if (contactlessStatus.isNotEmpty()) {
        // A pending or approved contactless status replaces the description and multi-currency
        // text entirely.
        return contactlessStatus
    }

    // Create a new SpannableStringBuilder
    val sb = SpannableStringBuilder()

    // Append the description text
    sb.append(item.description)

    // Get the multi-currency string
    val multiCurrencyStr = if (item.isMultiCurrencyCard) {
        // The comma separator is added only when both parts exist, so either part alone appears
        // without a stray comma; with both empty the result is empty.
        context.getString(StringRes2.E3)
    } else {
        ""
    }

    // Check if the description text is not empty and the multi-currency string is not empty
    if (item.description.isNotEmpty() && multiCurrencyStr.isNotEmpty()) {
        // Append a comma and space
        sb.append(", ")
    }

    // Append the multi-currency string
    sb.append(multiCurrencyStr)

    // Return the combined string as a SpannedString
    return SpannedString(sb)
}

/**
 * Loads an icon for a [InternalCardItem] and passes the result to the provided callback.
 *
 * @param context The application context.
 * @param item The [InternalCardItem] to load the icon for.
 * @param onIconLoaded Callback to receive the loaded icon drawable.
 */
fun loadIcon(
    context: Context,
    item: InternalCardItem?,
    onIconLoaded: (icon: Drawable?) -> Unit
) {
    // Get the color from the item's image
    val color = item?.image?.loadingPlaceholderColor.parseColorOrNull()?.toInt()

    // Get the placeholder drawable
    if (color != null) {
        // The tinted placeholder is delivered first, so onIconLoaded may be called twice: once
        // with it and again with the final icon.
        AppCompatResources.getDrawable(context, DrawableRes2.u)?.let {
            it.tint(color = color)?.let { tinted ->
                onIconLoaded(tinted)
            }
        }
    }

    // Check if the item or its image is null or has no URL
    val url = item?.image?.url
    // Without a URL, the resource from item.count is delivered; a null item delivers null.
    if (url.isNullOrBlank()) {
        // Set the placeholder drawable
        val placeholderDrawable = item?.let {
            // item.count is passed as a drawable resource id, so it must hold a valid resource.
            AppCompatResources.getDrawable(context, item.count)
        }
        onIconLoaded(placeholderDrawable)
        // Returning here keeps the image loader from being started with a blank URL.
        return
    }

    // Get the size of the image
    val imageWidth = context.resources.getDimensionPixelOffset(ru.evtatia.sdk.gui.gui.DimenRes2.i)

    // Load the image from the URL
    ImageLoader.getImageLoader(context)
        // Set the URL
        .loadUrl(url)

        // Set the target width and height
        .resize(
            targetWidth = imageWidth,
            targetHeight = imageWidth
        )

        // Set the rounded drawable
        .into(object : ImageLoader.ImageTarget {
            /**
             * Callback when the bitmap is loaded.
             *
             * @param bitmap The loaded bitmap.
             */
            override fun onBitmapLoaded(bitmap: Bitmap) {
                // Create a rounded drawable from the bitmap
                val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                    context.resources,
                    bitmap
                )

                // Set the corner radius of the drawable
                roundedBitmapDrawable.cornerRadius = context.resources.getDimension(DimenRes2.b)

                // Call the callback with the drawable
                onIconLoaded(roundedBitmapDrawable)
            }
        })
}

/**
 * Sets the content description for the badge name.
 *
 * @param badgeName The name of the badge.
 */
internal fun View.setBadgeContentDescription(badgeName: String) {
    // Does nothing if the view has no child with that id.
    findViewById<View>(ButtonIds.c)?.let {
        it.contentDescription = badgeName
    }
}
