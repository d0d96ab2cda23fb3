package com.vk.registration.funnels

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType
import com.vk.superapp.core.utils.ThreadUtils

/**
 * Воронка регистрации и авторизации: экраны, которые прошел пользователь, и события на них.
 *
 * Экраны держит [RegistrationFunnelScreenStack]; каждое событие и шаг экрана попадают в [events]
 * в порядке, в котором они произошли.
 */
object RegistrationFunnelsTracker {

    private const val KEY_SCREEN_STACK = "registration_funnel_screen_stack"
    private const val KEY_SID = "registration_funnel_sid"

    private var screenStack = RegistrationFunnelScreenStack()
    private val screenState = ScreenState()

    @Volatile
    private var initialized = false

    @Volatile
    private var sid: String? = null

    @Volatile
    private var silentAuthServicesCount = 0

    private val trackedEvents = ArrayList<RegistrationFunnelEvent>()

    /**
     * События воронки с момента последнего [reset], в порядке отслеживания
     */
    val events: List<RegistrationFunnelEvent>
        get() = synchronized(trackedEvents) { trackedEvents.toList() }

    /**
     * Tracking is on once [init] has run.
     */
    fun isEnabled(): Boolean = initialized

    /**
     * Restores the screen stack and sid saved by [saveState]. Without a saved state the current
     * funnel is kept as it is, so a later init with no state does not lose the screens passed.
     */
    fun init(context: Context, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            BundleCompat.getParcelable(
                savedInstanceState,
                KEY_SCREEN_STACK,
                RegistrationFunnelScreenStack::class.java
            )?.let { screenStack = it }
            if (savedInstanceState.containsKey(KEY_SID)) {
                sid = savedInstanceState.getString(KEY_SID)
            }
        }
        initialized = true
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(KEY_SCREEN_STACK, screenStack)
        outState.putString(KEY_SID, sid)
    }

    /**
     * Starts a new funnel: the screens passed, the sid and the collected events are dropped.
     */
    fun reset() {
        screenStack.clear()
        sid = null
        synchronized(trackedEvents) { trackedEvents.clear() }
    }

    /**
     * The sid of the current validation; every later event carries it.
     */
    fun updateSid(sid: String?) {
        this.sid = sid
    }

    fun setSilentAuthServicesCount(count: Int) {
        silentAuthServicesCount = count
    }

    fun screenState(): ScreenState = screenState

    /**
     * Moves the funnel to [screen]; a null screen leaves it where it is.
     */
    fun updateScreen(screen: EventScreen?) {
        screenStack.pushScreen(screen)
    }

    /**
     * Tracks an event on [screen], by default on the current screen. When the funnel already stands
     * on another screen, that screen is sent as the one the event leads to. A null [event] sends
     * only the fields of the screen.
     */
    fun trackEvent(
        event: EventType? = null,
        screen: EventScreen? = null,
        fields: ArrayList<RegistrationFieldItem>? = null
    ) {
        val currentScreen = screenStack.getCurrentScreen()
        val eventScreen = screen ?: currentScreen
        val item = event?.let {
            TypeRegistrationItem(
                eventType = it,
                screenTo = currentScreen?.takeIf { current -> current != eventScreen },
                fields = fields,
                sid = sid
            )
        }
        record(
            action = RegistrationFunnelEvent.Action.EVENT,
            screen = eventScreen,
            prevScreen = previousScreenFor(eventScreen),
            item = item,
            fields = if (item == null) fields else null
        )
    }

    fun trackEventWithFields(event: EventType, fields: ArrayList<RegistrationFieldItem>?) {
        trackEvent(event = event, fields = fields)
    }

    /**
     * Tracks that a silent token was handed over for exchange, together with the token and its uuid.
     */
    fun trackSilentTokenProvided(token: String, uuid: String, eventType: EventType) {
        val currentScreen = screenStack.getCurrentScreen()
        record(
            action = RegistrationFunnelEvent.Action.SILENT_TOKEN_PROVIDED,
            screen = currentScreen,
            prevScreen = previousScreenFor(currentScreen),
            item = TypeRegistrationItem(eventType = eventType, sid = sid),
            silentTokenUuid = uuid,
            silentToken = token
        )
    }

    /**
     * Tracks a view of [screen] and makes it the current one. A seamless screen is passed without
     * the user's part, so going back skips it.
     */
    fun trackScreen(
        screen: EventScreen,
        from: EventScreen? = null,
        fields: ArrayList<RegistrationFieldItem>? = null,
        isSeamless: Boolean = false
    ) {
        record(
            action = RegistrationFunnelEvent.Action.SCREEN,
            screen = screen,
            prevScreen = from ?: previousScreenFor(screen),
            fields = fields,
            isSeamless = isSeamless
        )
        screenStack.pushScreen(screen, skipWhenReturningBack = isSeamless)
    }

    /**
     * Tracks that [screen] was shown and makes it the current one.
     * @return the screen the user came from; pass it back as the session of the later calls for this screen
     */
    fun trackScreenShown(
        screen: EventScreen,
        from: EventScreen? = null,
        fields: ArrayList<RegistrationFieldItem>? = null
    ): EventScreen? = enterScreen(RegistrationFunnelEvent.Action.SCREEN_SHOWN, screen, from, fields)

    /**
     * Tracks that [screen] was opened and makes it the current one.
     * @return the screen the user came from; pass it back as the session of the later calls for this screen
     */
    fun trackScreenOpen(from: EventScreen?, screen: EventScreen): EventScreen? =
        enterScreen(RegistrationFunnelEvent.Action.SCREEN_OPEN, screen, from, null)

    /**
     * Tracks that [screen] has loaded; the screen becomes current only once it is shown.
     */
    fun trackScreenLoaded(screen: EventScreen, from: EventScreen? = null) {
        record(
            action = RegistrationFunnelEvent.Action.SCREEN_LOADED,
            screen = screen,
            prevScreen = from ?: previousScreenFor(screen)
        )
    }

    /**
     * Sends the fields of [screen] without tracking a view of it.
     */
    fun trackScreenFields(screen: EventScreen, from: EventScreen?, fields: ArrayList<RegistrationFieldItem>?) {
        record(
            action = RegistrationFunnelEvent.Action.SCREEN_FIELDS,
            screen = screen,
            prevScreen = from ?: previousScreenFor(screen),
            fields = fields
        )
    }

    /**
     * Tracks the move from [from] (by default the current screen) to [to], which becomes current.
     */
    fun trackScreenTransition(from: EventScreen?, to: EventScreen, fields: ArrayList<RegistrationFieldItem>?) {
        record(
            action = RegistrationFunnelEvent.Action.SCREEN_TRANSITION,
            screen = to,
            prevScreen = from ?: previousScreenFor(to),
            fields = fields
        )
        screenStack.pushScreen(to)
    }

    /**
     * Tracks [eventType] on [screen] (by default the current screen, else NOWHERE) as leading to
     * [nextScreen]. Runs on the UI thread while tracking is enabled; the funnel stays on the event's
     * screen afterwards.
     */
    fun trackScreenEvent(
        screen: EventScreen?,
        nextScreen: EventScreen?,
        eventType: EventType,
        fields: ArrayList<RegistrationFieldItem>? = null
    ) = runIfEnabled {
        val currentScreen = screen ?: screenState.currentScreen() ?: EventScreen.NOWHERE
        updateScreen(nextScreen)
        trackEvent(eventType, currentScreen, fields)
        screenState.setCurrentScreen(currentScreen)
    }

    fun trackScreenError(screen: EventScreen, session: EventScreen?) =
        leaveScreen(RegistrationFunnelEvent.Action.SCREEN_ERROR, screen, session)

    fun trackScreenSuccess(screen: EventScreen, session: EventScreen?) =
        leaveScreen(RegistrationFunnelEvent.Action.SCREEN_SUCCESS, screen, session)

    fun trackScreenHidden(screen: EventScreen, session: EventScreen?) =
        leaveScreen(RegistrationFunnelEvent.Action.SCREEN_HIDDEN, screen, session)

    fun trackScreenCancelled(screen: EventScreen, session: EventScreen?) =
        leaveScreen(RegistrationFunnelEvent.Action.SCREEN_CANCELLED, screen, session)

    /**
     * Starts the screen stack anew at [startScreen] and moves it to [endScreen]; the move is tracked
     * only when [sendEvent] is set.
     */
    fun trackScreenSetup(
        startScreen: EventScreen?,
        endScreen: EventScreen?,
        fields: ArrayList<RegistrationFieldItem>?,
        sendEvent: Boolean
    ) {
        screenStack.clear()
        updateScreen(startScreen)
        if (sendEvent) {
            record(
                action = RegistrationFunnelEvent.Action.SCREEN_TRANSITION,
                screen = endScreen,
                prevScreen = startScreen,
                fields = fields
            )
        }
        updateScreen(endScreen)
    }

    /**
     * Tracks the move from [fromScreen] (by default the current screen) to [toScreen] and leaves
     * [toScreen] as the only screen of the stack.
     */
    fun trackScreenClear(
        fromScreen: EventScreen?,
        toScreen: EventScreen?,
        fields: ArrayList<RegistrationFieldItem>?
    ) {
        record(
            action = RegistrationFunnelEvent.Action.SCREEN_TRANSITION,
            screen = toScreen,
            prevScreen = fromScreen ?: screenStack.getCurrentScreen(),
            fields = fields
        )
        screenStack.clear()
        updateScreen(toScreen)
    }

    private fun enterScreen(
        action: RegistrationFunnelEvent.Action,
        screen: EventScreen,
        from: EventScreen?,
        fields: ArrayList<RegistrationFieldItem>?
    ): EventScreen? {
        val prevScreen = from ?: previousScreenFor(screen)
        record(action = action, screen = screen, prevScreen = prevScreen, fields = fields)
        screenStack.pushScreen(screen)
        return prevScreen
    }

    /**
     * Tracks how [screen] ended and returns the funnel to [session], the screen it was opened from.
     */
    private fun leaveScreen(action: RegistrationFunnelEvent.Action, screen: EventScreen, session: EventScreen?) {
        record(action = action, screen = screen, prevScreen = session)
        if (screenStack.getCurrentScreen() == screen) {
            screenStack.popScreen()
        }
        if (session != null) {
            screenStack.pushScreen(session)
        }
    }

    /**
     * The screen the user reached [screen] from: the one below it when it is already current,
     * otherwise the current one.
     */
    private fun previousScreenFor(screen: EventScreen?): EventScreen? {
        val currentScreen = screenStack.getCurrentScreen()
        return if (screen != null && currentScreen == screen) screenStack.getPreviousScreen() else currentScreen
    }

    private fun runIfEnabled(command: () -> Unit) = ThreadUtils.runOnUiThread {
        // Read when the block runs, so tracking turned off in between drops it.
        if (isEnabled()) command()
    }

    private fun record(
        action: RegistrationFunnelEvent.Action,
        screen: EventScreen?,
        prevScreen: EventScreen?,
        item: TypeRegistrationItem? = null,
        fields: List<RegistrationFieldItem>? = null,
        isSeamless: Boolean = false,
        silentTokenUuid: String? = null,
        silentToken: String? = null
    ) {
        val event = RegistrationFunnelEvent(
            action = action,
            screen = screen,
            prevScreen = prevScreen,
            item = item,
            fields = fields?.toList(),
            isSeamless = isSeamless,
            silentAuthServicesCount = silentAuthServicesCount,
            silentTokenUuid = silentTokenUuid,
            silentToken = silentToken
        )
        synchronized(trackedEvents) { trackedEvents.add(event) }
    }

    /**
     * Текущее положение пользователя в воронке, поверх стека экранов
     */
    class ScreenState internal constructor() {

        /**
         * Экран, на котором находится пользователь, если такой есть
         */
        fun currentScreen(): EventScreen? = screenStack.getCurrentScreen()

        /**
         * Возвращается к экрану, если он уже пройден, иначе ставит его вместо текущего
         */
        fun setCurrentScreen(screen: EventScreen) {
            screenStack.resetToOrReplaceLast(screen)
        }

        /**
         * Экран, на который будет выполнен возврат назад
         */
        fun lastScreen(): EventScreen? = screenStack.getPreviousScreen()

        /**
         * Забывает все пройденные экраны
         */
        fun clearScreen() {
            screenStack.clear()
        }
    }
}
