/*
 * Builds the query string for the story job-list web page from saved detail settings. getParams
 * loads the stored DetailSetData and turns it into a SettingStoreParam through getDetailSetParam,
 * which sets the area, job kind and bar exclusion. It then runs setViewerParam for both button
 * types, which can add the selected area under a second parameter name, and returns the param's
 * toString. A single instance is shared through getOrCreate.
 */
package kr.co.draralia.webappalba.m.jobs.provider

import android.content.Context
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.utils.toYesNo

class AlbaStoryWebParam private constructor(context: Context) : JobWebParamManager(), JobWebParamManager.JobWebParamListener {
	/**
	 * The application context is kept so that the cached instance does not hold on to an Activity.
	 */
	private val context: Context = context.applicationContext
	/**
	 * Maps a filter code to the parameter name used for its selected value; only STORYLOCAL is
	 * mapped.
	 */
	private val paramNames: HashMap<String, String>

	override fun getParams(item: ResponseJobMenuList.MenuItem, menuCode: String): String {
		DLog.d("TEST", "AlbaStoryWebParam getParams")
		val jobSettingData = JobSettingStore.getInstance(context).getDetailSetData()
		val settingParam = getDetailSetParam(jobSettingData, menuCode)
		setViewerParam(settingParam, item.BUTTONTYPE1)
		setViewerParam(settingParam, item.BUTTONTYPE2)
		return settingParam.toString()
	}

	/**
	 * Bar_exclusion receives the yes/no form of isStoryBarChecked.
	 */
	fun getDetailSetParam(data: DetailSetData, menuCD: String): SettingStoreParam {
		val settingParam = SettingStoreParam()

		// loc
		zoneSetParam(settingParam, "Sch_workareamulti", data.getData("STORYLOCAL"))

		// job type
		setParam(settingParam, "sch_jobkindmulti", data.getData("STORYJOBKIND"))

		// bar exclusion
		settingParam.Bar_exclusion = data.isStoryBarChecked.toYesNo()

		return settingParam
	}

	fun setViewerParam(param: Any, filter: String) {
		val paramList = ArrayList<CodeContentValues>()
		val item = DetailSetManager.getInstance(context).loadDetailSetData().getSelectedValue(filter)
		// A selection counts when either its value or its code is non-empty.
		if (item != null && (item.firstValue.isNotEmpty() || item.firstValueCode.isNotEmpty())) paramList.add(item)
		val filterListName = paramNames[filter]
		// Only the STORYLOCAL filter writes anything; for example, a STORYLOCAL button with a
		// selection sets "sch_selected_workareamulti".
		if (filterListName != null && filter == "STORYLOCAL" && paramList.isNotEmpty()) zoneSetParam(param, filterListName, paramList)
	}

	companion object {
		private var instance: AlbaStoryWebParam? = null

		fun getOrCreate(context: Context): AlbaStoryWebParam {
			// The context from the first call builds the instance; the contexts passed in later
			// calls are ignored.
			return instance ?: AlbaStoryWebParam(context).apply { instance = this }
		}
	}

	init {
		paramNames = HashMap<String, String>().apply {
			put("STORYLOCAL", "sch_selected_workareamulti")
		}
	}
}
