package showcase.dialog.injection

import cards.design.InstanceProvider
import network.converter.ApiClient2
import ru.quasano.money.showcase.screens.form.FormShowcaseViewAdapter
import ru.quasano.money.showcase.screens.form.SimpleShowcaseInteractorImpl
import showcase.form.ShowcaseRepository
import showcase.integration.ShowcaseIntegration
import showcase.state.ShowcaseFlowRenderer

/**
 * Supplies the showcase form repository and renderer to the dependency graph.
 */
class ShowcaseFormModule {

    /**
     * The client is taken from the provider once, when the repository is built.
     */
    fun bindShowcaseInteractor(
        apiClient: InstanceProvider<ApiClient2>
    ): ShowcaseRepository = SimpleShowcaseInteractorImpl(apiClient.get())

    fun bindShowcaseView(
        integration: ShowcaseIntegration
    ): ShowcaseFlowRenderer = FormShowcaseViewAdapter(integration)
}
