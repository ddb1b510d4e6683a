/*
 * Finds views by id, class or ancestor id, sets visibility, loads themed resources, turns HTML
 * into styled text and runs JavaScript in a WebView. getView throws on a missing id, while
 * setVisibilitySafe quietly does nothing.
 */
package com.pelnono.android.library.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

public class UiUtilities {

    /**
     * The result is cast to the view type the caller assigns it to, so a wrong type fails with
     * ClassCastException at the call site.
     */
    public static <T extends View> T getView(Activity parent, int resId) {
        return checkView(parent.findViewById(resId));
    }

    public static <T extends View> T getView(View parent, int resId) {
        return checkView(parent.findViewById(resId));
    }

    /**
     * Searches depth-first in child order, so each child ViewGroup is searched fully before its
     * later siblings. parent itself is never tested, and the result is null if nothing matches.
     */
    public static <T extends View> T getViewByClass(ViewGroup parent, Class<T> clazz) {
        T retValue = null;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = parent.getChildAt(i);
            if (clazz.isInstance(item))
                retValue = (T)item;
            else if ((item instanceof ViewGroup)) {
                retValue = getViewByClass((ViewGroup)item, clazz);
            }
            if (retValue != null) {
                break;
            }
        }
        return retValue;
    }

    /**
     * 부모중 특정한 ID 값을 가진 View를 찾습니다.<br>
     * 최대 maxDepth 까지 찾습니다.<br>
     * @param v targetView
     * @param parentResId parent view id
     * @param maxDepth 찾아 올라갈 최대 depth
     * @return 찾은 parent view, 없으면 null
     */
    public static ViewParent findParentById(View v, int parentResId, int maxDepth) {
        // Checks at most maxDepth ancestors, starting with the direct parent; for example,
        // maxDepth 2 looks at the parent and the grandparent. maxDepth 0 or less returns null at
        // once.
        int depth = 0;
        ViewParent parent = v.getParent();
        while(depth < maxDepth) {
            if(parent instanceof View) {
                if(((View)parent).getId() == parentResId) {
                    return parent;
                }
                // 부모 view 의 부모 View로 하나씩 타서 올라감.
                parent = parent.getParent();
            }
            depth++;
        }
        
        return null;
    }

    private static <T extends View> T checkView(T view)
    {
        if (view == null) {
            throw new IllegalArgumentException("View doesn't exist");
        }
        return view;
    }


    /**
     * A view that findViewById could not find arrives here as null and is skipped.
     */
    public static void setVisibilitySafe(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public static void setVisibilitySafe(Activity parent, int resId, int visibility) {
        setVisibilitySafe(parent.findViewById(resId), visibility);
    }

    public static void setVisibilitySafe(View parent, int resId, int visibility)
    {
        setVisibilitySafe(parent.findViewById(resId), visibility);
    }

    public static void setBackgroundDrawable(View view, Drawable d) {
        view.setBackground(d);
    }

    /**
     * 현재 테마를 적용하여 Drawable을 가져옵니다.
     */
    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }

    /**
     * 현재 테마를 적용하여 색상 값을 가져옵니다.
     */
    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id, context.getTheme());
    }
    /**
     * HTML string을 TextView에 설정합니다.
     * @param textView
     * @param source string 내용에 \n가 포함되어 있으면 <br>로 바꾸어야 합니다.
     */
    public static void setHtmlText(TextView textView, String source) {
        textView.setText(toSpanned(source));
    }

    /**
     * Drops all styling and keeps only the plain text of the parsed HTML.
     */
    public static String fromHtml(String source) {
        return toSpanned(source).toString();
    }

    /**
     * Html 포멧의 String을 Spanned 형태로 가져옵니다.
     */
    public static Spanned toSpanned(String htmlStr){
        // Before Android N only the one-argument fromHtml exists. From N on, FROM_HTML_MODE_LEGACY
        // keeps the older behaviour of separating block elements with blank lines.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //noinspection deprecation
            return Html.fromHtml(htmlStr);
        } else {
            return Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    public static void webScriptLoad(WebView webView, String scriptValue, ValueCallback<String> callback) {
        // evaluateJavascript must run on the UI thread. The callback receives the script's result
        // as a JSON string.
        webView.evaluateJavascript(scriptValue, callback);
    }

    public static void webScriptLoad(WebView webView, String scriptValue) {
        // With no callback given, the result is only written to the debug log.
        webScriptLoad(webView, scriptValue,
                value ->
                DLog.d("core", "webScriptLoad onReceiveValue = " + value) );
    }
}
