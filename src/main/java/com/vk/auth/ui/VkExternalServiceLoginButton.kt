/*
 * Shows a login button whose icon, text label and progress wheel are rearranged for each
 * combination of the loading and icon-only flags. Each setter stores its flag and calls
 * updateState. updateState either centers a single view on the parent or calls applyIconGravity to
 * chain the three views across the width. Every rebuild clones the current constraints, clears the
 * START and END links of all three children, then reconnects only what the current mode needs, so
 * links from the previous mode do not remain.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthViewIds
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import com.vk.core.util.Screen
import com.vk.superapp.utils.styledSak

class VkExternalServiceLoginButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx.styledSak(), attrs, defStyleAttr) {

    private val iconView: ImageView
    private val textView: TextView
    private val progressWheel: ProgressWheel

    val textColor: ColorStateList
        get() = textView.textColors

    enum class VkIconGravity { START, CENTER }

    /**
     * Assigning this property directly does not rebuild the layout; only setIconGravity calls
     * updateState.
     */
    internal var iconGravity: VkIconGravity = VkIconGravity.START

    internal var onlyImage: Boolean = false

    private var loading: Boolean = false

    init {
        LayoutInflater.from(context)
            .inflate(AuthLayouts.external_service_login_button, this, true)

        iconView = findViewById(AuthViewIds.external_service_login_icon)
        textView = findViewById(AuthViewIds.external_service_login_text)
        progressWheel = findViewById(AuthViewIds.external_service_login_progress)

        // Sets the companion's fixed padding on all four sides, replacing any padding that came
        // from attributes or style.
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(AuthColors.external_service_login_background)

        setOnlyImage(onlyImage)
        setLoading(loading)
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }

    fun setText(text: String?) {
        textView.text = text
    }

    /**
     * Unlike the other two setters, this one rebuilds the layout even when the gravity is
     * unchanged.
     */
    fun setIconGravity(iconGravity: VkIconGravity) {
        this.iconGravity = iconGravity
        updateState()
    }

    fun setOnlyImage(onlyImage: Boolean) {
        // Because of the early return, repeating the same value does not rebuild the constraints.
        if (this.onlyImage == onlyImage) return
        this.onlyImage = onlyImage
        updateState()
    }

    fun setLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        updateState()
    }

    // Rebuilds constraints and visibility of icon, text and progress for the current loading / icon-only state
    private fun updateState() {
        // Exactly one branch matches, since the four conditions cover every pair of the two flags.
        when {
            loading && onlyImage -> {
                // Icon-only while loading: all three views lose their horizontal links, and only
                // the wheel is pinned to both parent edges, which centers it.
                ConstraintSet()
                    .apply {
                        clone(this@VkExternalServiceLoginButton)

                        clear(iconView.id, START)
                        clear(iconView.id, END)

                        clear(textView.id, START)
                        clear(textView.id, END)

                        clear(progressWheel.id, START)
                        clear(progressWheel.id, END)

                        connect(progressWheel.id, START, PARENT_ID, START)
                        connect(progressWheel.id, END, PARENT_ID, END)
                    }
                    .applyTo(this@VkExternalServiceLoginButton)

                iconView.hide()
                textView.hide()
                progressWheel.show()

                // The button does not accept clicks while the wheel is shown; the two idle
                // branches make it clickable again.
                isClickable = false
            }

            // Text mode while loading: the chain from applyIconGravity is kept and the icon stays
            // visible, while the label is hidden in favour of the wheel.
            loading && !onlyImage -> {
                applyIconGravity()

                iconView.show()
                textView.hide()
                progressWheel.show()

                isClickable = false
            }

            // Mirrors the first branch, but centers the icon instead of the wheel.
            !loading && onlyImage -> {
                ConstraintSet()
                    .apply {
                        clone(this@VkExternalServiceLoginButton)

                        clear(iconView.id, START)
                        clear(iconView.id, END)

                        clear(textView.id, START)
                        clear(textView.id, END)

                        clear(progressWheel.id, START)
                        clear(progressWheel.id, END)

                        connect(iconView.id, START, PARENT_ID, START)
                        connect(iconView.id, END, PARENT_ID, END)
                    }
                    .applyTo(this@VkExternalServiceLoginButton)

                iconView.show()
                textView.hide()
                progressWheel.hide()

                isClickable = true
            }

            !loading && !onlyImage -> {
                applyIconGravity()

                iconView.show()
                textView.show()
                progressWheel.hide()

                isClickable = true
            }
        }
    }

    // Chains icon, text and progress horizontally according to the icon gravity
    private fun applyIconGravity() {
        // Cloning first keeps all other constraints from the inflated layout; only the START and
        // END links are rewritten here.
        ConstraintSet()
            .apply {
                clone(this@VkExternalServiceLoginButton)

                clear(iconView.id, START)
                clear(iconView.id, END)

                clear(textView.id, START)
                clear(textView.id, END)

                clear(progressWheel.id, START)
                clear(progressWheel.id, END)

                // With START gravity the icon is anchored only to the parent start and is not part
                // of the chain, which runs from the text through the wheel to the parent end.
                if (iconGravity == VkIconGravity.START) {
                    connect(textView.id, START, PARENT_ID, START)
                    setHorizontalChainStyle(textView.id, CHAIN_PACKED)
                } else {
                    connect(iconView.id, END, textView.id, START, Screen.dp(8))
                    connect(textView.id, START, iconView.id, END)
                    setHorizontalChainStyle(iconView.id, CHAIN_PACKED)
                }

                connect(iconView.id, START, PARENT_ID, START)

                connect(textView.id, END, progressWheel.id, START)
                connect(progressWheel.id, START, textView.id, END)

                connect(progressWheel.id, END, PARENT_ID, END)
            }
            .applyTo(this)
    }

    companion object {

        /**
         * Converted once, when the companion is initialized, from 8 dp through AuthUtils.dpToPx.
         */
        private val padding = AuthUtils.dpToPx(8f).toInt()
    }
}
