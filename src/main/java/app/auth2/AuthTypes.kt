/*
 * Collects account scopes and the light-push method into one set.
 */
package app.auth2

import oauth.scope.Scope2

val types = setOf(
    Scope2.accountInfo,
    Scope2.operationHistory,
    Scope2.favouriteList,
    PushAuthorizationMethods.LIGHT_PUSH,
    Scope2.accountManage
)
