package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/**
 * The snackbar that the snackbar slot hands to its SnackbarHost.
 */
@Suppress("ClassName", "ObjectPropertyName")
internal object `ComposableSingletons$ConversationScreenKt` {
    @JvmField
    val `lambda-1`: @Composable (SnackbarData) -> Unit = { Snackbar(it) }
}
