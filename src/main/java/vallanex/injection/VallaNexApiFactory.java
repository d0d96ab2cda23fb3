package vallanex.injection;

import account.prefs.AppPreferences;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import marketing.pushstate.VallaNexStateStore;

public final class VallaNexApiFactory implements Factory<VallaNexStateStore> {
    /**
     * Returns the state store built from the preferences and fails if the module method returns
     * null.
     */
    public static VallaNexStateStore provideVallaNexApi(VallaNexApiProvider instance,
            AppPreferences store) {
        return Preconditions.checkNotNullFromProvides(instance.createStateStore(store));
    }
}
