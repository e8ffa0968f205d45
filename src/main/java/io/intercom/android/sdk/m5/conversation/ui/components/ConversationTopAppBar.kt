/*
 * Draws the conversation's top bar by building a composable lambda and running it at once with the
 * composer the caller passes, so it must be called during composition. Each control is plain
 * clickable text wired straight to its callback. Every global layout pass writes the bar's root
 * bounds into the shared BoundState.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.utils.BoundState

/**
 * Called in the compiled form (explicit composer, change flags and default mask) by the top bar
 * slot: draws the conversation's title with its back, ticket-detail and menu controls, and keeps the
 * bar's bounds in boundState.
 */
internal fun ConversationTopAppBar(
    uiState: ConversationUiState,
    boundState: BoundState,
    onBackClick: () -> Unit,
    onTitleClicked: () -> Unit,
    navigateToTicketDetail: () -> Unit,
    onMenuClicked: (HeaderMenuItem) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Only the Content state carries a title and menu items. In any other state the title is empty
    // and no menu items show, while Back and Ticket remain.
    val content = uiState as? ConversationUiState.Content
    val bar: @Composable () -> Unit = {
        TopAppBar(
            title = { Text(content?.title.orEmpty(), Modifier.clickable(onClick = onTitleClicked)) },
            modifier = Modifier.onGloballyPositioned { boundState.value = it.boundsInRoot() },
            navigationIcon = { Text("Back", Modifier.clickable(onClick = onBackClick).padding(12.dp)) },
            actions = {
                Text("Ticket", Modifier.clickable(onClick = navigateToTicketDetail).padding(12.dp))
                content?.headerMenuItems?.forEach { item ->
                    Text(item.label, Modifier.clickable { onMenuClicked(item) }.padding(12.dp))
                }
            },
        )
    }
    // The cast lets the lambda be invoked with the received composer and 1 as its change flags.
    @Suppress("UNCHECKED_CAST")
    (bar as (Composer, Int) -> Unit)(composer, 1)
}
