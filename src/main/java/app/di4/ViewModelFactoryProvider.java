package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import java.util.Map;

public final class ViewModelFactoryProvider implements c_2<ViewModelProvider.Factory> {
  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(null, null);
  }

  /**
   * Hands the creators map to the module and returns the factory the module builds.
   */
  public static ViewModelProvider.Factory provideFactory(ViewModelFactoryModule module,
      Map<String, a_2<ViewModel>> creators) {
    return f_2.f(module.provideViewModelFactory(creators));
  }
}
