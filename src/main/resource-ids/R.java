package com.telralio.chatai;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int animation = 0x7f01000c;

        public static final int slide_in_left = 0x7f01002d;

        public static final int slide_in_right = 0x7f01002e;

        public static final int slide_out_left = 0x7f01002f;

        public static final int slide_out_right = 0x7f010030;
    }

    public static final class attr {
        private attr() {}

        public static final int itemIcon = 0x7f03024e;

        public static final int text = 0x7f030439;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;

        public static final int character_in_review = 0x7f050036;

        public static final int character_private = 0x7f050037;

        public static final int character_published = 0x7f050038;

        public static final int character_rejected = 0x7f050039;

        public static final int chat_send_button_background = 0x7f05003a;

        public static final int chip_character_status_selector = 0x7f05003b;

        public static final int dark_grey = 0x7f050049;

        public static final int dark_grey_2 = 0x7f05004a;

        public static final int grey = 0x7f050085;

        public static final int ic_launcher_background = 0x7f050089;

        public static final int light_grey = 0x7f05008a;

        public static final int nav_menu_icon_colors = 0x7f050271;

        public static final int orange = 0x7f050275;

        public static final int white = 0x7f050291;

        public static final int yellow = 0x7f050292;
    }

    public static final class drawable {
        private drawable() {}

        public static final int add = 0x7f070077;

        public static final int add_avatar = 0x7f070078;

        public static final int add_group_1 = 0x7f070079;

        public static final int arrow_right = 0x7f07007a;

        public static final int arrow_up = 0x7f07007b;

        public static final int background_ai_card = 0x7f07007e;

        public static final int background_balance = 0x7f07007f;

        public static final int background_chat = 0x7f070080;

        public static final int background_sign_in_screen = 0x7f070081;

        public static final int balance_in_chat = 0x7f070082;

        public static final int baseline_close_24 = 0x7f070083;

        public static final int character_pupularity_bacground = 0x7f07008c;

        public static final int chat_icon = 0x7f07008d;

        public static final int chat_input_text_shape = 0x7f07008e;

        public static final int chat_output_text_shape = 0x7f07008f;

        public static final int circle_background = 0x7f070090;

        public static final int corner_radius_10 = 0x7f0700a6;

        public static final int corner_radius_15 = 0x7f0700a7;

        public static final int corner_radius_20 = 0x7f0700a8;

        public static final int corner_radius_5 = 0x7f0700a9;

        public static final int development_icon = 0x7f0700af;

        public static final int ic_back_arrow = 0x7f0700bf;

        public static final int ic_exit = 0x7f0700c7;

        public static final int ic_fire = 0x7f0700c8;

        public static final int ic_headphones = 0x7f0700ca;

        public static final int ic_info = 0x7f0700cb;

        public static final int ic_launcher_background = 0x7f0700cd;

        public static final int ic_launcher_foreground = 0x7f0700ce;

        public static final int ic_licence_agreement = 0x7f0700cf;

        public static final int ic_menu_account = 0x7f0700d3;

        public static final int ic_menu_add_character = 0x7f0700d4;

        public static final int ic_menu_chats = 0x7f0700d5;

        public static final int ic_menu_home = 0x7f0700d6;

        public static final int ic_trashcan = 0x7f0700dd;

        public static final int love = 0x7f0700df;

        public static final int message_background = 0x7f0700f2;

        public static final int payment_product_arrow = 0x7f070125;

        public static final int pencil = 0x7f070126;

        public static final int person = 0x7f070127;

        public static final int plus_icon = 0x7f070128;

        public static final int search_icon = 0x7f07012a;

        public static final int send_mail = 0x7f07012b;

        public static final int three_dots_in_chat = 0x7f07012d;

        public static final int up_arrow = 0x7f070130;
    }

    public static final class font {
        private font() {}

        public static final int roboto_regular = 0x7f080000;

        public static final int urbanist_black_900 = 0x7f080001;

        public static final int urbanist_regular_400 = 0x7f080002;

        public static final int urbanist_semi_bold_600 = 0x7f080003;

        public static final int vermin_vibes_2_edm_xtc = 0x7f080004;
    }

    public static final class id {
        private id() {}

        public static final int aboutFragment = 0x7f090011;

        public static final int accountFragment = 0x7f090034;

        public static final int action_accountFragment_to_aboutFragment = 0x7f090039;

        public static final int action_accountFragment_to_deleteAccountFragment = 0x7f09003a;

        public static final int action_accountFragment_to_paymentFragment = 0x7f09003b;

        public static final int action_accountFragment_to_privacyPolicyFragment = 0x7f09003c;

        public static final int action_accountFragment_to_supportFragment = 0x7f09003d;

        public static final int action_addedCharactersFragment_to_addCharacterFragment = 0x7f09003e;

        public static final int action_addedCharactersFragment_to_chatFragment = 0x7f09003f;

        public static final int action_addedCharactersFragment_to_editCharacterFragment = 0x7f090040;

        public static final int action_chatFragment_to_paymentFragment = 0x7f090048;

        public static final int action_chatsListFragment_to_chatFragment = 0x7f090049;

        public static final int action_discoveryCategoryFragment_to_chatFragment = 0x7f09004c;

        public static final int action_discoveryFragment_to_chatFragment = 0x7f09004d;

        public static final int action_discoveryFragment_to_discoveryCategoryFragment = 0x7f09004e;

        public static final int action_discoveryFragment_to_paymentFragment = 0x7f09004f;

        public static final int action_initialLoadingFragment_to_discoveryFragment = 0x7f090052;

        public static final int action_initialLoadingFragment_to_loginFragment = 0x7f090053;

        public static final int action_loginFragment_to_discoveryFragment = 0x7f090054;

        public static final int action_loginFragment_to_privacyPolicyFragment = 0x7f090055;

        public static final int addCharacterFragment = 0x7f09005f;

        public static final int addedCharactersFragment = 0x7f090060;

        public static final int bottom_navigation = 0x7f09007b;

        public static final int btnAbout = 0x7f090085;

        public static final int btnCreate = 0x7f090086;

        public static final int btnDelete = 0x7f090087;

        public static final int btnDeleteAccount = 0x7f090088;

        public static final int btnLicenseAgreement = 0x7f090089;

        public static final int btnLogOut = 0x7f09008a;

        public static final int btnPrice = 0x7f09008b;

        public static final int btnPublish = 0x7f09008c;

        public static final int btnSave = 0x7f09008d;

        public static final int btnSavePrivate = 0x7f09008e;

        public static final int btnSupport = 0x7f09008f;

        public static final int btnTopUp = 0x7f090090;

        public static final int btnTopUpAccount = 0x7f090091;

        public static final int btn_sign_up = 0x7f090093;

        public static final int bubble = 0x7f090094;

        public static final int cardPublishState = 0x7f0900a0;

        public static final int cardViewAvatar = 0x7f0900a1;

        public static final int chatFragment = 0x7f0900ab;

        public static final int chatsListFragment = 0x7f0900ac;

        public static final int chipGroupStatus = 0x7f0900af;

        public static final int chipPrivate = 0x7f0900b0;

        public static final int chipPublic = 0x7f0900b1;

        public static final int clBalance = 0x7f0900b4;

        public static final int clMessages = 0x7f0900b5;

        public static final int clToolbar = 0x7f0900b6;

        public static final int clTopBar = 0x7f0900b7;

        public static final int clTypingBox = 0x7f0900b8;

        public static final int constraintLayout2 = 0x7f0900c4;

        public static final int deleteAccountFragment = 0x7f0900df;

        public static final int delete_chat_option = 0x7f0900e0;

        public static final int discoveryCategoryFragment = 0x7f0900f8;

        public static final int discoveryFragment = 0x7f0900f9;

        public static final int editCharacterFragment = 0x7f090108;

        public static final int etCategory = 0x7f090117;

        public static final int etCharacterName = 0x7f090118;

        public static final int etDescription = 0x7f090119;

        public static final int etGreeting = 0x7f09011a;

        public static final int etMessage = 0x7f09011b;

        public static final int etUsername = 0x7f09011c;

        public static final int floatBtnAddCharacter = 0x7f09012c;

        public static final int ibBack = 0x7f090147;

        public static final int ibSendMessage = 0x7f090148;

        public static final int imageView = 0x7f090155;

        public static final int initialLoadingFragment = 0x7f09015a;

        public static final int ivArrow = 0x7f090161;

        public static final int ivAvatar = 0x7f090162;

        public static final int ivBackground = 0x7f090163;

        public static final int ivChatBalance = 0x7f090164;

        public static final int ivChatOptions = 0x7f090165;

        public static final int ivClose = 0x7f090166;

        public static final int ivIcon = 0x7f090167;

        public static final int ivMessage = 0x7f090168;

        public static final int ivMessages = 0x7f090169;

        public static final int ivPerson = 0x7f09016a;

        public static final int ivPlus = 0x7f09016b;

        public static final int ivSearch = 0x7f09016c;

        public static final int ivUpArrow = 0x7f09016d;

        public static final int iv_edit = 0x7f09016e;

        public static final int lCategory = 0x7f090171;

        public static final int lCharacterName = 0x7f090172;

        public static final int lDescription = 0x7f090173;

        public static final int lGreeting = 0x7f090174;

        public static final int lUsername = 0x7f090175;

        public static final int layoutAddFirstCharacter = 0x7f090178;

        public static final int loadingIndicator = 0x7f090184;

        public static final int loginFragment = 0x7f090186;

        public static final int lrTotalMessages = 0x7f090188;

        public static final int nav_host_fragment = 0x7f0901c8;

        public static final int navigation = 0x7f0901ca;

        public static final int noChatsLayout = 0x7f0901d5;

        public static final int paymentFragment = 0x7f0901f3;

        public static final int pbBottom = 0x7f0901f4;

        public static final int privacyPolicyFragment = 0x7f0901ff;

        public static final int rvCategories = 0x7f090213;

        public static final int rvCharacters = 0x7f090214;

        public static final int rvChat = 0x7f090215;

        public static final int rvChats = 0x7f090216;

        public static final int rvProducts = 0x7f090217;

        public static final int searchView = 0x7f090222;

        public static final int supportFragment = 0x7f09025c;

        public static final int swipeRefreshLayout = 0x7f09025e;

        public static final int tabCharacterType = 0x7f09025f;

        public static final int textView = 0x7f090275;

        public static final int textView2 = 0x7f090276;

        public static final int titleCard = 0x7f090284;

        public static final int tvAccount = 0x7f090296;

        public static final int tvAiCharacterName = 0x7f090297;

        public static final int tvAllCategories = 0x7f090298;

        public static final int tvAppName = 0x7f090299;

        public static final int tvAuthor = 0x7f09029a;

        public static final int tvAvatarTitle2 = 0x7f09029b;

        public static final int tvBuyMoreMessagesHint = 0x7f09029c;

        public static final int tvCategory = 0x7f09029d;

        public static final int tvCharacterName = 0x7f09029e;

        public static final int tvConfirmation = 0x7f09029f;

        public static final int tvDescription = 0x7f0902a0;

        public static final int tvDescriptionDescription = 0x7f0902a1;

        public static final int tvGreetingDescription = 0x7f0902a2;

        public static final int tvHint = 0x7f0902a3;

        public static final int tvLastMessage = 0x7f0902a4;

        public static final int tvLincenseAgreement = 0x7f0902a5;

        public static final int tvMessage = 0x7f0902a6;

        public static final int tvMessages = 0x7f0902a7;

        public static final int tvMessagesCount = 0x7f0902a8;

        public static final int tvMyBalance = 0x7f0902a9;

        public static final int tvName = 0x7f0902aa;

        public static final int tvNameDescription = 0x7f0902ab;

        public static final int tvPageTitle = 0x7f0902ac;

        public static final int tvPrivacyTitle = 0x7f0902ad;

        public static final int tvPublishState = 0x7f0902ae;

        public static final int tvSupportEmail = 0x7f0902af;

        public static final int tvText = 0x7f0902b0;

        public static final int tvTime = 0x7f0902b1;

        public static final int tvTitle = 0x7f0902b2;

        public static final int tvTitle2 = 0x7f0902b3;

        public static final int tvTitle3 = 0x7f0902b4;

        public static final int tvTotalMessages = 0x7f0902b5;

        public static final int tvUserEmail = 0x7f0902b6;

        public static final int tvViewAll = 0x7f0902b7;

        public static final int tvWelcome = 0x7f0902b8;

        public static final int webViewPrivacyPolicy = 0x7f0902c7;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0c001c;

        public static final int button_account_menu = 0x7f0c001f;

        public static final int dialog_low_balance = 0x7f0c0032;

        public static final int fragment_about = 0x7f0c0034;

        public static final int fragment_account = 0x7f0c0035;

        public static final int fragment_add_character = 0x7f0c0036;

        public static final int fragment_added_characters = 0x7f0c0037;

        public static final int fragment_chat = 0x7f0c0038;

        public static final int fragment_chats_list = 0x7f0c0039;

        public static final int fragment_delete_account = 0x7f0c003a;

        public static final int fragment_discovery = 0x7f0c003b;

        public static final int fragment_discovery_category = 0x7f0c003c;

        public static final int fragment_edit_character = 0x7f0c003d;

        public static final int fragment_initial_loading = 0x7f0c003e;

        public static final int fragment_login = 0x7f0c003f;

        public static final int fragment_payment = 0x7f0c0040;

        public static final int fragment_privacy_policy = 0x7f0c0041;

        public static final int fragment_support = 0x7f0c0042;

        public static final int item_add_new_character = 0x7f0c005d;

        public static final int item_ai_block = 0x7f0c005e;

        public static final int item_ai_character = 0x7f0c005f;

        public static final int item_ai_character_big = 0x7f0c0060;

        public static final int item_ai_characters_category = 0x7f0c0061;

        public static final int item_back_to_all_categories = 0x7f0c0062;

        public static final int item_chat_info = 0x7f0c0063;

        public static final int item_chat_input_text = 0x7f0c0064;

        public static final int item_chat_output_text = 0x7f0c0065;

        public static final int item_empty_characters_list = 0x7f0c0066;

        public static final int item_payment_product = 0x7f0c0067;

        public static final int item_private_ai_character = 0x7f0c0068;

        public static final int item_text_view = 0x7f0c0069;

        public static final int item_top_up_account = 0x7f0c006a;
    }

    public static final class menu {
        private menu() {}

        public static final int chat_option_menu = 0x7f0e0000;

        public static final int logged_in_menu = 0x7f0e0002;

        public static final int logged_out_menu = 0x7f0e0003;

        public static final int menu = 0x7f0e0004;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0000;

        public static final int ic_launcher_foreground = 0x7f0f0001;

        public static final int ic_launcher_round = 0x7f0f0002;
    }

    public static final class navigation {
        private navigation() {}

        public static final int navigation = 0x7f100000;
    }

    public static final class string {
        private string() {}

        public static final int about_coder = 0x7f13001b;

        public static final int about_description = 0x7f13001c;

        public static final int about_designer = 0x7f13001d;

        public static final int about_title = 0x7f13001e;

        public static final int account_balance_messages = 0x7f13001f;

        public static final int account_buy_more_messages_hint = 0x7f130020;

        public static final int account_delete_confirmation_description = 0x7f130021;

        public static final int account_delete_confirmation_title = 0x7f130022;

        public static final int account_deleted = 0x7f130023;

        public static final int account_log_out_confirmation_description = 0x7f130024;

        public static final int account_log_out_confirmation_title = 0x7f130025;

        public static final int account_my_account = 0x7f130026;

        public static final int account_my_balance = 0x7f130027;

        public static final int account_not_deleted_error = 0x7f130028;

        public static final int add_character_avatar_title = 0x7f130029;

        public static final int add_character_category = 0x7f13002a;

        public static final int add_character_category_title = 0x7f13002b;

        public static final int add_character_description_hint = 0x7f13002c;

        public static final int add_character_game_description_hint = 0x7f13002d;

        public static final int add_character_game_tab_title = 0x7f13002e;

        public static final int add_character_game_title = 0x7f13002f;

        public static final int add_character_greeting = 0x7f130030;

        public static final int add_character_greeting_title = 0x7f130031;

        public static final int add_character_name_hint = 0x7f130032;

        public static final int add_character_name_title = 0x7f130033;

        public static final int add_character_nickname_title = 0x7f130034;

        public static final int add_character_publish = 0x7f130035;

        public static final int add_character_save_as_private = 0x7f130036;

        public static final int add_character_short_description_title = 0x7f130037;

        public static final int add_character_tab_title = 0x7f130038;

        public static final int add_character_title = 0x7f130039;

        public static final int added_characters_create = 0x7f13003a;

        public static final int added_characters_create_own_character = 0x7f13003b;

        public static final int added_characters_no_characters = 0x7f13003c;

        public static final int added_characters_title = 0x7f13003d;

        public static final int app_name = 0x7f13003f;

        public static final int author_by = 0x7f130041;

        public static final int category_back_to_all = 0x7f13004f;

        public static final int chat_ai_character_not_found_error = 0x7f130053;

        public static final int chat_current_user_not_found_error = 0x7f130054;

        public static final int chat_delete_option = 0x7f130055;

        public static final int chat_deletion_error = 0x7f130056;

        public static final int chat_deletion_success = 0x7f130057;

        public static final int chat_input_field_hint = 0x7f130058;

        public static final int chat_insufficient_balance = 0x7f130059;

        public static final int chat_low_balance_error = 0x7f13005a;

        public static final int chat_message_found_tags_error = 0x7f13005b;

        public static final int chat_message_is_empty_error = 0x7f13005c;

        public static final int chat_message_not_sent_error = 0x7f13005d;

        public static final int chat_message_size_limit_error = 0x7f13005e;

        public static final int chats_list_no_chats_message = 0x7f13005f;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130061;

        public static final int content_description_back_button = 0x7f130074;

        public static final int content_description_send_message = 0x7f130075;

        public static final int default_web_client_id = 0x7f130078;

        public static final int delete_account_confirmation = 0x7f130079;

        public static final int delete_account_title = 0x7f13007a;

        public static final int discovery_category_all_categories = 0x7f13007b;

        public static final int discovery_category_view_all = 0x7f13007c;

        public static final int discovery_empty_characters_list_description = 0x7f13007d;

        public static final int discovery_empty_characters_list_hint = 0x7f13007e;

        public static final int discovery_impossible_download_characters_error = 0x7f13007f;

        public static final int discovery_privacy_policy_title_underline = 0x7f130080;

        public static final int edit_character_delete = 0x7f130081;

        public static final int edit_character_delete_confirmation = 0x7f130082;

        public static final int edit_character_edit_status_title = 0x7f130083;

        public static final int edit_character_game_title = 0x7f130084;

        public static final int edit_character_save = 0x7f130085;

        public static final int edit_character_state_private = 0x7f130086;

        public static final int edit_character_state_public = 0x7f130087;

        public static final int edit_character_title = 0x7f130088;

        public static final int gcm_defaultSenderId = 0x7f1300f2;

        public static final int global_close = 0x7f1300f3;

        public static final int global_delete = 0x7f1300f4;

        public static final int global_error = 0x7f1300f5;

        public static final int global_no = 0x7f1300f6;

        public static final int global_ok = 0x7f1300f7;

        public static final int global_rate_us = 0x7f1300f8;

        public static final int global_success = 0x7f1300f9;

        public static final int global_top_up_account = 0x7f1300fa;

        public static final int global_yes = 0x7f1300fb;

        public static final int google_api_key = 0x7f1300fc;

        public static final int google_app_id = 0x7f1300fd;

        public static final int google_crash_reporting_api_key = 0x7f1300fe;

        public static final int google_storage_bucket = 0x7f1300ff;

        public static final int login_description = 0x7f130108;

        public static final int login_login = 0x7f130109;

        public static final int login_welcome_to = 0x7f13010a;

        public static final int payment_product_title = 0x7f13016a;

        public static final int payment_revenue_cat_login_error = 0x7f13016b;

        public static final int payment_successful = 0x7f13016c;

        public static final int payment_title = 0x7f13016d;

        public static final int privacy_policy_title = 0x7f130171;

        public static final int project_id = 0x7f130172;

        public static final int sorry_but = 0x7f13017b;

        public static final int support_description = 0x7f13017d;

        public static final int support_support_email = 0x7f13017e;

        public static final int support_title = 0x7f13017f;
    }

    public static final class style {
        private style() {}

        public static final int Button_H3 = 0x7f140115;

        public static final int Button_H3_OriginalInset = 0x7f140116;

        public static final int ChatSearchView = 0x7f14011a;

        public static final int ShapeAppearanceOverlay_MaterialCardView_Cut = 0x7f1401a6;

        public static final int Text = 0x7f1401af;

        public static final int Text_AppName = 0x7f1401b0;

        public static final int Text_H1 = 0x7f1401b1;

        public static final int Text_H2 = 0x7f1401b2;

        public static final int Text_H3 = 0x7f1401b3;

        public static final int Text_H4 = 0x7f1401b4;

        public static final int Text_RobotoChat = 0x7f1401b5;

        public static final int Theme_ChatAI = 0x7f140246;

        public static final int TopNavigationCorners = 0x7f140302;

        public static final int imageView_15dp_corner = 0x7f14046a;

        public static final int imageView_50_percent_corner = 0x7f14046b;

        public static final int imageView_5dp_corner = 0x7f14046c;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AccountMenuButton = {
            0x7f03024e, 0x7f030439
        };

        public static final int AccountMenuButton_itemIcon = 0;

        public static final int AccountMenuButton_text = 1;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f160000;

        public static final int data_extraction_rules = 0x7f160001;
    }
}
