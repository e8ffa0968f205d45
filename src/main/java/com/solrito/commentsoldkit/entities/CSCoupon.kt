/*
 * Declares the coupon type, which has no properties, methods or constructor arguments.
 */
package com.solrito.commentsoldkit.entities

class CSCoupon
