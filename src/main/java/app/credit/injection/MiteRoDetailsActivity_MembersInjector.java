package app.credit.injection;

import app.resources.third.UrlOpener;
import ru.quasano.money.credit.view.miteRo.MiteRoDetailsActivity;

/**
 * Writes directly into the @Inject field of MiteRoDetailsActivity, so the field must stay
 * non-private and keep this name and type.
 */
public final class MiteRoDetailsActivity_MembersInjector {
    public static void injectWebManager(MiteRoDetailsActivity instance, UrlOpener webManager) {
        instance.webManager = webManager;
    }
}
