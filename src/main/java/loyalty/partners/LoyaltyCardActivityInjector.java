package loyalty.partners;

import okhttp3.OkHttpClient;
import ru.quasano.money.loyalty.cards.LoyaltyCardActivity;

/**
 * Member injection for LoyaltyCardActivity: writes its okHttpClient field directly.
 */
public final class LoyaltyCardActivityInjector {

    public static void injectOkHttpClient(LoyaltyCardActivity instance, OkHttpClient okHttpClient) {
        instance.okHttpClient = okHttpClient;
    }
}
