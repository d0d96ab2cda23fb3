/*
 * Static injectors that each store one dependency into a field of CardsListFragment, so those
 * fields must be visible from this package. The method names do not follow the fields they fill:
 * setPresenter fills accountProvider, setAnalytics fills analyticsSender, setRouter fills
 * cardsIntegration, setCardsInteractor fills mcbpHceService and setPreferences fills prefs. Each
 * setter overwrites its field without checks, so a null argument is stored as null.
 */
package app.cards.bindings;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.cards.navigation.CardNavigator;

import app.contactless.card.ContactlessCardRepository;

import app.datetime.format.MoneyFormatter;

import app.showcase.header.AmountFormatter;

import account.prefs.AppPreferences;

import cards.list.CardsListSource;

import content.ContentSource;

import ru.quasano.money.cards.cardsList.presentation.CardsListFragment;

public final class CardsListFragmentSetters {

    public static void setPresenter(CardsListFragment mechanicalCode, AccountProvider autowired) {
        mechanicalCode.accountProvider = autowired;
    }

    public static void setAnalytics(CardsListFragment mechanicalCode, AnalyticsListener autowired) {
        mechanicalCode.analyticsSender = autowired;
    }

    public static void setRouter(CardsListFragment mechanicalCode, CardNavigator autowired) {
        mechanicalCode.cardsIntegration = autowired;
    }

    /**
     * Fills amountFormatter with an AmountFormatter over the given MoneyFormatter; the fragment's
     * context must be available, as it is in onCreate.
     */
    public static void setWallet(CardsListFragment mechanicalCode, MoneyFormatter autowired) {
        // A new AmountFormatter is built on each call, so a second call replaces the first
        // formatter.
        mechanicalCode.amountFormatter = new AmountFormatter(mechanicalCode.requireContext(), autowired);
    }

    /**
     * Fills interactor, not an error handler.
     */
    public static void setErrorHandler(CardsListFragment mechanicalCode, CardsListSource autowired) {
        mechanicalCode.interactor = autowired;
    }

    public static void setCardsInteractor(CardsListFragment mechanicalCode, ContactlessCardRepository autowired) {
        mechanicalCode.mcbpHceService = autowired;
    }

    /**
     * Fills multiCurrencyStaticInfoRepository, not a navigator.
     */
    public static void setNavigator(CardsListFragment mechanicalCode, ContentSource autowired) {
        mechanicalCode.multiCurrencyStaticInfoRepository = autowired;
    }

    public static void setPreferences(CardsListFragment mechanicalCode, AppPreferences autowired) {
        mechanicalCode.prefs = autowired;
    }
}
