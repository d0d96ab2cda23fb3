package ru.quasano.money

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity
import ru.quasano.money.entryPoint.presentation.EntryPointActivity

/**
 * The program's start as its host runs it: Robolectric creates the application named in the manifest (App) and
 * launches the launcher activity, which routes a first start (no account) to the welcome screen. Run alone
 * (`mvn -B test -Dtest=AppStartTest`), it prints the screen that shows and its texts; with -Dstart.screenshot=FILE
 * it also saves the screen as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun aFirstStartShowsTheWelcomeScreen() {
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcher = Robolectric.buildActivity(EntryPointActivity::class.java, launcherIntent).setup().get()
        val routed = nextStartedActivity(launcher)
        assertEquals(JaldaLinActivity::class.java.name, routed.component!!.className)

        val welcome = Robolectric.buildActivity(JaldaLinActivity::class.java, routed).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = welcome.window.decorView
        val texts = textsOf(root)
        println("Showing: ${welcome.javaClass.name}")
        texts.forEach { println("  $it") }
        System.getProperty("start.screenshot")?.let { save(root, File(it)) }
        assertTrue(welcome.supportFragmentManager.fragments.isNotEmpty())
    }

    /** Runs the main looper until the launcher has started the next screen (its sync runs off the main thread). */
    private fun nextStartedActivity(activity: android.app.Activity): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the launcher started no activity within 10 s")
    }

    private fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
