package ru.quasano.money.garteRel

import android.content.Intent
import android.net.Uri
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.view.WalletActivity

/**
 * A bonus code, signed in: the link that carries it opens the code's screen with it typed; a code typed that the
 * wallet's servers never issued is refused as not found, and the link's code activated adds its points.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GarteRelTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun anUnknownCodeIsRefusedAndAnIssuedOneAddsItsPoints() {
        run.start()
        run.signIn()
        val code = run.backend.loyalty.issueCode(BigDecimal(500))

        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://addbonus?pin=$code")).addCategory(Intent.CATEGORY_BROWSABLE))
        assertTrue(run.waitFor { "Activate a code" in run.texts() && code in run.texts() })

        run.type("UNKNOWN-CODE-1")
        run.tap("primary_button")
        assertTrue(run.waitFor { "Code not found." in run.texts() })
        assertEquals(BigDecimal.ZERO, run.backend.loyalty.points)

        run.type(code)
        run.tap("primary_button")
        assertTrue(run.readOn(WalletActivity::class.java, "Bonuses added: 500"))
        assertTrue(run.readable("Bonuses added: 500"))
        assertEquals(BigDecimal(500), run.backend.loyalty.points)
    }
}
