/*
 * Hands Android broadcast receivers and services to the dependency injector held by the
 * application object. Each public entry point first rejects null arguments, then finds the
 * Application and requires it to implement HasAndroidInjector, throwing a RuntimeException that
 * names the application class if it does not. Both then delegate to one private helper, which
 * fetches the injector, rejects a null one, and injects the object. No state is kept between
 * calls.
 */
package injection.android;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import dagger.internal.Preconditions;

public final class AppInitializer {
    /**
     * Ensures that the application implements {@link HasAndroidInjector}, then
     * obtains its {@link AndroidInjector} and uses it to {@link AndroidInjector#inject inject}
     * {@code broadcastReceiver}.
     */
    public static void inject(BroadcastReceiver broadcastReceiver, Context context) {
        Preconditions.checkNotNull(broadcastReceiver, "broadcastReceiver");
        Preconditions.checkNotNull(context, "context");
        // The passed context may belong to a component rather than the app, so the application
        // context is used; the cast fails with ClassCastException if that context is not an
        // Application.
        Application application = (Application) context.getApplicationContext();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            application.getClass().getCanonicalName(),
                            HasAndroidInjector.class.getCanonicalName()));
        }

        HasAndroidInjector hasAndroidInjector = (HasAndroidInjector) application;
        injectWith(broadcastReceiver, hasAndroidInjector);
    }

    /**
     * Same checks as the receiver overload, but the Application comes straight from the service,
     * so no Context argument is needed.
     */
    public static void inject(Service service) {
        Preconditions.checkNotNull(service, "service");
        Application application = service.getApplication();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            application.getClass().getCanonicalName(),
                            HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector hasAndroidInjector = (HasAndroidInjector) application;
        injectWith(service, hasAndroidInjector);
    }

    /**
     * Shared by both inject overloads; the parameter takes any Object, so services pass through it
     * as well as receivers.
     */
    private static void injectWith(
            Object broadcastReceiver, HasAndroidInjector hasAndroidInjector) {
        AndroidInjector<Object> androidInjector = hasAndroidInjector.androidInjector();
        // The message template is filled with the application class only when the injector is
        // null.
        Preconditions.checkNotNull(
                androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.getClass());

        // Which members get filled is decided by the injector from the object's runtime type.
        androidInjector.inject(broadcastReceiver);
    }
}
