package informer.action

import informer.InformerEffect

/**
 * Emits the Dismiss effect only; no state is returned or changed here.
 */
internal suspend fun showDismiss(logic: InformerEntryPointBusinessLogic) {
    logic.showEffect(InformerEffect.Dismiss)
}
