package ru.quasano.money.migration_account

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.view.WalletActivity

/**
 * The update that the servers require, through the program, for an app of the version they require (the version it is
 * installed with): started again once it has stored that requirement, past the access code, it goes on to the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class UpToDateAppTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun theVersionInstalledGoesOn() {
        run.start()
        run.signIn()
        val installed = run.top.packageManager.getPackageInfo(run.top.packageName, 0).versionName!!
        run.backend.sbp.requiredVersion = installed
        run.goOnline()
        assertTrue(run.waitFor { App.getInstance().getSharedPreferences("remote_config", 0).getString("appUpdate", "")!!.contains(installed) })

        run.restart()
        run.typeAccessCode("1357")
        run.followTo(WalletActivity::class.java)
    }
}
