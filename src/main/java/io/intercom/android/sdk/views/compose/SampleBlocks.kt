/*
 * Short and long sample paragraph blocks; the message list tests look for these texts in the
 * previews.
 */
package io.intercom.android.sdk.views.compose

import io.intercom.android.sdk.blocks.lib.models.Block

internal val paragraphBlock = Block("Hi there, how can we help?")

internal val longParagraphBlock =
    Block("Your order has shipped and is on its way. You can follow it from the order history, and we will let you know as soon as it arrives.")
