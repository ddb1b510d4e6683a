/*
 * Converts JSON with one shared Gson instance, whose Int and Double adapters tolerate strings and
 * blanks, and reads or writes object fields by name through reflection. The field accessors find a
 * Field with findDeclaredField or findPublicField, make it accessible and use it. Passing a Class
 * as the object searches that class. Reflective failures are swallowed and come back as null or a
 * silent no-op.
 */
package com.pelnono.android.library.core.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Field
import java.lang.reflect.Type

object DataUtil
{
    // Both int and Integer, and both double and Double, are registered because Gson picks adapters
    // by exact type.
    private val gson: Gson =
        GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, TypeIntAdapter())
            .registerTypeAdapter(Int::class.javaObjectType, TypeIntAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, TypeDoubleAdapter())
            .registerTypeAdapter(Double::class.javaObjectType, TypeDoubleAdapter())
            .create()

    // Walks from classOf up the superclass chain until a declared field of any visibility matches.
    // A missing field or a null name moves the search on to the superclass. Null comes back once
    // the chain runs out or classOf is null.
    private fun findDeclaredField(classOf: Class<*>?, field: String?): Field?
    {
        var cls = classOf

        while (true)
        {
            runCatching {
                return cls?.getDeclaredField(field!!)
            }.onFailure { e: Throwable ->
                cls = cls?.superclass
                if (cls == null)
                {
                    return null
                }
            }
        }
    }

    // Same walk as findDeclaredField but with getField, which sees only public fields, including
    // inherited ones.
    private fun findPublicField(classOf: Class<*>?, field: String?): Field?
    {
        var cls = classOf

        while (true)
        {
            runCatching {

                return cls?.getField(field!!)
            }.onFailure { e: Throwable ->
                cls = cls?.superclass
                if (cls == null)
                {
                    return null
                }
            }
        }
    }

    @JvmStatic
    fun fromJson(json: String?, classOfT: Class<*>): Any?
    {

        return gson.fromJson(json, classOfT)
    }

    @JvmStatic
    fun fromJsonByClassName(json: String?, classOfT: String): Any?
    {

        // The cast selects the Type overload, and an unknown class name throws
        // ClassNotFoundException out of this call.
        return fromJson(json, Class.forName(classOfT) as Type)
    }

    @JvmStatic
    fun fromJson(json: String?, typeOfT: Type): Any?
    {

        return gson.fromJson(json, typeOfT)
    }

    @JvmStatic
    fun getFieldValue(obj: Any, returnType: Class<*>, field: String?): Any?
    {
        return getFieldValueOrDefault(obj, returnType, field, null)
    }

    @JvmStatic
    fun getFieldValueOrDefault(obj: Any, returnType: Class<*>, field: String?, def: Any?): Any?
    {
        val v = getDeclaredFieldValue(obj, field)
        // Field.get boxes primitives, so returnType must be the boxed class: for an int field,
        // Integer matches while int.class falls back to def.
        return if (v != null && returnType.isAssignableFrom(v.javaClass))
        {
            v
        } else
            def
    }

    @JvmStatic
    fun getDeclaredFieldValue(obj: Any, field: String?): Any?
    {

        runCatching {
            // When obj is itself a Class, static fields read fine because Field.get ignores its
            // argument for them, while an instance field throws and yields null.
            return findDeclaredField(obj as? Class<*> ?: obj.javaClass, field)?.let { field ->
                field.isAccessible = true

                field.get(obj)
            }
        }.getOrElse {
            return null
        }
    }

    @JvmStatic
    fun getStaticFieldValue(classOf: Class<*>, field: String): Any?
    {
        runCatching {

            return findPublicField(classOf, field)?.let { fld ->
                fld.isAccessible = true

                fld.get(classOf)
            }
        }.getOrElse {
            return null
        }
    }

    @JvmStatic
    fun getPublicFieldValue(obj: Any, field: String?): Any?
    {
        runCatching {

            return findPublicField(obj as? Class<*> ?: obj.javaClass, field)?.let { field ->
                field.isAccessible = true

                field.get(obj)
            }
        }.getOrElse {
            return null
        }
    }

    @JvmStatic
    fun setPublicFieldValue(obj: Any, field: String?, value: Any?)
    {
        runCatching {

            findPublicField(obj as? Class<*> ?: obj.javaClass, field)?.let { field ->

                field.set(obj, value)
            }
        }
    }

    // The names the app's callers use for the members above.
    @JvmStatic
    fun setFieldValue(obj: Any, field: String?, value: Any?) = setPublicFieldValue(obj, field, value)

    @JvmStatic
    fun setField(obj: Any, field: String?, value: Any?) = setPublicFieldValue(obj, field, value)

    @JvmStatic
    fun putParam(obj: Any, field: String?, value: Any?) = setPublicFieldValue(obj, field, value)

    @JvmStatic
    fun putPublicField(obj: Any, field: String?, value: Any?) = setPublicFieldValue(obj, field, value)

    @JvmStatic
    fun parseJson(json: String?, typeOfT: Type): Any? = fromJson(json, typeOfT)

    @JvmStatic
    fun toJson(src: Any?): String
    {
        // A null source gives an empty string rather than Gson's literal null.
        return if (src != null)
        {
            gson.toJson(src) ?: ""
        } else ""
    }
}
