/*
 * Message part model built through Part.Builder. The builder's defaults are not from an admin, no
 * blocks, empty style and no reply options, and build turns each reply option builder into a
 * ReplyOption.
 */
package io.intercom.android.sdk.models

import io.intercom.android.sdk.blocks.lib.models.Block

/**
 * One message of a conversation: its blocks, who sent it and the replies it offers.
 */
class Part private constructor(
    val participantIsAdmin: Boolean,
    val blocks: List<Block>,
    val style: String,
    val replyOptions: List<ReplyOption>
) {
    /**
     * participant is not set by the builder: each part starts with a default non-bot participant,
     * which is replaced by assignment.
     */
    var participant: Participant = Participant.Builder().build()

    class Builder {
        private var participantIsAdmin = false
        private var blocks = emptyList<Block>()
        private var style = ""
        private var replyOptions = emptyList<ReplyOption.Builder>()

        fun withParticipantIsAdmin(participantIsAdmin: Boolean) = apply { this.participantIsAdmin = participantIsAdmin }

        fun withBlocks(blocks: List<Block>) = apply { this.blocks = blocks }

        fun withStyle(style: String) = apply { this.style = style }

        fun withReplyOptions(replyOptions: List<ReplyOption.Builder>) = apply { this.replyOptions = replyOptions }

        fun build() = Part(participantIsAdmin, blocks, style, replyOptions.map { it.build() })
    }
}
