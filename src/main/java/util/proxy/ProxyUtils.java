/*
 * Builds dynamic proxies that forward interface calls to a target object by reflection, looking up
 * each invoked method again in the class loader of the target's class. createHandler wraps a
 * target in the private DelegatingInvocationHandler, createProxy turns a handler into an instance
 * of the requested interface, and unwrapTarget gets the target back from such a handler.
 * isEnabledFor is a separate lookup of feature names.
 */
package util.proxy;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

@SuppressLint("BanTargetApiAnnotation")
public class ProxyUtils {

    /**
     * Returns null for a null handler instead of failing. clazz must be an interface visible from
     * ProxyUtils' class loader, since Proxy.newProxyInstance rejects anything else.
     */
    @Nullable
    public static <T> T createProxy(@NonNull Class<T> clazz, @Nullable InvocationHandler handler) {
        if (handler == null) {
            return null;
        }

        return clazz.cast(Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(),
                new Class<?>[]{ clazz }, handler));
    }

    // На отладочных сборках также учитывается вариант с суффиксом ":dev"
    public static boolean isEnabledFor(Collection<String> enabledFeatures, String featureName) {
        // Example: with the set {"x:dev"} and featureName "x", the result is true only on eng or
        // userdebug builds; with {"x"} it is true on any build.
        return enabledFeatures.contains(featureName)
                || (isDebugBuild() && enabledFeatures.contains(featureName + ":dev"));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Nullable
    public static InvocationHandler createHandler(@Nullable Object target) {
        if (target == null) {
            return null;
        }

        return new DelegatingInvocationHandler(target);
    }

    // Находит тот же метод в классе, загруженном указанным загрузчиком классов
    public static Method findDeclaredMethod(Method method, ClassLoader loader)
            throws ClassNotFoundException, NoSuchMethodException {
        // The class is found by name and initialized if needed. Only methods declared directly on
        // that class are found, not inherited ones, and a missing class or method throws.
        return Class.forName(method.getDeclaringClass().getName(), true, loader)
                .getDeclaredMethod(method.getName(), method.getParameterTypes());
    }

    @Nullable
    public static Object unwrapTarget(@Nullable InvocationHandler handler) {
        if (handler == null) {
            return null;
        }

        // The cast is unchecked, so a handler not made by createHandler throws ClassCastException.
        return ((DelegatingInvocationHandler) handler).getTarget();
    }

    private static boolean isDebugBuild() {
        // Build.TYPE values eng and userdebug count as debug; user builds and any other value
        // don't.
        return "eng".equals(Build.TYPE)
                || "userdebug". equals(Build.TYPE);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static class DelegatingInvocationHandler implements InvocationHandler {

        private final Object target;

        public DelegatingInvocationHandler(@NonNull Object target) {
            this.target = target;
        }

        @NonNull
        public Object getTarget() {
            return target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The target's own loader is used, so the call reaches the method in the target's
            // class even when the proxy interface came from another loader.
            ClassLoader classLoader = target.getClass()
                    .getClassLoader();
            try {
                return findDeclaredMethod(method, classLoader)
                        .invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows whatever the target method itself threw, so callers of the proxy see
                // that exception unwrapped.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Lookup or access failures, such as IllegalAccessException, become an unchecked
                // RuntimeException that names the method.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
