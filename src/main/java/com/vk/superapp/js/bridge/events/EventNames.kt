/*
 * Lists bridge event names, each bound to a flag that isPublic reads back. The web-facing name
 * comes from a companion extension that puts "VKWebApp" in front of the constant's identifier. The
 * "...Result" and "...Failed" type strings in the reply classes are literals and are not built
 * from this enum.
 */
package com.vk.superapp.js.bridge.events

/**
 * publicFlag is set per constant and never changes; most constants pass true, and a minority such
 * as DonutSubscriptionPaid, Logout and Alert pass false.
 */
enum class EventNames(private val publicFlag: Boolean) {
    /**
     * Declaration order sets each ordinal and the order of values(), so inserting or moving a
     * constant shifts the ordinals of every constant after it.
     */
    DonutSubscriptionPaid(false),
    TapticNotificationOccurred(true),
    AddToFavorites(true),
    SendPayload(true),
    AudioPaused(true),
    CallAPIMethod(true),
    DenyNotifications(true),
    CreateHash(true),
    ResizeWindow(true),
    AudioUnpaused(true),
    DeviceMotionStart(true),
    ShowNativeAds(true),
    GetUserInfo(true),
    SecureTokenGetInfo(true),
    GetAuthToken(true),
    InitAds(true),
    ShowRequestBox(true),
    Close(true),
    GetEmail(true),
    GetMyTrackerId(false),
    GetPhoneNumber(true),
    RetargetingPixel(true),
    ViewRestore(true),
    UsersSearch(false),
    ShowOrderBox(true),
    OpenLiveCoverCamera(false),
    Logout(false),
    SetLocation(true),
    StorageSet(true),
    AppTrackEvent(true),
    GetClientLogs(false),
    OpenCodeReader(true),
    GetCustomConfig(false),
    SetPaymentToken(false),
    AddToHomeScreen(true),
    FlashSetLevel(true),
    AllowMessagesFromGroup(true),
    TapticSelectionChanged(true),
    OpenWallPost(true),
    ShowInviteBox(true),
    ShowWallPostBox(true),
    SubscribeStoryApp(true),
    OpenPayForm(true),
    AuthByExchangeToken(false),
    Share(true),
    EnableSwipeBack(true),
    GetGeodata(true),
    LoadAds(true),
    TapticImpactOccurred(true),
    AddToMenu(true),
    GetCommunityToken(true),
    AddToCommunity(true),
    OpenContacts(true),
    StorageGetKeys(true),
    LeaveGroup(true),
    StorageGet(true),
    UpdateConfig(true),
    ShowLeaderBoardBox(true),
    FriendsSearch(false),
    DownloadFile(true),
    LocationChanged(true),
    GetFriends(true),
    SendToClient(true),
    Scroll(true),
    AudioTrackChanged(true),
    UpdateCommunityPage(false),
    ShowStoryBox(true),
    OpenApp(true),
    ViewHide(true),
    ShowCommunityWidgetPreviewBox(true),
    SecureTokenRequestAccess(true),
    SecureTokenGet(true),
    GetClientLogsAvailability(false),
    ProfileEditSuccess(false),
    DisableSwipeBack(true),
    GroupCreated(false),
    AllowNotifications(true),
    CopyText(true),
    GetClientVersion(true),
    AccelerometerStop(true),
    GetPersonalCard(true),
    GyroscopeStart(true),
    AudioStopped(true),
    InstallBundle(false),
    AccelerometerStart(true),
    AddToHomeScreenInfo(true),
    DeviceMotionStop(true),
    FlashGetInfo(true),
    OpenP2P(false),
    CheckAllowedScopes(true),
    ShowArticleBox(false),
    SetViewSettings(true),
    SetSwipeSettings(true),
    SecureTokenRemove(true),
    ShowImages(true),
    ForceLogout(false),
    SecureTokenSet(true),
    GetGroupInfo(true),
    Alert(false),
    GyroscopeStop(true),
    JoinGroup(true),
    Recommend(true)
    /**
     * This semicolon closes the constant list and is required because the companion and a function
     * follow.
     */
    ;

    /**
     * toWebAppName is a member extension, so outside the enum it works only with the companion in
     * scope, e.g. with(EventNames.Companion). It uses the declared identifier, so AddToFavorites
     * gives "VKWebAppAddToFavorites", and renaming a constant changes the string.
     */
    companion object {
        // Full event name as seen by the web app, e.g. "VKWebAppClose"
        fun EventNames.toWebAppName() = "VKWebApp" + name
    }

    /**
     * Returns the constant's fixed flag: for example, Alert gives false and Close gives true.
     */
    fun isPublic(): Boolean {
        return publicFlag
    }
}
