package dallador.android.library;

public final class R {
    public static final class id {
        public static final int container = 2131689603;
        public static final int imageView = 2131689639;
        public static final int overlay = 2131689640;
        public static final int viewPager = 2131689641;
    }

    public static final class layout {
        public static final int fullscreen_image_fragment = 2130968631;
        public static final int image_slider_dialog_fragment = 2130968632;
        public static final int image_slider_fragment = 2130968633;
        public static final int image_slider_item = 2130968634;
    }

    public static final class string {
        public static final int app_name = 2131230782;
    }

    public static final class style {
        public static final int AppTheme = 2131361960;
    }
}
