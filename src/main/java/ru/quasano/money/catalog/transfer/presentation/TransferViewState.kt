/*
 * Defines the closed set of screen states for the transfer catalog: list content, progress, an
 * error, and one state for each transfer screen it can open. The states that carry data define
 * equals, hashCode and toString by hand, and compare by the values passed to their constructors
 * rather than by instance. The object states each have exactly one instance, so two references to
 * the same one always compare equal.
 */
package ru.quasano.money.catalog.transfer.presentation

import ru.quasano.money.catalog.transfer.domain.TorneNexFailure
import recipient.ui.ViewItem

sealed class TransferViewState {
    /**
     * Holds the three already-mapped item lists; two ContentState values are equal only when all
     * three lists are equal element by element and in the same order.
     */
    class ContentState(
            val availableItems: List<ViewItem>,
            val invoiceItems: List<ViewItem>,
            private val otherItems: List<ViewItem>
    ) : TransferViewState() {
        /**
         * otherItems takes part in equality even though it is private, so two states can look the
         * same through their public lists and still be unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentState) return false

            if (availableItems != other.availableItems) return false
            if (invoiceItems != other.invoiceItems) return false
            if (otherItems != other.otherItems) return false

            return true
        }

        /**
         * Combines the list hashes in the same order equals checks them, so equal states hash
         * alike; with list hashes a, b and c the result is 31 * (31 * a + b) + c.
         */
        override fun hashCode(): Int {
            var result = availableItems.hashCode()
            result = 31 * result + invoiceItems.hashCode()
            result = 31 * result + otherItems.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(availableItems=$availableItems, invoiceItems=$invoiceItems, otherItems=$otherItems)"
        }
    }

    /**
     * Two error states are equal only if their failures are equal, so this depends on how
     * TorneNexFailure defines equality.
     */
    class ErrorState(val failure: TorneNexFailure) : TransferViewState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false

            if (failure != other.failure) return false

            return true
        }

        override fun hashCode(): Int {
            return failure.hashCode()
        }

        override fun toString(): String {
            return "Error(failure=$failure)"
        }
    }

    /**
     * Equality and hash depend only on id, so two states for the same operation are
     * interchangeable.
     */
    class OperationDetailsState(private val id: String) : TransferViewState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OperationDetailsState) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "OperationDetails(id=$id)"
        }
    }

    class TransferToQiwiState(val patternId: String) : TransferViewState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check runs before the patternId check, so a TransferToAlphaBankState with
            // the same patternId is never equal to this one.
            if (other !is TransferToQiwiState) return false

            if (patternId != other.patternId) return false

            return true
        }

        override fun hashCode(): Int {
            return patternId.hashCode()
        }

        override fun toString(): String {
            return "TransferToQiwi(patternId=$patternId)"
        }
    }

    class TransferToAlphaBankState(private val patternId: String) : TransferViewState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransferToAlphaBankState) return false

            if (patternId != other.patternId) return false

            return true
        }

        override fun hashCode(): Int {
            return patternId.hashCode()
        }

        override fun toString(): String {
            return "TransferToAlphaBank(patternId=$patternId)"
        }
    }

    /**
     * Every state below is an object with default identity equality, which works because each has
     * a single instance.
     */
    object ProgressState : TransferViewState()

    object TransferToWalletState : TransferViewState()

    object TransferWalletToCardState : TransferViewState()

    object TransferByPhoneState : TransferViewState()

    object TransferCardToCardState : TransferViewState()

    object TransferToSngState : TransferViewState()

    object RequestMoneyState : TransferViewState()

    object FundraisingState : TransferViewState()

    object StatusDetailsState : TransferViewState()

    object IdentificationMethodsState : TransferViewState()

    object IdentificationShowcaseState : TransferViewState()
}
