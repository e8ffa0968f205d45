package io.intercom.android.sdk.m5.conversation.utils

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Rect

/**
 * Where the top bar was last laid out, in the root's coordinates.
 */
class BoundState(var value: Rect = Rect.Zero)

data class KeyboardState(val isVisible: Boolean)

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun keyboardAsState(): State<KeyboardState> = rememberUpdatedState(KeyboardState(WindowInsets.isImeVisible))
