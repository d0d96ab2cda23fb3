package garterel.di;

import ru.quasano.money.garteRel.AbstractGarteRelActivity;
import ru.quasano.money.garteRel.GarteRelModule;

/**
 * Sets the module field directly, so it must run before the activity reads garteRelModule.
 */
public final class GarteRelMembersInjector {
    public static void injectGarteRelModule(AbstractGarteRelActivity activity, GarteRelModule module) {
        activity.garteRelModule = module;
    }
}
