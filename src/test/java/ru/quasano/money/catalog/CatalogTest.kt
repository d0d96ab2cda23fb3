package ru.quasano.money.catalog

import analytics4.AnalyticsListener
import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.catalog.injection.CameraPermissionCheckerImpl
import app.remoteconfig.MarkedViewsPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.options.profiling.PaymentOptionsProvider
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.catalog.main.domain.Catalog
import ru.quasano.money.catalog.main.domain.CatalogAction
import ru.quasano.money.catalog.main.domain.CatalogViewModel
import ru.quasano.money.catalog.main.domain.CatalogViewModelFactory
import ru.quasano.money.core.utils.Async
import ru.quasano.money.remoteconfig.model.MarkedViewOptions
import ru.quasano.money.remoteconfig.model.MarkedViewsConfig
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * The payments catalog, as its screen builds it: a page lists the catalog tabs the remote config marks, each mark
 * going once its tab has been opened, and the QR icon asks for the camera until it is allowed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogTest {

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    private val noPayments = object : PaymentOptionsProvider {
        override fun fetchPaymentOptions(paymentParams: Map<String, String>) = throw UnsupportedOperationException()
    }

    @Test
    fun pagesFollowTheMarksAndTheQrIconFollowsTheCameraPermission() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val marks = MarkedViewsPreferences(activity.getSharedPreferences("marks", Context.MODE_PRIVATE))
        marks.saveConfig(
            MarkedViewsConfig(
                listOf(SelectedViewId.CATALOG_PAYMENTS, SelectedViewId.CATALOG_TRANSFERS)
                    .map { MarkedViewOptions(it, "1", null) }
            )
        )
        val viewModel = ViewModelProvider(
            activity,
            CatalogViewModelFactory(
                owner = activity,
                paymentOptionsRepository = noPayments,
                permissionRepository = CameraPermissionCheckerImpl(activity),
                analyticsSender = analytics,
                markedViewsLocalStorage = marks,
                executors = Async.getScheduler()
            )
        )[CatalogViewModel::class.java]

        fun after(action: CatalogAction): Catalog.State? {
            viewModel.handleAction(action)
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.state.value
        }

        val both = listOf(Catalog.Page.TRANSFERS, Catalog.Page.PAYMENTS)
        assertEquals(Catalog.State.PaymentsPage(both), after(CatalogAction.SelectPage(Catalog.Page.PAYMENTS)))
        assertEquals(
            Catalog.State.TransfersPage(listOf(Catalog.Page.TRANSFERS)),
            after(CatalogAction.SelectPage(Catalog.Page.TRANSFERS))
        )

        assertEquals(Catalog.State.CameraPermissionRequest, after(CatalogAction.TapOnQrIcon))
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(Catalog.State.ScanQr, after(CatalogAction.TapOnQrIcon))
    }
}
