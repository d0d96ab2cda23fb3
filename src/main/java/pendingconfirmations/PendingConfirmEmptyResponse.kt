/*
 * One shared PendingConfirmResponse with no fields, exposed to Java as a static field.
 */
package pendingconfirmations

class PendingConfirmEmptyResponse private constructor() : PendingConfirmResponse() {

    companion object {

        @JvmField
        val instance = PendingConfirmEmptyResponse()
    }
}
