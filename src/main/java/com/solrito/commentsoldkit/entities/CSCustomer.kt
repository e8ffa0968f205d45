/*
 * Customer as Gson reads it: contact_information maps to contactInformation, whose email and name
 * may be null.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

data class CSCustomer(
    @SerializedName("contact_information")
    val contactInformation: CSContactInformation,
    val addresses: List<CSAddress>
)

data class CSContactInformation(
    val email: String?,
    val name: String?
)
