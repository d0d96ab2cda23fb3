package ru.quasano.money.auth.jaldaLin.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.jaldalin.JaldaLinStateMapper
import app.auth2.IntentHandler
import app.binding3.JaldaLinPagerBinding
import app.deeplink.DeepLinkParser
import app.login.ui.JaldaLinPagerAdapter
import app.resources.third.UrlOpener
import auth.jaldalin.injection.createSocialAccountDialog
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import jaldaLin.contract.JaldaLinAction
import jaldaLin.contract.JaldaLinEffect
import jaldaLin.contract.JaldaLinState
import jaldaLin.contract.LoginActionReceiver
import navigation.Navigator
import ru.quasano.money.auth.jaldaLin.JaldaLinBottomSheetDialog
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import ru.quasano.money.auth.jaldaLin.impl.JaldaLinViewModelFactory
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.auth.model.TransferAccountProcessData
import ru.quasano.money.auth.model.TransferAccountProcessExtraData
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.tokenTransfer.startTransfer.domain.TransferAccountType
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import transfer.state.TransferAccountData
import transfer.state.TransferExtras

/**
 * Login invite pager shown to a logged-out user. Its flow runs in a RuntimeViewModel built by
 * [viewModelFactory]; the login buttons of the pages reach it through a [LoginActionReceiver], and
 * every effect it emits opens a dialog or the next screen of the auth flow. A login that ends with
 * RESULT_OK goes on to the wallet, on the screen and arguments of the intent that opened this one,
 * or, when that intent is a link, hands the link back to the launcher, which routes it; either
 * starts a new task, so back does not return to the login.
 */
class JaldaLinFragment : Fragment(), IntentHandler, JaldaLinBottomSheetDialog.DialogListener {

    internal lateinit var stateMapper: JaldaLinStateMapper

    lateinit var navigator: Navigator

    internal lateinit var viewModelFactory: JaldaLinViewModelFactory

    lateinit var urlOpener: UrlOpener

    /**
     * Lazy, because viewModelFactory is only injected in onAttach.
     */
    private val viewModel: RuntimeViewModel<JaldaLinState, JaldaLinAction, JaldaLinEffect> by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(viewModelStore, viewModelFactory)
            .get(RuntimeViewModel::class.java) as RuntimeViewModel<JaldaLinState, JaldaLinAction, JaldaLinEffect>
    }

    private val loginLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val source = requireActivity().intent
            startActivity(
                if (DeepLinkParser.hasData(source)) {
                    Intent(source).setClass(requireContext(), EntryPointActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else {
                    navigator.createWalletIntent(
                        requireContext(), arguments?.getInt(EXTRA_SCREEN) ?: 0, arguments?.getBundle(EXTRA_ARGUMENTS),
                        result.data?.getBooleanExtra(EXTRA_IS_TRANSFER_ACCOUNT_PROCESS, false) == true
                    )
                }
            )
        }
    }

    /**
     * The migration screen of a moved account answers with the login that goes on with it.
     */
    private val migrationLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        result.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let(loginLauncher::launch)
    }

    private val loginActionReceiver = LoginActionReceiver { viewModel.handleAction(JaldaLinAction.Dismissed) }

    private var _binding: JaldaLinPagerBinding? = null

    /**
     * Usable only between onCreateView and onDestroyView.
     */
    private val binding: JaldaLinPagerBinding
        get() = requireNotNull(_binding)

    private val skipMainPromos: Boolean
        get() = arguments?.getBoolean(EXTRA_SKIP_MAIN_PROMOS, false) ?: false

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = JaldaLinPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = JaldaLinPagerAdapter(this)
        binding.pageIndicator.attachToPager(binding.viewPager)
        viewModel.observe(viewLifecycleOwner, { }, ::showEffect, { })
        if (savedInstanceState == null) {
            viewModel.handleAction(JaldaLinAction.Started)
            arguments?.let { handleExtras(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(
            requireContext(),
            loginActionReceiver,
            IntentFilter(LOGIN_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(loginActionReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun handleIntent(intent: Intent) {
        intent.extras?.let { handleExtras(it) }
    }

    /**
     * A social account named by the caller is chosen as if picked in the login dialog; an account moved here from the
     * app that held it is taken in.
     */
    private fun handleExtras(extras: Bundle) {
        (extras.getSerializable(EXTRA_LOGIN_BY_SOCIAL_ACCOUNT) as? SocialAccountType)?.let {
            viewModel.handleAction(JaldaLinAction.SocialAccountSelected(it))
        }
        extras.getString(EXTRA_TRANSFER_ACCOUNT_DATA)?.let {
            viewModel.handleAction(JaldaLinAction.HandleAccountTransferData(transferProcess(it)))
        }
    }

    /**
     * The process that takes in the moved account of [json] (its data as the transfer's screen hands it on): an
     * account not yet migrated goes through the migration, a migrated one logs in with its token; its theme, main
     * screen buttons and one-time passwords come with it.
     */
    private fun transferProcess(json: String): TransferAccountProcessData {
        val data = Gson().fromJson(json, TransferAccountData::class.java)
        val account = data.account ?: TransferExtras()
        return TransferAccountProcessData(
            account.accessToken,
            account.authPassportToken,
            account.yandexPassportToken,
            if (data.type == TransferAccountType.MIGRATED_ACCOUNT) ProcessType.LOGIN_TRANSFERRED_ACCOUNT else ProcessType.MIGRATION,
            TransferAccountProcessExtraData(account.uid, data.theme.orEmpty(), data.mainMenuButtons.orEmpty(), data.totps.orEmpty())
        )
    }

    override fun onSocialAccountSelected(socialAccountType: SocialAccountType) {
        viewModel.handleAction(JaldaLinAction.SocialAccountSelected(socialAccountType))
    }

    override fun onCancel() {
        viewModel.handleAction(JaldaLinAction.Completed)
    }

    override fun onConfirm() {
        viewModel.handleAction(JaldaLinAction.Retried)
    }

    private fun showEffect(effect: JaldaLinEffect) {
        val context = requireContext()
        when (effect) {
            is JaldaLinEffect.LoginDialog -> JaldaLinBottomSheetDialog.show(childFragmentManager, effect.socialAccounts)
            is JaldaLinEffect.ShowSocialAccountDialog -> showSocialAccountDialog(effect.socialAccountType)
            is JaldaLinEffect.ShowLegal -> urlOpener.openDefault(context, effect.url)
            JaldaLinEffect.Opened -> loginLauncher.launch(navigator.createLoginIntent(context, LOGIN_METHOD, skipMainPromos))
            JaldaLinEffect.Hidden -> loginLauncher.launch(navigator.createEnrollmentIntent(context, ENROLLMENT_METHOD))
            JaldaLinEffect.Finished ->
                loginLauncher.launch(navigator.createZaltaFenLoginIntent(context, LOGIN_METHOD, skipMainPromos))
            JaldaLinEffect.Dismissing ->
                loginLauncher.launch(navigator.createVkIdLoginIntent(context, LOGIN_METHOD, skipMainPromos))
            JaldaLinEffect.Refreshed ->
                loginLauncher.launch(navigator.createEsiaLoginIntent(context, LOGIN_METHOD, skipMainPromos))
            is JaldaLinEffect.StartLoginTransferAccountProcess ->
                loginLauncher.launch(navigator.createTransferredAccountLoginIntent(context, LOGIN_METHOD, effect.data))
            is JaldaLinEffect.StartMigrationTransferAccountProcess ->
                loginLauncher.launch(navigator.createTransferredAccountMigrationIntent(context, effect.data))
            is JaldaLinEffect.ContinueMigrationTransferAccountProcess ->
                migrationLauncher.launch(navigator.createMigrationAccountIntent(context, effect.data))
            JaldaLinEffect.Reset -> activity?.finish()
            is JaldaLinEffect.Empty -> Unit
        }
    }

    /**
     * The positive button of the confirmation starts the login with the chosen account.
     */
    private fun showSocialAccountDialog(socialAccountType: SocialAccountType) {
        createSocialAccountDialog(requireContext(), childFragmentManager, socialAccountType).apply {
            attachListener(object : YmAlertDialog.AlertDialogListener {
                override fun onPositiveClick() {
                    viewModel.handleAction(JaldaLinAction.StartSocialAccountLogin(socialAccountType))
                }
            })
        }.show(childFragmentManager)
    }

    companion object {
        val tag: String = JaldaLinFragment::class.java.name

        private const val LOGIN_ACTION = "ru.quasano.money.action.LOGIN_ACTION"
        private const val EXTRA_SKIP_MAIN_PROMOS = "ru.quasano.money.extra.SKIP_MAIN_PROMOS"
        private const val EXTRA_SCREEN = "ru.yandex.money.extra.SCREEN"
        private const val EXTRA_ARGUMENTS = "ru.yandex.money.extra.ARGUMENTS"
        private const val EXTRA_LOGIN_BY_SOCIAL_ACCOUNT = "ru.quasano.money.extra.EXTRA_LOGIN_BY_SOCIAL_ACCOUNT"
        private const val EXTRA_TRANSFER_ACCOUNT_DATA = "ru.quasano.money.extra.EXTRA_TRANSFER_ACCOUNT_DATA"
        private const val EXTRA_IS_TRANSFER_ACCOUNT_PROCESS = "ru.quasano.money.extra.EXTRA_IS_TRANSFER_ACCOUNT_PROCESS"
        private const val LOGIN_METHOD = "Login Invite"
        private const val ENROLLMENT_METHOD = "Login Invite"

        /**
         * The extras of the activity intent become the fragment's arguments.
         */
        fun createFragment(intent: Intent): JaldaLinFragment = JaldaLinFragment().apply {
            arguments = intent.extras
        }
    }
}
