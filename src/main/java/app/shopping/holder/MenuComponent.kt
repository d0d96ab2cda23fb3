/*
 * Declares what a provider supplies: an ApiGateway as router, a SettingsStore and a
 * MainMenuButtonMapper exposed as buttonTracker.
 */
package app.shopping.holder

import api.gateway.ApiGateway
import app.settings.menu.MainMenuButtonMapper
import app.settings.menu.SettingsStore

interface MenuComponent {

    fun router(): ApiGateway

    fun store(): SettingsStore

    fun buttonTracker(): MainMenuButtonMapper

}
