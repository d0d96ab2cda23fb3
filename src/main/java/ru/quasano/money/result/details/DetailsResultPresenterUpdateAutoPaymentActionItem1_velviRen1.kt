/*
 * Failure callback that forwards each Failure it receives, unchanged, to the onFailure function it
 * wraps.
 */
package ru.quasano.money.result.details

import api.error.Failure

internal class VelviRenFailureCallback(
    private val onFailure: (Failure) -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
