/*
 * Supplies the top-bar slot of the conversation screen, drawing ConversationTopAppBar from the
 * captured UI state, bound state and navigation and menu callbacks. Title taps go through a
 * ConversationScreenContentTitleClickClosure, which is built anew on each call from the title
 * callback, the input-change callback, the keyboard controller, the coroutine scope, the
 * bottom-sheet state and the keyboard state. Skipping and trace bracketing follow the same pattern
 * as the bottom-bar and snackbar slots.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.SoftwareKeyboardController

import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBar
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

/**
 * The changed, changed1 and changed2 fields are read only to build the flag argument for
 * ConversationTopAppBar.
 */
internal class ConversationScreenContentTopBarClosure(
    private val uiState: ConversationUiState,
    private val boundState: BoundState,
    private val onBackClick: () -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val onMenuClicked: (HeaderMenuItem) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val onTitleClicked: () -> Unit,
    private val onInputChange: (ComposerInputType) -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val keyboardAsStateDelegate: State<KeyboardState>
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // If the bits masked by 11 equal 2, no input to this slot changed, so when the composer
        // also allows skipping the earlier top bar is kept and the trace calls are not reached.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // Trace events are recorded only while a trace is running, and each start is paired with
        // the end below.
        if (isTraceInProgress()) {
            traceEventStart(
                2066820156,
                p2,
                -1,
                "io.intercom.android.sdk.m5.conversation.ui.ConversationScreenContent.<anonymous>.<anonymous> (ConversationScreen.kt:348)"
            )
        }
        // The last two arguments are the repacked change flags of the enclosing composable and the default mask.
        ConversationTopAppBar(
            uiState,
            boundState,
            onBackClick,
            ConversationScreenContentTitleClickClosure(onTitleClicked, uiState, onInputChange, keyboardController, coroutineScope, modalBottomSheetState, keyboardAsStateDelegate),
            navigateToTicketDetail,
            onMenuClicked,
            p1,
            (changed shr 3 and 14) or (changed1 and 896) or (changed1 shr 15 and 57344) or (changed2 shl 15 and 458752),
            0
        )
        // This ends the trace section begun above the ConversationTopAppBar call.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
