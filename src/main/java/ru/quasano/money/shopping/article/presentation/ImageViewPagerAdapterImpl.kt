/*
 * Feeds an image pager from a list of urls, showing a single placeholder page when the list is
 * empty. setUrls replaces the list and refreshes every page, while the item count and view type
 * depend only on whether the list is empty. Binding loads either the url at that position or the
 * placeholder resource. Loading goes through ImageTarget, which shows the placeholder as a
 * background until a bitmap arrives and again on failure. A tap on a content page hands the whole
 * list and the tapped index to onItemClick.
 */
package ru.quasano.money.shopping.article.presentation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.shopping.R
import ru.evtatia.sdk.gui.widgetV2.pager.image.ImagePagerAdapter

/**
 * Передаёт список url и индекс нажатой фотографии в [onItemClick].
 */
class ImageViewPagerAdapterImpl(
    private val onItemClick: (List<String>, Int) -> Unit
) : ImagePagerAdapter() {

    private val urls = mutableListOf<String>()

    @SuppressLint("NotifyDataSetChanged")
    fun setUrls(urlList: List<String>) {
        urls.clear()
        urls.addAll(urlList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Maps the view type back to its enum entry; first would throw if no entry matched, but
        // getItemViewType here yields only the two ids defined below.
        ContentType.values().first { it.id == getItemViewType(position) }.also { contentType ->
            (holder as? ImagePagerAdapter.ImageViewHolder)?.also { itemViewHolder: ImagePagerAdapter.ImageViewHolder ->
                when (contentType) {
                    ContentType.CONTENT -> bindContentItem(itemViewHolder, position)
                    ContentType.STUB -> bindStubItem(itemViewHolder)
                    else -> Unit
                }
            }
        }
    }

    private fun bindContentItem(itemViewHolder: ImagePagerAdapter.ImageViewHolder, position: Int) {
        ImageLoader.getImageLoader(itemViewHolder.imageView.context)
            .loadUrl(urls[position])
            .placeholderRes(R.drawable.placeholder)
            .into(createImageTarget(itemViewHolder.imageView))
        // The listener is reset on every bind, so it carries the position this holder was last
        // bound at.
        itemViewHolder.imageView.setOnClickListener {
            handleItemClick(position, it)
        }
    }

    private fun handleItemClick(position: Int, view: View) {
        onItemClick(urls, position)
    }

    private fun bindStubItem(itemViewHolder: ImagePagerAdapter.ImageViewHolder) {
        ImageLoader.getImageLoader(itemViewHolder.imageView.context)
            .loadResource(R.drawable.placeholder)
            .into(createImageTarget(itemViewHolder.imageView))
    }

    private fun createImageTarget(imageView: AppCompatImageView): ImageLoader.ImageTarget =
        ImageTarget(imageView)

    private fun isContentEmpty() = urls.isEmpty()

    /**
     * An empty list still gives one page for the stub: no urls gives 1 page, three urls give 3.
     */
    override fun getItemCount() = if (isContentEmpty()) 1 else urls.size

    /**
     * Every position has the same type, chosen only by whether the list is empty.
     */
    override fun getItemViewType(position: Int) =
        if (isContentEmpty()) ContentType.STUB.id else ContentType.CONTENT.id

    private enum class ContentType(val id: Int) {
        CONTENT(1),
        STUB(2)
    }

    class ImageTarget(private val imageView: AppCompatImageView) : ImageLoader.ImageTarget {

        override fun onPrepareLoad() {
            super.onPrepareLoad()
            imageView.setImageBitmap(null)
            imageView.background = AppCompatResources.getDrawable(imageView.context, R.drawable.placeholder)
        }

        override fun onBitmapLoaded(bitmap: Bitmap) {
            // The placeholder background is dropped so it does not stay behind the loaded image.
            imageView.background = null
            imageView.setImageBitmap(bitmap)
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            super.onBitmapFailed(e, errorDrawable)
            imageView.setImageBitmap(null)
            imageView.background = AppCompatResources.getDrawable(imageView.context, R.drawable.placeholder)
        }
    }

    companion object
}
