/*
 * Abstract entry point whose static methods log and forward to static methods of an outside core
 * class for initialization, the default instance and config-based creation; subclasses supply the
 * context and config.
 */
package app.connect;

import android.content.Context;
import android.util.Log;

public abstract class AGConnectInstance {
    public static synchronized void initialize(Context ctx) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        com.huawei.agconnect.core.a.a_2.j(ctx);
    }

    public static AGConnectInstance getDefaultInstance() {
        return com.huawei.agconnect.core.a.a_2.f();
    }

    public static AGConnectInstance create(InstanceConfig tail) {
        return com.huawei.agconnect.core.a.a_2.g(tail);
    }

    public abstract Context getContext();

    public abstract InstanceConfig getConfig();
}
