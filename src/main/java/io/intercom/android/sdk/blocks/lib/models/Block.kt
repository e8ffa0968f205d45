package io.intercom.android.sdk.blocks.lib.models

/**
 * One piece of a message part's content, drawn as its text.
 */
data class Block(val text: String)
