package io.intercom.android.sdk.m5.conversation.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity

/**
 * Where the top bar was last laid out, in the root's coordinates.
 */
class BoundState(var value: Rect = Rect.Zero)

/**
 * Holds only whether the keyboard shows, not its height.
 */
data class KeyboardState(val isVisible: Boolean)

/**
 * The keyboard counts as visible while it takes room at the bottom of the window.
 */
@Composable
internal fun keyboardAsState(): State<KeyboardState> =
    rememberUpdatedState(KeyboardState(WindowInsets.ime.getBottom(LocalDensity.current) > 0))
