package ru.quasano.money

import account.prefs.AppPreferences
import android.app.Activity
import android.app.Dialog
import android.app.Instrumentation
import android.app.Service
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.checkout.SdkPreferences
import app.config3.ConfigManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.impl.WorkManagerImpl
import backend.WalletBackend
import com.google.gson.Gson
import com.sylatix.mcbp.api.McbpApi
import com.sylatix.mcbp.api.McbpWalletApi
import com.sylatix.mcbp.init.McbpInitializer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import ru.quasano.money.databaseDebug.entity.GarroTroEntity
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.cashback.categoryList.view.CashbackActivity
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.onboarding.main.OnboardingMainActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity
import ru.quasano.money.zalbeVel.ZalbeVelActivity
import ru.quasano.money.utils.secure.Credentials
import android.appwidget.AppWidgetHost
import android.widget.RemoteViewsService
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.pm.PackageManager
import org.robolectric.shadows.AppWidgetProviderInfoBuilder
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppWidgetHost

/**
 * The program as a user runs it under Robolectric: the replacement for the wallet's servers started on this machine
 * for one user ([login], [password]; one who signs up during the run when not [registered]), its host set stored in
 * the app's settings, and the screens that the app starts opened one over another, each result handed back to the
 * screen that asked for it, each screen paused, stopped and destroyed as the system does on a phone.
 */
class ProgramRun(val login: String = LOGIN, val password: String = PASSWORD, registered: Boolean = true) : AutoCloseable {

    val backend: WalletBackend = WalletBackend(login, password, registered).start()

    /** The open screens, the one on top last, each with the intent that started it for a result, if it was. */
    private val screens = ArrayList<Pair<Activity, Intent?>>()

    /** The controllers of the screens opened and not yet destroyed, which take them through their lifecycle. */
    private val controllers = ArrayList<ActivityController<Activity>>()

    /** The screens that the app started and [follow] has not opened yet, in the order they were started. */
    private val starts = ArrayDeque<Pair<ShadowActivity.IntentForResult?, Intent>>()

    /** The first exception that reached the main thread's uncaught handler, which [idle] and [close] fail the run with. */
    private var crash: Throwable? = null

    init {
        val host = backend.url
        val hostSet = GarroTroEntity("local", backend.clientId, "", "", host, host, host, host, false)
        AppPreferences(App.getInstance()).preferences.edit()
            .putString(ConfigManager.HOST_SET_PREFERENCE, Gson().toJson(hostSet))
            .putString("privateKey", backend.privateKeyBase64)
            .commit()
        // The fines SDK's registration at the servers (its client id, the key that signs its calls and the address its
        // authorization returns to), which the SDK reads from its own settings.
        SdkPreferences.getInstance().apply {
            setMoneyClientId(backend.fines.sdkClientId)
            setMoneyPrivateKey(backend.fines.sdkPrivateKeyBase64)
            setMoneyRedirectUri(backend.fines.sdkRedirectUri)
        }
        // The app asks for its instance's id as it starts and, while it has none, again every few seconds; it asks
        // once more here, now that a host set is stored, rather than a few seconds into the run.
        App.getInstance().ensureInstanceId()
        installProviders()
        // An exception that reaches the main thread's uncaught handler ends the app on a phone: the run fails with it.
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, exception -> crash = crash ?: exception }
    }

    /** The screen on top. */
    val top: Activity get() = screens.last().first

    /** Rotates the screen on top: the system saves its state, destroys it and makes it again from that state. */
    fun rotate(): Activity {
        val controller = controllers.first { it.get() === top }.recreate()
        screens[screens.size - 1] = controller.get() to screens.last().second
        idle()
        return top
    }

    /** Starts the program at its launcher and follows it to the first screen that waits for the user. */
    fun start(): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        @Suppress("UNCHECKED_CAST")
        launch(EntryPointActivity::class.java as Class<Activity>, launcher)
        return follow()
    }

    /**
     * Runs the app until nothing happens for a while: each screen it starts is opened on top (see [launch]; alone,
     * once the task is cleared, when it starts the task anew: see [clearTask]), and each screen that finishes is
     * closed, its result handed back and the screen under it brought back (see [comeBack]); what it offers to share
     * goes to [shared]. The system's permission dialog that a screen asks for is left to the user's answer (see
     * [denyPermissions]). A user who reads what shows [until] it shows goes on at once: a message that the app shows
     * for a while as a screen opens is read while it shows.
     */
    fun follow(until: () -> Boolean = { false }): Activity {
        var quiet = 0
        while (quiet < QUIET_ROUNDS) {
            idle()
            if (until()) break
            val (activity, _) = screens.last()
            val shadow = shadowOf(activity)
            if (shadow.peekNextStartedActivity()?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                quiet++
                continue
            }
            // Robolectric hands the screens started back last first: they open in the order they were started, a task
            // stack (TaskStackBuilder.startActivities) from its bottom, as the system does.
            val startedNow = ArrayList<Pair<ShadowActivity.IntentForResult?, Intent>>()
            while (shadow.peekNextStartedActivity() != null) {
                startedNow += shadow.nextStartedActivityForResult to shadow.nextStartedActivity
            }
            starts.addAll(startedNow.asReversed())
            val (forResult, started) = starts.removeFirstOrNull() ?: (null to null)
            when {
                started?.action == Intent.ACTION_CHOOSER -> {
                    shared += started
                    quiet = 0
                }
                started != null && started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 -> {
                    clearTask(started)
                    quiet = 0
                }
                started != null -> {
                    if (forResult == null && activity.isFinishing) screens.removeAt(screens.size - 1)
                    launch(screenOf(started), started, forResult?.intent)
                    quiet = 0
                }
                activity.isFinishing && screens.size > 1 -> {
                    val (_, request) = screens.removeAt(screens.size - 1)
                    comeBack(top) {
                        request?.let { shadowOf(top).receiveResult(it, shadow.resultCode, shadow.resultIntent) }
                    }
                    quiet = 0
                }
                else -> quiet++
            }
        }
        return top
    }

    /**
     * Opens the screen that [intent] starts in a task cleared for it, as the system does for `FLAG_ACTIVITY_CLEAR_TASK`:
     * every screen of the task finishes, and the new one opens over them (see [launch]), which pauses, stops and
     * destroys them.
     */
    private fun clearTask(intent: Intent) {
        screens.forEach { it.first.finish() }
        screens.clear()
        launch(screenOf(intent), intent)
    }

    /**
     * Brings [screen], uncovered by the screens over it that finished, back to the foreground as the system does: the
     * one on top pauses, [screen] starts again, gets what [deliver] hands it (a result, a new intent) and resumes (and,
     * under the app lock's access code screen, loads what the code unlocked as it resumes), and then the finished ones
     * stop and are destroyed (see [settle]). A screen that finished itself only gets what [deliver] hands it.
     */
    private fun comeBack(screen: Activity, deliver: () -> Unit = {}) {
        controllers.filter { it.get().isResumed }.forEach { it.pause() }
        val controller = controllers.firstOrNull { it.get() === screen }?.takeUnless { screen.isFinishing }
        if (controller != null && stateOf(screen) == Lifecycle.State.CREATED) controller.restart()
        deliver()
        controller?.resume()
        settle()
    }

    /**
     * Once the main thread has run what waits for the screen on top, stops each screen under it that is still
     * started, as the system stops a screen once the one over it is idle, and destroys those no longer open (finished,
     * or cleared with their task), whose controllers go.
     */
    private fun settle() {
        idle()
        controllers.filter { it.get() !== top }.forEach { controller ->
            takeDown(controller, destroy = screens.none { it.first === controller.get() })
        }
        controllers.removeAll { it.get().isDestroyed }
    }

    /** Pauses the screen of [controller] if resumed, stops it if started, and destroys it when [destroy]. */
    private fun takeDown(controller: ActivityController<Activity>, destroy: Boolean) {
        val screen = controller.get()
        if (screen.isResumed) controller.pause()
        if (stateOf(screen) == Lifecycle.State.STARTED) controller.stop()
        if (destroy && !screen.isDestroyed) controller.destroy()
    }

    /** How far [screen] is in its lifecycle, as the screen itself records it (one that is no LifecycleOwner too). */
    private fun stateOf(screen: Activity): Lifecycle.State = when {
        screen.isDestroyed -> Lifecycle.State.DESTROYED
        screen.isResumed -> Lifecycle.State.RESUMED
        Activity::class.java.getDeclaredField("mStopped").apply { isAccessible = true }.getBoolean(screen) ->
            Lifecycle.State.CREATED
        else -> Lifecycle.State.STARTED
    }

    /**
     * Follows the app (see [follow]) until [screen] is on top, for at most [FOLLOWS] times: thirty seconds or more, as
     * [waitFor] waits, however slow the machine.
     */
    fun <A : Activity> followTo(screen: Class<A>): A {
        repeat(FOLLOWS) {
            if (screen.isInstance(follow())) return screen.cast(top)
        }
        throw AssertionError("${screen.name} did not show; ${top.javaClass.name} shows ${texts()}")
    }

    /**
     * Follows the app until [screen] is on top and shows [text], which a user reads there while it shows: a message
     * that the screen shows for a while as it opens (see [follow]).
     */
    fun readOn(screen: Class<out Activity>, text: String): Boolean {
        val shown = { screen.isInstance(top) && text in texts() }
        return waitFor { follow(shown); shown() }
    }

    /**
     * Whether the shown [text] of the top screen stands out from the plate it lies on (the nearest view behind it with
     * a background, drawn as it shows): both opaque, and one light where the other is dark.
     */
    fun readable(text: String): Boolean {
        val view = textView(text)
        val plate = generateSequence(view.parent as View) { it.parent as? View }.first { it.background != null }
        val bitmap = Bitmap.createBitmap(plate.width, plate.height, Bitmap.Config.ARGB_8888)
        plate.background.apply { setBounds(0, 0, plate.width, plate.height) }.draw(android.graphics.Canvas(bitmap))
        val colours = listOf(view.currentTextColor, bitmap.getPixel(plate.width / 2, plate.height / 2))
        return colours.all { Color.alpha(it) == 255 } &&
            Math.abs(Color.luminance(colours[0]) - Color.luminance(colours[1])) > 0.5f
    }

    /**
     * Signs in from the welcome screen with [login] and [password] and sets [accessCode]: the wallet home, or the
     * [screen] that the app goes on to, shows (past the first-run onboarding unless that is the [screen]).
     */
    fun signIn(
        login: String = this.login,
        password: String = this.password,
        accessCode: String = "1357",
        screen: Class<out Activity> = WalletActivity::class.java
    ): Activity {
        openSignIn()
        typeCredentials(login, password)
        followTo(AccessCodeActivity::class.java)
        repeat(2) { typeAccessCode(accessCode) }
        if (screen != OnboardingMainActivity::class.java) passOnboarding()
        return followTo(screen)
    }

    /** From the welcome screen, its login button and its sheet's login: the sign-in screen shows. */
    fun openSignIn(): Activity {
        tap("login_button")
        tap(io.you.money.R.ViewIds.loginAction.let { dialogShowing(it).findViewById<View>(it)!! })
        return follow()
    }

    /** Types [login] and [password] into the sign-in screen and taps [action]: signs in, or registers. */
    fun typeCredentials(login: String, password: String, action: String = "Sign in") {
        val (loginField, passwordField) = views(top.window.decorView).filterIsInstance<EditText>()
        loginField.setText(login)
        passwordField.setText(password)
        val signInScreen = top
        tap(textView(action))
        waitFor { signInScreen.isFinishing || refusal() != null }
    }

    /** The refusal that the sign-in screen shows, if any. */
    fun refusal(): String? = views(top.window.decorView)
        .firstOrNull { it.javaClass == TextView::class.java && it.isShown }
        ?.let { (it as TextView).text.toString() }

    /** Types [code] on the access-code keypad and submits it. */
    fun typeAccessCode(code: String) {
        code.forEach { tap(textView(it.toString())) }
        tap(views(top.window.decorView).first { it.contentDescription == "Next" && it.isShown })
        idle()
    }

    /** Taps the view with the id named [idName] on the top screen. */
    fun tap(idName: String) = tap(top.window.decorView.findViewById<View>(top.resources.getIdentifier(idName, "id", top.packageName))!!)

    /**
     * Taps [view] as a user does, who waits for it to show and be enabled as long as [waitFor] waits; one that stays
     * hidden or disabled can't be tapped, which fails the test.
     */
    fun tap(view: View) {
        if (!(view.isShown && view.isEnabled) && !waitFor { view.isShown && view.isEnabled }) {
            val name = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
                ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.name)
            throw AssertionError("${if (view.isShown) "disabled" else "hidden"} $name can't be tapped; ${top.javaClass.name} shows ${texts()}")
        }
        view.performClick()
        idle()
    }

    /** The shown text view of the top screen whose text is [text]. */
    fun textView(text: String): TextView =
        views(top.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /** The texts shown on the top screen, top to bottom. */
    fun texts(): List<String> = views(top.window.decorView)
        .filter { it is TextView && it.isShown }
        .mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }

    /**
     * Runs the main looper until [done] holds, for at most thirty seconds of the program's clock, which runs on as the
     * user waits (see [idle]): 1,500 rounds, or fewer when [done] follows the app, and longer on a slower machine, whose
     * servers and app threads answer later too.
     */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = SystemClock.uptimeMillis() + 30_000
        while (SystemClock.uptimeMillis() < end) {
            idle()
            if (done()) return true
        }
        return false
    }

    /** Saves the top screen as a PNG. */
    fun screenshot(file: File) {
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Stops the servers; App.onCreate initialized WorkManager, which would keep its instance for the next run. A crash
     * of the app on the main thread fails the run.
     */
    override fun close() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
        Looper.getMainLooper().thread.uncaughtExceptionHandler = null
        crash?.let { throw AssertionError("the app crashed on the main thread", it) }
    }

    /**
     * One round of the main looper: the program's clock runs on by as long as the round waits for the servers and the
     * app's threads, as time passes on a phone while the user waits, and what falls due meanwhile runs. A crash of the
     * app on the main thread fails the run.
     */
    private fun idle() {
        endFinishedTask()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ROUND_MILLIS))
        Thread.sleep(ROUND_MILLIS)
        crash?.let { throw AssertionError("the app crashed on the main thread", it) }
    }

    /**
     * Destroys the screen that finished with no screen of the app under it (an SDK's screen that its caller opened), as
     * the system ends a task whose last screen finished, so that what it still animates (a progress spinning) stops
     * instead of holding the looper's rounds; it stays the [top] that the test reads.
     */
    private fun endFinishedTask() {
        val screen = screens.singleOrNull()?.first ?: return
        if (!screen.isFinishing || screen.isDestroyed) return
        framesPaced { controllers.filter { it.get() === screen }.forEach { takeDown(it, destroy = true) } }
        controllers.removeAll { it.get().isDestroyed }
    }

    /** [view] and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Opens [intent] from outside the app, as another app, a link or a tapped notification does: the screen it names,
     * or else the one whose intent filter in the manifest takes it, starts on top, and the app is followed from there.
     * A screen of launch mode `singleTask` that is open already takes the intent itself, as the system hands it on: the
     * screens over it end and it gets the intent as a new one.
     */
    fun open(intent: Intent): Activity {
        val screen = screenOf(intent)
        val open = screens.indexOfLast { it.first.javaClass == screen }
        val mode = App.getInstance().packageManager.getActivityInfo(ComponentName(App.getInstance(), screen), 0).launchMode
        if (open < 0 || mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            launch(screen, intent)
            return follow()
        }
        while (screens.size > open + 1) screens.removeAt(screens.size - 1).first.finish()
        comeBack(top) { controllers.first { it.get() === top }.newIntent(intent) }
        return follow()
    }

    /**
     * Leaves the app for [millis] and comes back, as a user does: the screens go to the background (the finished ones
     * end), the clock moves on, and the top screen comes back to the foreground (each one under it as it is uncovered,
     * see [comeBack]); the app is followed from there.
     */
    fun leave(millis: Long): Activity {
        controllers.forEach { takeDown(it, destroy = it.get().isFinishing) }
        controllers.removeAll { it.get().isDestroyed }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        controllers.first { it.get() === top }.restart().resume()
        return follow()
    }

    /**
     * Closes the app and opens it again at its launcher, as a user does once the system has ended its process: the
     * screens end, the application is created anew (its callbacks of the last process dropped) over what that process
     * stored, its settings, its accounts and the remote configuration among them, and the app is followed from its start.
     * The key that the access code opened is dropped (the app locks), as a new process starts without it, so a signed-in
     * user is asked for the access code again; the app's singletons that the last process made are dropped too (see
     * [newProcess]).
     */
    fun restart(): Activity {
        controllers.forEach { takeDown(it, destroy = true) }
        controllers.clear()
        screens.clear()
        idle()
        val app = App.getInstance()
        android.app.Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
            .apply { isAccessible = true }.let { (it.get(app) as MutableList<*>).clear() }
        Credentials.lockApp()
        WorkManagerImpl.setDelegate(null)
        newProcess()
        app.onCreate()
        installProviders()
        return start()
    }

    /**
     * Drops the singletons that the app makes once a process from the objects of its graph, as a new process starts
     * without them, so that App.onCreate makes them anew from its new graph: the network core (EvtaTia, whose clients
     * read the account of the graph that made it), the chat's socket and repository, the component that each
     * feature's holder built, and the contactless cards' service (holding the last graph's card table and issuings),
     * made anew at its first use, with what it set up in the card library: its set-up, wallet listeners and cards.
     */
    private fun newProcess() {
        EvtaTia::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The service's lazy instance is set back to make a new one at its first use (the holder's own field is final).
        McbpHceServiceImpl::class.java.getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null).let { lazy ->
            val make = McbpHceServiceImpl::class.java.getDeclaredConstructor().apply { isAccessible = true }
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, { make.newInstance() })
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
        McbpInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (McbpApi::class.java.getDeclaredField("sWalletEventListeners").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        (McbpWalletApi::class.java.getDeclaredField("sCards").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        McbpWalletApi.setCurrentCard(null)
        app.chat2.ChatApiProvider.reset()
        ru.quasano.money.chatthreads.provider.ChatRepositoryProvider.clearCache()
        val loader = App::class.java.classLoader!!
        val holder = Class.forName("component.holder.ComponentHolder", false, loader)
        val cached = holder.getDeclaredField("cachedComponent").apply { isAccessible = true }
        val classes = File(loader.getResource("ru/quasano/money/App.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile
        classes.walk().filter { it.extension == "class" && "component/holder/ComponentHolder" in it.readText(Charsets.ISO_8859_1) }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.'), true, loader) }
            .flatMap { it.declaredFields.asSequence() }
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == holder }
            .forEach { cached.set(it.apply { isAccessible = true }.get(null), null) }
    }

    /** The cookie that the pages [browse] went to set, sent back to them as a browser does. */
    private var cookie: String? = null

    /**
     * Plays the browser of [webView], which the host doesn't have, going to [url] (posting the [form], if any): each
     * redirect is offered to the page's client first, and the page it lands on is committed to the client; returns
     * that page, or nothing once the client took a redirect or the page's screen finished on one.
     */
    fun browse(webView: WebView, url: String, form: String? = null): String {
        val client = shadowOf(webView).webViewClient
        var next = url
        var body = form
        while (true) {
            val answer = URL(next).openConnection() as HttpURLConnection
            answer.instanceFollowRedirects = false
            cookie?.let { answer.setRequestProperty("Cookie", it) }
            body?.let { data -> answer.doOutput = true; answer.outputStream.use { it.write(data.toByteArray()) } }
            body = null
            answer.getHeaderField("Set-Cookie")?.let { cookie = it.substringBefore(';') }
            val location = answer.getHeaderField("Location")
            if (location == null) {
                val page = (if (answer.responseCode < 400) answer.inputStream else answer.errorStream).bufferedReader().readText()
                client.doUpdateVisitedHistory(webView, next, false)
                client.onPageCommitVisible(webView, next)
                return page
            }
            if (client.shouldOverrideUrlLoading(webView, location) || top.isFinishing) return ""
            next = location
        }
    }

    /** Types [texts] into the text fields of the top screen, in their order. */
    fun type(vararg texts: String) {
        views(top.window.decorView).filterIsInstance<EditText>().zip(texts).forEach { (field, text) -> field.setText(text) }
    }

    /** Taps the button that reads [text] in the dialogs that the top screen shows, the one opened last first, once it shows. */
    fun tapDialogButton(text: String) {
        val dialog = views(dialogShowing(text).window!!.decorView)
        tap(dialog.first { it is TextView && it.isShown && it.text.toString() == text })
    }

    /**
     * The dialog over the top screen (see [shownDialogs]) that shows [text], the one opened last first, once it shows,
     * as long as [waitFor] waits: the one a user reads it in, taps in or presses Back on, whatever other dialog opened
     * after it. None that shows it fails the test.
     */
    fun dialogShowing(text: String): Dialog = shownDialog(text) { it is TextView && it.text.toString() == text }

    /** The dialog over the top screen that shows the view of id [id], as [dialogShowing] finds one by its text. */
    fun dialogShowing(id: Int): Dialog {
        val name = runCatching { App.getInstance().resources.getResourceEntryName(id) }.getOrDefault("$id")
        return shownDialog("the view $name") { it.id == id }
    }

    /** The dialog over the top screen, the one opened last first, that shows a view [shows] takes, once it shows. */
    private fun shownDialog(what: String, shows: (View) -> Boolean): Dialog {
        fun showing(dialog: Dialog) = views(dialog.window!!.decorView).any { it.isShown && shows(it) }
        waitFor { shownDialogs().any(::showing) }
        return checkNotNull(shownDialogs().lastOrNull(::showing)) {
            "no dialog shows $what; ${top.javaClass.name} shows ${texts()} under ${dialogTexts()}"
        }
    }

    /** Presses back on the top screen. */
    fun back() {
        (top as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top.finish()
        idle()
    }

    /** What the app offered to share through the system's share sheet, which [follow] leaves to the system, in order. */
    val shared = ArrayList<Intent>()

    /**
     * Opens [screen] for [intent] on top (started for [request], if it was), as the system does: the screen on top
     * pauses, the new one is created, started, resumed and shown, and then the ones under it stop (see [settle]).
     */
    private fun launch(screen: Class<Activity>, intent: Intent, request: Intent? = null): Activity {
        endFinishedTask()
        controllers.filter { it.get().isResumed }.forEach { it.pause() }
        controllers += Robolectric.buildActivity(screen, intent).setup().visible()
        screens += controllers.last().get() to request
        settle()
        return top
    }

    /** The screen that [intent] starts: the one it names, or else the one whose intent filter in the manifest takes it. */
    @Suppress("UNCHECKED_CAST")
    private fun screenOf(intent: Intent): Class<Activity> = Class.forName(
        intent.component?.className
            ?: App.getInstance().packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: throw AssertionError("no screen of the app takes $intent")
    ) as Class<Activity>

    /**
     * The texts shown in the dialogs (alerts, bottom sheets) that the top screen shows, in the order they opened, each
     * top to bottom: the app may open one sheet after a delay over or under another (the rate sheet after a payment's
     * result), in an order that the speed of the machine decides.
     */
    fun dialogTexts(): List<String> = shownDialogs().flatMap { it.window?.decorView?.let(::views).orEmpty() }
        .filter { it is TextView && it.isShown }
        .mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }

    /**
     * The dialogs that show over the top screen, in the order they opened, each once (the host lists a dialog again each
     * time it shows, as a dialog fragment's does when its screen starts again); when it shows none, those of the other
     * screens still open (a screen that the app starts in a stack over another may stand under it here).
     */
    private fun shownDialogs(): List<Dialog> {
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct().map { dialog ->
            var context = dialog.context
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            dialog to context as? Activity
        }
        return shown.filter { it.second === top }
            .ifEmpty { shown.filter { (_, screen) -> screen != null && !screen.isFinishing && !screen.isDestroyed } }
            .map { it.first }
    }

    /** Opens the screen that [intent] names on top (see [launch]), as an SDK's caller starts it, and returns it. */
    fun launch(intent: Intent): Activity = launch(screenOf(intent), intent)

    /** The texts that the Compose content of the top screen (or of [root], a dialog's window) shows, typed text among them. */
    fun composeTexts(root: View = top.window.decorView): List<String> = semantics(root).mapNotNull { node ->
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text)?.takeIf(String::isNotBlank)
    }

    /** Types [text] into the text field of the Compose content of the top screen (or of [root]). */
    fun typeInCompose(text: String, root: View = top.window.decorView) {
        semantics(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /**
     * Runs the program's clock on, a frame at a time, until [done] holds, for at most thirty seconds of that clock
     * (however slow the machine): a Compose screen that animates without end (a progress spinning while the servers
     * answer) draws one frame a turn instead of holding the looper, as [waitFor] would.
     */
    fun waitForFrames(done: () -> Boolean): Boolean = framesPaced {
        val end = SystemClock.uptimeMillis() + 30_000
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            Thread.sleep(10)
            if (done()) return@framesPaced true
        }
        false
    }

    /**
     * Runs [steps] with the Choreographer paused, so that the frames come one a frame's time of the program's clock:
     * left running, it draws the frames of an animation without end (a progress spinning while the servers answer) at
     * once, without the clock moving, and holds the looper's round. The frame that is due then runs, so that the screen
     * opened next is laid out without the clock moving on.
     */
    private inline fun <T> framesPaced(steps: () -> T): T {
        ShadowChoreographer.setPaused(true)
        try {
            return steps()
        } finally {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            ShadowChoreographer.setPaused(false)
        }
    }

    /** The Compose nodes under [root], each root laid out first: Compose lays out as it draws, which the host doesn't. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun semantics(root: View = top.window.decorView): List<SemanticsNode> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        return views(root).filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Opens the fines from the catalogue tab's "Traffic fines", as a user does: the fines SDK's first screen shows. */
    fun openFines(): Activity {
        tap("menu_catalog")
        tapText("Traffic fines")
        @Suppress("UNCHECKED_CAST")
        return followTo(Class.forName("ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity") as Class<Activity>)
    }

    /**
     * Follows the loyalty screen just opened, with a program on, until it shows that program. As it opens, the screen
     * checks that a program is on while it loads the program, and opens the month's category list over itself only
     * when the check answers first, which the machine's speed decides; the user goes back from that list.
     */
    fun followToLoyalty(): ZalbeVelActivity {
        if (!waitFor { follow() is CashbackActivity || "Selected program tag" in texts() }) {
            throw AssertionError("the loyalty screen did not load its program; ${top.javaClass.name} shows ${texts()}")
        }
        if (follow() is CashbackActivity) back()
        return followTo(ZalbeVelActivity::class.java)
    }

    /**
     * Taps the row that holds [text] in the dialog opened last that shows it (the nearest view from it up that is
     * clickable), once it shows (see [dialogShowing]).
     */
    fun tapDialogRow(text: String) = tapText(text, dialogShowing(text).window!!.decorView)

    /**
     * Robolectric's instrumentation that also records the screens a task stack that the application starts opens at
     * once (`TaskStackBuilder.startActivities` from the application's context reaches `execStartActivitiesAsUser`, which
     * Robolectric leaves unrecorded; a screen's own stack is recorded), so that [follow] opens them, bottom first. A test
     * whose job ends on such a stack names it in its `@Config(shadows = ...)`.
     */
    @Implements(Instrumentation::class)
    class StackStarts : ShadowInstrumentation() {
        @Implementation
        @Suppress("LongParameterList")
        fun execStartActivitiesAsUser(
            who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?, intents: Array<Intent>,
            options: Bundle?, userId: Int
        ): Int {
            execStartActivities(who, contextThread, token, target, intents, options)
            return 0
        }
    }

    /**
     * Robolectric's broadcast receiver, handed a broadcast only while it is still registered, as the system drops what
     * was sent to a receiver unregistered before it came (a screen's, destroyed meanwhile); the host would hand it on.
     * Every test has it through `robolectric.properties`.
     */
    @Implements(android.content.BroadcastReceiver::class)
    class RegisteredReceivers : org.robolectric.shadows.ShadowBroadcastReceiver() {
        @org.robolectric.annotation.RealObject
        private lateinit var receiver: android.content.BroadcastReceiver

        override fun onReceive(context: Context, intent: Intent, abort: java.util.concurrent.atomic.AtomicBoolean) {
            val registered = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).registeredReceivers
            if (registered.any { it.broadcastReceiver === receiver }) super.onReceive(context, intent, abort)
        }
    }

    /**
     * Taps the row that shows [text] under [root] (the top screen, or a dialog's window): the nearest clickable view
     * that holds the shown text.
     */
    fun tapText(text: String, root: View = top.window.decorView) {
        var view: View = views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        tap(view)
    }

    /**
     * Lets the app bind [service] as the system does, which Robolectric's host leaves undone: the service is created,
     * and each binding of it gets the binder that its `onBind` returns.
     */
    fun bindable(service: Class<out Service>) {
        val intent = Intent(App.getInstance(), service)
        val created = Robolectric.buildService(service, intent).create().get()
        shadowOf(App.getInstance()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, created.onBind(intent))
    }

    companion object {
        const val LOGIN = "user@mail.example"
        const val PASSWORD = "secret"

        /** Rounds of the main looper with nothing started or finished after which the app waits for the user. */
        private const val QUIET_ROUNDS = 25

        /** The milliseconds a round of the main looper waits, by which the program's clock runs on (see [idle]). */
        private const val ROUND_MILLIS = 20L

        /** The times [followTo] and [passOnboarding] follow the app at most, each at least [QUIET_ROUNDS] rounds. */
        private const val FOLLOWS = 60
    }

    /**
     * Taps what shows [text] in the Compose content of the top screen (or of [root]): the nearest node from it up that
     * takes a click, once it is placed and enabled, which a user waits for as [tap] does, while frames are drawn (see
     * [waitForFrames]: Compose updates its nodes as it draws); one that stays unplaced or disabled can't be tapped,
     * which fails the test. The tap and the round of the looper after it run with the frames paced (see [framesPaced]).
     */
    fun tapCompose(text: String, root: View = top.window.decorView) {
        fun target(): SemanticsNode? {
            var node = semantics(root).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            return node?.takeIf { it.layoutInfo.isPlaced && SemanticsProperties.Disabled !in it.config }
        }
        if (target() == null && !waitForFrames { target() != null }) {
            throw AssertionError("nothing placed and enabled takes a tap on $text; ${top.javaClass.name} shows ${composeTexts(root)}")
        }
        framesPaced {
            target()!!.config[SemanticsActions.OnClick].action!!()
            idle()
        }
    }

    /**
     * Puts the device online, as a connected Wi-Fi network with the internet, and tells those who watch the network;
     * work that waits for a connection (the app's WorkManager jobs) then runs.
     */
    fun goOnline() {
        val connectivity = App.getInstance().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        idle()
    }

    /**
     * Refuses the permissions that the top screen asked for last, as a user does in the system's dialog, which then
     * closes and hands its result back to the screen (which may ask again later).
     */
    fun denyPermissions() {
        val asked = checkNotNull(shadowOf(top).lastRequestedPermission) { "no permission asked" }
        val dialog = shadowOf(top).nextStartedActivity
        check(dialog?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { "no permission dialog" }
        shadowOf(top).nextStartedActivityForResult // the dialog's request, answered here
        val refused = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        shadowOf(top).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, refused))
        idle()
    }

    /**
     * Types [text] into the text field under the label [label] in the Compose content of the top screen, and runs a
     * round of the looper with the frames paced (see [framesPaced]).
     */
    fun typeInComposeField(label: String, text: String) {
        val nodes = semantics()
        val labelled = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == label }
        val field = nodes.drop(labelled).first { SemanticsActions.SetText in it.config }
        framesPaced {
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            idle()
        }
    }

    /** Creates the content providers that the manifest declares, as the system does when the app's process starts. */
    private fun installProviders() {
        val app = App.getInstance()
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { @Suppress("UNCHECKED_CAST") Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
    }

    /**
     * Adds a home-screen widget of [provider] (its class name) as a launcher does: the widget manager allocates an id
     * and binds it to the provider (installed as the system reads it from the manifest: its `appwidget-provider`
     * meta-data names the set-up screen, if it has one), and that screen opens on top with the id in
     * `EXTRA_APPWIDGET_ID`. Returns the id.
     */
    fun addWidget(provider: String): Int {
        val app = App.getInstance()
        val component = ComponentName(app, provider)
        val receiver = app.packageManager.getReceiverInfo(component, PackageManager.GET_META_DATA)
        val info = AppWidgetProviderInfoBuilder.newBuilder().setProviderInfo(receiver).build().also { it.provider = component }
        app.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)).use { xml ->
            while (xml.name != "appwidget-provider") xml.next()
            info.configure = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure")?.let { ComponentName(app, it) }
        }
        val manager = AppWidgetManager.getInstance(app)
        shadowOf(manager).addInstalledProvider(info)
        val host = AppWidgetHost(app, 1)
        Shadow.extract<ShadowAppWidgetHost>(host).setAppWidgetIdToAllocate(manager.installedProviders.size)
        val id = host.allocateAppWidgetId()
        shadowOf(manager).bindAppWidgetId(id, component)
        // A widget without a set-up screen is placed at once, and the system asks its provider for its views.
        if (info.configure == null) updateWidget(id)
        else launch(Intent().setComponent(info.configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        follow()
        return id
    }

    /** The texts that the home-screen widget [id] shows, from the views the widget manager holds, top to bottom. */
    fun widgetTexts(id: Int): List<String> {
        fun shown(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
            else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) } else emptyList()
        return shadowOf(AppWidgetManager.getInstance(App.getInstance())).getViewFor(id)?.let(::shown).orEmpty()
            .mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }
    }

    /**
     * The texts of the items that the list of the home-screen widget [id] shows, as the host's adapter draws them: the
     * widget's [service] is bound for the id, its factory loads the data and makes each item's views off the main
     * thread, and they are applied.
     */
    fun widgetItemTexts(id: Int, service: Class<out RemoteViewsService>): List<String> {
        val app = App.getInstance()
        val intent = Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val factory = Robolectric.buildService(service, intent).create().get().onGetViewFactory(intent)
        val items = java.util.concurrent.FutureTask {
            factory.onCreate()
            factory.onDataSetChanged()
            (0 until factory.count).map(factory::getViewAt).also { factory.onDestroy() }
        }.also { Thread(it).start() }.get()
        val list = android.widget.FrameLayout(app)
        return items.flatMap { views(it.apply(app, list)) }
            .filter { it is TextView && it.visibility == View.VISIBLE }
            .mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }
    }

    /**
     * Updates the home-screen widget [id] as the host's widget manager does: `ACTION_APPWIDGET_UPDATE` with the id, to
     * the provider the id is bound to only (Robolectric would hand it to every provider of the app).
     */
    fun updateWidget(id: Int) {
        val app = App.getInstance()
        val provider = AppWidgetManager.getInstance(app).getAppWidgetInfo(id).provider
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        (Class.forName(provider.className).getDeclaredConstructor().newInstance() as android.content.BroadcastReceiver).onReceive(app, update)
        idle()
    }

    /**
     * Goes on with the first-run onboarding's Continue when the app opens it after the access code (each fresh
     * install's first sign-in does), as a user who chooses nothing there.
     */
    fun passOnboarding() {
        var follows = 0
        while ((follow() is AccessCodeActivity || top is LoginActivity) && ++follows < FOLLOWS) Unit
        if (top is OnboardingMainActivity) tap("confirm")
    }

    /**
     * Gives the app the parts of a phone that the host lacks and the VK login SDK keeps its session with: the Android
     * key store, where the key of the SDK's stored session is made, and the app's signature, whose hash keys the
     * accounts that the SDK keeps in the account manager.
     */
    fun installPhoneParts() {
        java.security.Security.addProvider(AndroidKeyStore())
        val app = App.getInstance()
        val signing = Shadow.newInstanceOf(android.content.pm.SigningInfo::class.java)
        shadowOf(signing).setSignatures(arrayOf(android.content.pm.Signature(app.packageName.toByteArray())))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
    }
}
