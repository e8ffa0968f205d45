/*
 * Holds fixed preview content for the message list. Each preview builds its rows with buildList
 * every time it composes and passes them to MessageList with a no-op attribute callback;
 * MessageList draws the rows in list order. There are three sets: admin messages with a clustered
 * run and a failed user message, a team presence row, and a bot exchange with reply options. Every
 * set ends with a badge row.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.SharpCornersShape
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceState
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.Participant
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.views.compose.longParagraphBlock
import io.intercom.android.sdk.views.compose.paragraphBlock

internal object ComposableSingletonsMessageListKt {
    /**
     * One shared field holds this preview content. messagesPreviewOnSurface wraps this
     * same instance, so edits here show in both.
     */
    @JvmField
    val messagesPreview: @Composable () -> Unit =
        {
            val contentRows =
                buildList<ContentRow> {
                    // First in the list, so the slow-response notice is drawn above all the
                    // messages.
                    add(
                        ContentRow.TemporaryExpectationRow("Our response times are slower than usual. We’re working hard to get to your message"),
                    )
                    // An admin part with two blocks, paragraph then long paragraph, in one bubble;
                    // its avatar may show, and partBelowThisPartIsSeparate true sets it apart from
                    // the next row. The default SharpCornersShape makes no corner square.
                    add(
                        ContentRow.MessageRow(
                            partWrapper =
                                ContentRow.MessageRow.PartWrapper(
                                    part =
                                        Part
                                            .Builder()
                                            .withParticipantIsAdmin(true)
                                            .withBlocks(listOf(paragraphBlock, longParagraphBlock))
                                            .build(),
                                    isAdjacentByParticipant = false,
                                    failedAttributes = null,
                                    showAvatarIfAvailable = true,
                                    partBelowThisPartIsSeparate = true,
                                    teammatesNames = "SDKTestApp",
                                    showAdminName = false,
                                ),
                        ),
                    )
                    // Opens a two-part admin cluster: partBelowThisPartIsSeparate false and
                    // isSameCluster true join it to the next row, and bottomStart makes the corner
                    // square where it touches that row.
                    add(
                        ContentRow.MessageRow(
                            partWrapper =
                                ContentRow.MessageRow.PartWrapper(
                                    part =
                                        Part
                                            .Builder()
                                            .withParticipantIsAdmin(true)
                                            .withBlocks(listOf(paragraphBlock))
                                            .build(),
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
                    // Closes the cluster: its top is square to meet the square bottom-start corner
                    // above, and partBelowThisPartIsSeparate true sets it apart from the user part
                    // below. isSameCluster is false here, unlike the row above.
                    add(
                        ContentRow.MessageRow(
                            partWrapper =
                                ContentRow.MessageRow.PartWrapper(
                                    part =
                                        Part
                                            .Builder()
                                            .withParticipantIsAdmin(true)
                                            .withBlocks(listOf(paragraphBlock))
                                            .build(),
                                    isAdjacentByParticipant = false,
                                    failedAttributes = null,
                                    showAvatarIfAvailable = true,
                                    partBelowThisPartIsSeparate = true,
                                    teammatesNames = "SDKTestApp",
                                    showAdminName = false,
                                    isSameCluster = false,
                                    sharpCornersShape = SharpCornersShape(top = true),
                                ),
                        ),
                    )
                    // A user part, as its participant is not an admin, adjacent to that
                    // participant's previous part. It carries the failed-delivery string resource,
                    // so this preview shows the undelivered state; showAdminName is true while
                    // showAvatarIfAvailable is false.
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
                                    isAdjacentByParticipant = true,
                                    failedAttributes = R.string.intercom_failed_delivery,
                                    showAvatarIfAvailable = false,
                                    partBelowThisPartIsSeparate = true,
                                    teammatesNames = "SDKTestApp",
                                    showAdminName = true,
                                ),
                        ),
                    )
                    // The badge row is the last row drawn.
                    add(
                        ContentRow.IntercomBadgeRow(
                            appPackageName = "https://www.intercom.com",
                        ),
                    )
                }

            MessageList(contentRows = contentRows, onSubmitAttribute = {})
        }

    /**
     * Wraps messagesPreview's message list in a Material Surface for a themed background.
     */
    @JvmField
    val messagesPreviewOnSurface: @Composable () -> Unit =
        {
            Surface(content = messagesPreview)
        }

    /**
     * Previews the slow-response notice, an UnassignedPresenceState row and the badge, in that
     * order.
     */
    @JvmField
    val teamPresencePreview: @Composable () -> Unit =
        {
            val contentRows =
                buildList<ContentRow> {
                    // This is the same slow-response notice as in messagesPreview, placed before
                    // the presence row.
                    add(
                        ContentRow.TemporaryExpectationRow("Our response times are slower than usual. We’re working hard to get to your message"),
                    )
                    // The presence row holds three avatars, created with the letters A, B and C,
                    // and fixed texts for typicallyReplyIn and lastReplyInformation.
                    add(
                        ContentRow.TeamPresenceRow(
                            teamPresenceState =
                                TeamPresenceState.UnassignedPresenceState(
                                    avatars =
                                        listOf(
                                            Avatar.create("", "A"),
                                            Avatar.create("", "B"),
                                            Avatar.create("", "C"),
                                        ),
                                    typicallyReplyIn = "Typically replies in under 1m",
                                    lastReplyInformation = "Send us a message and one of our teammates will be happy to help you",
                                ),
                        ),
                    )
                    // The badge row closes the list, as in messagesPreview.
                    add(
                        ContentRow.IntercomBadgeRow(
                            appPackageName = "https://www.intercom.com",
                        ),
                    )
                }

            MessageList(contentRows = contentRows, onSubmitAttribute = {})
        }

    /**
     * Wraps teamPresencePreview's presence list in a Material Surface for a themed
     * background.
     */
    @JvmField
    val teamPresencePreviewOnSurface: @Composable () -> Unit =
        {
            Surface(content = teamPresencePreview)
        }

    /**
     * Previews a user message followed by an answer-style part and a bot reply that offers quick
     * options. botRepliesPreviewOnSurface wraps this same instance in its Surface, so edits here
     * show in both.
     */
    @JvmField
    val botRepliesPreview: @Composable () -> Unit =
        {
            val contentRows =
                buildList<ContentRow> {
                    // The exchange opens with a user part that is not adjacent to another part by
                    // the same participant and is set apart from the answer below.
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
                    // An answer part marked by a withStyle string instead of participant flags and
                    // holding articleBlock; it starts a cluster with the reply below, so its
                    // bottom-start corner is square.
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
                    // The reply that closes the cluster: an admin part with one paragraph and
                    // three reply options, Option 1 to Option 3, each from a ReplyOption builder.
                    // isAdjacentByParticipant is true, and its square top meets the answer's
                    // square corner.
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
                                                // Assigned on the built Part inside apply, so the
                                                // Part in this row carries a participant built with
                                                // withIsBot(true).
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
                    // Ends the bot exchange with the badge row, as in the other previews.
                    add(
                        ContentRow.IntercomBadgeRow(
                            appPackageName = "https://www.intercom.com",
                        ),
                    )
                }

            MessageList(contentRows = contentRows, onSubmitAttribute = {})
        }

    /**
     * Wraps botRepliesPreview's conversation in a Material Surface for a themed background.
     */
    @JvmField
    val botRepliesPreviewOnSurface: @Composable () -> Unit =
        {
            Surface(content = botRepliesPreview)
        }
}
