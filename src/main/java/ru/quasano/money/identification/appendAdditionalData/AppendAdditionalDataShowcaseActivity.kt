/*
 * Shows a fixed layout with an up button that returns through the back dispatcher. createIntent is
 * the entry point and stores the ShowcaseParcelable under a full package-style extra key.
 */
package ru.quasano.money.identification.appendAdditionalData

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import io.you.money.R
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable
import ui.theme.BaseThemedActivity

class AppendAdditionalDataShowcaseActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_append_additional_data_showcase)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Any code that reads the showcase must use this exact key string.
         */
        fun createIntent(context: Context, showcase: ShowcaseParcelable): Intent {
            return Intent(context, AppendAdditionalDataShowcaseActivity::class.java)
                .putExtra("ru.quasano.money.extra.EXTRA_SHOWCASE", showcase)
        }
    }
}
