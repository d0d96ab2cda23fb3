/*
 * Supplies the showcase widget with an HTTP client, an account provider and manual input.
 * loadShowcase builds a SuggestionsManualInputDialog for the given showcase, passes the params
 * listener to it, and shows it through the fragment manager under a fixed tag.
 */
package ru.quasano.money.showcase.screens.form

import account.AccountProvider
import androidx.fragment.app.FragmentManager
import datepicker.ParamsHandler
import okhttp3.OkHttpClient
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies

class SuggestionsInputCallbacks(
    private val okHttpClient: OkHttpClient,
    private val accountProvider: AccountProvider,
    private val fragmentManager: FragmentManager
) : ShowcaseDependencies {

    override fun loadShowcase(showcase: Showcase, listener: ParamsHandler) {
        val dialog = SuggestionsManualInputDialog.create(showcase)
        dialog.setManualInputParamsListener(listener)
        dialog.show(fragmentManager, "suggestionsManualInputDialog")
    }

    override fun getDataSource(): AccountProvider = accountProvider

    override fun getHttpClient(): OkHttpClient = okHttpClient
}
