/*
 * Holds one titled cart amount with optional labels from JSON; the defaults are an empty title and
 * 0.0.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

data class CSLineItem(
    val title: String = "",
    val amount: Double = 0.0,
    @SerializedName("action_message")
    val actionMessage: String? = null,
    @SerializedName("amount_label")
    val amountLabel: String? = null
)
