/*
 * Builds a PaymentResultMapper for Dagger by calling the PaymentModule's createShowcaseProvider
 * with a context, showcase DAO, local categories storage, bank finder and money formatter. get()
 * resolves all five providers on every call and passes the values to the static provide, which can
 * also be called directly with ready values. Nothing is cached here, so each get() asks the module
 * again.
 */
package payment.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;
import app.datetime.format.MoneyFormatter;
import bank.lookup.BankFinder;
import payments.ui.PaymentResultMapper;

public final class UinBillFactory implements Factory<PaymentResultMapper> {
    public static PaymentResultMapper provide(PaymentModule paymentModule, Context context, ShowcaseDao showcaseDao, LocalCategoriesStorage localCategories, BankFinder bankFinder, MoneyFormatter formatter) {
        // checkNotNullFromProvides throws on a null module result, so callers of provide and get
        // never receive null.
        return Preconditions.checkNotNullFromProvides(paymentModule.createShowcaseProvider(context, showcaseDao, localCategories, bankFinder, formatter));
    }

    private final PaymentModule module;
    private final Provider<Context> context;
    private final Provider<ShowcaseDao> showcaseDao;
    private final Provider<LocalCategoriesStorage> categoriesStorage;
    private final Provider<BankFinder> bankFinder;
    private final Provider<MoneyFormatter> formatter;

    /**
     * Every Provider is held unresolved. Nothing is read until get() runs.
     */
    public UinBillFactory(PaymentModule module, Provider<Context> context, Provider<ShowcaseDao> showcaseDao, Provider<LocalCategoriesStorage> categoriesStorage, Provider<BankFinder> bankFinder, Provider<MoneyFormatter> formatter) {
        this.module = module;
        this.context = context;
        this.showcaseDao = showcaseDao;
        this.categoriesStorage = categoriesStorage;
        this.bankFinder = bankFinder;
        this.formatter = formatter;
    }

    @Override
    public PaymentResultMapper get() {
        // Providers are read in parameter order; the categoriesStorage field feeds the
        // localCategories parameter.
        return provide(this.module, this.context.get(), this.showcaseDao.get(), this.categoriesStorage.get(), this.bankFinder.get(), this.formatter.get());
    }
}
