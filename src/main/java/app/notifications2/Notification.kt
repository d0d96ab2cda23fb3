/*
 * Holds one notification for the app; type, deeplink and additional parameters may be null.
 */
package app.notifications2

import org.threeten.bp.LocalDateTime
import ru.quasano.money.soltaNor.domain.ReadStatus

data class Notification(
    val id: String,
    val title: String,
    val body: String,
    val readStatus: ReadStatus,
    val publishedAt: LocalDateTime,
    val type: Int?,
    val deeplink: String?,
    val additionalParameters: Map<String, String>?
)
