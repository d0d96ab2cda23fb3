package payment.factory;

import android.content.Context;

import e5.c_2;
import e5.f_2;
import g6.a_2;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;
import app.datetime.format.MoneyFormatter;
import bank.lookup.BankFinder;
import payments.ui.PaymentResultMapper;

public final class UinBillFactory implements c_2<PaymentResultMapper> {
    /**
     * Arguments go to createShowcaseProvider in the same order the constructor takes its sources.
     */
    public static PaymentResultMapper provide(PaymentModule paymentModule, Context context, ShowcaseDao showcaseDao, LocalCategoriesStorage localCategories, BankFinder bankFinder, MoneyFormatter formatter) {
        return f_2.f(paymentModule.createShowcaseProvider(context, showcaseDao, localCategories, bankFinder, formatter));
    }

    private final PaymentModule module;
    private final a_2<Context> context;
    private final a_2<ShowcaseDao> showcaseDao;
    private final a_2<LocalCategoriesStorage> categoriesStorage;
    private final a_2<BankFinder> bankFinder;
    private final a_2<MoneyFormatter> formatter;

    /**
     * Every a_2 is held unresolved. Nothing is read until get() runs.
     */
    public UinBillFactory(PaymentModule module, a_2<Context> context, a_2<ShowcaseDao> showcaseDao, a_2<LocalCategoriesStorage> categoriesStorage, a_2<BankFinder> bankFinder, a_2<MoneyFormatter> formatter) {
        this.module = module;
        this.context = context;
        this.showcaseDao = showcaseDao;
        this.categoriesStorage = categoriesStorage;
        this.bankFinder = bankFinder;
        this.formatter = formatter;
    }

    @Override
    public PaymentResultMapper get() {
        // Each call reads all five sources again, in constructor order, and caches no result.
        return provide(this.module, this.context.get(), this.showcaseDao.get(), this.categoriesStorage.get(), this.bankFinder.get(), this.formatter.get());
    }
}
