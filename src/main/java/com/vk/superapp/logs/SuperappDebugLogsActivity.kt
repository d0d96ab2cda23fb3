/*
 * Debug screen that applies the superapp theme, inflates its layout and hosts
 * SuperappDebugSettingsFragment in the container.
 */
package com.vk.superapp.logs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vk.superapp.SuperAppLayoutIds
import com.vk.superapp.SuperAppMenuIds
import com.vk.superapp.bridges.SuperappBridges

internal class SuperappDebugLogsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so that the inflated views pick it up.
        setTheme(SuperappBridges.internalUi.getStyle(SuperappBridges.ui))
        setContentView(SuperAppMenuIds.menuRes)
        // The fragment is added only on first creation, so after recreation the restored fragment
        // is kept rather than replaced.
        if (supportFragmentManager.findFragmentById(SuperAppLayoutIds.firstRes) == null) {
            supportFragmentManager.beginTransaction()
                .replace(SuperAppLayoutIds.firstRes, SuperappDebugSettingsFragment())
                .commit()
        }
    }

}
