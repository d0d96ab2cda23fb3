/*
 * Returns a new random UUID in its 36-character text form on each call.
 */
package app.chat.model

import java.util.UUID

internal fun generateCorrelationId() = UUID.randomUUID().toString()
