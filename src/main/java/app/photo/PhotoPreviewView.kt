/*
 * Shows one zoomable photo preview by inflating a layout that holds a PhotoView and a state
 * flipper, then loading an image URL through ImageLoader. The load target's prepare, success and
 * failure callbacks each call a different flipper method. On success the bitmap also goes into the
 * PhotoView.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.github.chrisbanes.photoview.PhotoView

import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds

import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup

class PhotoPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val photoView: PhotoView
    private val stateFlipper: StateFlipViewGroup

    init {
        // Inflation must come before the findViewById calls, which search the layout just attached
        // to this view.
        View.inflate(context, FilterLayoutIds.view_photo_preview, this)
        // The generic lookup infers PhotoView, so the view under content_container must be a
        // PhotoView or the cast fails at runtime.
        photoView = findViewById(FilterViewIds.content_container)
        stateFlipper = findViewById(FilterViewIds.state_flipper)
    }

    fun setModel(model: PreviewModel) {
        // Each call starts a load for model.url into a new anonymous target.
        ImageLoader.getImageLoader(context).loadUrl(model.url)
            .into(object : ImageLoader.ImageTarget {
                override fun onPrepareLoad() {
                    // The ImageTarget default runs before the flipper call.
                    super.onPrepareLoad()
                    stateFlipper.e()
                }

                override fun onBitmapLoaded(bitmap: Bitmap) {
                    photoView.setImageBitmap(bitmap)
                    stateFlipper.b()
                }

                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    super.onBitmapFailed(e, errorDrawable)
                    stateFlipper.d()
                }
            })
    }
}
