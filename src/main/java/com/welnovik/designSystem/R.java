package com.welnovik.designsystem;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_arrow_left = 2131231307;
        public static int ic_arrow_left_mini = 2131231309;
        public static int ic_arrow_right = 2131231310;
        public static int ic_arrow_right_mini = 2131231311;
        public static int ic_calendar = 2131231326;
        public static int ic_chart_arrow_down = 2131231336;
        public static int ic_chart_arrow_top = 2131231337;
        public static int ic_close = 2131231342;
        public static int ic_close_circle = 2131231344;
        public static int ic_crown = 2131231347;
        public static int ic_info_filled = 2131231372;
        public static int ic_keyboard_arrow_up = 2131231375;
        public static int ic_logo_base = 2131231381;
        public static int ic_message_circle = 2131231389;
        public static int ic_mini_arrow_left = 2131231391;
        public static int ic_play_arrow = 2131231407;
        public static int ic_search = 2131231431;
        public static int ic_tick_circle = 2131231445;
        public static int ic_warning_filled_round = 2131231463;
        public static int img_welnovik_logo_with_text = 2131231475;
        public static int img_login_texture = 2131231478;
        public static int img_record_video_place_holder = 2131231484;
        public static int img_risk = 2131231485;
        public static int img_risk_needle = 2131231486;
        public static int ic_check_round_border_filled = 2131231584;
        public static int ic_warning_filled = 2131231461;

        private drawable() {}
    }

    public static final class font {
        public static int dana_bold = 2131296256;
        public static int dana_demibold = 2131296257;
        public static int dana_medium = 2131296258;
        public static int dana_num_bold = 2131296259;
        public static int dana_num_medium = 2131296260;
        public static int dana_num_regular = 2131296261;
        public static int dana_num_semibold = 2131296262;
        public static int dana_regular = 2131296263;
        public static int dana_vf = 2131296264;

        private font() {}
    }

    public static final class raw {
        public static int loading_lottie_cleaned = 2131886083;
        public static int loading_lottie_turquise = 2131886084;
        public static int loading_lottie_white = 2131886085;

        private raw() {}
    }

    public static final class string {
        public static int assert_chart = 2131951664;
        public static int capital_deposit = 2131951994;
        public static int change_broker = 2131951996;
        public static int content = 2131952131;
        public static int document_page_indicator = 2131952156;
        public static int failed_to_download_document = 2131952228;
        public static int failed_to_render_document = 2131952229;
        public static int welnovik_app_website_address = 2131952243;
        public static int welnovik_signature_welnovik_application_description = 2131952245;
        public static int welnovik_signature_welnovik_application_title = 2131952246;
        public static int welnovik_signature_welnovik_group_title = 2131952247;
        public static int fund = 2131952255;
        public static int initial_fund = 2131952370;
        public static int ok = 2131952596;
        public static int pma = 2131952639;
        public static int pma_age = 2131952642;
        public static int pma_code = 2131952644;
        public static int pma_contract_date = 2131952645;
        public static int pma_total_value_title = 2131952714;
        public static int pma_transactions = 2131952715;
        public static int profit_loss = 2131952742;
        public static int read_and_confirm = 2131952749;
        public static int rial = 2131952829;
        public static int rule_and_regulations = 2131952834;
        public static int stock = 2131952870;
        public static int summary_of_the_situation_from_the_beginning = 2131952875;
        public static int withdraw_capital = 2131952959;

        private string() {}
    }
}
