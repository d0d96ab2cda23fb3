/*
 * Injects a ContentSource into multiCurrencyStaticInfoRepository and a ThemeRepository into
 * themeResolver on ChoosePackageFragment, whatever the setter names suggest.
 */
package app.cards.order;

import content.ContentSource;

import ru.quasano.money.cards.order.multiCurrency.ChoosePackageFragment;

import ui.theme.ThemeRepository;

public final class ChoosePackageFragmentSetters {

    public static void setNavigator(ChoosePackageFragment mechanicalCode, ContentSource autowired) {
        mechanicalCode.multiCurrencyStaticInfoRepository = autowired;
    }

    public static void setPresenter(ChoosePackageFragment mechanicalCode, ThemeRepository autowired) {
        mechanicalCode.themeResolver = autowired;
    }
}
