package ru.quasano.money

import account.prefs.AppPreferences
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.config3.ConfigManager
import androidx.work.impl.WorkManagerImpl
import backend.WalletBackend
import com.google.gson.Gson
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.quasano.money.databaseDebug.entity.GarroTroEntity
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * The program as a user runs it under Robolectric: the replacement for the wallet's servers started on this machine
 * for one user ([login], [password]), its host set stored in the app's settings, and the screens that the app starts
 * opened one over another, each result handed back to the screen that asked for it.
 */
class ProgramRun(val login: String = LOGIN, val password: String = PASSWORD) : AutoCloseable {

    val backend: WalletBackend = WalletBackend(login, password).start()

    /** The open screens, the one on top last, each with the intent that started it for a result, if it was. */
    private val screens = ArrayList<Pair<Activity, Intent?>>()

    init {
        val host = backend.url
        val hostSet = GarroTroEntity("local", backend.clientId, "", "", host, host, host, host, false)
        AppPreferences(App.getInstance()).preferences.edit()
            .putString(ConfigManager.HOST_SET_PREFERENCE, Gson().toJson(hostSet))
            .putString("privateKey", backend.privateKeyBase64)
            .commit()
    }

    /** The screen on top. */
    val top: Activity get() = screens.last().first

    /** Starts the program at its launcher and follows it to the first screen that waits for the user. */
    fun start(): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        screens += Robolectric.buildActivity(EntryPointActivity::class.java, launcher).setup().get() to null
        return follow()
    }

    /**
     * Runs the app until nothing happens for a while: each screen it starts is opened on top, and each screen that
     * finishes is closed and its result handed back.
     */
    fun follow(): Activity {
        var quiet = 0
        while (quiet < QUIET_ROUNDS) {
            idle()
            val (activity, _) = screens.last()
            val shadow = shadowOf(activity)
            val forResult = shadow.nextStartedActivityForResult
            val started = shadow.nextStartedActivity
            when {
                started != null -> {
                    if (forResult == null && activity.isFinishing) screens.removeAt(screens.size - 1)
                    @Suppress("UNCHECKED_CAST")
                    val screen = Class.forName(started.component!!.className) as Class<Activity>
                    screens += Robolectric.buildActivity(screen, started).setup().visible().get() to forResult?.intent
                    quiet = 0
                }
                activity.isFinishing && screens.size > 1 -> {
                    val (_, request) = screens.removeAt(screens.size - 1)
                    request?.let { shadowOf(top).receiveResult(it, shadow.resultCode, shadow.resultIntent) }
                    quiet = 0
                }
                else -> quiet++
            }
        }
        return top
    }

    /** Follows the app (see [follow]) until [screen] is on top, for at most ten seconds. */
    fun <A : Activity> followTo(screen: Class<A>): A {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (screen.isInstance(follow())) return screen.cast(top)
        }
        throw AssertionError("${screen.name} did not show; ${top.javaClass.name} shows ${texts()}")
    }

    /** Signs in from the welcome screen with [login] and [password] and sets [accessCode]: the wallet home shows. */
    fun signIn(login: String = this.login, password: String = this.password, accessCode: String = "1357"): Activity {
        openSignIn()
        typeCredentials(login, password)
        followTo(AccessCodeActivity::class.java)
        repeat(2) { typeAccessCode(accessCode) }
        return followTo(WalletActivity::class.java)
    }

    /** From the welcome screen, its login button and its sheet's login: the sign-in screen shows. */
    fun openSignIn(): Activity {
        tap("login_button")
        waitFor { ShadowDialog.getLatestDialog() != null }
        tap(ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(io.you.money.R.ViewIds.loginAction)!!)
        return follow()
    }

    /** Types [login] and [password] into the sign-in screen and signs in. */
    fun typeCredentials(login: String, password: String) {
        val (loginField, passwordField) = views(top.window.decorView).filterIsInstance<EditText>()
        loginField.setText(login)
        passwordField.setText(password)
        val signInScreen = top
        tap(textView("Sign in"))
        waitFor { signInScreen.isFinishing || refusal() != null }
    }

    /** The refusal that the sign-in screen shows, if any. */
    fun refusal(): String? = views(top.window.decorView)
        .firstOrNull { it.javaClass == TextView::class.java && it.isShown }
        ?.let { (it as TextView).text.toString() }

    /** Types [code] on the access-code keypad and submits it. */
    fun typeAccessCode(code: String) {
        code.forEach { tap(textView(it.toString())) }
        tap(views(top.window.decorView).first { it.contentDescription == "Next" })
        idle()
    }

    /** Taps the view with the id named [idName] on the top screen. */
    fun tap(idName: String) = tap(top.window.decorView.findViewById<View>(top.resources.getIdentifier(idName, "id", top.packageName))!!)

    fun tap(view: View) {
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

    /** Runs the main looper until [done] holds, for at most ten seconds. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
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

    /** Stops the servers; App.onCreate initialized WorkManager, which would keep its instance for the next run. */
    override fun close() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Taps the row that shows [text] under [root] (the top screen, or a dialog's window): the nearest clickable view
     * that holds the shown text.
     */
    fun tapText(text: String, root: View = top.window.decorView) {
        var view: View = views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        tap(view)
    }

    companion object {
        const val LOGIN = "user@mail.example"
        const val PASSWORD = "secret"

        /** Rounds of the main looper with nothing started or finished after which the app waits for the user. */
        private const val QUIET_ROUNDS = 25
    }
}
