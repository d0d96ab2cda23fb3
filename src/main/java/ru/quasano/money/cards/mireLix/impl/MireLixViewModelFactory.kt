package ru.quasano.money.cards.mireLix.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import card.limits.MireLixAnalyticsReducer
import card.limits.MireLixUseCase
import mirelix.LimitsLoadState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.input

/**
 * Builds the card limits view model: it starts in progress, shows that state and loads the limits
 * of [cardId]; every action then passes the analytics reducer before the business logic.
 */
class MireLixViewModelFactory(
    private val interactor: MireLixUseCase,
    private val analyticsSender: AnalyticsListener,
    private val cardId: String
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked, so requesting any class other than the one e builds fails at the call
     * site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = e(
        "MireLix",
        {
            Out(LimitsLoadState.LimitsProgress) {
                input { this@e.b().invoke(c()) }
                input { interactor.loadLimits(cardId) }
            }
        },
        {
            MireLixAnalyticsReducer(
                analyticsSender,
                MireLixBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor
                )
            )
        }
    ) as T
}
