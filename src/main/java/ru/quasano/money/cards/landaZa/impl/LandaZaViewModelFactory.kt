package ru.quasano.money.cards.landaZa.impl

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import landaza.cards.LandaZaActions
import landaza.cards.LandaZaAnalyticsMiddleware
import evmeno.LandaZaAction
import evmeno.LandaZaEffect
import evmeno.LandaZaState
import ru.quasano.money.cards.landaZa.domain.CardInfo
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * Фабрика ViewModel фичи LandaZa.
 */
class LandaZaViewModelFactory(
        private val analyticsSender: AnalyticsSender,
        private val interactor: LandaZaActions,
        private val cardInfo: CardInfo
) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast to T is unchecked: whatever modelClass is asked for, this factory always
         * returns a RuntimeViewModel for LandaZa state, action and effect.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RuntimeViewModel<LandaZaState, LandaZaAction, LandaZaEffect>(
                        "LandaZaFeature",
                        {
                                val viewModel = this
                                // The feature starts in LandaZaState.Empty holding the card passed
                                // to this factory, so the screen has card data before any business
                                // logic runs.
                                f_2(LandaZaState.Empty(cardInfo)) {
                                        // сразу отображаем начальное состояние
                                        f { viewModel.b()(c()) }
                                }
                        },
                        {
                                // Business logic gets the runtime's own callbacks plus the
                                // interactor; it is then wrapped so analytics sees every
                                // transition before or after it.
                                val businessLogic = LandaZaBusinessLogic(
                                        this.b(),
                                        this.a(),
                                        this.c(),
                                        interactor
                                )
                                // Analytics middleware is the outermost layer, so events are sent
                                // with the same analyticsSender for every state the logic
                                // produces.
                                LandaZaAnalyticsMiddleware(analyticsSender, businessLogic)
                        }
                ) as T
        }


        /**
         * Фабрика для создания экземпляров [LandaZaViewModelFactory].
         */
        interface AssistedFactory {

                /**
                 * Создает экземпляр [LandaZaViewModelFactory].
                 *
                 * @param [cardInfo] Данные карты для экрана MIR Pay.
                 * @return Экземпляр [LandaZaViewModelFactory].
                 */
                fun create(cardInfo: CardInfo): LandaZaViewModelFactory

        }

        companion object
}
