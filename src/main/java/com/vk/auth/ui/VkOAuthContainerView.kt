/*
 * Renders a row of external login buttons under a header, built from a list of OAuth services.
 * setOAuthServices converts the services to VkOAuthServiceInfo, rebuilds the button row, and
 * stores the list so that setVisibility and the more button can use it later. Clicks from plain
 * buttons, custom views and the overflow popup all reach the one listener set through
 * setOAuthServiceClickListener. The enabled state is pushed down to the child buttons, and the
 * header's visibility follows this view's visibility.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.ui.CustomOauthViewProvider.Params
import com.vk.core.extensions.hide
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.toDisplayText
import com.vk.core.util.Screen
import com.vk.superapp.utils.styledSak

internal class VkOAuthContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx.styledSak(), attrs, defStyleAttr) {

    /**
     * Receives the service behind a clicked button, custom view or popup entry; while it is null,
     * clicks do nothing.
     */
    private var oauthServiceClickListener: ((VkOAuthService) -> Unit)? = null

    private val headerView: TextView
    private val containerLayout: LinearLayout
    private val containerLayoutParams: ViewGroup.MarginLayoutParams

    /**
     * Holds the last list passed to setOAuthServices after conversion; setVisibility and the more
     * button read it.
     */
    private var services: ArrayList<VkOAuthServiceInfo>? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(AuthLayouts.oauth_container_layout, this, true)

        headerView = findViewById(R.id.oauth_container_layout_header)
        containerLayout = findViewById(R.id.oauth_container_layout_container)
        containerLayoutParams = containerLayout.layoutParams as ViewGroup.MarginLayoutParams

        // Uses the header_text attribute when it is set, and the default external login string
        // otherwise; the typed array is recycled in finally even if reading throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VkOAuthContainerView, defStyleAttr, 0)
        headerView.text = try {
            (typedArray.getString(R.styleable.VkOAuthContainerView_header_text)
                ?: context.getString(AuthStrings.external_login_header)).toDisplayText()
        } finally {
            typedArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        containerLayout.isEnabled = enabled
        // Each child button keeps its own enabled flag, so each one is updated here.
        for (i in 0 until containerLayout.childCount) {
            containerLayout.getChildAt(i).isEnabled = enabled
        }
    }

    fun setOAuthServiceClickListener(listener: ((VkOAuthService) -> Unit)?) {
        oauthServiceClickListener = listener
    }

    fun setOAuthServices(services: List<VkOAuthService>?) {
        // Services that VkOAuthServiceInfo.create maps to null are dropped, so the stored list can
        // be shorter than the input.
        val serviceInfos = services?.mapNotNull {
            VkOAuthServiceInfo.create(it)
        }?.let(::ArrayList)
        this.services = serviceInfos

        // An empty or null list leaves the existing buttons in place; only a non-empty list clears
        // and rebuilds the row.
        if (!serviceInfos.isNullOrEmpty()) {
            containerLayout.removeAllViews()
            containerLayoutParams.topMargin = 0

            // With six services, needMoreButton is true and countToAdd is 4, so slots 0 to 2 get
            // service buttons and slot 3 becomes the more button. A single service shows its text;
            // two or more show icons only.
            val onlyImage = serviceInfos.size > 1
            val needMoreButton = serviceInfos.size > MORE_BUTTON_THRESHOLD
            val countToAdd = serviceInfos.size.takeIf { !needMoreButton } ?: MORE_BUTTON_THRESHOLD
            val customProviderParams = Params(serviceInfos.size)
            for (i in 0 until countToAdd) {
                val viewInfo = serviceInfos[i]
                val customView = createCustomView(viewInfo, customProviderParams)
                // A custom view ends the row: once it is added the loop stops, and any buttons
                // added before it stay.
                if (customView != null) {
                    containerLayout.addView(customView)
                    break
                }

                val last = i == countToAdd - 1

                // Spacing goes only between neighbours, so the first item has no left margin and
                // the last has no right margin; weight 1 gives each item an equal share of the
                // width.
                val leftMargin = if (i != 0) itemSpacing else 0
                val rightMargin = if (!last) itemSpacing else 0

                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    this.leftMargin = leftMargin
                    this.rightMargin = rightMargin
                }

                val serviceButton = if (last && needMoreButton) {
                    createMoreButton()
                } else {
                    createServiceButton(viewInfo, onlyImage)
                }
                // New buttons take the container's current enabled state, because setEnabled only
                // updated the children that existed at that time.
                serviceButton.isEnabled = this.isEnabled
                containerLayout.addView(serviceButton, layoutParams)
            }
        }

        // With nothing to show, the whole view is hidden through hide(); otherwise the header
        // takes this view's visibility.
        if (serviceInfos.isNullOrEmpty() || visibility == View.GONE) {
            if (visibility != View.GONE) {
                hide()
            }
        } else if (serviceInfos.isNotEmpty()) {
            headerView.visibility = visibility
        } else {
            headerView.hide()
        }
    }

    /**
     * Repeats the visibility rule of setOAuthServices using the stored list, so the header stays
     * in step when visibility changes later.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val services = this.services
        if (services.isNullOrEmpty() || this.visibility == View.GONE) {
            if (this.visibility != View.GONE) {
                hide()
            }
        } else if (services.isNotEmpty()) {
            headerView.visibility = this.visibility
        } else {
            headerView.hide()
        }
    }

    private fun createCustomView(viewInfo: VkOAuthServiceInfo, customProviderParams: Params): View? {
        // Params carry the total service count, so the provider can decide whether its view
        // appears.
        if (viewInfo.customViewProvider?.value?.shouldShow(customProviderParams) == true) {
            val customView = viewInfo.customViewProvider?.value?.createView(this@VkOAuthContainerView)
            customView?.setOnClickListener { onServiceClicked(viewInfo) }
            return customView
        }
        return null
    }

    private fun createMoreButton(): VkExternalServiceLoginButton {
        val icon = AppCompatResources.getDrawable(context, AuthColors.more_icon)
        icon?.applyTint(context.resolveColor(AuthColorIds.icon_tint))

        return VkExternalServiceLoginButton(context).apply {
            setIcon(icon)
            onlyImage = true

            // The services that did not fit before the "more" button
            val moreServices = services?.drop(MORE_BUTTON_THRESHOLD - 1)

            setOnClickListener {
                showMoreServicesMenu(this, moreServices)
            }
        }
    }

    private fun createServiceButton(viewInfo: VkOAuthServiceInfo, onlyImage: Boolean): VkExternalServiceLoginButton {
        return VkExternalServiceLoginButton(context).apply {
            setIcon(viewInfo.getIcon28(this.context))
            setText(viewInfo.getLoginText(this.context))
            this.onlyImage = onlyImage
            this.iconGravity = viewInfo.iconGravity
            setOnClickListener { onServiceButtonClicked(viewInfo) }
        }
    }

    private fun showMoreServicesMenu(
        button: VkExternalServiceLoginButton,
        moreServices: List<VkOAuthServiceInfo>?
    ) {
        if (moreServices.isNullOrEmpty()) return

        val popup = ServiceInfoPopup(context, button, moreServices)
        popup.setListener { onServiceClicked(it) }
        popup.show()
    }

    private fun onServiceButtonClicked(viewInfo: VkOAuthServiceInfo) {
        oauthServiceClickListener?.invoke(viewInfo.oAuthService)
    }

    internal fun onServiceClicked(serviceInfo: VkOAuthServiceInfo) {
        oauthServiceClickListener?.invoke(serviceInfo.oAuthService)
    }

    companion object {
        private const val MORE_BUTTON_THRESHOLD = 4
        /**
         * Computed once, when the companion object is initialized, and shared by all instances.
         */
        private val itemSpacing = Screen.dp(6)
    }

}
