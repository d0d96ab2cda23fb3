/*
 * Lists the setting keys the account info API can report, and ties each constant to its JSON
 * string through @SerializedName so Gson maps an incoming name to the constant. Each constant also
 * keeps that same string in value for code that needs the wire form. Parcelling uses the Kotlin
 * constant name rather than value: writeToParcel writes name, and CREATOR turns it back with
 * valueOf, so both ends must be built from the same set of constants.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public enum class AccountInfoSettingsNameDto(
    public val value: String,
) : Parcelable {
    /**
     * Gson's enum adapter matches on the annotation string and yields null for a JSON string
     * matching no constant, so a field of this type can be null after parsing even where it is
     * declared non-null.
     */
    @SerializedName("animated_stickers")
    ANIMATED_STICKERS("animated_stickers"),
    @SerializedName("audio_ads")
    AUDIO_ADS("audio_ads"),
    @SerializedName("audio_background_limit")
    AUDIO_BACKGROUND_LIMIT("audio_background_limit"),
    @SerializedName("audio_recommendations")
    AUDIO_RECOMMENDATIONS("audio_recommendations"),
    @SerializedName("audio_restrictions")
    AUDIO_RESTRICTIONS("audio_restrictions"),
    @SerializedName("boom")
    BOOM("boom"),
    @SerializedName("bugs")
    BUGS("bugs"),
    @SerializedName("calls")
    CALLS("calls"),
    @SerializedName("camera_pingpong")
    CAMERA_PINGPONG("camera_pingpong"),
    @SerializedName("community_stories")
    COMMUNITY_STORIES("community_stories"),
    @SerializedName("discover_design_version")
    DISCOVER_DESIGN_VERSION("discover_design_version"),
    @SerializedName("discover_preload")
    DISCOVER_PRELOAD("discover_preload"),
    @SerializedName("discover_preload_delay")
    DISCOVER_PRELOAD_DELAY("discover_preload_delay"),
    @SerializedName("discover_preload_not_seen")
    DISCOVER_PRELOAD_NOT_SEEN("discover_preload_not_seen"),
    @SerializedName("feed_type")
    FEED_TYPE("feed_type"),
    @SerializedName("im_user_name_type")
    IM_USER_NAME_TYPE("im_user_name_type"),
    @SerializedName("force_store_review")
    FORCE_STORE_REVIEW("force_store_review"),
    @SerializedName("games")
    GAMES("games"),
    @SerializedName("geo_tester")
    GEO_TESTER("geo_tester"),
    @SerializedName("gif_autoplay")
    GIF_AUTOPLAY("gif_autoplay"),
    @SerializedName("groups_action_button")
    GROUPS_ACTION_BUTTON("groups_action_button"),
    @SerializedName("groups_addresses")
    GROUPS_ADDRESSES("groups_addresses"),
    @SerializedName("groups_manage")
    GROUPS_MANAGE("groups_manage"),
    @SerializedName("inline_comments")
    INLINE_COMMENTS("inline_comments"),
    @SerializedName("live_masks")
    LIVE_MASKS("live_masks"),
    @SerializedName("live_section")
    LIVE_SECTION("live_section"),
    @SerializedName("live_streaming")
    LIVE_STREAMING("live_streaming"),
    @SerializedName("market_orders")
    MARKET_ORDERS("market_orders"),
    @SerializedName("masks")
    MASKS("masks"),
    @SerializedName("money_clubs_p2p")
    MONEY_CLUBS_P2P("money_clubs_p2p"),
    @SerializedName("money_p2p")
    MONEY_P2P("money_p2p"),
    @SerializedName("money_requests_p2p")
    MONEY_REQUESTS_P2P("money_requests_p2p"),
    @SerializedName("need_external_open")
    NEED_EXTERNAL_OPEN("need_external_open"),
    @SerializedName("payment_type")
    PAYMENT_TYPE("payment_type"),
    @SerializedName("playlists_download")
    PLAYLISTS_DOWNLOAD("playlists_download"),
    @SerializedName("podcasts_section")
    PODCASTS_SECTION("podcasts_section"),
    @SerializedName("profiler_enabled")
    PROFILER_ENABLED("profiler_enabled"),
    @SerializedName("shopping")
    SHOPPING("shopping"),
    @SerializedName("stories")
    STORIES("stories"),
    @SerializedName("stories_photo_duration")
    STORIES_PHOTO_DURATION("stories_photo_duration"),
    @SerializedName("stories_reposts")
    STORIES_REPOSTS("stories_reposts"),
    @SerializedName("story_replies")
    STORY_REPLIES("story_replies"),
    @SerializedName("video_autoplay")
    VIDEO_AUTOPLAY("video_autoplay"),
    @SerializedName("video_discover")
    VIDEO_DISCOVER("video_discover"),
    @SerializedName("vk_apps")
    VK_APPS("vk_apps"),
    @SerializedName("vk_identity")
    VK_IDENTITY("vk_identity"),
    @SerializedName("vklive_app")
    VKLIVE_APP("vklive_app"),
    @SerializedName("vkui_community_create")
    VKUI_COMMUNITY_CREATE("vkui_community_create"),
    @SerializedName("vkui_community_edit")
    VKUI_COMMUNITY_EDIT("vkui_community_edit"),
    @SerializedName("vkui_community_manage")
    VKUI_COMMUNITY_MANAGE("vkui_community_manage"),
    @SerializedName("vkui_profile_edit")
    VKUI_PROFILE_EDIT("vkui_profile_edit"),
    @SerializedName("wallet")
    WALLET("wallet"),
    @SerializedName("webview_authorization")
    WEBVIEW_AUTHORIZATION("webview_authorization"),
    /**
     * These recognition and messages entries come after the alphabetic block, which affects only
     * ordinal; neither the Gson mapping nor the parcel form here depends on ordinal.
     */
    @SerializedName("is_recognize_block_me_photo_enabled")
    IS_RECOGNIZE_BLOCK_ME_PHOTO_ENABLED("is_recognize_block_me_photo_enabled"),
    @SerializedName("is_recognize_block_friends_photo_enabled")
    IS_RECOGNIZE_BLOCK_FRIENDS_PHOTO_ENABLED("is_recognize_block_friends_photo_enabled"),
    @SerializedName("is_recognize_photo_me_enabled")
    IS_RECOGNIZE_PHOTO_ME_ENABLED("is_recognize_photo_me_enabled"),
    @SerializedName("is_recognize_show_me_to_friends")
    IS_RECOGNIZE_SHOW_ME_TO_FRIENDS("is_recognize_show_me_to_friends"),
    @SerializedName("is_recognize_find_friends")
    IS_RECOGNIZE_FIND_FRIENDS("is_recognize_find_friends"),
    @SerializedName("messages_import_contacts")
    MESSAGES_IMPORT_CONTACTS("messages_import_contacts"),
    @SerializedName("messages_show_banner_teacher_verification")
    MESSAGES_SHOW_BANNER_TEACHER_VERIFICATION("messages_show_banner_teacher_verification"),
    ;

    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name, for example AUDIO_ADS, not its value audio_ads, so renaming a
     * constant stops parcels written under the old name from being read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit {
        out.writeString(name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountInfoSettingsNameDto> = object :
            Parcelable.Creator<AccountInfoSettingsNameDto> {
            // valueOf is case-sensitive and throws IllegalArgumentException when the string names
            // no constant; for example AUDIO_ADS resolves while the value form audio_ads fails.
            public override fun createFromParcel(parcel: Parcel): AccountInfoSettingsNameDto =
                    valueOf(parcel.readString())

            // Returns an array of the requested size filled with nulls, which is what the
            // Parcelable.Creator contract expects from newArray.
            public override fun newArray(size: Int): Array<AccountInfoSettingsNameDto?> =
                    arrayOfNulls(size)
        }
    }
}
