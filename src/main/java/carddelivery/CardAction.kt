/*
 * Defines the closed set of actions for card delivery: six stateless singletons and two data
 * classes carrying a Failure or a DeliveryStage. Each action overrides toString, so printing it
 * gives a short fixed label instead of the default.
 */
package carddelivery

import api.error.Failure
import app.cards.presentation.DeliveryStage

sealed class CardAction {
    object CloseCardAction: CardAction() {
        override fun toString() = "Action.CloseCard"
    }

    object ToStepsAnalyticsAction: CardAction() {
        override fun toString() = "Action.ToStepsToAnalytics"
    }

    object ToPostSiteAnalyticsAction: CardAction() {
        override fun toString() = "Action.ToPostSiteToAnalytics"
    }

    object CopyTrackNumberAction: CardAction() {
        override fun toString() = "Action.CopyTrackNumberToAnalytics"
    }

    /**
     * As a data class, two errors with equal failures compare equal. Its label has no "Action."
     * prefix, unlike the singletons.
     */
    data class InformErrorAction(val failure: Failure): CardAction() {
        override fun toString() = "InformError(failure=$failure)"
    }

    data class StartDeliveryDetailsAnalyticsAction(val deliveryStage : DeliveryStage): CardAction() {
        override fun toString() = "StartDeliveryDetailsToAnalytics(deliveryStage=$deliveryStage)"
    }

    object ToOrderDetailsAction: CardAction() {
        override fun toString() = "Action.ToOrderDetails"
    }

    object SuccessMessageAction: CardAction() {
        override fun toString() = "Action.SuccessMessage"
    }
}
