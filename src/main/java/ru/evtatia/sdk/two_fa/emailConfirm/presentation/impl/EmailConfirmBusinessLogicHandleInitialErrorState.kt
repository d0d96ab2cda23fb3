package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState

/**
 * Handle [EmailConfirmState.InitialError] interface realization in business logic
 *
 * @return action to manage state.
 */
internal suspend fun EmailConfirmBusinessLogic.handleInitialErrorStateAction(
    initialErrorState: EmailConfirmState.InitialError
) = interactor.startAuthSession(initialErrorState.processId)
