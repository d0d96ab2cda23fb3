package app.fines.di2;

import android.content.Context;

import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;

/**
 * Application-level injection component of the fines module: injects the
 * {@link InjectingApplication} and hands out the subscription interactor. Its implementation is
 * {@link DaggerFinesComponent}.
 */
public interface FinesComponent extends AndroidInjector<InjectingApplication> {

    SubscriptionInteractor subscriptionInteractor();

    /**
     * Builds the component from the application context and the {@link InjectingApplication}
     * it injects; both must be given before {@link #build()}.
     */
    abstract class FinesComponentBuilder extends AndroidInjector.Builder<InjectingApplication> {

        abstract FinesComponentBuilder setContext(Context context);

        public abstract void setModule(InjectingApplication application);

        @Override
        public abstract FinesComponent build();

        /**
         * The instance passed to {@link #create} is the application module of the component.
         */
        @Override
        public final void seedInstance(InjectingApplication instance) {
            setModule(instance);
        }
    }
}
