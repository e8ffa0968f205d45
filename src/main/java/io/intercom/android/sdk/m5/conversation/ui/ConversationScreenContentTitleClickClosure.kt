/*
 * A hand-built zero-argument function object for the top bar's title click. The values it needs
 * are captured as fields when it is constructed, and Lambda's arity 0 matches Function0. invoke
 * uses those same fields each time it runs.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

/**
 * The top bar's title click: the caller's callback first, then the keyboard is hidden and the
 * bottom sheet shown.
 */
internal class ConversationScreenContentTitleClickClosure(
    private val onTitleClicked: () -> Unit,
    private val uiState: ConversationUiState,
    private val onInputChange: (ComposerInputType) -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val keyboardAsStateDelegate: State<KeyboardState>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * uiState is the value captured at construction, so the helper's Content check sees the state
     * from when this closure was built, not the latest one.
     */
    override fun invoke() {
        onTitleClicked()
        hideKeyboardAndShowBottomSheet(uiState, onInputChange, keyboardController, coroutineScope, modalBottomSheetState, keyboardAsStateDelegate)
    }
}
