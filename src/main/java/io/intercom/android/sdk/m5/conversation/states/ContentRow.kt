package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.models.Part

/**
 * One row of the message list, in the order MessageList draws them.
 */
sealed interface ContentRow {
    /**
     * A notice row holding only its text, with no part or participant.
     */
    data class TemporaryExpectationRow(val text: String) : ContentRow

    /**
     * If isSameCluster and sharpCornersShape are left out, they give false and a shape with no
     * sharp corners.
     */
    data class MessageRow(val partWrapper: PartWrapper) : ContentRow {
        /**
         * A part with how it sits among its neighbours. failedAttributes is the string resource
         * shown when the part could not be delivered.
         */
        data class PartWrapper(
            val part: Part,
            val isAdjacentByParticipant: Boolean,
            val failedAttributes: Int?,
            val showAvatarIfAvailable: Boolean,
            val partBelowThisPartIsSeparate: Boolean,
            val teammatesNames: String,
            val showAdminName: Boolean,
            val isSameCluster: Boolean = false,
            val sharpCornersShape: SharpCornersShape = SharpCornersShape(),
        )
    }

    data class TeamPresenceRow(val teamPresenceState: TeamPresenceState) : ContentRow

    data class IntercomBadgeRow(val appPackageName: String) : ContentRow
}
