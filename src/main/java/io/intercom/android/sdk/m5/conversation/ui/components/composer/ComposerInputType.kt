/*
 * Which input the composer shows: a typed reply or GIF search.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

enum class ComposerInputType {
    TEXT,
    GIF,
}
