/*
 * Emits the Idle effect through showEffect and takes no state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmEffect

internal suspend fun EmailConfirmBusinessLogic.showIdleEffect() = showEffect(EmailConfirmEffect.Idle)
