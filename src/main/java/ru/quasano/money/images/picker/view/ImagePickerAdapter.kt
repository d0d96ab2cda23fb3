/*
 * Shows the image picker as square cells: a camera cell, a gallery cell and one cell per image,
 * each reporting taps through selectItem. Each item's kind becomes an enum ordinal used as the
 * view type, and onCreateViewHolder reads that ordinal back to build the matching holder. Camera
 * and gallery cells are tinted icons built in code, while image cells are inflated and filled by
 * ImageViewHolder.bind. List updates are diffed by the shared ItemComparator.
 */
package ru.quasano.money.images.picker.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import imagepicker2.ImageListItem
import imagepicker2.ImageListItem.AddButton
import imagepicker2.ImageListItem.ImageItem
import imagepicker2.ImageListItem.Placeholder
import imagepicker3.ViewProvider
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.images.picker.R
import ru.quasano.money.images.picker.domain.ImagePickerItemType
import ru.evtatia.sdk.gui.gui.R as GuiR
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.extensions.tint

/**
 * itemSize is the edge length in pixels of every cell and of the decoded image; selectItem
 * receives the item behind a tapped cell.
 */
internal class ImagePickerAdapter(
    private val itemSize: Int,
    private val selectItem: (ImageListItem) -> Unit
) : ListAdapter<ImageListItem, ImagePickerAdapter.PickerViewHolder>(COMPARATOR) {

    /**
     * Placeholder maps to the camera cell, AddButton to the gallery cell and ImageItem to an image
     * cell. The ordinal is returned so onCreateViewHolder can index values() with it: GALLERY
     * gives 1, and values()[1] is GALLERY again.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Placeholder -> ImagePickerItemType.CAMERA
            is AddButton -> ImagePickerItemType.GALLERY
            is ImageItem -> ImagePickerItemType.IMAGE
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        return when (ImagePickerItemType.values()[viewType]) {
            ImagePickerItemType.CAMERA -> createCameraViewHolder(parent)
            ImagePickerItemType.GALLERY -> createGalleryViewHolder(parent)
            ImagePickerItemType.IMAGE ->
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.images_picker_item_image, parent, false)
                    .let {
                        // Replaces the inflated root's layout params so the image cell is an
                        // itemSize square, like the camera and gallery cells.
                        it.layoutParams = MarginLayoutParams(itemSize, itemSize)
                        ImageViewHolder(it, itemSize)
                    }
        }
    }

    /**
     * Listeners are set on every bind rather than at creation, because a recycled holder must call
     * selectItem with the item now at this position.
     */
    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        val item = getItem(position)
        // Holder and item kinds are checked together; a pair that does not match falls through and
        // nothing is bound.
        when {
            holder is ImageViewHolder && item is ImageItem -> {
                holder.bind(item)
                holder.view.setOnClickListener { selectItem(item) }
            }
            holder is CameraViewHolder && item is Placeholder -> {
                holder.view.setOnClickListener { selectItem(item) }
            }
            holder is GalleryViewHolder && item is AddButton -> {
                holder.view.setOnClickListener { selectItem(item) }
            }
        }
    }

    /**
     * Builds the camera cell in code; the icon is tinted with the theme's colorTint only if the
     * drawable resolves, since the tint goes through a safe call.
     */
    private fun createCameraViewHolder(parent: ViewGroup): PickerViewHolder {
        return ImageView(parent.context)
            .apply {
                layoutParams = MarginLayoutParams(itemSize, itemSize)
                setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.images_picker_ic_camera)
                        ?.tint(context.resolveColor(GuiR.attr.colorTint))
                )
                setBackgroundColor(
                    ContextCompat.getColor(context, R.color.images_picker_background)
                )
                // CENTER_INSIDE never enlarges the icon and only shrinks it when it is larger than
                // the cell.
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            .let { CameraViewHolder(it) }
    }

    /**
     * Same as the camera cell except for the gallery icon: both share itemSize, the background
     * color and the scaling.
     */
    private fun createGalleryViewHolder(parent: ViewGroup): PickerViewHolder {
        return ImageView(parent.context)
            .apply {
                layoutParams = MarginLayoutParams(itemSize, itemSize)
                setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.images_picker_ic_gallery)
                        ?.tint(context.resolveColor(GuiR.attr.colorTint))
                )
                setBackgroundColor(
                    ContextCompat.getColor(context, R.color.images_picker_background)
                )
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            .let { GalleryViewHolder(it) }
    }

    /**
     * Common base so one ListAdapter can hold all three holder kinds; subclasses narrow view to
     * the type they use.
     */
    abstract class PickerViewHolder(open val view: View) : RecyclerView.ViewHolder(view)

    class GalleryViewHolder(override val view: ImageView) : PickerViewHolder(view), ViewProvider

    class CameraViewHolder(override val view: ImageView) : PickerViewHolder(view), ViewProvider

    class ImageViewHolder(override val view: View, private val itemSize: Int) :
        PickerViewHolder(view), ViewProvider {

        /**
         * The three views are looked up once per holder and reused across binds.
         */
        private val galleryHolder: View = view.findViewById(R.id.chat_gallery_holder)
        private val imageView: ImageView = view.findViewById(R.id.chat_gallery_image)
        private val selectedMark: View = view.findViewById(R.id.chat_gallery_selected)

        fun bind(image: ImageItem) {
            // The overlay is shown again on every bind so a recycled cell whose previous image
            // loaded does not start hidden; only a successful new load hides it.
            galleryHolder.visibility = View.VISIBLE
            // Loads the local file as a file URL, decoded at itemSize by itemSize and
            // center-cropped to fill the square.
            ImageLoader.getImageLoader(imageView.context)
                .loadUrl("file://" + image.filePath)
                .noFade()
                .resize(itemSize, itemSize)
                .centerCrop()
                .loadInto(imageView, object : ImageLoader.LoadCallback {
                    override fun onSuccess() {
                        galleryHolder.visibility = View.GONE
                    }
                })
            // The mark follows isSelected; ItemComparator compares that flag, so toggling it
            // rebinds the cell.
            selectedMark.setVisibleOrGone(image.isSelected)
        }
    }

    companion object {
        /**
         * One comparator is created lazily on first use and shared by every adapter instance.
         */
        private val COMPARATOR: ItemComparator by lazy { ItemComparator() }
    }
}
