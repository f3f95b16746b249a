package com.welnovik.app;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int ic_launcher_background = 0x7f060096;

    public static int primary = 0x7f060327;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int bg_risk_slider_gradient = 0x7f0801ba;

    public static int calculator_outline = 0x7f0801c3;

    public static int empty_state_installment = 0x7f0801eb;

    public static int empty_state_recom = 0x7f0801ec;

    public static int frame = 0x7f080240;

    public static int gray_cards = 0x7f080243;

    public static int ic_add_person = 0x7f080244;

    public static int ic_ai = 0x7f080245;

    public static int ic_ai_message = 0x7f080246;

    public static int ic_arrow_decline = 0x7f080248;

    public static int ic_arrow_down = 0x7f080249;

    public static int ic_arrow_growth = 0x7f08024a;

    public static int ic_arrow_left_2 = 0x7f08024c;

    public static int ic_arrow_right = 0x7f08024e;

    public static int ic_arrow_up = 0x7f080250;

    public static int ic_attach = 0x7f080251;

    public static int ic_attach_square = 0x7f080252;

    public static int ic_avatar = 0x7f080253;

    public static int ic_back_square = 0x7f080254;

    public static int ic_bank_activation_block = 0x7f080255;

    public static int ic_bank_activation_pending = 0x7f080256;

    public static int ic_bank_activation_success = 0x7f080257;

    public static int ic_bank_card_golden_chip = 0x7f080258;

    public static int ic_bank_middle_east = 0x7f080259;

    public static int ic_basic_recom_filled = 0x7f08025a;

    public static int ic_basic_recom_outlined = 0x7f08025b;

    public static int ic_bnk_time_line_wait = 0x7f08025c;

    public static int ic_bullet = 0x7f08025d;

    public static int ic_call_support_2 = 0x7f080265;

    public static int ic_card_slash = 0x7f080266;

    public static int ic_card_to_card = 0x7f080267;

    public static int ic_chatbot_send_filled = 0x7f08026a;

    public static int ic_chatbot_send_outlined = 0x7f08026b;

    public static int ic_close = 0x7f08026e;

    public static int ic_close_black = 0x7f08026f;

    public static int ic_close_circle = 0x7f080270;

    public static int ic_close_square = 0x7f080271;

    public static int ic_copy = 0x7f080272;

    public static int ic_crown_filled = 0x7f080274;

    public static int ic_crown_outlined = 0x7f080275;

    public static int ic_cylinder_large = 0x7f080276;

    public static int ic_cylinder_large_selected = 0x7f080277;

    public static int ic_cylinder_medium = 0x7f080278;

    public static int ic_cylinder_medium_selected = 0x7f080279;

    public static int ic_cylinder_small = 0x7f08027a;

    public static int ic_cylinder_small_selected = 0x7f08027b;

    public static int ic_dot_arrow_down = 0x7f08027c;

    public static int ic_download = 0x7f08027d;

    public static int ic_edit = 0x7f08027e;

    public static int ic_enable_bio_auth = 0x7f08027f;

    public static int ic_eye_filled = 0x7f080280;

    public static int ic_eye_outlined = 0x7f080281;

    public static int ic_eye_slash_filled = 0x7f080282;

    public static int ic_eye_slash_outlined = 0x7f080283;

    public static int ic_faq = 0x7f080284;

    public static int ic_filter = 0x7f080285;

    public static int ic_fingerprint = 0x7f080286;

    public static int ic_help = 0x7f080287;

    public static int ic_history = 0x7f080288;

    public static int ic_iban_transaction = 0x7f080289;

    public static int ic_iban_type = 0x7f08028a;

    public static int ic_info = 0x7f08028b;

    public static int ic_invite_friend = 0x7f08028d;

    public static int ic_key = 0x7f08028e;

    public static int ic_lamp = 0x7f080291;

    public static int ic_lets_go = 0x7f080292;

    public static int ic_location = 0x7f080293;

    public static int ic_lock = 0x7f080294;

    public static int ic_logo_base = 0x7f080295;

    public static int ic_logo_text_colorful = 0x7f080296;

    public static int ic_low_wifi = 0x7f080297;

    public static int ic_menu_2 = 0x7f08029b;

    public static int ic_message = 0x7f08029c;

    public static int ic_message_filled = 0x7f08029e;

    public static int ic_mini_arrow_left = 0x7f08029f;

    public static int ic_money_recive = 0x7f0802a0;

    public static int ic_money_send = 0x7f0802a1;

    public static int ic_more = 0x7f0802a2;

    public static int ic_more_horiz = 0x7f0802a3;

    public static int ic_multiple_arrows = 0x7f0802a8;

    public static int ic_notification = 0x7f0802a9;

    public static int ic_onb_video_intro = 0x7f0802ab;

    public static int ic_penalty_receipt = 0x7f0802ac;

    public static int ic_percentage = 0x7f0802ad;

    public static int ic_pie_chart = 0x7f0802ae;

    public static int ic_play_video = 0x7f0802b0;

    public static int ic_plus = 0x7f0802b1;

    public static int ic_plus_circle_fill = 0x7f0802b2;

    public static int ic_podcast_pause = 0x7f0802b3;

    public static int ic_podcast_play = 0x7f0802b4;

    public static int ic_prize_badge_filled = 0x7f0802b5;

    public static int ic_prize_badge_outline = 0x7f0802b6;

    public static int ic_prize_banner = 0x7f0802b7;

    public static int ic_profile_avatar = 0x7f0802b8;

    public static int ic_progress = 0x7f0802b9;

    public static int ic_quesion_mark_circled = 0x7f0802ba;

    public static int ic_question = 0x7f0802bb;

    public static int ic_question_bubble = 0x7f0802bc;

    public static int ic_recent = 0x7f0802bd;

    public static int ic_recycle_warning = 0x7f0802be;

    public static int ic_refresh = 0x7f0802bf;

    public static int ic_refresh_filled = 0x7f0802c0;

    public static int ic_regulation_header = 0x7f0802c1;

    public static int ic_regulation_item = 0x7f0802c2;

    public static int ic_revenue = 0x7f0802c3;

    public static int ic_revenue_square = 0x7f0802c4;

    public static int ic_round_check_circle = 0x7f0802c5;

    public static int ic_save_in_device = 0x7f0802c6;

    public static int ic_search = 0x7f0802c7;

    public static int ic_share = 0x7f0802c9;

    public static int ic_share_fill = 0x7f0802ca;

    public static int ic_share_image = 0x7f0802cb;

    public static int ic_share_text = 0x7f0802cc;

    public static int ic_star = 0x7f0802cd;

    public static int ic_start_record_video = 0x7f0802ce;

    public static int ic_stop_record_video = 0x7f0802cf;

    public static int ic_store = 0x7f0802d0;

    public static int ic_support = 0x7f0802d1;

    public static int ic_support_gray = 0x7f0802d2;

    public static int ic_target = 0x7f0802d3;

    public static int ic_terms = 0x7f0802d4;

    public static int ic_tick_circle = 0x7f0802d5;

    public static int ic_tick_square = 0x7f0802d6;

    public static int ic_ticket = 0x7f0802d7;

    public static int ic_time_line_disable = 0x7f0802d8;

    public static int ic_transaction_failure = 0x7f0802d9;

    public static int ic_trash = 0x7f0802da;

    public static int ic_try_again = 0x7f0802db;

    public static int ic_try_again_blue = 0x7f0802dc;

    public static int ic_update = 0x7f0802dd;

    public static int ic_upload = 0x7f0802de;

    public static int ic_user = 0x7f0802df;

    public static int ic_voucher = 0x7f0802e0;

    public static int ic_voucher_dotted = 0x7f0802e1;

    public static int ic_waiting_circle = 0x7f0802e2;

    public static int ic_waiting_square = 0x7f0802e3;

    public static int ic_wallet = 0x7f0802e4;

    public static int ic_warning_filled = 0x7f0802e5;

    public static int ic_warning_filled_2 = 0x7f0802e6;

    public static int ic_warning_triangel = 0x7f0802e8;

    public static int img_activation_confirm = 0x7f0802e9;

    public static int img_bank_onb_address = 0x7f0802ea;

    public static int img_bank_receipt_pattern = 0x7f0802eb;

    public static int img_biometrics = 0x7f0802ec;

    public static int img_card = 0x7f0802ed;

    public static int img_card_banner = 0x7f0802ee;

    public static int img_card_delivery = 0x7f0802ef;

    public static int img_card_fade = 0x7f0802f0;

    public static int img_change_broker_success = 0x7f0802f1;

    public static int img_error_view = 0x7f0802f2;

    public static int img_fund_info_pattern = 0x7f0802f4;

    public static int img_limited_account = 0x7f0802f5;

    public static int img_order_empty = 0x7f0802f7;

    public static int img_pma_create_otp = 0x7f0802f8;

    public static int img_pma_create_prx = 0x7f0802f9;

    public static int img_pma_onboarding = 0x7f0802fa;

    public static int img_receipt_outter_bg = 0x7f0802fb;

    public static int img_serial_code = 0x7f0802ff;

    public static int img_transaction_empty_list = 0x7f080300;

    public static int img_video_focus_fram = 0x7f080301;

    public static int investment_asset_blur = 0x7f080303;

    public static int lock_turquoise = 0x7f080305;

    public static int outline_nest_clock_farsight_analog = 0x7f08034e;

    public static int receipt_item = 0x7f08034f;

    public static int recom_badge = 0x7f080350;

    public static int rect_bullet_point = 0x7f080351;

    public static int risk_contracts = 0x7f080353;

    public static int vector_arrow_next = 0x7f080359;

    public static int ic_arrow_forward_thin = 0x7f08035a;

    public static int ic_card = 0x7f08035b;

    public static int ic_done = 0x7f08035c;

    public static int ic_input_excel = 0x7f08035d;

    public static int ic_mini_push_in = 0x7f08035e;

    public static int ic_voucher_code = 0x7f08035f;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 0x7f100001;

    public static int ic_launcher_foreground = 0x7f100002;

    public static int ic_launcher_round = 0x7f100003;
  }

  public static final class raw {
    private raw() {
    }

    public static int leaderboard_confetti = 0x7f120001;

    public static int loading_lottie_circular_blue = 0x7f120002;

    public static int loading_lottie_turquise = 0x7f120004;

    public static int loading_lottie_white = 0x7f120005;

    public static int pma_performance_lottie = 0x7f120006;
  }

  public static final class string {
    private string() {
    }

    public static int account_activation = 0x7f13001b;

    public static int account_activation_desc = 0x7f13001c;

    public static int account_number = 0x7f13001d;

    public static int achtung = 0x7f13001e;

    public static int activate_user_account = 0x7f13001f;

    public static int activation = 0x7f130020;

    public static int activation_confirm_password = 0x7f130021;

    public static int additional_information = 0x7f130022;

    public static int alerts_section = 0x7f130023;

    public static int all = 0x7f130024;

    public static int app_is_updated = 0x7f130028;

    public static int app_name = 0x7f130029;

    public static int approximate_equal = 0x7f13002b;

    public static int approximate_monthly_profit = 0x7f13002c;

    public static int approximate_price = 0x7f13002d;

    public static int approximately_equal = 0x7f13002e;

    public static int ask_your_question = 0x7f13002f;

    public static int asset_back_asset_back_sectiion_daily_return = 0x7f130031;

    public static int asset_back_asset_back_sectiion_fund_type = 0x7f130032;

    public static int asset_back_asset_back_sectiion_title = 0x7f130033;

    public static int asset_back_description_title = 0x7f130034;

    public static int asset_back_done_order_section_buy = 0x7f130035;

    public static int asset_back_done_order_section_sell = 0x7f130036;

    public static int asset_back_done_order_section_title = 0x7f130037;

    public static int asset_back_screen_title = 0x7f130038;

    public static int asset_back_transaction_item_title_deposite = 0x7f130039;

    public static int asset_back_transaction_item_title_withdraw = 0x7f13003a;

    public static int asset_management = 0x7f13003b;

    public static int asset_sum_title = 0x7f13003c;

    public static int asset_tab_early_user_chart_title = 0x7f13003d;

    public static int asset_tab_inprogress_orders_button_text = 0x7f13003e;

    public static int asset_tab_inprogress_orders_order_type_buy = 0x7f13003f;

    public static int asset_tab_inprogress_orders_order_type_sell = 0x7f130040;

    public static int asset_tab_inprogress_orders_title = 0x7f130041;

    public static int asset_under_management = 0x7f130042;

    public static int at_least_one_number = 0x7f130043;

    public static int at_least_one_uppercase_character = 0x7f130044;

    public static int attention = 0x7f130045;

    public static int average_price_per_unit = 0x7f130046;

    public static int back_to_welnovik = 0x7f130047;

    public static int bank = 0x7f130048;

    public static int bank_account_desc = 0x7f130049;

    public static int bank_account_settng_block_account_modal_message = 0x7f13004a;

    public static int bank_account_settng_items_sectiion_title = 0x7f13004b;

    public static int bank_account_settng_items_section_block_account = 0x7f13004c;

    public static int bank_account_settng_items_section_block_account_button_label = 0x7f13004d;

    public static int bank_account_settng_items_section_change_first_password = 0x7f13004e;

    public static int bank_account_title = 0x7f13004f;

    public static int bank_activation_result_button_text = 0x7f130050;

    public static int bank_activation_result_fail_message = 0x7f130051;

    public static int bank_activation_result_pending_message = 0x7f130052;

    public static int bank_activation_result_screen_title = 0x7f130053;

    public static int bank_activation_result_sucess_message = 0x7f130054;

    public static int bank_card_setting_account_number_label = 0x7f130055;

    public static int bank_card_setting_card_info_label = 0x7f130056;

    public static int bank_card_setting_card_info_value = 0x7f130057;

    public static int bank_card_setting_card_number_label = 0x7f130058;

    public static int bank_card_setting_iban_label = 0x7f130059;

    public static int bank_card_setting_screen_title = 0x7f13005a;

    public static int bank_card_setting_share_modal_account_number = 0x7f13005b;

    public static int bank_card_setting_share_modal_card_number = 0x7f13005c;

    public static int bank_card_setting_share_modal_iban = 0x7f13005d;

    public static int bank_card_setting_share_modal_title = 0x7f13005e;

    public static int bank_confirm_transactiion_modal_iban_description = 0x7f13005f;

    public static int bank_destination_account_card_to_card = 0x7f130060;

    public static int bank_destination_account_card_to_card_insert_manually_title = 0x7f130061;

    public static int bank_destination_account_delete_pop_account_moddal_title = 0x7f130062;

    public static int bank_destination_account_iban = 0x7f130063;

    public static int bank_destination_account_iban_type_moddal_title = 0x7f130064;

    public static int bank_destination_account_iban_type_wage = 0x7f130065;

    public static int bank_destination_account_ibsn_insert_manually_title = 0x7f130066;

    public static int bank_destination_account_popular_accounts_no_account_message = 0x7f130067;

    public static int bank_destination_account_popular_accounts_sheet_title_card_to_card = 0x7f130068;

    public static int bank_destination_account_popular_accounts_sheet_title_iban = 0x7f130069;

    public static int bank_destination_account_popular_cards_button_text_card_to_card = 0x7f13006a;

    public static int bank_destination_account_popular_cards_button_text_iban = 0x7f13006b;

    public static int bank_destination_account_popular_cards_title_card_to_card = 0x7f13006c;

    public static int bank_destination_account_popular_cards_title_iban = 0x7f13006d;

    public static int bank_destination_account_screen_add_to_popular_modal_button_text = 0x7f13006e;

    public static int bank_destination_account_screen_button_text_card_to_card = 0x7f13006f;

    public static int bank_destination_account_screen_button_text_iban = 0x7f130070;

    public static int bank_destination_account_screen_insert_manually_button_text = 0x7f130071;

    public static int bank_money_transfer_add_to_popular_check_box_text = 0x7f130072;

    public static int bank_onboarding_address_add_new_address = 0x7f130073;

    public static int bank_onboarding_address_add_new_address_buttontext = 0x7f130074;

    public static int bank_onboarding_address_add_new_address_field_address_placeholder = 0x7f130075;

    public static int bank_onboarding_address_add_new_address_field_address_title = 0x7f130076;

    public static int bank_onboarding_address_add_new_address_field_city_title = 0x7f130077;

    public static int bank_onboarding_address_add_new_address_field_error_message = 0x7f130078;

    public static int bank_onboarding_address_add_new_address_field_plate_title = 0x7f130079;

    public static int bank_onboarding_address_add_new_address_field_postalcode_title = 0x7f13007a;

    public static int bank_onboarding_address_add_new_address_field_province_placeholder = 0x7f13007b;

    public static int bank_onboarding_address_add_new_address_field_province_title = 0x7f13007c;

    public static int bank_onboarding_address_add_new_address_field_unit_title = 0x7f13007d;

    public static int bank_onboarding_address_add_new_address_sheet_title = 0x7f13007e;

    public static int bank_onboarding_address_description = 0x7f13007f;

    public static int bank_onboarding_address_list_title = 0x7f130080;

    public static int bank_onboarding_fast_invest_button_text = 0x7f130081;

    public static int bank_onboarding_fast_invest_fund_info_amount_label = 0x7f130082;

    public static int bank_onboarding_fast_invest_fund_info_fund_name_prefiix = 0x7f130083;

    public static int bank_onboarding_fast_invest_input_message_1 = 0x7f130084;

    public static int bank_onboarding_fast_invest_input_message_2 = 0x7f130085;

    public static int bank_onboarding_fast_invest_input_title = 0x7f130086;

    public static int bank_onboarding_fast_invest_input_trailing = 0x7f130087;

    public static int bank_onboarding_fast_invest_payment_guid_message_1 = 0x7f130088;

    public static int bank_onboarding_fast_invest_payment_guid_message_2 = 0x7f130089;

    public static int bank_onboarding_fast_invest_payment_guid_title = 0x7f13008a;

    public static int bank_onboarding_fast_invest_title = 0x7f13008b;

    public static int bank_onboarding_inital_step_rules_title = 0x7f13008c;

    public static int bank_onboarding_intro_middle_east = 0x7f13008d;

    public static int bank_onboarding_intro_title = 0x7f13008e;

    public static int bank_onboarding_limited_account_button_text = 0x7f13008f;

    public static int bank_onboarding_limited_account_description_message_1 = 0x7f130090;

    public static int bank_onboarding_limited_account_description_message_2 = 0x7f130091;

    public static int bank_onboarding_limited_account_description_message_3 = 0x7f130092;

    public static int bank_onboarding_limited_account_description_message_4 = 0x7f130093;

    public static int bank_onboarding_limited_account_description_message_5 = 0x7f130094;

    public static int bank_onboarding_limited_account_description_message_6 = 0x7f130095;

    public static int bank_onboarding_limited_account_description_title_1 = 0x7f130096;

    public static int bank_onboarding_limited_account_description_title_2 = 0x7f130097;

    public static int bank_onboarding_limited_account_see_fund_detail = 0x7f130098;

    public static int bank_onboarding_limited_account_title = 0x7f130099;

    public static int bank_onboarding_limited_account_voucher_input_title = 0x7f13009a;

    public static int bank_onboarding_limited_account_voucher_submit_button = 0x7f13009b;

    public static int bank_onboarding_limited_account_voucher_text = 0x7f13009c;

    public static int bank_onboarding_no_bank_service_message = 0x7f13009d;

    public static int bank_onboarding_record_video_rational_dialog_description = 0x7f13009e;

    public static int bank_onboarding_record_video_rational_dialog_title = 0x7f13009f;

    public static int bank_onboarding_record_video_start_recoding_message = 0x7f1300a0;

    public static int bank_onboarding_record_video_try_again_button_text = 0x7f1300a1;

    public static int bank_onboarding_record_video_try_again_message = 0x7f1300a2;

    public static int bank_onboarding_screen_base_info_call_support = 0x7f1300a3;

    public static int bank_onboarding_screen_base_info_message_1 = 0x7f1300a4;

    public static int bank_onboarding_screen_base_info_message_2 = 0x7f1300a5;

    public static int bank_onboarding_screen_base_info_place_holder = 0x7f1300a6;

    public static int bank_onboarding_screen_base_info_serial_number_is_equal_national_code = 0x7f1300a7;

    public static int bank_onboarding_screen_base_info_wrong_serial_number = 0x7f1300a8;

    public static int bank_onboarding_screen_button_text_base_info = 0x7f1300a9;

    public static int bank_onboarding_screen_button_text_card = 0x7f1300aa;

    public static int bank_onboarding_screen_button_text_finilize = 0x7f1300ab;

    public static int bank_onboarding_screen_button_text_intro = 0x7f1300ac;

    public static int bank_onboarding_screen_card_description = 0x7f1300ad;

    public static int bank_onboarding_screen_title_address = 0x7f1300ae;

    public static int bank_onboarding_screen_title_base_info = 0x7f1300af;

    public static int bank_onboarding_screen_title_card = 0x7f1300b0;

    public static int bank_onboarding_screen_title_intro = 0x7f1300b1;

    public static int bank_onboarding_screen_title_video_intro = 0x7f1300b2;

    public static int bank_onboarding_screen_title_video_preview = 0x7f1300b3;

    public static int bank_onboarding_screen_title_video_record = 0x7f1300b4;

    public static int bank_onboarding_screen_video_intro_button_text = 0x7f1300b5;

    public static int bank_onboarding_sejam_activation_modal_button_text = 0x7f1300b6;

    public static int bank_onboarding_sejam_activation_modal_message = 0x7f1300b7;

    public static int bank_onboarding_sejam_activation_modal_title = 0x7f1300b8;

    public static int bank_onboarding_video_description = 0x7f1300b9;

    public static int bank_onboarding_video_into_rules_title = 0x7f1300ba;

    public static int bank_onboarding_video_preview_button_text = 0x7f1300bb;

    public static int bank_onboarding_video_preview_confirm_message = 0x7f1300bc;

    public static int bank_onboarding_video_preview_error_no_video_path_exist = 0x7f1300bd;

    public static int bank_onboarding_video_preview_error_upload_video_failed = 0x7f1300be;

    public static int bank_onboarding_video_record_button_in_progress = 0x7f1300bf;

    public static int bank_onboarding_video_record_button_text = 0x7f1300c0;

    public static int bank_receipt = 0x7f1300c1;

    public static int bank_receipt_description_successful_transaction = 0x7f1300c2;

    public static int bank_receipt_item_save_in_device = 0x7f1300c3;

    public static int bank_receipt_item_share_as_image = 0x7f1300c4;

    public static int bank_receipt_item_share_as_text = 0x7f1300c5;

    public static int bank_receipt_modal_title = 0x7f1300c6;

    public static int bank_receipt_save_receipt_image_button_text = 0x7f1300c7;

    public static int bank_receipt_save_receipt_success_message = 0x7f1300c8;

    public static int bank_receipt_share_button_text = 0x7f1300c9;

    public static int bank_receipt_title_successful_transaction = 0x7f1300ca;

    public static int bank_receipt_transaction_date_label = 0x7f1300cb;

    public static int bank_receipt_transaction_id_label = 0x7f1300cc;

    public static int bank_renewal_card_button_text = 0x7f1300cd;

    public static int bank_renewal_card_descriptions = 0x7f1300ce;

    public static int bank_renewal_card_subtitle = 0x7f1300cf;

    public static int bank_renewal_card_title = 0x7f1300d0;

    public static int bank_renewal_result_failed_message = 0x7f1300d1;

    public static int bank_renewal_result_success_message = 0x7f1300d2;

    public static int bank_renewal_result_success_sub_message = 0x7f1300d3;

    public static int bank_tab_activate_card_dialog_button_text = 0x7f1300d4;

    public static int bank_tab_activate_card_dialog_button_text_navigate_to_bank = 0x7f1300d5;

    public static int bank_tab_activate_card_dialog_message = 0x7f1300d6;

    public static int bank_tab_activate_card_dialog_title = 0x7f1300d7;

    public static int bank_tab_activate_card_web_view_title = 0x7f1300d8;

    public static int bank_tab_button_request_card = 0x7f1300d9;

    public static int bank_tab_button_request_card_in_progress = 0x7f1300da;

    public static int bank_tab_card_info_balance_fetching_error = 0x7f1300db;

    public static int bank_tab_card_info_balance_title = 0x7f1300dc;

    public static int bank_tab_card_info_card_number_title = 0x7f1300dd;

    public static int bank_tab_card_info_hide_balance = 0x7f1300de;

    public static int bank_tab_card_transactiion_option_card_to_card = 0x7f1300df;

    public static int bank_tab_card_transactiion_option_iban = 0x7f1300e0;

    public static int bank_tab_card_transaction_list_date_period = 0x7f1300e1;

    public static int bank_tab_card_transaction_list_empty = 0x7f1300e2;

    public static int bank_tab_card_transaction_list_error = 0x7f1300e3;

    public static int bank_tab_card_transaction_list_filter_button = 0x7f1300e4;

    public static int bank_tab_card_transaction_list_filters = 0x7f1300e5;

    public static int bank_tab_card_transaction_list_item_title_deposite = 0x7f1300e6;

    public static int bank_tab_card_transaction_list_item_title_withdraw = 0x7f1300e7;

    public static int bank_tab_card_transaction_list_see_all = 0x7f1300e8;

    public static int bank_tab_card_transaction_list_side_sheet_close_icon_desc = 0x7f1300e9;

    public static int bank_tab_card_transaction_list_side_sheet_filter_notice = 0x7f1300ea;

    public static int bank_tab_card_transaction_list_side_sheet_from_date = 0x7f1300eb;

    public static int bank_tab_card_transaction_list_side_sheet_header = 0x7f1300ec;

    public static int bank_tab_card_transaction_list_side_sheet_select_date_period = 0x7f1300ed;

    public static int bank_tab_card_transaction_list_side_sheet_to_date = 0x7f1300ee;

    public static int bank_tab_card_transaction_list_side_sheet_transaction_date = 0x7f1300ef;

    public static int bank_tab_card_transaction_list_title = 0x7f1300f0;

    public static int bank_tab_fund_info_description = 0x7f1300f1;

    public static int bank_tab_fund_info_title = 0x7f1300f2;

    public static int bank_tab_onb_status_button_card_delivery_button_text_card_received = 0x7f1300f3;

    public static int bank_tab_onb_status_button_card_delivery_description2 = 0x7f1300f4;

    public static int bank_tab_onb_status_button_card_delivery_progress_label1 = 0x7f1300f5;

    public static int bank_tab_onb_status_button_card_delivery_progress_label2 = 0x7f1300f6;

    public static int bank_tab_onb_status_button_card_delivery_progress_label3 = 0x7f1300f7;

    public static int bank_tab_onb_status_button_text_blocked = 0x7f1300f8;

    public static int bank_tab_onb_status_button_text_blocked_description = 0x7f1300f9;

    public static int bank_tab_onb_status_button_text_failed = 0x7f1300fa;

    public static int bank_tab_onb_status_button_text_failed_description1 = 0x7f1300fb;

    public static int bank_tab_onb_status_button_text_failed_description2 = 0x7f1300fc;

    public static int bank_tab_onb_status_button_text_pending_description = 0x7f1300fd;

    public static int bank_tab_onb_status_button_text_verified_description = 0x7f1300fe;

    public static int bank_tab_onb_status_button_text_waiting = 0x7f1300ff;

    public static int bank_tab_onb_status_button_text_waiting_description1 = 0x7f130100;

    public static int bank_tab_onb_status_button_text_waiting_description2 = 0x7f130101;

    public static int bank_tab_onb_status_card_delivery_description1 = 0x7f130102;

    public static int bank_transaction_card_to_card = 0x7f130103;

    public static int bank_transaction_history_description_label = 0x7f130104;

    public static int bank_transaction_history_detail_id_label = 0x7f130105;

    public static int bank_transaction_history_detail_screen = 0x7f130106;

    public static int bank_transaction_history_empty_list_description = 0x7f130107;

    public static int bank_transaction_history_empty_list_title = 0x7f130108;

    public static int bank_transaction_iban_paya = 0x7f130109;

    public static int bank_transaction_iban_pol = 0x7f13010a;

    public static int bank_transaction_iban_satna = 0x7f13010b;

    public static int bank_transaction_screen_title = 0x7f13010c;

    public static int bank_transfer_money_flow_amount_low_amount_error_message = 0x7f13010d;

    public static int bank_transfer_money_flow_amount_more_than_balance_error_message = 0x7f13010e;

    public static int bank_transfer_money_flow_amount_not_valid_error_message = 0x7f13010f;

    public static int bank_transfer_money_flow_pop_accounts_delete_label = 0x7f130110;

    public static int bank_transfer_money_flow_pop_accounts_share_label = 0x7f130111;

    public static int bio_auth_enrollment_failed = 0x7f130112;

    public static int bio_config_activate_button_text = 0x7f130113;

    public static int bio_config_into_description = 0x7f130114;

    public static int bio_config_into_title = 0x7f130115;

    public static int bio_config_later_button_text = 0x7f130116;

    public static int bio_config_prompt_button_text = 0x7f130117;

    public static int bio_config_prompt_sub_title = 0x7f130118;

    public static int bio_config_prompt_title = 0x7f130119;

    public static int bio_config_screen_title = 0x7f13011a;

    public static int bnpl_category_header_all_categories = 0x7f13011b;

    public static int bnpl_category_header_incredible_item = 0x7f13011c;

    public static int bnpl_category_header_merchants = 0x7f13011d;

    public static int bnpl_category_header_view_all = 0x7f13011e;

    public static int bnpl_credit_details_available_credit = 0x7f13011f;

    public static int bnpl_credit_details_expiration_date = 0x7f130120;

    public static int bnpl_credit_details_received_credit = 0x7f130121;

    public static int bnpl_home_title = 0x7f130122;

    public static int bnpl_inactive_wallet_button = 0x7f130123;

    public static int bnpl_inactive_wallet_tag = 0x7f130124;

    public static int bnpl_installment_current_month_tab_title = 0x7f130125;

    public static int bnpl_installment_deadline_warning = 0x7f130126;

    public static int bnpl_installment_due_date_info = 0x7f130127;

    public static int bnpl_installment_due_date_title = 0x7f130128;

    public static int bnpl_installment_empty_list_title = 0x7f130129;

    public static int bnpl_installment_has_penalty_error = 0x7f13012a;

    public static int bnpl_installment_index_label = 0x7f13012b;

    public static int bnpl_installment_next_months_tab_title = 0x7f13012c;

    public static int bnpl_installment_penalty_bottom_sheet_description = 0x7f13012d;

    public static int bnpl_installment_penalty_included = 0x7f13012e;

    public static int bnpl_installment_penalty_title = 0x7f13012f;

    public static int bnpl_installment_progress_future = 0x7f130130;

    public static int bnpl_installment_progress_paid = 0x7f130131;

    public static int bnpl_installment_progress_ready_to_pay = 0x7f130132;

    public static int bnpl_installment_title = 0x7f130133;

    public static int bnpl_installment_total_penalty_title = 0x7f130134;

    public static int bnpl_merchant_branch_item_navigation_title = 0x7f130135;

    public static int bnpl_merchant_branch_item_working_time_title = 0x7f130136;

    public static int bnpl_merchant_branch_shopping_type_all_title = 0x7f130137;

    public static int bnpl_merchant_branch_shopping_type_offline_title = 0x7f130138;

    public static int bnpl_merchant_branch_shopping_type_online_title = 0x7f130139;

    public static int bnpl_merchant_credential_payment_methods_bnpl = 0x7f13013a;

    public static int bnpl_merchant_credential_payment_methods_cash = 0x7f13013b;

    public static int bnpl_merchant_credential_payment_methods_loan = 0x7f13013c;

    public static int bnpl_merchant_credential_payment_methods_title = 0x7f13013d;

    public static int bnpl_merchant_detail_buy_button = 0x7f13013e;

    public static int bnpl_merchant_detail_chargeable_guide_item_title = 0x7f13013f;

    public static int bnpl_merchant_detail_title = 0x7f130140;

    public static int bnpl_merchants_title = 0x7f130141;

    public static int bnpl_order_details_spent_amount_title = 0x7f130142;

    public static int bnpl_plan_up_to_title = 0x7f130143;

    public static int bnpl_plan_wallet_balance_title = 0x7f130144;

    public static int bnpl_plans_options_default_tag_text = 0x7f130145;

    public static int bnpl_plans_options_page_hint = 0x7f130146;

    public static int bnpl_plans_title = 0x7f130147;

    public static int bnpl_purchases_empty_desc = 0x7f130148;

    public static int bnpl_purchases_empty_title = 0x7f130149;

    public static int bnpl_purchases_empty_view_all_merchants = 0x7f13014a;

    public static int bnpl_purchases_order_details_icon_desc = 0x7f13014b;

    public static int bnpl_purchases_title = 0x7f13014c;

    public static int bnpl_purchases_transactions = 0x7f13014d;

    public static int bnpl_wallet_available_credit = 0x7f13014e;

    public static int bnpl_wallet_details_full_settlement_title = 0x7f13014f;

    public static int bnpl_wallet_details_screen_title = 0x7f130150;

    public static int bnpl_wallet_list_title = 0x7f130151;

    public static int bnpl_wallet_max_credit = 0x7f130152;

    public static int bnpl_wallet_receive_not_implemented_dsc = 0x7f130153;

    public static int bnpl_wallet_tag_receive = 0x7f130154;

    public static int bnpl_wallet_view_all = 0x7f130155;

    public static int bnpl_wallets_tab_all = 0x7f130156;

    public static int bnpl_wallets_tab_owned = 0x7f130157;

    public static int bnpl_wallets_title = 0x7f130158;

    public static int bought_amount = 0x7f13015f;

    public static int buy = 0x7f130160;

    public static int buy_amount = 0x7f130161;

    public static int buy_non_etf_request_has_been_completed = 0x7f130162;

    public static int buy_pma = 0x7f130163;

    public static int buy_price_per_unit = 0x7f130164;

    public static int buy_request_has_been_canceled = 0x7f130165;

    public static int buy_request_has_been_completed = 0x7f130166;

    public static int buy_request_has_been_rejected = 0x7f130167;

    public static int buy_time = 0x7f130168;

    public static int buy_units_of = 0x7f130169;

    public static int buying_amount_in_progress = 0x7f13016a;

    public static int calculate_profit_sharing = 0x7f13016b;

    public static int call_support = 0x7f130173;

    public static int cancel = 0x7f130174;

    public static int cancel_buy_order_request = 0x7f130175;

    public static int cancel_order = 0x7f130176;

    public static int cancel_sell_order_request = 0x7f130177;

    public static int canceled_order_request = 0x7f130178;

    public static int canceled_payment = 0x7f130179;

    public static int card_to_card_place_holder = 0x7f13017b;

    public static int change_broker_dialog_desc_1 = 0x7f13017d;

    public static int change_broker_dialog_desc_2 = 0x7f13017e;

    public static int change_broker_dialog_desc_3 = 0x7f13017f;

    public static int change_broker_dialog_desc_4 = 0x7f130180;

    public static int change_broker_in_progress_message = 0x7f130181;

    public static int change_broker_in_progress_message_2 = 0x7f130182;

    public static int change_broker_screen_benefits_bullet_1_part_1 = 0x7f130183;

    public static int change_broker_screen_benefits_bullet_1_part_2 = 0x7f130184;

    public static int change_broker_screen_benefits_bullet_1_part_3 = 0x7f130185;

    public static int change_broker_screen_benefits_bullet_2_part_1 = 0x7f130186;

    public static int change_broker_screen_benefits_bullet_2_part_2 = 0x7f130187;

    public static int change_broker_screen_benefits_bullet_2_part_3 = 0x7f130188;

    public static int change_broker_screen_benefits_title = 0x7f130189;

    public static int change_broker_screen_message_1 = 0x7f13018a;

    public static int change_broker_screen_message_2 = 0x7f13018b;

    public static int change_broker_success_desc = 0x7f13018c;

    public static int change_broker_success_title = 0x7f13018d;

    public static int change_broker_supervisor_broker_desc = 0x7f13018e;

    public static int change_broker_supervisor_broker_title = 0x7f13018f;

    public static int chatbot_home_screen_title = 0x7f130193;

    public static int chatbot_screen_ai_message_icon_desc = 0x7f130194;

    public static int chatbot_screen_new_chat_button = 0x7f130195;

    public static int chatbot_screen_send_icon_desc = 0x7f130196;

    public static int choose_bank_account = 0x7f130197;

    public static int choose_payment_type = 0x7f130198;

    public static int confirm = 0x7f1301fc;

    public static int confirm_code = 0x7f1301fd;

    public static int connected_to_vpn_button_text = 0x7f1301ff;

    public static int connected_to_vpn_desc = 0x7f130200;

    public static int connected_to_vpn_title = 0x7f130201;

    public static int consultant_request = 0x7f130202;

    public static int copy = 0x7f130204;

    public static int counselling_dialog_desc = 0x7f130206;

    public static int counselling_dialog_title = 0x7f130207;

    public static int count = 0x7f130208;

    public static int custom_schema = 0x7f130209;

    public static int daily_revenue = 0x7f13020a;

    public static int date = 0x7f13020b;

    public static int day = 0x7f13020c;

    public static int dedicated_pma = 0x7f13020d;

    public static int deposit_date = 0x7f130211;

    public static int deposit_id = 0x7f130212;

    public static int destination_accounts_info = 0x7f130213;

    public static int details = 0x7f130214;

    public static int didnt_find_answer = 0x7f130215;

    public static int divide_revenue_history_empty = 0x7f130216;

    public static int divide_revenue_history_item_paid_amount = 0x7f130217;

    public static int divide_revenue_history_item_reinvest_label = 0x7f130218;

    public static int divide_revenue_history_item_title = 0x7f130219;

    public static int divide_revenue_history_item_total_revenue = 0x7f13021a;

    public static int divide_revenue_history_title = 0x7f13021b;

    public static int download = 0x7f13021d;

    public static int enter_date_on_receipt = 0x7f13021f;

    public static int enter_price = 0x7f130220;

    public static int entry_is_empty = 0x7f130221;

    public static int entry_is_not_digit = 0x7f130222;

    public static int entry_is_too_long = 0x7f130223;

    public static int entry_is_too_short = 0x7f130224;

    public static int error_message_otp = 0x7f130227;

    public static int error_submitting_receipt = 0x7f130228;

    public static int error_uploading_receipt = 0x7f130229;

    public static int error_view_message = 0x7f13022a;

    public static int etf_index = 0x7f13022b;

    public static int exit_account = 0x7f13022c;

    public static int final_price_per_unit = 0x7f13026a;

    public static int financial_management = 0x7f13026b;

    public static int welnovik_financial_group = 0x7f130274;

    public static int fixed_fee = 0x7f130278;

    public static int fixed_income = 0x7f130279;

    public static int follow_fund_requests = 0x7f13027a;

    public static int free = 0x7f13027b;

    public static int frequently_questions = 0x7f13027c;

    public static int from_begining = 0x7f13027d;

    public static int fun_revenue = 0x7f13027e;

    public static int fund = 0x7f13027f;

    public static int fund_activation_account_button_text = 0x7f130280;

    public static int fund_activation_account_description = 0x7f130281;

    public static int fund_activation_account_title = 0x7f130282;

    public static int fund_activation_fund_button_text = 0x7f130283;

    public static int fund_activation_fund_description = 0x7f130284;

    public static int fund_activation_fund_title = 0x7f130285;

    public static int fund_and_bank_history_screen_title = 0x7f130286;

    public static int fund_asseet_letter_of_hope = 0x7f130287;

    public static int fund_asset = 0x7f130288;

    public static int fund_asset_bank_account = 0x7f130289;

    public static int fund_asset_bank_account_number = 0x7f13028a;

    public static int fund_asset_bank_accounts = 0x7f13028b;

    public static int fund_asset_bank_name = 0x7f13028c;

    public static int fund_asset_fund_bank_accounts = 0x7f13028d;

    public static int fund_asset_iban_number = 0x7f13028e;

    public static int fund_asset_statute = 0x7f13028f;

    public static int fund_certificate_amount_section_certiificate_info_certificate_number_label = 0x7f130290;

    public static int fund_certificate_amount_section_certiificate_info_header_label = 0x7f130291;

    public static int fund_certificate_amount_section_certiificate_info_serial_number_label = 0x7f130292;

    public static int fund_certificate_amount_section_header_label = 0x7f130293;

    public static int fund_certificate_amount_section_title = 0x7f130294;

    public static int fund_certificate_amount_section_unit = 0x7f130295;

    public static int fund_certificate_button_text = 0x7f130296;

    public static int fund_certificate_company_name = 0x7f130297;

    public static int fund_certificate_company_name_box_title = 0x7f130298;

    public static int fund_certificate_company_register_number = 0x7f130299;

    public static int fund_certificate_download_button_label = 0x7f13029a;

    public static int fund_certificate_error_message = 0x7f13029b;

    public static int fund_certificate_reqister_date_title = 0x7f13029c;

    public static int fund_certificate_title = 0x7f13029d;

    public static int fund_certificate_user_info_section_birth_date_label = 0x7f13029e;

    public static int fund_certificate_user_info_section_birth_place_label = 0x7f13029f;

    public static int fund_certificate_user_info_section_full_name_label = 0x7f1302a0;

    public static int fund_certificate_user_info_section_header_label = 0x7f1302a1;

    public static int fund_certificate_user_info_section_idcard_number_label = 0x7f1302a2;

    public static int fund_certificate_user_info_section_national_code_label = 0x7f1302a3;

    public static int fund_certificate_user_info_section_title = 0x7f1302a4;

    public static int fund_certiificate_share_title = 0x7f1302a5;

    public static int fund_chart_daily = 0x7f1302a6;

    public static int fund_chart_monthly = 0x7f1302a7;

    public static int fund_chart_quaterly = 0x7f1302a8;

    public static int fund_chart_semi_annual = 0x7f1302a9;

    public static int fund_chart_yearly = 0x7f1302aa;

    public static int fund_dertificate_descriiption_1 = 0x7f1302ab;

    public static int fund_dertificate_descriiption_2 = 0x7f1302ac;

    public static int fund_detail_agreement_modal_title = 0x7f1302ad;

    public static int fund_detail_asset_sheet_certificate_label = 0x7f1302ae;

    public static int fund_detail_asset_sheet_turnover_label = 0x7f1302af;

    public static int fund_detail_buy_unit = 0x7f1302b0;

    public static int fund_detail_divide_revenue_label = 0x7f1302b1;

    public static int fund_detail_fund_asset_table_title_1 = 0x7f1302b2;

    public static int fund_detail_fund_asset_table_title_2 = 0x7f1302b3;

    public static int fund_detail_sell_unit = 0x7f1302b4;

    public static int fund_detail_sell_with_bank_dialog_button_text = 0x7f1302b5;

    public static int fund_detail_sell_with_bank_dialog_desc_1 = 0x7f1302b6;

    public static int fund_detail_sell_with_bank_dialog_desc_2 = 0x7f1302b7;

    public static int fund_detail_sell_with_bank_dialog_desc_3 = 0x7f1302b8;

    public static int fund_detail_sell_with_bank_dialog_title = 0x7f1302b9;

    public static int fund_detail_today_revenue = 0x7f1302ba;

    public static int fund_history = 0x7f1302bb;

    public static int fund_history_detail_prize_gifted = 0x7f1302bc;

    public static int fund_history_list_prize_badge_label = 0x7f1302bd;

    public static int fund_info = 0x7f1302be;

    public static int fund_list_tab_all = 0x7f1302bf;

    public static int fund_list_tab_fixed_income = 0x7f1302c0;

    public static int fund_list_tab_my_funds = 0x7f1302c1;

    public static int fund_list_tab_stock = 0x7f1302c2;

    public static int fund_name = 0x7f1302c3;

    public static int fund_order_detail_order_status_success_buy_title = 0x7f1302c4;

    public static int fund_order_detail_order_status_success_prize_title = 0x7f1302c5;

    public static int fund_order_detail_order_status_success_sell_title = 0x7f1302c6;

    public static int fund_total_value_title = 0x7f1302c7;

    public static int fund_tuenover_deposit = 0x7f1302c8;

    public static int fund_tuenover_withdraw = 0x7f1302c9;

    public static int fund_turnover_empty_list_desc = 0x7f1302ca;

    public static int fund_turnover_empty_list_title = 0x7f1302cb;

    public static int fund_turnover_error_message = 0x7f1302cc;

    public static int fund_turnover_item_body_title = 0x7f1302cd;

    public static int fund_turnover_list_title = 0x7f1302ce;

    public static int fund_turnover_title = 0x7f1302cf;

    public static int fund_unit_buy_price = 0x7f1302d0;

    public static int fund_unit_sell_price = 0x7f1302d1;

    public static int funds = 0x7f1302d2;

    public static int funds_list = 0x7f1302d3;

    public static int gcm_defaultSenderId = 0x7f1302d4;

    public static int general_copy_to_clip_board = 0x7f1302d5;

    public static int gold = 0x7f1302d9;

    public static int google_api_key = 0x7f1302da;

    public static int google_app_id = 0x7f1302db;

    public static int google_crash_reporting_api_key = 0x7f1302dc;

    public static int google_storage_bucket = 0x7f1302dd;

    public static int guide = 0x7f1302de;

    public static int hard_update_dialog_desc_part1 = 0x7f1302df;

    public static int hard_update_dialog_title = 0x7f1302e0;

    public static int history_section = 0x7f1302e2;

    public static int home_item_other_services_title = 0x7f1302e3;

    public static int home_other_services_all_services_title = 0x7f1302e4;

    public static int home_user_asset_chart_title = 0x7f1302e5;

    public static int hurdle_rate_title = 0x7f1302e6;

    public static int iban_place_holder = 0x7f1302e7;

    public static int iban_prefix = 0x7f1302e8;

    public static int iban_type_internal = 0x7f1302e9;

    public static int iban_type_paya = 0x7f1302ea;

    public static int iban_type_pol = 0x7f1302eb;

    public static int iban_type_satna = 0x7f1302ec;

    public static int in_this_fund = 0x7f1302ef;

    public static int index_return = 0x7f1302f1;

    public static int inversment_solutions = 0x7f1302f3;

    public static int invest_forecasting_downvote = 0x7f1302f4;

    public static int invest_forecasting_total_vote_count = 0x7f1302f5;

    public static int invest_forecasting_total_votes = 0x7f1302f6;

    public static int invest_forecasting_upvote = 0x7f1302f7;

    public static int invest_forecasting_vote_percentage = 0x7f1302f8;

    public static int invest_funds_header_end = 0x7f1302f9;

    public static int invest_funds_header_start = 0x7f1302fa;

    public static int invest_funds_interval_daily = 0x7f1302fb;

    public static int invest_funds_interval_monthly = 0x7f1302fc;

    public static int invest_funds_interval_quarterly = 0x7f1302fd;

    public static int invest_funds_interval_semi_annual = 0x7f1302fe;

    public static int invest_funds_interval_yearly = 0x7f1302ff;

    public static int invest_pma_header_end = 0x7f130300;

    public static int invest_pma_header_start = 0x7f130301;

    public static int invest_pma_item_desc = 0x7f130302;

    public static int invest_title = 0x7f130303;

    public static int investment = 0x7f130304;

    public static int investment_amount = 0x7f130305;

    public static int investment_horizon = 0x7f130306;

    public static int investment_horizon_long_term = 0x7f130307;

    public static int investment_horizon_short_term = 0x7f130308;

    public static int investment_horizon_small = 0x7f130309;

    public static int investment_in = 0x7f13030a;

    public static int is_loading = 0x7f13030b;

    public static int joint_stock = 0x7f13030d;

    public static int less_pma_list = 0x7f13030e;

    public static int leverage = 0x7f13030f;

    public static int login_bio_auth_fetching_callenge = 0x7f130310;

    public static int login_bio_auth_getting_token = 0x7f130311;

    public static int login_bio_auth_title = 0x7f130312;

    public static int login_error_in_get_token = 0x7f130313;

    public static int login_screen_button_text = 0x7f130314;

    public static int login_screen_desc = 0x7f130315;

    public static int login_screen_title = 0x7f130316;

    public static int lonely_dash = 0x7f130317;

    public static int main_screen_navigation_item_badge_new = 0x7f13036a;

    public static int max_15_character = 0x7f130381;

    public static int may_take_time = 0x7f130382;

    public static int min_8_character = 0x7f130384;

    public static int minimum_invest = 0x7f130385;

    public static int month = 0x7f130386;

    public static int monthly_return_sharing_setting = 0x7f130387;

    public static int more_detail = 0x7f130388;

    public static int more_pma_list = 0x7f130389;

    public static int my_total_fund_value_title = 0x7f1303c8;

    public static int national_code = 0x7f1303c9;

    public static int national_code_hint = 0x7f1303ca;

    public static int new_user = 0x7f1303cc;

    public static int new_version = 0x7f1303cd;

    public static int next_step = 0x7f1303ce;

    public static int non_etf_failure_buy_refund_message = 0x7f1303cf;

    public static int non_etf_success_buy_refund_message = 0x7f1303d0;

    public static int not_caculated = 0x7f1303d1;

    public static int observe = 0x7f1303d3;

    public static int on_each_month = 0x7f1303d5;

    public static int order_confirmed = 0x7f1303d6;

    public static int order_detail = 0x7f1303d7;

    public static int order_detail_payment_method_ipg = 0x7f1303d8;

    public static int order_detail_payment_method_receipt = 0x7f1303d9;

    public static int order_list_empty_desc = 0x7f1303da;

    public static int order_list_empty_title = 0x7f1303db;

    public static int order_status_cancel = 0x7f1303dc;

    public static int order_status_canceled = 0x7f1303dd;

    public static int order_status_done = 0x7f1303de;

    public static int order_status_done_title = 0x7f1303df;

    public static int order_status_failed = 0x7f1303e0;

    public static int order_status_pending = 0x7f1303e1;

    public static int order_status_rejected = 0x7f1303e2;

    public static int order_status_success = 0x7f1303e3;

    public static int order_status_waiting = 0x7f1303e4;

    public static int otp_sheet_phone_number_message_1 = 0x7f1303e5;

    public static int otp_sheet_phone_number_message_2 = 0x7f1303e6;

    public static int paid_price = 0x7f1303e7;

    public static int password_stars = 0x7f1303e8;

    public static int payable_amount_title = 0x7f1303ee;

    public static int payment = 0x7f1303ef;

    public static int payment_amount = 0x7f1303f0;

    public static int payment_list_psp_title_suffix = 0x7f1303f1;

    public static int payment_method_warning = 0x7f1303f2;

    public static int payment_receipt_input_title_tracking_number = 0x7f1303f3;

    public static int payment_type = 0x7f1303f4;

    public static int payment_type_direct_debit = 0x7f1303f5;

    public static int payment_type_fund_bank_accounts_button_text = 0x7f1303f6;

    public static int payment_type_ipg = 0x7f1303f7;

    public static int payment_type_receipt = 0x7f1303f8;

    public static int payment_with_receipt_guide_desc = 0x7f1303f9;

    public static int payment_with_receipt_guide_title = 0x7f1303fa;

    public static int percentage = 0x7f1303fb;

    public static int percentage_from_whole = 0x7f1303fc;

    public static int person = 0x7f1303fd;

    public static int phone_number = 0x7f1303fe;

    public static int pma = 0x7f1303ff;

    public static int pma_addendum_payments_form_title = 0x7f130400;

    public static int pma_addendum_payments_pay_title = 0x7f130401;

    public static int pma_asset_composition = 0x7f130403;

    public static int pma_contracts_forms_title = 0x7f130406;

    public static int pma_deposit_guide_description = 0x7f130407;

    public static int pma_deposit_guide_title = 0x7f130408;

    public static int pma_deposit_title = 0x7f130409;

    public static int pma_fee = 0x7f13040a;

    public static int pma_home_title = 0x7f13040b;

    public static int pma_list_title = 0x7f13040c;

    public static int pma_management_title = 0x7f13040d;

    public static int pma_onboarding_additional_button_title = 0x7f13040e;

    public static int pma_onboarding_additional_title = 0x7f13040f;

    public static int pma_onboarding_address_city_title = 0x7f130410;

    public static int pma_onboarding_address_placeholder = 0x7f130411;

    public static int pma_onboarding_address_province_title = 0x7f130412;

    public static int pma_onboarding_amount_title = 0x7f130413;

    public static int pma_onboarding_base_info_address = 0x7f130414;

    public static int pma_onboarding_base_info_asset_owner = 0x7f130415;

    public static int pma_onboarding_base_info_edit = 0x7f130416;

    public static int pma_onboarding_base_info_email = 0x7f130417;

    public static int pma_onboarding_base_info_empty_email_warning = 0x7f130418;

    public static int pma_onboarding_base_info_postal_code = 0x7f130419;

    public static int pma_onboarding_button_text_base_info_confirm = 0x7f13041a;

    public static int pma_onboarding_button_text_base_info_update = 0x7f13041b;

    public static int pma_onboarding_canceled_payment = 0x7f13041c;

    public static int pma_onboarding_continue_button = 0x7f13041d;

    public static int pma_onboarding_contract_signed_title = 0x7f13041e;

    public static int pma_onboarding_create_pma_title = 0x7f13041f;

    public static int pma_onboarding_last_question_button = 0x7f130420;

    public static int pma_onboarding_maximum_ipg_amount_value = 0x7f130421;

    public static int pma_onboarding_min_amount_rule_description_part1 = 0x7f130422;

    public static int pma_onboarding_min_amount_rule_description_part2 = 0x7f130423;

    public static int pma_onboarding_min_amount_rule_title = 0x7f130424;

    public static int pma_onboarding_min_amount_warning = 0x7f130425;

    public static int pma_onboarding_need_to_sign_contract = 0x7f130426;

    public static int pma_onboarding_next_question_button = 0x7f130427;

    public static int pma_onboarding_payment_account_source = 0x7f130428;

    public static int pma_onboarding_payment_amount_hint = 0x7f130429;

    public static int pma_onboarding_payment_bank_account_info = 0x7f13042a;

    public static int pma_onboarding_payment_button = 0x7f13042b;

    public static int pma_onboarding_pre_payment_title = 0x7f13042c;

    public static int pma_onboarding_previous_question_button = 0x7f13042d;

    public static int pma_onboarding_prx_button = 0x7f13042e;

    public static int pma_onboarding_prx_title = 0x7f13042f;

    public static int pma_onboarding_retake_survey = 0x7f130430;

    public static int pma_onboarding_retake_survey_button = 0x7f130431;

    public static int pma_onboarding_retake_survey_text = 0x7f130432;

    public static int pma_onboarding_return_to_pma_page = 0x7f130433;

    public static int pma_onboarding_risk_assessment_result_title = 0x7f130434;

    public static int pma_onboarding_risk_assessment_title = 0x7f130435;

    public static int pma_onboarding_sign_contract_button = 0x7f130436;

    public static int pma_onboarding_sign_contract_rule = 0x7f130437;

    public static int pma_onboarding_sign_contract_title = 0x7f130438;

    public static int pma_onboarding_signed_contract = 0x7f130439;

    public static int pma_onboarding_start_button = 0x7f13043a;

    public static int pma_onboarding_steps_title = 0x7f13043b;

    public static int pma_onboarding_success_payment = 0x7f13043c;

    public static int pma_onboarding_survey_input_answer = 0x7f13043d;

    public static int pma_onboarding_title_base_info = 0x7f13043e;

    public static int pma_onboarding_title_base_info_edit_address = 0x7f13043f;

    public static int pma_onboarding_title_base_info_edit_email = 0x7f130440;

    public static int pma_payment_done = 0x7f130441;

    public static int pma_payment_failed = 0x7f130442;

    public static int pma_payment_in_progress = 0x7f130443;

    public static int pma_plan_fee_source = 0x7f130444;

    public static int pma_plan_pending_order_status = 0x7f130445;

    public static int pma_reduce_invest_title = 0x7f130446;

    public static int pma_return = 0x7f130447;

    public static int pma_revenue_title_your_revenue = 0x7f130448;

    public static int pma_stock_list = 0x7f130449;

    public static int pma_total_value_title = 0x7f13044a;

    public static int pma_transactions_last_30_day = 0x7f13044c;

    public static int pma_transactions_last_30_day_empty_error = 0x7f13044d;

    public static int portfolio = 0x7f13044e;

    public static int portfolio_list = 0x7f13044f;

    public static int postal_code = 0x7f130450;

    public static int pre_payment = 0x7f130451;

    public static int price = 0x7f130452;

    public static int private_equity = 0x7f130453;

    public static int prize = 0x7f130454;

    public static int prize_receive = 0x7f130455;

    public static int prize_screen_title = 0x7f130456;

    public static int process = 0x7f130457;

    public static int process_of_buy_in_fund = 0x7f130458;

    public static int process_of_sell_in_fund = 0x7f130459;

    public static int profile_detail_disable_bio_auth_btn_title = 0x7f13045a;

    public static int profile_detail_disable_bio_auth_description = 0x7f13045b;

    public static int profile_detail_disable_bio_auth_description_title = 0x7f13045c;

    public static int profile_detail_enable_bio_auth_btn_title = 0x7f13045d;

    public static int profile_detail_enable_bio_auth_title = 0x7f13045e;

    public static int profile_detail_update_sejam_button_text = 0x7f13045f;

    public static int profile_screen_title = 0x7f130460;

    public static int profile_tab_item_invite_friends = 0x7f130461;

    public static int profile_tab_item_prize = 0x7f130462;

    public static int profile_tab_item_voucher = 0x7f130463;

    public static int profit_deposit_setting = 0x7f130464;

    public static int profit_deposit_time = 0x7f130465;

    public static int profit_sharing = 0x7f130467;

    public static int project_id = 0x7f130468;

    public static int pros_of_fund = 0x7f130469;

    public static int quarter_year = 0x7f13046a;

    public static int receipt_id_example = 0x7f13046e;

    public static int recommendation_back_to_offered_title = 0x7f13046f;

    public static int recommendation_based_on = 0x7f130470;

    public static int recommendation_canceled_payment = 0x7f130471;

    public static int recommendation_dropdown_placeholder = 0x7f130472;

    public static int recommendation_welnovik_knowledge = 0x7f130473;

    public static int recommendation_get_recommendation = 0x7f130474;

    public static int recommendation_get_recommendation_in_progress_descriptions = 0x7f130475;

    public static int recommendation_get_recommendation_in_progress_subtitle = 0x7f130476;

    public static int recommendation_get_recommendation_in_progress_title = 0x7f130477;

    public static int recommendation_history_free_title = 0x7f130478;

    public static int recommendation_history_title = 0x7f130479;

    public static int recommendation_history_vip_title = 0x7f13047a;

    public static int recommendation_home_new_button_text = 0x7f13047b;

    public static int recommendation_home_start_button_text = 0x7f13047c;

    public static int recommendation_home_title = 0x7f13047d;

    public static int recommendation_item_continue = 0x7f13047e;

    public static int recommendation_item_details = 0x7f13047f;

    public static int recommendation_item_investment_amount_title = 0x7f130480;

    public static int recommendation_item_investment_horizon_title = 0x7f130481;

    public static int recommendation_item_status_title = 0x7f130482;

    public static int recommendation_list_empty_desc = 0x7f130483;

    public static int recommendation_list_empty_title = 0x7f130484;

    public static int recommendation_numerical_input_hint = 0x7f130485;

    public static int recommendation_offer_pie_chart_title = 0x7f130486;

    public static int recommendation_offer_selector_title = 0x7f130487;

    public static int recommendation_paymentـreceipt = 0x7f130488;

    public static int recommendation_predicted_annual_return_percentage = 0x7f130489;

    public static int recommendation_result_stage_title = 0x7f13048a;

    public static int recommendation_retake_survey = 0x7f13048b;

    public static int recommendation_retake_survey_warning = 0x7f13048c;

    public static int recommendation_risk_result_title_1 = 0x7f13048d;

    public static int recommendation_risk_result_title_2 = 0x7f13048e;

    public static int recommendation_see_offered_title = 0x7f13048f;

    public static int recommendation_see_survey_result = 0x7f130490;

    public static int recommendation_status_initialized = 0x7f130491;

    public static int recommendation_status_success = 0x7f130492;

    public static int recommendation_success_payment = 0x7f130493;

    public static int recommendation_survey_result_title = 0x7f130494;

    public static int recommendation_vip_welnovik_title = 0x7f130495;

    public static int recommendation_your_information_investment_amount_title = 0x7f130496;

    public static int recommendation_your_information_investment_goal_title = 0x7f130497;

    public static int recommendation_your_information_investment_horizon_title = 0x7f130498;

    public static int recommendation_your_information_risk_taking_result_title = 0x7f130499;

    public static int recommendation_your_information_title = 0x7f13049a;

    public static int referral_screen_insert_referral_code_button_text = 0x7f13049b;

    public static int referral_screen_insert_referral_code_message = 0x7f13049c;

    public static int referral_screen_invitation_card_button_text = 0x7f13049d;

    public static int referral_screen_invite_steps_title = 0x7f13049e;

    public static int referral_screen_referral_share_title = 0x7f13049f;

    public static int referral_screen_rules_title = 0x7f1304a0;

    public static int referral_screen_title = 0x7f1304a1;

    public static int referral_sheet_button_text = 0x7f1304a2;

    public static int referral_sheet_input_message = 0x7f1304a3;

    public static int referral_sheet_input_title = 0x7f1304a4;

    public static int referral_sheet_message = 0x7f1304a5;

    public static int referral_sheet_title = 0x7f1304a6;

    public static int referral_success_message = 0x7f1304a7;

    public static int refund_date = 0x7f1304a8;

    public static int refund_remaining_invest = 0x7f1304a9;

    public static int refund_title = 0x7f1304aa;

    public static int refunded = 0x7f1304ab;

    public static int regard = 0x7f1304ac;

    public static int register = 0x7f1304ad;

    public static int register_request = 0x7f1304ae;

    public static int register_sell_request = 0x7f1304af;

    public static int regulations_title = 0x7f1304b0;

    public static int reinvestment_in_the_fund = 0x7f1304b1;

    public static int reject_buy_request = 0x7f1304b2;

    public static int remaining_amount = 0x7f1304b3;

    public static int request_confirm_date = 0x7f1304b4;

    public static int request_done_date = 0x7f1304b5;

    public static int request_id = 0x7f1304b6;

    public static int request_register_date = 0x7f1304b7;

    public static int request_status = 0x7f1304b8;

    public static int requests_history = 0x7f1304b9;

    public static int return_to = 0x7f1304ba;

    public static int revenue = 0x7f1304bb;

    public static int reversed = 0x7f1304bc;

    public static int rial = 0x7f1304bd;

    public static int risk_assessment = 0x7f1304be;

    public static int risk_type_high = 0x7f1304bf;

    public static int risk_type_low = 0x7f1304c0;

    public static int risk_type_no_risk = 0x7f1304c1;

    public static int sector = 0x7f1304c7;

    public static int see_orders_list_title = 0x7f1304c8;

    public static int see_settings = 0x7f1304c9;

    public static int sell = 0x7f1304cb;

    public static int sell_fund_input_unit_place_holder = 0x7f1304cc;

    public static int sell_price_per_unit = 0x7f1304cd;

    public static int sell_request_has_been_canceled = 0x7f1304ce;

    public static int sell_request_has_been_completed = 0x7f1304cf;

    public static int sell_request_is_cancelled_by_you = 0x7f1304d0;

    public static int sell_time = 0x7f1304d1;

    public static int sell_unit_count = 0x7f1304d2;

    public static int sell_units_of = 0x7f1304d3;

    public static int selling_unit_in_progress = 0x7f1304d4;

    public static int semi_year = 0x7f1304d5;

    public static int send_again = 0x7f1304d6;

    public static int settings = 0x7f1304d7;

    public static int sheba = 0x7f1304d8;

    public static int sms_not_receieve = 0x7f1304db;

    public static int soft_update_message = 0x7f1304dd;

    public static int soft_update_sheet_desc = 0x7f1304de;

    public static int soft_update_sheet_title = 0x7f1304df;

    public static int sold_unit = 0x7f1304e0;

    public static int start_investment = 0x7f1304e1;

    public static int stock = 0x7f1304e6;

    public static int success_payment = 0x7f1304e7;

    public static int success_registing_sell_request = 0x7f1304e8;

    public static int success_submitting_receipt = 0x7f1304e9;

    public static int successful_payment = 0x7f1304ea;

    public static int support = 0x7f1304ec;

    public static int symbol = 0x7f1304ee;

    public static int terms_of_service = 0x7f1304f1;

    public static int the_percentage_of_profit_deposited_into_the_bank_account = 0x7f1304f2;

    public static int tooman = 0x7f1304f5;

    public static int total = 0x7f1304f6;

    public static int total_assets = 0x7f1304f7;

    public static int total_sell_amount = 0x7f1304f8;

    public static int tourqize_stock = 0x7f1304f9;

    public static int tracking_code = 0x7f1304fa;

    public static int transaction_dialog_payment_type = 0x7f1304fb;

    public static int transaction_dialog_share_button_text = 0x7f1304fc;

    public static int transaction_list_empty_desc = 0x7f1304fd;

    public static int transaction_list_empty_title = 0x7f1304fe;

    public static int transaction_screen_title = 0x7f1304ff;

    public static int transactions = 0x7f130500;

    public static int transfer_amount_button_text = 0x7f130501;

    public static int transfer_amount_input_title = 0x7f130502;

    public static int transfer_amount_no_account_error = 0x7f130503;

    public static int transfer_amount_title_card = 0x7f130504;

    public static int transfer_amount_title_iban = 0x7f130505;

    public static int transfer_confirmation_modal_button_text = 0x7f130506;

    public static int transfer_confirmation_modal_cvv2_title = 0x7f130507;

    public static int transfer_confirmation_modal_dynamic_password_error_message = 0x7f130508;

    public static int transfer_confirmation_modal_field_otp_button_text = 0x7f130509;

    public static int transfer_confirmation_modal_field_resend_otp_button_text = 0x7f13050a;

    public static int transfer_confirmation_modal_month_title = 0x7f13050b;

    public static int transfer_confirmation_modal_otp_title = 0x7f13050c;

    public static int transfer_confirmation_modal_reason_title = 0x7f13050d;

    public static int transfer_confirmation_modal_transfer_id_place_holder = 0x7f13050e;

    public static int transfer_confirmation_modal_transfer_id_title = 0x7f13050f;

    public static int transfer_confirmation_modal_year_title = 0x7f130510;

    public static int transfer_confirmation_screen_title = 0x7f130511;

    public static int transfer_confirmation_transfer_data_account_number_card_label = 0x7f130512;

    public static int transfer_confirmation_transfer_data_account_number_iban_label = 0x7f130513;

    public static int transfer_confirmation_transfer_data_amount_label = 0x7f130514;

    public static int transfer_confirmation_transfer_data_name_label = 0x7f130515;

    public static int transfer_confirmation_transfer_data_type_label = 0x7f130516;

    public static int try_again = 0x7f130517;

    public static int try_again_sheet_desc = 0x7f130518;

    public static int try_again_sheet_title = 0x7f130519;

    public static int two_or_three_working_day = 0x7f13051a;

    public static int understand = 0x7f13051b;

    public static int unit = 0x7f13051c;

    public static int unit_count = 0x7f13051d;

    public static int unit_count_buy = 0x7f13051e;

    public static int unit_count_sell = 0x7f13051f;

    public static int unit_should_not_be_greater_than = 0x7f130520;

    public static int unit_should_not_be_less_than = 0x7f130521;

    public static int unsuccess_payment = 0x7f130522;

    public static int until = 0x7f130523;

    public static int update = 0x7f130524;

    public static int update_asset = 0x7f130525;

    public static int updates = 0x7f130526;

    public static int upload_receipt = 0x7f130527;

    public static int upload_receipt_error_bank_account = 0x7f130528;

    public static int upload_receipt_error_date = 0x7f130529;

    public static int upload_receipt_error_track_number = 0x7f13052a;

    public static int upload_receipt_error_upload_receipt = 0x7f13052b;

    public static int uploading = 0x7f13052c;

    public static int user_activated = 0x7f13052d;

    public static int user_asset_update = 0x7f13052e;

    public static int user_fund_list_empty_list_title = 0x7f13052f;

    public static int user_info = 0x7f130530;

    public static int user_info_row = 0x7f130531;

    public static int user_info_section = 0x7f130532;

    public static int user_not_activated = 0x7f130533;

    public static int value = 0x7f130534;

    public static int value_should_not_be_greater_than = 0x7f130535;

    public static int value_should_not_be_less_than = 0x7f130536;

    public static int venture_capital = 0x7f130537;

    public static int version = 0x7f130538;

    public static int video = 0x7f130539;

    public static int view_additional_info = 0x7f13053a;

    public static int view_pma_list = 0x7f13053b;

    public static int voucher_success_title = 0x7f13053c;

    public static int voucher_title = 0x7f13053d;

    public static int waiting_for_verify = 0x7f13053e;

    public static int withdraw_profit = 0x7f130540;

    public static int working_day = 0x7f130541;

    public static int worth = 0x7f130542;

    public static int year = 0x7f130543;

    public static int your_asset = 0x7f130544;

    public static int your_asset_in_this_fund = 0x7f130545;

    public static int your_available_units = 0x7f130546;

    public static int your_interest = 0x7f130547;

    public static int your_pma = 0x7f130548;

    public static int all_regulation = 0x7f130549;

    public static int bank_onboarding_record_video_button_description = 0x7f13054a;

    public static int bnpl_purchases_empty_action = 0x7f13054b;

    public static int change_broker_screen_supervisor_broker_description = 0x7f13054c;

    public static int common_copied = 0x7f13054d;

    public static int name = 0x7f13054e;

    public static int other_payment_method = 0x7f13054f;

    public static int ranking = 0x7f130550;

    public static int recommendation_welnovik_knowledge_title = 0x7f130551;

    public static int voucher_code = 0x7f130552;
  }

  public static final class style {
    private style() {
    }

    public static int Theme_Welnovik = 0x7f14025b;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160002;

    public static int file_paths = 0x7f160003;

    public static int network_security_config = 0x7f160005;
  }
}
