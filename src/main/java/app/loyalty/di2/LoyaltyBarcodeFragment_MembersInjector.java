/*
 * Static members injector that assigns the ThemeRepository to the fragment's themeResolver field,
 * with no null check.
 */
package app.loyalty.di2;

import ru.quasano.money.loyalty.cards.barcode.LoyaltyBarcodeFragment;

import ui.theme.ThemeRepository;

public final class LoyaltyBarcodeFragment_MembersInjector {
    public static void injectThemeResolver(LoyaltyBarcodeFragment instance, ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }
}
