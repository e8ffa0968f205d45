package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.SharpCornersShape
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.views.compose.longParagraphBlock
import io.intercom.android.sdk.views.compose.paragraphBlock

/**
 * Suppresses the PropertyName inspection for the numbered lambda properties declared in this
 * object.
 */
@Suppress("PropertyName")
internal object ComposableSingletonsMessageListKt {
    /**
     * One shared field holds this preview content. ComposableSingletonsMessageListKt2 wraps this
     * same instance, so edits here show in both.
     */
    @JvmField
    val lambda1: @Composable () -> Unit =
        {
            val contentRows =
                buildList<ContentRow> {
                    // The slow-response notice is added first, so MessageList receives it ahead of
                    // every message row.
                    add(
                        ContentRow.TemporaryExpectationRow("Our response times are slower than " + "usual. We’re working hard to get to your message"),
                    )
                    // Admin message with two paragraph blocks and no cluster or corner arguments,
                    // so PartWrapper's defaults apply. partBelowThisPartIsSeparate = true puts a
                    // break before the next row.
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
                    // Upper half of a two-message cluster. partBelowThisPartIsSeparate is false
                    // and only the bottom-start corner is sharp, matching the sharp top of the
                    // next row where the bubbles meet.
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
                    // Lower half of the cluster. Its top corners are sharp to join the row above,
                    // and the separate part below closes the cluster.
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
                    // User message (participantIsAdmin false) with failedAttributes set to the
                    // failed-delivery string, so this row shows the failed state. The avatar is
                    // hidden and the admin name is shown.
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
                    // The badge row is added last, so it follows all message rows.
                    add(
                        ContentRow.IntercomBadgeRow(
                            appPackageName = "https://www.intercom.com",
                        ),
                    )
                }

            MessageList(contentRows = contentRows, onSubmitAttribute = {})
        }
}
