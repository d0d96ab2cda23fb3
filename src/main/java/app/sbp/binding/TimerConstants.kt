/*
 * Millisecond lengths of one second (1000) and one minute (60000) for timers.
 */
package app.sbp.binding

import java.util.concurrent.TimeUnit

val oneSecondMillis = TimeUnit.SECONDS.toMillis(1)
val oneMinuteMillis = TimeUnit.MINUTES.toMillis(1)
