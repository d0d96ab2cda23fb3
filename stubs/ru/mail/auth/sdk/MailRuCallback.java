/*
 * Stand-in for the ru.mail.auth.sdk sign-in SDK: told how a sign-in ended.
 */
package ru.mail.auth.sdk;

public interface MailRuCallback<R, E> {

    void onResult(R result);

    void onError(E error);
}
