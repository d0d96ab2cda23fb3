/*
 * Writes a ThemeRepository into the public themeResolver field of ShoppingWebViewActivity, with no
 * null check; each call overwrites the previous value.
 */
package shopping.webview.injection;

import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewActivity;

import ui.theme.ThemeRepository;

/**
 * An injector which injects activity.
 */
public final class ShoppingWebViewActivityInjector {

    public static void injectThemeResolver(
            ShoppingWebViewActivity activity, ThemeRepository themeResolver) {
        activity.themeResolver = themeResolver;
    }
}
