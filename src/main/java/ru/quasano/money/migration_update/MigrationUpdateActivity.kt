/*
 * Shows the migration update screen by hosting one MigrationUpdateFragment in the container view,
 * tinting the navigation bar on API 28 and above, and turning the toolbar home button into a back
 * press. newIntent adds FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context start this
 * activity.
 */
package ru.quasano.money.migration_update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import migrationupdate.FragmentIds
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ui.theme.BaseThemedActivity

class MigrationUpdateActivity : BaseThemedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(MigrationUpdateLayouts.layout)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            this.window.navigationBarColor = resolveColor(AttrRes2.navigationBarColor)
        }

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and a second replace would be redundant.
        if (savedInstanceState == null) {
            val fragment = MigrationUpdateFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(FragmentIds.container, fragment)
                .commit()
        } else {
            supportFragmentManager.findFragmentById(FragmentIds.container)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, MigrationUpdateActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
