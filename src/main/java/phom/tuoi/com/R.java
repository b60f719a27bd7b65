package phom.tuoi.com;

public final class R {
    public static final class attr {
        public static final int confirm_logout = 2130771980;
        public static final int done_button_background = 2130771974;
        public static final int done_button_text = 2130771972;
        public static final int extra_fields = 2130771969;
        public static final int fetch_user_info = 2130771981;
        public static final int is_cropped = 2130771985;
        public static final int login_text = 2130771982;
        public static final int logout_text = 2130771983;
        public static final int multi_select = 2130771975;
        public static final int preset_size = 2130771984;
        public static final int radius_in_meters = 2130771976;
        public static final int results_limit = 2130771977;
        public static final int search_text = 2130771978;
        public static final int show_pictures = 2130771968;
        public static final int show_search_box = 2130771979;
        public static final int show_title_bar = 2130771970;
        public static final int title_bar_background = 2130771973;
        public static final int title_text = 2130771971;
    }

    public static final class color {
        public static final int com_facebook_blue = 2131230722;
        public static final int com_facebook_loginview_text_color = 2131230726;
        public static final int com_facebook_picker_search_bar_background = 2131230720;
        public static final int com_facebook_picker_search_bar_text = 2131230721;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230724;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230723;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230725;
        public static final int opaque_blue = 2131230727;
    }

    public static final class dimen {
        public static final int com_facebook_loginview_compound_drawable_padding = 2131165192;
        public static final int com_facebook_loginview_padding_bottom = 2131165191;
        public static final int com_facebook_loginview_padding_left = 2131165188;
        public static final int com_facebook_loginview_padding_right = 2131165189;
        public static final int com_facebook_loginview_padding_top = 2131165190;
        public static final int com_facebook_loginview_text_size = 2131165193;
        public static final int com_facebook_picker_divider_width = 2131165185;
        public static final int com_facebook_picker_place_image_size = 2131165184;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131165196;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131165195;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131165194;
        public static final int com_facebook_tooltip_horizontal_padding = 2131165197;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131165187;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131165186;
    }

    public static final class drawable {
        public static final int air_72px_mobile_eula = 2130837504;
        public static final int banner = 2130837505;
        public static final int com_facebook_button_blue = 2130837506;
        public static final int com_facebook_button_blue_focused = 2130837507;
        public static final int com_facebook_button_blue_normal = 2130837508;
        public static final int com_facebook_button_blue_pressed = 2130837509;
        public static final int com_facebook_button_check = 2130837510;
        public static final int com_facebook_button_check_off = 2130837511;
        public static final int com_facebook_button_check_on = 2130837512;
        public static final int com_facebook_button_grey_focused = 2130837513;
        public static final int com_facebook_button_grey_normal = 2130837514;
        public static final int com_facebook_button_grey_pressed = 2130837515;
        public static final int com_facebook_close = 2130837516;
        public static final int com_facebook_inverse_icon = 2130837517;
        public static final int com_facebook_list_divider = 2130837518;
        public static final int com_facebook_list_section_header_background = 2130837519;
        public static final int com_facebook_loginbutton_silver = 2130837520;
        public static final int com_facebook_logo = 2130837521;
        public static final int com_facebook_picker_default_separator_color = 2130837550;
        public static final int com_facebook_picker_item_background = 2130837522;
        public static final int com_facebook_picker_list_focused = 2130837523;
        public static final int com_facebook_picker_list_longpressed = 2130837524;
        public static final int com_facebook_picker_list_pressed = 2130837525;
        public static final int com_facebook_picker_list_selector = 2130837526;
        public static final int com_facebook_picker_list_selector_background_transition = 2130837527;
        public static final int com_facebook_picker_list_selector_disabled = 2130837528;
        public static final int com_facebook_picker_magnifier = 2130837529;
        public static final int com_facebook_picker_top_button = 2130837530;
        public static final int com_facebook_place_default_icon = 2130837531;
        public static final int com_facebook_profile_default_icon = 2130837532;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837533;
        public static final int com_facebook_profile_picture_blank_square = 2130837534;
        public static final int com_facebook_tooltip_black_background = 2130837535;
        public static final int com_facebook_tooltip_black_bottomnub = 2130837536;
        public static final int com_facebook_tooltip_black_topnub = 2130837537;
        public static final int com_facebook_tooltip_black_xout = 2130837538;
        public static final int com_facebook_tooltip_blue_background = 2130837539;
        public static final int com_facebook_tooltip_blue_bottomnub = 2130837540;
        public static final int com_facebook_tooltip_blue_topnub = 2130837541;
        public static final int com_facebook_tooltip_blue_xout = 2130837542;
        public static final int com_facebook_top_background = 2130837543;
        public static final int com_facebook_top_button = 2130837544;
        public static final int com_facebook_usersettingsfragment_background_gradient = 2130837545;
        public static final int home = 2130837546;
        public static final int icon = 2130837547;
        public static final int mp_warning_32x32_n = 2130837548;
        public static final int ouya_icon = 2130837549;
    }

    public static final class id {
        public static final int CertificateDetails = 2131492912;
        public static final int Footer = 2131492911;
        public static final int Header = 2131492905;
        public static final int Line1 = 2131492910;
        public static final int Line2 = 2131492913;
        public static final int NegativeButton = 2131492916;
        public static final int NeutralButton = 2131492915;
        public static final int PositiveButton = 2131492917;
        public static final int ROW1 = 2131492906;
        public static final int ROW2 = 2131492908;
        public static final int ServerName = 2131492909;
        public static final int TrustQuestion = 2131492914;
        public static final int WarningImage = 2131492907;
        public static final int adview = 2131492867;
        public static final int button_cancel = 2131492904;
        public static final int button_ok = 2131492903;
        public static final int com_facebook_body_frame = 2131492886;
        public static final int com_facebook_button_xout = 2131492888;
        public static final int com_facebook_login_activity_progress_bar = 2131492870;
        public static final int com_facebook_picker_activity_circle = 2131492869;
        public static final int com_facebook_picker_checkbox = 2131492872;
        public static final int com_facebook_picker_checkbox_stub = 2131492876;
        public static final int com_facebook_picker_divider = 2131492880;
        public static final int com_facebook_picker_done_button = 2131492879;
        public static final int com_facebook_picker_image = 2131492873;
        public static final int com_facebook_picker_list_section_header = 2131492877;
        public static final int com_facebook_picker_list_view = 2131492868;
        public static final int com_facebook_picker_profile_pic_stub = 2131492874;
        public static final int com_facebook_picker_row_activity_circle = 2131492871;
        public static final int com_facebook_picker_search_text = 2131492885;
        public static final int com_facebook_picker_title = 2131492875;
        public static final int com_facebook_picker_title_bar = 2131492882;
        public static final int com_facebook_picker_title_bar_stub = 2131492881;
        public static final int com_facebook_picker_top_bar = 2131492878;
        public static final int com_facebook_search_bar_view = 2131492884;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131492890;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131492889;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131492887;
        public static final int com_facebook_usersettingsfragment_login_button = 2131492893;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131492891;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131492892;
        public static final int empty = 2131492902;
        public static final int file_save_button = 2131492899;
        public static final int file_save_label = 2131492898;
        public static final int file_save_name = 2131492900;
        public static final int file_save_panel = 2131492897;
        public static final int filecheck = 2131492896;
        public static final int filename = 2131492894;
        public static final int filepath = 2131492895;
        public static final int large = 2131492864;
        public static final int list = 2131492901;
        public static final int normal = 2131492865;
        public static final int picker_subtitle = 2131492883;
        public static final int small = 2131492866;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int activity_static_page = 2130968576;
        public static final int com_facebook_friendpickerfragment = 2130968577;
        public static final int com_facebook_login_activity_layout = 2130968578;
        public static final int com_facebook_picker_activity_circle_row = 2130968579;
        public static final int com_facebook_picker_checkbox = 2130968580;
        public static final int com_facebook_picker_image = 2130968581;
        public static final int com_facebook_picker_list_row = 2130968582;
        public static final int com_facebook_picker_list_section_header = 2130968583;
        public static final int com_facebook_picker_search_box = 2130968584;
        public static final int com_facebook_picker_title_bar = 2130968585;
        public static final int com_facebook_picker_title_bar_stub = 2130968586;
        public static final int com_facebook_placepickerfragment = 2130968587;
        public static final int com_facebook_placepickerfragment_list_row = 2130968588;
        public static final int com_facebook_search_bar_layout = 2130968589;
        public static final int com_facebook_tooltip_bubble = 2130968590;
        public static final int com_facebook_usersettingsfragment = 2130968591;
        public static final int expandable_chooser_row = 2130968592;
        public static final int expandable_multiple_chooser_row = 2130968593;
        public static final int main = 2130968594;
        public static final int multiple_file_selection_panel = 2130968595;
        public static final int ssl_certificate_warning = 2130968596;
    }

    public static final class mipmap {
        public static final int icon = 2130903040;
    }

    public static final class raw {
        public static final int adobelogo = 2131099648;
        public static final int debugger = 2131099649;
        public static final int debuginfo = 2131099650;
        public static final int icon = 2131099651;
        public static final int mms_cfg = 2131099652;
        public static final int rgba8888 = 2131099653;
        public static final int ss_cfg = 2131099654;
        public static final int ss_sgn = 2131099655;
        public static final int startga = 2131099656;
    }

    public static final class string {
        public static final int IDA_APP_DEBUGGER_TIMEOUT_INFO = 2131296299;
        public static final int IDA_APP_UNABLE_LISTEN_ERROR = 2131296297;
        public static final int IDA_APP_WAITING_DEBUGGER_TITLE = 2131296296;
        public static final int IDA_APP_WAITING_DEBUGGER_WARNING = 2131296298;
        public static final int IDA_CERTIFICATE_DETAILS = 2131296333;
        public static final int IDA_CURL_INTERFACE_ALLSESS = 2131296327;
        public static final int IDA_CURL_INTERFACE_CERTIFICATE_DETAILS_TITLE = 2131296332;
        public static final int IDA_CURL_INTERFACE_CNAME_MSG = 2131296330;
        public static final int IDA_CURL_INTERFACE_NOSESS = 2131296324;
        public static final int IDA_CURL_INTERFACE_OK = 2131296325;
        public static final int IDA_CURL_INTERFACE_SERVER = 2131296328;
        public static final int IDA_CURL_INTERFACE_THISSESS = 2131296323;
        public static final int IDA_CURL_INTERFACE_TRUSTSER = 2131296329;
        public static final int IDA_CURL_INTERFACE_UNVERSER_2 = 2131296326;
        public static final int IDA_CURL_INTERFACE_VIEW_CERT = 2131296331;
        public static final int IDA_CURL_SSL_SECURITY_WARNING = 2131296322;
        public static final int app_name = 2131296295;
        public static final int app_version = 2131296300;
        public static final int application_name = 2131296289;
        public static final int audio_files = 2131296306;
        public static final int button_cancel = 2131296291;
        public static final int button_continue = 2131296292;
        public static final int button_exit = 2131296302;
        public static final int button_install = 2131296301;
        public static final int button_install_air_from_playstore = 2131296320;
        public static final int button_no = 2131296294;
        public static final int button_ok = 2131296309;
        public static final int button_yes = 2131296293;
        public static final int com_facebook_choose_friends = 2131296271;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131296256;
        public static final int com_facebook_internet_permission_error_message = 2131296275;
        public static final int com_facebook_internet_permission_error_title = 2131296274;
        public static final int com_facebook_loading = 2131296273;
        public static final int com_facebook_loginview_cancel_action = 2131296262;
        public static final int com_facebook_loginview_log_in_button = 2131296258;
        public static final int com_facebook_loginview_log_out_action = 2131296261;
        public static final int com_facebook_loginview_log_out_button = 2131296257;
        public static final int com_facebook_loginview_logged_in_as = 2131296259;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131296260;
        public static final int com_facebook_logo_content_description = 2131296263;
        public static final int com_facebook_nearby = 2131296272;
        public static final int com_facebook_picker_done_button_text = 2131296270;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131296268;
        public static final int com_facebook_placepicker_subtitle_format = 2131296267;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131296269;
        public static final int com_facebook_requesterror_password_changed = 2131296278;
        public static final int com_facebook_requesterror_permissions = 2131296280;
        public static final int com_facebook_requesterror_reconnect = 2131296279;
        public static final int com_facebook_requesterror_relogin = 2131296277;
        public static final int com_facebook_requesterror_web_login = 2131296276;
        public static final int com_facebook_tooltip_default = 2131296281;
        public static final int com_facebook_usersettingsfragment_log_in_button = 2131296264;
        public static final int com_facebook_usersettingsfragment_logged_in = 2131296265;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 2131296266;
        public static final int common_google_play_services_unknown_issue = 2131296288;
        public static final int default_web_client_id = 2131296282;
        public static final int empty_file_list = 2131296310;
        public static final int file_download = 2131296304;
        public static final int file_save_as = 2131296303;
        public static final int file_upload = 2131296305;
        public static final int firebase_database_url = 2131296283;
        public static final int flash_browser_plugin = 2131296290;
        public static final int gcm_defaultSenderId = 2131296284;
        public static final int google_api_key = 2131296285;
        public static final int google_app_id = 2131296286;
        public static final int google_crash_reporting_api_key = 2131296287;
        public static final int image_files = 2131296307;
        public static final int text_air_missing_header = 2131296318;
        public static final int text_air_missing_text = 2131296319;
        public static final int text_dont_show_again = 2131296321;
        public static final int text_gamepreview_loading = 2131296315;
        public static final int text_gamepreview_loading_error = 2131296316;
        public static final int text_install_gamepreview_app = 2131296317;
        public static final int text_install_runtime = 2131296313;
        public static final int text_runtime_on_external_storage = 2131296314;
        public static final int text_runtime_required = 2131296312;
        public static final int title_adobe_air = 2131296311;
        public static final int video_files = 2131296308;
    }

    public static final class style {
        public static final int Theme_NoShadow = 2131361795;
        public static final int com_facebook_loginview_default_style = 2131361792;
        public static final int com_facebook_loginview_silver_style = 2131361793;
        public static final int tooltip_bubble_text = 2131361794;
    }

    public static final class styleable {
        public static final int[] com_facebook_friend_picker_fragment = new int[]{2130771975};

        public static final int[] com_facebook_login_view = new int[]{2130771980, 2130771981, 2130771982, 2130771983};

        public static final int[] com_facebook_picker_fragment = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974};

        public static final int[] com_facebook_place_picker_fragment = new int[]{2130771976, 2130771977, 2130771978, 2130771979};

        public static final int[] com_facebook_profile_picture_view = new int[]{2130771984, 2130771985};

        public static final int com_facebook_friend_picker_fragment_multi_select = 0;

        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    }

    public static final class xml {
        public static final int provider_paths = 2131034112;
    }
}
