/*
 * Holds the four states the options widget can be in. Only Content carries data; Loading, Hidden
 * and Empty are singletons.
 */
package ru.quasano.money.topUpWidget.options.presentation.ui

import app.transfer.model.RecipientWallet
import ru.quasano.money.transfers.api.model.TransferOption

sealed class WidgetState {
    /**
     * The recipient is private and not read by the UI, yet it takes part in equality. Two Contents
     * with equal options but different recipients are therefore not equal.
     */
    class Content(private val recipient: RecipientWallet, val options: List<TransferOption>) : WidgetState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false

            if (recipient != other.recipient) return false
            if (options != other.options) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash combines recipient and options with multiplier 31, which matches the fields
            // compared in equals.
            var result = recipient.hashCode()
            result = 31 * result + options.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(recipient=$recipient, options=$options)"
        }
    }
    object Loading : WidgetState()
    object Hidden : WidgetState()
    object Empty : WidgetState()
}
