package com.chuckerteam.chucker;

public final class R {
  private R() {}

  public static final class color {
    public static int chucker_background_span_color=0x7f060034;

    public static int chucker_chessboard_even_square_dark=0x7f060035;

    public static int chucker_chessboard_even_square_light=0x7f060036;

    public static int chucker_chessboard_odd_square_dark=0x7f060037;

    public static int chucker_chessboard_odd_square_light=0x7f060038;

    public static int chucker_color_background=0x7f060039;

    public static int chucker_color_error=0x7f06003a;

    public static int chucker_color_on_background=0x7f06003b;

    public static int chucker_color_on_error=0x7f06003c;

    public static int chucker_color_on_primary=0x7f06003d;

    public static int chucker_color_on_secondary=0x7f06003e;

    public static int chucker_color_on_surface=0x7f06003f;

    public static int chucker_color_primary=0x7f060040;

    public static int chucker_color_primary_variant=0x7f060041;

    public static int chucker_color_secondary=0x7f060042;

    public static int chucker_color_surface=0x7f060043;

    public static int chucker_copy_icon_color=0x7f060044;

    public static int chucker_fab_background_colour=0x7f060045;

    public static int chucker_foreground_span_color=0x7f060046;

    public static int chucker_ic_launcher_background=0x7f060047;

    public static int chucker_json_boolean_color=0x7f060048;

    public static int chucker_json_digit_and_null_value_color=0x7f060049;

    public static int chucker_json_elements_color=0x7f06004a;

    public static int chucker_json_key_color=0x7f06004b;

    public static int chucker_json_value_color=0x7f06004c;

    public static int chucker_status_300=0x7f06004d;

    public static int chucker_status_400=0x7f06004e;

    public static int chucker_status_500=0x7f06004f;

    public static int chucker_status_default=0x7f060050;

    public static int chucker_status_error=0x7f060051;

    public static int chucker_status_multiple_selection=0x7f060052;

    public static int chucker_status_requested=0x7f060053;

    private color() {}
  }

  public static final class dimen {
    public static int chucker_base_grid=0x7f070058;

    public static int chucker_doub_grid=0x7f070059;

    public static int chucker_half_grid=0x7f07005a;

    public static int chucker_item_size=0x7f07005b;

    public static int chucker_octa_grid=0x7f07005c;

    public static int chucker_quad_grid=0x7f07005d;

    private dimen() {}
  }

  public static final class drawable {
    public static int chucker_empty_payload=0x7f0801c5;

    public static int chucker_ic_arrow_down=0x7f0801c6;

    public static int chucker_ic_copy=0x7f0801c7;

    public static int chucker_ic_decoded_url_white=0x7f0801c8;

    public static int chucker_ic_delete_white=0x7f0801c9;

    public static int chucker_ic_encoded_url_white=0x7f0801ca;

    public static int chucker_ic_graphql=0x7f0801cb;

    public static int chucker_ic_http=0x7f0801cc;

    public static int chucker_ic_https=0x7f0801cd;

    public static int chucker_ic_launcher_foreground=0x7f0801ce;

    public static int chucker_ic_save_white=0x7f0801cf;

    public static int chucker_ic_search_white=0x7f0801d0;

    public static int chucker_ic_share_white=0x7f0801d1;

    public static int chucker_ic_transaction_notification=0x7f0801d2;

    private drawable() {}
  }

  public static final class id {
    public static int appBarLayout=0x7f0a0060;

    public static int barrierRequestSize=0x7f0a006e;

    public static int barrierRequestTime=0x7f0a006f;

    public static int barrierResponseSize=0x7f0a0070;

    public static int barrierResponseTime=0x7f0a0071;

    public static int binaryData=0x7f0a007c;

    public static int bodyLine=0x7f0a007e;

    public static int cipherSuite=0x7f0a00af;

    public static int cipherSuiteGroup=0x7f0a00b0;

    public static int cipherSuiteValue=0x7f0a00b1;

    public static int clear=0x7f0a00b3;

    public static int code=0x7f0a00b9;

    public static int duration=0x7f0a00ff;

    public static int emptyPayloadImage=0x7f0a0109;

    public static int emptyPayloadTextView=0x7f0a010a;

    public static int emptyStateGroup=0x7f0a010b;

    public static int encode_url=0x7f0a010d;

    public static int export=0x7f0a0149;

    public static int graphqlIcon=0x7f0a016b;

    public static int graphqlPath=0x7f0a016c;

    public static int guideline=0x7f0a0170;

    public static int host=0x7f0a017c;

    public static int loadingProgress=0x7f0a019e;

    public static int method=0x7f0a01be;

    public static int overviewGuideline=0x7f0a020a;

    public static int path=0x7f0a0212;

    public static int payloadRecyclerView=0x7f0a0214;

    public static int protocol=0x7f0a0220;

    public static int requestSize=0x7f0a023f;

    public static int requestSizeLabel=0x7f0a0240;

    public static int requestTime=0x7f0a0241;

    public static int requestTimeLabel=0x7f0a0242;

    public static int response=0x7f0a0243;

    public static int responseCopy=0x7f0a0244;

    public static int responseHeaders=0x7f0a0245;

    public static int responseSize=0x7f0a0246;

    public static int responseSizeLabel=0x7f0a0247;

    public static int responseTime=0x7f0a0248;

    public static int responseTimeLabel=0x7f0a0249;

    public static int rootSearchSummary=0x7f0a0251;

    public static int save_body=0x7f0a0255;

    public static int save_group=0x7f0a0256;

    public static int save_har=0x7f0a0257;

    public static int save_text=0x7f0a025a;

    public static int search=0x7f0a0263;

    public static int searchNavButton=0x7f0a0264;

    public static int searchNavButtonUp=0x7f0a0265;

    public static int searchSummary=0x7f0a0266;

    public static int share_curl=0x7f0a0274;

    public static int share_file=0x7f0a0275;

    public static int share_group=0x7f0a0276;

    public static int share_har=0x7f0a0277;

    public static int share_text=0x7f0a0278;

    public static int size=0x7f0a0280;

    public static int ssl=0x7f0a0297;

    public static int sslGroup=0x7f0a0298;

    public static int sslValue=0x7f0a0299;

    public static int status=0x7f0a02a1;

    public static int tabLayout=0x7f0a02a9;

    public static int timeStart=0x7f0a02cc;

    public static int tlsGroup=0x7f0a02d1;

    public static int tlsVersion=0x7f0a02d2;

    public static int tlsVersionValue=0x7f0a02d3;

    public static int toolbar=0x7f0a02d5;

    public static int toolbarTitle=0x7f0a02d6;

    public static int totalSize=0x7f0a02db;

    public static int transactionsRecyclerView=0x7f0a02dd;

    public static int tutorialDescription=0x7f0a02e9;

    public static int tutorialGroup=0x7f0a02ea;

    public static int tutorialLink=0x7f0a02eb;

    public static int tutorialTitle=0x7f0a02ec;

    public static int url=0x7f0a02f2;

    public static int viewPager=0x7f0a02f7;

    private id() {}
  }

  public static final class layout {
    public static int chucker_activity_main=0x7f0d0024;

    public static int chucker_activity_transaction=0x7f0d0025;

    public static int chucker_fragment_transaction_overview=0x7f0d0026;

    public static int chucker_fragment_transaction_payload=0x7f0d0027;

    public static int chucker_list_item_transaction=0x7f0d0028;

    public static int chucker_transaction_item_body_line=0x7f0d0029;

    public static int chucker_transaction_item_copy=0x7f0d002a;

    public static int chucker_transaction_item_headers=0x7f0d002b;

    public static int chucker_transaction_item_image=0x7f0d002c;

    private layout() {}
  }

  public static final class menu {
    public static int chucker_transaction=0x7f0f0000;

    public static int chucker_transactions_list=0x7f0f0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int chucker_ic_launcher=0x7f100000;

    private mipmap() {}
  }

  public static final class string {
    public static int chucker_binary_data=0x7f130199;

    public static int chucker_body_content_truncated=0x7f13019a;

    public static int chucker_body_empty=0x7f13019b;

    public static int chucker_body_omitted=0x7f13019c;

    public static int chucker_cancel=0x7f13019d;

    public static int chucker_change=0x7f13019e;

    public static int chucker_check_readme=0x7f13019f;

    public static int chucker_clear=0x7f1301a0;

    public static int chucker_clear_http_confirmation=0x7f1301a1;

    public static int chucker_clear_selected_http_confirmation=0x7f1301a2;

    public static int chucker_copy_response=0x7f1301a3;

    public static int chucker_duration=0x7f1301a4;

    public static int chucker_encode_url=0x7f1301a5;

    public static int chucker_export=0x7f1301a6;

    public static int chucker_export_empty_text=0x7f1301a7;

    public static int chucker_export_har_http_confirmation=0x7f1301a8;

    public static int chucker_export_har_selected_http_confirmation=0x7f1301a9;

    public static int chucker_export_no_file=0x7f1301aa;

    public static int chucker_export_postfix=0x7f1301ab;

    public static int chucker_export_prefix=0x7f1301ac;

    public static int chucker_export_separator=0x7f1301ad;

    public static int chucker_export_text_http_confirmation=0x7f1301ae;

    public static int chucker_export_text_selected_http_confirmation=0x7f1301af;

    public static int chucker_file_not_saved=0x7f1301b0;

    public static int chucker_file_not_saved_body_is_empty=0x7f1301b1;

    public static int chucker_file_saved=0x7f1301b2;

    public static int chucker_graphql_operation_is_empty=0x7f1301b3;

    public static int chucker_http_notification_title=0x7f1301b4;

    public static int chucker_method=0x7f1301b5;

    public static int chucker_name=0x7f1301b6;

    public static int chucker_network_notification_category=0x7f1301b7;

    public static int chucker_network_tutorial=0x7f1301b8;

    public static int chucker_no=0x7f1301b9;

    public static int chucker_notifications_permission_not_granted=0x7f1301ba;

    public static int chucker_overview=0x7f1301bb;

    public static int chucker_protocol=0x7f1301bc;

    public static int chucker_request=0x7f1301bd;

    public static int chucker_request_copied=0x7f1301be;

    public static int chucker_request_is_empty=0x7f1301bf;

    public static int chucker_request_not_ready=0x7f1301c0;

    public static int chucker_request_size=0x7f1301c1;

    public static int chucker_request_time=0x7f1301c2;

    public static int chucker_response=0x7f1301c3;

    public static int chucker_response_copied=0x7f1301c4;

    public static int chucker_response_is_empty=0x7f1301c5;

    public static int chucker_response_size=0x7f1301c6;

    public static int chucker_response_time=0x7f1301c7;

    public static int chucker_save=0x7f1301c8;

    public static int chucker_save_as_har=0x7f1301c9;

    public static int chucker_save_as_text=0x7f1301ca;

    public static int chucker_save_body=0x7f1301cb;

    public static int chucker_save_empty_text=0x7f1301cc;

    public static int chucker_save_failed_to_open_document=0x7f1301cd;

    public static int chucker_save_har_http_confirmation=0x7f1301ce;

    public static int chucker_save_text_http_confirmation=0x7f1301cf;

    public static int chucker_scroll_buttons_for_search=0x7f1301d0;

    public static int chucker_search=0x7f1301d1;

    public static int chucker_search_results_title=0x7f1301d2;

    public static int chucker_setup=0x7f1301d3;

    public static int chucker_share=0x7f1301d4;

    public static int chucker_share_all_transactions_subject=0x7f1301d5;

    public static int chucker_share_all_transactions_title=0x7f1301d6;

    public static int chucker_share_as_curl=0x7f1301d7;

    public static int chucker_share_as_file=0x7f1301d8;

    public static int chucker_share_as_har=0x7f1301d9;

    public static int chucker_share_as_text=0x7f1301da;

    public static int chucker_share_transaction_subject=0x7f1301db;

    public static int chucker_share_transaction_title=0x7f1301dc;

    public static int chucker_shortcut_label=0x7f1301dd;

    public static int chucker_ssl=0x7f1301de;

    public static int chucker_status=0x7f1301df;

    public static int chucker_tls_cipher_suite=0x7f1301e0;

    public static int chucker_tls_version=0x7f1301e1;

    public static int chucker_total_size=0x7f1301e2;

    public static int chucker_url=0x7f1301e3;

    public static int chucker_version=0x7f1301e4;

    public static int chucker_yes=0x7f1301e5;

    private string() {}
  }

  public static final class style {
    public static int Chucker_BaseTheme=0x7f140122;

    public static int Chucker_TextAppearance_Body=0x7f140123;

    public static int Chucker_TextAppearance_Label=0x7f140124;

    public static int Chucker_TextAppearance_ListItem=0x7f140125;

    public static int Chucker_TextAppearance_Title=0x7f140126;

    public static int Chucker_TextAppearance_Value=0x7f140127;

    public static int Chucker_Theme=0x7f140128;

    private style() {}
  }

  public static final class xml {
    public static int chucker_provider_paths=0x7f160001;

    private xml() {}
  }
}
