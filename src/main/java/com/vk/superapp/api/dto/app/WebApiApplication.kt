package com.vk.superapp.api.dto.app

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * A mini app or game as apps.get returns it: its id, title, icon, the URL the browser opens and
 * the user's relation to it (favorite, installed, in profile and so on).
 */
class WebApiApplication(
    val id: Long,
    val title: String,
    val icon: WebImage,
    val type: String,
    val webUrl: String?,
    val ownerId: Long,
    val groupId: Long,
    val trackCode: String?,
    val analyticsKey: String?,
    val analyticsSource: String?,
    val leaderboardType: Int,
    val isEnabled: Boolean,
    val isFullscreen: Boolean,
    val isEmbedded: Boolean,
    val isFavorite: Boolean,
    val isAddedToProfile: Boolean,
    val isBadgesAllowed: Boolean,
    val isRecommended: Boolean,
    private val installed: Boolean,
) : Serializer.StreamParcelableAdapter() {

    /**
     * The URL the browser loads; it starts as [webUrl] and a screen may adjust it before opening
     * (for example to mark a popup window).
     */
    var appUrl: String? = webUrl

    /**
     * Where the app was opened from, for the analytics the action menu sends; set by the screen
     * that launches the app.
     */
    var refSource: String? = null

    /**
     * The screen the app was opened from, for the same analytics as [refSource].
     */
    var refScreen: String? = null

    /**
     * An HTML5 game.
     */
    val isHtmlGame: Boolean
        get() = type == TYPE_HTML_GAME

    /**
     * Anything that is not a game.
     */
    val isService: Boolean
        get() = !isGame()

    fun isGame(): Boolean = type == TYPE_GAME || type == TYPE_HTML_GAME

    /**
     * A plain web page rather than a mini app; it has no app data to keep between loads.
     */
    fun isWebView(): Boolean = type == TYPE_WEBVIEW

    fun isInstalled(): Boolean = installed

    /**
     * The icon URL closest to [size] pixels wide.
     */
    fun getIconUrl(size: Int): String = icon.getImageByWidth(size).url

    override fun serializeTo(s: Serializer) {
        s.writeLong(id)
        s.writeString(title)
        s.writeParcelable(icon)
        s.writeString(type)
        s.writeString(webUrl)
        s.writeLong(ownerId)
        s.writeLong(groupId)
        s.writeString(trackCode)
        s.writeString(analyticsKey)
        s.writeString(analyticsSource)
        s.writeInt(leaderboardType)
        s.writeBoolean(isEnabled)
        s.writeBoolean(isFullscreen)
        s.writeBoolean(isEmbedded)
        s.writeBoolean(isFavorite)
        s.writeBoolean(isAddedToProfile)
        s.writeBoolean(isBadgesAllowed)
        s.writeBoolean(isRecommended)
        s.writeBoolean(installed)
        s.writeString(appUrl)
        s.writeString(refSource)
        s.writeString(refScreen)
    }

    companion object CREATOR : Serializer.Creator<WebApiApplication> {
        private const val TYPE_GAME = "game"
        private const val TYPE_HTML_GAME = "html5_game"
        private const val TYPE_WEBVIEW = "webview"

        // Read in the order serializeTo writes.
        override fun createFromSerializer(s: Serializer): WebApiApplication {
            return WebApiApplication(
                id = s.readLong(),
                title = s.readString()!!,
                icon = s.readParcelable(WebImage::class.java.classLoader)!!,
                type = s.readString()!!,
                webUrl = s.readString(),
                ownerId = s.readLong(),
                groupId = s.readLong(),
                trackCode = s.readString(),
                analyticsKey = s.readString(),
                analyticsSource = s.readString(),
                leaderboardType = s.readInt(),
                isEnabled = s.readBoolean(),
                isFullscreen = s.readBoolean(),
                isEmbedded = s.readBoolean(),
                isFavorite = s.readBoolean(),
                isAddedToProfile = s.readBoolean(),
                isBadgesAllowed = s.readBoolean(),
                isRecommended = s.readBoolean(),
                installed = s.readBoolean(),
            ).apply {
                appUrl = s.readString()
                refSource = s.readString()
                refScreen = s.readString()
            }
        }

        override fun newArray(size: Int): Array<WebApiApplication?> = arrayOfNulls(size)

        /**
         * Reads one app object of apps.get. The icon comes from the `icon_<width>` keys; an app
         * that does not say otherwise is enabled.
         */
        fun fromJson(json: JSONObject): WebApiApplication {
            return WebApiApplication(
                id = json.getLong("id"),
                title = json.optString("title"),
                icon = WebImage.fromJsonWithPrefix("icon_", json),
                type = json.optString("type"),
                webUrl = json.optString("webview_url").ifEmpty { null },
                ownerId = json.optLong("author_owner_id"),
                groupId = json.optLong("author_group"),
                trackCode = json.optString("track_code").ifEmpty { null },
                analyticsKey = json.optString("analytics_key").ifEmpty { null },
                analyticsSource = json.optString("analytics_source").ifEmpty { null },
                leaderboardType = json.optInt("leaderboard_type"),
                isEnabled = json.optBoolean("is_enabled", true),
                isFullscreen = json.optBoolean("is_fullscreen"),
                isEmbedded = json.optBoolean("is_embedded"),
                isFavorite = json.optBoolean("is_favorite"),
                isAddedToProfile = json.optBoolean("is_in_profile"),
                isBadgesAllowed = json.optBoolean("is_badge_allowed"),
                isRecommended = json.optBoolean("is_recommended"),
                installed = json.optBoolean("installed"),
            )
        }
    }
}
