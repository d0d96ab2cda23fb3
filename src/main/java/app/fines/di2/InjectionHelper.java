package app.fines.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.quasano.sdk.fines.YooFinesSDK;

/**
 * Injects the screens of the fines module from the SDK's {@link InjectingApplication}: activities
 * through its injector, fragments through the nearest parent fragment or activity that offers a
 * fragment injector, else through the SDK's own one.
 */
public final class InjectionHelper {

    private InjectionHelper() {
    }

    public static void inject(Activity activity) {
        YooFinesSDK.getFinesService().androidInjector().inject(activity);
    }

    public static void inject(Fragment fragment) {
        findFragmentInjectorHost(fragment).getFragmentInjector().inject(fragment);
    }

    private static HasFragmentInjector findFragmentInjectorHost(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        while (parent != null) {
            if (parent instanceof HasFragmentInjector) {
                return (HasFragmentInjector) parent;
            }
            parent = parent.getParentFragment();
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof HasFragmentInjector) {
            return (HasFragmentInjector) activity;
        }
        return YooFinesSDK.getFinesService();
    }
}
