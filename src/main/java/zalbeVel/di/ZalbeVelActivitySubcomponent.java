package zalbeVel.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.zalbeVel.ZalbeVelActivity;

/**
 * Injector for ZalbeVelActivity; its Builder supplies the factory binding.
 */
public interface ZalbeVelActivitySubcomponent extends AndroidInjector<ZalbeVelActivity> {
    public interface Builder extends AndroidInjector.Factory<ZalbeVelActivity> {
    }
}
