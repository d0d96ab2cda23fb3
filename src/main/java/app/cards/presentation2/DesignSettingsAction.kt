/*
 * Inputs to the card design settings flow. They cover reloading or loading data for a card media
 * type, selecting a category, design or payment variant, and reporting a load result as success
 * content or as a failure, each result with optional issue parameters.
 */
package app.cards.presentation2

import api.error.Failure2
import app.cards.designsettings.DesignSettingsContent
import app.cards.designsettings.DesignVariant
import app.cards.designsettings.PaymentSystemVariant
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters

sealed class DesignSettingsAction {

    /**
     * A Refresh can be built outside only through the media constructor. Equality, hash and text
     * depend on media alone, so two Refresh actions for the same media are equal.
     */
    class Refresh protected constructor() : DesignSettingsAction() {

        /**
         * Set once by the secondary constructor and never writable from outside.
         */
        lateinit var media: YmCardType
            private set

        constructor(media: YmCardType) : this() {
            this.media = media
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Refresh) return false
            return media == other.media
        }

        override fun hashCode(): Int = media.hashCode()

        override fun toString(): String = "Refresh(media=$media)"
    }

    data class LoadData(
        val media: YmCardType,
    ) : DesignSettingsAction()

    data class SelectCategory(
        val categoryId: String,
    ) : DesignSettingsAction()

    data class SelectDesignVariant(
        val variant: DesignVariant,
    ) : DesignSettingsAction()

    data class SelectPaymentVariant(
        val variant: PaymentSystemVariant,
    ) : DesignSettingsAction()

    data class HandleLoadDataSuccess(
        val content: DesignSettingsContent,
        val issueParameters: IssueParameters?,
    ) : DesignSettingsAction()

    data class HandleFailure(
        val failure: Failure2,
        val issueParameters: IssueParameters?,
    ) : DesignSettingsAction()
}
