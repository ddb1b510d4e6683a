package com.naver.ads.webview;

public final class R {

    public static final class color {

        public static final int webViewBackgroundColor = 2131100647;
    }

    public static final class drawable {
    }

    public static final class id {

        public static final int webView = 2131362119;

        public static final int closeButton = 2131362287;
    }

    public static final class layout {

        public static final int webViewLayout = 2131558745;
    }

    public static final class string {
    }

    public static final class style {

        public static final int webViewStyle = 2132018546;
    }
}
