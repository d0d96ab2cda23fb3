/*
 * Wraps another reducer so that analytics events are sent before each action reaches the business
 * logic. invoke inspects the action. Item taps and Close send tap events. A ShowData that arrives
 * while the state is Loading with isFirstOnboardingCall set sends show events and clears that
 * flag. The state, changed only in that case, and the unchanged action are then passed to the
 * wrapped reducer, and its f_2 result is returned as is.
 */
package onboarding.main

import analytics4.AnalyticsSender
import analytics4.trackEvent
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.onboarding.main.OnboardingMain
import ru.quasano.money.onboarding.main.OnboardingMainEvent
import ru.quasano.money.onboarding.main.adapter.LoyaltyCardItem
import ru.quasano.money.onboarding.main.adapter.MainScreenButtonsItem
import ru.quasano.money.onboarding.main.adapter.OffersItem
import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem
import ru.quasano.money.onboarding.main.adapter.PromoItem
import ru.quasano.money.onboarding.main.adapter.SelectThemeItem
import ru.quasano.money.onboarding.main.adapter.TopUpWalletItem
import ru.quasano.money.onboarding.main.adapter.VirtualCardItem
import ru.evtatia.sdk.march.f_2

/**
 * Has the same shape as businessLogic, so this class can be used anywhere such a reducer is
 * expected and can wrap another one.
 */
private typealias Reducer = (
    state: OnboardingMain.State,
    action: OnboardingMainEvent
) -> f_2<OnboardingMain.State, OnboardingMainEvent>

class OnboardingMainAnalyticsReducer(
    private val analyticsSender: AnalyticsSender,
    private val businessLogic: Reducer
) : Reducer {

    override fun invoke(
        state: OnboardingMain.State,
        action: OnboardingMainEvent
    ): f_2<OnboardingMain.State, OnboardingMainEvent> {
        // Each branch yields the state to hand on. Only the first-show branch changes it.
        val onboardingMainState = when {
            action is OnboardingMainEvent.ItemClick -> {
                logTapEvent(action.item)
                state
            }

            action is OnboardingMainEvent.Close -> {
                analyticsSender.trackEvent("onboardingTapOnStatus")
                state
            }

            // ShowData in any state other than Loading falls through to else, so it logs nothing.
            action is OnboardingMainEvent.ShowData && state is OnboardingMain.State.Loading -> {
                if (state.isFirstOnboardingCall) {
                    logShowEvents(
                        appItems = action.appItems,
                        promoItems = action.promoItems,
                        isStatusButtonShown = action.isNeedIdentification
                    )
                    // Clearing the flag in the state passed on makes later ShowData actions skip
                    // logging, as long as the wrapped reducer carries the flag into the state it
                    // returns.
                    state.copy(isFirstOnboardingCall = false)
                } else {
                    state
                }
            }

            else -> state
        }
        // Analytics runs first and sees the incoming action. The business logic then gets the same
        // action.
        return businessLogic(onboardingMainState, action)
    }

    /**
     * Логирование действий после нажатия на позиции адаптера
     */
    private fun logTapEvent(item: OnboardingMainItem) {
        when (item) {
            is LoyaltyCardItem -> {
                analyticsSender.trackEvent("onboardingTapOnLoyaltyCard")
            }

            is MainScreenButtonsItem -> {
                analyticsSender.trackEvent("onboardingTapOnMainButton")
            }

            is OffersItem -> {
                analyticsSender.trackEvent("onboardingTapOnCashback")
            }

            is SelectThemeItem -> {
                analyticsSender.trackEvent("onboardingTapOn\u0421olourApp")
            }

            is TopUpWalletItem -> {
                analyticsSender.trackEvent("onboardingTapOnAddFunds")
            }

            is VirtualCardItem -> {
                analyticsSender.trackEvent("onboardingTapOnVirtualCard")
            }

            // Promo taps send no event of their own.
            is PromoItem -> Unit
        }
    }

    /**
     * Логирование действий после отображения позиций адаптера
     */
    private fun logShowEvents(
        appItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>,
        isStatusButtonShown: Boolean
    ) {
        // Counts every app and promo item, plus one for the status button. For example, 3 app
        // items and 2 promo items with the button shown give 6.
        var howManyOffers = appItems.size + promoItems.size

        if (isStatusButtonShown) {
            // The status event is sent before onboardingShow, and only when the identification
            // button is shown.
            analyticsSender.trackEvent("onboardingShowStatus")
            howManyOffers += 1
        }

        // Built as an AnalyticsEvent that carries the count as a string parameter, unlike the
        // plain named events sent by trackEvent.
        analyticsSender.onEvent(
            AnalyticsEvent("onboardingShow")
                .addParameter(StringParameter("howManyOffers", howManyOffers.toString()))
        )

        // Only appItems get per-item show events. The promoItems list is never iterated and only
        // adds to the count.
        for (item in appItems) {
            when (item) {
                is LoyaltyCardItem -> {
                    analyticsSender.trackEvent("onboardingShowLoyaltyCard")
                }

                is MainScreenButtonsItem -> {
                    analyticsSender.trackEvent("onboardingShowMainButton")
                }

                is OffersItem -> {
                    analyticsSender.trackEvent("onboardingShowCashback")
                }

                is SelectThemeItem -> {
                    analyticsSender.trackEvent("onboardingShow\u0421olourApp")
                }

                is TopUpWalletItem -> {
                    analyticsSender.trackEvent("onboardingShowAddFunds")
                }

                is VirtualCardItem -> {
                    analyticsSender.trackEvent("onboardingShowVirtualCard")
                }

                // Promo items are only counted in howManyOffers.
                is PromoItem -> Unit
            }
        }
    }

}
