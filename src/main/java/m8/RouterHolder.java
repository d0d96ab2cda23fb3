package m8;

import navigation.NavigatorHolder;
import navigation.Router;

/**
 * Holds one router together with the navigator holder its commands go through.
 */
public final class b_2<T extends Router> {

    private final T router;

    private b_2(T router) {
        this.router = router;
    }

    public static <T extends Router> b_2<T> a(T router) {
        return new b_2<>(router);
    }

    public T getRouter() {
        return router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getNavigatorHolder();
    }
}
