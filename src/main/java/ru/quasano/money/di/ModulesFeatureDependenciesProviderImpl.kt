/*
 * Registers a dependency-supplying block with every feature component holder, so each feature
 * reaches its dependencies through its holder rather than through the injected providers directly.
 * The class keeps one javax.inject Provider per feature as a private field. refresh hands each
 * holder a block that calls get() on that provider, then a factory method or property of the
 * returned object. Because only the blocks are handed over, no provider is resolved while refresh
 * runs unless a holder invokes its block at once. A feature can reach its provider through its
 * holder only after refresh has registered the block.
 */
package ru.quasano.money.di

import androidx.compose.runtime.internal.StabilityInferred
import app.card.AppContextHolder
import app.cards.navigation.DependencyComponent
import app.di.auth.AuthFeatureComponent
import app.di2.CommonComponentFactory
import app.di3.FeatureComponentFactory
import app.di4.DependencyContainer
import app.di4.Refreshable
import app.di5.AppDependencies
import app.di6.AppFeatureProvider
import app.mainmenu.MainMenuDependenciesFactory
import app.marketing.ValleLorComponentFactory
import app.presenter.FeatureComponentProvider
import app.results.di.ErrorMessageProviderModule
import app.shortcut.di.FeatureDependenciesProvider
import bonuses.di.ShoppingDependencies
import cashback.di2.CashbackDependenciesFactory
import commonfeature.CommonFeatureProvider
import onboarding.OnboardingFeatureDependenciesProvider
import favorites.ShowcaseFeatureComponent
import javax.inject.Provider
import loyalty.di.OffersFeatureDependenciesFactory
import shopping.ShoppingDependenciesProvider
import milanor.MilaNorDependenciesFactory
import ru.quasano.money.banks.di.BanksFeatureComponentHolder
import ru.quasano.money.business_card.di.BusinessCardFeatureComponentHolder
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.chatthreads.di.ChatThreadsFeatureComponentHolder
import ru.quasano.money.favorites.di.FavoritesFeatureComponentHolder
import ru.quasano.money.galvaRen.di.GalvaRenFeatureComponentHolder
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.vallelor.di.ValleLorFeatureComponentHolder
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.onboarding.di.OnboardingFeatureComponentHolder
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponentHolder
import ru.quasano.money.settings_api.di.SettingsApiFeatureComponentHolder
import ru.quasano.money.shopping.di.ShoppingFeatureComponentHolder
import ru.quasano.money.shopslego.di.ShopsLegoFeatureComponentHolder
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.web.di.WebViewFeatureComponentHolder

/**
 * Each of the 21 constructor parameters is used by exactly one of the 21 registrations in refresh.
 * The parameter name matches the holder it feeds, while its type is what get() returns inside the
 * block. For example, the WebView holder is fed from a Provider<AuthFeatureComponent>, and the
 * Banks holder from a Provider<AppContextHolder>.
 */
@StabilityInferred(parameters = 0)
class ModulesFeatureDependenciesProviderImpl(
    private val commonFeatureDependenciesProvider: Provider<DependencyContainer>,
    private val favoritesFeatureDependenciesProvider: Provider<ShowcaseFeatureComponent>,
    private val valleLorFeatureDependenciesProvider: Provider<ValleLorComponentFactory>,
    private val webViewFeatureDependenciesProvider: Provider<AuthFeatureComponent>,
    private val aboutFeatureDependenciesProvider: Provider<AppFeatureProvider>,
    private val cashbackFeatureDependenciesProvider: Provider<CashbackDependenciesFactory>,
    private val shopsLegoFeatureDependenciesProvider: Provider<ShoppingDependencies>,
    private val shoppingFeatureDependenciesProvider: Provider<ShoppingDependenciesProvider>,
    private val milaNorFeatureDependenciesProvider: Provider<MilaNorDependenciesFactory>,
    private val chatThreadsFeatureDependenciesProvider: Provider<FeatureDependenciesProvider>,
    private val businessCardFeatureDependenciesProvider: Provider<CommonFeatureProvider>,
    private val banksFeatureDependenciesProvider: Provider<AppContextHolder>,
    private val galvaRenFeatureDependenciesProvider: Provider<ErrorMessageProviderModule>,
    private val offersFeatureDependenciesProvider: Provider<OffersFeatureDependenciesFactory>,
    private val rateMeFeatureDependenciesProvider: Provider<FeatureComponentFactory>,
    private val galraTraFeatureDependenciesProvider: Provider<CommonComponentFactory>,
    private val onboardingFeatureDependenciesProvider: Provider<OnboardingFeatureDependenciesProvider>,
    private val zaltaFenFeatureDependenciesProvider: Provider<FeatureComponentProvider>,
    private val prideRelFeatureDependenciesProvider: Provider<AppDependencies>,
    private val settingsApiFeatureDependenciesProvider: Provider<MainMenuDependenciesFactory>,
    private val cardsFeatureDependenciesProvider: Provider<DependencyComponent>
) : Refreshable {

    // Hands every feature component holder a lazy factory for its dependencies
    override fun refresh() {
        // No block reads another holder or another provider, so the order of the registrations
        // below does not change what any single block produces. CommonFeatureComponentHolder gets
        // its value by converting the DependencyContainer with toDependencies.
        CommonFeatureComponentHolder.setComponentFactory {
            commonFeatureDependenciesProvider.get().toDependencies()
        }
        // get() sits inside the block, so each invocation asks the Provider again. Whether that
        // yields a fresh or a shared ShowcaseFeatureComponent depends on how the provider is
        // bound.
        FavoritesFeatureComponentHolder.initialize {
            favoritesFeatureDependenciesProvider.get().createDependencies()
        }
        ValleLorFeatureComponentHolder.initialize {
            valleLorFeatureDependenciesProvider.get().createComponent()
        }
        // The WebView holder receives the dependencies created by the AuthFeatureComponent
        // instance that the provider returns.
        WebViewFeatureComponentHolder.setDependenciesProvider {
            webViewFeatureDependenciesProvider.get().createDependencies()
        }
        // The About holder receives the component provider built by the AppFeatureProvider
        // instance.
        AboutFeatureComponentHolder.setComponentFactory {
            aboutFeatureDependenciesProvider.get().createComponentProvider()
        }
        // The holder receives what getCashbackProviderFactory returns at call time rather than
        // the result of a create call.
        CashbackFeatureComponentHolder.initDependencies {
            cashbackFeatureDependenciesProvider.get().getCashbackProviderFactory()
        }
        ShopsLegoFeatureComponentHolder.setDependenciesProvider {
            shopsLegoFeatureDependenciesProvider.get().createFeatureComponent()
        }
        // The block is passed inside parentheses instead of as a trailing lambda. It is still the
        // same kind of function argument used by the other registrations.
        ShoppingFeatureComponentHolder.initialize({
            shoppingFeatureDependenciesProvider.get().createDependencies()
        })
        MilaNorFeatureComponentHolder.setDependenciesProvider {
            milaNorFeatureDependenciesProvider.get().createDependencies()
        }
        ChatThreadsFeatureComponentHolder.initialize {
            chatThreadsFeatureDependenciesProvider.get().createDependencies()
        }
        BusinessCardFeatureComponentHolder.setDependenciesProvider {
            // The block reads a property rather than calling a factory. The holder gets whatever
            // the dependencies property of the CommonFeatureProvider instance returns when the
            // block runs.
            businessCardFeatureDependenciesProvider.get().dependencies
        }
        // The Banks holder receives the context provider created by the AppContextHolder instance.
        BanksFeatureComponentHolder.setDependencies {
            banksFeatureDependenciesProvider.get().createContextProvider()
        }
        // The GalvaRen holder receives an error message provider built by
        // ErrorMessageProviderModule, not a full component.
        GalvaRenFeatureComponentHolder.initDependencies {
            galvaRenFeatureDependenciesProvider.get().createErrorMessageProvider()
        }
        OffersFeatureComponentHolder.setDependenciesProvider {
            offersFeatureDependenciesProvider.get().createComponent()
        }
        // RateMe, GalraTra, Onboarding and ZaltaFen all pass on the result of createComponent from
        // their own factory types.
        RateMeFeatureComponentHolder.initDependencies {
            rateMeFeatureDependenciesProvider.get().createComponent()
        }
        GalraTraFeatureComponentHolder.setDependenciesProvider {
            galraTraFeatureDependenciesProvider.get().createComponent()
        }
        OnboardingFeatureComponentHolder.initialize {
            onboardingFeatureDependenciesProvider.get().createComponent()
        }
        ZaltaFenFeatureComponentHolder.setDependencies {
            zaltaFenFeatureDependenciesProvider.get().createComponent()
        }
        // PrideRel gets a single value, the cardsRepository property of AppDependencies, read each
        // time the block runs rather than built by a factory.
        PrideRelFeatureComponentHolder.init {
            prideRelFeatureDependenciesProvider.get().cardsRepository
        }
        // The SettingsApi holder receives the result of create on MainMenuDependenciesFactory.
        SettingsApiFeatureComponentHolder.setDependenciesProvider {
            settingsApiFeatureDependenciesProvider.get().create()
        }
        // Cards is registered last. Its block builds the component from the DependencyComponent
        // instance the provider returns.
        CardsFeatureComponentHolder.init {
            cardsFeatureDependenciesProvider.get().createComponent()
        }
    }
}
