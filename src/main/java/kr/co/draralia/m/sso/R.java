package kr.co.draralia.m.sso;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
    }

    public static final class id {
        public static final int ssoViewId = 2131363667;
    }

    public static final class layout {
        public static final int ssoLayoutId = 2131558836;
    }

    public static final class mipmap {
        public static final int ssoIconId = 2131755020;
    }

    public static final class string {
        public static final int ssoStringAccountType = 2131952475;
        public static final int ssoStringSignatureChanged = 2131952482;
        public static final int ssoStringCancel = 2131952487;
        public static final int ssoStringConfirm = 2131952488;
        public static final int ssoStringSslDateInvalid = 2131952496;
        public static final int ssoStringSslError = 2131952497;
        public static final int ssoStringSslExpired = 2131952498;
        public static final int ssoStringSslIdMismatch = 2131952499;
        public static final int ssoStringSslInvalid = 2131952500;
        public static final int ssoStringSslNotYetValid = 2131952501;
        public static final int ssoStringSslUntrusted = 2131952502;
    }

    public static final class styleable {
        public static final int[] customViewAttrs = {2130968640, 2130968641, 2130968642};
        public static final int[] customViewExtraAttrs = {2130970034};
    }

    public static final class xml {
    }
}
