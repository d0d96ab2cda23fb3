/*
 * Draws one photo preview as a frame inflated from a layout that holds a photo image and a border
 * image. setModel starts loading the image URL through ImageLoader and then applies the selection
 * state. Selection tints the border with the theme accent when selected and with a different color
 * otherwise. bindClick sets the click listener for the whole view.
 */
package app.photopreview.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.R
import androidx.core.content.ContextCompat
import app.resources.ids.FilterLayoutIds
import app.resources.ids.FilterViewIds
import app.resources.ids.ThemeAttrIds
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers

class PhotoPreviewItemView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0)
: FrameLayout(context, attrs, defStyleAttr) {
    private val photoView: ImageView
    private val borderView: ImageView
    private var isSelected: Boolean = false

    init {
        // Inflation has to come first, because the findViewById calls below look up children that
        // this layout adds.
        inflate(context, FilterLayoutIds.photoPreviewItem, this)
        photoView = findViewById(FilterViewIds.photo)
        borderView = findViewById(FilterViewIds.boarder)
    }

    fun bindClick(onClick: (Int) -> Unit, position: Int) {
        // Setting a listener replaces any earlier one, so rebinding a recycled view leaves only
        // the newest handler.
        this.setOnClickListener { onClick(position) }
    }

    fun setModel(model: PhotoPreviewViewDataModel) {
        // A new load is started on every setModel call, so a rebound view requests the new model's
        // URL.
        ImageLoader.getImageLoader(context)
            .loadUrl(model.imageUrl)
            .loadIntoView(photoView)
        setSelect(model.isSelected)
    }

    fun setSelect(isSelected: Boolean) {
        this.isSelected = isSelected
        if (isSelected) {
            borderView.imageTintList = ColorStateList.valueOf(ContextHelpers.e(context, R.attr.colorAccent))
        } else {
            borderView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context,
                    ThemeAttrIds.secondaryAttrId
                ))
        }
    }

}
