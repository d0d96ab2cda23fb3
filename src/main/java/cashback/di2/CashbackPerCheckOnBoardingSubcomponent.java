/*
 * Declares the Android injector for CashbackPerCheckOnBoardingFragment, together with the factory
 * type that creates such an injector for a given fragment instance.
 */
package cashback.di2;

import ru.quasano.money.cashback.cashbackForCheckOnBoarding.CashbackPerCheckOnBoardingFragment;

public interface CashbackPerCheckOnBoardingSubcomponent extends dagger.android.AndroidInjector<CashbackPerCheckOnBoardingFragment> {

    interface CashbackPerCheckOnBoardingSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CashbackPerCheckOnBoardingFragment> {

    }
}
