/*
 * Renders a conversation's rows in one scrolling column. MessageList switches on each row's kind:
 * it draws expectation and badge rows itself as captions, and hands message rows to MessageRow and
 * presence rows to TeamPresence. Those two both use AvatarIcon for initials circles, and
 * MessageRow takes its bubble outline from bubbleShape. The previews wrap prebuilt content in
 * MaterialTheme, which supplies the colours and typography all of these composables read.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.SharpCornersShape
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceState

internal val articleBlock = Block("How do I track my order?")

/**
 * Draws the rows of a conversation in one column, scrolled by scrollState.
 */
@Composable
internal fun MessageList(
    contentRows: List<ContentRow>,
    onSubmitAttribute: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
) {
    // A plain verticalScroll column composes every row at once, not lazily. Taking scrollState as
    // a parameter lets a caller move the scroll position.
    Column(modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp)) {
        contentRows.forEach { row ->
            when (row) {
                is ContentRow.TemporaryExpectationRow ->
                    Text(row.text, Modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.caption)
                is ContentRow.MessageRow -> MessageRow(row.partWrapper)
                is ContentRow.TeamPresenceRow -> TeamPresence(row.teamPresenceState)
                is ContentRow.IntercomBadgeRow ->
                    Text(row.appPackageName, Modifier.align(Alignment.CenterHorizontally), style = MaterialTheme.typography.caption)
            }
        }
    }
}

/**
 * User parts sit at the end in the primary colour; admin, bot and answer parts at the start, after
 * the sender's avatar when it is shown (a bot's reads "Bot").
 */
@Composable
private fun MessageRow(partWrapper: ContentRow.MessageRow.PartWrapper) {
    val part = partWrapper.part
    // A part is the user's only when it is not from an admin and not styled fin_answer. An answer
    // part therefore sits on the admin side even when participantIsAdmin is false.
    val fromUser = !part.participantIsAdmin && part.style != "fin_answer"
    // A part followed by a separate one leaves 16dp below it; a clustered follow-up leaves only
    // 2dp.
    Column(
        Modifier.fillMaxWidth().padding(bottom = if (partWrapper.partBelowThisPartIsSeparate) 16.dp else 2.dp),
        horizontalAlignment = if (fromUser) Alignment.End else Alignment.Start,
    ) {
        if (partWrapper.showAdminName) Text(partWrapper.teammatesNames, style = MaterialTheme.typography.caption)
        Row(verticalAlignment = Alignment.Bottom) {
            // The avatar shows only on the non-user side and only when showAvatarIfAvailable is
            // set, with nothing in its place otherwise. A bot gets Bot; anyone else gets the first
            // character of teammatesNames, so an empty name gives an empty circle.
            if (!fromUser && partWrapper.showAvatarIfAvailable) {
                AvatarIcon(if (part.participant.isBot) "Bot" else partWrapper.teammatesNames.take(1))
            }
            Column(
                Modifier
                    .background(if (fromUser) MaterialTheme.colors.primary else Color.LightGray, bubbleShape(partWrapper.sharpCornersShape))
                    .padding(12.dp),
            ) {
                // Each block is its own Text. User text takes onPrimary so it stays readable on
                // the primary fill.
                part.blocks.forEach { Text(it.text, color = if (fromUser) MaterialTheme.colors.onPrimary else Color.Unspecified) }
            }
        }
        // Reply options are outlined pills under the bubble, with no click handler attached here.
        part.replyOptions.forEach {
            Text(
                it.text,
                Modifier
                    .padding(top = 4.dp)
                    .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(50))
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            )
        }
        partWrapper.failedAttributes?.let {
            Text(stringResource(it), color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}

/**
 * A bubble's corners are round but where sharpCorners squares them.
 */
internal fun bubbleShape(sharpCorners: SharpCornersShape): Shape {
    fun corner(sharp: Boolean) = if (sharp) 0.dp else 16.dp
    // RoundedCornerShape takes top-start, top-end, bottom-end, bottom-start. The top flag squares
    // both top corners, bottomStart squares only its own, and bottom-end stays 16dp; for example,
    // top = true gives 0, 0, 16, 16 dp.
    return RoundedCornerShape(corner(sharpCorners.top), corner(sharpCorners.top), 16.dp, corner(sharpCorners.bottomStart))
}

@Composable
private fun TeamPresence(teamPresenceState: TeamPresenceState) {
    when (teamPresenceState) {
        is TeamPresenceState.UnassignedPresenceState ->
            Column(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Avatars here are 4dp apart plus AvatarIcon's own 8dp end padding, so the
                    // circles sit 12dp apart.
                    teamPresenceState.avatars.forEach { AvatarIcon(it.initials) }
                }
                Text(teamPresenceState.typicallyReplyIn, style = MaterialTheme.typography.subtitle2)
                Text(teamPresenceState.lastReplyInformation, textAlign = TextAlign.Center)
            }
    }
}

@Composable
private fun AvatarIcon(initials: String) {
    // The 8dp end padding comes before size, so it lies outside the 32dp circle and the whole icon
    // takes 40dp of width.
    Box(
        Modifier.padding(end = 8.dp).size(32.dp).background(MaterialTheme.colors.secondary, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(initials, color = MaterialTheme.colors.onSecondary, style = MaterialTheme.typography.caption)
    }
}

/**
 * The tests render these previews and look for their sample texts, so editing the sample rows
 * changes what the tests must find.
 */
@Preview
@Composable
internal fun MessageListPreview() {
    MaterialTheme(content = ComposableSingletonsMessageListKt.messagesPreviewOnSurface)
}

@Preview
@Composable
internal fun MessageListTeamPresencePreview() {
    MaterialTheme(content = ComposableSingletonsMessageListKt.teamPresencePreviewOnSurface)
}

@Preview
@Composable
internal fun MessageListBotPreview() {
    MaterialTheme(content = ComposableSingletonsMessageListKt.botRepliesPreviewOnSurface)
}
