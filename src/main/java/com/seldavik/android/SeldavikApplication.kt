package com.seldavik.android

import android.app.Application
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.history.OrderHistoryActivity_MembersInjector
import com.solrito.commentsoldkit.services.data.DataStorage
import com.solrito.commentsoldkit.utils.CSSettingsManager
import javax.inject.Provider

/**
 * Holds the app's single instances and hands them to the screens' injectors, in place of a Dagger
 * component (its annotation processor is not run here).
 */
class SeldavikApplication : Application() {
    /**
     * One instance of each for the whole process. The providers below return these same objects,
     * so every injected activity shares them.
     */
    val dataStorage = DataStorage()
    val settingsManager = CSSettingsManager()
    val csLogger = CSLogger()

    /**
     * Built once with the application. Each Provider returns the fields above rather than a new
     * instance.
     */
    val orderHistoryActivityInjector = OrderHistoryActivity_MembersInjector.create(
        Provider { dataStorage },
        Provider { settingsManager },
        Provider { csLogger }
    )
}
