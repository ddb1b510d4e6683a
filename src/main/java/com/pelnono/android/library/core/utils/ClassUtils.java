/*
 * Looks up classes, methods, fields and nested classes by name through reflection, and calls the
 * methods it finds. A method call by name goes through getMethod, which makes the method
 * accessible, and then findDeclaredMethod, which walks up the superclass chain. Failures come back
 * as null rather than as exceptions.
 */
package com.pelnono.android.library.core.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public class ClassUtils {

    /**
     * Returns null instead of throwing when the class cannot be loaded.
     */
    public static Class<?> fromName(String className)
    {
        Class<?> cls = null;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        return cls;
    }

    /**
     * Every exception is swallowed, including a missing method. So null means failure, but it also
     * means a method that returned null or void.
     */
    public static Object invoke(Object target, String name, Class<?>[] paramTypes, Object[] argObjects)
    {
        try
        {
            Method m = getMethod(target.getClass(), name, paramTypes);
            return m.invoke(target, argObjects);
        }
        catch (Exception localException)
        {
        }
        return null;
    }

    public static Object invoke(Object target, String name, Object[] argObjects)
    {
        // Parameter types are the arguments' runtime classes, so only a method declared with
        // exactly those classes matches. An Integer argument finds foo(Integer) but not foo(int).
        // With no arguments, paramTypes stays null, which counts as an empty parameter list.
        Class[] paramTypes = null;
        if ((argObjects != null) && (argObjects.length > 0))
        {
            paramTypes = new Class[argObjects.length];
            for (int i = 0; i < argObjects.length; i++) {
                paramTypes[i] = argObjects[i].getClass();
            }
        }
        return invoke(target, name, paramTypes, argObjects);
    }

    public static Method getMethod(Class<?> clazz, String name, Class<?>[] paramTypes)
            throws NoSuchMethodException
    {
        Method method = findDeclaredMethod(clazz, name, paramTypes);
        // setAccessible lets private or protected methods, found on the class or on an ancestor,
        // be called.
        if ((method != null) && (!method.isAccessible())) {
            method.setAccessible(true);
        }
        return method;
    }

    /**
     * Searches the class, then each superclass in turn, for this exact signature at any
     * visibility. Interfaces are not searched, and the result is null once Object has been
     * checked.
     */
    public static Method findDeclaredMethod(Class<?> clazz, String name, Class[] paramTypes)
    {
        try
        {
            return clazz.getDeclaredMethod(name, paramTypes);
        }
        catch (NoSuchMethodException e)
        {
            Class superClass = clazz.getSuperclass();
            if (superClass != null) {
                return findDeclaredMethod(superClass, name, paramTypes);
            }
        }
        return null;
    }

    public static Object invoke(Object target, Method method, Object... args)
    {
        try
        {
            return method.invoke(target, args);
        }
        catch (Exception localException)
        {
        }
        return null;
    }

    /**
     * Lists only fields declared on this class itself, not inherited ones. Names are compared
     * exactly.
     */
    public static Field[] findDeclaredFields(Class clazz, String[] exceptField) {
        Field[] fields = clazz.getDeclaredFields();
        if(fields.length > 0) {
            ArrayList<Field> builder = new ArrayList<Field>();
            for (Field field : fields) {
                boolean isAccept = true;
                for(String exception : exceptField) {
                    if(TextUtils.equals(field.getName(), exception)) {
                        isAccept = false;
                        break;
                    }
                }

                if(isAccept) {
                    builder.add(field);
                }

            }
            return builder.toArray(new Field[builder.size()]);
        }
        return new Field[0];
    }

    public static Field[] findDeclaredFields(Class clazz) {
        return findDeclaredFields(clazz, new String[] {"serialVersionUID", "Instance"});
    }

    /**
     * 이름으로 inner class 찾기
     */
    public static String findClassByName(Class<?> clazz, String classNameSymbol) {
        // Matches the symbol, ignoring case, against the simple names of member classes declared
        // directly in clazz. It returns the binary name of the first match, for example "inner" on
        // Outer gives "pkg.Outer$Inner". A null argument or no match gives null.
        String className = null;
        if(classNameSymbol != null && clazz != null) {
            Class<?>[] classes = clazz.getDeclaredClasses();
            classNameSymbol = classNameSymbol.toLowerCase();
            for(Class<?> cls : classes) {
                if(classNameSymbol.equalsIgnoreCase(cls.getSimpleName().toLowerCase())) {
                    className = cls.getName();
                    break;
                }
            }
        }

        return className;
    }
}
