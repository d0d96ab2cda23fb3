/*
 * Emits the Back effect through showEffect and changes no state.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerEffect

internal suspend fun InformerEntryPointBusinessLogic.showBack() {
    showEffect(InformerEffect.Back)

}
