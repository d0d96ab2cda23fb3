/*
 * Holds the reducer for the onboarding identification screen, which has two states, Loading and
 * Content. invoke first branches on the state, and each handler then branches on the action. The
 * only transition between states is from Loading to Content on ShowContent. Every other branch
 * passes the current state to i_2 unchanged, with an optional BooleanCommand or effect. The class
 * has no fields, so one instance gives the same output for the same state and action.
 */
package ru.quasano.money.identification.onboarding.impl

import app.commands2.BooleanCommand
import app.identification.onboarding.toOnboardingState
import ru.quasano.money.identification.onboarding.OnboardingIdentificationAction
import ru.quasano.money.identification.onboarding.OnboardingIdentificationEffect
import ru.quasano.money.identification.onboarding.OnboardingIdentificationState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

/**
 * Reducer that maps a state and an action to a triple of next state, command, and an optional
 * OnboardingIdentificationEffect for the caller.
 */
internal class OnboardingIdentificationBusinessLogic :
    (OnboardingIdentificationState, OnboardingIdentificationAction) -> Triple<OnboardingIdentificationState, Command<*, OnboardingIdentificationAction>?, OnboardingIdentificationEffect?> {

    override fun invoke(
        state: OnboardingIdentificationState,
        action: OnboardingIdentificationAction
    ): Triple<OnboardingIdentificationState, Command<*, OnboardingIdentificationAction>?, OnboardingIdentificationEffect?> {
        // This when is an expression with no else branch, so the compiler requires every state
        // subtype to be covered, and adding a state fails to build until a handler is added here.
        return when (state) {
            is OnboardingIdentificationState.Loading -> handleLoadingState(state, action)
            is OnboardingIdentificationState.Content -> handleContentState(state, action)
        }
    }

    /**
     * Loading exits only on ShowContent, which builds Content from action.highlights. For example,
     * StartIdentification or any Open action arriving while still Loading reaches else and gets
     * back the same Loading state, with no command or effect passed to i_2.
     */
    private fun handleLoadingState(
        state: OnboardingIdentificationState.Loading,
        action: OnboardingIdentificationAction
    ): Triple<OnboardingIdentificationState, Command<*, OnboardingIdentificationAction>?, OnboardingIdentificationEffect?> {
        return when (action) {
            is OnboardingIdentificationAction.ShowContent ->
                i_2.a(OnboardingIdentificationState.Content(action.highlights))
            else -> i_2.a(state)
        }
    }

    private fun handleContentState(
        state: OnboardingIdentificationState.Content,
        action: OnboardingIdentificationAction
    ): Triple<OnboardingIdentificationState, Command<*, OnboardingIdentificationAction>?, OnboardingIdentificationEffect?> {
        // StartIdentification keeps the state and issues a BooleanCommand. Each Open* action keeps
        // the state and yields its matching OnboardingIdentificationEffect. Any other action, including a
        // repeated ShowContent, leaves Content unchanged.
        return when (action) {
            is OnboardingIdentificationAction.StartIdentification ->
                i_2.c(state, BooleanCommand(::toOnboardingState))
            is OnboardingIdentificationAction.OpenFnsIdentification ->
                i_2.b(state, OnboardingIdentificationEffect.ShowFnsIdentification)
            is OnboardingIdentificationAction.OpenEsiaIdentification ->
                i_2.b(state, OnboardingIdentificationEffect.ShowEsiaIdentification)
            is OnboardingIdentificationAction.OpenWelradexMethodsDialog ->
                i_2.b(state, OnboardingIdentificationEffect.ShowWelradexMethodsDialog)
            is OnboardingIdentificationAction.OpenAllIdentifications ->
                i_2.b(state, OnboardingIdentificationEffect.ShowIdentificationStatuses)
            else -> i_2.a(state)
        }
    }
}
