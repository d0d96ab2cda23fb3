package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.ProfileLoader;
import ru.quasano.money.zalbeVel.bonuses.impl.BonusesViewModelFactory;

public final class BonusesViewModelFactoryFactory implements Factory<BonusesViewModelFactory>{

/**
 * Static entry point that delegates to the module and turns a null result into an immediate
 * failure.
 */
public static BonusesViewModelFactory provideBonusesViewModelFactory(BonusesModule module,ProfileLoader profileLoader){
// A null from the module method throws here instead of reaching injection sites.
return Preconditions.checkNotNullFromProvides(module.provideBonusesViewModelFactory(profileLoader));}

}
