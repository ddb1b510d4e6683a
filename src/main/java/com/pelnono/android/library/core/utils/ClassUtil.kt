package com.pelnono.android.library.core.utils

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale

object ClassUtil {

  @JvmStatic
  fun getSerializableFields(classOf: Class<*>): Array<Field> {
    return getFieldsExcluding(classOf, arrayOf("serialVersionUID", "Instance"))
  }

  @JvmStatic
  fun getFieldsExcluding(classOf: Class<*>, excludes: Array<String>): Array<Field> {
    val list = arrayListOf<Field>()
    classOf.declaredFields.forEach { field ->
      if (excludes.any { it == field.name }.not()) {
        list.add(field)
      }
    }

    return list.toTypedArray()
  }

  @JvmStatic
  fun getMethod(classOf: Class<*>, name: String, vararg parameterTypes: Class<*>?): Method? {
    return findDeclaredMethod(classOf, name, *parameterTypes)
  }

  // The names the app's callers use for the members below.
  @JvmStatic
  fun getFields(classOf: Class<*>): List<Field> = getSerializableFields(classOf).toList()

  @JvmStatic
  fun findDeclaredFields(classOf: Class<*>, vararg excludes: String): Array<Field> = getFieldsExcluding(classOf, arrayOf(*excludes))

  @JvmStatic
  fun fromName(name: String): Class<*>? = loadClass(name)

  @JvmStatic
  fun loadClass(name: String): Class<*>? {
    return try {
      Class.forName(name)
    } catch (e: Exception) {
      null
    }
  }

  private fun findDeclaredMethod(oriClass: Class<*>?, name: String, vararg parameterTypes: Class<*>?): Method? {
    var cls = oriClass
    while (true) {
      try {
        // a null parameter type stands for a method without parameters
        val method = if (parameterTypes.any { it == null }) {
          cls?.getDeclaredMethod(name)
        } else {
          cls?.getDeclaredMethod(name, *parameterTypes)
        }
        method?.isAccessible = true
        return method
      } catch (ignored: Throwable) {
        cls = cls?.superclass ?: return null
      }
    }
  }

  @JvmStatic
  fun invokeNoArgs(any: Any, name: String) {
    invokeMethod(any, name, null)
  }

  @JvmStatic
  fun invokeMethod(any: Any, name: String, vararg parameterTypes: Class<*>?, args: Array<out Any?> = emptyArray()) {
    val method = findDeclaredMethod(any.javaClass, name, *parameterTypes)
    if (parameterTypes.any { it == null }) {
      method?.invoke(any)
    } else {
      method?.invoke(any, *args)
    }
  }

  fun findNestedClassName(target: Class<*>, name: String): String {
    val lowerName = name.lowercase(Locale.getDefault())
    return target.declaredClasses.firstNotNullOfOrNull {
      if (it.simpleName.lowercase(Locale.getDefault()) == lowerName) {
        it.name
      } else {
        null
      }
    } ?: ""
  }
}
