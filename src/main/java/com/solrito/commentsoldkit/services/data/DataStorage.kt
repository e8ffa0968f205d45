/*
 * Storage type with no members; the application holds one instance and injects it.
 */
package com.solrito.commentsoldkit.services.data

class DataStorage
