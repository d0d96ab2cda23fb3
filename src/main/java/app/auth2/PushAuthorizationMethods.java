/*
 * Defines two Scope2 constants for light and secure push authorization, each passing its method
 * name to Scope2; the private constructor allows no other instances.
 */
package app.auth2;

import oauth.scope.Scope2;

public final class PushAuthorizationMethods extends Scope2 {

    public static final Scope2 LIGHT_PUSH = new PushAuthorizationMethods("light-push-authorization");
    public static final Scope2 SECURE_PUSH = new PushAuthorizationMethods("secure-push-authorization");

    private PushAuthorizationMethods(String methodName) {
        super(methodName);
    }
}
