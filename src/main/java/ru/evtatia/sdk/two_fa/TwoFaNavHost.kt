/*
 * Builds the second-factor flow as a Compose navigation graph whose routes are the entry point and
 * one screen per session type, named by that type. Each route gets a RuntimeViewModel from a
 * factory, draws what its LiveData states map to, turns its effects into navigation, confirmation
 * or queued alerts, and sends the user's input back through handleAction. The entry point writes
 * the loaded session options into remembered state that the phone call route reads to pick its
 * next type, so that state is filled before any confirmation screen opens. Every navigation here
 * goes through openSession, which replaces the current screen instead of stacking on it.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.analytics.AnalyticsListener
import ru.evtatia.sdk.two_fa.analytics.EnterCallCodeEvent
import ru.evtatia.sdk.two_fa.analytics.EnterEmailCodeEvent
import ru.evtatia.sdk.two_fa.analytics.EnterSmsCodeEvent
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmAction
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmEffect
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmBusinessLogic
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenState
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.toViewState
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointAction
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointEffect
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointState
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreen
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.ErrorViewState
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.toErrorViewState
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallEffect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallBusinessLogic
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenState
import ru.evtatia.sdk.two_fa.phoneCall.presentation.mapState
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmAction
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmEffect
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmState
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmBusinessLogic
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.utils.CodeEntry
import ru.evtatia.sdk.two_fa.utils.ConfirmScreenScaffold
import ru.evtatia.sdk.two_fa.utils.DefaultContentState
import ru.evtatia.sdk.two_fa.utils.DefaultLoadingState
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** Route of the entry point, which loads the process's context. */
private const val ENTRY_POINT = "entryPoint"

/** Session types that have a confirmation screen here; their routes are their names. */
private val CONFIRMATION_SCREENS = listOf(SessionType.SMS, SessionType.EMAIL, SessionType.PHONE_CALL)

/**
 * The screens of a second-factor confirmation of [config]'s process. The entry point loads the process's context and
 * opens the confirmation screen of its first available session type (SMS, e-mail or phone call), replacing itself,
 * so that back from a confirmation screen cancels. A confirmed code calls [onConfirmed]; leaving calls [onCanceled],
 * as does a context that offers none of these session types. The phone call screen may hand over to the next
 * available session type. Failures are told with the texts of [activityUtils]; [eventListener] hears that a code is
 * being entered.
 */
@Composable
internal fun TwoFaNavHost(
    entryPointInteractor: EntryPointInteractor,
    smsConfirmInteractor: SmsConfirmInteractor,
    phoneCallInteractor: PhoneCallInteractor,
    emailConfirmInteractor: EmailConfirmInteractor,
    config: Config,
    activityUtils: ResourceMapper,
    eventListener: AnalyticsListener?,
    onConfirmed: () -> Unit,
    onCanceled: () -> Unit
) {
    // Remembered so the same controller and back stack survive recomposition; openSession and
    // leave both act on it.
    val navController = rememberNavController()
    // Session types the loaded context offers, in its order; the phone call screen takes the one after it as next.
    val sessionOptions = remember { mutableStateOf(emptyList<SessionType>()) }

    // Routes of confirmation screens are SessionType names, so openSession(type) finds a screen
    // only for the types registered below.
    NavHost(navController = navController, startDestination = ENTRY_POINT) {
        // Inside a NavHost, viewModel() is scoped to this back stack entry, so the factory runs
        // once per entry and later recompositions get the same instance; the entry itself is
        // handed to the factory.
        composable(ENTRY_POINT) { entry ->
            val viewModel: ViewModel = viewModel(factory = EntryPointViewModelFactory(config, entryPointInteractor, entry))
            // The cast to RuntimeViewModel is checked at runtime, but its type arguments are not;
            // they hold only because the factory builds the entry point's model. For options
            // [PUSH_APP, PHONE_CALL, SMS], first is PHONE_CALL, and the entry point is replaced by
            // the phone call screen; for an empty list or only push types, first is null and the
            // flow is cancelled.
            @Suppress("UNCHECKED_CAST")
            EntryPointRoute(
                viewModel as RuntimeViewModel<EntryPointState, EntryPointAction, EntryPointEffect>,
                activityUtils,
                onContextLoaded = { options ->
                    sessionOptions.value = options
                    val first = options.firstOrNull { it in CONFIRMATION_SCREENS }
                    if (first == null) onCanceled() else navController.openSession(first, ENTRY_POINT)
                },
                onBack = onCanceled
            )
        }
        // The factory lambda runs only when this entry has no view model yet.
        composable(SessionType.SMS.name) {
            // Back goes through leave; since the entry point was popped when this screen opened,
            // nothing lies beneath it and back ends in onCanceled.
            SmsConfirmRoute(
                viewModel(factory = runtimeFactory { smsConfirmViewModel(config.processId, smsConfirmInteractor, eventListener) }),
                activityUtils,
                onConfirmed = onConfirmed,
                onBack = { navController.leave(onCanceled) }
            )
        }
        // Same wiring as the SMS route, with the e-mail interactor and view model.
        composable(SessionType.EMAIL.name) {
            // Back goes through leave, which cancels when popBackStack finds no earlier screen.
            EmailConfirmRoute(
                viewModel(factory = runtimeFactory { emailConfirmViewModel(config.processId, emailConfirmInteractor, eventListener) }),
                activityUtils,
                onConfirmed = onConfirmed,
                onBack = { navController.leave(onCanceled) }
            )
        }
        // The phone call screen needs the loaded options to know whether another session type can
        // take over.
        composable(SessionType.PHONE_CALL.name) {
            // Recomputed on each composition but used only when the factory builds the view model.
            // For options [SMS, PHONE_CALL, PUSH_CODE, EMAIL] the result is EMAIL; for [SMS,
            // PHONE_CALL] or options lacking PHONE_CALL it is null.
            val next = nextSessionType(sessionOptions, SessionType.PHONE_CALL)
            // onOpenSession gets a nullable type: null or a type with no screen here cancels, and
            // null is never in CONFIRMATION_SCREENS, so the !! runs only on a non-null type.
            PhoneCallRoute(
                viewModel(factory = runtimeFactory { phoneCallViewModel(config.processId, next, phoneCallInteractor, eventListener) }),
                activityUtils,
                onConfirmed = onConfirmed,
                onOpenSession = { type ->
                    if (type in CONFIRMATION_SCREENS) navController.openSession(type!!, SessionType.PHONE_CALL.name) else onCanceled()
                },
                onBack = { navController.leave(onCanceled) }
            )
        }
    }
}

/** The first session type after [current] among the loaded options that has a screen here, or null. */
private fun nextSessionType(options: MutableState<List<SessionType>>, current: SessionType): SessionType? =
    options.value.dropWhile { it != current }.drop(1).firstOrNull { it in CONFIRMATION_SCREENS }

/** Opens the screen of [type] in place of the screen at [replacedRoute]. */
private fun NavHostController.openSession(type: SessionType, replacedRoute: String) {
    // The destination route is the type's name, matching the composable routes above.
    navigate(type.name) {
        // Removes the replaced route and everything above it, so back from the new screen cannot
        // return to it.
        popUpTo(replacedRoute) { inclusive = true }
    }
}

/** Goes back to the previous confirmation screen, or cancels when there is none. */
private fun NavHostController.leave(onCanceled: () -> Unit) {
    // popBackStack returns false when it cannot move to another destination; with the
    // single-screen stack that openSession keeps, that is the case here, and onCanceled runs.
    if (!popBackStack()) onCanceled()
}

/** A factory of the one view model [create] builds. */
private fun runtimeFactory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
    // modelClass is ignored and the result is cast, so the caller's expected view model type must
    // match what create builds, or the cast fails at the use site.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

/**
 * Draws the entry point: its state becomes an error view with a reload action, and its
 * ContextLoaded effect passes the offered session types on to onContextLoaded.
 */
@Composable
private fun EntryPointRoute(
    viewModel: RuntimeViewModel<EntryPointState, EntryPointAction, EntryPointEffect>,
    resourceMapper: ResourceMapper,
    onContextLoaded: (List<SessionType>) -> Unit,
    onBack: () -> Unit
) {
    // Needed to resolve the failure texts in toErrorViewState.
    val context = LocalContext.current
    // Null until the LiveData emits its first state; a null state maps to ErrorViewStateNone
    // below.
    val state by viewModel.states.observeAsState(initial = null as EntryPointState?)
    // ContextLoaded is the only effect handled; onContextLoaded navigates away or cancels.
    viewModel.effects.observe { effect ->
        when (effect) {
            is EntryPointEffect.ContextLoaded -> onContextLoaded(effect.availableSessionOptions)
        }
    }
    // Remembered so the same channel is handed to the screen across recompositions.
    val notices = remember { Channel<Notice>() }
    // The reload action sends Start to the view model, which loads the context again.
    EntryPointScreen(
        state = state?.toErrorViewState(resourceMapper, context) { viewModel.handleAction(EntryPointAction.Start) }
            ?: ErrorViewState.ErrorViewStateNone,
        notices = notices,
        onBack = onBack
    )
}

/** The SMS confirmation of process [processId], starting its session at once. */
private fun smsConfirmViewModel(processId: String, interactor: SmsConfirmInteractor, eventListener: AnalyticsListener?) =
    RuntimeViewModel<SmsConfirmState, SmsConfirmAction, ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirmEffect>(
        "SmsConfirm",
        {
            // The session starts from Init for this process before any user input.
            Out(SmsConfirmState.Init(processId)) {
                // Gives the view the Init state, which SmsConfirmRoute draws as a loader.
                input { showState(state) }
                // The action the interactor returns for starting the session is what the business
                // logic sees next.
                input { interactor.startAuthSession(processId) }
            }
        },
        {
            // The trailing lambda sees each handled action; only SessionStarted reports
            // EnterSmsCodeEvent, and nothing is reported when eventListener is null.
            SmsConfirmBusinessLogic(showState, showEffect, source, interactor) { _, action ->
                if (action is SmsConfirmAction.SessionStarted) eventListener?.onNewEvent(EnterSmsCodeEvent)
            }
        }
    )

/**
 * Draws the SMS confirmation from its state and turns its effects into confirmation, leaving or
 * alerts.
 */
@Composable
private fun SmsConfirmRoute(
    viewModel: RuntimeViewModel<SmsConfirmState, SmsConfirmAction, SmsConfirmEffect>,
    resourceMapper: ResourceMapper,
    onConfirmed: () -> Unit,
    onBack: () -> Unit
) {
    // Used for the retry label of the initial error.
    val context = LocalContext.current
    // Null before the first state arrives, drawn like Init as a loader.
    val state by viewModel.states.observeAsState(initial = null as SmsConfirmState?)
    // Unlimited capacity lets send from the effect handler never suspend, so alerts queue instead
    // of blocking effect handling.
    val notices = remember { Channel<Notice>(Channel.UNLIMITED) }
    // Complete confirms the whole flow, NavigateBack leaves, ShowFailure queues an alert with the
    // failure's text.
    viewModel.effects.observe { effect ->
        when (effect) {
            is SmsConfirmEffect.Complete -> onConfirmed()
            is SmsConfirmEffect.NavigateBack -> onBack()
            is SmsConfirmEffect.ShowFailure -> notices.send(Notice.createAlert(resourceMapper.getFailureMessage(effect.failure)))
        }
    }
    // Back from the scaffold is sent as Close to the business logic; this route leaves only when a
    // NavigateBack effect arrives.
    ConfirmScreenScaffold(notices = notices, onBack = { viewModel.handleAction(SmsConfirmAction.Close) }) {
        // Copied into a local so the when can smart-cast it; a delegated property cannot be
        // smart-cast.
        when (val current = state) {
            // Content and Confirm show the code with no error; Error adds the failure text, which
            // also takes the attempts left; InitialError shows a full-screen failure whose action
            // sends Start.
            null, is SmsConfirmState.Init -> DefaultLoadingState()
            is SmsConfirmState.InitialError -> DefaultContentState(
                null,
                resourceMapper.getFailureMessage(current.failure),
                context.getString(ResourceIds.technicalErrorAction)
            ) { viewModel.handleAction(SmsConfirmAction.Start) }
            is SmsConfirmState.Content -> SmsCodeEntry(current.session.phone, current.confirmCode, current.session.codeLength, null, current.isEnabledProgressIndicator, viewModel)
            is SmsConfirmState.Confirm -> SmsCodeEntry(current.session.phone, current.confirmCode, current.session.codeLength, null, current.isEnabledProgressIndicator, viewModel)
            is SmsConfirmState.Error -> SmsCodeEntry(
                current.session.phone, current.confirmCode, current.session.codeLength,
                resourceMapper.getFailureMessage(current.failure, current.session.attemptsLeft), current.isEnabledProgressIndicator, viewModel
            )
        }
    }
}

/**
 * Code entry of an SMS session: the title is formatted with the phone number, and every edit sends
 * CodeChanged with the whole new code.
 */
@Composable
private fun SmsCodeEntry(
    phone: String,
    code: String,
    codeLength: Int,
    error: String?,
    inProgress: Boolean,
    viewModel: RuntimeViewModel<SmsConfirmState, SmsConfirmAction, SmsConfirmEffect>
) = CodeEntry(
    title = stringResource(R.string.two_fa_sms_code_title, phone),
    code = code,
    codeLength = codeLength,
    error = error,
    inProgress = inProgress,
    onCodeChanged = { viewModel.handleAction(SmsConfirmAction.CodeChanged(it)) }
)

/** The e-mail confirmation of process [processId], starting its session at once. */
private fun emailConfirmViewModel(processId: String, interactor: EmailConfirmInteractor, eventListener: AnalyticsListener?) =
    RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEffect>(
        "EmailConfirm",
        {
            // Starts from Init for this process, as the SMS flow does.
            Out(EmailConfirmState.Init(processId)) {
                // Shows the Init state, which maps to the loader in EmailConfirmRoute.
                input { showState(state) }
                // The interactor's answer to starting the session feeds the business logic.
                input { interactor.startAuthSession(processId) }
            }
        },
        {
            // Only SessionStartSuccess reports EnterEmailCodeEvent.
            EmailConfirmBusinessLogic(showState, showEffect, source, interactor) { _, action ->
                if (action is EmailConfirmAction.SessionStartSuccess) eventListener?.onNewEvent(EnterEmailCodeEvent)
            }
        }
    )

/**
 * Draws the e-mail confirmation; unlike the SMS route, back leaves directly instead of going
 * through the business logic.
 */
@Composable
private fun EmailConfirmRoute(
    viewModel: RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEffect>,
    resourceMapper: ResourceMapper,
    onConfirmed: () -> Unit,
    onBack: () -> Unit
) {
    // Passed to toViewState to resolve texts.
    val context = LocalContext.current
    // Null before the first state; mapped to Content, which is drawn as a loader.
    val state by viewModel.states.observeAsState(initial = null as EmailConfirmState?)
    // Unlimited capacity keeps send from suspending inside the effect handler.
    val notices = remember { Channel<Notice>(Channel.UNLIMITED) }
    // Dismiss confirms the flow; ResendCodeSuccess and Idle need nothing from this route.
    viewModel.effects.observe { effect ->
        when (effect) {
            is EmailConfirmEffect.Dismiss -> onConfirmed()
            is EmailConfirmEffect.ShowFailure -> notices.send(Notice.createAlert(resourceMapper.getFailureMessage(effect.failure)))
            is EmailConfirmEffect.ResendCodeSuccess, is EmailConfirmEffect.Idle -> Unit
        }
    }
    // Back goes straight to onBack, and leave then cancels.
    ConfirmScreenScaffold(notices = notices, onBack = onBack) {
        // Retry sends Initial to start again; finishing calls onBack, the same path as back.
        val viewState = state?.toViewState(
            resourceMapper,
            context,
            onRetry = { viewModel.handleAction(EmailConfirmAction.Initial) },
            onFinish = onBack
        ) ?: EmailConfirmScreenState.Content
        // Content is the state while the session starts and shows the loader. For ContentLoaded,
        // the code length comes from the session of a Content, Error or Confirm state; any other
        // state falls back to the typed code's length, so for code "12" it is 2. The main action
        // sends Retry and the second sends ResendCode.
        when (viewState) {
            is EmailConfirmScreenState.Content -> DefaultLoadingState()
            is EmailConfirmScreenState.Failed ->
                DefaultContentState(viewState.title, viewState.description, viewState.titleAction, viewState.action)
            is EmailConfirmScreenState.ContentLoaded -> CodeEntry(
                title = stringResource(R.string.two_fa_email_code_title, viewState.email),
                code = viewState.confirmCode,
                codeLength = when (val current = state) {
                    is EmailConfirmState.Content -> current.session.codeLength
                    is EmailConfirmState.Error -> current.session.codeLength
                    is EmailConfirmState.Confirm -> current.session.codeLength
                    else -> viewState.confirmCode.length
                },
                error = viewState.errorDescription,
                inProgress = viewState.isEnabledProgressIndicator,
                onCodeChanged = { viewModel.handleAction(EmailConfirmAction.CodeChanged(it)) },
                actionText = stringResource(R.string.two_fa_confirm),
                actionEnabled = viewState.enabledConfirmAction,
                onAction = { viewModel.handleAction(EmailConfirmAction.Retry) },
                secondActionText = stringResource(R.string.two_fa_resend_code),
                onSecondAction = { viewModel.handleAction(EmailConfirmAction.ResendCode) }
            )
        }
    }
}

/** The phone call confirmation of process [processId], starting its session at once; [next] may take over. */
private fun phoneCallViewModel(
    processId: String,
    next: SessionType?,
    interactor: PhoneCallInteractor,
    eventListener: AnalyticsListener?
) = RuntimeViewModel<PhoneCallState, PhoneCallAction, PhoneCallEffect>(
    "PhoneCall",
    {
        // Init carries next, so the logic knows which session type may take over from the call.
        Out(PhoneCallState.Init(processId, next)) {
            // Shows Init, drawn as the Loading screen state.
            input { showState(state) }
            // The answer to starting the call session feeds the business logic.
            input { interactor.startAuthSession(processId) }
        }
    },
    {
        // Only SessionStartSuccess reports EnterCallCodeEvent.
        PhoneCallBusinessLogic(showState, showEffect, source, interactor) { _, action ->
            if (action is PhoneCallAction.SessionStartSuccess) eventListener?.onNewEvent(EnterCallCodeEvent)
        }
    }
)

/**
 * Draws the phone call confirmation and turns its effects into confirmation, a switch to another
 * session type or alerts.
 */
@Composable
private fun PhoneCallRoute(
    viewModel: RuntimeViewModel<PhoneCallState, PhoneCallAction, PhoneCallEffect>,
    resourceMapper: ResourceMapper,
    onConfirmed: () -> Unit,
    onOpenSession: (SessionType?) -> Unit,
    onBack: () -> Unit
) {
    // Passed to mapState to resolve texts.
    val context = LocalContext.current
    // Null before the first state, mapped to Loading below.
    val state by viewModel.states.observeAsState(initial = null as PhoneCallState?)
    // Unlimited capacity keeps send from suspending inside the effect handler.
    val notices = remember { Channel<Notice>(Channel.UNLIMITED) }
    // CloseScreen confirms the flow; OpenNextAvailableSession may carry null, which onOpenSession
    // turns into cancelling.
    viewModel.effects.observe { effect ->
        when (effect) {
            is PhoneCallEffect.CloseScreen -> onConfirmed()
            is PhoneCallEffect.OpenNextAvailableSession -> onOpenSession(effect.sessionType)
            is PhoneCallEffect.ShowFailure -> notices.send(Notice.createAlert(resourceMapper.getFailureMessage(effect.failure)))
        }
    }
    // Back goes straight to onBack, and leave then cancels.
    ConfirmScreenScaffold(notices = notices, onBack = onBack) {
        // Reload sends Start; failure screens may also offer back.
        val viewState = state?.mapState(
            resourceMapper,
            context,
            onBack = onBack,
            onReload = { viewModel.handleAction(PhoneCallAction.Start) }
        ) ?: PhoneCallScreenState.Loading
        // The title is formatted with the code length; every edit sends CodeChanged, and the
        // second action sends Close to the business logic.
        when (viewState) {
            is PhoneCallScreenState.Loading -> DefaultLoadingState()
            is PhoneCallScreenState.Failed ->
                DefaultContentState(viewState.title, viewState.description, viewState.actionText, viewState.onActionClicked)
            is PhoneCallScreenState.ContentLoaded -> CodeEntry(
                title = stringResource(R.string.two_fa_call_code_title, viewState.codeLength),
                code = viewState.confirmCode,
                codeLength = viewState.codeLength,
                error = viewState.error,
                inProgress = viewState.isProgressIndicatorEnabled,
                onCodeChanged = { viewModel.handleAction(PhoneCallAction.CodeChanged(it)) },
                // Leaving the call hands over to the next session type when there is one, else calls again.
                secondActionText = stringResource(
                    if (viewState.nextSessionType != null) R.string.two_fa_other_method else R.string.two_fa_call_again
                ),
                onSecondAction = { viewModel.handleAction(PhoneCallAction.Close) }
            )
        }
    }
}
