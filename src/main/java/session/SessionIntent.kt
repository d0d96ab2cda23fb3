/*
 * True only when the host has a session id equal to the intent's session-id extra.
 */
package session

import android.content.Intent

fun SessionHost.isSameSession(intent: Intent): Boolean {
    return sessionId != null && sessionId == intent.getStringExtra("ru.quasano.money.extra.SESSION_ID")
}
