/*
 * Supplies the bottom-bar slot of the conversation screen as a function of a Composer and its
 * change flags, built from callbacks and state captured from the enclosing screen. On each call it
 * either skips when nothing changed or, only while the UI state is Content, draws
 * ConversationBottomBar. Sending a message first scrolls the captured scroll state to its end
 * inside the captured coroutine scope and then hands the text on. Choosing the media input runs
 * the media callback and then hides the keyboard and shows the bottom sheet through
 * hideKeyboardAndShowBottomSheet.
 */
package io.intercom.android.sdk.m5.conversation.ui

import android.net.Uri

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBar
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The changed, changed1 and changed2 fields are read only to build the flag arguments passed to
 * ConversationBottomBar.
 */
internal class ConversationScreenContentBottomBarClosure(
    private val uiState: ConversationUiState,
    private val onInputChange: (ComposerInputType) -> Unit,
    private val onGifClick: (Block) -> Unit,
    private val onMediaSelected: (List<Uri>) -> Unit,
    private val onGifSearchQueryChange: (String) -> Unit,
    private val onNewConversationClicked: () -> Unit,
    private val trackClickedInput: (String) -> Unit,
    private val onTyping: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val onSendMessage: (String) -> Unit,
    private val onMediaInputSelected: () -> Unit,
    private val keyboardController: SoftwareKeyboardController,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val keyboardAsStateDelegate: State<KeyboardState>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // If the bits masked by 11 equal 2, no input to this slot changed, so when the composer
        // also allows skipping the earlier output is kept and neither trace call runs.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // Trace events are recorded only while a trace is running, and each start is paired with
        // the end below.
        if (isTraceInProgress()) {
            traceEventStart(
                229337853,
                p2,
                -1,
                "io.intercom.android.sdk.m5.conversation.ui.ConversationScreenContent.<anonymous>.<anonymous> (ConversationScreen.kt:361)"
            )
        }
        // In any state but Content the bottom bar is not drawn at all.
        if (uiState is ConversationUiState.Content) {
            // Modifier is left to its default (mask 1); the trailing arguments are the repacked change flags.
            ConversationBottomBar(
                null,
                uiState.bottomBarUiState,
                {
                    // Scrolling by Float.MAX_VALUE reaches the end of the scrollable range.
                    // Because scrollBy suspends, onSendMessage runs only after that scroll has
                    // completed in the same coroutine.
                    coroutineScope.launch {
                        scrollState.scrollBy(Float.MAX_VALUE)
                        onSendMessage(it)
                    }
                },
                onInputChange,
                onGifClick,
                onMediaSelected,
                onGifSearchQueryChange,
                onNewConversationClicked,
                {
                    // The media callback runs before the helper, which gets the same UI state,
                    // keyboard controller and sheet state to close the keyboard and open the
                    // sheet.
                    onMediaInputSelected()
                    hideKeyboardAndShowBottomSheet(uiState, onInputChange, keyboardController, coroutineScope, modalBottomSheetState, keyboardAsStateDelegate)
                },
                trackClickedInput,
                onTyping,
                56.dp,
                p1,
                (changed shr 6 and 3670016) or (changed shr 9 and 7168) or 64 or (changed shr 9 and 57344) or (changed shr 12 and 458752) or (changed1 shl 9 and 29360128) or (changed2 shl 21 and 1879048192),
                (changed1 shr 21 and 14) or 48,
                1
            )
        }
        // This closes the trace section opened above, and it runs whether or not the bottom bar
        // was drawn.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
