package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.SharpCornersShape
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.Participant
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.views.compose.paragraphBlock

/**
 * Previews a user message followed by an answer-style part and a bot reply that offers quick
 * options.
 */
internal object ComposableSingletonsMessageListKt5 {
    /**
     * ComposableSingletonsMessageListKt6 wraps this same instance in its Surface, so edits here
     * show in both.
     */
    @JvmField
    val lambda5: @Composable () -> Unit =
        {
            val contentRows =
                buildList<ContentRow> {
                    // User message without an avatar, opening the exchange.
                    add(
                        ContentRow.MessageRow(
                            partWrapper =
                                ContentRow.MessageRow.PartWrapper(
                                    part =
                                        Part
                                            .Builder()
                                            .withParticipantIsAdmin(false)
                                            .withBlocks(listOf(paragraphBlock))
                                            .build(),
                                    isAdjacentByParticipant = false,
                                    failedAttributes = null,
                                    showAvatarIfAvailable = false,
                                    partBelowThisPartIsSeparate = true,
                                    teammatesNames = "SDKTestApp",
                                    showAdminName = false,
                                ),
                        ),
                    )
                    // Answer-style part built with withStyle("fin_answer") and an article block;
                    // no participant-is-admin flag is set. Its sharp bottom-start corner and
                    // partBelowThisPartIsSeparate = false join it to the next row.
                    add(
                        ContentRow.MessageRow(
                            partWrapper =
                                ContentRow.MessageRow.PartWrapper(
                                    part =
                                        Part
                                            .Builder()
                                            .withStyle("fin_answer")
                                            .withBlocks(
                                                listOf(articleBlock),
                                            ).build(),
                                    isAdjacentByParticipant = false,
                                    failedAttributes = null,
                                    showAvatarIfAvailable = true,
                                    partBelowThisPartIsSeparate = false,
                                    teammatesNames = "SDKTestApp",
                                    showAdminName = false,
                                    isSameCluster = true,
                                    sharpCornersShape =
                                        SharpCornersShape(
                                            bottomStart = true,
                                        ),
                                ),
                        ),
                    )
                    // Bot reply carrying three reply options passed as ReplyOption builders. Its
                    // sharp top corners meet the row above. isSameCluster is left unset here,
                    // unlike on the row above.
                    add(
                        ContentRow.MessageRow(
                            partWrapper =
                                ContentRow.MessageRow.PartWrapper(
                                    part =
                                        Part
                                            .Builder()
                                            .withParticipantIsAdmin(true)
                                            .withBlocks(listOf(paragraphBlock))
                                            .withReplyOptions(
                                                listOf(
                                                    ReplyOption.Builder().withText("Option 1"),
                                                    ReplyOption.Builder().withText("Option 2"),
                                                    ReplyOption.Builder().withText("Option 3"),
                                                ),
                                            ).build()
                                            .apply {
                                                // The participant is assigned on the built Part
                                                // rather than through its builder. withIsBot(true)
                                                // marks the sender as a bot.
                                                participant =
                                                    Participant
                                                        .Builder()
                                                        .withIsBot(true)
                                                        .build()
                                            },
                                    isAdjacentByParticipant = true,
                                    failedAttributes = null,
                                    showAvatarIfAvailable = true,
                                    partBelowThisPartIsSeparate = true,
                                    teammatesNames = "SDKTestApp",
                                    showAdminName = false,
                                    sharpCornersShape =
                                        SharpCornersShape(
                                            top = true,
                                        ),
                                ),
                        ),
                    )
                    // The badge row comes last, as in the other lists.
                    add(
                        ContentRow.IntercomBadgeRow(
                            appPackageName = "https://www.intercom.com",
                        ),
                    )
                }

            MessageList(contentRows = contentRows, onSubmitAttribute = {})
        }
}
