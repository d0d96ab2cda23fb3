/*
 * Builds a confirmation bottom sheet for a web app subscription and sends each of its outcomes to
 * a callback passed in by the caller. Use newInstance to create the sheet, because it sets the
 * lateinit fields that createBodyView reads. createBodyView builds the price and period text from
 * plural resources. It makes the end of the description bold and turns the end of the next-payment
 * text into a clickable payment settings link. The confirm callback, the link and the dismiss
 * handler all share the confirmed flag, so onDismiss runs only when neither the confirm button nor
 * the link closed the sheet.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.VkConfirmationBottomSheetDialog
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebSubscriptionInfo
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.BrowserStrings
import com.vk.superapp.browser.R
import com.vk.superapp.utils.RelativeDateFormatter

/**
 * Bottom sheet asking the user to confirm a subscription in a web application.
 *
 * Shows the subscription's icon and title, a description with the price in votes and the period
 * in days, and a link to the payment settings.
 *
 * [onDismiss] is called only when the sheet is closed without confirming and without opening
 * the payment settings.
 */
internal class VkSubscriptionConfirmSheetDialog : VkConfirmationBottomSheetDialog() {

    /**
     * Only newInstance sets these fields, and reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webApp: WebApiApplication
    private lateinit var subscriptionInfo: WebSubscriptionInfo
    private lateinit var onConfirm: () -> Unit
    private lateinit var onDismiss: () -> Unit
    private lateinit var onPaymentSettings: () -> Unit

    // Set when the sheet closes because of a user action, so the dismiss callback is skipped
    private var confirmed = false

    /**
     * The callback is registered in the constructor, so the base sheet sends its confirm button to
     * onClose. Setting confirmed before onConfirm stops the dismissal that follows from also
     * calling onDismiss.
     */
    init {
        setCallback(object : Callback {
            override fun onClose() {
                confirmed = true
                onConfirm()
            }

            // A cancel ends in a dismissal, which handleDismiss reports.
            override fun onCancel() = Unit
        })
    }

    override fun getTitleText(): String = getString(BrowserStrings.vk_create_subscription_confirm)

    override fun getCancelText(): String = getString(BrowserStrings.vk_create_subscription_dismiss)

    override fun shouldShowCancel(): Boolean = true

    override fun createBodyView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_subscription_confirm_sheet, null, false)

        val iconView = view.findViewById<VKPlaceholderView>(R.id.vk_subscription_icon)
        val titleView = view.findViewById<TextView>(R.id.vk_subscription_title)
        val linksView = view.findViewById<TextView>(R.id.vk_subscription_payment_info)
        val descriptionView = view.findViewById<TextView>(R.id.vk_subscription_description)

        val context = requireContext()
        val price = context.getQuantityString(R.plurals.vk_votes_plural, subscriptionInfo.price)
        val period = context.getQuantityString(R.plurals.vk_days_plural, subscriptionInfo.period)
        val priceLength = price.length

        // Example: an 8-character price and a 7-character period give an offset of 15. In a
        // 100-character description, the bold span then runs from 82 up to but not including 99,
        // so the last character stays plain.
        val offset = priceLength + period.length
        val templateId = if (webApp.isGame()) {
            BrowserStrings.vk_create_subscription_game_description
        } else {
            BrowserStrings.vk_create_subscription_app_description
        }
        val formattedText = context.getString(templateId, webApp.title, price, period)
        // The price and the period close the description and are shown in bold
        val spannable = SpannableStringBuilder(formattedText)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            formattedText.length - offset - 3,
            formattedText.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descriptionView.text = spannable

        titleView.text = subscriptionInfo.title

        val controller = SuperappBridges.image.getViewImageLoader().create(requireContext())
        // If the icon is null, or no size is found for width 72, url is null and the icon view is
        // hidden below.
        val url = subscriptionInfo.icon?.getSizeForWidth(72)?.url
        val linkText = getString(BrowserStrings.vk_in_paiment_settings)
        val periodText = context.getString(
            BrowserStrings.vk_create_subscription_next_payment,
            RelativeDateFormatter.formatRelative(requireContext(), subscriptionInfo.expireTime.toInt(), false, false),
            linkText
        )
        // The payment settings link closes the text
        val start: Int = periodText.length - linkText.length - 3
        val end: Int = periodText.length - 1

        // The link span is built the same way as the bold span. For example, a 60-character text
        // with a 20-character link gives a span from 37 to 59.
        val spannableString = SpannableString(periodText)
        val clickableSpan = object : ClickableSpan() {
            // Sets confirmed before dismissing, so handleDismiss skips onDismiss once the payment
            // settings are opened.
            override fun onClick(widget: View) {
                onPaymentSettings()
                confirmed = true
                dismiss()
            }

            // Draws the link in the theme's accent color with no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = requireContext().resolveColor(BrowserAttrs.vk_accent)
                ds.isUnderlineText = false
            }
        }

        // LinkMovementMethod is what passes taps to the ClickableSpan. Without it, the link would
        // not respond to taps.
        linksView.linksClickable = true
        linksView.movementMethod = LinkMovementMethod.getInstance()
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        linksView.text = spannableString

        // A non-blank url replaces the placeholder with the image loader's view. Otherwise the
        // icon slot is set to GONE.
        if (!url.isNullOrBlank()) {
            iconView.replaceWith(controller.view)
            controller.load(url, VKImageController.ImageControllerOptions(14f))
        } else {
            iconView.visibility = View.GONE
        }

        return view
    }

    // handleDismiss decides between dismiss and the other two outcomes.
    override fun onDismiss(dialog: DialogInterface) {
        // Runs the base dismissal first, then reports the outcome.
        super.onDismiss(dialog)
        handleDismiss(dialog)
    }

    /**
     * Resetting confirmed afterwards means a later dismissal of the same instance calls onDismiss
     * again, unless confirm or the link sets the flag again.
     */
    private fun handleDismiss(dialog: DialogInterface) {
        if (!confirmed) {
            onDismiss()
        }
        confirmed = false
    }

    companion object {
        fun newInstance(
            webApp: WebApiApplication,
            subscriptionInfo: WebSubscriptionInfo,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            onPaymentSettings: () -> Unit
        ): VkSubscriptionConfirmSheetDialog {
            // The data and callbacks are assigned directly as fields of the new instance.
            val dialog = VkSubscriptionConfirmSheetDialog()
            dialog.webApp = webApp
            dialog.subscriptionInfo = subscriptionInfo
            dialog.onConfirm = onConfirm
            dialog.onDismiss = onDismiss
            dialog.onPaymentSettings = onPaymentSettings
            return dialog
        }
    }
}
