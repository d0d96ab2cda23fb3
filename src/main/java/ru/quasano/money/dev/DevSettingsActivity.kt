package ru.quasano.money.dev

import android.content.Context
import android.content.Intent
import ui.theme.BaseThemedActivity

/**
 * Developer settings screen, opened from the about screen while developer mode is on
 * (AboutAppInfo.start). Its settings are not part of this tree, so the screen has no content yet.
 */
class DevSettingsActivity : BaseThemedActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DevSettingsActivity::class.java))
        }
    }
}
