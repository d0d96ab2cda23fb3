/*
 * Module-wide cache lifetime of fifteen minutes, stored in milliseconds, which is 900000.
 */
package cashback.ui

import java.util.concurrent.TimeUnit

internal val cacheTimeout: Long = TimeUnit.MINUTES.toMillis(15)
