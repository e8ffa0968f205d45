package io.intercom.android.sdk.m5.conversation.states

/**
 * Which corners of a message bubble are square, where it touches a bubble of the same cluster.
 */
data class SharpCornersShape(
    val top: Boolean = false,
    val bottomStart: Boolean = false,
)
