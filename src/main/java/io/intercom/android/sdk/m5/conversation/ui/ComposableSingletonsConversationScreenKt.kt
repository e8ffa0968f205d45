package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/**
 * The snackbar that the snackbar slot hands to its SnackbarHost.
 */
internal object ComposableSingletonsConversationScreenKt {
    /**
     * One shared instance, so the snackbar slot passes the same lambda on every recomposition.
     */
    @JvmField
    val snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }
}
