/*
 * Keeps two lists of places and one list of recent routes as JSON strings in AlbaSharedPref, read
 * with the fromJson string extension and written with DataUtil.toJson. Every write is a read,
 * change and rewrite of the whole string. Saving a place or route first drops any matching entry
 * and then inserts the new one at index 0, so each list stays newest-first. Place saves are
 * trimmed to ten entries and route saves to five.
 */
package kr.co.draralia.webappalba.m.utils

import android.app.Activity
import com.pelnono.android.library.core.utils.DataUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.math.min
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveDataModel
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveListModel
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref

object RouteUtil {
	/**
	 * Reads the my-place store; when it is empty or fromJson gives null, it returns the two
	 * default entries instead.
	 */
	fun getMyPlaceInfo(activity : Activity): ArrayList<PlaceData> {
		AlbaSharedPref.obtain(activity).run {
			val placeData = getSaveMyPlace()
			if (placeData.isEmpty()) {
				return createDefaultPlaces()
			}
			val responseMyPlaces = placeData.fromJson<ArrayList<PlaceData>>(object : TypeToken<ArrayList<PlaceData>>() {}.type)
			return responseMyPlaces ?: createDefaultPlaces()
		}
	}

	/**
	 * Builds the fallback list: a home entry named "집" and a my-place entry named "내 장소", both
	 * TYPE_SAVED with the default marker.
	 */
	private fun createDefaultPlaces(): ArrayList<PlaceData> {
		val arrayList = ArrayList<PlaceData>()
		PlaceData().run {
			name = "집"
			category = PlaceData.homeType()
			type = PlaceData.TYPE_SAVED
			placeType = PlaceData.defaultMarker()
			arrayList.add(this)
		}
		PlaceData().run {
			name = "내 장소"
			category = PlaceData.myPlaceType()
			type = PlaceData.TYPE_SAVED
			placeType = PlaceData.defaultMarker()
			arrayList.add(this)
		}
		return arrayList
	}

	/**
	 * Empties the recent-place string read by getSavePlaceAuto and loadPlaceListExcluding; the
	 * store read by getMyPlaceInfo is not touched.
	 */
	fun clearMyPlaceInfo(activity: Activity) {
		AlbaSharedPref.obtain(activity).setSavePreAutoPlace("")
	}

	/**
	 * Routes whose origin or destination is named "현위치" (current location) are not stored.
	 */
	fun saveRoute(activity: Activity, origin: PlaceData?, destination: PlaceData?) {
		if ("현위치" == origin?.name || "현위치" == destination?.name) {
			return
		}

		val r = RouteSaveDataModel().apply {
			this.origin = origin
			this.destination = destination
			this.type = 4
		}
		saveRouteData(activity, r)
	}

	/**
	 * Deletes the first stored route whose destination and origin placeIds both equal those of dt;
	 * two null placeIds count as equal.
	 */
	fun removeRouteData(activity: Activity, dt: RouteSaveDataModel) {
		AlbaSharedPref.obtain(activity).run {
			try {
				val str: String = getSavePreDirection()

				if (str.isNotEmpty()) {
					var d = DataUtil.fromJson(str, RouteSaveListModel::class.java) as RouteSaveListModel

					d.directions?.let { list ->
						for (i in 0 until list.size) {
							if (list[i].destination?.placeId == dt.destination?.placeId) {
								if (list[i].origin?.placeId == dt.origin?.placeId) {
									list.removeAt(i)
									// Stopping after one removal keeps the loop from reading past
									// the end of the shortened list.
									break
								}
							}
						}
					}
					setSavePreDirection(DataUtil.toJson(d))
				}
			} catch (e: Throwable) {
			}
		}
	}

	/**
	 * A matching route is removed before the insert at index 0, so saving an existing route moves
	 * it to the front instead of duplicating it.
	 */
	private fun saveRouteData(activity: Activity, dt: RouteSaveDataModel) {
		AlbaSharedPref.obtain(activity).run {
			val str: String = getSavePreDirection()
			try {
				var saveData: RouteSaveListModel
				if (str.isNotEmpty()) {
					saveData = DataUtil.fromJson(str, RouteSaveListModel::class.java) as RouteSaveListModel

					if (!saveData.directions.isNullOrEmpty()) {
						val list = saveData.directions
						for (i in 0 until list!!.size) {
							if (list[i].destination?.placeId == dt.destination?.placeId) {
								if (list[i].origin?.placeId == dt.origin?.placeId) {
									list.removeAt(i)
									break
								}
							}
						}
						// With five stored routes and a new one, index 4 is dropped and the insert
						// below brings the list back to five.
						if (list.size > 4) list.removeAt(4) //5개까지만 노출한다.
					}
				} else {
					saveData = RouteSaveListModel()
					saveData.directions = ArrayList()
				}

				// The safe call skips the insert when the stored JSON has no directions list.
				saveData.directions?.add(0, dt)

				val route = DataUtil.toJson(saveData)
				setSavePreDirection(route)
			} catch (e: Throwable) {
				// The raw stored string goes into the report so that unparsable data can be
				// inspected.
				FirebaseCrashlytics.getInstance().recordException(RuntimeException(str))

			}
		}
	}

	fun removePlaceData(arg: PlaceData, activity: Activity) {
		val responseMyPlaces = loadPlaceListExcluding(arg, activity)
		AlbaSharedPref.obtain(activity).setSavePreAutoPlace(DataUtil.toJson(responseMyPlaces))
	}

	/**
	 * Shared by removePlaceData and savePlaceData: it parses the recent places, falling back to an
	 * empty list, and drops the first entry with the same placeId as arg.
	 */
	private fun loadPlaceListExcluding(arg: PlaceData, activity: Activity): ArrayList<PlaceData> {
		val savePreAutoPlace = AlbaSharedPref.obtain(activity).getSavePreAutoPlace()
		val responseMyPlaces = run {
			val type: Type = object : TypeToken<ArrayList<PlaceData?>?>() {}.type
			savePreAutoPlace.fromJson<ArrayList<PlaceData>>(type) ?: ArrayList()
		}.let { place ->
			if (savePreAutoPlace.isNotEmpty()) {
				for (i in 0 until place.size) {
					if (place[i].placeId == arg.placeId) {
						place.remove(place[i])
						break
					}
				}
			}
			place
		}
		return responseMyPlaces
	}

	/**
	 * Entries come back newest-first because saveRouteData inserts at index 0; unparsed or empty
	 * data gives an empty list.
	 */
	fun getPreDirectionList(activity: Activity): List<RouteSaveDataModel> {
		val type: Type = object : TypeToken<RouteSaveListModel?>() {}.type
		return AlbaSharedPref.obtain(activity).getSavePreDirection().fromJson<RouteSaveListModel>(type)?.directions ?: ArrayList()
	}

	/**
	 * Uses the default icon and moves an existing entry with the same placeId to the front. With
	 * ten stored places, index 9 is removed first, so the list holds ten again after the insert.
	 */
	fun savePlaceData(arg: PlaceData, activity: Activity) {
		arg.placeType = PlaceData.defaultIcon()

		val responseMyPlaces = loadPlaceListExcluding(arg, activity)

		if (! (responseMyPlaces.isNullOrEmpty()) ) {
			if (responseMyPlaces.size > 9) {
				responseMyPlaces.removeAt(9)
			}
		}
		responseMyPlaces.add(0, arg)
		AlbaSharedPref.obtain(activity).setSavePreAutoPlace(DataUtil.toJson(responseMyPlaces))
	}

	/**
	 * At most the first ten stored places are returned, as a subList view over the parsed list.
	 */
	fun getSavePlaceAuto(activity: Activity): List<PlaceData> {
		val str = AlbaSharedPref.obtain(activity).getSavePreAutoPlace()

		if (str.isEmpty()) {
			return ArrayList()
		} else {
			val places = str.fromJson<List<PlaceData>>(object : TypeToken<List<PlaceData>?>() {}.type)
			return places?.subList(0, min(10, places.size)) ?: ArrayList()
		}
	}
}
