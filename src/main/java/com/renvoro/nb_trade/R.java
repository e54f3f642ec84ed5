package com.renvoro.nb_trade;

public final class R {
    public static final class drawable {
        public static final int com_taobao_nb_sdk_web_view_title_bar_back = 0x7f070065;
        public static final int com_taobao_nb_sdk_web_view_title_bar_close = 0x7f070066;
    }

    public static final class id {
        public static final int com_taobao_nb_sdk_web_view_title_bar = 0x7f0800b6;
        public static final int com_taobao_nb_sdk_web_view_title_bar_back_button = 0x7f0800b7;
        public static final int com_taobao_nb_sdk_web_view_title_bar_close_button = 0x7f0800b8;
        public static final int com_taobao_nb_sdk_web_view_title_bar_title = 0x7f0800b9;
        public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f0800ba;
    }

    public static final class layout {
        public static final int com_taobao_bc_webview_activity = 0x7f0a0051;
        public static final int com_taobao_nb_sdk_web_view_title_bar = 0x7f0a0052;
    }
}
