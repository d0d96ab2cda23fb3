package app.checkout

import android.view.View

fun View.bindClick(block: () -> Unit) {
  // The lambda runs through a ClickListeners.DelegatingClickListener, not directly.
  this.setOnClickListener(ClickListeners.DelegatingClickListener { block() })
}
