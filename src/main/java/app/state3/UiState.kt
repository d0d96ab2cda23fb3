/*
 * Three singleton UI states, Loading, Idle and Done, each typed as GenericFailure.
 */
package app.state3

import api.error.GenericFailure

sealed class UiState : GenericFailure() {

    object Loading : UiState()

    object Idle : UiState()

    object Done : UiState()
}
