/*
 * Screen state is Loading or Content; Content carries the title, rows, composer state and header
 * menu items, with the last two defaulting to empty.
 */
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType

sealed interface ConversationUiState {
    /**
     * Any state other than Content makes the screen show an empty title and no rows.
     */
    data object Loading : ConversationUiState

    data class Content(
        val title: String,
        val contentRows: List<ContentRow>,
        val bottomBarUiState: BottomBarUiState = BottomBarUiState(),
        val headerMenuItems: List<HeaderMenuItem> = emptyList(),
    ) : ConversationUiState
}

/**
 * The composer's input and, while it searches GIFs, the GIFs found.
 */
data class BottomBarUiState(
    val inputType: ComposerInputType = ComposerInputType.TEXT,
    val gifs: List<Block> = emptyList(),
)

data class HeaderMenuItem(val label: String)
