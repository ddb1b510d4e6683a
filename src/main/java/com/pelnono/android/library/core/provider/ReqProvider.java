/*
 * Describes one HTTP request and delivers its outcome to a receiver object by reflection.
 * Subclasses supply the URL, method string, headers, parameters, response class and params class,
 * and getParams merges values read from a params object with a plain map. When the transport
 * reports back, onSuccess parses JSON into the response class, and onFailure builds an empty
 * instance carrying the throwable. Both fire the one-shot result callback. They then invoke the
 * receiver method named by the response class's ResponseFields annotation, on the main thread
 * unless uiLooper returns false.
 */
package com.pelnono.android.library.core.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.pelnono.android.library.core.annotation.ResponseFields;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.ClassUtils;
import com.pelnono.android.library.core.utils.DLog;
import com.pelnono.android.library.core.utils.DataUtils;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


public abstract class ReqProvider {

    public static final String OKHTTP = "okhttp";
    public static final String UPLOAD = "upload";
    /**
     * Fired by onSuccess or onFailure with this provider and then cleared, so it must be set again
     * before each outcome it should report.
     */
    private ValueCallback<ReqProvider> resultCallBack;

    public String getUserAgent() {
        return ProviderInfo.userAgent;
    }

    public Map<String, String> getDefaultHeader() {
        return ProviderInfo.defaultHeader;
    }


    public static void initialize(Context context) {
        ProviderInfo.initialize(context);
    }

    /**
     * Only OKHTTP is returned here; a subclass can override this to return another name such as
     * UPLOAD.
     */
    public String getProvider() {
        return OKHTTP;
    }

    protected abstract Class<?> getResponseClass();

    protected abstract Class<?> getParamsClass();

    protected abstract Object getObjectParam();

    protected abstract String getUrl();

    protected abstract HashMap<String, String> getMapParam();

    protected abstract String howTo();

    protected abstract HashMap<String, String> getHeader();

    protected abstract boolean isEncode();

    protected abstract HashMap<String, Object> getExtraMap();

    public int getConnectTimeout() {
        return 0;
    }

    public int getReadTimeout() {
        return 0;
    }

    public int getWriteTimeout() {
        return 0;
    }

    public boolean isSynchronous() {
        return false;
    }

    public abstract boolean isSetCookie();

    public boolean uiLooper() {
        return true;
    }

    /**
     * Object whose success or fail method is invoked; when null, responses are still built and the
     * result callback still fires, but no method is called.
     */
    private Object mReceiver;

    public void setReceiver(Object object) {
        mReceiver = object;
    }

    /**
     * Collects the value of each static String field that ClassUtils.findDeclaredFields returns
     * for the params class; getParams uses these values as keys. With no params class the list is
     * empty.
     */
    private ArrayList<String> getKeys() {
        ArrayList<String> temp = new ArrayList<>();
        Class<?> objectClass = getParamsClass();
        if (objectClass == null) {
            return temp;
        }

        // Static String constants of the params class name the keys to read
        Object object = objectClass;
        Object value;
        Field[] fields = ClassUtils.findDeclaredFields(objectClass);
        try {
            for (Field field : fields) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // For a static field the instance argument is ignored, so passing the Class object
                // here has no effect on the result.
                value = field.get(object);
                if (!(value instanceof String)) {
                    continue;
                }
                temp.add((String) value);
            }
        } catch (IllegalAccessException e) {
        }
        return temp;
    }

    public void setResultCallBack(ValueCallback<ReqProvider> resultCallback) {
        resultCallBack = resultCallback;
    }

    /**
     * Looks up each key from getKeys on the object parameter, drops non-String values, and
     * URL-encodes the rest as UTF-8 when encode is true. Entries from getMapParam are added last
     * and replace object values with the same key. For example, key q with value "a b" becomes
     * "a+b" when encoded, and a map entry q=x then overrides it to x.
     */
    public HashMap<String, String> getParams(boolean encode) {
        Object o = getObjectParam();
        HashMap<String, String> map = getMapParam();
        HashMap<String, String> temp = new HashMap<>();
        if (o != null) {
            ArrayList<String> keys = getKeys();
            for (String key : keys) {
                Object value = DataUtils.getFieldValue(o, key);
                Object obj;
                if (!(value instanceof String)) {
                    continue;
                }

                try {
                    // A failed encoding drops only this key; the remaining keys are still
                    // processed.
                    obj = encode ? URLEncoder.encode((String) value, "UTF-8") : (String) value;
                    temp.put(key, (String) obj);
                } catch (Exception e) {
                }
            }
        }
        if (map != null && !map.isEmpty()) {
            temp.putAll(map);
        }
        return temp;
    }


    public HashMap<String, String> getHeaders() {
        return getHeader();
    }


    public String getHttpUrl() {
        return getUrl();
    }


    public String getHowTo() {
        return howTo();
    }

    public boolean isEncodeURL() {
        return isEncode();
    }


    /**
     * A response class without the ResponseFields annotation is never handed to the receiver,
     * though the extra map is still merged in.
     */
    private void transferResponseSuccess(Response response) {
        HashMap<String, Object> extra = getExtraMap();
        if (extra != null && !extra.isEmpty()) {
            response.putExtraData(extra);
        }

        if (mReceiver != null) {
            String methodName;
            ResponseFields fields = response.getClass().getAnnotation(ResponseFields.class);
            if (fields != null) {
                methodName = fields.success();
                parserCompat(mReceiver.getClass(), response, methodName);
            }
        }
    }

    /**
     * Malformed JSON is rerouted to onFailure with the URL and body in the message. That call
     * already fires and clears the result callback, so this finally block then finds it null and
     * the callback runs once.
     */
    public synchronized void onSuccess(String url, String data) {
        try {
            Response response = (Response) DataUtils.fromJson(data, (Type) getResponseClass());
            response.originJson = data;
            response.putExtraData(getObjectParam());
            transferResponseSuccess(response);
        } catch (JsonSyntaxException e) {
            onFailure(url, new JsonSyntaxException("url=" + url + ";" + data));
            return;
        } finally {
            if (resultCallBack != null) {
                resultCallBack.onReceiveValue(this);
                resultCallBack = null;
            }
        }
    }

    /**
     * Shared by all providers and created on the first main-thread dispatch.
     */
    private static Handler mHandler;

    /**
     * Creates the response through its no-argument constructor, so the response class needs one.
     * Construction errors, including a null response class, are printed and leave response null.
     * In that case the receiver is not called, but the result callback still fires.
     */
    public synchronized void onFailure(String url, Throwable throwable) {
        Response response = null;
        try {
            if (DLog.isEnabled()) {
                DLog.e("core", "requestedClass : url = " + url);
                DLog.e("core", "requestedClass : Throwable = " + throwable);
            }
            response = (Response) getResponseClass().newInstance();
            response.putExtraData(getObjectParam());
            response.throwable = throwable;

            HashMap<String, Object> extra = getExtraMap();
            if (extra != null) {
                // This writes into the map returned by getExtraMap, so the url entry stays in that
                // map afterwards.
                extra.put("url", url);
                response.putExtraData(extra);
            }
        } catch (IllegalAccessException | NullPointerException | InstantiationException e) {
            e.printStackTrace();
        } finally {
            if (resultCallBack != null) {
                resultCallBack.onReceiveValue(this);
                resultCallBack = null;
            }
        }

        if (mReceiver != null && response != null) {
            String methodName;
            final ResponseFields fields = response.getClass().getAnnotation(ResponseFields.class);
            if (fields != null) {
                methodName = fields.fail();
                parserCompat(mReceiver.getClass(), response, methodName);
            }
        }
    }

    /**
     * When uiLooper is true, which is the default, the call is posted to the main looper and the
     * receiver method runs after this method returns. Otherwise it runs on the calling thread.
     */
    private void parserCompat(Class<?> aClass, Response response, String methodName) {
        if (uiLooper()) {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.post(() -> parser(aClass, response, methodName));
        } else {
            parser(aClass, response, methodName);
        }
    }

    private synchronized void parser(Class<?> aClass, Response response, String methodName) {
        if (methodName != null) {
            try {
                // Asks ClassUtils for a method taking a single Response parameter. The
                // setAccessible call below lets private receiver methods be invoked.
                Method method = ClassUtils.findDeclaredMethod(aClass, methodName, new Class<?>[]{Response.class});
                if (method != null && mReceiver != null) {
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }
                    // Exceptions thrown by the receiver method are logged and not rethrown.
                    method.invoke(mReceiver, response);
                } else {
                    DLog.e("core", "Can not find " + methodName + " method  in " + aClass.getName());
                }
            } catch (InvocationTargetException | IllegalAccessException e) {
                DLog.e("core", methodName + " failed in " + aClass.getName() + " : " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
