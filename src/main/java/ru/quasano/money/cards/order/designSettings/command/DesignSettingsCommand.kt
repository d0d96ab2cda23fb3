/*
 * Describes design-settings commands. Each command carries a transform that maps a CardIssueResult
 * to an ACTION. LoadCardOptions asks for card options for a media type, with optional preset issue
 * parameters.
 */
package ru.quasano.money.cards.order.designSettings.command

import app.cards.designsettings.CardIssueResult
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.evtatia.sdk.march.Command

internal sealed class DesignSettingsCommand<R : CardIssueResult, ACTION>(
    private val resultTransform: (result: R) -> (ACTION)
) : Command<R, ACTION> {
    internal data class LoadCardOptions<ACTION>(
        val media: YmCardType,
        val presetParameters: IssueParameters? = null,
        override val transform: (result: CardIssueResult) -> (ACTION)
    ) : DesignSettingsCommand<CardIssueResult, ACTION>(transform)
}
