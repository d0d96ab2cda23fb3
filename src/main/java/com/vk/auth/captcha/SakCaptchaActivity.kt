/*
 * Hosts the captcha bottom sheet in a transparent activity with no open or close animation. The
 * launcher packs the image url and size into the intent, using -1 for a missing size. onCreate
 * either hands the finish callback to a sheet the fragment manager restored, or builds a new sheet
 * from those extras. Either way, closing the sheet finishes the activity.
 */
package com.vk.auth.captcha

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.superapp.bridges.SuperappBridges

class SakCaptchaActivity : AppCompatActivity() {

    companion object Launcher {

        fun start(
            context: Context,
            captcha: VKApiValidationHandler.b_2
        ) {
            val intent = Intent(context, SakCaptchaActivity::class.java)
            // Lets start be called with a non-activity context, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", captcha.b())
            intent.putExtra("height", captcha.a() ?: -1)
            intent.putExtra("width", captcha.c() ?: -1)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // Убираем анимацию закрытия
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and the transparent window are set before super.onCreate so they apply from
        // the first frame.
        setTheme(SuperappBridges.internalUi.getStyle(SuperappBridges.ui))
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        super.onCreate(savedInstanceState)
        // Убираем анимацию открытия
        overridePendingTransition(0, 0)

        // After recreation the sheet comes back under this tag, but its lambda does not, so the
        // dismiss action is set again and no second sheet is shown.
        val restored = supportFragmentManager.findFragmentByTag("SAK_CAPTCHA") as? SakCaptchaFragment
        if (restored != null) {
            restored.setOnDismissAction {
                finish()
            }
            return
        }

        // The url extra is required here; the !! throws if the intent lacks it.
        val fragment =
            SakCaptchaFragment.Factory.newInstance(
                intent.getStringExtra("url")!!,
                intent.getIntExtra("height", -1),
                intent.getIntExtra("width", -1)
            )
        fragment.setOnDismissAction {
            finish()
        }
        fragment.show(supportFragmentManager, "SAK_CAPTCHA")
    }
}
