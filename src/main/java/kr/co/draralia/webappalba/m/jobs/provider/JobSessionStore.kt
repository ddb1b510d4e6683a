/*
 * Keeps per-code selection values in memory for the life of the process; getValue returns a new
 * empty value for unknown codes without storing it, while setFirstValueCode creates the entry when
 * it is missing.
 */
package kr.co.draralia.webappalba.m.jobs.provider

import kr.co.draralia.webappalba.m.picker.CodeContentValues

object JobSessionStore {
    private val sessionValues = HashMap<String, CodeContentValues>()

    @JvmStatic
    fun removeValue(code:String) {
        sessionValues.remove(code)
    }

    @JvmStatic
    fun getValue(code: String): CodeContentValues {
        return sessionValues[code] ?: CodeContentValues()
    }

    fun setFirstValueCode(code:String, value:String) {
        sessionValues.getOrPut(code) {
            CodeContentValues()
        }.apply { firstValueCode=value }.let {
            sessionValues[code] = it
        }
    }

}
