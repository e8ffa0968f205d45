/*
 * Presence state for the team row; its only case holds avatars and two texts.
 */
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.models.Avatar

sealed interface TeamPresenceState {
    data class UnassignedPresenceState(
        val avatars: List<Avatar>,
        val typicallyReplyIn: String,
        val lastReplyInformation: String,
    ) : TeamPresenceState
}
