package app.cards.bindings;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.cards.navigation.CardNavigator;

import app.contactless.card.ContactlessCardRepository;

import app.datetime.format.MoneyFormatter;

import account.prefs.AppPreferences;

import cards.list.CardsListSource;

import content.ContentSource;

import ru.quasano.money.cards.cardsList.presentation.CardsListFragment;

/**
 * Static injectors that assign dependencies straight into fields of CardsListFragment. Setter
 * names do not match the field or type they fill, so go by the parameter type.
 */
public final class CardsListFragmentSetters {

    /**
     * Fills accountProvider despite the name; the field must be visible to this package.
     */
    public static void setPresenter(CardsListFragment mechanicalCode, AccountProvider autowired) {
        mechanicalCode.accountProvider = autowired;
    }

    public static void setAnalytics(CardsListFragment mechanicalCode, AnalyticsListener autowired) {
        mechanicalCode.analyticsListener = autowired;
    }

    public static void setRouter(CardsListFragment mechanicalCode, CardNavigator autowired) {
        mechanicalCode.cardNavigator = autowired;
    }

    public static void setWallet(CardsListFragment mechanicalCode, MoneyFormatter autowired) {
        mechanicalCode.moneyFormatter = autowired;
    }

    /**
     * Fills cardsListSource, not an error handler.
     */
    public static void setErrorHandler(CardsListFragment mechanicalCode, CardsListSource autowired) {
        mechanicalCode.cardsListSource = autowired;
    }

    public static void setCardsInteractor(CardsListFragment mechanicalCode, ContactlessCardRepository autowired) {
        mechanicalCode.contactlessCardRepository = autowired;
    }

    /**
     * Fills contentSource, not a navigator.
     */
    public static void setNavigator(CardsListFragment mechanicalCode, ContentSource autowired) {
        mechanicalCode.contentSource = autowired;
    }

    public static void setPreferences(CardsListFragment mechanicalCode, AppPreferences autowired) {
        mechanicalCode.appPreferences = autowired;
    }
}
