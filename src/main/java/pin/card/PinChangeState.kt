/*
 * PIN change states extend GenericFailure, so they can pass as failures, and the failure state
 * keeps its time.
 */
package pin.card

import api.error.GenericFailure
import datetime.DateTime

sealed class PinChangeState : GenericFailure() {
    object PinChangeStarted : PinChangeState()
    data class PinChangeFailure(val time: DateTime) : PinChangeState()
}
