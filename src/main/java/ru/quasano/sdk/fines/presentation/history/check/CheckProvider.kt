/*
 * An empty FileProvider subclass, so all of its behaviour comes from the androidx FileProvider.
 */
package ru.quasano.sdk.fines.presentation.history.check

import androidx.core.content.FileProvider

class CheckProvider : FileProvider()
