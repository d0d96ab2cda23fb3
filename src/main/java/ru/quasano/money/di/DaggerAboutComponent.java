package ru.quasano.money.di;

import app.di4.AppDataProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import ru.quasano.money.AboutActivity;
import ru.quasano.money.AboutFragment;

/**
 * {@link AboutComponent} in the form Dagger generates for a component with one component
 * dependency and no modules: every object it hands out is read from the {@link AppDataProvider}
 * given to the builder.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAboutComponent {
  private DaggerAboutComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppDataProvider appDataProvider;

    private Builder() {
    }

    public Builder appDataProvider(AppDataProvider appDataProvider) {
      this.appDataProvider = Preconditions.checkNotNull(appDataProvider);
      return this;
    }

    public AboutComponent build() {
      Preconditions.checkBuilderRequirement(appDataProvider, AppDataProvider.class);
      return new AboutComponentImpl(appDataProvider);
    }
  }

  private static final class AboutComponentImpl implements AboutComponent {
    private final AppDataProvider appDataProvider;

    private final AboutComponentImpl aboutComponentImpl = this;

    private AboutComponentImpl(AppDataProvider appDataProviderParam) {
      this.appDataProvider = appDataProviderParam;
    }

    @Override
    public void injectFragment(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }

    /**
     * AboutActivity declares no injected members, so there is nothing to set.
     */
    @Override
    public void injectActivity(AboutActivity activity) {
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      instance.setAboutIntegration(Preconditions.checkNotNullFromComponent(appDataProvider.getAppInfo()));
      return instance;
    }
  }
}
