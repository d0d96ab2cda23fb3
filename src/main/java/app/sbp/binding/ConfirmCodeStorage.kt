/*
 * Holds a confirmation code, its request id and a timer start time.
 */
package app.sbp.binding

interface ConfirmCodeStorage {

    var code: String?
    var requestId: String?
    var startTimerMillis: Long
}
