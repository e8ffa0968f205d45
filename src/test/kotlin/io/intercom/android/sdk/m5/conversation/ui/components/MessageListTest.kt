/*
 * Renders each MessageList preview and checks its texts, then compares laid-out bounds to tell
 * which side a part sits on and which parts leave the wider gap. The last test checks
 * bubbleShape's corners directly.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.conversation.states.SharpCornersShape
import io.intercom.android.sdk.views.compose.longParagraphBlock
import io.intercom.android.sdk.views.compose.paragraphBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Left edge, in root coordinates, of the index-th node with that text; a larger value lies
     * further to the end in a left-to-right layout.
     */
    private fun left(text: String, index: Int) = rule.onAllNodesWithText(text)[index].getBoundsInRoot().left

    @Test
    fun messagesPreviewShowsAdminClusterAndFailedUserMessage() {
        rule.setContent { MessageListPreview() }
        rule.onNodeWithText("Our response times", substring = true).assertIsDisplayed()
        rule.onNodeWithText(longParagraphBlock.text).assertIsDisplayed()
        // The short paragraph appears four times, so the checks below pick parts by drawing order.
        rule.onAllNodesWithText(paragraphBlock.text).assertCountEquals(4)
        rule.onNodeWithText("Failed to deliver").assertExists()
        rule.onNodeWithText("https://www.intercom.com").assertExists()
        // admin avatars only where shown, the admin name only where asked for
        rule.onAllNodesWithText("S").assertCountEquals(3)
        rule.onAllNodesWithText("SDKTestApp").assertCountEquals(1)
        // the user's part sits further to the end than the admin's
        assertTrue(left(paragraphBlock.text, 3) > left(paragraphBlock.text, 1))
        // a part followed by a separate one leaves a wider gap than a clustered one
        val (upper, lower) = (1..2).map { rule.onAllNodesWithText(paragraphBlock.text)[it].getBoundsInRoot() }
        val long = rule.onNodeWithText(longParagraphBlock.text).getBoundsInRoot()
        assertTrue(upper.top - long.bottom > lower.top - upper.bottom)
    }

    @Test
    fun teamPresencePreviewShowsAvatarsAndTexts() {
        rule.setContent { MessageListTeamPresencePreview() }
        listOf("A", "B", "C", "Typically replies in under 1m").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onNodeWithText("Send us a message", substring = true).assertIsDisplayed()
        rule.onNodeWithText("https://www.intercom.com").assertIsDisplayed()
    }

    @Test
    fun botPreviewShowsAnswerBotAndReplyOptions() {
        rule.setContent { MessageListBotPreview() }
        listOf(articleBlock.text, "Bot", "Option 1", "Option 2", "Option 3").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("https://www.intercom.com").assertExists()
        // the answer part is drawn on the admin side, not as the user's
        assertTrue(left(paragraphBlock.text, 0) > left(articleBlock.text, 0))
    }

    @Test
    fun sharpCornersSquareOnlyTheirCorners() {
        // The corner lists run top-start, top-end, bottom-end, bottom-start. A default
        // SharpCornersShape keeps all four at 16dp, top squares the first two, and bottomStart
        // squares only the last.
        assertEquals(RoundedCornerShape(16.dp, 16.dp, 16.dp, 16.dp), bubbleShape(SharpCornersShape()))
        assertEquals(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp), bubbleShape(SharpCornersShape(top = true)))
        assertEquals(RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp), bubbleShape(SharpCornersShape(bottomStart = true)))
    }
}
