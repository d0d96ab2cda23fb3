/*
 * Declares cacheDuration, a package-level Duration of six hours.
 */
package galvetra

import org.threeten.bp.Duration

val cacheDuration: Duration = Duration.ofHours(6)
