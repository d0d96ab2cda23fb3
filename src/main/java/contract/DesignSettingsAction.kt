package contract

import api.error.Failure
import app.cards.designsettings.DesignSettingsContent
import app.cards.designsettings.DesignVariant
import app.cards.designsettings.PaymentSystemVariant
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters

/**
 * Actions of the card design settings screen: the user's choices and the results of loading the card options.
 */
sealed class DesignSettingsAction {

    /**
     * The category [categoryId] is chosen; its selected variant is shown.
     */
    data class ExchangeContent(val categoryId: String) : DesignSettingsAction()

    /**
     * The design [variant] is chosen for the shown category.
     */
    data class NonIdentified(val variant: DesignVariant) : DesignSettingsAction()

    /**
     * The payment system [variant] is chosen for the shown design.
     */
    data class AnswerSelected(val variant: PaymentSystemVariant) : DesignSettingsAction()

    /**
     * The options of [cardType] are to be loaded again after a failure.
     */
    data class ConfirmClicked(val cardType: YmCardType) : DesignSettingsAction()

    /**
     * Loading the options of [cardType] is to be retried.
     */
    data class Failed(val cardType: YmCardType) : DesignSettingsAction()

    /**
     * The options are loaded as [content]; [presetParameters] are the issue parameters to preselect, if any.
     */
    data class Loaded(
        val content: DesignSettingsContent,
        val presetParameters: IssueParameters?
    ) : DesignSettingsAction()

    /**
     * Loading the options failed with [failure]; [presetParameters] are kept for the next load.
     */
    data class LoadFailed(
        val failure: Failure,
        val presetParameters: IssueParameters?
    ) : DesignSettingsAction()
}
