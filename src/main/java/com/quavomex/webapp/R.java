package com.quavomex.webapp;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int purple_500 = 2131034887;
        public static int purple_700 = 2131034888;
        public static int teal_200 = 2131034901;
        public static int quavomex_black = 2131034904;
        public static int quavomex_border_red = 2131034905;
        public static int quavomex_error_text = 2131034906;
        public static int quavomex_grad_bottom = 2131034907;
        public static int quavomex_grad_top = 2131034908;
        public static int quavomex_input_bg = 2131034909;
        public static int quavomex_neutral_900 = 2131034910;
        public static int quavomex_primary_green = 2131034911;
        public static int quavomex_secondary_cyan = 2131034912;
        public static int quavomex_white = 2131034913;
        public static int white = 2131034914;

        private color() {}
    }

    public static final class drawable {
        public static int chess = 2131165313;

        public static int dota = 2131165338;

        public static int ic_google_g = 2131165350;
        public static int ic_social_discord = 2131165360;
        public static int ic_social_instagram = 2131165361;
        public static int ic_social_telegram = 2131165362;
        public static int ic_social_x = 2131165363;
        public static int ic_quavomex_logo = 2131165364;
        public static int login_card_bg = 2131165366;
        public static int login_overlay_dark = 2131165367;
        public static int login_pill_dark = 2131165368;
        public static int login_social_bg = 2131165369;
        public static int tekken = 2131165442;
        public static int quavomex_gradient_bg = 2131165446;
        public static int quavomex_wordmark = 2131165447;

        private drawable() {}
    }

    public static final class font {
        public static int archivo = 2131230720;
        public static int archivo_bold = 2131230721;
        public static int bigover = 2131230722;

        private font() {}
    }

    public static final class id {
        public static int errorDetail = 2131296420;
        public static int errorOverlay = 2131296421;
        public static int googleSignInButton = 2131296445;
        public static int heroImageA = 2131296451;
        public static int heroImageB = 2131296452;
        public static int loadingOverlay = 2131296484;
        public static int loginCard = 2131296485;
        public static int loginProgressBar = 2131296486;
        public static int pageProgressBar = 2131296579;
        public static int retryButton = 2131296600;
        public static int socialDiscord = 2131296642;
        public static int socialInstagram = 2131296643;
        public static int socialTelegram = 2131296644;
        public static int socialX = 2131296645;
        public static int webView = 2131296728;

        private id() {}
    }

    public static final class layout {
        public static int activity_login = 2131492892;
        public static int activity_main = 2131492893;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int default_web_client_id = 2131820610;
        public static int gcm_defaultSenderId = 2131820619;
        public static int google_api_key = 2131820620;
        public static int google_app_id = 2131820621;
        public static int google_crash_reporting_api_key = 2131820622;
        public static int google_storage_bucket = 2131820623;
        public static int project_id = 2131820732;

        private string() {}
    }

    public static final class style {
        public static int Theme_QuavomexWebApp = 2131886708;

        private style() {}
    }
}
