/*
 * Drives the onboarding main screen as a reducer: given the current state and an incoming event,
 * it returns a new state paired with the work to run next. Dispatch happens first on the state
 * kind, Loading or Content, and then on the event. Screen rendering, one-off effects and waiting
 * for the next event come from outside as the suspend functions showState, showEffect and source.
 * Data loading and updates are delegated to the interactor. Every new state copies
 * isFirstOnboardingCall from the old one, so the flag survives each switch between Loading and
 * Content.
 */
package ru.quasano.money.onboarding.main.impl

import onboarding.main.OnboardingMainInteractor
import ru.quasano.money.onboarding.main.OnboardingMain
import ru.quasano.money.onboarding.main.OnboardingMainAction
import ru.quasano.money.onboarding.main.OnboardingMainEvent
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Implements the reducer as a function type, so callers invoke the object directly with a state
 * and an event. It holds only the four constructor values and keeps no mutable state of its own.
 */
internal class OnboardingMainBusinessLogic(
    val showState: suspend (OnboardingMain.State) -> OnboardingMainEvent,
    val showEffect: suspend (OnboardingMainAction) -> Unit,
    val source: suspend () -> OnboardingMainEvent,
    val interactor: OnboardingMainInteractor,
) : (OnboardingMain.State, OnboardingMainEvent) -> f_2<OnboardingMain.State, OnboardingMainEvent> {

    override fun invoke(
        state: OnboardingMain.State,
        action: OnboardingMainEvent,
    ): f_2<OnboardingMain.State, OnboardingMainEvent> {
        // This when is an expression with no else branch, so it must cover every State kind;
        // adding a new State subtype will not compile until a branch is added here.
        return when (state) {
            is OnboardingMain.State.Loading -> handleLoadingState(state, action)
            is OnboardingMain.State.Content -> handleContentState(state, action)
        }
    }

    private fun handleLoadingState(
        state: OnboardingMain.State.Loading,
        action: OnboardingMainEvent,
    ): f_2<OnboardingMain.State, OnboardingMainEvent> {
        // In Loading, only ShowData and Refresh are handled explicitly. Any other event falls
        // through to f_2.c.b with the unchanged state and source.
        return when (action) {
            is OnboardingMainEvent.ShowData -> {
                // Example: Loading(isFirstOnboardingCall = true) followed by ShowData builds a
                // Content from the event's fields with the flag still true. The event's appItems
                // become settingsItems.
                f_2.c.a(
                    OnboardingMain.State.Content(
                        needIdentification = action.isNeedIdentification,
                        settingsItems = action.appItems,
                        promoItems = action.promoItems,
                        isThemeChanged = action.isThemeChanged,
                        isFirstOnboardingCall = state.isFirstOnboardingCall
                    )
                ) {
                    // c() is the state held by the builder, i.e. the new content state
                    f { showState(c()) }

                }
            }
            is OnboardingMainEvent.Refresh -> {
                f_2.c.a(state) {
                    // The effect is FinishAction carrying the flag, and source follows it. The
                    // same Loading object is returned.
                    i { showEffect(OnboardingMainAction.FinishAction(state.isFirstOnboardingCall)) }
                    f(source)
                }
            }
            else -> f_2.c.b(state, source)
        }
    }

    private fun handleContentState(
        state: OnboardingMain.State.Content,
        action: OnboardingMainEvent,
    ): f_2<OnboardingMain.State, OnboardingMainEvent> {
        // There is no else branch, so every OnboardingMainEvent needs a branch here. Most branches
        // keep the Content state, and many pass its needIdentification, settingsItems and
        // promoItems to an interactor call.
        return when (action) {
            is OnboardingMainEvent.ShowData -> handleShowDataInContent(state, action)
            is OnboardingMainEvent.ItemClick -> {
                // ItemClick forwards only the tapped item. It is the one interactor call in this
                // method that gets none of the state's fields.
                f_2.c.a(state) { f { interactor.onItemTapped(action.item) } }
            }
            is OnboardingMainEvent.ShowSettingsScreen -> {
                f_2.c.a(state) {
                    // This effect is taken from the event itself, while Refresh and Close below
                    // build theirs here.
                    i { showEffect(action.effect) }
                    f(source)
                }
            }
            is OnboardingMainEvent.Refresh -> {
                f_2.c.a(state) {
                    i { showEffect(OnboardingMainAction.FinishAction(state.isFirstOnboardingCall)) }
                    f(source)
                }
            }
            OnboardingMainEvent.Close -> {
                f_2.c.a(state) {
                    i { showEffect(OnboardingMainAction.ShowCardsScreenAction) }
                    f(source)
                }
            }
            OnboardingMainEvent.Back -> {
                // Back leaves Content for a Loading built from the flag alone. The lists for
                // updateOffers are therefore read from the old Content state.
                f_2.c.a(OnboardingMain.State.Loading(state.isFirstOnboardingCall)) {
                    f {
                        interactor.updateOffers(
                            settingsItems = state.settingsItems,
                            promoItems = state.promoItems
                        )
                    }
                }
            }
            is OnboardingMainEvent.UpdateSelectTheme -> {
                f_2.c.a(state) {
                    f {
                        interactor.updateTheme(
                            isNeedIdentification = state.needIdentification,
                            settingsItems = state.settingsItems,
                            promoItems = state.promoItems,
                            themeName = action.themeName
                        )
                    }
                }
            }
            // Logout and Retry both call reloadScreen with the same three fields, so they are
            // handled identically here.
            OnboardingMainEvent.Logout -> {
                f_2.c.a(state) {
                    f {
                        interactor.reloadScreen(
                            isNeedIdentification = state.needIdentification,
                            settingsItems = state.settingsItems,
                            promoItems = state.promoItems
                        )
                    }
                }
            }
            OnboardingMainEvent.Started -> {
                f_2.c.a(state) {
                    f {
                        interactor.refreshItems(
                            isNeedIdentification = state.needIdentification,
                            settingsItems = state.settingsItems,
                            promoItems = state.promoItems
                        )
                    }
                }
            }
            // Reload calls loadScreen, not reloadScreen as Logout and Retry do.
            OnboardingMainEvent.Reload -> {
                f_2.c.a(state) {
                    f {
                        interactor.loadScreen(
                            isNeedIdentification = state.needIdentification,
                            settingsItems = state.settingsItems,
                            promoItems = state.promoItems
                        )
                    }
                }
            }
            is OnboardingMainEvent.UpdateTopUp -> {
                // Like Back, a top-up result switches to Loading, keeping only the flag. The
                // success flag passed to onTopUpResult comes from the event.
                f_2.c.a(OnboardingMain.State.Loading(state.isFirstOnboardingCall)) {
                    f {
                        interactor.onTopUpResult(
                            isNeedIdentification = state.needIdentification,
                            settingsItems = state.settingsItems,
                            promoItems = state.promoItems,
                            isTopUpResultSuccess = action.isTopUpResultSuccess
                        )
                    }
                }
            }
            is OnboardingMainEvent.UpdateVirtualCard -> {
                f_2.c.a(state) {
                    f {
                        // These arguments are passed by position, so reordering
                        // updateVirtualCard's parameters would rebind them without a compile error
                        // wherever the types still match.
                        interactor.updateVirtualCard(
                            state.needIdentification,
                            state.settingsItems,
                            state.promoItems,
                            action.cardId
                        )
                    }
                }
            }
            is OnboardingMainEvent.Retry -> {
                f_2.c.a(state) {
                    f {
                        interactor.reloadScreen(
                            isNeedIdentification = state.needIdentification,
                            settingsItems = state.settingsItems,
                            promoItems = state.promoItems
                        )
                    }
                }
            }
            is OnboardingMainEvent.VirtualCardDeleted -> {
                f_2.c.a(state) {
                    f {
                        // cardNumber comes from the event, and the other three values come from
                        // the current state.
                        interactor.updateCardNumber(
                            cardNumber = action.cardNumber,
                            isNeedIdentification = state.needIdentification,
                            settingsItems = state.settingsItems,
                            promoItems = state.promoItems
                        )
                    }
                }
            }
        }
    }

    /**
     * Performs the same rebuild as ShowData in Loading, keeping the flag from the current Content.
     * The only difference is that this version also passes the event's optional effect.
     */
    private fun handleShowDataInContent(
        state: OnboardingMain.State.Content,
        action: OnboardingMainEvent.ShowData,
    ): f_2<OnboardingMain.State, OnboardingMainEvent> {
        return f_2.c.a(
            OnboardingMain.State.Content(
                needIdentification = action.isNeedIdentification,
                settingsItems = action.appItems,
                promoItems = action.promoItems,
                isThemeChanged = action.isThemeChanged,
                isFirstOnboardingCall = state.isFirstOnboardingCall
            )
        ) {
            // c() is the state held by the builder, i.e. the new content state
            f { showState(c()) }
            // The let parameter named action shadows the event, so inside the braces action is the
            // effect. When the effect is null, only the showState block is added.
            action.effect?.let { action -> i { showEffect(action) } }
        }
    }
}
