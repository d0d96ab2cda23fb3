/*
 * Shows the identification details screen: builds its views from a binding, sets up a toolbar that
 * finishes the host activity, and wires two buttons to the resources view model. The view-model
 * factory arrives through setViewModelFactory and must be set before onViewCreated, because that
 * is where the lazy view model is first read. Link actions emitted by the view model are opened
 * through webManager.
 */
package ru.quasano.money.account.periodicIdentification.details

import actions4.Action2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.remoteconfig.RemoteConfigProvider
import app.binding3.IdentificationDetailsBinding
import app.fragment.ViewModelFactoryAware
import io.you.money.R
import ui.action.mapping.ActionMapper
import app.remoteconfig.viewmodel.ResourcesConfigViewModel
import app.resources.third.UrlOpener

/**
 * Фрагмент детальной информации об модуле проверки.
 */
internal class IdentificationDetailsFragment : Fragment(), ViewModelFactoryAware {
    private lateinit var factory: ViewModelProvider.Factory

    private var binding: IdentificationDetailsBinding? = null

    /**
     * Created on first access, which is observeViewModel in onViewCreated; reading it before
     * factory is set throws.
     */
    private val viewModel: ResourcesConfigViewModel by lazy {
        ViewModelProvider(this, factory)[ResourcesConfigViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IdentificationDetailsBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; binding is only valid between
        // onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initToolbar()
        initViews()
    }

    override fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        this.factory = factory
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner so delivery stops when the view is destroyed; null
        // actions are skipped.
        ActionMapper(viewModel)
            .actions
            .observe(viewLifecycleOwner, Observer { action: Action2? -> action?.let { handleAction(it) } })
    }

    private fun handleAction(action: Action2) {
        // Only link actions are handled; any other action is ignored.
        if (action is Action2.LinkAction) {
            // activity is null once the fragment is detached, in which case the link is not
            // opened.
            activity?.let {
                webManager.openInternal(it, action.url)
            }
        }
    }

    private fun initToolbar(): Unit = with(requireNotNull(binding).topBar) {
        setTitle(getString(R.string.identification_details_title))

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_24dp)

            // Back navigation closes the whole host activity rather than popping a fragment.
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun initViews() = with(requireNotNull(binding)) {
        officeButton.setOnClickListener {
            // applicationConfig must be assigned before the buttons are clicked, otherwise
            // lateinit access throws.
            // The app's injector sets it, and webManager, as the fragment is attached.
            viewModel.applyLightResources(applicationConfig.settings)
        }
        postButton.setOnClickListener {
            viewModel.applyDarkResources(applicationConfig.settings)
        }
    }

    /**
     * Конфигурация приложения
     */
    lateinit var applicationConfig: RemoteConfigProvider

    /**
     * Веб обозреватель
     */
    lateinit var webManager: UrlOpener
}
