/*
 * Logger type with no members; the application creates one instance and injects it into order
 * history.
 */
package com.solrito.commentsoldkit.modules.events

class CSLogger
