package ru.evtatia.sdk.authenticator_mobile_api_specification;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f060035;

        public static final int purple_200 = 0x7f060398;

        public static final int purple_500 = 0x7f060399;

        public static final int purple_700 = 0x7f06039a;

        public static final int teal_200 = 0x7f0603c6;

        public static final int teal_700 = 0x7f0603c7;

        public static final int white = 0x7f06046d;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f080385;

        public static final int ic_launcher_foreground = 0x7f080386;

        private drawable() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;

        public static final int ic_launcher_round = 0x7f100001;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f1400b4;

        private string() {}
    }
}
