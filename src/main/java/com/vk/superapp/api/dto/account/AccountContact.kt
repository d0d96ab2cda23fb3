package com.vk.superapp.api.dto.account

/**
 * An account entry of the profile switcher of a mini app. Its callers read none of its fields,
 * so the class declares none.
 */
class AccountContact
