/*
 * Shows web images in a swipeable full-screen pager that opens at a chosen index. createIntent
 * stores the image list and the start index as extras. onCreate applies the superapp theme, reads
 * the extras back and hands the list to a ViewPager2 adapter. Each page loads the largest variant
 * of its image.
 */
package com.vk.superapp.browser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R

internal class VkImagesPreviewActivity : AppCompatActivity() {
    val imageOptions = VKImageController.ImageControllerOptions(scaleType = VKImageController.ScaleType.CENTER_INSIDE)

    private inner class ImagesAdapter(private val items: List<WebImage>) : RecyclerView.Adapter<ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            // Each page view comes from the image bridge's loader and is stretched to fill the
            // pager.
            val controller: VKImageController<View> = SuperappBridges.image.getViewImageLoader().create(parent.context)
            controller.view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return ImageViewHolder(controller)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Picks the variant with the longest side; for example, 800x600 beats 500x700 because
            // 800 > 700. An image with no variants gives a null URL.
            val size = items[position].images.maxByOrNull { maxOf(it.height, it.width) }
            holder.imageController.load(size?.url, imageOptions)
        }
    }

    private inner class ImageViewHolder(val imageController: VKImageController<View>) : RecyclerView.ViewHolder(imageController.view)

    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * The theme is set before super.onCreate and setContentView so that the layout is inflated
         * with it.
         */
        setTheme(SuperappBridges.internalUi.getStyle(SuperappBridges.ui))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vk_browser_image_preview)

        val images = intent.extras?.getParcelableArrayList<WebImage>(EXTRA_IMAGES)
        /**
         * Falls back to 0 when the extra or the whole extras bundle is missing.
         */
        val startIndex = intent.extras?.getInt(EXTRA_START_INDEX) ?: 0

        /**
         * Without an images extra the pager gets no adapter and stays empty.
         */
        val adapter = images?.let { ImagesAdapter(it) }
        val viewPager = findViewById<ViewPager2>(R.id.images_pager)
        viewPager.adapter = adapter
        /**
         * Passing false moves to the start page without a scroll animation.
         */
        viewPager.setCurrentItem(startIndex, false)

        findViewById<ImageButton>(R.id.back_button).setOnClickListener { onBackPressed() }
    }

    companion object {
        private const val EXTRA_IMAGES = "images"
        private const val EXTRA_START_INDEX = "startIndex"

        /**
         * The list is copied into an ArrayList because the parcelable array-list extra requires
         * one.
         */
        fun createIntent(context: Context, images: List<WebImage>, startIndex: Int): Intent =
                Intent(context, VkImagesPreviewActivity::class.java)
                        .putParcelableArrayListExtra(EXTRA_IMAGES, ArrayList(images))
                        .putExtra(EXTRA_START_INDEX, startIndex)
    }
}
