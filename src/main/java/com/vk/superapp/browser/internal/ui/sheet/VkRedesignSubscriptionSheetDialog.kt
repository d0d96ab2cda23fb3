/*
 * Builds a confirmation bottom sheet for starting a subscription in a web app. It shows an icon, a
 * title, price or trial terms and a tappable payment settings link. newInstance must set every
 * lateinit field before the body is built. The confirmed flag ties the outcomes together:
 * confirming or tapping the link sets it, so the next dismissal skips onDismiss. Only a dismissal
 * with neither of these reports onDismiss, and each dismissal then clears the flag.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.VkConfirmationBottomSheetDialog
import com.vk.core.ui.image.ImageControllerFactory
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebSubscriptionInfo
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R
import com.vk.superapp.utils.RelativeDateFormatter

internal class VkRedesignSubscriptionSheetDialog : VkConfirmationBottomSheetDialog() {

    /**
     * Each lateinit field here is set only in newInstance; reading one on an instance built any
     * other way throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionInfo: WebSubscriptionInfo
    private lateinit var webApp: WebApiApplication
    private lateinit var onDismiss: () -> Unit
    private lateinit var onConfirm: () -> Unit
    private lateinit var onPaymentSettings: () -> Unit

    private var confirmed: Boolean = false

    init {
        setCallback(object : Callback {
            override fun onClose() {
                // Set before onConfirm runs, so the flag is already true even if onConfirm
                // dismisses the sheet itself.
                confirmed = true
                onConfirm()
            }

            // A cancel ends in a dismissal, which onDialogDismiss reports.
            override fun onCancel() = Unit
        })
    }

    override fun getTitleText(): String {
        // A positive trial duration switches the title, the compact layout, the price lines and
        // the bottom text to their trial variants; zero or a negative value uses the paid ones.
        return if (subscriptionInfo.trialDuration > 0) {
            getString(R.string.vk_subscription_try_free)
        } else {
            getString(R.string.vk_create_subscription_confirm)
        }
    }

    override fun getCancelText(): String =
        getString(R.string.vk_create_subscription_dismiss)

    override fun shouldShowCancel(): Boolean = true

    override fun isCompactLayout(): Boolean {
        return subscriptionInfo.trialDuration > 0
    }

    override fun createBodyView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.vk_auto_pay_sheet_view, null, false)

        val iconContainer = view.findViewById<VKPlaceholderView>(R.id.image_placeholder)
        val titleView = view.findViewById<TextView>(R.id.title_text)
        val descriptionView = view.findViewById<TextView>(R.id.description_text)
        val smallOneTitleView = view.findViewById<TextView>(R.id.some_title_text)
        val smallOneDescriptionView = view.findViewById<TextView>(R.id.some_description_text)
        val additionalInfoView = view.findViewById<TextView>(R.id.additional_info)

        val imageFactory: ImageControllerFactory<View> = SuperappBridges.image.getViewImageLoader()
        val imageController = imageFactory.create(requireContext())

        // A custom title from subscriptionInfo takes priority; otherwise a service or app template
        // is filled with the app title.
        val defaultTitle = if (webApp.isService) {
            R.string.vk_untrusted_tutorial_service_subscription
        } else {
            R.string.vk_untrusted_tutorial_app_subscription
        }
        titleView.text = subscriptionInfo.title ?: getString(defaultTitle, webApp.title)

        // A null or blank description hides the view, though its text is still assigned.
        val descriptionVisibility = if (subscriptionInfo.description.isNullOrBlank()) View.GONE else View.VISIBLE
        descriptionView.visibility = descriptionVisibility
        descriptionView.text = subscriptionInfo.description

        // Period and price are plural resources selected by their count values; both results are
        // reused in either branch below.
        val periodTitle = requireContext()
            .getQuantityString(R.plurals.vk_subscription_period, subscriptionInfo.period)
        val subscriptionTitle = requireContext()
            .getQuantityString(R.plurals.vk_subscription_price, subscriptionInfo.price)

        // For a trial, the first line gives the trial length and the second gives the price and
        // period that follow. For a paid subscription, the first line gives the price and period
        // and the second gives the balance.
        if (subscriptionInfo.trialDuration > 0) {
            smallOneTitleView.text = requireContext()
                .getQuantityString(R.plurals.vk_subscription_trial, subscriptionInfo.trialDuration)
            smallOneDescriptionView.text = getString(R.string.vk_untrusted_tutorial_trial_price_format, subscriptionTitle, periodTitle)
        } else {
            smallOneTitleView.text = getString(R.string.vk_untrusted_tutorial_price_format, subscriptionTitle, periodTitle)
            smallOneDescriptionView.text = getString(R.string.vk_untrusted_tutorial_balance_format, requireContext()
                .getQuantityString(R.plurals.vk_subscription_price, subscriptionInfo.balance))
        }

        val appImage = subscriptionInfo.icon
        // Requests the icon variant that fits 72 dp; a missing icon or a blank URL hides the
        // placeholder instead of loading an image.
        val appImageUrl = appImage?.getSizeForWidth(Screen.dp(72))?.url
        if (!appImageUrl.isNullOrBlank()) {
            iconContainer.replaceWith(imageController.view)
            imageController.load(appImageUrl, VKImageController.ImageControllerOptions(cornerRadius = 14f))
        } else {
            iconContainer.visibility = View.GONE
        }

        val untrustedLink = getString(R.string.vk_in_paiment_settings)
        val untrustedText = if (subscriptionInfo.trialDuration > 0) {
            // For a trial, expireTime is narrowed to Int and formatted as a relative date placed
            // ahead of the link text.
            requireContext().getString(
                R.string.vk_untrusted_tutorial_text_personalization_v2,
                RelativeDateFormatter.formatRelative(
                    requireContext(), subscriptionInfo.expireTime.toInt(), false, false
                ),
                untrustedLink
            )
        } else {
            requireContext().getString(R.string.vk_untrusted_tutorial_bottom_text, untrustedLink)
        }
        // The payment settings link sits at the end of the text
        val starUntrustedText = untrustedText.length - untrustedLink.length - 3
        val endUntrustedText = untrustedText.length - 1
        val spannableString = SpannableString(untrustedText)
        val span: ClickableSpan = object : ClickableSpan() {
            // Opening payment settings also counts as confirmed, so the dismiss below does not
            // report onDismiss as well.
            override fun onClick(widget: View) {
                onPaymentSettings()
                confirmed = true
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The accent colour is resolved from the theme at draw time, and the underline is
                // turned off so the link shows as coloured text only.
                val accentColor: Int = requireContext().resolveColor(R.attr.vk_accent)
                ds.color = accentColor
                ds.isUnderlineText = false
            }
        }
        additionalInfoView.setLinksClickable(true)
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan's onClick.
        additionalInfoView.setMovementMethod(LinkMovementMethod.getInstance())
        spannableString.setSpan(span, starUntrustedText, endUntrustedText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        additionalInfoView.text = spannableString

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal handling runs first, then the outcome is reported.
        super.onDismiss(dialog)
        onDialogDismiss(dialog)
    }

    private fun onDialogDismiss(dialogInterface: DialogInterface) {
        if (!confirmed) {
            onDismiss()
        }
        // Cleared on every dismissal so the flag never carries over into another dismissal.
        confirmed = false
    }

    internal companion object {
        fun newInstance(
            webApp: WebApiApplication,
            subscriptionInfo: WebSubscriptionInfo,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            onPaymentSettings: () -> Unit
        ): VkRedesignSubscriptionSheetDialog {
            // Properties are assigned directly on the new instance rather than passed as fragment
            // arguments.
            val dialog = VkRedesignSubscriptionSheetDialog()
            dialog.webApp = webApp
            dialog.subscriptionInfo = subscriptionInfo
            dialog.onConfirm = onConfirm
            dialog.onDismiss = onDismiss
            dialog.onPaymentSettings = onPaymentSettings
            return dialog
        }
    }
}
