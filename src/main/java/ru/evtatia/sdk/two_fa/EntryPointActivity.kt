/*
 * Hosts the two-factor confirmation screens in a Compose activity that is started with a Config
 * extra. createIntent packs the Config, and the activity reads it on first use. From it the
 * activity builds a TwoFaComponent, applies the configured theme and passes the component's
 * interactors to TwoFaNavHost. On confirmation it finishes with RESULT_OK; on cancel it finishes
 * without setting a result.
 */
package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.two_fa.di.TwoFaComponent
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

internal class EntryPointActivity : ComponentActivity() {

    /**
     * The read waits until first access in onCreate, when the launching intent is available; a
     * missing "config" extra throws IllegalArgumentException there.
     */
    private val configLazy = lazy { requireNotNull(intent.getParcelableExtra<Config>("config")) }
    private val config by configLazy
    private val activityUtils = ResourceMapper(this)

    /**
     * Runs on every onCreate, so a recreated activity gets a new component built from the same
     * config.
     */
    private fun createComponent() = TwoFaComponent.newComponentBuilder().context(this).config(config).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = createComponent()

        setContent {
            // Without a style, the default light/dark palette and the light theme are used, and
            // fontFamily is null when no font resources are given.
            YooTheme(
                config.style?.palette?.toPalette() ?: Palette(YooColors.light, YooColors.dark),
                config.style?.darkTheme ?: false,
                fontFamily = config.style?.fontResources?.let { fontResources ->
                    FontFamily(fontResources.map { resource ->
                        Font(resId = resource.resId, weight = FontWeight(resource.weight))
                    })
                }
            ) {
                val systemUiController = rememberSystemUiController()
                val backgroundColor = AppTheme.colors.background.default
                // SideEffect sets the bar color again after each successful composition, so theme
                // color changes reach the system bars.
                SideEffect {
                    systemUiController.setSystemBarsColor(color = backgroundColor)
                }

                TwoFaNavHost(
                    entryPointInteractor = component.entryPointInteractor(),
                    smsConfirmInteractor = component.smsConfirmInteractor(),
                    phoneCallInteractor = component.phoneCallInteractor(),
                    emailConfirmInteractor = component.emailConfirmInteractor(),
                    config = config,
                    activityUtils = activityUtils,
                    eventListener = TwoFaSdk.eventListener,
                    onConfirmed = {
                        setResult(RESULT_OK)
                        finish()
                    },
                    onCanceled = { finish() }
                )
            }
        }
    }

    companion object {
        /**
         * The extra key must match the one that configLazy reads.
         */
        fun createIntent(context: Context, config: Config) =
            Intent(context, EntryPointActivity::class.java).putExtra("config", config)
    }
}
