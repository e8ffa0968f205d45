package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps lambda3's presence list in a Material Surface for a themed background.
 */
internal object ComposableSingletonsMessageListKt4 {
    @JvmField
    val lambda4: @Composable () -> Unit =
        {
            Surface(content = ComposableSingletonsMessageListKt3.lambda3)
        }
}
