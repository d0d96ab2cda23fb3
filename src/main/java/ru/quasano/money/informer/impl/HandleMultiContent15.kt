/*
 * Emits the Retry effect through showEffect and changes no state.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerEffect

internal suspend fun InformerEntryPointBusinessLogic.showRetry() {
    showEffect(InformerEffect.Retry)
}
