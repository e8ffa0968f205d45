/*
 * Builds the composer bar as a composable lambda and runs it with the caller's composer. The draft
 * text is remembered inside the bar, but the input mode is read from bottomBarUiState. A mode
 * switch therefore shows only after the caller supplies a state with the new inputType. The bar is
 * capped at screen height minus topSpacing: an 800dp screen with 56dp spacing allows at most
 * 744dp.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState

/**
 * Called in the compiled form (explicit composer, change flags and default mask) by the bottom bar
 * slot: the composer. Its field writes a reply, or searches GIFs while the GIF input is on; it
 * stays topSpacing clear of the top of the screen.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun ConversationBottomBar(
    modifier: Modifier?,
    bottomBarUiState: BottomBarUiState,
    onSendMessage: (String) -> Unit,
    onInputChange: (ComposerInputType) -> Unit,
    onGifClick: (Block) -> Unit,
    onMediaSelected: (List<Uri>) -> Unit,
    onGifSearchQueryChange: (String) -> Unit,
    onNewConversationClicked: () -> Unit,
    onMediaInputSelected: () -> Unit,
    trackClickedInput: (String) -> Unit,
    onTyping: () -> Unit,
    topSpacing: Dp,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    val bar: @Composable () -> Unit = {
        var text by remember { mutableStateOf("") }
        val gifInput = bottomBarUiState.inputType == ComposerInputType.GIF
        val mediaPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), onMediaSelected)
        Column(
            (modifier ?: Modifier)
                .heightIn(max = LocalConfiguration.current.screenHeightDp.dp - topSpacing)
                .background(MaterialTheme.colors.surface),
        ) {
            // GIF results from the state show only in GIF mode, and each passes its block to
            // onGifClick when tapped.
            if (gifInput) {
                bottomBarUiState.gifs.forEach { gif -> Text(gif.text, Modifier.clickable { onGifClick(gif) }.padding(8.dp)) }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    text,
                    {
                        // The local text updates first. GIF mode then passes the whole query on
                        // each edit, while text mode calls onTyping with no text.
                        text = it
                        if (gifInput) onGifSearchQueryChange(it) else onTyping()
                    },
                    Modifier.weight(1f),
                    placeholder = { Text(if (gifInput) "Search GIFs" else "Write a reply") },
                )
                // Send exists only in text mode and is disabled for blank text, so whitespace-only
                // drafts never reach onSendMessage.
                if (!gifInput) {
                    TextButton({
                        // The text is handed over before the field is cleared; swapping these
                        // lines would send an empty string.
                        onSendMessage(text)
                        text = ""
                    }, enabled = text.isNotBlank()) { Text("Send") }
                }
            }
            FlowRow {
                TextButton({
                    // The toggle reports gif in either direction and clears the draft, so a reply
                    // is not reused as a query or the reverse. It then asks for the other mode,
                    // and its label names the mode it switches to.
                    trackClickedInput("gif")
                    text = ""
                    onInputChange(if (gifInput) ComposerInputType.TEXT else ComposerInputType.GIF)
                }) { Text(if (gifInput) "Text" else "GIF") }
                TextButton({
                    trackClickedInput("media")
                    // Media only notifies the caller and opens no picker, unlike Photos.
                    onMediaInputSelected()
                }) { Text("Media") }
                // Photos opens the system content picker for any image type. The chosen Uris, an
                // empty list if none, go to onMediaSelected.
                TextButton({ mediaPicker.launch("image/*") }) { Text("Photos") }
                TextButton(onNewConversationClicked) { Text("New conversation") }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (bar as (Composer, Int) -> Unit)(composer, 1)
}
