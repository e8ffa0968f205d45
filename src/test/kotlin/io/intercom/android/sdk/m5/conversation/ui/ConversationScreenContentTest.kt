/*
 * Hosts ConversationScreenContent in a bare ComponentActivity, with each callback appending a
 * string to calls, then clicks through the top bar, composer and sheet controls and checks those
 * strings in exact order. A fake keyboard controller logs hides, showing where the screen hides
 * the keyboard before opening its sheet. uiState is Compose state, so assigning it mid-test
 * recomposes the screen, for instance into GIF mode.
 */
package io.intercom.android.sdk.m5.conversation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConversationScreenContentTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Callback log in firing order. assertCalls empties it, so each check sees only the calls made
     * since the previous one.
     */
    private val calls = mutableListOf<String>()
    private val snackbarHostState = SnackbarHostState()
    /**
     * Thirty rows overflow the test screen, so Row 30 starts out of view until a send scrolls to
     * the end.
     */
    private val rows = (1..30).map { ContentRow.TemporaryExpectationRow("Row $it") }
    private var uiState: ConversationUiState by mutableStateOf(
        ConversationUiState.Content("Chat", rows, headerMenuItems = listOf(HeaderMenuItem("Close"))),
    )

    private fun show() = rule.setContent {
        // show does nothing; only hide is logged.
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}

            override fun hide() {
                calls += "keyboard hidden"
            }
        }
        CompositionLocalProvider(LocalSoftwareKeyboardController provides keyboard) {
            ConversationScreenContent(
                uiState,
                snackbarHostState,
                onBackClick = { calls += "back" },
                onSendMessage = { calls += "send $it" },
                onInputChange = { calls += "input $it" },
                onTitleClicked = { calls += "title" },
                navigateToTicketDetail = { calls += "ticket" },
                onMenuClicked = { calls += "menu ${it.label}" },
                onGifClick = { calls += "gif ${it.text}" },
                onMediaSelected = { calls += "media $it" },
                onGifSearchQueryChange = { calls += "query $it" },
                onNewConversationClicked = { calls += "new conversation" },
                onMediaInputSelected = { calls += "media input" },
                trackClickedInput = { calls += "track $it" },
                onTyping = { calls += "typing" },
            )
        }
    }

    private fun assertCalls(vararg expected: String) {
        // Waiting for idle first lets recomposition and effects fire their callbacks before the
        // comparison.
        rule.waitForIdle()
        assertEquals(expected.toList(), calls)
        calls.clear()
    }

    @Test
    fun topBarControlsReachTheirCallbacksAndTitleShowsSheet() {
        show()
        rule.onNodeWithText("Back").performClick()
        rule.onNodeWithText("Ticket").performClick()
        rule.onNodeWithText("Close").performClick()
        assertCalls("back", "ticket", "menu Close")
        rule.onNodeWithContentDescription("Close sheet").assertDoesNotExist()
        // Chat may match more than one node, so the first is taken. The title click logs its
        // callback; the screen then hides the keyboard, switches to text input and opens the sheet
        // with its Close sheet control.
        rule.onAllNodesWithText("Chat")[0].performClick()
        assertCalls("title", "keyboard hidden", "input TEXT")
        rule.onNodeWithContentDescription("Close sheet").assertExists()
    }

    @Test
    fun sendScrollsToTheEndThenSends() {
        show()
        rule.onNodeWithText("Row 30").assertIsNotDisplayed()
        rule.onNodeWithText("Write a reply").performTextInput("Hello")
        rule.onNodeWithText("Send").performClick()
        // A single typing call for the whole word shows performTextInput lands as one edit.
        assertCalls("typing", "send Hello")
        rule.onNodeWithText("Row 30").assertIsDisplayed()
    }

    @Test
    fun otherControlsReachTheirCallbacksAndMediaInputShowsSheet() {
        show()
        rule.onNodeWithText("GIF").performClick()
        rule.onNodeWithText("New conversation").performClick()
        // uiState is unchanged, so the bar stays in text mode after the GIF toggle, which only
        // logs the tracking name and the mode request.
        assertCalls("track gif", "input GIF", "new conversation")

        rule.onNodeWithText("Photos").performClick()
        val activity = shadowOf(rule.activity)
        val image = Uri.parse("content://media/1")
        // Robolectric records the picker launch; returning one data Uri makes the picker deliver a
        // one-item list.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))
        assertCalls("media [$image]")

        // A GIF-mode bottom bar with one GIF block swaps the placeholder to Search GIFs, lists the
        // GIF and drops Send.
        uiState = ConversationUiState.Content("Chat", rows, BottomBarUiState(ComposerInputType.GIF, listOf(Block("cat.gif"))))
        rule.onNodeWithText("Search GIFs").performTextInput("cat")
        rule.onNodeWithText("cat.gif").performClick()
        rule.onNodeWithText("Send").assertDoesNotExist()
        assertCalls("query cat", "gif cat.gif")

        rule.onNodeWithText("Media").performClick()
        // Media logs its tracking name and the media callback. The keyboard hide, the text input
        // and the sheet then follow from the screen.
        assertCalls("track media", "media input", "keyboard hidden", "input TEXT")
        rule.onNodeWithContentDescription("Close sheet").assertExists()
    }

    @Test
    fun noBottomBarOutsideContent() {
        // Loading is set before show, so the first composition has no Content: Back still shows,
        // but no composer is drawn.
        uiState = ConversationUiState.Loading
        show()
        rule.onNodeWithText("Back").assertIsDisplayed()
        rule.onNodeWithText("Write a reply").assertDoesNotExist()
    }

    @Test
    fun snackbarShownThroughHostStateAppears() {
        show()
        // showSnackbar suspends until the snackbar is dismissed, so it is launched on the main
        // scope instead of being awaited by the test.
        rule.runOnUiThread { MainScope().launch { snackbarHostState.showSnackbar("Message deleted") } }
        rule.onNodeWithText("Message deleted").assertIsDisplayed()
    }
}
