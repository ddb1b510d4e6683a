/*
 * Wraps the shared DetailSetManager in a process-wide singleton built from the application
 * context. getDetailSetData loads fresh data on each call, while detailSetData holds a cached copy
 * that only changes when reloadDetailSetData is called.
 */
package kr.co.draralia.webappalba.m.jobs.provider

import android.content.Context
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.picker.DetailSetData

class JobSettingStore private constructor(private val context: Context) {
    val detailSetManager: DetailSetManager = DetailSetManager.getInstance(context)

    private var detailSetData: DetailSetData = detailSetManager.loadDetailSetData()

    companion object {
        private var instance: JobSettingStore? = null

        fun getInstance(ctx: Context): JobSettingStore {
            var store = instance

            if (store == null) {
                store = JobSettingStore(ctx.applicationContext)
                instance = store
            }

            return store
        }
    }

    fun getDetailSetData(): DetailSetData {
        return detailSetManager.loadDetailSetData()
    }

    fun reloadDetailSetData() {
        detailSetData = detailSetManager.loadDetailSetData()
    }
}
