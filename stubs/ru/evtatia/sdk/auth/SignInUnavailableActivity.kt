/*
 * Stand-in for the auth SDK's sign-in screens (login, registration, migration, profile and QR login), which the tree
 * does not hold. No sign-in service stands behind it: the screen only says that sign-in is not available here and
 * closes with RESULT_CANCELED; it grants nothing and puts no account or token in any result.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.you.money.R

class SignInUnavailableActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only result this screen gives, whether it is closed by the button or by back.
        setResult(RESULT_CANCELED)
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(
                    TextView(this@SignInUnavailableActivity).apply {
                        setText(R.string.s7authsdk_sign_in_unavailable)
                        gravity = Gravity.CENTER
                    },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                addView(
                    Button(this@SignInUnavailableActivity).apply {
                        setText(R.string.s7authsdk_close)
                        setOnClickListener { finish() }
                    },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        )
    }

    companion object {

        /**
         * The intent that opens this screen.
         */
        fun createIntent(context: Context): Intent = Intent(context, SignInUnavailableActivity::class.java)
    }
}
