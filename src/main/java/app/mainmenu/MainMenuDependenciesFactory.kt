/*
 * Supplies the main menu's ApiComponent. Host config and the authorized HTTP client come from the
 * shared AppComponent, and button titles come from MainMenuButtonLabeler.
 */
package app.mainmenu

import app.di4.AppComponent
import app.hosts.HostConfig
import app.shopping.holder.ApiComponent
import app.shopping.holder.MenuButtonTitleMapper
import okhttp3.OkHttpClient
import ru.quasano.money.di.CommonFeatureComponentHolder

class MainMenuDependenciesFactory {
    fun create(): ApiComponent {
        return MainMenuDependencies()
    }

    private class MainMenuDependencies : ApiComponent {
        /**
         * Fetched once per instance. settingsApi and httpClient delegate to it on each call, while
         * buttonTitleMapper builds a new labeler each time.
         */
        private val component: AppComponent = CommonFeatureComponentHolder.getComponent()

        override fun settingsApi(): HostConfig =
            component.provideHostsProvider()

        override fun httpClient(): OkHttpClient =
            component.provideAuthHttpClient()

        override fun buttonTitleMapper(): MenuButtonTitleMapper =
            MainMenuButtonLabeler()
    }
}
