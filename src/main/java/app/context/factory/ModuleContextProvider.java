package app.context.factory;

import android.content.Context;

import bank.lookup.BankFinder;

import e5.c_2;
import e5.f_2;

import g6.a_2;

/**
 * Supplies a BankFinder created by the module's createComponent from a Context.
 */
public final class ModuleContextProvider implements c_2<BankFinder> {
    private final ComponentFactory module;

    private final a_2<Context> contextProvider;

    public ModuleContextProvider(ComponentFactory module,
                                 a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ModuleContextProvider create(ComponentFactory module,
                                               a_2<Context> contextProvider) {
        return new ModuleContextProvider(module, contextProvider);
    }

    /**
     * Despite the method name, this returns a BankFinder built from the given context.
     */
    public static BankFinder provideLookupCoreModuleComponent(ComponentFactory module,
                                                              Context context) {
        return f_2.f(module.createComponent(context));
    }

    @Override
    public BankFinder get() {
        // Every call reads the context provider and creates the component again.
        return provideLookupCoreModuleComponent(module, contextProvider.get());
    }
}
