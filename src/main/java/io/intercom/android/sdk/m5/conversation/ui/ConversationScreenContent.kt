/*
 * Builds the conversation screen around one remembered set of helpers. The sheet state, keyboard
 * controller and keyboard state, coroutine scope and scroll state are created here and handed into
 * the bar closures, so the bars and the message list act on the same instances.
 * hideKeyboardAndShowBottomSheet is the helper that the title-click closure runs: it hides the
 * keyboard, puts the composer back to text, then waits in the screen's coroutine scope until the
 * keyboard reports hidden and only then opens the sheet.
 */
package io.intercom.android.sdk.m5.conversation.ui

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.MessageList
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import io.intercom.android.sdk.m5.conversation.utils.keyboardAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The conversation screen: the top bar, snackbar and bottom bar slots in a Scaffold around the
 * message list, under the modal bottom sheet that the title and the media input open. The slots
 * are in the compiled form; this function hands them no change flags (0: all uncertain).
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ConversationScreenContent(
    uiState: ConversationUiState,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
    onSendMessage: (String) -> Unit,
    onInputChange: (ComposerInputType) -> Unit = {},
    onTitleClicked: () -> Unit = {},
    navigateToTicketDetail: () -> Unit = {},
    onMenuClicked: (HeaderMenuItem) -> Unit = {},
    onGifClick: (Block) -> Unit = {},
    onMediaSelected: (List<Uri>) -> Unit = {},
    onGifSearchQueryChange: (String) -> Unit = {},
    onNewConversationClicked: () -> Unit = {},
    onMediaInputSelected: () -> Unit = {},
    trackClickedInput: (String) -> Unit = {},
    onTyping: () -> Unit = {},
) {
    // Remembered so the top bar closure gets the same instance on every recomposition.
    val boundState = remember { BoundState() }
    // The !! makes a provided keyboard controller a precondition; without one, composition throws
    // here.
    val keyboardController = LocalSoftwareKeyboardController.current!!
    // Coroutines launched in this scope are cancelled when the screen leaves composition, which
    // also drops a pending wait to show the sheet.
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val keyboardState = keyboardAsState()
    // One scroll state goes to both the bottom bar closure and MessageList, so both work on the
    // same scroll position.
    val scrollState = rememberScrollState()
    // Null unless the state is Content; the sheet then shows an empty title and the list gets no
    // rows.
    val content = uiState as? ConversationUiState.Content
    ModalBottomSheetLayout(
        sheetContent = { Text(content?.title.orEmpty(), Modifier.padding(16.dp)) },
        sheetState = modalBottomSheetState,
    ) {
        // rememberScaffoldState wraps the caller's SnackbarHostState, so snackbars shown through
        // it appear in this Scaffold. Each slot closure is cast to the function type Scaffold
        // expects, and the padding Scaffold gives the body keeps the list clear of the bars.
        Scaffold(
            scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
            topBar = ConversationScreenContentTopBarClosure(
                uiState, boundState, onBackClick, navigateToTicketDetail, onMenuClicked, 0, 0, 0, onTitleClicked,
                onInputChange, keyboardController, coroutineScope, modalBottomSheetState, keyboardState,
            ) as @Composable () -> Unit,
            bottomBar = ConversationScreenContentBottomBarClosure(
                uiState, onInputChange, onGifClick, onMediaSelected, onGifSearchQueryChange, onNewConversationClicked,
                trackClickedInput, onTyping, 0, 0, 0, coroutineScope, scrollState, onSendMessage, onMediaInputSelected,
                keyboardController, modalBottomSheetState, keyboardState,
            ) as @Composable () -> Unit,
            snackbarHost = ConversationScreenContentSnackbarHostClosure(snackbarHostState, 0)
                as @Composable (SnackbarHostState) -> Unit,
        ) { padding ->
            MessageList(content?.contentRows.orEmpty(), onSubmitAttribute = {}, Modifier.padding(padding), scrollState)
        }
    }
}

/**
 * Hides the keyboard, puts the composer back to text input and, once the keyboard is gone, shows
 * the bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun hideKeyboardAndShowBottomSheet(
    uiState: ConversationUiState,
    onInputChange: (ComposerInputType) -> Unit,
    keyboardController: SoftwareKeyboardController,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    keyboardAsState: State<KeyboardState>,
) {
    // Only requests hiding; the wait below watches for the keyboard to be reported gone.
    keyboardController.hide()
    // Only Content holds composer input to reset; in Loading, onInputChange is not called.
    if (uiState is ConversationUiState.Content) onInputChange(ComposerInputType.TEXT)
    // Launched so this function returns at once; its caller, a click handler, is not a coroutine.
    coroutineScope.launch {
        // snapshotFlow emits isVisible as it changes, starting with the current value; first
        // suspends until a false arrives, so it returns at once if the keyboard is already hidden.
        snapshotFlow { keyboardAsState.value.isVisible }.first { !it }
        // show suspends while it animates the sheet open, which starts only after the keyboard is
        // gone.
        modalBottomSheetState.show()
    }
}
