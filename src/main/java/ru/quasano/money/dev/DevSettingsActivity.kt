package ru.quasano.money.dev

import android.content.Context
import android.content.Intent
import ui.theme.BaseThemedActivity

/**
 * Developer settings screen, opened from the about screen while developer mode is on
 * (AboutAppInfo.start). The screen has no content.
 */
class DevSettingsActivity : BaseThemedActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DevSettingsActivity::class.java))
        }
    }
}
