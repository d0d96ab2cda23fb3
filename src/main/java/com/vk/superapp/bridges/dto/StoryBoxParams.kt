package com.vk.superapp.bridges.dto

import com.vk.superapp.api.dto.story.WebStoryBox

/**
 * What the story editor opens with when a mini app shares a story: the box the app sent, the app,
 * the community it runs in, if any, and the id of the app's request to answer.
 */
data class StoryBoxParams(
    val box: WebStoryBox,
    val appId: Long,
    val groupId: Long?,
    val requestId: String
)
