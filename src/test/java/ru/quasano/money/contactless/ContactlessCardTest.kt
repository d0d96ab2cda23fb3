package ru.quasano.money.contactless

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.google.android.gms.common.GoogleApiAvailabilityLight
import java.time.LocalDate
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.card.contactless.ContactlessActivity
import ru.quasano.money.card.rentaLix.presentation.RentaLixActivity
import ru.quasano.money.notifications.pushes.FcmMessagingServiceImpl
import ru.quasano.money.notifications.pushes.Sender
import ru.quasano.money.result.HceResultActivity

/**
 * The contactless card on a phone with host card emulation and the mobile services, one whose first sign-in had its card
 * made by itself once (closed since): the cards tab offers the card, "Get the card" has the servers issue it (the card
 * management server's push, handed to the app as the push service does, brings its profile and keys) and the card's
 * screen shows it; a terminal that reads it through the card service, as the host hands its APDUs, is paid 150
 * roubles, and the payment's result shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactlessCardTest {

    private val run = ProgramRun()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = run.close()

    @Test
    fun theIssuedCardPaysATerminalAndThePaymentShows() {
        phone()
        // Its first sign-in made its card by itself once, so this one leaves the card to "Get the card".
        App.getAppSettings().isCreatedHceCardAutomaticallyPreference().setValue(true)
        run.start()
        run.signIn()
        run.tap("menu_card")
        assertTrue(run.waitFor { run.texts().any { it.startsWith("Contactless card for") } })
        run.tap("tertiary_button")
        run.followTo(RentaLixActivity::class.java)
        assertTrue(run.waitFor { "Get the card" in run.texts() })
        assertTrue(run.backend.cms.cards.isEmpty())

        run.tap(run.textView("Get the card"))
        assertTrue(run.waitFor { run.backend.cms.pushes.isNotEmpty() })
        push(run.backend.cms.pushes.single())
        run.followTo(ContactlessActivity::class.java)
        val card = run.backend.cms.cards.values.single()
        assertTrue(run.waitFor { run.texts().any { it.endsWith(card.pan.takeLast(4)) } })

        val service = Robolectric.setupService(YmHceService::class.java)
        val ppse = apdu(service, "00A404000E" + "2PAY.SYS.DDF01".toByteArray().hex() + "00")
        assertTrue(ppse.endsWith("9000"))
        val aid = value(ppse, "4F")
        val select = apdu(service, "00A40400%02X%s00".format(aid.length / 2, aid))
        assertTrue(select.endsWith("9000"))
        assertEquals(aid, value(select, "84"))
        val afl = value(apdu(service, "80A8000002830000"), "94")
        val records = afl.chunked(8).flatMap { entry ->
            val sfi = entry.substring(0, 2).toInt(16) shr 3
            (entry.substring(2, 4).toInt(16)..entry.substring(4, 6).toInt(16)).map { record ->
                apdu(service, "00B2%02X%02X00".format(record, (sfi shl 3) or 4)).also { assertTrue(it.endsWith("9000")) }
            }
        }
        assertTrue(records.any { value(it, "5A") == card.pan })
        val data = cdol1Data(records.map { value(it, "8C") }.first(String::isNotEmpty))
        assertTrue(apdu(service, "80AE8000%02X%s00".format(data.length / 2, data)).endsWith("9000"))

        assertTrue(run.waitFor { shadowOf(app).peekNextStartedActivity() != null })
        val result = shadowOf(app).nextStartedActivity
        assertEquals(HceResultActivity::class.java.name, result.component?.className)
        run.open(result)
        assertTrue(run.waitFor { run.dialogTexts().any { it.startsWith("150.00") } })
        assertTrue("Payment completed" in run.dialogTexts())
    }

    /**
     * Sets the device up as a phone: host card emulation, and the mobile services with their app store installed, signed
     * with the certificate that the services library checks them by.
     */
    private fun phone() {
        val packages = shadowOf(app.packageManager)
        packages.setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        val certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
            .apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
        listOf("com.google.android.gms", "com.android.vending").forEach { name ->
            packages.installPackage(PackageInfo().also {
                it.packageName = name
                it.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                it.signatures = arrayOf(Signature(certificate))
                it.applicationInfo = ApplicationInfo().also { info -> info.packageName = name; info.enabled = true }
            })
        }
    }

    /** Hands the push [data] of the card management server to the app's messaging service, as the push service does. */
    private fun push(data: Map<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, FcmMessagingServiceImpl::class.java)
            .putExtra("from", Sender.Mcbp.fcm.value)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(FcmMessagingServiceImpl::class.java, intent).create().startCommand(0, 1)
    }

    /** Hands the terminal's [command] to the card [service] as the host does; its answer, both in hex. */
    private fun apdu(service: YmHceService, command: String): String =
        service.processCommandApdu(command.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), null).hex()

    /**
     * The data a terminal gives GENERATE AC by the card's [cdol1]: 150 roubles in Russia today, with a random
     * unpredictable number; zeros for what it doesn't fill.
     */
    private fun cdol1Data(cdol1: String): String {
        val terminal = mapOf(
            "9F02" to "000000015000", "9F1A" to "0643", "5F2A" to "0643",
            "9A" to LocalDate.now().let { "%02d%02d%02d".format(it.year % 100, it.monthValue, it.dayOfMonth) },
            "9C" to "00", "9F37" to "%08X".format(Random.nextInt())
        )
        return objects(cdol1).joinToString("") { (tag, length) -> terminal[tag] ?: "00".repeat(length) }
    }

    /** The tags and lengths of the data object list [list] (hex). */
    private fun objects(list: String): List<Pair<String, Int>> {
        val objects = ArrayList<Pair<String, Int>>()
        var at = 0
        while (at < list.length) {
            val tagEnd = at + if (list.substring(at, at + 2).toInt(16) and 0x1F == 0x1F) 4 else 2
            objects += list.substring(at, tagEnd) to list.substring(tagEnd, tagEnd + 2).toInt(16)
            at = tagEnd + 2
        }
        return objects
    }

    /** The value of the first [tag] in the BER-TLV data [tlv] (hex), looked for through its constructed objects. */
    private fun value(tlv: String, tag: String): String {
        var at = 0
        while (at + 4 <= tlv.length) {
            val first = tlv.substring(at, at + 2).toInt(16)
            val tagEnd = at + if (first and 0x1F == 0x1F) 4 else 2
            var length = tlv.substring(tagEnd, tagEnd + 2).toInt(16)
            var valueAt = tagEnd + 2
            if (length > 0x80) {
                val bytes = length - 0x80
                length = tlv.substring(valueAt, valueAt + bytes * 2).toInt(16)
                valueAt += bytes * 2
            }
            val value = tlv.substring(valueAt, minOf(tlv.length, valueAt + length * 2))
            if (tlv.substring(at, tagEnd) == tag) return value
            if (first and 0x20 != 0) value(value, tag).takeIf { it.isNotEmpty() }?.let { return it }
            at = valueAt + length * 2
        }
        return ""
    }

    private fun ByteArray.hex() = joinToString("") { "%02X".format(it) }
}
