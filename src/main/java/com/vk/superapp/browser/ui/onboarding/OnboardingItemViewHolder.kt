/*
 * Shows one onboarding step in a RecyclerView row: a title, a subtitle and an image taken either
 * from the step's in-memory bitmap or from its url. bind stores the step and calls loadStepImage,
 * which first shows the loader. A bitmap is copied and corner-rounded off the main thread, then
 * displayed by showBitmap. A url load reports back through onSuccess or onFailure, and any error
 * on the bitmap path falls back to that url load. The refresh button reruns loadStepImage for the
 * last bound step.
 */
package com.vk.superapp.browser.ui.onboarding

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.disposeOnDetach
import com.vk.core.extensions.setClickListener
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.image.ImageLoadCallback
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.ui.view.RoundedOutlineProvider
import com.vk.core.util.Screen
import com.vk.extensions.findView
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class OnboardingItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(
        R.layout.vk_apps_modal_onboarding_item, parent, false
    )),
    ImageLoadCallback {

    /**
     * The last step passed to bind; it stays null until then, so a refresh tap before the first
     * bind does nothing.
     */
    private var currentStep: OnboardingModalBottomSheet.OnboardingStep? = null

    private val imageController: VKImageController<View> =
        SuperappBridges.image.getViewImageLoader().create(parent.context)
    private val imageTransformer = BitmapRoundCorners()

    private val stepTitle =
        itemView.findView(R.id.browserTitle) as TextView
    private val stepSubtitle =
        itemView.findView( R.id.browserSubtitle) as TextView
    private val stepImage =
        itemView.findView(R.id.browserImage) as VKPlaceholderView
    private val loaderView = itemView.findView<View>(R.id.browserLoaderView)
    private val errorIcon =
        itemView.findView( R.id.browserErrorIcon) as ImageView
    private val errorStub = itemView.findView<View>(R.id.browserErrorStub)

    init {
        val buttonRefresh = itemView.findView<View>(R.id.browserRefresh)
        // Puts the controller's view in place of the layout's placeholder, so every later load
        // draws into that view.
        stepImage.replaceWith(imageController.view)
        buttonRefresh.setClickListener { currentStep?.let { loadStepImage(it) } }
        with(itemView) {
            // Rounds only the bottom corners of the row and clips its children to that outline.
            outlineProvider = RoundedOutlineProvider(cornerRadius, topOnly = false, bottomOnly = true)
            clipToOutline = true
        }
    }

    private fun Bitmap.toMutableBitmap(): Bitmap = copy(Bitmap.Config.ARGB_8888, true)
    /**
     * The lock makes calls on this holder's transformer run one at a time, since io-thread jobs
     * started by a rebind and a refresh tap can overlap.
     */
    private fun Bitmap.transformBitmap(): Bitmap =
        synchronized(imageTransformer) { imageTransformer.roundCorners(this, cornerRadius) }

    /**
     * Passes this holder as the callback, so onSuccess or onFailure sets the final visibility.
     */
    private fun onBitmapLoadError(step: OnboardingModalBottomSheet.OnboardingStep) {
        imageController.load(step.url, placeholderOptions, this)
    }

    /**
     * Each load starts in the loading state: image invisible, loader shown, error stub gone.
     */
    private fun loadStepImage(step: OnboardingModalBottomSheet.OnboardingStep) {
        with(stepImage) {
            visibility = View.INVISIBLE
            loaderView.visibility = View.VISIBLE
            errorStub.visibility = View.GONE
        }

        // The branch tests blob but reads bitmap; if bitmap is null, the !! throws inside
        // fromCallable and the error handler loads by url instead.
        if (step.blob != null) {
            // Битмап копируется в изменяемый и скругляется в фоне, при ошибке грузим по url
            Single.fromCallable { step.bitmap!! }
                .map { it.toMutableBitmap() }
                .map { it.transformBitmap() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showBitmap(it) },
                    { onBitmapLoadError(step) },
                )
                .let { it.disposeOnDetach(itemView) }
        } else {
            imageController.load(step.url, placeholderOptions, this)
        }
    }

    private fun showBitmap(bitmap: Bitmap) {
        // No callback is passed here, so this method sets the shown state itself rather than
        // relying on onSuccess.
        imageController.load(BitmapDrawable(itemView.context.resources, bitmap), placeholderOptions)

        with(stepImage) {
            visibility = View.VISIBLE
            loaderView.visibility = View.GONE
            errorStub.visibility = View.GONE
        }
    }

    override fun onSuccess() {
        with(stepImage) {
            visibility = View.VISIBLE
            loaderView.visibility = View.GONE
            errorStub.visibility = View.GONE
        }
    }

    /**
     * The throwable is not used; the loader hides and the error stub replaces the image.
     */
    override fun onFailure(throwable: Throwable?) {
        with(stepImage) {
            visibility = View.INVISIBLE
            loaderView.visibility = View.GONE
            errorStub.visibility = View.VISIBLE
        }
    }

    fun bind(step: OnboardingModalBottomSheet.OnboardingStep) {
        currentStep = step

        // The icon is chosen by SuperappBridges.ui.minprimarysecondary().
        errorIcon.setImageResource(
            if (SuperappBridges.ui.minprimarysecondary()) R.drawable.vk_ic_newsfeed_error else R.drawable.vk_ic_newsfeed_error_material
        )

        with(stepTitle) {
            text = step.title
            // isBlank also counts whitespace, so a title of " " is hidden just like an empty one.
            visibility = if (step.title.isBlank()) View.GONE else View.VISIBLE
        }
        stepSubtitle.apply {
            text = step.subtitle
            visibility = if (step.subtitle.isBlank().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        loadStepImage(step)
    }

    companion object {
        /**
         * One radius serves the row outline, the bitmap rounding and the controller options, so
         * all the corners match.
         */
        private val cornerRadius = Screen.dpFloat(6f)
        private val placeholderOptions = VKImageController.ImageControllerOptions(
            cornerRadius = cornerRadius,
            scaleType = VKImageController.ScaleType.CENTER_CROP,
        )
    }
}
