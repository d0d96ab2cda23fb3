/*
 * Contract for an object that exposes a nullable session id and can restore one.
 */
package session

interface SessionHost {
    val sessionId: String?
    fun restoreSession(sessionId: String?)
}
