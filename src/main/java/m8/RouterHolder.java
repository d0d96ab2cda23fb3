package m8;

import navigation.NavigatorHolder;
import navigation.Router;

/**
 * Holds one router together with the navigator holder its commands go through.
 */
public final class RouterHolder<T extends Router> {

    private final T router;

    private RouterHolder(T router) {
        this.router = router;
    }

    public static <T extends Router> RouterHolder<T> a(T router) {
        return new RouterHolder<>(router);
    }

    public T getRouter() {
        return router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getNavigatorHolder();
    }
}
