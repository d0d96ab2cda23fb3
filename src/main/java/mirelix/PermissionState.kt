/*
 * A permission result is either a possibly null message or a Failure.
 */
package mirelix

import api.error.Failure

sealed class PermissionState {
    data class PermissionMessage(val message: String?) : PermissionState() {
        override fun toString() = "HandlePermissionMessage(message=$message)"
    }
    data class PermissionError(val failure: Failure) : PermissionState() {
        override fun toString() = "NoticeError(failure=$failure)"
    }

}
