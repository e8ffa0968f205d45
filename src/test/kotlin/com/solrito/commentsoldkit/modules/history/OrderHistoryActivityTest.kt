/*
 * Starts the order history activity under Robolectric and checks that its data storage, settings
 * manager and logger are the same instances the application holds.
 */
package com.solrito.commentsoldkit.modules.history

import com.seldavik.android.SeldavikApplication
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderHistoryActivityTest {
    @Test
    fun startedActivityHoldsTheAppsInstances() {
        // setup drives the activity through create, start and resume before anything is read.
        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        val app = activity.application as SeldavikApplication
        assertSame(app.dataStorage, activity.dataStorage)
        assertSame(app.settingsManager, activity.settingsManager)
        assertSame(app.csLogger, activity.csLogger)
    }
}
