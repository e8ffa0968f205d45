package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps lambda1's message list in a Material Surface for a themed background.
 */
internal object ComposableSingletonsMessageListKt2 {
    @JvmField
    val lambda2: @Composable () -> Unit =
        {
            Surface(content = ComposableSingletonsMessageListKt.lambda1)
        }
}
