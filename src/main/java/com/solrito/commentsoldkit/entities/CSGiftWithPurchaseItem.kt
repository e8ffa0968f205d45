/*
 * Declares the gift-with-purchase item type, which has no properties or methods.
 */
package com.solrito.commentsoldkit.entities

class CSGiftWithPurchaseItem
