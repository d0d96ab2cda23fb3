package ru.quasano.money.informer

import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import informer.action.InformerAction
import informer.action.InformerAction2
import informer.action.InformerContent
import informer.flow.InformerActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.informer.domain.InformerModel
import ru.quasano.money.informer.domain.UserActionRequiredInformer
import ru.quasano.money.informer.impl.InformerEntryPointViewModelFactory
import ru.quasano.money.next

/**
 * The home screen's informer, as its factory builds it: a refresh loads the informer and shows it, and an informer's
 * link opens as an effect for the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InformerEntryPointTest {

    private val informer = UserActionRequiredInformer(InformerModel.Type.SUPPORT, 1)

    private class Informers(private val informer: InformerModel) : InformerActions {
        override suspend fun refresh(): InformerAction = InformerAction.LoadSingleContentSuccess(informer)
        override fun tapAction(informer: InformerModel): InformerAction = InformerAction.Refresh
        override fun dismissAction(informer: InformerModel): InformerAction = InformerAction.Refresh
        override fun showAction(model: InformerModel, informers: List<InformerModel>): InformerAction =
            InformerAction.Refresh
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun refreshShowsTheInformerAndItsLinkOpens() {
        @Suppress("UNCHECKED_CAST")
        val viewModel = InformerEntryPointViewModelFactory(analytics, Informers(informer))
            .create(ViewModel::class.java) as RuntimeViewModel<InformerContent, InformerAction, InformerAction2>
        assertEquals(InformerContent.Empty, next { viewModel.states.value })

        viewModel.handleAction(InformerAction.Refresh)
        assertEquals(InformerContent.SingleContent(informer), next { viewModel.states.value as? InformerContent.SingleContent })

        viewModel.handleAction(InformerAction.OpenPrepaid("https://pay.test/prepaid"))
        assertEquals(InformerAction2.OpenUrl("https://pay.test/prepaid"), next { viewModel.effects.tryReceive().getOrNull() })
    }
}
