/*
 * Displays the device, browser, IP and time of a sign-in awaiting confirmation, and forwards the
 * user's choices to a RuntimeViewModel. AuthConfirmData from the host activity's intent and the
 * injected interactor feed AuthConfirmViewModelFactory, which builds the view model when
 * onViewCreated first reads it. The view model is then bound to the view lifecycle, pushing State
 * into showState and Effect into showEffect. Button clicks and the logout dialog's positive button
 * send Action values back to it. The interactor must be injected before onViewCreated runs.
 */
package ru.quasano.money.auth_confirm.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import shopping.article.auth.AuthCheck
import app.common.messages.ResourceFailureMessageProvider
import javax.inject.Inject
import app.res.ids.LoadResult as Action
import app.res.ids.ErrorState as Effect
import app.res.ids.SessionInfo as State
import app.res.ids.LayoutIds
import app.res.ids.StyleIds
import ru.quasano.money.auth_confirm.ViewIds
import ru.quasano.money.auth_confirm.domain.AuthConfirmData
import ru.quasano.money.auth_confirm.impl.AuthConfirmViewModelFactory
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.d_2
import ru.evtatia.sdk.gui.utils.notice.h
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.resources.first.IconResources
import app.resources.first.SharedResources

class AuthConfirmFragment : Fragment() {

    /**
     * The interactor is captured once by viewModelFactory, so it has to be set before viewModel is
     * first read; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var interactor: AuthCheck

    /**
     * Each view is looked up on first access and then cached by lazy; requireNotNull throws if the
     * id is absent from the inflated layout.
     */
    private val toolbar: TopBarDefault by lazy { requireNotNull(findViewByIdInFragment<TopBarDefault>(ViewIds.toolbar)) }

    private val deviceView: ItemDataView by lazy {
        requireNotNull(findViewByIdInFragment<ItemDataView>(ViewIds.deviceView))
    }

    private val browserView: ItemDataView by lazy {
        requireNotNull(findViewByIdInFragment<ItemDataView>(ViewIds.browserView))
    }

    private val ipView: ItemDataView by lazy {
        requireNotNull(findViewByIdInFragment<ItemDataView>(ViewIds.ipView))
    }

    private val timeView: ItemDataView by lazy {
        requireNotNull(findViewByIdInFragment<ItemDataView>(ViewIds.timeView))
    }

    private val confirmView: SecondaryButtonView by lazy {
        requireNotNull(findViewByIdInFragment<SecondaryButtonView>(ViewIds.confirmView))
    }

    private val logoutView: FlatButtonView by lazy {
        requireNotNull(findViewByIdInFragment<FlatButtonView>(ViewIds.logoutView))
    }

    private val errorMessageRepository: ResourceFailureMessageProvider by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Reads the extra written by AuthConfirmActivity.createIntent, and throws
     * IllegalStateException when there is no activity or the extra is missing.
     */
    private val authConfirmData: AuthConfirmData by lazy {
        activity?.intent?.getParcelableExtra<AuthConfirmData>("ru.quasano.money.extra.authConfirmActivityData")
            ?: error("Can't get authConfirmData in AuthConfirmFragment")
    }

    private val viewModelFactory: AuthConfirmViewModelFactory by lazy {
        AuthConfirmViewModelFactory(
            authConfirmData,
            interactor
        )
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<State, Action, Effect> by lazy {
        // ViewModelProvider keeps one instance per fragment scope, so the factory runs only when
        // none exists yet. The cast is unchecked because the class literal carries no type
        // arguments.
        ViewModelProvider(this, viewModelFactory).get(RuntimeViewModel::class.java) as RuntimeViewModel<State, Action, Effect>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(LayoutIds.secondary, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            // Returning true marks the up arrow as consumed here.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initViews()
        // Subscribes only for the view lifecycle; the third callback shows a snackbar titled with
        // the default error text.
        viewModel.j(
            viewLifecycleOwner,
            ::showState,
            ::showEffect,
            { showNoticeSnackbar(Notice.createError(getString(SharedResources.errorDefaultTitle)))
                .show()
            }
        )
    }

    private fun initViews() {
        confirmView.setOnClickListener {
            // Confirm sends Action.Idle and logout sends Action.Done; the view model decides what
            // each one triggers.
            viewModel.i(Action.Idle)
        }
        logoutView.setOnClickListener {
            viewModel.i(Action.Done)
        }
    }

    private fun setupToolbar() {
        val tbd = toolbar
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(tbd.toolbar)
            supportActionBar?.apply {
                title = ""
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                // Neither ActionBar nor the activity declares setHasOptionsMenu, so this call
                // resolves to the fragment, which lets onOptionsItemSelected receive the up arrow.
                setHasOptionsMenu(true)
                setHomeAsUpIndicator(IconResources.homeAsUp)
            }
        }
    }

    private fun showState(state: State) {
        // Any state other than Content is ignored, so the fields keep their last values.
        if (state is State.Content) {
            with(state) {
                deviceView.value = device
                browserView.value = browser
                ipView.value = ip
                timeView.value = time
            }
        }
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.FailureMessage -> {
                val message = errorMessageRepository.getFailureMessage(effect.failure)
                // view is null once the fragment's view is destroyed, and the message is then
                // dropped.
                view?.h(message)?.show()
            }

            Effect.Dismissed -> activity?.finish()
            // Hidden opens the logout confirmation; if no context is attached, nothing happens.
            Effect.Hidden -> context?.showLogoutDialog()
        }
    }

    private fun Context.showLogoutDialog() {
        withFragmentManager { fm ->
            val content = YmAlertDialog.DialogContent(
                this@AuthConfirmFragment.getString(StyleIds.fourth),
                this@AuthConfirmFragment.getString(StyleIds.third),
                this@AuthConfirmFragment.getString(StyleIds.second),
                this@AuthConfirmFragment.getString(StyleIds.first)
            )
            // Only one dialog is shown at a time: if the fragment manager already holds one, no
            // new one is created.
            if (YmAlertDialog.findDialog(fm) == null) {
                val dialog = YmAlertDialog.create(fm, content)
                dialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                    override fun onPositiveClick() {
                        // A positive click closes the dialog and then sends Action.Loading, while
                        // a negative click only closes it.
                        dialog.dismiss()
                        viewModel.i(Action.Loading)
                    }

                    override fun onNegativeClick() {
                        dialog.dismiss()
                    }
                })
                dialog.show(fm)
                dialog.setPositiveButtonColor(ContextCompat.getColor(this, d_2.k))
            }
        }
    }
}
