package ru.quasano.money.uicomponents.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import resource.ids.AppFonts
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Возвращает готовый [ComposeView], в котором установлена compose тема со шрифтом
 * [AppFonts.createFontFamily].
 *
 * Стратегия композиции: [ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed].
 *
 * @param context Контекст для создания [ComposeView]
 * @param palette Палитра темы
 * @param darkTheme Признак темной темы
 * @param content Контент внутри темы
 */
fun fragmentComposeView(
    context: Context,
    palette: Palette,
    darkTheme: Boolean,
    content: @Composable () -> Unit
): ComposeView {
    // Disposing on view tree lifecycle destroy ties the composition to the fragment's view
    // lifecycle, so it is released when the view is destroyed rather than when the view merely
    // detaches.
    return ComposeView(context).also { composeView ->
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // The font family is created inside setContent, so each time the content is set it is
            // built again.
            YooTheme(
                palette = palette,
                darkTheme = darkTheme,
                fontFamily = AppFonts.createFontFamily(),
                content = content
            )
        }
    }
}
