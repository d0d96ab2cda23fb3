/*
 * Interval shared by widget work scheduling: 60 minutes is 3,600,000 ms.
 */
package app.widget

import java.util.concurrent.TimeUnit

val updateIntervalMillis: Long = TimeUnit.MINUTES.toMillis(60)
