/*
 * Address as Gson reads it, mapping country_code to countryCode; zip may be null.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

data class CSAddress(
    @SerializedName("country_code")
    val countryCode: String,
    val zip: String?
)
