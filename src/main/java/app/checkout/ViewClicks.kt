package app.checkout

import android.view.View

fun View.bindClick(block: () -> Unit) {
  // The lambda runs through a LinkSpanHelper.OnClickHandler, not directly.
  this.setOnClickListener(LinkSpanHelper.OnClickHandler { block() })
}
