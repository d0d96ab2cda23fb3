package com.vk.api.generated.apps.dto

/**
 * The activity an app invitation is sent for; the value is the name sent in `activity`. The app
 * names no activity, so the class declares no constants.
 */
enum class AppsInviteFriendActivityDto(val value: String)
