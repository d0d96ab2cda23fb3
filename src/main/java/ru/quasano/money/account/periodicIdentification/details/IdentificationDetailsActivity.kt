/*
 * Hosts the identification details screen: onCreate builds the view-model factory, registers
 * fragment lifecycle callbacks that supply it to fragments, then inflates the layout and sets the
 * status bar style. The factory is kept in a field and read through a lambda, so the callbacks
 * hand out the instance created in onCreate.
 */
package ru.quasano.money.account.periodicIdentification.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import identification.details.di.IdentificationDetailsViewModelFactory
import app.fragment.FragmentViewModelInjector
import io.you.money.R
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.core.extensions.withFragmentManager
import ui.theme.BaseThemedActivity

/**
 * Экран детальной информации об модуле проверки.
 */
internal class IdentificationDetailsActivity : BaseThemedActivity() {
    private lateinit var identificationDetailsViewModelFactory: IdentificationDetailsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        identificationDetailsViewModelFactory = IdentificationDetailsViewModelFactory()

        // Registered before setContentView so that fragments created while the layout inflates are
        // already covered by the callbacks.
        initComponentsViewModels()

        setContentView(R.layout.activity_identification_details)
        setStatusBarLight(false)
    }

    private fun initComponentsViewModels() {
        withFragmentManager { fragmentManager ->
            fragmentManager.registerFragmentLifecycleCallbacks(FragmentViewModelInjector { identificationDetailsViewModelFactory },
                true)
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, IdentificationDetailsActivity::class.java)
    }

}
