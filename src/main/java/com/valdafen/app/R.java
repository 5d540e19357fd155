package com.valdafen.app;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int FirstFragment = 0x7f090005;
        public static int SecondFragment = 0x7f09000d;
        public static int action_FirstFragment_to_SecondFragment = 0x7f090035;
        public static int action_SecondFragment_to_FirstFragment = 0x7f090036;
        public static int nav_graph = 0x7f09013d;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0c001d;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f0800aa;
        public static int ic_launcher_foreground = 0x7f0800ab;
        public static int splash = 0x7f0800fd;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_round = 0x7f0e0003;
    }

    public static final class xml {
        private xml() {}

        public static int config = 0x7f150000;
        public static int file_paths = 0x7f150001;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 0x7f0f0000;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f12001c;
        public static int title_activity_main = 0x7f1200d8;
        public static int package_name = 0x7f1200c7;
        public static int custom_url_scheme = 0x7f120042;
        public static int project_id = 0x7f1200ce;
        public static int google_app_id = 0x7f120057;
        public static int gcm_defaultSenderId = 0x7f120052;
        public static int google_api_key = 0x7f120056;
        public static int google_crash_reporting_api_key = 0x7f120058;
        public static int google_storage_bucket = 0x7f120059;
    }

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 0x7f06006e;
        public static int launch_background = 0x7f06006f;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f130009;
        public static int AppTheme_NoActionBar = 0x7f13000b;
        public static int AppTheme_NoActionBarLaunch = 0x7f13000c;
    }
}
