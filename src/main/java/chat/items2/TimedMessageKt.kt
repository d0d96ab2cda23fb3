/*
 * Active while sentAt plus hideAfter seconds is strictly after now; a hideAfter of 0 means already
 * expired.
 */
package chat.items2

import chat.content.HideAfterContent
import org.threeten.bp.OffsetDateTime

fun HideAfterContent.isNotExpired(messageTime: OffsetDateTime): Boolean {
    val nowTime = OffsetDateTime.now()
    return messageTime.plusSeconds(hideAfter.toLong()) > nowTime
}
