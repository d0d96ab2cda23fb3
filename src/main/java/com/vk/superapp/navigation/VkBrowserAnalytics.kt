package com.vk.superapp.navigation

import com.vk.superapp.api.dto.app.WebApiApplication

/**
 * The browser-level analytics handle of one launched mini app; AppBrowserPresenter creates it for
 * an app launch (not in test mode) and hands it out through getBrowserAnalytics.
 */
class VkBrowserAnalytics(val app: WebApiApplication)
