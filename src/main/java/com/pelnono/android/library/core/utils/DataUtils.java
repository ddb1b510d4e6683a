package com.pelnono.android.library.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Data 관련 유틸을 제공합니다.
 */
public class DataUtils {
    /**
     * A single Gson instance is shared by all callers. Gson instances are thread-safe.
     */
    private static Gson mGson = new Gson();

    public static String toJson(Object src) {
        return mGson.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> classType) throws JsonSyntaxException {
        return mGson.fromJson(json, classType);
    }

    public static <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        return mGson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, String className) throws JsonSyntaxException {
        Class<?> cls = null;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new JsonSyntaxException(e);
        }
        return fromJson(json, (Type) cls);
    }

    /**
     * T is erased inside this method, so the caller hands in its class and the result is that type.
     */
    public static <T> Type getTypeToken(Class<T> classOfT) {
        return TypeToken.get(classOfT).getType();
    }

    public static <T> T getDeclaredFieldValue(Object obj, Class<T> cls, String fieldName) {
        return getDeclaredFieldValue(obj, cls, fieldName, null);
    }
    /**
     * 해당 객체의 필드 값을 가져옵니다.
     *
     * @param obj 데이터를 가지고있는 객체
     * @param cls Field가 가지고있는 Class type
     * @param fieldName Field name
     * @param defVal 예외발생, 데이터가 없을시 return 값
     * @return 예외발생, 데이터 없을시, 혹은 Field Class type과 선언한 Field Class type 이 다를시 defVal, 아니면 Field 값
     */
    public static <T> T getDeclaredFieldValue(Object obj, Class<T> cls, String fieldName, T defVal) {
        Object source = getDeclaredFieldValue(obj, fieldName);
        // The check uses the runtime class of the value, and primitive fields come back boxed. For
        // an int field, cls must be Integer.class, not int.class.
        return source != null && cls.isAssignableFrom(source.getClass()) ? (T)source : defVal;
    }

    public static <T> T getDeclaredFieldValue(Class<?> clsPath, Class<T> cls, String fieldName) {
        return getDeclaredFieldValue(clsPath, cls, fieldName, null);
    }
    /**
     * 해당 클래스의 필드 값을 가져옵니다.
     *
     * @param clsPath 데이터를 가지고있는 클래스
     * @param cls Field가 가지고있는 Class type
     * @param fieldName Field name
     * @param defVal 예외발생, 데이터가 없을시 return 값
     * @return 예외발생, 데이터 없을시, 혹은 Field Class type과 선언한 Field Class type 이 다를시 defVal, 아니면 Field 값
     */
    public static <T> T getDeclaredFieldValue(Class<?> clsPath, Class<T> cls, String fieldName, T defVal) {
        Object source = getDeclaredFieldValue(clsPath, fieldName);
        return source != null && cls.isAssignableFrom(source.getClass()) ? (T)source : defVal;
    }

    /**
     * Searches fields of obj's class and its superclasses, private ones included. obj must be
     * non-null.
     */
    public static Object getDeclaredFieldValue(Object obj, String fieldName) {
        Object ret = null;
        try {
            Field field = findDeclaredField(obj.getClass(), fieldName);
            if(field != null) {
                if(!field.isAccessible()) {
                    field.setAccessible(true);
                }
                ret = field.get(obj);
            }
        } catch (IllegalArgumentException | IllegalAccessException e) {
            DLog.e("core", "IllegalArgumentException| IllegalAccessException");
        }
        return ret;
    }

    /**
     * The Class object is passed as the receiver, which works only for static fields. For an
     * instance field, get throws IllegalArgumentException, which is logged, and null is returned.
     */
    public static Object getDeclaredFieldValue(Class<?> clsPath, String fieldName) {
        Object ret = null;
        try {
            Field field = findDeclaredField(clsPath, fieldName);
            if(field != null) {
                if(!field.isAccessible()) {
                    field.setAccessible(true);
                }
                ret = field.get(clsPath);
            }
        } catch (IllegalArgumentException | IllegalAccessException e) {
            DLog.e("core", "IllegalArgumentException| IllegalAccessException");
        }
        return ret;
    }

    /**
     * Sees public fields only, including inherited fields and interface constants.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        Object ret = null;
        try {
            Field field = findField(obj.getClass(), fieldName);
            if(field != null)
            {
                if(!field.isAccessible()) {
                    field.setAccessible(true);
                }
                ret = field.get(obj);
            }
        } catch (IllegalAccessException e) {
            DLog.e("core", "IllegalAccessException");
        }
        return ret;
    }

    /**
     * As above, this reads static fields only.
     */
    public static Object getFieldValue(Class<?> clsPath, String fieldName) {
        Object ret = null;
        try {
            Field field = findField(clsPath, fieldName);
            if(field != null)
            {
                if(!field.isAccessible()) {
                    field.setAccessible(true);
                }
                ret = field.get(clsPath);
            }
        } catch (IllegalAccessException e) {
            DLog.e("core", "IllegalAccessException");
        }
        return ret;
    }

    private static Field findField(Class<?> clazz, String fieldName)
    {
        Field retValue;
        try {
            retValue = clazz.getField(fieldName);
        }
        catch (NoSuchFieldException e) {
            Class superClass = clazz.getSuperclass();
            if (superClass != null)
                retValue = findField(superClass, fieldName);
            else {
                retValue = null;
            }
        }
        return retValue;
    }

    /**
     * 상속받은 필드도 검색하여 반환합니다.
     * @param cls field의 class type
     * @param fieldName field name
     * @return Field request
     */
    private static Field findDeclaredField(Class<?> cls, String fieldName)
    {
        try
        {
            // getDeclaredField covers a single class, hence the climb. The first match from the
            // subclass upward wins, so a field redeclared in a subclass hides the superclass
            // field.
            return cls.getDeclaredField(fieldName);
        }
        catch (NoSuchFieldException e) {
            Class superClass = cls.getSuperclass();
            if (superClass != null)
                return findDeclaredField(superClass, fieldName);
        }
        return null;
    }

    /**
     * Only public fields are found, and setAccessible is not called here. A value of the wrong
     * type throws IllegalArgumentException, which is not caught and reaches the caller.
     */
    public static void setFieldValue(Object obj, String fieldName, Object value) {
        if ( (obj == null) || (fieldName == null) )
        {
            return;
        }
        try
        {
            Field field = findField(obj.getClass(), fieldName);
            if (field != null) {
                field.set(obj, value);
            }
        }
        catch (IllegalAccessException e) {
            DLog.e("core", "IllegalAccessException");
        }
    }

    public static void setFieldValue(Object obj, String fieldName, String value) {
        if ( (obj == null) || (fieldName == null) )
        {
            return;
        }
        try
        {
            Field field = findField(obj.getClass(), fieldName);
            if (field != null) {
                field.set(obj, value);
            }
        }
        catch (IllegalAccessException e) {
            DLog.e("core", "IllegalAccessException");
        }
    }

    /**
     * The int is boxed. Field.set unwraps it and widens it for long, float or double fields.
     */
    public static void setFieldValue(Object obj, String fieldName, int value) {
        if ( (obj == null) || (fieldName == null) )
        {
            return;
        }
        try
        {
            Field field = findField(obj.getClass(), fieldName);
            if (field != null) {
                field.set(obj, value);
            }
        }
        catch (IllegalAccessException e) {
            DLog.e("core", "IllegalAccessException");
        }
    }

    /**
     * Copies every public field of to's class by name, and from must be non-null. A field missing
     * on from is skipped, and the target keeps its value.
     */
    public static <T> void copyFields(Object from, Object to) {
        Field fields[];
        Field[] paramFieldArray = to.getClass().getFields();
        fields = paramFieldArray;
        for(Field field: fields) {
            String fieldName = field.getName();
            if (findField(from.getClass(), fieldName) == null) {
                continue;
            }
            Object fromValue = getFieldValue(from, fieldName);
            setFieldValue(to, fieldName, fromValue);
        }
    }
}
