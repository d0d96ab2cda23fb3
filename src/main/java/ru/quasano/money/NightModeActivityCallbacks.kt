/*
 * Activity lifecycle callback that forces the light theme on AppCompat activities whose class
 * package starts with either listed prefix. It does this by setting the per-activity local night
 * mode as each activity is created.
 */
package ru.quasano.money

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

internal class NightModeActivityCallbacks : App.NoOpActivityLifecycleCallbacks() {

    private val nightModePackages: List<String> = listOf(
            "com.yandex.fines",
            "com.yandex.payparking"
    )

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is AppCompatActivity) {
            // Activities that are not AppCompat, or whose class has no package, are left
            // unchanged.
            activity.javaClass.`package`
                    ?.name
                    ?.let { name ->
                        if (nightModePackages.any { item -> name.startsWith(item) }) {
                            activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                        }
                    }
        }
    }

}
