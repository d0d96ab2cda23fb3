/*
 * Shows a button with a text label, a progress wheel, and start and end icons loaded through image
 * controllers from SuperappBridges. Init inflates the layout, swaps the placeholder views for the
 * controllers' views, and reads text, text color, left icon, tint and icon gravity from the
 * VkAuthButton styleable. setTextColor colors both the label and the wheel from one resource.
 * onLayout moves the start icon next to the text when the gravity asks for it.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IntRange
import androidx.appcompat.content.res.AppCompatResources
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStyleRes
import com.vk.auth.common.AuthStyleables
import com.vk.auth.common.AuthViewIds
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.utils.styledSak

open class   VkLoadingButton @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(
    ctx.styledSak(),
    attrs,
    defStyleAttr,
    AuthStyleRes.VkSpinnerButton
) {

    private val textView: VkAuthTextView
    private val progressWheel: ProgressWheel

    /**
     * Protected so that subclasses can load images into the icons; their views replace the layout
     * placeholders in init.
     */
    protected val startIconController: VKImageController<View>
    protected val endIconController: VKImageController<View>

    private var leftIconAtStart = true

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        val view =
            LayoutInflater.from(context).inflate(AuthLayouts.vk_loading_button, this, true)

        textView = view.findViewById(AuthViewIds.vk_loading_btn_textView)
        progressWheel = view.findViewById(AuthViewIds.vk_loading_btn_progress)

        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

        val startIconPlaceholder = view.findViewById<VKPlaceholderView>(AuthViewIds.vk_loading_btn_start_icon)
        val endIconPlaceholder = view.findViewById<VKPlaceholderView>(AuthViewIds.vk_loading_btn_end_icon)

        startIconController = SuperappBridges.image.getViewImageLoader().create(context)
        endIconController = SuperappBridges.image.getViewImageLoader().create(context)

        startIconPlaceholder.replaceWith(startIconController.view)
        endIconPlaceholder.replaceWith(endIconController.view)

        // The same defStyleAttr and VkSpinnerButton default are passed, so attributes missing from
        // the XML fall back to the style the superclass used.
        val typedArray =
            getContext().obtainStyledAttributes(attrs, AuthStyleables.VkAuthButton, defStyleAttr, AuthStyleRes.VkSpinnerButton)
        val colorRes: Int
        try {
            text = typedArray.getText(AuthStyleables.VkAuthButton_vk_text)
            // -1 marks a missing color attribute, and setTextColor below is called only when a
            // color was found.
            colorRes = typedArray.getResourceId(AuthStyleables.VkAuthButton_vk_textColor, -1)

            setLeftIconGravity(typedArray.getInt(AuthStyleables.VkAuthButton_vk_leftIconGravity, 0))
            setLeftIcon(typedArray.getDrawable(AuthStyleables.VkAuthButton_vk_leftIcon),
                typedArray.getColor(AuthStyleables.VkAuthButton_vk_leftIconTint, 0))
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            typedArray.recycle()
        }

        textView.text = text
        if (colorRes != -1) {
            setTextColor(colorRes)
        }
    }

    fun setLeftIcon(leftIcon: Drawable?, @ColorInt leftIconTint: Int) {
        // A tint of 0 is treated as no tint, so a fully transparent tint cannot be requested here.
        val options = if (leftIconTint != 0) {
            VKImageController.ImageControllerOptions(tintColor = leftIconTint)
        } else {
            VKImageController.ImageControllerOptions()
        }
        startIconController.load(
            drawable = leftIcon,
            options = options
        )
    }

    /**
     * The color is read before super restores the children and written back afterwards, so
     * anything the restore puts into the wheel is replaced by the color set earlier, for example
     * by setTextColor.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        // Keep the progress bar color across state restoration
        val progressColor = progressWheel.barColor

        super.dispatchRestoreInstanceState(container)
    
        progressWheel.barColor = progressColor
    }

    fun setTextColor(@ColorRes colorRes: Int) {
        textView.setTextColorStateList(colorRes)

        // Give the progress bar the enabled-state text color
        AppCompatResources.getColorStateList(context, colorRes).apply {
            // The wheel gets the list's color for the enabled state, or the list's default color
            // when no entry matches that state.
            progressWheel.barColor = getColorForState(
                intArrayOf(android.R.attr.state_enabled),
                defaultColor
            )
        }
    }

    open fun setLoading(loading: Boolean) {
        if (loading) {
            // INVISIBLE keeps the hidden view's space, so swapping the label and the wheel does
            // not resize the button; the icons are left unchanged.
            progressWheel.visibility = VISIBLE
            textView.visibility = INVISIBLE
            isClickable = false
        } else {
            progressWheel.visibility = INVISIBLE
            textView.visibility = VISIBLE
            isClickable = true
        }
    }

    fun setLeftIconGravity(@IntRange(from = 0, to = 1) leftIconGravity: Int) {
        // 0 keeps the icon at the start; any other value, not only 1, places it beside the text.
        leftIconAtStart = leftIconGravity == 0
        // requestLayout makes onLayout run again, which is where the new gravity takes effect.
        this.requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val startView = startIconController.view
        val imageWidth = startView.measuredWidth
        if (startView.visibility == VISIBLE) {
            // Moves the icon so its right edge meets the text's left edge, keeping its top and
            // bottom; with the text's left edge at 120 px and an icon 24 px wide, the icon spans
            // 96 to 120.
            if (!leftIconAtStart) {
                startView.layout(textView.left - imageWidth, startView.top, textView.left, startView.bottom)
            }
        }
    }

    companion object
}
