package informer.action

import informer.InformerEffect

/**
 * Emits the Cancel effect only; no state is returned or changed here.
 */
internal suspend fun showCancel(logic: InformerEntryPointBusinessLogic) {
    logic.showEffect(InformerEffect.Cancel)
}
