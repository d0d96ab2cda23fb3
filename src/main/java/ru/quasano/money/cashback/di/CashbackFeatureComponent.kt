/*
 * Defines the Dagger component for the cashback feature, which combines the bindings in
 * CashbackModule with those exposed by a CashbackDependencies instance. Screens and dialogs pass
 * themselves to its inject methods to have their fields filled. The companion create builds an
 * instance, and the component holder calls it to hand the component out as
 * CashbackLauncherComponent.
 */
package ru.quasano.money.cashback.di

import dagger.Component
import cashback.di2.CashbackDependencies
import cashback.di2.CashbackLauncherComponent
import ru.quasano.money.cashback.categoryList.view.CashbackActivity
import ru.quasano.money.cashback.categoryList.view.CategoryListFragment
import ru.quasano.money.cashback.changeProgram.presentation.ChangeProgramActivity
import ru.quasano.money.cashback.chooseCategories.presentation.ChooseCategoriesFragment
import ru.quasano.money.cashback.launcher.categories.presentation.CashbackLauncherFragment
import ru.quasano.money.cashback.launcher.partnerCahbacks.presentation.PartnerCashbacksLauncherFragment
import ru.quasano.money.cashback.launcher.program.presentation.LoyaltyProgramLauncherFragment
import ru.quasano.money.cashback.loyaltyProgramDialog.LoyaltyProgramDialog
import ru.quasano.money.cashback.partnerCashbacks.presentation.PartnerCashbacksFragment
import ru.quasano.money.cashback.partners.presentation.SelriLiaFragment

/**
 * CashbackScope bindings are created once per component instance, and the builder will not build
 * without a CashbackDependencies object.
 */
@CashbackScope
@Component(
    modules = [
        CashbackModule::class
    ],
    dependencies = [
        CashbackDependencies::class
    ]
)
/**
 * Because it extends CashbackLauncherComponent, the holder can give callers only that narrower
 * type.
 */
interface CashbackFeatureComponent : CashbackLauncherComponent {

    fun injectSelriLiaFragment(selriLiaFragment: SelriLiaFragment)
    fun injectLoyaltyProgramDialog(legacyLoyaltyProgramDialog: LoyaltyProgramDialog)
    fun injectChooseCategoriesFragment(chooseCategoriesFragment: ChooseCategoriesFragment)
    fun injectPartnerCashbacksFragment(partnerCashbacksFragment: PartnerCashbacksFragment)
    fun injectCategoryListFragment(categoryListFragment: CategoryListFragment)
    fun injectChangeProgramActivity(changeProgramActivity: ChangeProgramActivity)
    fun injectCashbackActivity(cashbackActivity: CashbackActivity)


    /**
     * The launcher fragments are injected from the same graph, so they share its scoped
     * repositories.
     */
    fun injectLoyaltyProgramLauncherFragment(loyaltyProgramLauncherFragment: LoyaltyProgramLauncherFragment)
    fun injectPartnerCashbacksLauncherFragment(partnerCashbacksLauncherFragment: PartnerCashbacksLauncherFragment)
    fun injectCashbackLauncherFragment(cashbackLauncherFragment: CashbackLauncherFragment)

    companion object{

        // The given dependencies become the source of every type that CashbackModule does not bind
        // itself.
        fun create(
            cashbackFeatureDependencies: CashbackDependencies
        ) : CashbackFeatureComponent = CashbackComponents.builder()
            .dependencies(cashbackFeatureDependencies)
            .build()
    }
}
