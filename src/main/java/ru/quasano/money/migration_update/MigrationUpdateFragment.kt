/*
 * Fragment for the migration update screen that inflates a view binding and gets a typed view
 * model under the key "hardUpdate". In onViewCreated it passes the view lifecycle owner,
 * showState, showEffect and a snackbar lambda to viewModel.j. States switch between a progress bar
 * and the update view, and Content also sets up the pay button. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package ru.quasano.money.migration_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.migration.layout.MigrationUpdateBinding
import javax.inject.Inject
import ru.quasano.money.core.utils.extensions.showSnackbarRes
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import app.resources.first.SharedResources
import store.DialogStrings
import common.extensions.toSpanned

class MigrationUpdateFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed.
     */
    private var binding: MigrationUpdateBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read outside that window, for
     * example by a state arriving after onDestroyView.
     */
    private val _binding: MigrationUpdateBinding
        get() = requireNotNull(binding)

    @Suppress("UNCHECKED_CAST")
    private val viewModel by lazy {
        YooViewModelProvider(viewModelStore, viewModelFactory)
            .get("hardUpdate", g_2::class.java) as g_2<MigrationUpdateState, MigrationUpdateAction, MigrationUpdateEffect>
    }

    private fun showEffect(effect: MigrationUpdateEffect) {
        when (effect) {
            is MigrationUpdateEffect.ShowStore -> this.openStore(effect.packageName) { showSnackbarRes(DialogStrings.openStoreError).show() }
        }
    }

    private fun showState(it: MigrationUpdateState) {
        when (it) {
            is MigrationUpdateState.Loading -> {
                // Loading's fields are not used here; only visibility changes.
                _binding.progressBar.visibility = View.VISIBLE
                _binding.migrationUpdateView.visibility = View.GONE
            }
            is MigrationUpdateState.Content -> {
                _binding.progressBar.visibility = View.GONE
                _binding.migrationUpdateView
                    .also {paint ->
                        paint.visibility = View.VISIBLE
                        paint.title = it.title
                        paint.subtitle = it.subtitle.toSpanned()
                        paint.features = it.features
                    }
                // The listener is replaced on each Content state, so a click sends the packageName
                // of the most recent one.
                _binding.payButton.setOnClickListener { _ ->
                    viewModel.i(MigrationUpdateAction.Update(it.packageName))
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
    : View {
        binding = MigrationUpdateBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
        ) {
            // The trailing lambda shows a snackbar with the default error-code title.
            showSnackbarWithMessage(
                getString(SharedResources.errorCodeDefaultTitle)).show()
        }
    }
}
