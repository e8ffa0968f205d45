package com.solrito.commentsoldkit.entities

/**
 * What checkout and the payment options read from a cart, whatever its kind.
 */
interface CSCart {
    val finalAmount: Double
    val email: String
    val countryCode: String
    val customerName: String
    /**
     * Only address, deducedBalance and zip may be null. Every other member must be provided.
     */
    val address: CSAddress?
    val deducedBalance: Double?
    val zip: String?
    val klarnaPaymentAmount: Double
    val sezzleOneTimePayment: Double
    val isCartEmpty: Boolean
}
