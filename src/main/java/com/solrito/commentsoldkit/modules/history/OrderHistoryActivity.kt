/*
 * An activity whose three @Inject fields are filled in onCreate by the members injector that the
 * application builds from its shared instances; the fields are lateinit, so reading any of them
 * before that call throws.
 */
package com.solrito.commentsoldkit.modules.history

import android.app.Activity
import android.os.Bundle
import com.seldavik.android.SeldavikApplication
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.services.data.DataStorage
import com.solrito.commentsoldkit.utils.CSSettingsManager
import javax.inject.Inject

class OrderHistoryActivity : Activity() {
    @Inject
    lateinit var dataStorage: DataStorage

    @Inject
    lateinit var settingsManager: CSSettingsManager

    @Inject
    lateinit var csLogger: CSLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as SeldavikApplication).orderHistoryActivityInjector.injectMembers(this)
        // Injection runs before super.onCreate, so the fields are set before base lifecycle work.
        super.onCreate(savedInstanceState)
    }
}
