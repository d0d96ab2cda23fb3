/*
 * Shows a rate-the-app screen inside a parent fragment and turns its two button taps into actions
 * for a RuntimeViewModel. The fragment is injected in onCreate, and the view model is created
 * lazily after that. The binding exists only between onCreateView and onDestroyView. Effects from
 * the view model end in a dismissal through the parent listener captured in onAttach.
 */
package ru.quasano.money.rateme.store

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider

import app.resources.first.SharedResources
import app.ui.binding2.ConstraintScreenBinding

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import javax.inject.Inject

import lanbebex.inject.RateMeState
import lanbebex.inject.StoreRatingNavigator

import ru.quasano.money.rateme.R
import rateme.ui.RateMeDialogListener

import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.rateme.di.RateMeComponent
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe

class LanbeBexFragment : Fragment() {

    companion object {
        fun newInstance(): LanbeBexFragment {
            return LanbeBexFragment()
        }
    }

    /**
     * Set by component.injectLanbeBex in onCreate; reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The parent fragment, captured in onAttach; every dismissal goes through it.
     */
    private lateinit var controller: RateMeDialogListener

    private val component: RateMeComponent = RateMeFeatureComponentHolder.component

    /**
     * First accessed in onViewCreated, after injection has run. The cast is unchecked because the
     * provider is asked for the raw RuntimeViewModel class under a fixed key.
     */
    private val viewModel: RuntimeViewModel<RateMeState, LanbeBexAction, LanbeBexEffect> by lazy {
        @Suppress("UNCHECKED_CAST")
        YooViewModelProvider(viewModelStore, viewModelFactory).get(
            "lanbeBex",
            RuntimeViewModel::class.java
        ) as RuntimeViewModel<RateMeState, LanbeBexAction, LanbeBexEffect>
    }

    private var binding: ConstraintScreenBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or if it does not implement RateMeDialogListener.
        controller = parentFragment as RateMeDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectLanbeBex(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConstraintScreenBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // State updates are ignored, effects go to showEffect, and the third callback shows a
        // snackbar with the default error title.
        viewModel.observe(
            viewLifecycleOwner,
            { /* do nothing */ },
            ::showEffect,
            {
                val defaultError = getString(SharedResources.errorCodeDefaultTitle)
                showSnackbarWithMessage(defaultError).show()
            }
        )
    }

    private fun setupViews() {
        val context = context
        // For example, when Play services report SUCCESS the title names Google Play; with no
        // context or any other result it uses the markets string.
        val storeName = if (context != null && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        ) {
            getString(R.string.google_play)
        } else {
            getString(R.string.rate_me_markets)
        }
        with(requireBinding()) {
            title.text = getString(R.string.rate_me_title, storeName)
            primaryButton.text = getString(R.string.rate_me_ok)
            // The primary button sends the Later action and the secondary button sends Rate.
            primaryButton.setOnClickListener(::onLaterClicked)
            secondaryButton.setOnClickListener(::onRateClicked)
        }
    }

    private fun showEffect(effect: LanbeBexEffect) {
        // The when is exhaustive over the sealed effect class, so any new effect type has to be
        // handled here.
        when (effect) {
            LanbeBexEffect.LanbeBexOpenStore -> {
                StoreRatingNavigator.close(this)
                dismissController()
            }
            is LanbeBexEffect.LanbeBexDismiss -> {
                dismissController()
            }
        }
    }

    private fun dismissController() {
        controller.dismiss()
    }

    private fun onRateClicked(view: View) {
        viewModel.handleAction(LanbeBexAction.LanbeBexRate)
    }

    private fun onLaterClicked(view: View) {
        viewModel.handleAction(LanbeBexAction.LanbeBexLater)
    }

    /**
     * Throws IllegalArgumentException if called outside the view's lifetime.
     */
    private fun requireBinding(): ConstraintScreenBinding =
        requireNotNull(binding)
}
