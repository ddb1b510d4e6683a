package androidx.navigation.common;

public final class R {

    public static final class attr {
    }

    public static final class styleable {
        public static final int[] a = {16842960, 2130968985, 2130969044, 2130969055, 2130969275, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969717};
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        public static final int g = 5;
        public static final int h = 6;
        public static final int i = 7;
        public static final int j = 8;
        public static final int k = 9;
        public static final int l = 10;
        public static final int[] m = {16842755, 16843245, 2130968647, 2130969626};
        public static final int n = 0;
        public static final int o = 1;
        public static final int p = 2;
        public static final int q = 3;
        public static final int[] r = {16844014, 2130968578, 2130969478, 2130970033};
        public static final int s = 1;
        public static final int t = 2;
        public static final int u = 3;
        public static final int[] v = {2130969803};
        public static final int w = 0;
        public static final int[] x = {16842753, 16842960, 2130969725};
        public static final int y = 0;
        public static final int z = 1;
        public static final int A = 2;
    }
}
