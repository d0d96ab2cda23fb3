/*
 * A card view that always sizes itself to the full screen width, with height in a fixed ratio to
 * that width. It fills its image from a URL over a tintable base background. `bindBackgroundImage`
 * hides the title and starts the load. A successful load shows the bitmap and hides the shimmer,
 * while a failure hides the shimmer and shows the title set through `setBaseTitle`.
 */
package cashback.categories.injection

import io.you.money.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import ru.quasano.money.images.loader.ImageLoader
import io.you.money.R.dimen as DimenRes
import ui.binding3.ShimmerCardBinding

class ImageTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ShimmerCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The inflated card is made flat, with no elevation, and its corners use the `cardRadius`
     * dimension.
     */
    init {
        with(binding) {
            with(card) {
                cardElevation = 0F
                radius = context.resources.getDimension(DimenRes.cardRadius)
            }
        }
    }

    private fun heightForWidth(width: Int): Int {
        // Example: a width of 1080 px gives 1080 × 0.53061223 ≈ 573.06, which truncates to a
        // height of 573 px.
        return (width * 0.53061223F).toInt()
    }

    private fun screenWidth(): Int {
        return resources.displayMetrics.widthPixels
    }

    /**
     * The parent's measure specs are ignored, and both width and height are forced to EXACTLY,
     * based on the display width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val promoItemWidth = screenWidth()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(promoItemWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightForWidth(promoItemWidth), MeasureSpec.EXACTLY)
        )
    }

    fun setBaseTitle(title: String) {
        binding.title.text = title
    }

    fun bindBackgroundImage(backgroundImage: String?, baseColor: Int?, imageLoader: ImageLoader) {
        val baseBackground = AppCompatResources.getDrawable(context, R.drawable.image_title_background)
        // A non-null `baseColor` tints the background through `SRC_ATOP`. With a null colour the
        // drawable keeps its own colours.
        baseColor?.let {
            baseBackground?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    it,
                    BlendModeCompat.SRC_ATOP
                )
        }
        binding.image.background = baseBackground
        binding.icon.background = baseBackground
        binding.title.isVisible = false

        // A null or empty URL skips loading: the icon shows the base background, and the shimmer
        // visibility is left unchanged.
        val urlString = backgroundImage?.takeIf { it.isNotEmpty() }
        if (urlString == null) {
            binding.icon.setImageDrawable(baseBackground)
            return
        }

        imageLoader
            .loadUrl(urlString)
            .into(object : ImageLoader.ImageTarget {
                // On failure no image is set, and the title becomes visible in its place.
                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    binding.shimmer.isVisible = false
                    binding.title.isVisible = true
                }

                // On success the bitmap goes into `icon`, and both the shimmer and the title are
                // hidden.
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    binding.run {
                        icon.setImageBitmap(bitmap)
                        shimmer.isVisible = false
                        title.isVisible = false
                    }
                }
            })
    }
}
