/*
 * Lists the fixed set of pre-identification states as singleton objects of one sealed class, so a
 * when over them can be exhaustive. Each state also extends GenericFailure, so any of them can be
 * passed where a GenericFailure is expected.
 */
package zaltafen.preidentification

import api.error.GenericFailure

/**
 * Состояния, в которых может находиться процесс предидентификации.
 */
sealed class SberPreIdentificationState : GenericFailure() {
    object Idle : SberPreIdentificationState()
    object Loading : SberPreIdentificationState()
    object Success : SberPreIdentificationState()
    object Failure : SberPreIdentificationState()
    object Cancelled : SberPreIdentificationState()
    object Started : SberPreIdentificationState()
    object Resumed : SberPreIdentificationState()
    object Paused : SberPreIdentificationState()
    object Finished : SberPreIdentificationState()
    object Timeout : SberPreIdentificationState()
    object Retrying : SberPreIdentificationState()
    object Blocked : SberPreIdentificationState()
    object Expired : SberPreIdentificationState()
    object Empty : SberPreIdentificationState()
}
