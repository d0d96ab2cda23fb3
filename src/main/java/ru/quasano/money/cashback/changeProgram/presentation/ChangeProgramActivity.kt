/*
 * Shows a list of loyalty programs and connects it to a MarchViewModel. User input reaches the
 * view model as LoyaltyAction values: taps on list items, the retry button, accepting a program in
 * the dialog, and a program type passed in an intent. States come back through showState, which
 * toggles the progress, error, informer and list views. Effects come back through showEffect,
 * which opens or closes the program dialog, shows a snackbar, or finishes the screen with
 * RESULT_OK. The injected fields are set in onCreate and must be set before the lazy viewModel is
 * first read, which happens in onPostCreate or on a list tap.
 */
package ru.quasano.money.cashback.changeProgram.presentation

import ids.CategoryStrings
import api.error.Failure
import app.cashback.web.CashbackNavigation
import app.common.messages.ResourceFailureMessageProvider
import app.events.ButtonIds
import app.events.CoreStrings
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.util3.SpacingItemDecoration
import loyalty3.LoyaltyProgramAdapter
import loyaltychange.LoyaltyAction
import loyaltychange.LoyaltyEffect
import loyaltychange.LoyaltyState
import ru.quasano.money.cashback.di.CashbackFeatureComponent
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.cashback.loyaltyProgramDialog.LoyaltyProgramDialog
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.Dimens
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import ui.binding3.ListScreenBinding
import ui.theme.BaseThemedActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider

import javax.inject.Inject

class ChangeProgramActivity : BaseThemedActivity(), LoyaltyProgramDialog.DialogListener {

    private lateinit var binding: ListScreenBinding
    /**
     * Read from the holder when the activity object is constructed, before onCreate runs, so the
     * holder must already have a component by then.
     */
    private val featureComponent: CashbackFeatureComponent = CashbackFeatureComponentHolder.getFeatureComponent()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cashbackIntegration: CashbackNavigation

    /**
     * Lazy, so the view model is only built on first access, after injection has set
     * viewModelFactory. The cast is unchecked because get returns the raw MarchViewModel type.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: MarchViewModel<LoyaltyState, LoyaltyAction, LoyaltyEffect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("changeLoyaltyProgram", MarchViewModel::class.java)
            as MarchViewModel<LoyaltyState, LoyaltyAction, LoyaltyEffect>
    }

    /**
     * The adapter is built at construction, but its lambda reads viewModel only when an item is
     * tapped, so the lazy view model is not forced early.
     */
    private val programsAdapter = LoyaltyProgramAdapter { program ->
        viewModel.handleAction(LoyaltyAction.LoyaltyInfo(program))
    }

    private val errorMessageRepository by lazy { ResourceFailureMessageProvider(resources) }

    companion object {
        /**
         * FLAG_ACTIVITY_SINGLE_TOP sends a relaunch to an instance already on top through
         * onNewIntent instead of creating a new screen. A null type leaves the extra absent, so no
         * OpenProgram action is sent.
         */
        fun createIntent(context: Context, type: String?): Intent {
            val intent = Intent(context, ChangeProgramActivity::class.java)

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            if (type != null) {
                intent.putExtra("ru.quasano.money.cashback.PROGRAM_TYPE", type)
            }

            return intent
        }
    }

    private fun showError(failure: Failure) {
        // The separator view serves as the error panel. Its retry button, message text and icon
        // are filled in each time an Error state arrives.
        val error = binding.separator
        error.findViewById<SecondaryButtonView>(ButtonIds.action_button).run {
            text = getString(CoreStrings.retry)
            setOnClickListener { viewModel.handleAction(LoyaltyAction.Retry) }
        }

        error.findViewById<TextView>(ButtonIds.message_text).run {
            text = errorMessageRepository.getFailureMessage(failure)
            show()
        }

        error.findViewById<AppCompatImageButton>(ButtonIds.icon_button)
            .setImageDrawable(AppCompatResources.getDrawable(this, IconResources.error_icon))
    }

    private fun showState(state: LoyaltyState) {
        // Each of these views is visible only for its matching state. For example, Content with
        // hasProgram false shows the informer together with the list.
        binding.progressBar.isVisible = state is LoyaltyState.Loading
        binding.separator.isVisible = state is LoyaltyState.Error
        binding.informer.isVisible = state is LoyaltyState.Content && !state.hasProgram

        when {
            state is LoyaltyState.Content -> programsAdapter.submitList(state.data.programs)
            state is LoyaltyState.Error -> showError(state.failure)
            // Updating leaves the list untouched and only turns on progress in the program dialog,
            // if one is open.
            state is LoyaltyState.Updating -> withFragmentManager {
                LoyaltyProgramDialog.findDialog(it)?.showProgress(true)
            }
        }
    }

    private fun showEffect(effect: LoyaltyEffect) {
        when (effect) {
            is LoyaltyEffect.ShowError -> {
                // The dialog is closed before the snackbar appears, so the error is not hidden
                // behind it.
                withFragmentManager { LoyaltyProgramDialog.findDialog(it)?.close() }

                showNoticeSnackbarWithAction(
                    Notice.createError(errorMessageRepository.getFailureMessage(effect.error))
                ).show()
            }
            is LoyaltyEffect.Finished -> {
                withFragmentManager { LoyaltyProgramDialog.findDialog(it)?.close() }
                // RESULT_OK is set before finish so the caller receives it.
                setResult(Activity.RESULT_OK)
                finish()
            }
            is LoyaltyEffect.OpenDialog -> {
                withFragmentManager { LoyaltyProgramDialog.obtain(it, effect.content) }
            }
        }
    }

    override fun onAcceptLoyaltyProgram(type: String, conditions: String?) {
        // When conditions are present the user must confirm first, and only the positive button
        // sends EnableProgram. The early return stops the action from also being sent
        // unconditionally below.
        conditions?.let {
            val content = YmAlertDialog.DialogContent(
                resources.getString(CategoryStrings.ch11_enable_cashback_title),
                it,
                resources.getString(CategoryStrings.ch11_yes),
                resources.getString(CategoryStrings.ch11_no)
            )

            withFragmentManager { fm ->
                YmAlertDialog.create(fm, content).apply {
                    attachListener(object : YmAlertDialog.AlertDialogListener {
                        override fun onNegativeClick() {
                            dialog?.dismiss()
                        }

                        override fun onPositiveClick() {
                            viewModel.handleAction(LoyaltyAction.EnableProgram(type))
                        }
                    })
                }.show(fm)
            }
            return
        }

        // Without conditions the program is enabled at once.
        viewModel.handleAction(LoyaltyAction.EnableProgram(type))
    }

    override fun onLinkClicked(url: String) {
        cashbackIntegration.openWebPage(this, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything reads viewModel or cashbackIntegration, because both depend on
        // lateinit injected fields.
        featureComponent.injectChangeProgramActivity(this)

        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.topBar.toolbar)

        supportActionBar?.apply {
            title = getString(CategoryStrings.ch11_cashback_program_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = programsAdapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                this@ChangeProgramActivity,
                resources.getDimensionPixelSize(Dimens.item_spacing)
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Reads from the new intent directly, because getIntent still returns the launching intent
        // unless setIntent is called.
        val type = intent.getStringExtra("ru.quasano.money.cashback.PROGRAM_TYPE")

        if (type != null) {
            viewModel.handleAction(LoyaltyAction.OpenProgram(type))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back. The super result is still returned whether or
        // not the item was home.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The third lambda shows a generic default error snackbar.
        viewModel.observe(this, ::showState, ::showEffect) {
            showMessageSnackbar(getString(SharedResources.error_code_default_title)).show()
        }

        // OpenProgram is sent only on first creation, so a recreated activity does not send it
        // again for the same launch intent.
        if (savedInstanceState == null) {
            val type = intent.getStringExtra("ru.quasano.money.cashback.PROGRAM_TYPE")

            if (type != null) {
                viewModel.handleAction(LoyaltyAction.OpenProgram(type))
            }
        }
    }
}
