/*
 * Supplies the settings feature's API gateway, main menu button mapper and settings store,
 * constructing a new instance on each call.
 */
package ru.quasano.money.settings_api.di.modules

import api.gateway.ApiClientGateway
import api.gateway.ApiGateway
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ru.quasano.money.client.api.ApiClient
import app.settings.menu.DefaultMainMenuButtonMapper
import app.settings.menu.MainMenuButtonMapper
import app.settings.menu.SettingsStore
import app.settings.menu.SettingsStoreImpl
import app.shopping.holder.MenuButtonTitleMapper

internal class MobileApplicationSettingsModule {

    fun provideApiGateway(
        httpClient: OkHttpClient,
        hostProvider: HostConfig
    ): ApiGateway {
        // The host lambda reads moneyApi when it is invoked, not when the gateway is built, and
        // appends a slash, so a moneyApi of "h" becomes "h/".
        return ApiClientGateway(createApiClient({ hostProvider.moneyApi + "/" }, httpClient))
    }

    fun provideMainMenuButtonMapper(integration: MenuButtonTitleMapper): MainMenuButtonMapper {
        return DefaultMainMenuButtonMapper(integration)
    }

    private fun createApiClient(
        hostProvider: () -> String,
        httpClient: OkHttpClient
    ): ApiClient {
        return ApiClient(hostProvider, httpClient)
    }

    /**
     * Takes no dependencies, so each call returns a separate SettingsStoreImpl.
     */
    fun provideSettingsStore(): SettingsStore {
        return SettingsStoreImpl()
    }
}
