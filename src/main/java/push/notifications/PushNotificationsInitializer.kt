/*
 * Has a single method, so a lambda taking a Context can implement it.
 */
package push.notifications

import android.content.Context

fun interface PushNotificationsInitializer {
    fun initialize(context: Context)
}
