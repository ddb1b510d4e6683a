/*
 * Carries an ad error as a Parcelable value, usually built through the companion factories, which
 * fill a missing message from the error type's description and a missing stat with ERROR. The
 * numeric code comes from the type. Equality, hashing and the JSON form used by toString all work
 * from the same four constructor values.
 */
package com.naver.gfpsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Contains the details for an error encountered while sending an ad request or trying to render an ad.
 */
@Parcelize
class GfpError(
    val errorType: GfpErrorType,
    val errorSubCode: String,
    val errorMessage: String,
    val stat: EventTrackingStatType
) : Parcelable {

    /**
     * Set once from errorType, so errors of the same type always share a code. equals and hashCode
     * compare errorType itself, not this number.
     */
    val errorCode: Int = errorType.code

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("errorCode", errorCode)
        jsonObject.put("errorSubCode", errorSubCode)
        jsonObject.put("errorMessage", errorMessage)
        jsonObject.put("stat", stat)
        return jsonObject
    }

    override fun toString(): String {
        // Any exception thrown while building or indenting the JSON is caught, and the fixed
        // fallback text is returned instead.
        return runCatching {
            toJson().toString(2)
        }.getOrDefault("Error forming toString output.")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GfpError) return false

        if (errorType != other.errorType) return false
        if (errorSubCode != other.errorSubCode) return false
        if (errorMessage != other.errorMessage) return false
        if (stat != other.stat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorType.hashCode()
        result = 31 * result + errorSubCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + stat.hashCode()
        return result
    }

    companion object {

        @JvmStatic
        fun create(errorType: GfpErrorType, errorSubType: String, errorMessage: String? = null): GfpError {
            // Passes no stat, so the result always has stat ERROR.
            return createWithStat(errorType, errorSubType, errorMessage)
        }

        @JvmStatic
        fun createWithStat(
            errorType: GfpErrorType,
            errorSubType: String,
            errorMessage: String? = null,
            stat: EventTrackingStatType? = null
        ): GfpError {

            return GfpError(
                errorType = errorType,
                errorSubCode = errorSubType,
                errorMessage = errorMessage ?: errorType.description,
                stat = stat ?: EventTrackingStatType.ERROR
            )
        }
    }
}
