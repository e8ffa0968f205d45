/*
 * Describes a cart whose JSON field names are mapped through Gson SerializedName, and exposes the
 * CSCart view by deriving values from the total, the customer's contact details and the customer's
 * first address. A missing email or name becomes an empty string.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

data class CSDropShipCart(
    val coupon: CSCoupon?,
    val customer: CSCustomer,
    @SerializedName("earliest_order_expiration")
    val earliestOrderExpiration: Int?,
    @SerializedName("is_local_pickup_selected")
    val isLocalPickupSelected: Boolean,
    val shipments: List<CSShipment>,
    @SerializedName("shipping_total")
    val shippingTotal: CSLineItem,
    @SerializedName("store_credit_applied")
    val storeCreditApplied: CSLineItem?,
    val subtotal: CSLineItem,
    val tax: CSLineItem,
    val total: CSLineItem,
    @SerializedName("included_gifts")
    private val gwpItems: List<CSGiftWithPurchaseItem>?,
    @SerializedName("checkout_message")
    val checkoutMessage: String? = null
) : CSCart {
    override val finalAmount: Double
        get() = total.amount
    override val email: String
        get() = customer.contactInformation.email ?: ""
    /**
     * Only the first address is used; with no addresses the country falls back to "US", and
     * address and zip are null.
     */
    override val countryCode: String
        get() = customer.addresses.firstOrNull()?.countryCode ?: "US"
    override val customerName: String
        get() = customer.contactInformation.name ?: ""
    override val address: CSAddress?
        get() = customer.addresses.firstOrNull()
    override val deducedBalance: Double?
        get() = storeCreditApplied?.amount
    override val zip: String?
        get() = customer.addresses.firstOrNull()?.zip
    /**
     * One quarter of finalAmount, e.g. a total of 100.0 gives 25.0; the Sezzle value below uses
     * the same split.
     */
    override val klarnaPaymentAmount: Double
        get() = (finalAmount / 4)
    override val sezzleOneTimePayment: Double
        get() = (finalAmount / 4)
    override val isCartEmpty: Boolean
        get() = shipments.isEmpty()

    /**
     * Null when gwpItems is missing or empty; any further gifts in the list are not exposed.
     */
    val giftWithPurchaseItem: CSGiftWithPurchaseItem?
        get() = gwpItems?.firstOrNull()
}
