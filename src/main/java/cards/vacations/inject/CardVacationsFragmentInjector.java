/*
 * Static setters that store an AnalyticsListener into analyticsSender and a VacationsService into
 * cardVacationsInteractor on a CardVacationsFragment, one field per call, with no null checks.
 */
package cards.vacations.inject;

import analytics4.AnalyticsListener;

import app.cards.vacations.VacationsService;

import ru.quasano.money.cards.vacations.CardVacationsFragment;

public final class CardVacationsFragmentInjector {

    public static void setViewModel(CardVacationsFragment target, AnalyticsListener model) {
        target.analyticsSender = model;
    }

    public static void setRouter(CardVacationsFragment target, VacationsService router) {
        target.cardVacationsInteractor = router;
    }
}
