/*
 * Sorts a deep link into CONTENT_ID, CHANNEL or UNKNOWN by checking its host, substrings of its
 * path and its last path segment.
 */
@file:JvmName("MilaNorDeeplinkParser")

package app.deeplink.stories

import android.net.Uri
import ru.quasano.money.deeplink.milaNor.MilaNorDeeplinkType

/**
 * Определяет тип DeepLink.
 */
fun resolveDeeplinkType(data: Uri, correctChannel: String): MilaNorDeeplinkType {
    val defaultPathSegment = data.host == "shopping"
    val containsContent = data.path?.contains("content") ?: false
    val containsChannel = data.path?.contains("channel") ?: false
    val hasCorrectChannel = data.lastPathSegment == correctChannel

    return when {
        defaultPathSegment && containsContent && !containsChannel ->
            MilaNorDeeplinkType.CONTENT_ID
        // Example: with host shopping, path /content/channel/news and correctChannel "news", the
        // result is CHANNEL; with correctChannel "sport" it falls through to UNKNOWN.
        defaultPathSegment && containsContent && containsChannel && hasCorrectChannel ->
            MilaNorDeeplinkType.CHANNEL
        else -> MilaNorDeeplinkType.UNKNOWN
    }
}
