package app.auth2

import oauth.scope.Scope

/**
 * Scopes and push method requested together as one fixed set.
 */
val types = setOf(
    Scope.accountInfo,
    Scope.operationHistory,
    Scope.favouriteList,
    PushAuthorizationMethods.LIGHT_PUSH,
    Scope.accountManage
)
