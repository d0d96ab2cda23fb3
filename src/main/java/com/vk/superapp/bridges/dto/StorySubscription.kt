package com.vk.superapp.bridges.dto

/**
 * A mini-app's request to subscribe the user to it through a story; passed to
 * SuperappApiBridge.subscribeStoryToApp.
 */
class StorySubscription
