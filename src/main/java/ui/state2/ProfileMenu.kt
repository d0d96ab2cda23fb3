/*
 * Builds an ordered list of screen states, putting Error first only when the flag is set.
 */
package ui.state2

import app.screen.state.ScreenState

internal object ProfileMenu {

    fun createMenuItems(isNeedShowPassportSettings: Boolean): List<ScreenState> =
        mutableListOf<ScreenState>().apply {
            // With the flag the list has seven entries, without it six.
            if (isNeedShowPassportSettings) {
                add(ScreenState.Error)
            }
            add(ScreenState.Refreshing)
            add(ScreenState.Initial)
            add(ScreenState.Content)
            add(ScreenState.Loading)
            add(ScreenState.Offline)
            add(ScreenState.Empty)
        }
}
