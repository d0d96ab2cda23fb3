package ru.quasano.money.profile.domain

import app.screen.state.ScreenState

/**
 * State of the profile screen: the menu rows to show, one per state, in this order.
 */
data class ProfileScreenState(val states: List<ScreenState>)
