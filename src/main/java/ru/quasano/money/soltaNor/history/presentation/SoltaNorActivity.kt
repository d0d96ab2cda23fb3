package ru.quasano.money.soltaNor.history.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding3.SoltaNorActivityBinding
import io.you.money.R
import ui.theme.BaseThemedActivity

/**
 * Host of the notification feed: its layout is the container of [SoltaNorFragment], which is
 * added on a fresh start only (a recreated activity gets the fragment back from its manager).
 */
class SoltaNorActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SoltaNorActivityBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SoltaNorFragment.newInstance(), FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        private val FRAGMENT_TAG: String = SoltaNorFragment::class.java.name

        fun createIntent(context: Context): Intent = Intent(context, SoltaNorActivity::class.java)
    }
}
