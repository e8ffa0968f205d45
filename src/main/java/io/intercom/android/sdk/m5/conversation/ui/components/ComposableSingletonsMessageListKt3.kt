package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceState
import io.intercom.android.sdk.models.Avatar

internal object ComposableSingletonsMessageListKt3 {
    @JvmField
    val lambda3: @Composable () -> Unit =
        {
            val contentRows =
                buildList<ContentRow> {
                    // This is the same slow-response notice as in lambda1, placed before the
                    // presence row.
                    add(
                        ContentRow.TemporaryExpectationRow("Our response times are slower than " + "usual. We’re working hard to get to your message"),
                    )
                    // This list has no message rows. It holds an unassigned team presence with
                    // three avatars plus reply-time and greeting texts, so only the
                    // empty-conversation state is shown.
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
                    // The badge row closes the list, as in lambda1.
                    add(
                        ContentRow.IntercomBadgeRow(
                            appPackageName = "https://www.intercom.com",
                        ),
                    )
                }

            MessageList(contentRows = contentRows, onSubmitAttribute = {})
        }
}
