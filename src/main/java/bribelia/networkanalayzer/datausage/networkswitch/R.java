package bribelia.networkanalayzer.datausage.networkswitch;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ad_button_bg = 0x7f070055;
        public static int afrikaans = 0x7f070059;
        public static int albanian = 0x7f07005a;
        public static int alert_icon = 0x7f07005b;
        public static int amharic = 0x7f07005c;
        public static int app_icon = 0x7f07005f;
        public static int app_round_icon = 0x7f070060;
        public static int arabic = 0x7f070061;
        public static int armenian = 0x7f070062;
        public static int azerbaijani = 0x7f070063;
        public static int basque = 0x7f070064;
        public static int belarusian = 0x7f070065;
        public static int bengali = 0x7f070066;
        public static int bg_ads_notify = 0x7f070067;
        public static int bg_ads_notify_orange = 0x7f070068;
        public static int bg_ads_notify_orange_2 = 0x7f070069;
        public static int bg_texture = 0x7f07006a;
        public static int boader_bg = 0x7f07006b;
        public static int boader_bg2 = 0x7f07006c;
        public static int bosnian = 0x7f07006d;
        public static int bulgarian = 0x7f070076;
        public static int catalan = 0x7f070077;
        public static int cebuano = 0x7f070078;
        public static int chichewa = 0x7f070079;
        public static int chinese_simplified = 0x7f07007a;
        public static int chinese_traditional = 0x7f07007b;
        public static int corsican = 0x7f07008f;
        public static int croatian = 0x7f070090;
        public static int cross_premium_ic = 0x7f070091;
        public static int czech = 0x7f070092;
        public static int danish = 0x7f070093;
        public static int dark_mode_ic = 0x7f070094;
        public static int data_usage_ic = 0x7f070095;
        public static int download_ic = 0x7f070096;
        public static int dutch = 0x7f070097;
        public static int english = 0x7f070098;
        public static int esperanto = 0x7f070099;
        public static int estonian = 0x7f07009a;
        public static int feedback_ic = 0x7f07009b;
        public static int filipino = 0x7f07009c;
        public static int fill_rating_star = 0x7f07009d;
        public static int finnish = 0x7f07009e;
        public static int four_ic = 0x7f07009f;
        public static int french = 0x7f0700a0;
        public static int frisian = 0x7f0700a1;
        public static int g_ic = 0x7f0700a2;
        public static int galician = 0x7f0700a3;
        public static int georgian = 0x7f0700a4;
        public static int german = 0x7f0700a5;
        public static int globe_flag = 0x7f0700a6;
        public static int greek = 0x7f0700a9;
        public static int gujarati = 0x7f0700aa;
        public static int haitian_creole = 0x7f0700ab;
        public static int hausa = 0x7f0700ac;
        public static int hawaiian = 0x7f0700ad;
        public static int heading_star = 0x7f0700ae;
        public static int hebrew = 0x7f0700af;
        public static int help_ic = 0x7f0700b0;
        public static int hindi = 0x7f0700b1;
        public static int history_ic = 0x7f0700b2;
        public static int hmong = 0x7f0700b3;
        public static int how_to_ic = 0x7f0700b4;
        public static int how_to_use_1 = 0x7f0700b5;
        public static int how_to_use_2 = 0x7f0700b6;
        public static int how_to_use_3 = 0x7f0700b7;
        public static int how_to_use_4 = 0x7f0700b8;
        public static int hungarian = 0x7f0700b9;
        public static int ic_4g = 0x7f0700ba;
        public static int ic_launcher_background = 0x7f0700c1;
        public static int ic_launcher_foreground = 0x7f0700c2;
        public static int igbo = 0x7f0700c3;
        public static int indonesian = 0x7f0700c4;
        public static int ip_ic = 0x7f0700c5;
        public static int irish = 0x7f0700c6;
        public static int islandic = 0x7f0700c7;
        public static int italian = 0x7f0700c8;
        public static int japanese = 0x7f0700c9;
        public static int javanese = 0x7f0700ca;
        public static int jitter_ic = 0x7f0700cb;
        public static int kannada = 0x7f0700cc;
        public static int kazakh = 0x7f0700cd;
        public static int khmer = 0x7f0700ce;
        public static int kinyarwanda = 0x7f0700cf;
        public static int korean = 0x7f0700d0;
        public static int kurdish = 0x7f0700d1;
        public static int kyrgyz = 0x7f0700d2;
        public static int lao = 0x7f0700d3;
        public static int latin = 0x7f0700d4;
        public static int latvian = 0x7f0700d5;
        public static int light_mode_ic = 0x7f0700d6;
        public static int lithuanian = 0x7f0700d7;
        public static int loader_bg = 0x7f0700d8;
        public static int lte_settings_ic = 0x7f0700d9;
        public static int lte_settings_logo = 0x7f0700da;
        public static int luxembourgish = 0x7f0700db;
        public static int macedonian = 0x7f0700dc;
        public static int malagasy = 0x7f0700dd;
        public static int malay = 0x7f0700de;
        public static int malayalam = 0x7f0700df;
        public static int maltese = 0x7f0700e0;
        public static int maori = 0x7f0700e1;
        public static int marathi = 0x7f0700e2;
        public static int meter_image = 0x7f0700e3;
        public static int meter_sim_1 = 0x7f0700e4;
        public static int meter_sim_2 = 0x7f0700e5;
        public static int mongolian = 0x7f0700e6;
        public static int myanmar = 0x7f0700e7;
        public static int nepali = 0x7f0700e8;
        public static int next_filled_ic = 0x7f0700e9;
        public static int norwegian = 0x7f0700ea;
        public static int nyanja = 0x7f0700f8;
        public static int odia = 0x7f0700f9;
        public static int pashto = 0x7f0700fc;
        public static int persian = 0x7f0700fd;
        public static int ping_ic = 0x7f0700fe;
        public static int polish = 0x7f070102;
        public static int portuguese = 0x7f070103;
        public static int premium_ic = 0x7f070104;
        public static int premium_img = 0x7f070105;
        public static int privacy_ic = 0x7f070106;
        public static int punjabi = 0x7f070107;
        public static int refresh_ic = 0x7f07010c;
        public static int romanian = 0x7f07010d;
        public static int russian = 0x7f07010e;
        public static int samoan = 0x7f07010f;
        public static int scots_gaelic = 0x7f070110;
        public static int selected_ic = 0x7f070111;
        public static int serbian = 0x7f070112;
        public static int server_ic = 0x7f070113;
        public static int sesotho = 0x7f070114;
        public static int share_menu_ic = 0x7f070115;
        public static int shona = 0x7f070116;
        public static int signal_strength_ic = 0x7f070117;
        public static int sim_card_ic = 0x7f070118;
        public static int sim_ic = 0x7f070119;
        public static int sindhi = 0x7f07011a;
        public static int sinhala = 0x7f07011b;
        public static int slovak = 0x7f07011c;
        public static int slovanian = 0x7f07011d;
        public static int somali = 0x7f07011e;
        public static int spanish = 0x7f07011f;
        public static int speed_test_ic = 0x7f070120;
        public static int splash_icon = 0x7f070121;
        public static int star_filled_ic = 0x7f070122;
        public static int star_premium_ic = 0x7f070123;
        public static int start_ic = 0x7f070124;
        public static int sundanese = 0x7f070125;
        public static int swahili = 0x7f070126;
        public static int swedish = 0x7f070127;
        public static int tagalog = 0x7f070128;
        public static int tajik = 0x7f070129;
        public static int tamil = 0x7f07012a;
        public static int tatar = 0x7f07012b;
        public static int telugu = 0x7f07012c;
        public static int thai = 0x7f07012e;
        public static int translation_ic = 0x7f070131;
        public static int turkish = 0x7f070132;
        public static int turkmen = 0x7f070133;
        public static int ukrainian = 0x7f070134;
        public static int unselected_ic = 0x7f070135;
        public static int upload_ic = 0x7f070136;
        public static int urdu = 0x7f070137;
        public static int uyghur = 0x7f070138;
        public static int uzbek = 0x7f070139;
        public static int verified_ic = 0x7f07013a;
        public static int vietnamese = 0x7f07013b;
        public static int welsh = 0x7f07013c;
        public static int xhosa = 0x7f07013d;
        public static int yiddish = 0x7f07013e;
        public static int yoruba = 0x7f07013f;
        public static int zulu = 0x7f070140;

        private drawable() {}
    }

    public static final class layout {
        public static int admob_native_banner = 0x7f0c001d;
        public static int admob_native_large = 0x7f0c001e;
        public static int admob_native_medium = 0x7f0c001f;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;

        private mipmap() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120002;
        public static int network_security_config = 0x7f120006;

        private xml() {}
    }

    public static final class string {
        public static int exit = 0x7f0f0064;
        public static int are_you_sure_you_want_to_exit_the_app = 0x7f0f002a;
        public static int done = 0x7f0f005a;
        public static int _continue = 0x7f0f0005;
        public static int your_device_is_above_android_10 = 0x7f0f0121;
        public static int allow_permission = 0x7f0f0025;
        public static int instant_updates = 0x7f0f007a;
        public static int we_will_instantly_update_data_usage = 0x7f0f011a;
        public static int allow_from_settings = 0x7f0f0024;
        public static int _30_day_data_usage = 0x7f0f0002;
        public static int only = 0x7f0f00d5;
        public static int how_to_use = 0x7f0f0076;
        public static int _1_select_phone_0_for_sim_1_and_phone_1_for_sim_2_from_dropdown = 0x7f0f0000;
        public static int _2_select_data_usage_to_see_usage_of_your_data_for_last_30_days = 0x7f0f0001;
        public static int _3_select_lte_only_for_all_the_network_available_options = 0x7f0f0003;
        public static int _4g_lte_network_settings = 0x7f0f0004;
        public static int sim_1_information = 0x7f0f00fe;
        public static int sim_2_information = 0x7f0f00ff;
        public static int slot_1_strength = 0x7f0f0103;
        public static int slot_2_strength = 0x7f0f0104;
        public static int click_on_data_usage_screen_to_see_last_30_data_usage_of_your_network = 0x7f0f0038;
        public static int mnc = 0x7f0f00bd;
        public static int history = 0x7f0f0073;
        public static int yes = 0x7f0f0120;
        public static int cancel = 0x7f0f0035;
        public static int date = 0x7f0f0055;
        public static int download = 0x7f0f005b;
        public static int upload = 0x7f0f0116;
        public static int location_permission_is_required = 0x7f0f0081;
        public static int detect_unlimited_data_usage = 0x7f0f0058;
        public static int display_name = 0x7f0f0059;
        public static int country_code = 0x7f0f0052;
        public static int mobile = 0x7f0f00be;
        public static int wifi = 0x7f0f011c;
        public static int network = 0x7f0f00c5;
        public static int feedback = 0x7f0f006a;
        public static int rate_app = 0x7f0f00e6;
        public static int rate_us = 0x7f0f00e7;
        public static int share_app = 0x7f0f00fb;
        public static int privacy_policy = 0x7f0f00e1;
        public static int settings = 0x7f0f00fa;
        public static int write_your_feedback_to_share = 0x7f0f011e;
        public static int please_rate_your_experience = 0x7f0f00e0;
        public static int write_your_feedback = 0x7f0f011d;
        public static int submit = 0x7f0f010d;
        public static int loading = 0x7f0f0080;
        public static int carrier_name = 0x7f0f0036;
        public static int signal_strength = 0x7f0f00fc;
        public static int jitter = 0x7f0f007e;
        public static int ping = 0x7f0f00d7;
        public static int ip = 0x7f0f007d;
        public static int server = 0x7f0f00f9;
        public static int download_mbs = 0x7f0f005c;
        public static int upload_mbs = 0x7f0f0117;
        public static int retest = 0x7f0f00ed;
        public static int speed_test_result = 0x7f0f0109;
        public static int speed_test = 0x7f0f0105;
        public static int lte_setting = 0x7f0f0083;
        public static int data_usage = 0x7f0f0053;
        public static int lte_settings = 0x7f0f0084;
        public static int data_usage_permission_is_required = 0x7f0f0054;
        public static int yearly = 0x7f0f011f;
        public static int monthly = 0x7f0f00bf;
        public static int purchase_now = 0x7f0f00e3;
        public static int subscribe = 0x7f0f010e;
        public static int offers_auto_renews_on_expires_after_mentioned_time_period = 0x7f0f00cc;
        public static int recurring_billing_cancel_anytime_on_google_play_store = 0x7f0f00ea;
        public static int go_premium = 0x7f0f006d;
        public static int enjoy_advance_features = 0x7f0f0060;
        public static int skip = 0x7f0f0102;
        public static int test_speed_without_limits = 0x7f0f0112;
        public static int enjoy_these_benefits_when_you_upgrade_to_premium_plan = 0x7f0f0062;
        public static int enjoy_the_features_of = 0x7f0f0061;
        public static int connection_speed_test = 0x7f0f004f;
        public static int search_language = 0x7f0f00f5;
        public static int all_languages = 0x7f0f0022;
        public static int select_language = 0x7f0f00f7;
        public static int language_setting = 0x7f0f007f;
        public static int welcome_onboard = 0x7f0f011b;
        public static int remove_ads = 0x7f0f00eb;
        public static int remove_ads_s = 0x7f0f00ec;
        public static int sim_information = 0x7f0f0101;
        public static int sim_info = 0x7f0f0100;
        public static int below_android_11 = 0x7f0f002b;
        public static int above_android_11 = 0x7f0f0021;
        public static int your_device_is_below_android_11 = 0x7f0f0122;
        public static int read_phone_state_permission_required = 0x7f0f00e9;
        public static int get_started = 0x7f0f006c;
        public static int next = 0x7f0f00c6;
        public static int outgoing = 0x7f0f00d6;
        public static int incoming = 0x7f0f0078;
        public static int speed_test_history = 0x7f0f0106;
        public static int downloads = 0x7f0f005d;
        public static int uploads = 0x7f0f0118;
        public static int email_app_not_installed = 0x7f0f005f;
        public static int excellent = 0x7f0f0063;
        public static int good = 0x7f0f006e;
        public static int low = 0x7f0f0082;
        public static int re_try = 0x7f0f00e8;
        public static int allow_data_usage_from_settings = 0x7f0f0023;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0f003c;
        public static int google_app_id = 0x7f0f0070;
        public static int gcm_defaultSenderId = 0x7f0f006b;
        public static int google_api_key = 0x7f0f006f;
        public static int google_crash_reporting_api_key = 0x7f0f0071;
        public static int signal_strength_meter = 0x7f0f00fd;
        public static int app_id = 0x7f0f0027;
        public static int app_open_ad_id = 0x7f0f0029;
        public static int boarding_native_ad_id = 0x7f0f002c;
        public static int collapsible_banner_ad_id = 0x7f0f003b;
        public static int google_storage_bucket = 0x7f0f0072;
        public static int click_here = 0x7f0f0037;
        public static int interstitial_ad_id = 0x7f0f007c;
        public static int title_activity_premium = 0x7f0f0113;
        public static int speed_test_native_ad_id = 0x7f0f0108;
        public static int speed_test_interstitial_ad_id = 0x7f0f0107;
        public static int home_native_ad_id = 0x7f0f0074;
        public static int native_ad_id = 0x7f0f00c0;
        public static int internet_not_connected = 0x7f0f007b;
        public static int start = 0x7f0f010b;
        public static int how_to_native_ad_id = 0x7f0f0075;
        public static int contains_ad = 0x7f0f0050;
        public static int exit_interstitial_ad_id = 0x7f0f0065;
        public static int app_name = 0x7f0f0028;
        public static int exit_native_ad_id = 0x7f0f0066;
        public static int boarding_second_native_ad_id = 0x7f0f002d;
        public static int project_id = 0x7f0f00e2;
        public static int splash_interstitial_ad_id = 0x7f0f010a;
        public static int testing = 0x7f0f0123;
        public static int start_again = 0x7f0f0124;
        public static int per_month = 0x7f0f0125;
        public static int per_year = 0x7f0f0126;
        public static int best_value = 0x7f0f0127;
        public static int _3_days_free_trial = 0x7f0f0128;
        public static int privacy_policy_text = 0x7f0f0129;

        private string() {}
    }

    public static final class color {
        public static int adsBgColor = 0x7f05001b;
        public static int adsBgDarkColor = 0x7f05001c;
        public static int black = 0x7f050023;
        public static int darkerGray = 0x7f050041;
        public static int purple_200 = 0x7f050073;
        public static int purple_500 = 0x7f050074;
        public static int purple_700 = 0x7f050075;
        public static int teal_200 = 0x7f0501d9;
        public static int teal_700 = 0x7f0501da;
        public static int white = 0x7f0501df;

        private color() {}
    }

    public static final class font {
        public static int lato_medium = 0x7f080000;
        public static int lato_regular = 0x7f080001;
        public static int poppins_bold = 0x7f080002;
        public static int poppins_medium = 0x7f080003;
        public static int roboto_bold = 0x7f080004;
        public static int roboto_medium = 0x7f080005;
        public static int roboto_regular = 0x7f080006;
        public static int roboto_light = 0x7f080007;

        private font() {}
    }

    public static final class raw {
        public static int loading_speed = 0x7f0e0004;
        public static int welcome = 0x7f0e0006;
        public static int wifi_anim = 0x7f0e0007;

        private raw() {}
    }

    public static final class id {
        public static int data_panel = 0x7f09008d;
        public static int guideline41 = 0x7f0900bb;
        public static int guideline65 = 0x7f0900bc;
        public static int guideline75 = 0x7f0900bd;
        public static int guideline90 = 0x7f0900be;
        public static int ad_notification_view = 0x7f090049;
        public static int ad_app_icon = 0x7f090045;
        public static int ad_headline = 0x7f090048;
        public static int ad_body = 0x7f090046;
        public static int ad_call_to_action = 0x7f090047;
        public static int adImage = 0x7f090042;
        public static int adLayout = 0x7f090043;
        public static int adView = 0x7f090044;
        public static int media_view = 0x7f0900e4;

        private id() {}
    }

    public static final class style {
        public static int CustomProgressDialog = 0x7f1000a6;
        public static int AdTheme = 0x7f100000;
        public static int Theme_InternetSpeedTest = 0x7f100119;

        private style() {}
    }
}
