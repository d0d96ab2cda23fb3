package garterel.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.garteRel.GarteRelActivity;

/**
 * Dagger subcomponent that injects GarteRelActivity; Builder is its AndroidInjector factory.
 */
public interface GarteRelSubcomponent
        extends AndroidInjector<GarteRelActivity> {

    interface Builder
            extends AndroidInjector.Factory<GarteRelActivity> {
    }
}
