/*
 * Creates one m8.RouterHolder around a new FinesMessageNotifier on the first getComponent call and
 * returns that same instance afterwards; nothing here clears it.
 */
package app.fines.di2;

final class ComponentHolder {

    private static m8.RouterHolder<FinesMessageNotifier> component;

    public static m8.RouterHolder<FinesMessageNotifier> getComponent() {
        if (component == null) {
            component =  m8.RouterHolder.a(new FinesMessageNotifier());
        }

        return component;
    }
}
