/*
 * Factory for the form showcase: it builds a repository over the API client and a renderer over
 * the card order provider.
 */
package showcase.dialog.injection

import cardorder.api.CardOrderProvider
import javax.inject.Provider
import network.converter.ApiClient
import ru.quasano.money.showcase.screens.form.FormShowcaseViewAdapter
import ru.quasano.money.showcase.screens.form.SimpleShowcaseInteractorImpl
import showcase.form.ShowcaseRepository
import showcase.state.ShowcaseFlowRenderer

class ShowcaseFormModule {

    /**
     * Calls get on the Provider immediately, so the ApiClient is resolved when the interactor is
     * built rather than later.
     */
    fun createShowcaseInteractor(
        apiClient: Provider<ApiClient>
    ): ShowcaseRepository = SimpleShowcaseInteractorImpl(apiClient.get())

    fun createShowcaseView(
        integration: CardOrderProvider
    ): ShowcaseFlowRenderer = FormShowcaseViewAdapter(integration)
}
