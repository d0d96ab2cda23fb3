package app.fines.di2;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Exposes the Dagger injector that supplies dependencies to AndroidX Fragment instances;
 * InjectingApplication implements it.
 */
public interface HasFragmentInjector {
    AndroidInjector<Fragment> getFragmentInjector();
}
