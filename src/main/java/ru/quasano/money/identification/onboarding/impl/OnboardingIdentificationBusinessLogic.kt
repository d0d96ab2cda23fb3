package ru.quasano.money.identification.onboarding.impl

import app.commands2.BooleanCommand
import identification5.IdentificationAction
import processing.transformCheckPersonificationMethodsCommand
import ru.quasano.money.identification.onboarding.OnboardingIdentification
import ru.quasano.money.identification.onboarding.OnboardingIdentificationState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

/**
 * Reducer that maps a state and an action to a triple of next state, command, and an optional
 * IdentificationAction for the caller.
 */
internal class OnboardingIdentificationBusinessLogic :
    (OnboardingIdentificationState, OnboardingIdentification.Action) -> Triple<OnboardingIdentificationState, Command<*, OnboardingIdentification.Action>, IdentificationAction?> {

    override fun invoke(
        state: OnboardingIdentificationState,
        action: OnboardingIdentification.Action
    ): Triple<OnboardingIdentificationState, Command<*, OnboardingIdentification.Action>, IdentificationAction?> {
        return when (state) {
            is OnboardingIdentificationState.Loading -> handleLoadingState(state, action)
            is OnboardingIdentificationState.Content -> handleContentState(state, action)
        }
    }

    private fun handleLoadingState(
        state: OnboardingIdentificationState.Loading,
        action: OnboardingIdentification.Action
    ): Triple<OnboardingIdentificationState, Command<*, OnboardingIdentification.Action>, IdentificationAction?> {
        // Only ShowContent leaves Loading, becoming Content with the action's highlights. Any
        // other action keeps the current Loading state.
        return when (action) {
            is OnboardingIdentification.Action.ShowContent ->
                i_2.a(OnboardingIdentificationState.Content(action.highlights))
            else -> i_2.a(state)
        }
    }

    private fun handleContentState(
        state: OnboardingIdentificationState.Content,
        action: OnboardingIdentification.Action
    ): Triple<OnboardingIdentificationState, Command<*, OnboardingIdentification.Action>, IdentificationAction?> {
        // StartIdentification keeps the state and issues a BooleanCommand. Each Open* action keeps
        // the state and yields its matching IdentificationAction. Any other action, including a
        // repeated ShowContent, leaves Content unchanged.
        return when (action) {
            is OnboardingIdentification.Action.StartIdentification ->
                i_2.c(state, BooleanCommand(::transformCheckPersonificationMethodsCommand))
            is OnboardingIdentification.Action.OpenFnsIdentification ->
                i_2.b(state, IdentificationAction.ShowFnsIdentification)
            is OnboardingIdentification.Action.OpenEsiaIdentification ->
                i_2.b(state, IdentificationAction.ShowEsiaIdentification)
            is OnboardingIdentification.Action.OpenWelradexMethodsDialog ->
                i_2.b(state, IdentificationAction.ShowWelradexMethodsDialog)
            is OnboardingIdentification.Action.OpenAllIdentifications ->
                i_2.b(state, IdentificationAction.ShowIdentificationStatuses)
            else -> i_2.a(state)
        }
    }
}
