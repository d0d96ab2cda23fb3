package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import account.AccountProvider
import datepicker.ParamsHandler
import okhttp3.OkHttpClient
import ru.quasano.money.showcase.legacy.Showcase

/**
 * Functionality required by this module, which is provided from external modules.
 */
interface ShowcaseDependencies {

    fun getHttpClient(): OkHttpClient
    fun getDataSource(): AccountProvider

    /**
     * Load showcase.
     * @param showcase the showcase to load.
     * @param listener handles the result of loading the showcase.
     */
    fun loadShowcase(showcase: Showcase, listener: ParamsHandler)

    /**
     * Empty companion object, kept as a target for extension functions declared on
     * ShowcaseDependencies.Companion.
     */
    companion object
}
