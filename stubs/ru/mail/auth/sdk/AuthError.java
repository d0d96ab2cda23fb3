/*
 * Stand-in for the ru.mail.auth.sdk sign-in SDK: why a sign-in failed.
 */
package ru.mail.auth.sdk;

public enum AuthError {
    /** There is no sign-in service to ask. */
    SERVICE_MISSING
}
