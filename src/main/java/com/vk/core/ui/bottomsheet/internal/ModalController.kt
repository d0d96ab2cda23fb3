/*
 * Builds the view tree for a modal sheet from one inflated layout, filling or removing each
 * optional part according to settings held in private fields. Params collects settings from
 * callers and applyTo copies them into a controller; createView then inflates the layout, assigns
 * the lateinit views and runs setupContent, setupButtons and setupCustomBottom in that order.
 * Parts with no content are hidden and detached from their parent, so later spacing checks read
 * visibility rather than presence. All three action buttons share one click listener that uses
 * each button's tag as a small state machine, which can swap in confirmation text before
 * dismissing the owning dialog fragment.
 */
package com.vk.core.ui.bottomsheet.internal

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.contract.ImageRequest
import com.vk.core.extensions.hide
import com.vk.core.extensions.isGone
import com.vk.core.extensions.setBottomMargin
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.extensions.setPaddingTop
import com.vk.core.extensions.setStartDrawable
import com.vk.core.extensions.setTopMargin
import com.vk.core.extensions.show
import com.vk.core.ui.R
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.contract.OptionSelectListener
import com.vk.core.ui.bottomsheet.contract.SheetActionListener
import com.vk.core.extensions.setPaddingAll
import com.vk.core.ui.ext.updatePaddings
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.ui.utils.SurfaceBackgrounds
import com.vk.core.ui.view.RoundedOutlineProvider
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen

/**
 * Dismissals triggered by button clicks are sent to di; the views below only exist after
 * createView has run, so methods that touch them depend on that order.
 */
class ModalController(
    private val di: AppCompatDialogFragment
) {
    /**
     * Pixel sizes are computed once through Screen.dp when the companion is first used, so they
     * follow the screen density at that time.
     */
    companion object {
        private val spacingSmall = Screen.dp(8)
        private val spacingMedium = Screen.dp(12)
        private val spacingLarge = Screen.dp(16)
        private val spacingXLarge = Screen.dp(24)
        /**
         * Used only when no custom photo width and height are both set: largePhoto picks 80dp,
         * otherwise fixedPhotoSize picks 72dp.
         */
        private val photoSizeLarge = Screen.dp(80)
        private val photoSizeSmall = Screen.dp(72)

        // Button tags while a button shows its confirmation text
        private const val BUTTON_CANCEL_POSITIVE = -4
        /**
         * Both tags are below DialogInterface's -1, -2 and -3, so setButtonState and
         * onButtonClicked can tell every tag apart.
         */
        private const val BUTTON_CANCEL_NEGATIVE = -5
    }

    // LAYOUTS
    private lateinit var root: ViewGroup
    /**
     * Holds icon, photo, title, subtitle, message, more button, additional view and list;
     * setupContent removes the children that have no content.
     */
    private lateinit var contentContainer: LinearLayout
    /**
     * Holds positive button, divider and negative button; setupButtons removes it from root when
     * neither button has text.
     */
    private lateinit var buttonsContainer: LinearLayout

    // VIEWS
    private lateinit var ivIcon: ImageView
    private lateinit var ivEndIcon: ImageView
    private lateinit var ivPhoto: ImageView
    private lateinit var ivPhotoIndicator: ImageView
    private lateinit var flPhotoContainer: FrameLayout
    private lateinit var placeholderPhoto: VKPlaceholderView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var tvMessage: TextView
    /**
     * The neutral action sits in contentContainer, not in buttonsContainer, so it has its own
     * margins and no confirmation step.
     */
    private lateinit var btnMore: TextView
    /**
     * The tag of this view holds its current state, BUTTON_POSITIVE or BUTTON_CANCEL_POSITIVE, and
     * onButtonClicked branches on it.
     */
    private lateinit var btnPositive: TextView
    private lateinit var btnNegative: TextView
    private lateinit var additionalContainer: FrameLayout
    /**
     * Assigned in setupCustomBottom, not setupContent, so it is unset when customView replaces all
     * of root's children.
     */
    private lateinit var customBottomContainer: FrameLayout
    private lateinit var rvList: RecyclerView

    // CONFIG
    private val buttonClick = View.OnClickListener { onButtonClicked(it) }
    /**
     * When true, starting a drag on the list hides the soft keyboard.
     */
    private var interactiveScrollEnabled = false
    /**
     * Besides root background and padding, this also makes Params.applyTo skip all text, photo and
     * button fields, so a full-screen sheet shows only the list or a custom view.
     */
    private var fullScreen: Boolean = false
    /**
     * Read only in the path where customView replaces root's children; when true it adds
     * spacingSmall as left and right padding of root.
     */
    private var topSpacingNoContent: Boolean = false
    /**
     * Read only when customView replaces root's children; when true it adds spacingSmall top and
     * bottom padding and contentBottomInset is ignored.
     */
    private var bottomSpacingNoContent: Boolean = false
    private var wrapContentInScrollView: Boolean = false
    /**
     * When false, setupButtons is skipped, btnPositive stays uninitialized and getPositiveButton
     * returns null.
     */
    private var autoSetupButtons = true
    /**
     * The default here is false while Params defaults to true, so a controller built without
     * applyTo has root padding zeroed.
     */
    private var useSurfaceBackground = false
    private var matchParentHeight = false
    /**
     * Controls dismissal after any button action; confirmation steps still switch text when it is
     * false.
     */
    private var dismissOnClick = true
    private var recyclerHasFixedSize = true
    /**
     * Its presence changes spacing in several places of setupContent, not only whether the list is
     * shown.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private var applyTopSpacing = false
    private var applyBottomSpacing = false
    /**
     * -1 means unset; applied as top and bottom padding of root only when customView replaces
     * root's children.
     */
    private var contentBottomInset: Int = -1
    /**
     * When non-null, createView skips setupContent, so title, photo and message settings have no
     * effect.
     */
    private var customView: View? = null
    /**
     * Only removeAnchorView reads it.
     */
    private var anchorView: View? = null
    private var additionalView: View? = null
    private var customBottomView: View? = null
    private var recyclerItemAnimator: RecyclerView.ItemAnimator? = null
    /**
     * Null keeps the list padding from the layout; a value sets all four sides.
     */
    private var recyclerPadding: Int? = null
    /**
     * Invoked with root as the last step of createView, after every padding change, so it can
     * override any of them.
     */
    var rootConfigurator: (View) -> Unit = NoOpViewAction
    private var sheetCallback: SheetActionListener? = null
    private var stackButtonsVertically: Boolean = false
    /**
     * Read only when fullScreen is true; it also decides whether rootInset is applied.
     */
    private var rootBackground: Drawable? = null
    /**
     * -1 means unset; otherwise it becomes the top padding of contentContainer.
     */
    private var contentPadding: Int = -1
    /**
     * -1 means unset; otherwise createView applies it as root's top padding after all other
     * padding steps except rootConfigurator.
     */
    private var bottomPadding: Int = -1
    /**
     * Bottom padding of root in full-screen mode with a background; -1 is treated as 0.
     */
    private var rootInset: Int = -1
    /**
     * Called from every scroll callback of the list with whether it can still scroll up, down,
     * both or neither.
     */
    private var scrollStateListener: ((RecyclerViewState) -> Unit)? = null

    // CONTENT
    private var iconDrawable: Drawable? = null
    private var endIconDrawable: Drawable? = null
    private var endIconDescription: CharSequence? = null
    private var photoSource: ImageRequest? = null
    /**
     * When both this and photoSource are set, the local resource wins and the remote request is
     * not loaded.
     */
    private var photoRes: Int? = null
    private var photoRounded: Boolean = false
    private var photoIndicatorDrawable: Drawable? = null
    private var clearPhotoIndicatorBackground: Boolean = false
    private var largePhoto: Boolean = false
    private var fixedPhotoSize: Boolean = false
    /**
     * Only used when photoWidth is also set; a custom size takes precedence over largePhoto and
     * fixedPhotoSize.
     */
    private var photoHeight: Int? = null
    private var photoWidth: Int? = null
    private var titleText: CharSequence? = null
    @StyleRes
    private var titleTextAppearance: Int? = null
    private var titleVerticalOffset: Int? = null
    private var titleGravity: Int? = null
    private var subtitleText: CharSequence? = null
    private var subtitleTopMargin: Int? = null
    private var subtitleGravity: Int? = null
    private var messageText: CharSequence? = null
    private var messageTopMargin: Int? = null
    /**
     * Values of zero or below leave the line count from the layout; a positive value also turns on
     * end ellipsizing.
     */
    private var messageMaxLines: Int = -1
    /**
     * Applied only when it differs from CENTER_HORIZONTAL, so the default leaves the layout's
     * gravity in place.
     */
    private var messageGravity: Int = Gravity.CENTER_HORIZONTAL
    private var moreText: CharSequence? = null
    /**
     * Top margin of buttonsContainer when a more button or additional view is present; null falls
     * back to spacingXLarge or spacingLarge respectively.
     */
    private var buttonsPadding: Int? = null
    private var positiveText: CharSequence? = null
    /**
     * When set, the first positive tap switches the button to positiveConfirmText instead of
     * dismissing.
     */
    private var positiveCancelListener: OptionSelectListener? = null
    private var negativeCancelListener: OptionSelectListener? = null
    private var moreListener: OptionSelectListener? = null
    private var positiveConfirmText: CharSequence? = null
    private var negativeConfirmText: CharSequence? = null
    private var positiveListener: OptionSelectListener? = null
    /**
     * When true, a tap on the confirm text returns the button to its normal text instead of
     * dismissing.
     */
    private var positiveRetryOnCancel: Boolean = false
    private var positiveBackground: Drawable? = null
    private var negativeBackground: Drawable? = null
    @DrawableRes
    private var positiveBackgroundRes: Int? = null
    @DrawableRes
    private var negativeBackgroundRes: Int? = null
    private var negativeListener: OptionSelectListener? = null
    private var negativeText: CharSequence? = null
    /**
     * When true, a tap on the negative confirm text restores the normal negative text instead of
     * dismissing.
     */
    private var negativeConfirmRequired: Boolean = false

    // CALLBACK
    private var photoClickAction: ((View) -> Unit)? = null
    /**
     * Bound to the photo view through DelegatingViewAction, which drops the clicked view.
     */
    private var photoClickHandler: (() -> Unit)? = null

    /**
     * Tags are boxed Ints, so when compares them by value. Example with positiveCancelListener
     * set: first tap sees tag -1, calls positiveListener with -1 and sets tag -4 with
     * positiveConfirmText; second tap sees -4, calls positiveCancelListener with -4, then restores
     * tag -1 if positiveRetryOnCancel is true, else dismisses when dismissOnClick allows.
     */
    private fun onButtonClicked(view: View) {
        if (view == btnPositive) {
            when (btnPositive.tag) {
                DialogInterface.BUTTON_POSITIVE -> {
                    positiveListener?.onOptionSelected(DialogInterface.BUTTON_POSITIVE)
                    if (positiveCancelListener == null) {
                        // This path uses dismissAllowingStateLoss while every other path calls
                        // dismiss, which differs when the fragment state is already saved.
                        if (dismissOnClick) di.dismissAllowingStateLoss()
                    } else {
                        setButtonState(BUTTON_CANCEL_POSITIVE)
                    }
                }
                BUTTON_CANCEL_POSITIVE -> {
                    positiveCancelListener?.onOptionSelected(BUTTON_CANCEL_POSITIVE)
                    if (positiveRetryOnCancel) {
                        setButtonState(DialogInterface.BUTTON_POSITIVE)
                    } else if (dismissOnClick) {
                        di.dismiss()
                    }
                }
            }
        } else if (view == btnNegative) {
            // Mirrors the positive branch, with negativeConfirmRequired taking the place of
            // positiveRetryOnCancel.
            when (btnNegative.tag) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    negativeListener?.onOptionSelected(DialogInterface.BUTTON_NEGATIVE)
                    if (negativeCancelListener == null) {
                        if (dismissOnClick) di.dismiss()
                    } else {
                        setButtonState(BUTTON_CANCEL_NEGATIVE)
                    }
                }
                BUTTON_CANCEL_NEGATIVE -> {
                    negativeCancelListener?.onOptionSelected(BUTTON_CANCEL_NEGATIVE)
                    if (negativeConfirmRequired) {
                        setButtonState(DialogInterface.BUTTON_NEGATIVE)
                    } else if (dismissOnClick) {
                        di.dismiss()
                    }
                }
            }
        } else if (view == btnMore) {
            // Passes BUTTON_NEUTRAL and has no confirmation state, so one tap acts and dismisses.
            moreListener?.onOptionSelected(DialogInterface.BUTTON_NEUTRAL)
            if (dismissOnClick) di.dismiss()
        }
    }

    /**
     * Searches below root, so root must be assigned first; the type is inferred from the target,
     * and a mismatched view type throws ClassCastException at the assignment.
     */
    private fun <T : View> findView(@IdRes id: Int): T = root.findViewById(id)

    // CONFIG

    private fun setupButtons() {
        // Bit mask of visible buttons: 1 for positive, 2 for negative, 3 for both, 0 for none.
        var state: Int
        btnPositive = findView(R.id.btn_positive)
        // Tags are set before any click so onButtonClicked finds the normal state on the first
        // tap.
        btnPositive.tag = DialogInterface.BUTTON_POSITIVE
        btnNegative = findView(R.id.btn_negative)
        btnNegative.tag = DialogInterface.BUTTON_NEGATIVE

        // Rebuilds the container as positive, divider, negative; the positive button's params
        // object is reused for the negative one, so both get match-parent width.
        if (stackButtonsVertically) {
            val divider = findView<View>(R.id.buttons_divider)
            buttonsContainer.apply {
                removeAllViews()
                orientation = LinearLayout.VERTICAL
                val params = btnPositive.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                // The divider's height takes its former width and its width becomes 0, turning the
                // separator from vertical to horizontal.
                val dParams = divider.layoutParams.apply { height = divider.layoutParams.width; width = 0 }
                addView(btnPositive, params)
                addView(divider, dParams)
                addView(btnNegative, params)
            }
        }

        // Blank text hides the button; applyTo copies text only together with a listener, so a
        // button needs both to appear.
        if (positiveText.isNullOrBlank()) {
            btnPositive.visibility = View.GONE
            state = 0
        } else {
            btnPositive.text = positiveText
            btnPositive.setStartDrawable(positiveBackground)
            btnPositive.setClickListener(buttonClick)
            // A background resource replaces the view background after the start drawable has been
            // set.
            positiveBackgroundRes?.let { btnPositive.background = AppCompatResources.getDrawable(btnPositive.context, it) }
            state = 1
        }
        if (negativeText.isNullOrBlank()) {
            btnNegative.visibility = View.GONE
        } else {
            btnNegative.text = negativeText
            btnNegative.setStartDrawable(negativeBackground)
            btnNegative.setClickListener(buttonClick)
            state = state or 2
            negativeBackgroundRes?.let { btnNegative.background = AppCompatResources.getDrawable(btnNegative.context, it) }
        }

        // With exactly one button the divider is removed; with both it stays between them.
        if (state == 1 || state == 2) {
            val divider = findView<View>(R.id.buttons_divider)
            divider.visibility = View.GONE
            buttonsContainer.removeView(divider)
        } else if (state == 0) {
            buttonsContainer.visibility = View.GONE
            // Later setTopMargin calls on buttonsContainer still run but no longer affect layout
            // once it is detached.
            root.removeView(buttonsContainer)
        }
    }

    /**
     * Runs after root, contentContainer and buttonsContainer are assigned. Steps depend on order:
     * the photo step sets flPhotoContainer visibility that the padding check reads, and
     * root.paddingTop read in the list step reflects padding changed earlier.
     */
    private fun setupContent(context: Context) {
        ivIcon = findView(R.id.iv_icon)
        ivEndIcon = findView(R.id.iv_end_icon)
        flPhotoContainer = findView(R.id.fl_photo_container)
        ivPhoto = findView(R.id.iv_photo)
        placeholderPhoto = findView(R.id.placeholder_photo)
        ivPhotoIndicator = findView(R.id.iv_photo_indicator)
        tvTitle = findView(R.id.tv_title)
        tvSubtitle = findView(R.id.tv_subtitle)
        tvMessage = findView(R.id.tv_message)
        btnMore = findView(R.id.btn_more)
        additionalContainer = findView(R.id.additional_container)
        rvList = findView(R.id.rv_list)
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (interactiveScrollEnabled && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboardFromView(rvList)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true when content lies above. Example: at the top of
                // a long list up is false and down true, giving CAN_SCROLL_BOTTOM; a list shorter
                // than the view gives CANT_SCROLL.
                val up = rvList.canScrollVertically(-1)
                val down = rvList.canScrollVertically(1)
                scrollStateListener?.invoke(
                    if (up && down) RecyclerViewState.CAN_SCROLL_BOTH else if (down) RecyclerViewState.CAN_SCROLL_BOTTOM else if (up) RecyclerViewState.CAN_SCROLL_TOP else RecyclerViewState.CANT_SCROLL
                )
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        if (iconDrawable == null) {
            ivIcon.visibility = View.GONE
            // Views without content are set GONE before removal so isGone checks below still
            // report them as absent.
            contentContainer.removeView(ivIcon)
        } else {
            ivIcon.setImageDrawable(iconDrawable)
        }

        if (endIconDrawable == null) {
            ivEndIcon.visibility = View.GONE
            ivEndIcon.setOnClickListener(null)
            contentContainer.removeView(ivEndIcon)
        } else {
            ivEndIcon.setImageDrawable(endIconDrawable)
            // photoClickAction is attached here, to the end icon; the photo has its own handler.
            ivEndIcon.setClickListener(photoClickAction)
            endIconDescription?.let { ivEndIcon.contentDescription = it }
        }

        // Local copies let the mutable properties be smart-cast to non-null in the branches below.
        val photoRes = photoRes
        val photoSource = photoSource
        if (photoSource != null || photoRes != null) {
            // For a resource photo this value goes through Screen.dpFloat into the outline; for a
            // remote photo it is passed as is to ImageControllerOptions.
            val cornersRadius = if (photoRounded) 50f else 14f
            val photoView = if (photoRes != null) {
                // The placeholder is hidden so the resource image in ivPhoto shows instead.
                if (placeholderPhoto.hasPlaceholder())
                    placeholderPhoto.hide()
                ivPhoto.setImageResource(photoRes)
                ivPhoto.outlineProvider = RoundedOutlineProvider(Screen.dpFloat(cornersRadius))
                if (photoRounded) ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                ivPhoto
            } else {
                ivPhoto.hide()
                // This branch runs only when photoRes is null, and the outer check then means
                // photoSource is non-null.
                val imageView = photoSource!!.imageController.view
                // The image is loaded only when replaceWith reports that the controller's view
                // took the placeholder's place.
                if (placeholderPhoto.replaceWith(imageView)) {
                    photoSource.imageController.load(
                        photoSource.url,
                        VKImageController.ImageControllerOptions(cornersRadius, scaleType = VKImageController.ScaleType.CENTER_CROP)
                    )
                }
                imageView
            }
            // Clipping makes the rounded outline visible on the photo.
            photoView.clipToOutline = true
            photoView.contentDescription = context.getString(R.string.modal_photo_description)
            // Both dimensions must be set. Example: photoWidth 100 with photoHeight null gives no
            // custom size, so with largePhoto and fixedPhotoSize false the layout size stays.
            val hasCustomSize = photoWidth != null && photoHeight != null
            if (largePhoto || fixedPhotoSize || hasCustomSize) {
                val params = photoView.layoutParams
                if (hasCustomSize) {
                    params.width = photoWidth ?: 0
                    params.height = photoHeight ?: 0
                } else {
                    val size = if (largePhoto) photoSizeLarge else photoSizeSmall
                    params.width = size
                    params.height = size
                }
                photoView.layoutParams = params
            }
            // The no-argument handler is wrapped so it can serve as a view click action.
            photoClickHandler?.let { photoView.setClickListener(DelegatingViewAction(it)) }
            if (photoIndicatorDrawable != null) {
                ivPhotoIndicator.setImageDrawable(photoIndicatorDrawable)
            } else {
                ivPhotoIndicator.hide()
            }
            if (clearPhotoIndicatorBackground) {
                ivPhotoIndicator.background = null
            }

            // With a photo the title gets spacingLarge above it to separate it from the image.
            tvTitle.setTopMargin(spacingLarge)
        } else {
            flPhotoContainer.visibility = View.GONE
            contentContainer.removeView(flPhotoContainer)
        }

        // When neither icon nor photo is shown root gets spacingMedium top padding instead of the
        // layout's.
        if (ivIcon.isGone() && flPhotoContainer.isGone()) {
            root.updatePaddings(top = spacingMedium)
        }

        if (titleText.isNullOrBlank()) {
            tvTitle.visibility = View.GONE
            contentContainer.removeView(tvTitle)
        } else {
            titleTextAppearance?.let { TextViewCompat.setTextAppearance(tvTitle, it) }
            titleGravity?.let { tvTitle.gravity = it }
            tvTitle.text = titleText
            // With a list, root top padding becomes spacingLarge unless icon, photo, title and
            // message are all set, and the title is spaced from the list by spacingLarge on both
            // sides.
            if (adapter != null) {
                if (iconDrawable == null || photoSource == null || titleText == null || messageText == null) {
                    root.updatePaddings(top = spacingLarge)
                }
                tvTitle.setTopMargin(spacingLarge)
                tvTitle.setBottomMargin(spacingLarge)
            }
            // The offset is applied as equal start and end margins of the title.
            titleVerticalOffset?.let {
                tvTitle.setMarginStart(it)
                tvTitle.setMarginEnd(it)
            }
        }
        if (subtitleText.isNullOrBlank()) {
            tvSubtitle.visibility = View.GONE
            contentContainer.removeView(tvSubtitle)
        } else {
            tvSubtitle.text = subtitleText
            subtitleGravity?.let { tvSubtitle.gravity = it }
            // The value is applied as the subtitle's bottom margin.
            subtitleTopMargin?.let { tvSubtitle.setBottomMargin(it) }
        }
        if (messageText.isNullOrBlank()) {
            tvMessage.visibility = View.GONE
            contentContainer.removeView(tvMessage)
        } else {
            tvMessage.text = messageText
            if (messageMaxLines > 0) {
                tvMessage.maxLines = messageMaxLines
                tvMessage.ellipsize = TextUtils.TruncateAt.END
            }
            if (messageGravity != Gravity.CENTER_HORIZONTAL) {
                tvMessage.gravity = messageGravity
            }
            // The value is applied as equal start and end margins of the message.
            messageTopMargin?.let {
                tvMessage.setMarginStart(it)
                tvMessage.setMarginEnd(it)
            }
        }
        if (moreText.isNullOrBlank()) {
            btnMore.visibility = View.GONE
            contentContainer.removeView(btnMore)
        } else {
            btnMore.text = moreText
            btnMore.setClickListener(buttonClick)
            // The more button pushes the buttons block down by buttonsPadding, else spacingXLarge.
            buttonsContainer.setTopMargin(buttonsPadding ?: spacingXLarge)
            // When no positive or negative pair is configured and there is no list, the more
            // button is last and gets a small bottom margin.
            if (!(positiveText != null && positiveListener != null || negativeText != null && negativeListener != null) && adapter == null) {
                btnMore.setBottomMargin(spacingSmall)
            }
        }

        if (additionalView == null) {
            additionalContainer.hide()
            contentContainer.removeView(additionalContainer)
        } else {
            // additionalView must not already have a parent, since ViewGroup.addView throws
            // IllegalStateException in that case.
            additionalContainer.addView(additionalView)
            additionalContainer.setTopMargin(spacingXLarge)
            // An additional view sets the buttons' top margin to buttonsPadding or spacingLarge,
            // overriding the value from the more button step.
            buttonsContainer.setTopMargin(buttonsPadding ?: spacingLarge)
        }

        if (adapter == null) {
            rvList.visibility = View.GONE
            contentContainer.removeView(rvList)
        } else {
            rvList.apply {
                val padding = recyclerPadding
                if (padding != null) rvList.setPaddingAll(padding)
                setHasFixedSize(recyclerHasFixedSize)
                // Each setup creates a new vertical LinearLayoutManager for the list.
                layoutManager = LinearLayoutManager(context)
                itemAnimator = recyclerItemAnimator
                // No layout animation runs when items first appear.
                layoutAnimation = null
                this@ModalController.itemDecoration?.let { addItemDecoration(it) }
                // The qualifier is needed because inside apply the bare name refers to the
                // RecyclerView's own adapter property.
                adapter = this@ModalController.adapter
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            if (!fullScreen) {
                // When only the list is shown the top padding is spacingSmall; otherwise the
                // current top padding is kept. Example: title plus list keeps the spacingLarge set
                // in the title step, and bottom padding becomes spacingLarge in both cases.
                val baseSpacing = if (ivIcon.isGone() && flPhotoContainer.isGone()
                    && tvTitle.isGone() && tvMessage.isGone()
                    && btnMore.isGone() && additionalContainer.isGone()
                ) {
                    spacingSmall
                } else {
                    root.paddingTop
                }
                root.updatePaddings(top = baseSpacing, bottom = spacingLarge)
            } else {
                // Full-screen lists have no root padding at all.
                root.updatePaddings(0, 0, 0, 0)
            }
        }

        // With no list and no action pair the last text block gets the bottom spacing. Example:
        // title only gives the title spacingLarge below; title plus message gives it to the
        // message.
        if (adapter == null && !(positiveText != null && positiveListener != null || negativeText != null && negativeListener != null)
            && !(moreText != null && moreListener != null)
        ) {
            if (!titleText.isNullOrBlank() && messageText.isNullOrBlank()) {
                tvTitle.setBottomMargin(spacingLarge)
            } else if (!messageText.isNullOrBlank()) {
                tvMessage.setBottomMargin(spacingLarge)
            }
        }
    }

    /**
     * Requires setupButtons to have run, since it writes to btnPositive or btnNegative. Unknown
     * states return without changes; normal states restore the original text, cancel states show
     * the confirm text.
     */
    fun setButtonState(buttonState: Int) {
        val button: TextView
        val text: CharSequence?
        when (buttonState) {
            DialogInterface.BUTTON_POSITIVE -> {
                button = btnPositive
                text = positiveText
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                button = btnNegative
                text = negativeText
            }
            BUTTON_CANCEL_POSITIVE -> {
                button = btnPositive
                text = positiveConfirmText
            }
            BUTTON_CANCEL_NEGATIVE -> {
                button = btnNegative
                text = negativeConfirmText
            }
            else -> return
        }
        // The tag is what the next click reads, so text and tag change together.
        button.tag = buttonState
        button.text = text
    }

    /**
     * A missing custom bottom view removes its container from root; a present one is added and
     * made visible.
     */
    private fun setupCustomBottom() {
        customBottomContainer = findView(R.id.custom_bottom_container)
        if (customBottomView == null) {
            customBottomContainer.hide()
            root.removeView(customBottomContainer)
        } else {
            customBottomContainer.addView(customBottomView)
            customBottomContainer.show()
        }
    }

    // CONTROLLER
    fun createView(context: Context): View {
        // Inflating with a null parent leaves root without layout params from its parent, which
        // the full-screen branch sets explicitly.
        root = LayoutInflater.from(context).inflate(R.layout.modal_controller, null, false) as ViewGroup
        contentContainer = root.findViewById(R.id.content)
        buttonsContainer = root.findViewById(R.id.buttons_container)

        // -1 means unset and leaves the layout's top padding.
        if (contentPadding != -1) contentContainer.setPaddingTop(contentPadding)

        if (fullScreen) {
            root.background = rootBackground
            // Example: with a background and rootInset -1 the bottom padding is 0; with rootInset
            // 20 it is 20; with no background it is 0 whatever rootInset holds.
            root.setPaddingBottom(if (rootBackground != null) {
                if (rootInset == -1) 0 else rootInset
            } else 0)
            root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            contentContainer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            if (useSurfaceBackground) {
                root.background = SurfaceBackgrounds.create(context)
            } else {
                // Without the surface background all root padding is cleared before the spacing
                // steps below add their own.
                root.updatePaddings(0, 0, 0, 0)
            }
            if (wrapContentInScrollView) {
                (contentContainer.parent as? ViewGroup)?.also {
                    it.removeView(contentContainer)
                    it.addView(NestedScrollView(context).apply {
                        overScrollMode = View.OVER_SCROLL_NEVER
                        addView(contentContainer)
                    }, 0)
                }
            }
        }

        // Standard path: spacing flags first, then content, buttons and custom bottom, since
        // setupContent reads root padding set here.
        if (customView == null) {
            if (applyTopSpacing) root.updatePaddings(left = spacingSmall, right = spacingSmall)
            if (applyBottomSpacing) root.updatePaddings(top = spacingSmall, bottom = spacingSmall)

            setupContent(context)
            if (autoSetupButtons) {
                setupButtons()
            }

            setupCustomBottom()
        } else {
            // The custom view goes inside contentContainer with buttons only when not full-screen
            // and a positive listener is set; otherwise it replaces all of root's children.
            if (!fullScreen && positiveListener != null) {
                contentContainer.removeAllViews()
                contentContainer.addView(customView)

                if (autoSetupButtons) {
                    setupButtons()
                }

                setupCustomBottom()
            } else {
                // Clearing root also drops the buttons and bottom containers, so setupButtons is
                // not called and getPositiveButton returns null.
                root.removeAllViews()
                root.addView(customView)

                if (topSpacingNoContent) root.updatePaddings(left = spacingSmall, right = spacingSmall)
                if (bottomSpacingNoContent) {
                    root.updatePaddings(top = spacingSmall, bottom = spacingSmall)
                } else if (contentBottomInset != -1) {
                    root.updatePaddings(top = contentBottomInset, bottom = contentBottomInset)
                }
            }
            // Uses safe calls, so a custom view without layout params is left as it is.
            if (matchParentHeight) customView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        if (bottomPadding != -1) root.updatePaddings(top = bottomPadding)

        // Runs after all built-in padding and background changes.
        rootConfigurator.invoke(root)
        contentContainer.clipToOutline = true

        return root
    }

    /**
     * Returns null until setupButtons has assigned the button.
     */
    fun getPositiveButton(): TextView? = if (::btnPositive.isInitialized) btnPositive else null

    fun dispatchSheetCreated(bottomSheet: ModalBottomSheet) {
        sheetCallback?.onSheetAction(bottomSheet)
    }

    /**
     * Does nothing when there is no anchor or its parent is not a ViewGroup.
     */
    fun removeAnchorView() {
        val anchor = anchorView ?: return

        val anchorParent = anchor.parent as? ViewGroup
        anchorParent?.removeView(anchor)
    }

    /**
     * The custom view may sit in root or in contentContainer depending on the createView path, so
     * it is removed from both; before createView nothing happens.
     */
    fun removeCustomView() {
        if (::root.isInitialized && ::contentContainer.isInitialized) {
            root.removeView(customView)
            contentContainer.removeView(customView)
        }
    }

    /**
     * Stores the view and height flag only; they take effect on the next createView.
     */
    fun setCustomView(
        view: View,
        matchParentHeight: Boolean,
        addButtons: Boolean
    ) {
        customView = view
        this.matchParentHeight = matchParentHeight
    }

    // UTILS
    private object NoOpViewAction : (View) -> Unit {
        /**
         * Default rootConfigurator for both controller and Params; leaves root unchanged.
         */
        override fun invoke(view: View) {}
    }

    /**
     * Adapts a no-argument action to a view click action by ignoring the clicked view.
     */
    private class DelegatingViewAction(
        private val function: () -> Unit
    ) : (View) -> Unit {
        override fun invoke(view: View) = function.invoke()
    }

    /**
     * Mutable settings filled by callers before applyTo. applyTo does not copy caption, the bottom
     * sheet group, viewClickAction, headerAction, keyListener, dismissListener, heightStrategy,
     * insetsListener, titleCentered or interactive sheet sizes into the controller.
     */
    class Params {
        // COMMON
        var caption: CharSequence? = null

        // START
        var rootBackground: Drawable? = null
        var fullScreen: Boolean = false
        var scrollStateListener: (RecyclerViewState) -> Unit = {}
        var buttonsPadding: Int? = null
        var stackButtonsVertically: Boolean = false
        /**
         * Defaults to true here but false in the controller.
         */
        var useSurfaceBackground = true
        var wrapContentInScrollView = false
        var matchParentHeight = false
        var contentBottomInset = -1
        var topSpacingNoContent = false
        var bottomSpacingNoContent = false
        var dismissOnClick: Boolean = true
        var customView: View? = null
        var anchorView: View? = null

        // CONTENT
        var paramAdditionalView: View? = null
        var paramCustomBottomView: View? = null
        var iconDrawable: Drawable? = null
        var photoSource: ImageRequest? = null
        var photoRes: Int? = null
        var photoRounded: Boolean = false
        var photoIndicatorDrawable: Drawable? = null
        var largePhoto: Boolean = false
        var fixedPhotoSize: Boolean = false
        var photoHeight: Int? = null
        var photoWidth: Int? = null
        var titleText: CharSequence? = null
        @StyleRes
        var titleTextAppearance: Int? = null
        var titleVerticalOffset: Int? = null
        var titleGravity: Int? = null
        var titleCentered: Boolean = false
        var subtitleText: CharSequence? = null
        var subtitleGravity: Int? = null
        var subtitleTopMargin: Int? = null
        var messageText: CharSequence? = null
        var messageTopMargin: Int? = null
        var messageGravity: Int = Gravity.CENTER_HORIZONTAL
        var messageMaxLines: Int = -1
        var moreText: CharSequence? = null
        var positiveText: CharSequence? = null
        var paramPositiveBackground: Drawable? = null
        var paramNegativeBackground: Drawable? = null
        @DrawableRes
        var positiveBackgroundRes: Int? = null
        @DrawableRes
        var negativeBackgroundRes: Int? = null
        var negativeText: CharSequence? = null
        var negativeListener: OptionSelectListener? = null
        var negativeCancelListener: OptionSelectListener? = null
        var negativeConfirmText: CharSequence? = null
        var negativeConfirmRequired: Boolean = false
        var positiveConfirmText: CharSequence? = null
        var positiveCancelListener: OptionSelectListener? = null
        var positiveListener: OptionSelectListener? = null
        var positiveRetryOnCancel: Boolean = false
        var moreListener: OptionSelectListener? = null
        var photoClickAction: ((View) -> Unit)? = null
        var viewClickAction: ((View) -> Unit)? = null
        var headerAction: ((View) -> Unit)? = null
        var photoClickHandler: (() -> Unit)? = null
        var sheetCallback: SheetActionListener? = null
        var clearPhotoIndicatorBackground: Boolean = false
        var endIconDrawable: Drawable? = null
        var endIconDescription: CharSequence? = null

        // BOTTOM_SHEET
        var headerIcon: Int? = null
        @ColorInt
        var scrimColor = -1
        var titleLines: Int? = null
        var cornerRadius = 14f
        var draggable = true
        var draggableHandle = false
        var imageSize = 0
        var skipCollapsed = false
        var skipHalfExpanded = false
        var hideOnBack = true
        var hideable = false
        var expandable = false
        var dismissAction: (() -> Unit)? = null
        var dimmedBackground = true
        var cancelOnTouchOutside = true
        var customBarHeight = -1
        var layoutMargin = -1
        var maxHeight = -1
        var peekHeight = ModalBottomSheet.defaultPeekHeight()
        var expandedHeight = -1
        var expandOnShow: Boolean = true
        var fullSizeDrag: Boolean = true
        var interceptTouches: Boolean = false
        var footerHeight: Int = -1
        var collapsedHeight: Int = -1
        var peekFraction = -1f
        var headerHeight = 0
        var expandFully = false
        var showHandle = false
        var edgeToEdge = false
        var adjustForKeyboard = false
        var animateOnShow = false
        var transparentNavigationBar = false

        // INTERNAL
        var keyListener: DialogInterface.OnKeyListener? = null
        var dismissListener: DialogInterface.OnDismissListener? = null
        var heightStrategy: HeightStrategy? = null
        var insetsListener: OnApplyWindowInsetsListener? = null
        var recyclerHasFixedSize: Boolean = true
        var recyclerItemAnimator: RecyclerView.ItemAnimator? = null
        var recyclerPadding: Int? = null
        var rootConfigurator: (View) -> Unit = NoOpViewAction
        var itemDecoration: RecyclerView.ItemDecoration? = null
        var applyTopSpacing = false
        var applyBottomSpacing = false
        var contentPadding = -1
        var bottomPadding = -1
        var rootInset: Int = -1
        var interactiveScrollEnabled: Boolean = false
        var adapter: RecyclerView.Adapter<*>? = null

        /**
         * Copies settings into the controller without building any view, so it must be called
         * before createView to have effect.
         */
        fun applyTo(controller: ModalController) {
            controller.topSpacingNoContent = topSpacingNoContent
            controller.bottomSpacingNoContent = bottomSpacingNoContent
            controller.contentBottomInset = contentBottomInset
            controller.fullScreen = fullScreen
            controller.useSurfaceBackground = useSurfaceBackground
            controller.adapter = adapter
            controller.itemDecoration = itemDecoration
            controller.customView = customView
            controller.matchParentHeight = matchParentHeight
            controller.anchorView = anchorView
            controller.additionalView = paramAdditionalView
            controller.customBottomView = paramCustomBottomView
            controller.rootConfigurator = rootConfigurator
            controller.sheetCallback = sheetCallback
            controller.interactiveScrollEnabled = interactiveScrollEnabled
            controller.dismissOnClick = dismissOnClick
            controller.rootBackground = rootBackground
            controller.rootInset = rootInset
            controller.contentPadding = contentPadding
            controller.bottomPadding = bottomPadding
            controller.buttonsPadding = buttonsPadding
            controller.scrollStateListener = scrollStateListener
            controller.recyclerHasFixedSize = recyclerHasFixedSize
            controller.recyclerItemAnimator = recyclerItemAnimator
            controller.recyclerPadding = recyclerPadding

            // Full-screen mode copies none of the fields in this block, leaving the controller's
            // defaults.
            if (!fullScreen) {
                controller.applyTopSpacing = applyTopSpacing
                controller.applyBottomSpacing = applyBottomSpacing
                controller.titleText = titleText
                controller.titleTextAppearance = titleTextAppearance
                controller.titleGravity = titleGravity
                controller.titleVerticalOffset = titleVerticalOffset
                controller.subtitleText = subtitleText
                controller.subtitleGravity = subtitleGravity
                controller.subtitleTopMargin = subtitleTopMargin
                controller.photoClickAction = photoClickAction
                // Text, listener and background resource are copied together only when text is not
                // blank and a listener exists. Example: positiveText set with a null listener
                // leaves the positive button hidden.
                if (!positiveText.isNullOrBlank() && positiveListener != null) {
                    controller.positiveText = positiveText
                    controller.positiveListener = positiveListener
                    controller.positiveBackgroundRes = positiveBackgroundRes
                }
                // The start drawable is copied even when the button itself is not configured.
                controller.positiveBackground = paramPositiveBackground
                // A confirm step needs both confirm text and a cancel listener; otherwise the
                // first tap acts directly.
                if (!positiveConfirmText.isNullOrBlank() && positiveCancelListener != null) {
                    controller.positiveConfirmText = positiveConfirmText
                    controller.positiveCancelListener = positiveCancelListener
                    controller.positiveRetryOnCancel = positiveRetryOnCancel
                }
                controller.iconDrawable = iconDrawable
                controller.endIconDrawable = endIconDrawable
                controller.endIconDescription = endIconDescription
                controller.photoRes = photoRes
                controller.photoSource = photoSource
                controller.photoRounded = photoRounded
                controller.photoIndicatorDrawable = photoIndicatorDrawable
                controller.clearPhotoIndicatorBackground = clearPhotoIndicatorBackground
                controller.largePhoto = largePhoto
                controller.fixedPhotoSize = fixedPhotoSize
                controller.photoHeight = photoHeight
                controller.photoWidth = photoWidth
                controller.messageText = messageText
                controller.messageTopMargin = messageTopMargin
                controller.messageMaxLines = messageMaxLines
                controller.messageGravity = messageGravity
                controller.photoClickHandler = photoClickHandler
                controller.stackButtonsVertically = stackButtonsVertically
                if (!moreText.isNullOrBlank() && moreListener != null) {
                    controller.moreText = moreText
                    controller.moreListener = moreListener
                }
                // Same rule as the positive button: blank text or a missing listener leaves the
                // negative button hidden.
                if (!negativeText.isNullOrBlank() && negativeListener != null) {
                    controller.negativeText = negativeText
                    controller.negativeListener = negativeListener
                    controller.negativeBackgroundRes = negativeBackgroundRes
                }
                controller.negativeBackground = paramNegativeBackground
                if (!negativeConfirmText.isNullOrBlank() && negativeCancelListener != null) {
                    controller.negativeConfirmText = negativeConfirmText
                    controller.negativeCancelListener = negativeCancelListener
                    controller.negativeConfirmRequired = negativeConfirmRequired
                }
                // Only read by createView's non-full-screen branch, which is why it is copied
                // inside this block.
                controller.wrapContentInScrollView = wrapContentInScrollView
            }
        }
    }
}
