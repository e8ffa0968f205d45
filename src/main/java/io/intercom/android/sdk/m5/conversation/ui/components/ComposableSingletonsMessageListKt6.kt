package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps lambda5's conversation in a Material Surface for a themed background.
 */
internal object ComposableSingletonsMessageListKt6 {
    @JvmField
    val lambda6: @Composable () -> Unit =
        {
            Surface(content = ComposableSingletonsMessageListKt5.lambda5)
        }
}
