/*
 * Holds, as read-only values, what the action menu needs to build its rows: the app, whether
 * recommendations loaded and what they contain, which hints to show, and one toggle for each
 * action.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.api.dto.app.WebApiApplication

/**
 * Unlike the other toggles, typeToggle may be null, and so may the recommendations and their
 * title.
 */
internal class ActionMenuState(
    val app: WebApiApplication,
    val recommendationsLoaded: Boolean,
    val isShowAddToProfileHint: Boolean,
    val isShowBadgesHint: Boolean,
    val recommendations: List<RecommendationItem>?,
    val recommendationsTitle: String?,
    val debugItemToggle: ActionToggle<OtherAction>,
    val favoritesToggle: ActionToggle<HorizontalAction>,
    val typeToggle: ActionToggle<HorizontalAction>?,
    val notificationsToggle: ActionToggle<OtherAction>,
    val deleteToggle: ActionToggle<OtherAction>,
    val addToProfileToggle: ActionToggle<OtherAction>,
    val badgesToggle: ActionToggle<OtherAction>,
    val recommendedToggle: ActionToggle<HorizontalAction>,
)
