/*
 * Hosts the conversation screen in Compose and keeps its whole state in one remembered mutable
 * value. ConversationScreenContent reads that value and calls back on send and on input change,
 * and each callback replaces the value with a copy, which recomposes the screen. The state is only
 * remembered, so it lasts across recompositions but is lost when the activity is recreated.
 */
package io.intercom.android.sdk.m5.conversation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenContent
import io.intercom.android.sdk.models.Part

/**
 * Shows the conversation screen. Nothing here serves conversations, so the conversation is kept in
 * memory in their place: what the user sends is added to it as the user's part.
 */
class ConversationActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // mutableStateOf infers the Content type rather than ConversationUiState, which is
            // what lets the callbacks call copy; the screen starts with the title Conversation and
            // no rows. The callbacks read uiState through the delegate when they run, so each send
            // sees the rows added by earlier sends.
            var uiState by remember { mutableStateOf(ConversationUiState.Content("Conversation", emptyList())) }
            MaterialTheme {
                // The SnackbarHostState is remembered so the same host survives recomposition, and
                // back closes the activity. Sent text becomes a Part with one Block, wrapped in a
                // MessageRow and appended last. A new input type replaces bottomBarUiState whole,
                // which also puts its gifs back to the empty default.
                ConversationScreenContent(
                    uiState = uiState,
                    snackbarHostState = remember { SnackbarHostState() },
                    onBackClick = ::finish,
                    onSendMessage = { text ->
                        val part = Part.Builder().withBlocks(listOf(Block(text))).build()
                        val row = ContentRow.MessageRow(
                            ContentRow.MessageRow.PartWrapper(
                                part = part,
                                isAdjacentByParticipant = false,
                                failedAttributes = null,
                                showAvatarIfAvailable = false,
                                partBelowThisPartIsSeparate = true,
                                teammatesNames = "",
                                showAdminName = false,
                            ),
                        )
                        uiState = uiState.copy(contentRows = uiState.contentRows + row)
                    },
                    onInputChange = { uiState = uiState.copy(bottomBarUiState = BottomBarUiState(it)) },
                )
            }
        }
    }
}
