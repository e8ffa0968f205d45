/*
 * Drives the real conversation activity: a reply typed and sent with Send must appear on screen,
 * and Back must finish the activity.
 */
package io.intercom.android.sdk.m5.conversation

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<ConversationActivity>()

    @Test
    fun sentMessageAppearsAndBackCloses() {
        // Nodes are found by visible text, so renaming the placeholder or the Send or Back labels
        // breaks this test.
        rule.onNodeWithText("Write a reply").performTextInput("Where is my parcel?")
        rule.onNodeWithText("Send").performClick()
        rule.onNodeWithText("Where is my parcel?").assertIsDisplayed()
        rule.onNodeWithText("Back").performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
