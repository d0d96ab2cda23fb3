package com.vk.auth.modal.base

/**
 * Transform of the scope names joined into a scope cell's description: each name is shown as it
 * is, so names a and b join to "a, b" (see [ScopeViewHolder]).
 */
internal object ScopeNameFormatter : (String) -> CharSequence {
    override fun invoke(scopeName: String): CharSequence = scopeName
}
