package com.vk.superapp.browser.internal.ui.sheet

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.vk.core.extensions.getQuantityString
import com.vk.core.ui.bottomsheet.VkConfirmationBottomSheetDialog
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R

/**
 * Bottom sheet asking the user to confirm an order a mini app placed: the item's icon and title,
 * its price in votes, the user's balance and, when the app offers it, the option to buy the item
 * automatically next time.
 *
 * [Listener.onAutoBuyChecked] reports the confirmation; [Listener.onDismiss] is called only when the
 * sheet is closed without confirming.
 */
internal class VkOrderConfirmSheetDialog : VkConfirmationBottomSheetDialog() {

    /**
     * What the sheet reports to the browser.
     */
    interface Listener {

        /**
         * The user confirmed the order; [isAutoBuyChecked] is the state of the auto-buy option, or
         * null when the option was not offered.
         */
        fun onAutoBuyChecked(isAutoBuyChecked: Boolean?)

        /**
         * The sheet closed without a confirmation.
         */
        fun onDismiss()
    }

    /**
     * These are set only by newInstance, as in [VkSubscriptionConfirmSheetDialog].
     */
    private var iconUrl: String? = null
    private lateinit var itemTitle: String
    private var price: Int = 0
    private var balance: Int? = null
    private var autoBuyChecked: Boolean? = null
    private lateinit var orderListener: Listener

    private var autoBuyView: CheckBox? = null

    // Set when the user confirmed, so the dismiss that follows is not reported as a refusal
    private var confirmed = false

    init {
        setCallback(object : Callback {
            override fun onClose() {
                // The flag must be set before the listener so the dismiss that follows closing does
                // not also report a refusal.
                confirmed = true
                orderListener.onAutoBuyChecked(autoBuyChecked?.let { autoBuyView?.isChecked ?: it })
            }

            // A cancel ends in a dismissal, which handleDismiss reports.
            override fun onCancel() = Unit
        })
    }

    override fun getTitleText(): String = getString(R.string.vk_order_confirm)

    override fun getCancelText(): String = getString(R.string.vk_order_cancel)

    override fun shouldShowCancel(): Boolean = true

    override fun createBodyView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_order_confirm_sheet, null, false)
        val context = requireContext()

        val iconView = view.findViewById<VKPlaceholderView>(R.id.vk_order_icon)
        val titleView = view.findViewById<TextView>(R.id.vk_order_title)
        val priceView = view.findViewById<TextView>(R.id.vk_order_price)
        val balanceView = view.findViewById<TextView>(R.id.vk_order_balance)
        val autoBuy = view.findViewById<CheckBox>(R.id.vk_order_auto_buy)

        titleView.text = itemTitle
        priceView.text = context.getString(
            R.string.vk_order_price,
            context.getQuantityString(R.plurals.vk_votes_plural, price)
        )

        val balance = balance
        if (balance != null) {
            balanceView.text = context.getString(
                R.string.vk_order_balance,
                context.getQuantityString(R.plurals.vk_votes_plural, balance)
            )
        } else {
            balanceView.visibility = View.GONE
        }

        // The option shows only when the app offers it, starting in the state the app gave.
        val checked = autoBuyChecked
        if (checked != null) {
            autoBuy.isChecked = checked
            autoBuyView = autoBuy
        } else {
            autoBuy.visibility = View.GONE
        }

        // A missing or blank icon url hides the icon.
        val url = iconUrl
        if (!url.isNullOrBlank()) {
            val controller = SuperappBridges.image.getViewImageLoader().create(context)
            iconView.replaceWith(controller.view)
            controller.load(url, VKImageController.ImageControllerOptions(14f))
        } else {
            iconView.visibility = View.GONE
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handleDismiss()
    }

    private fun handleDismiss() {
        if (!confirmed) {
            orderListener.onDismiss()
        }
        // Reset so a later dismiss of the same instance reports a refusal again.
        confirmed = false
    }

    companion object {

        /**
         * [autoBuyChecked] is the initial state of the auto-buy option, null when the app does
         * not offer it; [balance] is null when the user's balance is unknown.
         */
        fun newInstance(
            iconUrl: String?,
            title: String,
            price: Int,
            balance: Int?,
            autoBuyChecked: Boolean?,
            listener: Listener
        ): VkOrderConfirmSheetDialog {
            val dialog = VkOrderConfirmSheetDialog()
            dialog.iconUrl = iconUrl
            dialog.itemTitle = title
            dialog.price = price
            dialog.balance = balance
            dialog.autoBuyChecked = autoBuyChecked
            dialog.orderListener = listener
            return dialog
        }
    }
}
