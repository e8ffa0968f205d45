/*
 * Parses server-shaped JSON into a drop-ship cart with Gson and checks what its CSCart properties
 * read from the nested customer, credit and total fields. It also checks what they fall back to
 * when those fields are empty.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CSDropShipCartTest {
    private fun read(json: String) = Gson().fromJson(json, CSDropShipCart::class.java)

    @Test
    fun serverCartReadsAsCSCart() {
        val dropShipCart = read(
            """{"customer": {"contact_information": {"email": "ann@example.com", "name": "Ann Lee"},
                "addresses": [{"country_code": "CA", "zip": "H2X 1Y4"}, {"country_code": "FR", "zip": "75001"}]},
              "shipments": [{}], "store_credit_applied": {"title": "Credit", "amount": 12.5},
              "total": {"title": "Total", "amount": 100.0, "action_message": "Pay now", "amount_label": "$100.00"}}"""
        )
        // Reading through a CSCart variable shows the drop-ship cart can stand wherever a CSCart
        // is expected.
        val cart: CSCart = dropShipCart
        assertEquals(100.0, cart.finalAmount, 0.0)
        assertEquals("ann@example.com", cart.email)
        assertEquals("Ann Lee", cart.customerName)
        // With two addresses, country code and zip come from the first one: CA and H2X 1Y4.
        assertEquals("CA", cart.countryCode)
        assertEquals("H2X 1Y4", cart.zip)
        assertEquals(CSAddress("CA", "H2X 1Y4"), cart.address)
        assertEquals(12.5, cart.deducedBalance!!, 0.0)
        assertEquals(25.0, cart.klarnaPaymentAmount, 0.0)
        assertEquals(25.0, cart.sezzleOneTimePayment, 0.0)
        // A single empty shipment is enough for the cart not to count as empty.
        assertFalse(cart.isCartEmpty)
        assertEquals(CSLineItem("Total", 100.0, "Pay now", "$100.00"), dropShipCart.total)
    }

    @Test
    fun missingCustomerDetailsCreditAndShipmentsFallBack() {
        val cart = read(
            """{"customer": {"contact_information": {}, "addresses": []}, "shipments": [],
              "shipping_total": {}, "subtotal": {}, "tax": {}, "total": {"amount": 10.0},
              "included_gifts": [{}, {}]}"""
        )
        assertEquals("", cart.email)
        assertEquals("", cart.customerName)
        // With no addresses, the country code falls back to US while zip and address are null.
        // Empty contact details give empty strings.
        assertEquals("US", cart.countryCode)
        assertNull(cart.zip)
        assertNull(cart.address)
        assertNull(cart.deducedBalance)
        assertTrue(cart.isCartEmpty)
        val gifts = listOf(CSGiftWithPurchaseItem(), CSGiftWithPurchaseItem())
        // assertSame shows giftWithPurchaseItem returns the first gift object itself, and null
        // when there is no gifts list.
        assertSame(gifts[0], cart.copy(gwpItems = gifts).giftWithPurchaseItem)
        assertNull(cart.copy(gwpItems = null).giftWithPurchaseItem)
    }
}
