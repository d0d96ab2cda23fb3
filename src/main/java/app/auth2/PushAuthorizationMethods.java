package app.auth2;

import oauth.scope.Scope;

/**
 * The only instances are the two constants, since the constructor is private.
 */
public final class PushAuthorizationMethods extends Scope {

    /**
     * The string is the scope name passed to Scope.
     */
    public static final Scope LIGHT_PUSH = new PushAuthorizationMethods("light-push-authorization");
    public static final Scope SECURE_PUSH = new PushAuthorizationMethods("secure-push-authorization");

    private PushAuthorizationMethods(String methodName) {
        super(methodName);
    }
}
