package mirelix

import failure.Failure

/**
 * Each toString returns a fixed label that differs from the class name, so logs show that label.
 */
sealed class PermissionState {
    data class PermissionMessage(val message: String?) : PermissionState() {
        override fun toString() = "HandlePermissionMessage(message=$message)"
    }
    data class PermissionError(val failure: Failure) : PermissionState() {
        override fun toString() = "NoticeError(failure=$failure)"
    }

}
