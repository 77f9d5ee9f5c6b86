package com.lanrotia.lanrotia;

public final class R {
  private R() {}

  public static final class anim {
    public static int anim_gifter_out = 2130771980;

    public static int anim_gifters_in = 2130771981;

    public static int anims = 2130771982;

    public static int collapse = 2130771995;

    public static int enter_anim = 2130772000;

    public static int exit_anim = 2130772001;

    public static int expand = 2130772002;

    public static int pop_enter = 2130772023;

    public static int pop_exit = 2130772024;

    public static int slide_in_left = 2130772027;

    public static int slide_in_right = 2130772028;

    public static int slide_out_left = 2130772029;

    public static int slide_out_right = 2130772030;

    private anim() {}
  }

  public static final class array {
    public static int gender_list = 2130903041;

    private array() {}
  }

  public static final class attr {
    public static int blurColor = 2130968698;

    public static int blurImage = 2130968699;

    public static int blurOpacity = 2130968700;

    public static int blurRadius = 2130968701;

    public static int dragEdge = 2130969027;

    public static int flingVelocity = 2130969121;

    public static int font = 2130969156;

    public static int lkwBackgroundColor = 2130969367;

    public static int lkwCenterImage = 2130969368;

    public static int lkwCursor = 2130969369;

    public static int lkwTextColor = 2130969370;

    public static int minDistRequestDisallowParent = 2130969439;

    public static int mode = 2130969451;

    public static int rb_color = 2130969579;

    public static int rb_duration = 2130969580;

    public static int rb_radius = 2130969581;

    public static int rb_rippleAmount = 2130969582;

    public static int rb_scale = 2130969583;

    public static int rb_strokeWidth = 2130969584;

    public static int rb_type = 2130969585;

    public static int tib_drawable_off = 2130969937;

    public static int tib_drawable_on = 2130969938;

    private attr() {}
  }

  public static final class color {
    public static int bg_gray = 2131099681;

    public static int bg_white = 2131099682;

    public static int black = 2131099683;

    public static int black_alpha40 = 2131099684;

    public static int black_gray = 2131099685;

    public static int blue_facebook = 2131099686;

    public static int button_black = 2131099697;

    public static int dark_transparent = 2131099734;

    public static int endBohoColor = 2131099781;

    public static int endBronzeColor = 2131099782;

    public static int endGoldColor = 2131099783;

    public static int endSilverColor = 2131099784;

    public static int end_wheel = 2131099785;

    public static int et_border = 2131099788;

    public static int exo_black_opacity_60 = 2131099789;

    public static int exo_bottom_bar_background = 2131099791;

    public static int gift_background = 2131099799;

    public static int gift_dialog = 2131099800;

    public static int gray = 2131099801;

    public static int gray_alpha4 = 2131099802;

    public static int gray_light = 2131099803;

    public static int gray_stream = 2131099804;

    public static int gray_trans = 2131099805;

    public static int green = 2131099806;

    public static int greenSoft = 2131099807;

    public static int green_alpha = 2131099808;

    public static int green_dark = 2131099809;

    public static int input_border_active = 2131099813;

    public static int input_border_deactive = 2131099814;

    public static int noneBadgeColor = 2131100335;

    public static int nudity_stream = 2131100339;

    public static int permission_black = 2131100340;

    public static int pink = 2131100345;

    public static int pink_light = 2131100346;

    public static int pink_light_alpha = 2131100347;

    public static int pink_nudity = 2131100348;

    public static int pink_other = 2131100349;

    public static int pink_primary = 2131100350;

    public static int pink_random = 2131100351;

    public static int pink_stroke = 2131100352;

    public static int pink_three = 2131100353;

    public static int pink_two = 2131100354;

    public static int primary_dark = 2131100356;

    public static int primary_yellow = 2131100365;

    public static int purple_700 = 2131100366;

    public static int red = 2131100367;

    public static int redSoft = 2131100368;

    public static int red_alpha = 2131100369;

    public static int red_error = 2131100370;

    public static int red_google = 2131100371;

    public static int search_view_line = 2131100374;

    public static int secondary_light = 2131100375;

    public static int secondary_white = 2131100380;

    public static int selector_gray = 2131100381;

    public static int startBohoColor = 2131100402;

    public static int startBronzeColor = 2131100403;

    public static int startGoldColor = 2131100404;

    public static int startSilverColor = 2131100405;

    public static int start_wheel = 2131100406;

    public static int stream_black = 2131100407;

    public static int stream_green = 2131100408;

    public static int stream_grey = 2131100409;

    public static int stream_pink = 2131100410;

    public static int stream_red = 2131100411;

    public static int stream_white = 2131100412;

    public static int stream_yellow = 2131100413;

    public static int strokeColor = 2131100414;

    public static int teal_200 = 2131100421;

    public static int teal_700 = 2131100422;

    public static int text_brown = 2131100424;

    public static int text_gray = 2131100425;

    public static int text_premium_gray = 2131100426;

    public static int transparent = 2131100429;

    public static int transparent2 = 2131100430;

    public static int transparentfull = 2131100431;

    public static int txt_clear_search = 2131100432;

    public static int white = 2131100460;

    public static int white_transparent = 2131100461;

    public static int yellow = 2131100462;

    public static int yellow_dark = 2131100463;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int btn_radius = 2131165270;

    public static int fab_margin = 2131165388;

    public static int list_item_spacing = 2131165412;

    public static int list_item_spacing_half = 2131165413;

    private dimen() {}
  }

  public static final class drawable {
    public static int bacground_bottom_sheet_chip = 2131232245;

    public static int background_color_chip_state_list = 2131232256;

    public static int badge_bacground = 2131232258;

    public static int badge_background = 2131232259;

    public static int bar_background = 2131232260;

    public static int bg_aveliable = 2131232266;

    public static int bg_banner_fire = 2131232267;

    public static int bg_banner_offer = 2131232268;

    public static int bg_be_online = 2131232269;

    public static int bg_black_button = 2131232270;

    public static int bg_bns_dialog = 2131232271;

    public static int bg_boho_member_badge = 2131232272;

    public static int bg_bottom_campaign_sheet = 2131232273;

    public static int bg_bottom_registered = 2131232274;

    public static int bg_bottom_regsitered = 2131232275;

    public static int bg_bronze_badge = 2131232276;

    public static int bg_btn_filter_inactive = 2131232277;

    public static int bg_btn_filter_search = 2131232278;

    public static int bg_btn_filter_search_active = 2131232279;

    public static int bg_btn_notification = 2131232280;

    public static int bg_btn_price = 2131232281;

    public static int bg_busy = 2131232282;

    public static int bg_button_transparent_with_border = 2131232283;

    public static int bg_call_green = 2131232284;

    public static int bg_call_market = 2131232285;

    public static int bg_coins_button = 2131232286;

    public static int bg_coins_button_white = 2131232287;

    public static int bg_continue_btn = 2131232288;

    public static int bg_country_selector = 2131232289;

    public static int bg_custom_wheel = 2131232290;

    public static int bg_dialog_corner = 2131232291;

    public static int bg_edittext_stream = 2131232292;

    public static int bg_edittext_title = 2131232293;

    public static int bg_edittext_voice_stream = 2131232294;

    public static int bg_empty = 2131232295;

    public static int bg_empty_case_stream = 2131232296;

    public static int bg_face_err_back = 2131232297;

    public static int bg_fav_off = 2131232298;

    public static int bg_fav_on = 2131232299;

    public static int bg_favorites_button = 2131232300;

    public static int bg_filter_btn = 2131232301;

    public static int bg_filter_edittext = 2131232302;

    public static int bg_free_message_button = 2131232303;

    public static int bg_gifters_list = 2131232304;

    public static int bg_gold_badge = 2131232305;

    public static int bg_icon_circle = 2131232306;

    public static int bg_icon_circle_red = 2131232307;

    public static int bg_inapp_notification = 2131232308;

    public static int bg_incall_gradient = 2131232309;

    public static int bg_layout_live = 2131232310;

    public static int bg_likers = 2131232311;

    public static int bg_lineer_card_wheel = 2131232312;

    public static int bg_lineer_gradient = 2131232313;

    public static int bg_lineer_pink = 2131232314;

    public static int bg_lite = 2131232315;

    public static int bg_live_stream_premium = 2131232316;

    public static int bg_market_banner = 2131232317;

    public static int bg_market_button = 2131232318;

    public static int bg_market_button_black = 2131232319;

    public static int bg_market_button_circle = 2131232320;

    public static int bg_market_header = 2131232321;

    public static int bg_market_header_en = 2131232322;

    public static int bg_market_header_star = 2131232323;

    public static int bg_market_sub_one = 2131232324;

    public static int bg_market_sub_one_top = 2131232325;

    public static int bg_market_sub_two = 2131232326;

    public static int bg_market_sub_two_top = 2131232327;

    public static int bg_message_edittext = 2131232328;

    public static int bg_message_left = 2131232329;

    public static int bg_message_right = 2131232330;

    public static int bg_messages_banner = 2131232331;

    public static int bg_moment_share_button = 2131232332;

    public static int bg_moment_share_button_enable = 2131232333;

    public static int bg_mute_toggle = 2131232334;

    public static int bg_my_sub_packet = 2131232335;

    public static int bg_new_blur = 2131232336;

    public static int bg_new_mrk_item_gray = 2131232337;

    public static int bg_new_mrk_item_green = 2131232338;

    public static int bg_new_popular = 2131232339;

    public static int bg_none_register = 2131232340;

    public static int bg_offer_button = 2131232341;

    public static int bg_offer_prices = 2131232342;

    public static int bg_offline_button = 2131232343;

    public static int bg_online_button = 2131232344;

    public static int bg_ops = 2131232345;

    public static int bg_phone_edittext = 2131232346;

    public static int bg_phone_edittext_error = 2131232347;

    public static int bg_phone_edittext_suc = 2131232348;

    public static int bg_pink_button = 2131232350;

    public static int bg_pinktwo_button = 2131232351;

    public static int bg_premium = 2131232352;

    public static int bg_price = 2131232353;

    public static int bg_private_room = 2131232354;

    public static int bg_private_room_label = 2131232355;

    public static int bg_profile_call_white = 2131232356;

    public static int bg_profile_mask_green = 2131232357;

    public static int bg_profile_mask_green_my = 2131232358;

    public static int bg_profile_mask_red = 2131232359;

    public static int bg_profile_mask_red_my = 2131232360;

    public static int bg_profile_photo = 2131232361;

    public static int bg_profile_video_call = 2131232362;

    public static int bg_prs_send_gift = 2131232363;

    public static int bg_purple = 2131232364;

    public static int bg_purple_button = 2131232365;

    public static int bg_random_call = 2131232366;

    public static int bg_random_call_button = 2131232367;

    public static int bg_random_call_match_dialog = 2131232368;

    public static int bg_random_call_wait = 2131232369;

    public static int bg_random_call_wait_button = 2131232370;

    public static int bg_random_overlay = 2131232371;

    public static int bg_remove_text = 2131232372;

    public static int bg_selected_filter = 2131232373;

    public static int bg_selected_photo = 2131232374;

    public static int bg_share_button = 2131232375;

    public static int bg_sheet_stream = 2131232376;

    public static int bg_silver_badge = 2131232377;

    public static int bg_special_buttons = 2131232378;

    public static int bg_splash = 2131232379;

    public static int bg_stream_all = 2131232380;

    public static int bg_sub_comment = 2131232381;

    public static int bg_sub_detail = 2131232382;

    public static int bg_sub_new_market_trans = 2131232383;

    public static int bg_sub_packet_white = 2131232384;

    public static int bg_subs_packet_title = 2131232385;

    public static int bg_tab_item = 2131232386;

    public static int bg_task_button = 2131232387;

    public static int bg_update_info = 2131232388;

    public static int bg_video_popup = 2131232389;

    public static int bg_virtuald_button = 2131232390;

    public static int bg_voice = 2131232391;

    public static int bg_you_are_in_private_room = 2131232392;

    public static int birthdaycake = 2131232395;

    public static int bottom_menu_live = 2131232401;

    public static int bottom_sheet_chip_text = 2131232402;

    public static int brokenheart = 2131232404;

    public static int chip_stroke_color = 2131232426;

    public static int chip_stroke_width = 2131232427;

    public static int chocolate = 2131232428;

    public static int circle_background = 2131232430;

    public static int circle_background_voice = 2131232431;

    public static int code_digits = 2131232437;

    public static int code_digits_active = 2131232438;

    public static int coffee = 2131232439;

    public static int cubuk = 2131232484;

    public static int curved_progress_bar = 2131232485;

    public static int custom_loading_button_bg = 2131232486;

    public static int custom_loading_progress_bg = 2131232487;

    public static int custom_rating_bar = 2131232488;

    public static int dialog_gradient_background = 2131232500;

    public static int diamond_button_gradient = 2131232501;

    public static int diamondring = 2131232502;

    public static int email_button_bg = 2131232512;

    public static int fe_main = 2131232598;

    public static int goldbar = 2131232868;

    public static int heart = 2131232879;

    public static int htaaa = 2131232885;

    public static int ic_accept_terms_of_use = 2131232888;

    public static int ic_active_boho_member = 2131232889;

    public static int ic_active_boho_member_badge = 2131232890;

    public static int ic_active_boho_title = 2131232891;

    public static int ic_active_bronze = 2131232892;

    public static int ic_active_bronze_badge = 2131232893;

    public static int ic_active_bronze_title = 2131232894;

    public static int ic_active_gold = 2131232895;

    public static int ic_active_silver = 2131232896;

    public static int ic_active_silver_title_one = 2131232897;

    public static int ic_add_photo = 2131232898;

    public static int ic_aktive_gold_title = 2131232899;

    public static int ic_all_stream = 2131232900;

    public static int ic_back = 2131232902;

    public static int ic_back_filter = 2131232903;

    public static int ic_back_minimal = 2131232904;

    public static int ic_back_random = 2131232905;

    public static int ic_back_random_new = 2131232906;

    public static int ic_banner_four = 2131232908;

    public static int ic_banner_one = 2131232909;

    public static int ic_banner_three = 2131232910;

    public static int ic_banner_two = 2131232911;

    public static int ic_be_publisher = 2131232912;

    public static int ic_bean = 2131232913;

    public static int ic_bg_blur = 2131232914;

    public static int ic_bg_blur_stream = 2131232915;

    public static int ic_bg_guest = 2131232916;

    public static int ic_bg_wheel = 2131232917;

    public static int ic_bns_gift = 2131232918;

    public static int ic_boho_badge = 2131232919;

    public static int ic_boho_campaign = 2131232920;

    public static int ic_boho_club = 2131232921;

    public static int ic_boho_member = 2131232922;

    public static int ic_boho_one_to_one = 2131232923;

    public static int ic_bohomember_title = 2131232924;

    public static int ic_bottom_calls = 2131232925;

    public static int ic_bottom_discover = 2131232926;

    public static int ic_bottom_line = 2131232927;

    public static int ic_bottom_line_two = 2131232928;

    public static int ic_bottom_messages = 2131232929;

    public static int ic_bottom_video = 2131232930;

    public static int ic_bronze = 2131232931;

    public static int ic_bronze_size = 2131232932;

    public static int ic_bronze_title = 2131232933;

    public static int ic_btn_diamonds = 2131232934;

    public static int ic_calendar = 2131232935;

    public static int ic_call = 2131232936;

    public static int ic_call_busy = 2131232941;

    public static int ic_call_empty_case = 2131232944;

    public static int ic_call_fav = 2131232945;

    public static int ic_call_green = 2131232946;

    public static int ic_call_profile = 2131232947;

    public static int ic_calls_callphone = 2131232948;

    public static int ic_calls_callvideo = 2131232949;

    public static int ic_calls_camera_fail = 2131232950;

    public static int ic_calls_camera_in = 2131232951;

    public static int ic_calls_camera_out = 2131232952;

    public static int ic_calls_phone_fail = 2131232953;

    public static int ic_calls_phone_in = 2131232954;

    public static int ic_calls_phone_out = 2131232955;

    public static int ic_camapaign_diamond_2 = 2131232956;

    public static int ic_camera = 2131232957;

    public static int ic_camera_usercard = 2131232958;

    public static int ic_campaign_diamond = 2131232959;

    public static int ic_campaign_dimond = 2131232960;

    public static int ic_campaign_empty = 2131232961;

    public static int ic_campaing_new = 2131232962;

    public static int ic_cancel_market = 2131232963;

    public static int ic_change = 2131232964;

    public static int ic_change_camera = 2131232965;

    public static int ic_chat_camera_off = 2131232966;

    public static int ic_chat_camera_on = 2131232967;

    public static int ic_chat_camera_on_purple = 2131232968;

    public static int ic_chat_change_camera = 2131232969;

    public static int ic_chat_change_camera_purple = 2131232970;

    public static int ic_chat_mic_off = 2131232971;

    public static int ic_chat_mic_off_purple = 2131232972;

    public static int ic_chat_mic_on = 2131232973;

    public static int ic_chat_mic_on_purple = 2131232974;

    public static int ic_check = 2131232975;

    public static int ic_chose_goal = 2131232976;

    public static int ic_claim = 2131232977;

    public static int ic_close = 2131232981;

    public static int ic_close_game = 2131232982;

    public static int ic_close_live = 2131232983;

    public static int ic_close_live_off = 2131232984;

    public static int ic_close_messages_pack = 2131232985;

    public static int ic_close_mic_voice_room = 2131232986;

    public static int ic_close_permission = 2131232987;

    public static int ic_close_random = 2131232988;

    public static int ic_close_random_dialog = 2131232989;

    public static int ic_close_settings_voice = 2131232990;

    public static int ic_close_stream = 2131232991;

    public static int ic_cloud = 2131232992;

    public static int ic_coins = 2131232993;

    public static int ic_coins_my_profile = 2131232994;

    public static int ic_comment_star = 2131232995;

    public static int ic_daily_task = 2131232997;

    public static int ic_diamond_big = 2131232999;

    public static int ic_diamond_offer_dialog = 2131233000;

    public static int ic_diamond_popup = 2131233001;

    public static int ic_dots_profile = 2131233002;

    public static int ic_edit_about = 2131233003;

    public static int ic_email_icon = 2131233004;

    public static int ic_empty_campaign = 2131233005;

    public static int ic_empty_gift = 2131233006;

    public static int ic_empty_liked = 2131233007;

    public static int ic_empty_live = 2131233008;

    public static int ic_empty_live_icon = 2131233009;

    public static int ic_empty_logo = 2131233010;

    public static int ic_empty_new = 2131233011;

    public static int ic_empty_premium = 2131233012;

    public static int ic_empty_private = 2131233013;

    public static int ic_empty_profile_photo = 2131233014;

    public static int ic_empty_view = 2131233015;

    public static int ic_end_call = 2131233016;

    public static int ic_end_of_random = 2131233017;

    public static int ic_error_photo = 2131233019;

    public static int ic_events_title = 2131233020;

    public static int ic_expanded_gift = 2131233021;

    public static int ic_face_blur = 2131233022;

    public static int ic_fav_discover = 2131233023;

    public static int ic_fav_streamer = 2131233024;

    public static int ic_fav_voice = 2131233025;

    public static int ic_fb = 2131233026;

    public static int ic_filter = 2131233027;

    public static int ic_filter__dicovery = 2131233028;

    public static int ic_filter_offer = 2131233029;

    public static int ic_filter_size = 2131233030;

    public static int ic_find_face = 2131233031;

    public static int ic_fire = 2131233032;

    public static int ic_game_icon = 2131233033;

    public static int ic_game_v1_logo = 2131233034;

    public static int ic_gift_message = 2131233035;

    public static int ic_gift_profile = 2131233036;

    public static int ic_gift_profile_small = 2131233037;

    public static int ic_gift_stream = 2131233038;

    public static int ic_go_voice_room = 2131233039;

    public static int ic_gold = 2131233040;

    public static int ic_gold_badge = 2131233041;

    public static int ic_gold_size = 2131233042;

    public static int ic_gold_title = 2131233043;

    public static int ic_golds = 2131233044;

    public static int ic_google = 2131233045;

    public static int ic_heart = 2131233047;

    public static int ic_hearts = 2131233048;

    public static int ic_jackpot = 2131233050;

    public static int ic_jackpot_item = 2131233051;

    public static int ic_join_music = 2131233052;

    public static int ic_kick_streamer = 2131233054;

    public static int ic_launcher_new_background = 2131233055;

    public static int ic_letter_new = 2131233056;

    public static int ic_like_on = 2131233057;

    public static int ic_like_profile = 2131233058;

    public static int ic_live_stream_settings = 2131233059;

    public static int ic_live_streaming = 2131233060;

    public static int ic_loaction_random = 2131233061;

    public static int ic_location_tab = 2131233062;

    public static int ic_lock_gallery = 2131233063;

    public static int ic_login_email = 2131233064;

    public static int ic_login_phone = 2131233065;

    public static int ic_login_visit = 2131233066;

    public static int ic_logo_game_v1 = 2131233067;

    public static int ic_logo_main = 2131233068;

    public static int ic_logo_splash = 2131233069;

    public static int ic_man = 2131233073;

    public static int ic_man_small = 2131233074;

    public static int ic_market_back = 2131233075;

    public static int ic_market_new_item = 2131233076;

    public static int ic_market_offer = 2131233077;

    public static int ic_market_popular_band = 2131233078;

    public static int ic_market_popular_band_en = 2131233079;

    public static int ic_market_special_band = 2131233080;

    public static int ic_market_special_band_en = 2131233081;

    public static int ic_menu = 2131233082;

    public static int ic_menu_live = 2131233083;

    public static int ic_message_empty_case = 2131233084;

    public static int ic_message_pack_icon = 2131233085;

    public static int ic_message_profile = 2131233086;

    public static int ic_mic = 2131233087;

    public static int ic_mic_close_mini_voice = 2131233088;

    public static int ic_mic_off = 2131233089;

    public static int ic_mic_voice = 2131233090;

    public static int ic_moment_bg = 2131233091;

    public static int ic_moment_gallery = 2131233092;

    public static int ic_moment_gift = 2131233093;

    public static int ic_moment_lightning = 2131233094;

    public static int ic_moment_like = 2131233095;

    public static int ic_moment_like_on = 2131233096;

    public static int ic_moment_share = 2131233097;

    public static int ic_moment_take_photo = 2131233098;

    public static int ic_moment_take_video = 2131233099;

    public static int ic_moment_tobig = 2131233100;

    public static int ic_moment_upload_cancel = 2131233101;

    public static int ic_moments_settings = 2131233102;

    public static int ic_mrk_new_diamond = 2131233103;

    public static int ic_mute = 2131233108;

    public static int ic_mute_passive = 2131233109;

    public static int ic_mute_stream = 2131233110;

    public static int ic_mute_voice_new = 2131233111;

    public static int ic_my_favs = 2131233112;

    public static int ic_ndc_cup = 2131233113;

    public static int ic_nearby = 2131233114;

    public static int ic_new = 2131233115;

    public static int ic_new_campaign_badge = 2131233116;

    public static int ic_new_gift = 2131233117;

    public static int ic_new_like_off = 2131233118;

    public static int ic_new_like_on = 2131233119;

    public static int ic_new_market_offer = 2131233120;

    public static int ic_new_message = 2131233121;

    public static int ic_new_random_call = 2131233122;

    public static int ic_new_random_logo = 2131233123;

    public static int ic_new_sub_d = 2131233124;

    public static int ic_new_video = 2131233125;

    public static int ic_next = 2131233126;

    public static int ic_next_goal = 2131233127;

    public static int ic_none_boho_member = 2131233128;

    public static int ic_none_boho_title_one = 2131233129;

    public static int ic_none_bronze = 2131233130;

    public static int ic_none_bronze_title_one = 2131233131;

    public static int ic_none_face = 2131233132;

    public static int ic_none_gold = 2131233133;

    public static int ic_none_gold_title_one = 2131233134;

    public static int ic_none_silver = 2131233135;

    public static int ic_none_silver_title_one = 2131233136;

    public static int ic_notification_stream = 2131233137;

    public static int ic_nudity_blur = 2131233138;

    public static int ic_offer_diamond = 2131233139;

    public static int ic_offer_friday = 2131233140;

    public static int ic_offer_stream = 2131233141;

    public static int ic_offline = 2131233142;

    public static int ic_one_to_one = 2131233143;

    public static int ic_one_to_one_badge = 2131233144;

    public static int ic_online = 2131233145;

    public static int ic_ops = 2131233146;

    public static int ic_overlay = 2131233148;

    public static int ic_overlay_big = 2131233149;

    public static int ic_overlay_profile = 2131233150;

    public static int ic_overlay_search = 2131233151;

    public static int ic_pause_btn = 2131233152;

    public static int ic_peak_min = 2131233153;

    public static int ic_permission_mic = 2131233154;

    public static int ic_phone_call_new = 2131233155;

    public static int ic_phone_login = 2131233156;

    public static int ic_phone_usercard = 2131233157;

    public static int ic_pink_plus = 2131233160;

    public static int ic_play_btn = 2131233161;

    public static int ic_post_dots = 2131233162;

    public static int ic_premium_room = 2131233163;

    public static int ic_products = 2131233164;

    public static int ic_products_d = 2131233165;

    public static int ic_profile = 2131233166;

    public static int ic_profile_camera = 2131233167;

    public static int ic_profile_message = 2131233168;

    public static int ic_profile_videocall = 2131233169;

    public static int ic_profile_voicecall = 2131233170;

    public static int ic_random_call = 2131233171;

    public static int ic_random_call_hearth = 2131233172;

    public static int ic_random_timer = 2131233173;

    public static int ic_random_user = 2131233174;

    public static int ic_refresh = 2131233175;

    public static int ic_reject = 2131233176;

    public static int ic_remove_photo = 2131233177;

    public static int ic_report_video_call = 2131233178;

    public static int ic_ring = 2131233179;

    public static int ic_sad_random = 2131233181;

    public static int ic_scrroll_down = 2131233183;

    public static int ic_search = 2131233184;

    public static int ic_search_black = 2131233185;

    public static int ic_search_camera = 2131233187;

    public static int ic_search_center = 2131233188;

    public static int ic_search_stream = 2131233189;

    public static int ic_selected_product = 2131233190;

    public static int ic_send = 2131233191;

    public static int ic_settings = 2131233192;

    public static int ic_share_stream_live = 2131233193;

    public static int ic_show_all = 2131233194;

    public static int ic_show_more = 2131233195;

    public static int ic_silver = 2131233196;

    public static int ic_silver_size = 2131233197;

    public static int ic_silver_title = 2131233198;

    public static int ic_sound = 2131233199;

    public static int ic_sound_passive = 2131233200;

    public static int ic_special_camp = 2131233201;

    public static int ic_special_club = 2131233202;

    public static int ic_special_one = 2131233203;

    public static int ic_star_border_yellow_24dp = 2131233204;

    public static int ic_star_empty = 2131233205;

    public static int ic_star_full = 2131233206;

    public static int ic_star_yellow_filled_24dp = 2131233207;

    public static int ic_start_empty = 2131233208;

    public static int ic_start_full = 2131233209;

    public static int ic_start_live = 2131233210;

    public static int ic_start_new_stream = 2131233211;

    public static int ic_start_stream_goal = 2131233212;

    public static int ic_stat_call = 2131233213;

    public static int ic_store_diamond = 2131233214;

    public static int ic_stream_animation = 2131233215;

    public static int ic_stream_back = 2131233216;

    public static int ic_stream_bean = 2131233217;

    public static int ic_stream_blur = 2131233218;

    public static int ic_stream_diamond_count = 2131233219;

    public static int ic_stream_diamond_gift = 2131233220;

    public static int ic_stream_effect = 2131233221;

    public static int ic_stream_gains = 2131233222;

    public static int ic_stream_gift = 2131233223;

    public static int ic_stream_gift_count = 2131233224;

    public static int ic_stream_gift_voice = 2131233225;

    public static int ic_stream_goal = 2131233226;

    public static int ic_stream_live = 2131233227;

    public static int ic_stream_makeup = 2131233228;

    public static int ic_stream_move = 2131233229;

    public static int ic_stream_mute = 2131233230;

    public static int ic_stream_timer = 2131233231;

    public static int ic_subs_diamond = 2131233232;

    public static int ic_success = 2131233233;

    public static int ic_surprise = 2131233234;

    public static int ic_swipe_dialog = 2131233235;

    public static int ic_swipe_stream = 2131233236;

    public static int ic_take_photo = 2131233237;

    public static int ic_thumb = 2131233238;

    public static int ic_together = 2131233239;

    public static int ic_together_small = 2131233240;

    public static int ic_translate_active = 2131233241;

    public static int ic_translate_inactive = 2131233242;

    public static int ic_txt_oppss = 2131233243;

    public static int ic_un_mute_mic_live = 2131233244;

    public static int ic_un_mute_voice_room = 2131233245;

    public static int ic_unfollow = 2131233246;

    public static int ic_user_check = 2131233247;

    public static int ic_username_error = 2131233248;

    public static int ic_username_suc = 2131233249;

    public static int ic_verify = 2131233250;

    public static int ic_video = 2131233251;

    public static int ic_video_empty_case = 2131233252;

    public static int ic_viewrs = 2131233253;

    public static int ic_virtuald = 2131233254;

    public static int ic_visibility = 2131233255;

    public static int ic_voice_new = 2131233256;

    public static int ic_voice_room_mic = 2131233257;

    public static int ic_voice_room_subs = 2131233258;

    public static int ic_warning_report = 2131233260;

    public static int ic_what_diamond = 2131233261;

    public static int ic_what_virtual_diamond = 2131233262;

    public static int ic_who_favs = 2131233263;

    public static int ic_woman = 2131233264;

    public static int ic_woman_in_call = 2131233265;

    public static int ic_woman_small = 2131233266;

    public static int icecream = 2131233267;

    public static int icon_background = 2131233270;

    public static int is_stream_camera_turn = 2131233280;

    public static int iv_add_photo_new = 2131233282;

    public static int iv_camera_my_profile = 2131233283;

    public static int iv_edit_my_profile = 2131233284;

    public static int iv_edit_new = 2131233285;

    public static int iv_menu_new = 2131233286;

    public static int iv_new_offline = 2131233287;

    public static int iv_new_online = 2131233288;

    public static int kiss = 2131233297;

    public static int lemonade = 2131233308;

    public static int loveballoon = 2131233311;

    public static int mask_gradient = 2131233330;

    public static int mask_top_left = 2131233331;

    public static int mask_top_right = 2131233332;

    public static int messages_pack = 2131233346;

    public static int orchid = 2131233439;

    public static int placeholder = 2131233452;

    public static int price_button_background = 2131233456;

    public static int profile_circle = 2131233457;

    public static int progress_bar_background = 2131233458;

    public static int progress_bar_background_voice = 2131233459;

    public static int rose = 2131233467;

    public static int rosebouqet = 2131233468;

    public static int rounded_background = 2131233469;

    public static int rounded_button_bg = 2131233470;

    public static int rounded_corner_bg_left = 2131233471;

    public static int rounded_corners = 2131233472;

    public static int rounded_dialog = 2131233473;

    public static int selected_color = 2131233487;

    public static int shadow_inner = 2131233490;

    public static int tab_selected = 2131233509;

    public static int tab_unselected = 2131233510;

    public static int tea = 2131233513;

    public static int teddybear = 2131233514;

    public static int text_color_chip_state_list = 2131233516;

    public static int toast_red = 2131233526;

    public static int toggle_selector = 2131233527;

    public static int top_rounded_corners = 2131233530;

    public static int volume_ring_bg = 2131233568;

    public static int weddingring = 2131233570;

    private drawable() {}
  }

  public static final class font {
    public static int boldfont = 2131296256;

    public static int boldfonttwo = 2131296257;

    public static int lexend_light = 2131296258;

    public static int lexend_medium = 2131296259;

    public static int lexend_regular = 2131296260;

    public static int racing = 2131296262;

    public static int righteous_regular = 2131296263;

    private font() {}
  }

  public static final class id {
    public static int SignMainFragment = 2131361892;

    public static int action_SignMainFragment_to_navigation_discover = 2131361950;

    public static int action_SignMainFragment_to_noneRegisteredFragment = 2131361951;

    public static int action_SignMainFragment_to_signPhoneEntryFragment = 2131361952;

    public static int action_bohoClubFragment_to_eventFragment = 2131361960;

    public static int action_bohoClubFragment_to_filterFragment = 2131361961;

    public static int action_bohoClubFragment_to_marketFragment = 2131361962;

    public static int action_bohoClubFragment_to_myProfileFragment = 2131361963;

    public static int action_bohoClubFragment_to_notificationsFragment = 2131361964;

    public static int action_campaignsFragment_to_filterFragment = 2131361965;

    public static int action_campaignsFragment_to_marketFragment = 2131361966;

    public static int action_campaignsFragment_to_myProfileFragment = 2131361967;

    public static int action_campaignsFragment_to_notificationsFragment = 2131361968;

    public static int action_chatDetailFragment_to_userProfileFragment = 2131361969;

    public static int action_eventFragment_to_filterFragment = 2131361973;

    public static int action_eventFragment_to_marketFragment = 2131361974;

    public static int action_eventFragment_to_myProfileFragment = 2131361975;

    public static int action_eventFragment_to_notificationsFragment = 2131361976;

    public static int action_faceDetectFragment_to_myProfileFragment = 2131361977;

    public static int action_filterFragment_to_navigation_discover = 2131361978;

    public static int action_gainsFragment_to_filterFragment = 2131361979;

    public static int action_gainsFragment_to_marketFragment = 2131361980;

    public static int action_gainsFragment_to_myProfileFragment = 2131361981;

    public static int action_gainsFragment_to_notificationsFragment = 2131361982;

    public static int action_myProfileFragment_to_balanceFragment = 2131361989;

    public static int action_myProfileFragment_to_changeEmailFragment = 2131361990;

    public static int action_myProfileFragment_to_changePasswordFragment = 2131361991;

    public static int action_myProfileFragment_to_changePhoneNumberFragment = 2131361992;

    public static int action_myProfileFragment_to_editInfoFragment = 2131361993;

    public static int action_myProfileFragment_to_gainsFragment = 2131361994;

    public static int action_myProfileFragment_to_notificationSettingsFragment = 2131361995;

    public static int action_myProfileFragment_to_removeUserFragment = 2131361996;

    public static int action_myProfileFragment_to_taskScreenFragment = 2131361997;

    public static int action_myProfileFragment_to_webviewFragment = 2131361998;

    public static int action_navigation_allStream_to_searchFilterFragment = 2131361999;

    public static int action_navigation_calls_to_myProfileFragment = 2131362000;

    public static int action_navigation_calls_to_navigation_discover = 2131362001;

    public static int action_navigation_calls_to_notificationsFragment = 2131362002;

    public static int action_navigation_calls_to_searchFilterFragment = 2131362003;

    public static int action_navigation_discover_to_bohoClubFragment = 2131362004;

    public static int action_navigation_discover_to_campaignsFragment = 2131362005;

    public static int action_navigation_discover_to_faceDetectFragment = 2131362006;

    public static int action_navigation_discover_to_filterFragment = 2131362007;

    public static int action_navigation_discover_to_marketFragment = 2131362008;

    public static int action_navigation_discover_to_myProfileFragment = 2131362009;

    public static int action_navigation_discover_to_notificationsFragment = 2131362010;

    public static int action_navigation_discover_to_oneToOneFragment = 2131362011;

    public static int action_navigation_discover_to_openLiveStreamFragment = 2131362012;

    public static int action_navigation_discover_to_paywallViewFragment = 2131362013;

    public static int action_navigation_discover_to_searchFilterFragment = 2131362014;

    public static int action_navigation_discover_to_userProfileFragment = 2131362015;

    public static int action_navigation_discover_to_voiceRoomFragment = 2131362016;

    public static int action_navigation_discover_to_wheelFragment = 2131362017;

    public static int action_navigation_messages_to_chatDetailFragment = 2131362018;

    public static int action_navigation_randomCallWait_to_navigation_discover = 2131362019;

    public static int action_navigation_randomCallWait_to_navigation_discover2 = 2131362020;

    public static int action_navigation_randomCallWait_to_navigation_randomcall = 2131362021;

    public static int action_navigation_randomcall_to_navigation_discover = 2131362022;

    public static int action_oneToOneFragment_to_filterFragment = 2131362023;

    public static int action_oneToOneFragment_to_marketFragment = 2131362024;

    public static int action_oneToOneFragment_to_myProfileFragment = 2131362025;

    public static int action_oneToOneFragment_to_notificationsFragment = 2131362026;

    public static int action_openLiveStreamFragment_to_startStreamFragment = 2131362027;

    public static int action_permissionFragment_to_startStreamFragment = 2131362028;

    public static int action_registerUpdateInfoFragment_to_navigation_discover = 2131362029;

    public static int action_signPhoneEntryFragment_to_signPhonePasswordFragment = 2131362030;

    public static int action_startVoiceStreamDialog_to_voiceRoomFragment = 2131362031;

    public static int action_taskScreenFragment_to_filterFragment = 2131362032;

    public static int action_taskScreenFragment_to_marketFragment = 2131362033;

    public static int action_taskScreenFragment_to_myProfileFragment = 2131362034;

    public static int action_taskScreenFragment_to_notificationsFragment = 2131362035;

    public static int action_userProfileFragment_to_chatDetailFragment = 2131362037;

    public static int action_userProfileFragment_to_editPhotosFragment = 2131362038;

    public static int action_voiceRoomFragment_to_navigation_discover = 2131362039;

    public static int action_wheelFragment_to_navigation_discover = 2131362040;

    public static int animText = 2131362055;

    public static int animations = 2131362058;

    public static int animationsS = 2131362059;

    public static int app_bar_layout = 2131362060;

    public static int asd = 2131362063;

    public static int asdas = 2131362064;

    public static int asdasd = 2131362065;

    public static int badgeView = 2131362072;

    public static int badge_container = 2131362073;

    public static int badge_number = 2131362074;

    public static int balanceFragment = 2131362075;

    public static int balanceWebviewFragment = 2131362076;

    public static int blackout = 2131362081;

    public static int blockedUsersFragment = 2131362082;

    public static int blurRemoteView = 2131362084;

    public static int blurView = 2131362085;

    public static int bnstext = 2131362086;

    public static int bohoClub = 2131362087;

    public static int bohoClubFragment = 2131362088;

    public static int bottom_overlay = 2131362090;

    public static int btmNavigation = 2131362099;

    public static int btnAcceptRandom = 2131362100;

    public static int btnAplyPermissions = 2131362101;

    public static int btnApply = 2131362102;

    public static int btnClose = 2131362103;

    public static int btnCloseReport = 2131362104;

    public static int btnContinue = 2131362105;

    public static int btnContinueCampaign = 2131362106;

    public static int btnContinueDialog = 2131362107;

    public static int btnDiscovery = 2131362108;

    public static int btnDoProfilePhoto = 2131362109;

    public static int btnDone = 2131362110;

    public static int btnDontKick = 2131362111;

    public static int btnEmail = 2131362112;

    public static int btnFilter = 2131362113;

    public static int btnFilterSearch = 2131362114;

    public static int btnGetDiamond = 2131362115;

    public static int btnGoogle = 2131362116;

    public static int btnInApp = 2131362117;

    public static int btnJoin = 2131362118;

    public static int btnKickUser = 2131362119;

    public static int btnNext = 2131362120;

    public static int btnNextRandom = 2131362121;

    public static int btnNoneRefister = 2131362122;

    public static int btnPhone = 2131362123;

    public static int btnPlayGame = 2131362124;

    public static int btnPremium = 2131362125;

    public static int btnPrice = 2131362126;

    public static int btnRejectStreamGift = 2131362127;

    public static int btnRemove = 2131362128;

    public static int btnReport = 2131362129;

    public static int btnResetGoals = 2131362130;

    public static int btnSave = 2131362131;

    public static int btnSend = 2131362132;

    public static int btnSendFace = 2131362133;

    public static int btnSendStreamGift = 2131362134;

    public static int btnSetPrivateRoom = 2131362135;

    public static int btnShow = 2131362136;

    public static int btnStartStreamView = 2131362137;

    public static int btnStream = 2131362138;

    public static int btnStreamEnded = 2131362139;

    public static int btnTaskRewars = 2131362140;

    public static int btnTranslate = 2131362141;

    public static int btnVoiceRoom = 2131362142;

    public static int btnWithdraw = 2131362143;

    public static int button2 = 2131362146;

    public static int buttonStartVoice = 2131362148;

    public static int buyMessagePack = 2131362149;

    public static int callComponent = 2131362150;

    public static int callSettingsFragment = 2131362151;

    public static int caller_profile_iv = 2131362152;

    public static int caller_username_tv = 2131362153;

    public static int cameraView = 2131362154;

    public static int camera_view = 2131362155;

    public static int campaignsFragment = 2131362156;

    public static int cardAuidence = 2131362159;

    public static int cardFreeCall = 2131362160;

    public static int cardGoals = 2131362161;

    public static int cardPopular = 2131362162;

    public static int cardRandom = 2131362163;

    public static int cardUserInfo3 = 2131362164;

    public static int cardView4 = 2131362165;

    public static int cardView5 = 2131362166;

    public static int cashoutWebviewFragment = 2131362168;

    public static int cbAccept = 2131362169;

    public static int ccp = 2131362170;

    public static int ccpLocation = 2131362171;

    public static int cdEmptyCaseUsers = 2131362172;

    public static int centerView = 2131362176;

    public static int changeEmailFragment = 2131362181;

    public static int changePasswordFragment = 2131362182;

    public static int changePhoneNumberFragment = 2131362183;

    public static int chatDetailFragment = 2131362184;

    public static int checkDiamond = 2131362185;

    public static int checkDiamond3 = 2131362186;

    public static int checkDiamonds = 2131362187;

    public static int checkGift = 2131362188;

    public static int checkGift3 = 2131362189;

    public static int checkPrivateRoomGoal = 2131362190;

    public static int chipC1 = 2131362193;

    public static int chipC2 = 2131362194;

    public static int chipC3 = 2131362195;

    public static int chipC4 = 2131362196;

    public static int chipC5 = 2131362197;

    public static int chipC6 = 2131362198;

    public static int chipC7 = 2131362199;

    public static int chipC8 = 2131362200;

    public static int chipGroup = 2131362201;

    public static int chipGroupCallType = 2131362202;

    public static int chipGroupCallTypeC1 = 2131362203;

    public static int chipGroupCallTypeC2 = 2131362204;

    public static int chipGroupGender = 2131362205;

    public static int chipGroupGenderC1 = 2131362206;

    public static int chipGroupGenderC2 = 2131362207;

    public static int chipGroupGenderC3 = 2131362208;

    public static int chipGroupStatus = 2131362209;

    public static int chipGroupStatusC1 = 2131362210;

    public static int chipGroupStatusC3 = 2131362211;

    public static int chosenDiamondChip = 2131362212;

    public static int circleImageView = 2131362214;

    public static int circleImageView2 = 2131362215;

    public static int cl1 = 2131362217;

    public static int cl2 = 2131362218;

    public static int cl3 = 2131362219;

    public static int clOnline = 2131362220;

    public static int clPrivateRoomLabel = 2131362221;

    public static int clSub1 = 2131362222;

    public static int clSub2 = 2131362223;

    public static int closeDialog = 2131362229;

    public static int closeEndedStream = 2131362230;

    public static int closeIcon = 2131362231;

    public static int closeSuccessDialog = 2131362232;

    public static int closeVoiceStream = 2131362233;

    public static int collapsing_toolbar = 2131362236;

    public static int componentSendMessage = 2131362248;

    public static int componentSubsCount = 2131362249;

    public static int composeView = 2131362250;

    public static int conTent = 2131362253;

    public static int constraintLayout = 2131362256;

    public static int container = 2131362258;

    public static int controllerAnchor = 2131362262;

    public static int customBadgeLineView = 2131362271;

    public static int customBadgeView = 2131362272;

    public static int customBorder = 2131362273;

    public static int customGiftComponent = 2131362274;

    public static int customLineStatus = 2131362275;

    public static int customLoadingButton = 2131362276;

    public static int customProfileInfoView = 2131362278;

    public static int customRcv = 2131362279;

    public static int customStreamCompanent = 2131362280;

    public static int customStreamGiftComponent = 2131362281;

    public static int customVideoGiftComponent = 2131362282;

    public static int datePicker = 2131362286;

    public static int divider2 = 2131362306;

    public static int divider3 = 2131362307;

    public static int divider4 = 2131362308;

    public static int divider5 = 2131362309;

    public static int divider6 = 2131362310;

    public static int dynamicWebViewFragment = 2131362319;

    public static int editInfoFragment = 2131362324;

    public static int editPhotosFragment = 2131362325;

    public static int editTextTitle = 2131362326;

    public static int editTitle = 2131362328;

    public static int etBank = 2131362338;

    public static int etBankNo = 2131362339;

    public static int etDate = 2131362340;

    public static int etDesc = 2131362341;

    public static int etDescription = 2131362342;

    public static int etEmail = 2131362343;

    public static int etInfo = 2131362344;

    public static int etMessage = 2131362345;

    public static int etName = 2131362346;

    public static int etNumberNotEmpty = 2131362347;

    public static int etOtp = 2131362348;

    public static int etPhoneNumber = 2131362349;

    public static int etSearch = 2131362350;

    public static int etSpace = 2131362351;

    public static int etUserName = 2131362352;

    public static int etname = 2131362353;

    public static int eventFragment = 2131362354;

    public static int faceDetectFragment = 2131362407;

    public static int favStreamerLl = 2131362410;

    public static int favoritesFragment = 2131362411;

    public static int fbNative = 2131362412;

    public static int fillRipple = 2131362416;

    public static int filterFragment = 2131362421;

    public static int flDelete = 2131362431;

    public static int followButton = 2131362434;

    public static int foregroundContainer = 2131362435;

    public static int fullScreenButton = 2131362438;

    public static int fullScreenVideoView = 2131362439;

    public static int gainsFragment = 2131362441;

    public static int giftBtn = 2131362444;

    public static int goalProgressComponent = 2131362446;

    public static int icCloseCampaignDialog = 2131362460;

    public static int icCloseMic = 2131362461;

    public static int icCloseStreamUser = 2131362462;

    public static int icUserStreamAvatar = 2131362463;

    public static int igAudence = 2131362468;

    public static int igCamera = 2131362469;

    public static int igCheckCamera = 2131362470;

    public static int igCheckMick = 2131362471;

    public static int igClosePermission = 2131362472;

    public static int igCloseStartStream = 2131362473;

    public static int igMic = 2131362474;

    public static int igStreamGift = 2131362475;

    public static int igStreamGiftUser = 2131362476;

    public static int igStreamTimer = 2131362477;

    public static int igUserProfileStream = 2131362478;

    public static int igView = 2131362479;

    public static int imageView = 2131362483;

    public static int imageView10 = 2131362484;

    public static int imageView11 = 2131362485;

    public static int imageView12 = 2131362486;

    public static int imageView13 = 2131362487;

    public static int imageView14 = 2131362488;

    public static int imageView15 = 2131362489;

    public static int imageView16 = 2131362490;

    public static int imageView17 = 2131362491;

    public static int imageView18 = 2131362492;

    public static int imageView19 = 2131362493;

    public static int imageView2 = 2131362494;

    public static int imageView20 = 2131362495;

    public static int imageView21 = 2131362496;

    public static int imageView22 = 2131362497;

    public static int imageView24 = 2131362498;

    public static int imageView3 = 2131362499;

    public static int imageView4 = 2131362500;

    public static int imageView5 = 2131362501;

    public static int imageView6 = 2131362502;

    public static int imageView7 = 2131362503;

    public static int imageView8 = 2131362504;

    public static int imageView9 = 2131362505;

    public static int image_i = 2131362508;

    public static int img = 2131362515;

    public static int img2 = 2131362516;

    public static int imgHearth = 2131362517;

    public static int imgHearth2 = 2131362518;

    public static int imgHearthPurple = 2131362519;

    public static int includedLayout = 2131362522;

    public static int ivAccept = 2131362533;

    public static int ivAnimGame = 2131362534;

    public static int ivAnimLogo = 2131362535;

    public static int ivAutoUserProfile = 2131362536;

    public static int ivBack = 2131362537;

    public static int ivBackFilter = 2131362538;

    public static int ivBackSearch = 2131362539;

    public static int ivBackStreamMarket = 2131362540;

    public static int ivBackground = 2131362541;

    public static int ivBePublisher = 2131362542;

    public static int ivBg = 2131362543;

    public static int ivBg2 = 2131362544;

    public static int ivBgOffer = 2131362545;

    public static int ivBgTimer = 2131362546;

    public static int ivBigPhoto = 2131362547;

    public static int ivBlur = 2131362548;

    public static int ivCall = 2131362549;

    public static int ivCallCenter = 2131362550;

    public static int ivCamera = 2131362551;

    public static int ivCanCamera = 2131362552;

    public static int ivCanPhone = 2131362553;

    public static int ivCancel = 2131362554;

    public static int ivChangeCamera = 2131362555;

    public static int ivChangeFilter = 2131362556;

    public static int ivChangeStreamCamera = 2131362557;

    public static int ivClose = 2131362558;

    public static int ivCloseBottomDialog = 2131362559;

    public static int ivCloseEndOfDialog = 2131362560;

    public static int ivCloseGameDialog = 2131362561;

    public static int ivCloseGifters = 2131362562;

    public static int ivCloseGoalDialog = 2131362563;

    public static int ivCloseOpenLive = 2131362564;

    public static int ivCloseOpenVoice = 2131362565;

    public static int ivCloseReportDialog = 2131362566;

    public static int ivCloseStreamEnd = 2131362567;

    public static int ivCloseStreamNewGoals = 2131362568;

    public static int ivCloseStreamSettings = 2131362569;

    public static int ivCloseStreamStreamer = 2131362570;

    public static int ivCloseVideoList = 2131362571;

    public static int ivCloseVoiceRoom = 2131362572;

    public static int ivCloseVoiceRoomAtendee = 2131362573;

    public static int ivCloseWebView = 2131362574;

    public static int ivCountry = 2131362575;

    public static int ivCreditType = 2131362576;

    public static int ivDeny = 2131362577;

    public static int ivDiamond = 2131362578;

    public static int ivDiamond1 = 2131362579;

    public static int ivDiamond2 = 2131362580;

    public static int ivDiamondStream = 2131362581;

    public static int ivDots = 2131362582;

    public static int ivEditPhots = 2131362583;

    public static int ivEmptyGift = 2131362584;

    public static int ivFavStreamer = 2131362585;

    public static int ivGif = 2131362586;

    public static int ivGift = 2131362587;

    public static int ivGiftImage = 2131362588;

    public static int ivGiftName = 2131362589;

    public static int ivGiftUser = 2131362590;

    public static int ivGiftView = 2131362591;

    public static int ivGiftersButton = 2131362592;

    public static int ivGoalsGift = 2131362593;

    public static int ivGreenDiamond = 2131362594;

    public static int ivIamMan = 2131362595;

    public static int ivIamWoman = 2131362596;

    public static int ivImage = 2131362597;

    public static int ivImageGift = 2131362598;

    public static int ivLigtning = 2131362599;

    public static int ivLike = 2131362600;

    public static int ivLikeSmall = 2131362601;

    public static int ivLiked = 2131362602;

    public static int ivLiveBottom = 2131362603;

    public static int ivLocation = 2131362604;

    public static int ivLogo = 2131362605;

    public static int ivMan = 2131362606;

    public static int ivMarket = 2131362607;

    public static int ivMask = 2131362608;

    public static int ivMenu = 2131362609;

    public static int ivMessage = 2131362610;

    public static int ivMic = 2131362611;

    public static int ivMomentLike = 2131362612;

    public static int ivMore = 2131362613;

    public static int ivMoveStream = 2131362614;

    public static int ivMuteStream = 2131362615;

    public static int ivNewRandomCall = 2131362616;

    public static int ivNoneGift = 2131362617;

    public static int ivNotifications = 2131362618;

    public static int ivOnline = 2131362619;

    public static int ivOverlay = 2131362620;

    public static int ivOverlayTop = 2131362621;

    public static int ivPeak = 2131362622;

    public static int ivPhoto = 2131362623;

    public static int ivProfile = 2131362624;

    public static int ivProfileImage = 2131362625;

    public static int ivProfilePhoto = 2131362626;

    public static int ivRefresh = 2131362627;

    public static int ivRemove = 2131362628;

    public static int ivReport = 2131362629;

    public static int ivScrollBottomSheet = 2131362630;

    public static int ivScrollDownGifters = 2131362631;

    public static int ivScrollDownViewer = 2131362632;

    public static int ivSendText = 2131362633;

    public static int ivSetGoal = 2131362634;

    public static int ivSettings = 2131362635;

    public static int ivShowGift = 2131362636;

    public static int ivShowGiftPremium = 2131362637;

    public static int ivShowGiftPrivateRoom = 2131362638;

    public static int ivSound = 2131362639;

    public static int ivSpeaker = 2131362640;

    public static int ivStartNewStream = 2131362641;

    public static int ivStreamGift = 2131362642;

    public static int ivStreamGoalDiamond = 2131362643;

    public static int ivStreamMain = 2131362644;

    public static int ivStreamSenderProfile = 2131362645;

    public static int ivSwipe = 2131362646;

    public static int ivSwipeDialog = 2131362647;

    public static int ivSwipeGift = 2131362648;

    public static int ivToBig = 2131362649;

    public static int ivTogether = 2131362650;

    public static int ivTranslate = 2131362651;

    public static int ivType = 2131362652;

    public static int ivUserBadgeStream = 2131362653;

    public static int ivUserInfoRemoteFavOne3 = 2131362654;

    public static int ivUserInfoRemoteOne3 = 2131362655;

    public static int ivUserProfile = 2131362656;

    public static int ivUsernameStatus = 2131362657;

    public static int ivVerify = 2131362658;

    public static int ivVideoCall = 2131362659;

    public static int ivWomanInRandom = 2131362660;

    public static int iv_search = 2131362661;

    public static int ivfilteredDialog = 2131362662;

    public static int ivwoman = 2131362663;

    public static int kickButton = 2131362666;

    public static int layoutEmpty = 2131362671;

    public static int layoutEmptyMoment = 2131362672;

    public static int layoutMain = 2131362673;

    public static int left_overlay = 2131362679;

    public static int likeStateFragment = 2131362682;

    public static int linearLayout = 2131362686;

    public static int linearLayout11 = 2131362687;

    public static int linearLayout12 = 2131362688;

    public static int linearLayout15 = 2131362689;

    public static int linearLayout2 = 2131362690;

    public static int linearLayout3 = 2131362691;

    public static int linearLayout4 = 2131362692;

    public static int linearLayout5 = 2131362693;

    public static int linearLayout6 = 2131362694;

    public static int linearLayout7 = 2131362695;

    public static int linearLayout8 = 2131362696;

    public static int linearLayout9 = 2131362697;

    public static int liveStreamActivity = 2131362702;

    public static int llAboutUs = 2131362703;

    public static int llBalance = 2131362704;

    public static int llBlocks = 2131362705;

    public static int llBottom = 2131362706;

    public static int llBottomLinks = 2131362707;

    public static int llBoughts = 2131362708;

    public static int llCall = 2131362709;

    public static int llCallInApp = 2131362710;

    public static int llCallSettings = 2131362711;

    public static int llCallWithPhone = 2131362712;

    public static int llCallWithVideo = 2131362713;

    public static int llCallWithVoice = 2131362714;

    public static int llCamera = 2131362715;

    public static int llChangeCamera = 2131362716;

    public static int llChangeEMail = 2131362717;

    public static int llChangePassowrd = 2131362718;

    public static int llChangePhoneNumber = 2131362719;

    public static int llCloseStream = 2131362720;

    public static int llCloseVoiceRoom = 2131362721;

    public static int llContactUs = 2131362722;

    public static int llCount = 2131362723;

    public static int llDesc = 2131362724;

    public static int llDescription = 2131362725;

    public static int llDuration = 2131362726;

    public static int llEditText = 2131362727;

    public static int llEmailEntry = 2131362728;

    public static int llEmpty = 2131362729;

    public static int llEmptyCase = 2131362730;

    public static int llExit = 2131362731;

    public static int llFav = 2131362732;

    public static int llFollow = 2131362733;

    public static int llForgot = 2131362734;

    public static int llForgotCounter = 2131362735;

    public static int llForgotCounterDesc = 2131362736;

    public static int llGallery = 2131362737;

    public static int llGift = 2131362738;

    public static int llGiftPrice = 2131362739;

    public static int llGiftPrivate = 2131362740;

    public static int llGifters = 2131362741;

    public static int llGifts = 2131362742;

    public static int llGoal = 2131362743;

    public static int llGoalNormal = 2131362744;

    public static int llGoalPremium = 2131362745;

    public static int llHeader = 2131362746;

    public static int llHistory = 2131362747;

    public static int llIncall = 2131362748;

    public static int llInfoSlider = 2131362749;

    public static int llKick = 2131362750;

    public static int llLike = 2131362751;

    public static int llLite = 2131362752;

    public static int llLive = 2131362753;

    public static int llMainFirst = 2131362754;

    public static int llMainGift = 2131362755;

    public static int llMainSecond = 2131362756;

    public static int llMainThird = 2131362757;

    public static int llMarket = 2131362758;

    public static int llMemberLevelTitle = 2131362759;

    public static int llMessage = 2131362760;

    public static int llMic = 2131362761;

    public static int llMomentsTitle = 2131362762;

    public static int llMore = 2131362763;

    public static int llMute = 2131362764;

    public static int llMyFav = 2131362765;

    public static int llNotification = 2131362766;

    public static int llNudityBlur = 2131362767;

    public static int llNumber = 2131362768;

    public static int llNumberNotEmpty = 2131362769;

    public static int llOffer = 2131362770;

    public static int llOnStream = 2131362771;

    public static int llOnline = 2131362772;

    public static int llOr = 2131362773;

    public static int llPhoto = 2131362774;

    public static int llPremiumStream = 2131362775;

    public static int llPremiumVoice = 2131362776;

    public static int llPrice = 2131362777;

    public static int llPrivateGoal = 2131362778;

    public static int llPrivateRoom = 2131362779;

    public static int llPrivateStream = 2131362780;

    public static int llPrivateStreamGoal = 2131362781;

    public static int llPrivateVoice = 2131362782;

    public static int llPrivateVoiceGoal = 2131362783;

    public static int llProfile = 2131362784;

    public static int llPublishDisable = 2131362785;

    public static int llPublishEnable = 2131362786;

    public static int llQuestions = 2131362787;

    public static int llQuickGoal = 2131362788;

    public static int llRemove = 2131362789;

    public static int llRemoveUser = 2131362790;

    public static int llRoom = 2131362791;

    public static int llSeeGifts = 2131362792;

    public static int llSetGoal = 2131362793;

    public static int llShare = 2131362794;

    public static int llSmsNotification = 2131362795;

    public static int llSpecialButtons = 2131362796;

    public static int llStart = 2131362797;

    public static int llStreamInfo = 2131362798;

    public static int llStreamStartGoal = 2131362799;

    public static int llSubSettings = 2131362800;

    public static int llSubs = 2131362801;

    public static int llTake = 2131362802;

    public static int llTitle = 2131362803;

    public static int llTop1 = 2131362804;

    public static int llUpBottoms = 2131362805;

    public static int llUserInfo = 2131362806;

    public static int llUserPolicy = 2131362807;

    public static int llUserProfileUp = 2131362808;

    public static int llUserSettings = 2131362809;

    public static int llUsernameBack = 2131362810;

    public static int llVideo = 2131362811;

    public static int llVideoCall = 2131362812;

    public static int llViewer = 2131362813;

    public static int llVoiceCall = 2131362814;

    public static int llVoiceStartGoal = 2131362815;

    public static int llWhoFav = 2131362816;

    public static int llWithdraw = 2131362817;

    public static int llYourGoal = 2131362818;

    public static int llallLayout = 2131362819;

    public static int lll = 2131362820;

    public static int lltime = 2131362821;

    public static int lltitle = 2131362822;

    public static int loadingProgress = 2131362823;

    public static int local_video_view_container = 2131362824;

    public static int main = 2131362830;

    public static int mainCard = 2131362831;

    public static int mainContent = 2131362832;

    public static int mains = 2131362833;

    public static int marketFragment = 2131362834;

    public static int materialButton = 2131362838;

    public static int menuLeave = 2131362862;

    public static int menuReport = 2131362863;

    public static int menuSeeGift = 2131362864;

    public static int menuSettings = 2131362865;

    public static int muteButton = 2131362905;

    public static int muteStream = 2131362906;

    public static int myGiftsFragment = 2131362907;

    public static int myProfileFragment = 2131362908;

    public static int myRadioGrup = 2131362909;

    public static int nav_host_fragment = 2131362911;

    public static int navigation_allStream = 2131362913;

    public static int navigation_calls = 2131362920;

    public static int navigation_discover = 2131362921;

    public static int navigation_messages = 2131362923;

    public static int navigation_randomCallWait = 2131362924;

    public static int navigation_randomcall = 2131362925;

    public static int navigation_video = 2131362926;

    public static int nearbyLayout = 2131362927;

    public static int noneRegisteredFragment = 2131362934;

    public static int normal = 2131362935;

    public static int notificationSettingsFragment = 2131362936;

    public static int notification_message = 2131362940;

    public static int notificationsFragment = 2131362941;

    public static int oneToOneFragment = 2131362947;

    public static int openLiveStreamFragment = 2131362948;

    public static int passwordview = 2131362965;

    public static int paywallViewFragment = 2131362968;

    public static int permissionFragment = 2131362972;

    public static int playGame = 2131362977;

    public static int playPauseButton = 2131362978;

    public static int profileGiftComponent = 2131362986;

    public static int profileImage = 2131362987;

    public static int profileImage1 = 2131362988;

    public static int profileImage2 = 2131362989;

    public static int profile_container = 2131362990;

    public static int profile_image = 2131362991;

    public static int profile_recycler_view = 2131362992;

    public static int progressBar = 2131362993;

    public static int progressView = 2131362994;

    public static int publisherKickButton = 2131362998;

    public static int purchasedContentFragment = 2131362999;

    public static int radioButton1 = 2131363002;

    public static int radioButton2 = 2131363003;

    public static int radioButton3 = 2131363004;

    public static int radioButton4 = 2131363005;

    public static int radioGroup1 = 2131363006;

    public static int radioGrup = 2131363007;

    public static int randomLogo = 2131363008;

    public static int rangeAge = 2131363009;

    public static int rbEnjoy = 2131363011;

    public static int rbVideoQuality = 2131363012;

    public static int rcvAllStream = 2131363013;

    public static int rcvBroadcastGift = 2131363014;

    public static int rcvChat = 2131363015;

    public static int rcvDiamondMarket = 2131363016;

    public static int rcvGift = 2131363017;

    public static int rcvGiftNew = 2131363018;

    public static int rcvGiftVideoCall = 2131363019;

    public static int rcvGifterList = 2131363020;

    public static int rcvGifters = 2131363021;

    public static int rcvGoals = 2131363022;

    public static int rcvNewUser = 2131363023;

    public static int rcvPublishers = 2131363024;

    public static int rcvStreamGifters = 2131363025;

    public static int rcvStreamMain = 2131363026;

    public static int rcvUserList = 2131363027;

    public static int rcvUserVoiceRoomList = 2131363028;

    public static int rcvVoiceMain = 2131363029;

    public static int registerUpdateInfoFragment = 2131363032;

    public static int relativeLayout = 2131363033;

    public static int relativeLayout2 = 2131363034;

    public static int relativeLayout4 = 2131363035;

    public static int relativeLayout61 = 2131363036;

    public static int relativeLayout62 = 2131363037;

    public static int remoteVideoSubs1 = 2131363038;

    public static int remoteVideoSubs3 = 2131363039;

    public static int remoteVideoSubsLocal = 2131363040;

    public static int remote_video = 2131363041;

    public static int remote_video_view_container = 2131363042;

    public static int removeUserFragment = 2131363043;

    public static int right_overlay = 2131363052;

    public static int riv_hearth = 2131363055;

    public static int riveAnim = 2131363056;

    public static int riveAnimComponent = 2131363057;

    public static int rlBack = 2131363058;

    public static int rlBg = 2131363059;

    public static int rlClck = 2131363060;

    public static int rlClicker = 2131363062;

    public static int rlContent = 2131363063;

    public static int rlDialog = 2131363064;

    public static int rlEmpty = 2131363065;

    public static int rlEmptySearch = 2131363066;

    public static int rlFaceBlur = 2131363067;

    public static int rlFilter = 2131363068;

    public static int rlLoading = 2131363069;

    public static int rlMain = 2131363070;

    public static int rlMoment = 2131363071;

    public static int rlOffer = 2131363072;

    public static int rlPink = 2131363073;

    public static int rlPurple1 = 2131363074;

    public static int rlPurple2 = 2131363075;

    public static int rlSlider = 2131363076;

    public static int rlSlider2 = 2131363077;

    public static int rlSwipe = 2131363078;

    public static int rlUnreadCount = 2131363079;

    public static int rlVideo = 2131363080;

    public static int rlVirtual = 2131363081;

    public static int rlYouareInPrivateRoom = 2131363082;

    public static int rllOpss = 2131363085;

    public static int rvAlternative = 2131363090;

    public static int rvBlockedUsers = 2131363091;

    public static int rvCalls = 2131363092;

    public static int rvContents = 2131363093;

    public static int rvGallery = 2131363094;

    public static int rvGift = 2131363095;

    public static int rvHistory = 2131363096;

    public static int rvInfo = 2131363097;

    public static int rvInfo2 = 2131363098;

    public static int rvMarket = 2131363099;

    public static int rvMessages = 2131363100;

    public static int rvMoments = 2131363101;

    public static int rvNotifications = 2131363102;

    public static int rvPhotos = 2131363103;

    public static int rvPopulars = 2131363104;

    public static int rvProducts = 2131363105;

    public static int rvSearch = 2131363106;

    public static int rvSearchFilter = 2131363107;

    public static int rvSearchFilterView = 2131363108;

    public static int same_level = 2131363109;

    public static int searchFilterFragment = 2131363121;

    public static int settingsDialogFragment = 2131363152;

    public static int settingsIcon = 2131363153;

    public static int shAppCall = 2131363154;

    public static int shBeOnline = 2131363155;

    public static int shEmailNotification = 2131363156;

    public static int shLiteVersion = 2131363157;

    public static int shPhoneCall = 2131363158;

    public static int shPushNotification = 2131363159;

    public static int shSmsNotification = 2131363160;

    public static int shVideoCall = 2131363161;

    public static int shVoiceCall = 2131363162;

    public static int signPhoneEntryFragment = 2131363167;

    public static int signPhonePasswordFragment = 2131363168;

    public static int skLoading = 2131363170;

    public static int skLoading2 = 2131363171;

    public static int slider = 2131363174;

    public static int slider2 = 2131363175;

    public static int spGender = 2131363183;

    public static int spReasons = 2131363184;

    public static int startStreamFragment = 2131363200;

    public static int startVoiceStreamDialog = 2131363203;

    public static int streamPager = 2131363211;

    public static int streamer1 = 2131363212;

    public static int streamer3 = 2131363213;

    public static int strokeRipple = 2131363215;

    public static int strokeView = 2131363216;

    public static int subSettingsFragment = 2131363217;

    public static int subsCountImage = 2131363220;

    public static int surfaceView = 2131363221;

    public static int swipeRefreshLayout = 2131363223;

    public static int swipeToRefresh = 2131363224;

    public static int tabAll = 2131363225;

    public static int tabFavorite = 2131363226;

    public static int tabStreamSettings = 2131363228;

    public static int tabUnanswered = 2131363229;

    public static int tab_layout = 2131363230;

    public static int taskScreenFragment = 2131363244;

    public static int tasksWebviewFragment = 2131363245;

    public static int textDesc = 2131363248;

    public static int textMax = 2131363250;

    public static int textMin = 2131363251;

    public static int textPacket = 2131363252;

    public static int textView = 2131363257;

    public static int textView1010 = 2131363258;

    public static int textView1099 = 2131363259;

    public static int textView110 = 2131363260;

    public static int textView13 = 2131363261;

    public static int textView14 = 2131363262;

    public static int textView15 = 2131363263;

    public static int textView18 = 2131363264;

    public static int textView19 = 2131363265;

    public static int textView2 = 2131363266;

    public static int textView20 = 2131363267;

    public static int textView3 = 2131363268;

    public static int textView4 = 2131363269;

    public static int textView5 = 2131363270;

    public static int textView6 = 2131363271;

    public static int textView7 = 2131363272;

    public static int textView8 = 2131363273;

    public static int textView9 = 2131363274;

    public static int textViewMoment = 2131363275;

    public static int text_t = 2131363285;

    public static int titleCard = 2131363298;

    public static int toolbar = 2131363303;

    public static int top_overlay = 2131363307;

    public static int tvAccept = 2131363318;

    public static int tvBalance = 2131363319;

    public static int tvBalance0 = 2131363320;

    public static int tvBalance1 = 2131363321;

    public static int tvBalance11 = 2131363322;

    public static int tvBalance12 = 2131363323;

    public static int tvBalance13 = 2131363324;

    public static int tvBalance14 = 2131363325;

    public static int tvBalance2 = 2131363326;

    public static int tvBalance3 = 2131363327;

    public static int tvBalance4 = 2131363328;

    public static int tvBalance5 = 2131363329;

    public static int tvBalance6 = 2131363330;

    public static int tvBalance7 = 2131363331;

    public static int tvBalance8 = 2131363332;

    public static int tvBlock = 2131363333;

    public static int tvBlurDesc = 2131363334;

    public static int tvBonus = 2131363335;

    public static int tvCall = 2131363336;

    public static int tvCancel = 2131363337;

    public static int tvCoins = 2131363338;

    public static int tvCount = 2131363339;

    public static int tvCounter = 2131363340;

    public static int tvCountry = 2131363341;

    public static int tvCredit = 2131363342;

    public static int tvDate = 2131363343;

    public static int tvDesc = 2131363344;

    public static int tvDescription = 2131363345;

    public static int tvDiamond = 2131363346;

    public static int tvDuration = 2131363347;

    public static int tvEditAbout = 2131363348;

    public static int tvEmpty = 2131363349;

    public static int tvEmptyDesc = 2131363350;

    public static int tvFollow = 2131363351;

    public static int tvId = 2131363352;

    public static int tvKvk = 2131363353;

    public static int tvKvkk = 2131363354;

    public static int tvLikeCount = 2131363355;

    public static int tvLink = 2131363356;

    public static int tvMarketDesc = 2131363357;

    public static int tvMarketTitle = 2131363358;

    public static int tvMember = 2131363359;

    public static int tvMyFav = 2131363360;

    public static int tvName = 2131363361;

    public static int tvName2 = 2131363362;

    public static int tvNameTwo = 2131363363;

    public static int tvNext = 2131363364;

    public static int tvOffer = 2131363365;

    public static int tvOfferPrice = 2131363366;

    public static int tvOnline = 2131363367;

    public static int tvOr = 2131363368;

    public static int tvOrs = 2131363369;

    public static int tvPacketDesc = 2131363370;

    public static int tvPacketDiamond = 2131363371;

    public static int tvPacketName = 2131363372;

    public static int tvPhoto = 2131363373;

    public static int tvPp = 2131363374;

    public static int tvPrice = 2131363375;

    public static int tvPrivacy = 2131363376;

    public static int tvRange = 2131363377;

    public static int tvReadAll = 2131363378;

    public static int tvRemove = 2131363379;

    public static int tvReport = 2131363380;

    public static int tvRoomName = 2131363381;

    public static int tvSend = 2131363382;

    public static int tvState = 2131363383;

    public static int tvStateAvelable = 2131363384;

    public static int tvStateBusy = 2131363385;

    public static int tvSubTitle = 2131363386;

    public static int tvSubsCount = 2131363387;

    public static int tvTerms = 2131363388;

    public static int tvText = 2131363389;

    public static int tvTextTime = 2131363390;

    public static int tvTime = 2131363391;

    public static int tvTitle = 2131363392;

    public static int tvTitleCenter = 2131363393;

    public static int tvTitleStart = 2131363394;

    public static int tvTranslatedText = 2131363395;

    public static int tvType = 2131363396;

    public static int tvUnreadCount = 2131363397;

    public static int tvUserId = 2131363398;

    public static int tvUserName = 2131363399;

    public static int tvUsernameStatus = 2131363400;

    public static int tvValue1 = 2131363401;

    public static int tvValue2 = 2131363402;

    public static int tvValue3 = 2131363403;

    public static int tvValue4 = 2131363404;

    public static int tvValue5 = 2131363405;

    public static int tvValue6 = 2131363406;

    public static int tvValue7 = 2131363407;

    public static int tvVersion = 2131363408;

    public static int tvVideo = 2131363409;

    public static int tvVirtualDiamond = 2131363410;

    public static int tvWaitApproved = 2131363411;

    public static int tvWhoFav = 2131363412;

    public static int tv_PurpleTitle1 = 2131363413;

    public static int tv_PurpleTitle2 = 2131363414;

    public static int tv_graySubTitle1 = 2131363415;

    public static int tv_graySubTitle2 = 2131363416;

    public static int tv_greenTitle1 = 2131363417;

    public static int tv_greenTitle2 = 2131363418;

    public static int tv_newPrice1 = 2131363419;

    public static int tv_newPrice2 = 2131363420;

    public static int tv_oldPrice1 = 2131363421;

    public static int tv_oldPrice2 = 2131363422;

    public static int tv_whiteTitle1 = 2131363427;

    public static int tv_whiteTitle2 = 2131363428;

    public static int tvtvCancel = 2131363429;

    public static int txtAge = 2131363430;

    public static int txtAllStreamTitle = 2131363431;

    public static int txtAudence = 2131363432;

    public static int txtAutoUserName = 2131363433;

    public static int txtBackDesc = 2131363434;

    public static int txtBackTitle = 2131363435;

    public static int txtBlur = 2131363436;

    public static int txtCampaignDesc = 2131363437;

    public static int txtCampaignTitle = 2131363438;

    public static int txtCampaignsNew = 2131363439;

    public static int txtChangeCamera = 2131363440;

    public static int txtChangeFilterSize = 2131363441;

    public static int txtChosenDiamond = 2131363442;

    public static int txtChosenPremium = 2131363443;

    public static int txtChosenPrivateRoom = 2131363444;

    public static int txtChosenTitle = 2131363445;

    public static int txtClearSearch = 2131363446;

    public static int txtCloseStreamStreamer = 2131363447;

    public static int txtCloseVoiceRoom = 2131363448;

    public static int txtCountryFilter = 2131363449;

    public static int txtDaysDesc = 2131363450;

    public static int txtDescStreamStart = 2131363451;

    public static int txtDialogTitle = 2131363452;

    public static int txtDiamond = 2131363453;

    public static int txtDiamondCredit = 2131363454;

    public static int txtDiamondCreditPrice = 2131363455;

    public static int txtDiamondsPack = 2131363456;

    public static int txtDuration = 2131363457;

    public static int txtFaceDesc = 2131363458;

    public static int txtFaceSendDesc = 2131363459;

    public static int txtFaceSendTitle = 2131363460;

    public static int txtFilterChange = 2131363461;

    public static int txtFilterTitle = 2131363462;

    public static int txtForYouDescOne = 2131363463;

    public static int txtForYouDescOne2 = 2131363464;

    public static int txtFreeCallDesc = 2131363465;

    public static int txtFreeRandomCallDesc = 2131363466;

    public static int txtGameTitle = 2131363467;

    public static int txtGiftCount = 2131363468;

    public static int txtGiftDesc = 2131363469;

    public static int txtGiftGoal = 2131363470;

    public static int txtGiftName = 2131363471;

    public static int txtGiftUserName = 2131363472;

    public static int txtGiftsTitle = 2131363473;

    public static int txtGoal = 2131363474;

    public static int txtGoalDesc = 2131363475;

    public static int txtGoalDesc2 = 2131363476;

    public static int txtGoalDesc4 = 2131363477;

    public static int txtGoalDesc5 = 2131363478;

    public static int txtGoalEdit3 = 2131363479;

    public static int txtGoalEdits = 2131363480;

    public static int txtGoalProgress = 2131363481;

    public static int txtGoalTarget = 2131363482;

    public static int txtKickStreamer = 2131363483;

    public static int txtLastFreeCount = 2131363484;

    public static int txtLive = 2131363485;

    public static int txtLiveStream = 2131363486;

    public static int txtLocation = 2131363487;

    public static int txtMaksUser = 2131363488;

    public static int txtMember = 2131363489;

    public static int txtMore = 2131363490;

    public static int txtMostPopular = 2131363491;

    public static int txtMuteStreamText = 2131363492;

    public static int txtNavigate = 2131363493;

    public static int txtNoGiftDesc = 2131363494;

    public static int txtOfferStreamDiamond = 2131363495;

    public static int txtOfferStreamPrice = 2131363496;

    public static int txtOfferStreamTitle = 2131363497;

    public static int txtOneToOneNew = 2131363498;

    public static int txtPermissionCamera = 2131363499;

    public static int txtPermissionDesc = 2131363500;

    public static int txtPermissionMic = 2131363501;

    public static int txtPermissionMicDesc = 2131363502;

    public static int txtPermissionTitle = 2131363503;

    public static int txtPrivateGoalDesc = 2131363504;

    public static int txtRandomBalance = 2131363505;

    public static int txtRandomDesc = 2131363506;

    public static int txtRandomDescTwo = 2131363507;

    public static int txtRandomTitle = 2131363508;

    public static int txtSearchTitle = 2131363509;

    public static int txtSeeGifts = 2131363510;

    public static int txtSendGiftDesc = 2131363511;

    public static int txtSendGiftTitle = 2131363512;

    public static int txtShowMore = 2131363513;

    public static int txtSkipOffer = 2131363514;

    public static int txtStart = 2131363515;

    public static int txtStartStreamGoalTitle = 2131363516;

    public static int txtStartStreamTitle = 2131363517;

    public static int txtStartedGame = 2131363518;

    public static int txtStreamBalance = 2131363519;

    public static int txtStreamGift = 2131363520;

    public static int txtStreamGiftTitle = 2131363521;

    public static int txtStreamGifts = 2131363522;

    public static int txtStreamGoalValue = 2131363523;

    public static int txtStreamJonedUserDesc = 2131363524;

    public static int txtStreamMain = 2131363525;

    public static int txtStreamSettings = 2131363526;

    public static int txtStreamSettingsTitle = 2131363527;

    public static int txtStreamTitle = 2131363528;

    public static int txtStreamTitleDesc = 2131363529;

    public static int txtStreamTitleDesc2 = 2131363530;

    public static int txtStreamViewers = 2131363531;

    public static int txtStreamWarningDesc = 2131363532;

    public static int txtStreamerCount = 2131363533;

    public static int txtStreamerName = 2131363534;

    public static int txtStreamerTimer = 2131363535;

    public static int txtTimeCount = 2131363536;

    public static int txtTimer = 2131363537;

    public static int txtTimerDuration = 2131363538;

    public static int txtTitle = 2131363539;

    public static int txtTitleVoiceInfo = 2131363540;

    public static int txtTranslateStatus = 2131363541;

    public static int txtUserDSC = 2131363542;

    public static int txtUserDiamond = 2131363543;

    public static int txtUserKickDesc = 2131363544;

    public static int txtUserKickName = 2131363545;

    public static int txtUserKickTitle = 2131363546;

    public static int txtUserName = 2131363547;

    public static int txtUserNameStream = 2131363548;

    public static int txtUserNameStream3 = 2131363549;

    public static int txtUserStreamMessages = 2131363550;

    public static int txtUserStreamName = 2131363551;

    public static int txtUserStreamNames = 2131363552;

    public static int txtUsrAge = 2131363553;

    public static int txtUsrName = 2131363554;

    public static int txtValue = 2131363555;

    public static int txtViewer = 2131363556;

    public static int txtVoiceRoom = 2131363557;

    public static int txtVoiceTitle = 2131363558;

    public static int userBadgeView = 2131363569;

    public static int userImage = 2131363570;

    public static int userName = 2131363571;

    public static int userProfileFragment = 2131363572;

    public static int usernameText = 2131363573;

    public static int username_text = 2131363574;

    public static int video = 2131363575;

    public static int video2Fragment = 2131363576;

    public static int videoView = 2131363577;

    public static int view = 2131363579;

    public static int view2 = 2131363580;

    public static int view3 = 2131363581;

    public static int view4 = 2131363582;

    public static int view5 = 2131363583;

    public static int viewCameraPreview = 2131363584;

    public static int viewGraphicOverlay = 2131363585;

    public static int voiceRoomFragment = 2131363594;

    public static int voiceRoomGift = 2131363595;

    public static int voice_chat_elapsed_time = 2131363596;

    public static int voice_chat_profile_image = 2131363597;

    public static int voice_chat_username = 2131363598;

    public static int vvBlack = 2131363599;

    public static int vvCalendar = 2131363600;

    public static int vvClose = 2131363601;

    public static int vvSliderClicker = 2131363602;

    public static int vvSliderClicker2 = 2131363603;

    public static int vvSocketStatus = 2131363604;

    public static int webView = 2131363605;

    public static int webViewContainer = 2131363606;

    public static int webview = 2131363607;

    public static int webviewFragment = 2131363608;

    public static int wheelFragment = 2131363609;

    public static int withdrawFragment = 2131363614;

    private id() {}
  }

  public static final class layout {
    public static int activity_applink = 2131558428;

    public static int activity_close_call = 2131558429;

    public static int activity_end_of_stream = 2131558430;

    public static int activity_full_scren = 2131558431;

    public static int activity_in_call = 2131558432;

    public static int activity_in_coming_call = 2131558433;

    public static int activity_inc_call_dialog = 2131558434;

    public static int activity_live_stream = 2131558435;

    public static int activity_main = 2131558436;

    public static int activity_new_random_call = 2131558437;

    public static int activity_random_video_call = 2131558438;

    public static int activity_splash = 2131558440;

    public static int activity_video_chat = 2131558441;

    public static int activity_voice_chat = 2131558442;

    public static int bottom_accept_terms_of_use = 2131558443;

    public static int bottom_campaign = 2131558444;

    public static int bottom_chosen_gift = 2131558445;

    public static int bottom_chosen_goal = 2131558446;

    public static int bottom_dialog_user_info = 2131558447;

    public static int bottom_enter_email = 2131558448;

    public static int bottom_enter_phone = 2131558449;

    public static int bottom_enter_verifycode = 2131558450;

    public static int bottom_filter = 2131558451;

    public static int bottom_image_viewer = 2131558452;

    public static int bottom_market = 2131558453;

    public static int bottom_none_register_layout = 2131558454;

    public static int bottom_nudity_error = 2131558455;

    public static int bottom_remaining = 2131558456;

    public static int bottom_stream_market = 2131558457;

    public static int bottom_stream_settings = 2131558458;

    public static int bottom_user_settings = 2131558459;

    public static int bottom_video_users = 2131558460;

    public static int bottom_video_viewer = 2131558461;

    public static int componenet_gift_voice_room = 2131558469;

    public static int componenet_voice_user = 2131558470;

    public static int component_gift_sender = 2131558471;

    public static int component_message_send = 2131558472;

    public static int component_profile_info = 2131558473;

    public static int custom_badge_view = 2131558474;

    public static int custom_call_gift_component = 2131558475;

    public static int custom_layout_remote_component = 2131558477;

    public static int custom_media_controller = 2131558478;

    public static int custom_stream_gift = 2131558479;

    public static int custom_stream_popup_menu = 2131558480;

    public static int custom_subsciription_count = 2131558481;

    public static int dialog_accept_terms_of_use = 2131558498;

    public static int dialog_alert_photo = 2131558499;

    public static int dialog_backgroun_permission = 2131558500;

    public static int dialog_broadcast_gift = 2131558501;

    public static int dialog_call_question = 2131558502;

    public static int dialog_close_stream = 2131558504;

    public static int dialog_dots = 2131558505;

    public static int dialog_end_of_free_random = 2131558506;

    public static int dialog_gift = 2131558507;

    public static int dialog_gift_profile = 2131558508;

    public static int dialog_image_gift = 2131558509;

    public static int dialog_incall = 2131558510;

    public static int dialog_kick_user = 2131558511;

    public static int dialog_message_pack_offer = 2131558512;

    public static int dialog_offer_message_main = 2131558513;

    public static int dialog_play_game = 2131558514;

    public static int dialog_random_match = 2131558515;

    public static int dialog_rating = 2131558516;

    public static int dialog_report = 2131558517;

    public static int dialog_select_multimedia_type = 2131558518;

    public static int dialog_send_gift = 2131558519;

    public static int dialog_send_moment = 2131558520;

    public static int dialog_send_moment_one = 2131558521;

    public static int dialog_send_moment_step_two = 2131558522;

    public static int dialog_socket_campaign = 2131558523;

    public static int dialog_socket_free_message = 2131558524;

    public static int dialog_start_voice_stream = 2131558525;

    public static int dialog_started_game = 2131558526;

    public static int dialog_stream_gifts = 2131558527;

    public static int dialog_stream_or_premium = 2131558528;

    public static int dialog_stream_user_list = 2131558529;

    public static int dialog_stream_warning = 2131558530;

    public static int dialog_success = 2131558531;

    public static int dialog_user_add_picture = 2131558532;

    public static int dialog_verification = 2131558533;

    public static int fragment_all_stream = 2131558547;

    public static int fragment_balance = 2131558548;

    public static int fragment_blocked_users = 2131558549;

    public static int fragment_boho_club = 2131558550;

    public static int fragment_call_settings = 2131558551;

    public static int fragment_calls = 2131558552;

    public static int fragment_campaigns = 2131558553;

    public static int fragment_change_email = 2131558554;

    public static int fragment_change_password = 2131558555;

    public static int fragment_change_phone_number = 2131558556;

    public static int fragment_chat_detail = 2131558557;

    public static int fragment_discover = 2131558558;

    public static int fragment_dynamic_web_view = 2131558559;

    public static int fragment_edit_info = 2131558560;

    public static int fragment_edit_photos = 2131558561;

    public static int fragment_event = 2131558562;

    public static int fragment_face_detect = 2131558563;

    public static int fragment_favorites = 2131558564;

    public static int fragment_favorits = 2131558565;

    public static int fragment_filter = 2131558566;

    public static int fragment_gains = 2131558567;

    public static int fragment_market = 2131558568;

    public static int fragment_messages = 2131558569;

    public static int fragment_my_gifts = 2131558570;

    public static int fragment_my_profile = 2131558571;

    public static int fragment_notification_settings = 2131558572;

    public static int fragment_notifications = 2131558573;

    public static int fragment_one_to_one = 2131558574;

    public static int fragment_open_live_stream = 2131558575;

    public static int fragment_paywall_view = 2131558576;

    public static int fragment_permission = 2131558577;

    public static int fragment_private = 2131558578;

    public static int fragment_private_stream = 2131558579;

    public static int fragment_purchased_content = 2131558580;

    public static int fragment_quick_stream = 2131558581;

    public static int fragment_random_call = 2131558582;

    public static int fragment_random_call_wait = 2131558583;

    public static int fragment_register_update_info = 2131558584;

    public static int fragment_remove_user = 2131558585;

    public static int fragment_search_filter = 2131558586;

    public static int fragment_set_private_room = 2131558587;

    public static int fragment_settings = 2131558588;

    public static int fragment_settings_dialog = 2131558589;

    public static int fragment_sign_main = 2131558590;

    public static int fragment_sign_phone_entry = 2131558591;

    public static int fragment_sign_phone_password = 2131558592;

    public static int fragment_start_stream = 2131558593;

    public static int fragment_stream_info = 2131558594;

    public static int fragment_sub_settings = 2131558595;

    public static int fragment_task_screen = 2131558596;

    public static int fragment_user_profile = 2131558597;

    public static int fragment_video = 2131558598;

    public static int fragment_video2 = 2131558599;

    public static int fragment_voice_room = 2131558600;

    public static int fragment_voice_room_one = 2131558601;

    public static int fragment_voice_room_settings = 2131558602;

    public static int fragment_voice_room_three = 2131558603;

    public static int fragment_voice_room_two = 2131558604;

    public static int fragment_webview = 2131558605;

    public static int fragment_withdraw = 2131558606;

    public static int image_rad_button = 2131558607;

    public static int item_all_stream = 2131558611;

    public static int item_auto_search = 2131558612;

    public static int item_blocked_users = 2131558613;

    public static int item_calls = 2131558614;

    public static int item_card_interaction = 2131558615;

    public static int item_cashout_history = 2131558616;

    public static int item_chat_left = 2131558617;

    public static int item_chat_product = 2131558618;

    public static int item_chat_right = 2131558619;

    public static int item_diamon_stream = 2131558620;

    public static int item_edit_photo = 2131558621;

    public static int item_empty_stream = 2131558622;

    public static int item_end_of_stream = 2131558623;

    public static int item_gift_profile = 2131558624;

    public static int item_goals = 2131558625;

    public static int item_image_slider = 2131558626;

    public static int item_incoming_gifts_user = 2131558627;

    public static int item_layout_gift = 2131558628;

    public static int item_likers = 2131558629;

    public static int item_market = 2131558630;

    public static int item_message = 2131558631;

    public static int item_moment = 2131558632;

    public static int item_my_gifts = 2131558633;

    public static int item_new_market = 2131558634;

    public static int item_new_user_joined = 2131558635;

    public static int item_notification = 2131558636;

    public static int item_purchased_content = 2131558637;

    public static int item_search = 2131558638;

    public static int item_send_stream_gift = 2131558639;

    public static int item_send_stream_prs_gift = 2131558640;

    public static int item_spinner = 2131558641;

    public static int item_stream_chat = 2131558642;

    public static int item_stream_get_gifts = 2131558643;

    public static int item_stream_gift = 2131558644;

    public static int item_stream_gifters = 2131558645;

    public static int item_stream_gifts = 2131558646;

    public static int item_stream_info_gifter = 2131558647;

    public static int item_stream_main_gift = 2131558648;

    public static int item_stream_viewer = 2131558649;

    public static int item_voice_room_info = 2131558650;

    public static int layout_badge_user = 2131558651;

    public static int layout_chage_type = 2131558652;

    public static int layout_custom_call_component = 2131558654;

    public static int layout_custom_notfy = 2131558655;

    public static int layout_custom_progress_view = 2131558656;

    public static int layout_custom_publishers = 2131558657;

    public static int layout_custom_stream_companent = 2131558658;

    public static int layout_header = 2131558660;

    public static int layout_private_stream_infos = 2131558662;

    public static int layout_report_dialog = 2131558664;

    public static int layout_stream_closed = 2131558665;

    public static int layout_stream_user_list = 2131558666;

    public static int layout_warning = 2131558667;

    public static int multi_stream_info_layout = 2131558725;

    public static int overlay = 2131558742;

    public static int profile_gift_item = 2131558745;

    public static int publisher_kick_layout = 2131558746;

    public static int user_profile_gift_dialog = 2131558763;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 2131689472;

    public static int pop_up_menu = 2131689473;

    public static int pop_up_user = 2131689474;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_new = 2131755010;

    public static int ic_launcher_new_foreground = 2131755011;

    public static int ic_launcher_new_round = 2131755012;

    public static int ic_launcher_round = 2131755013;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph = 2131820544;

    private navigation() {}
  }

  public static final class raw {
    public static int animation = 2131951617;

    public static int arasanaringingtone = 2131951618;

    public static int busy = 2131951619;

    public static int button_loading = 2131951620;

    public static int counter = 2131951667;

    public static int diam = 2131951668;

    public static int endcall = 2131951669;

    public static int heart_animation = 2131951671;

    public static int htt = 2131951672;

    public static int main = 2131951674;

    public static int ring_ring = 2131951675;

    private raw() {}
  }

  public static final class string {
    public static int _1_minute_video_call_500_diamonds = 2132017152;

    public static int agora_app_id = 2132017181;

    public static int alert_private_room_leave_desc = 2132017182;

    public static int alert_private_room_leave_title = 2132017183;

    public static int alert_start_private_room_title = 2132017184;

    public static int app_lang = 2132017187;

    public static int app_name = 2132017188;

    public static int boho_member = 2132017190;

    public static int bronze = 2132017197;

    public static int button_continue = 2132017198;

    public static int claim_go_to_chat = 2132017209;

    public static int com_lanrotia_gifts_v1_bag = 2132017215;

    public static int com_lanrotia_gifts_v1_baklava = 2132017216;

    public static int com_lanrotia_gifts_v1_birthdaycake = 2132017217;

    public static int com_lanrotia_gifts_v1_bohodiamond = 2132017218;

    public static int com_lanrotia_gifts_v1_brokenheart = 2132017219;

    public static int com_lanrotia_gifts_v1_bunny = 2132017220;

    public static int com_lanrotia_gifts_v1_candies = 2132017221;

    public static int com_lanrotia_gifts_v1_candycane = 2132017222;

    public static int com_lanrotia_gifts_v1_car = 2132017223;

    public static int com_lanrotia_gifts_v1_carrot = 2132017224;

    public static int com_lanrotia_gifts_v1_champagne = 2132017225;

    public static int com_lanrotia_gifts_v1_cheers = 2132017226;

    public static int com_lanrotia_gifts_v1_chocolate = 2132017227;

    public static int com_lanrotia_gifts_v1_christmashat = 2132017228;

    public static int com_lanrotia_gifts_v1_christmassweater = 2132017229;

    public static int com_lanrotia_gifts_v1_christmastree = 2132017230;

    public static int com_lanrotia_gifts_v1_cocktail = 2132017231;

    public static int com_lanrotia_gifts_v1_coffee = 2132017232;

    public static int com_lanrotia_gifts_v1_diamondring = 2132017233;

    public static int com_lanrotia_gifts_v1_dollarcoin = 2132017234;

    public static int com_lanrotia_gifts_v1_donut = 2132017235;

    public static int com_lanrotia_gifts_v1_easter = 2132017236;

    public static int com_lanrotia_gifts_v1_evileyetalisman = 2132017237;

    public static int com_lanrotia_gifts_v1_goldbar = 2132017238;

    public static int com_lanrotia_gifts_v1_happynewyear = 2132017239;

    public static int com_lanrotia_gifts_v1_heart = 2132017240;

    public static int com_lanrotia_gifts_v1_hookah = 2132017241;

    public static int com_lanrotia_gifts_v1_hug = 2132017242;

    public static int com_lanrotia_gifts_v1_icecream = 2132017243;

    public static int com_lanrotia_gifts_v1_key = 2132017244;

    public static int com_lanrotia_gifts_v1_kiss = 2132017245;

    public static int com_lanrotia_gifts_v1_lemonade = 2132017246;

    public static int com_lanrotia_gifts_v1_loveballoon = 2132017247;

    public static int com_lanrotia_gifts_v1_necklace = 2132017248;

    public static int com_lanrotia_gifts_v1_newyear = 2132017249;

    public static int com_lanrotia_gifts_v1_noelcouple = 2132017250;

    public static int com_lanrotia_gifts_v1_orchid = 2132017251;

    public static int com_lanrotia_gifts_v1_rose = 2132017252;

    public static int com_lanrotia_gifts_v1_rosebouqet = 2132017253;

    public static int com_lanrotia_gifts_v1_snowman = 2132017254;

    public static int com_lanrotia_gifts_v1_star = 2132017255;

    public static int com_lanrotia_gifts_v1_tea = 2132017256;

    public static int com_lanrotia_gifts_v1_teddybear = 2132017257;

    public static int com_lanrotia_gifts_v1_turkishdelight = 2132017258;

    public static int com_lanrotia_gifts_v1_vdcupidsarrow = 2132017259;

    public static int com_lanrotia_gifts_v1_vddateoflove = 2132017260;

    public static int com_lanrotia_gifts_v1_vdkiss = 2132017261;

    public static int com_lanrotia_gifts_v1_vdlollipop = 2132017262;

    public static int com_lanrotia_gifts_v1_vdlovebirds = 2132017263;

    public static int com_lanrotia_gifts_v1_vdloveletter = 2132017264;

    public static int com_lanrotia_gifts_v1_vdlovepotion = 2132017265;

    public static int com_lanrotia_gifts_v1_vdmilkshake = 2132017266;

    public static int com_lanrotia_gifts_v1_vdvalentinesday = 2132017267;

    public static int com_lanrotia_gifts_v1_weddingring = 2132017268;

    public static int com_lanrotia_gifts_v2_birthdaycake = 2132017269;

    public static int com_lanrotia_gifts_v2_brokenheart = 2132017270;

    public static int com_lanrotia_gifts_v2_butterfly = 2132017271;

    public static int com_lanrotia_gifts_v2_champagne = 2132017272;

    public static int com_lanrotia_gifts_v2_champagne2 = 2132017273;

    public static int com_lanrotia_gifts_v2_dove = 2132017274;

    public static int com_lanrotia_gifts_v2_flowers2 = 2132017275;

    public static int com_lanrotia_gifts_v2_heart = 2132017276;

    public static int com_lanrotia_gifts_v2_hot = 2132017277;

    public static int com_lanrotia_gifts_v2_kupid = 2132017278;

    public static int com_lanrotia_gifts_v2_moto = 2132017279;

    public static int com_lanrotia_gifts_v2_princess = 2132017280;

    public static int com_lanrotia_gifts_v2_rabbit = 2132017281;

    public static int com_lanrotia_gifts_v2_rabbit_clouds = 2132017282;

    public static int com_lanrotia_gifts_v2_racingcar = 2132017283;

    public static int com_lanrotia_gifts_v2_star = 2132017284;

    public static int com_lanrotia_gifts_v2_teddybear = 2132017285;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017214;

    public static int default_web_client_id = 2132017329;

    public static int descriotion_remove_account = 2132017331;

    public static int error_10mb_size = 2132017335;

    public static int error_20seconds = 2132017336;

    public static int error_child = 2132017339;

    public static int error_empty = 2132017340;

    public static int error_empty_fields = 2132017341;

    public static int error_invalid_iban = 2132017347;

    public static int error_just_turkish_number = 2132017348;

    public static int error_long_message = 2132017349;

    public static int error_no_results = 2132017350;

    public static int error_nudity = 2132017351;

    public static int error_nudity_desc = 2132017352;

    public static int error_open_camera_call = 2132017353;

    public static int error_random_call_permission = 2132017354;

    public static int error_username_length = 2132017356;

    public static int facebook_app_id = 2132017413;

    public static int facebook_client_token = 2132017414;

    public static int fb_login_protocol_scheme = 2132017415;

    public static int filter_apply = 2132017417;

    public static int filter_call_type = 2132017418;

    public static int filter_call_type_video = 2132017419;

    public static int filter_call_type_voice = 2132017420;

    public static int filter_gender = 2132017421;

    public static int filter_gender_female = 2132017422;

    public static int filter_gender_male = 2132017423;

    public static int filter_search_text = 2132017424;

    public static int filter_status = 2132017425;

    public static int filter_status_all = 2132017426;

    public static int filter_status_new = 2132017427;

    public static int filter_status_online = 2132017428;

    public static int filter_text_both_of_them = 2132017429;

    public static int firebase_database_url = 2132017430;

    public static int free_call_btn_continue = 2132017431;

    public static int free_call_duration_count = 2132017432;

    public static int free_call_duration_decs = 2132017433;

    public static int free_call_market_desc = 2132017434;

    public static int free_call_market_title = 2132017435;

    public static int free_call_success_buy = 2132017436;

    public static int free_call_success_continue = 2132017437;

    public static int gcm_defaultSenderId = 2132017438;

    public static int gold = 2132017439;

    public static int google_api_key = 2132017440;

    public static int google_app_id = 2132017441;

    public static int google_crash_reporting_api_key = 2132017442;

    public static int google_storage_bucket = 2132017443;

    public static int hint_email = 2132017445;

    public static int hint_enter_phone_number = 2132017446;

    public static int hint_gender = 2132017447;

    public static int hint_moment_desc = 2132017448;

    public static int hint_my_info = 2132017449;

    public static int hint_nane_surname = 2132017450;

    public static int hint_remove_account_desc = 2132017451;

    public static int hint_search = 2132017452;

    public static int hint_search_message = 2132017453;

    public static int hint_username = 2132017454;

    public static int i_accept = 2132017455;

    public static int info_call_credit = 2132017460;

    public static int limited_offer = 2132017472;

    public static int market_desc = 2132017545;

    public static int market_for_you = 2132017546;

    public static int messaging_pack_days = 2132017569;

    public static int noneBadge = 2132017637;

    public static int one_time_discount = 2132017641;

    public static int profile_photo = 2132017658;

    public static int project_id = 2132017659;

    public static int random_accept = 2132017660;

    public static int random_dialog_btn = 2132017661;

    public static int random_dialog_desc = 2132017662;

    public static int random_dialog_next_btn = 2132017663;

    public static int random_dialog_title = 2132017664;

    public static int random_next = 2132017665;

    public static int random_start_text = 2132017666;

    public static int report_video_btn = 2132017669;

    public static int report_video_user = 2132017670;

    public static int silver = 2132017682;

    public static int subtitle_buy_special_photo = 2132017687;

    public static int subtitle_buy_special_video = 2132017688;

    public static int subtitle_connect_with_email = 2132017689;

    public static int subtitle_connect_with_phone = 2132017690;

    public static int subtitle_email_description = 2132017691;

    public static int subtitle_password_description = 2132017692;

    public static int subtitle_personal_information = 2132017693;

    public static int subtitle_remove_account = 2132017694;

    public static int subtitle_search = 2132017695;

    public static int subtitle_sms_description = 2132017696;

    public static int subtitle_user_report = 2132017697;

    public static int tab_for_you = 2132017700;

    public static int tab_nearby = 2132017701;

    public static int tab_new = 2132017702;

    public static int tab_popular = 2132017703;

    public static int text_1v1_chat = 2132017705;

    public static int text_a_month_ago = 2132017706;

    public static int text_about = 2132017707;

    public static int text_about_us = 2132017708;

    public static int text_accept = 2132017709;

    public static int text_accept_publisher_desc = 2132017710;

    public static int text_accept_publisher_title = 2132017711;

    public static int text_account_status = 2132017712;

    public static int text_active_now = 2132017713;

    public static int text_add_photo = 2132017714;

    public static int text_add_video = 2132017715;

    public static int text_age_range = 2132017716;

    public static int text_alert = 2132017717;

    public static int text_alert_resend = 2132017718;

    public static int text_allow_location_permission = 2132017719;

    public static int text_are_you_sure_buy = 2132017720;

    public static int text_aveliable = 2132017721;

    public static int text_backgammon_popup_description = 2132017722;

    public static int text_background_permission_title = 2132017723;

    public static int text_banner1_title = 2132017724;

    public static int text_banner2_title = 2132017725;

    public static int text_be_online = 2132017726;

    public static int text_be_online_desc = 2132017727;

    public static int text_be_publisher_desc = 2132017728;

    public static int text_be_publisher_title = 2132017729;

    public static int text_bean = 2132017730;

    public static int text_beans = 2132017731;

    public static int text_big_sale = 2132017732;

    public static int text_birthdate = 2132017733;

    public static int text_block = 2132017734;

    public static int text_blocked = 2132017735;

    public static int text_blocks = 2132017736;

    public static int text_bonus = 2132017737;

    public static int text_both_of_them = 2132017738;

    public static int text_boughts = 2132017739;

    public static int text_busy = 2132017740;

    public static int text_button_randomcallv2 = 2132017741;

    public static int text_buy = 2132017742;

    public static int text_buy_product_success = 2132017743;

    public static int text_call = 2132017744;

    public static int text_call_on_app = 2132017745;

    public static int text_call_on_app_desc = 2132017746;

    public static int text_call_on_gsm = 2132017747;

    public static int text_call_on_gsm_desc = 2132017748;

    public static int text_call_on_video = 2132017749;

    public static int text_call_on_video_desc = 2132017750;

    public static int text_call_permission_error = 2132017751;

    public static int text_call_settings = 2132017752;

    public static int text_called_fail = 2132017753;

    public static int text_calls = 2132017754;

    public static int text_calls_tab_follows = 2132017755;

    public static int text_calls_tab_video = 2132017756;

    public static int text_calls_tab_voice = 2132017757;

    public static int text_campaigns = 2132017758;

    public static int text_cancel = 2132017759;

    public static int text_cancel_two = 2132017760;

    public static int text_change = 2132017761;

    public static int text_change_password = 2132017762;

    public static int text_change_to_original = 2132017763;

    public static int text_change_to_own_language = 2132017764;

    public static int text_connected_time = 2132017765;

    public static int text_contact_info = 2132017766;

    public static int text_contact_info_desc = 2132017767;

    public static int text_contact_us = 2132017768;

    public static int text_continue = 2132017769;

    public static int text_contributors = 2132017770;

    public static int text_copied = 2132017771;

    public static int text_credit_problem = 2132017772;

    public static int text_current_password = 2132017773;

    public static int text_daily_tasks_title = 2132017774;

    public static int text_day = 2132017775;

    public static int text_days_ago = 2132017776;

    public static int text_diamond = 2132017777;

    public static int text_discover = 2132017778;

    public static int text_do_profile_photo = 2132017779;

    public static int text_do_report = 2132017780;

    public static int text_duration = 2132017781;

    public static int text_earn = 2132017782;

    public static int text_earned = 2132017783;

    public static int text_email_check = 2132017784;

    public static int text_email_login = 2132017785;

    public static int text_email_notifications = 2132017786;

    public static int text_empty = 2132017787;

    public static int text_empty_like_title = 2132017788;

    public static int text_empty_like_title_subtitle = 2132017789;

    public static int text_empty_moment = 2132017790;

    public static int text_empty_who_like = 2132017791;

    public static int text_enter_birthdate = 2132017792;

    public static int text_enter_phone_subtitle = 2132017793;

    public static int text_enter_phone_title = 2132017794;

    public static int text_enter_username = 2132017795;

    public static int text_error_buy_validation = 2132017796;

    public static int text_error_network = 2132017797;

    public static int text_error_success_validation = 2132017798;

    public static int text_events = 2132017799;

    public static int text_events_desc = 2132017800;

    public static int text_exit = 2132017801;

    public static int text_face_alert_own = 2132017802;

    public static int text_face_alert_target = 2132017803;

    public static int text_facebook_login = 2132017804;

    public static int text_favorities = 2132017805;

    public static int text_filter_empty_subtitle = 2132017806;

    public static int text_filter_empty_title = 2132017807;

    public static int text_foce_update = 2132017808;

    public static int text_follow = 2132017809;

    public static int text_follow_user = 2132017810;

    public static int text_for_you = 2132017811;

    public static int text_forget_password = 2132017812;

    public static int text_forgot = 2132017813;

    public static int text_game_cancel_close = 2132017814;

    public static int text_game_cancel_continue = 2132017815;

    public static int text_game_cancel_description = 2132017816;

    public static int text_game_cancel_title = 2132017817;

    public static int text_game_loser = 2132017818;

    public static int text_game_match_canceled = 2132017819;

    public static int text_game_match_closed = 2132017820;

    public static int text_game_starting = 2132017821;

    public static int text_game_winner = 2132017822;

    public static int text_gift_income = 2132017823;

    public static int text_gift_sent = 2132017824;

    public static int text_gifts = 2132017825;

    public static int text_google_login = 2132017826;

    public static int text_have_you_enjoyed = 2132017827;

    public static int text_hour = 2132017828;

    public static int text_hours_ago = 2132017829;

    public static int text_how_was_video_quality = 2132017830;

    public static int text_in_private_room_title = 2132017831;

    public static int text_incentive_title = 2132017832;

    public static int text_info2_videochat = 2132017833;

    public static int text_info_videochat = 2132017834;

    public static int text_interaction = 2132017835;

    public static int text_interest_gender = 2132017836;

    public static int text_interest_settings = 2132017837;

    public static int text_join = 2132017838;

    public static int text_join_stream = 2132017839;

    public static int text_kick_description = 2132017840;

    public static int text_kick_from_stream_desc = 2132017841;

    public static int text_kick_from_stream_title = 2132017842;

    public static int text_kick_title = 2132017843;

    public static int text_landing_offer = 2132017844;

    public static int text_later = 2132017845;

    public static int text_leave_multi_stream_desc = 2132017846;

    public static int text_leave_multi_stream_title = 2132017847;

    public static int text_likers = 2132017848;

    public static int text_likes = 2132017849;

    public static int text_likes_subtitle = 2132017850;

    public static int text_likes_title = 2132017851;

    public static int text_limit_error = 2132017852;

    public static int text_limited_time = 2132017853;

    public static int text_location = 2132017854;

    public static int text_location_info_subtitle = 2132017855;

    public static int text_location_info_title = 2132017856;

    public static int text_login_failed_try_again = 2132017857;

    public static int text_login_or_section = 2132017858;

    public static int text_looking_gender = 2132017859;

    public static int text_main_doc = 2132017860;

    public static int text_main_doc1 = 2132017861;

    public static int text_main_doc2 = 2132017862;

    public static int text_main_doc_colored = 2132017863;

    public static int text_main_title = 2132017864;

    public static int text_man = 2132017865;

    public static int text_manage_subscriptions = 2132017866;

    public static int text_market_desc = 2132017867;

    public static int text_match_now = 2132017868;

    public static int text_max_10_sec = 2132017869;

    public static int text_member_level = 2132017870;

    public static int text_menu = 2132017871;

    public static int text_message = 2132017872;

    public static int text_message_balance = 2132017873;

    public static int text_message_balance2 = 2132017874;

    public static int text_message_pack = 2132017875;

    public static int text_message_pack_bottom = 2132017876;

    public static int text_message_pack_btn = 2132017877;

    public static int text_message_pack_title = 2132017878;

    public static int text_messages = 2132017879;

    public static int text_messaging = 2132017880;

    public static int text_min = 2132017881;

    public static int text_minutes_ago = 2132017882;

    public static int text_moment = 2132017883;

    public static int text_moment_policy = 2132017884;

    public static int text_moment_policy_new = 2132017885;

    public static int text_monthlyTotalCount = 2132017886;

    public static int text_monthlyTotalSec = 2132017887;

    public static int text_monthly_report = 2132017888;

    public static int text_monthly_report_two = 2132017889;

    public static int text_months_ago = 2132017890;

    public static int text_my_email_address = 2132017891;

    public static int text_my_favorites = 2132017892;

    public static int text_my_gains = 2132017893;

    public static int text_my_gifts = 2132017894;

    public static int text_my_phone_number = 2132017895;

    public static int text_ndc_depositor = 2132017896;

    public static int text_new_arrivals = 2132017897;

    public static int text_new_message = 2132017898;

    public static int text_new_password = 2132017899;

    public static int text_new_password_again = 2132017900;

    public static int text_no = 2132017901;

    public static int text_no_kredi = 2132017902;

    public static int text_no_message_rights = 2132017903;

    public static int text_no_result = 2132017904;

    public static int text_no_result_message_desc = 2132017905;

    public static int text_notf_permission_title = 2132017906;

    public static int text_notification_settings = 2132017907;

    public static int text_offline = 2132017908;

    public static int text_okay = 2132017909;

    public static int text_one_hour_ago = 2132017910;

    public static int text_one_year_ago = 2132017911;

    public static int text_online = 2132017912;

    public static int text_ops2 = 2132017913;

    public static int text_ops_1 = 2132017914;

    public static int text_ops_callend = 2132017915;

    public static int text_own_subscription = 2132017916;

    public static int text_package_desc = 2132017917;

    public static int text_password_information = 2132017918;

    public static int text_permission_run_background = 2132017919;

    public static int text_photo = 2132017920;

    public static int text_photo_video = 2132017921;

    public static int text_photos = 2132017922;

    public static int text_play_game = 2132017923;

    public static int text_please_select_reason = 2132017924;

    public static int text_premium_room_join_title = 2132017925;

    public static int text_premium_room_join_title_multi = 2132017926;

    public static int text_privacy_policy = 2132017927;

    public static int text_private_room_collect = 2132017928;

    public static int text_private_room_ended_title = 2132017929;

    public static int text_private_room_join_title = 2132017930;

    public static int text_private_room_join_title_multi = 2132017931;

    public static int text_private_room_suggestion = 2132017932;

    public static int text_private_room_title = 2132017933;

    public static int text_publish = 2132017934;

    public static int text_publisher_kicked_desc = 2132017935;

    public static int text_publisher_kicked_title = 2132017936;

    public static int text_push_notifications = 2132017937;

    public static int text_questions = 2132017938;

    public static int text_random_call = 2132017939;

    public static int text_randomcall_marketing_subtitle = 2132017940;

    public static int text_randomcall_marketing_title = 2132017941;

    public static int text_randomcallv2_connecting = 2132017942;

    public static int text_randomcallv2_description = 2132017943;

    public static int text_randomcallv2_next = 2132017944;

    public static int text_randomcallv2_title = 2132017945;

    public static int text_read_all = 2132017946;

    public static int text_receivered = 2132017947;

    public static int text_reject = 2132017948;

    public static int text_remaining_rights = 2132017949;

    public static int text_remind_me_later = 2132017950;

    public static int text_remove = 2132017951;

    public static int text_remove_account = 2132017952;

    public static int text_remove_account_btn = 2132017953;

    public static int text_remove_account_question = 2132017954;

    public static int text_remove_sure = 2132017955;

    public static int text_remove_user = 2132017956;

    public static int text_report = 2132017957;

    public static int text_report_item = 2132017958;

    public static int text_report_item_2 = 2132017959;

    public static int text_report_item_3 = 2132017960;

    public static int text_report_item_4 = 2132017961;

    public static int text_save = 2132017962;

    public static int text_sec = 2132017963;

    public static int text_select_another = 2132017964;

    public static int text_select_gender = 2132017965;

    public static int text_select_gift = 2132017966;

    public static int text_select_multimedia_type = 2132017967;

    public static int text_send = 2132017968;

    public static int text_send_face_btn = 2132017969;

    public static int text_send_face_btn_text = 2132017970;

    public static int text_send_face_desc = 2132017971;

    public static int text_send_face_desc_xml = 2132017972;

    public static int text_send_face_send = 2132017973;

    public static int text_send_face_send_close = 2132017974;

    public static int text_send_face_send_desc = 2132017975;

    public static int text_send_face_title = 2132017976;

    public static int text_send_face_verification = 2132017977;

    public static int text_send_gift_sure_question = 2132017978;

    public static int text_send_message = 2132017979;

    public static int text_send_publisher_request_desc = 2132017980;

    public static int text_send_publisher_request_title = 2132017981;

    public static int text_sent = 2132017982;

    public static int text_sent_email_desc = 2132017983;

    public static int text_sent_sms_desc = 2132017984;

    public static int text_set = 2132017985;

    public static int text_set_private_room_desc = 2132017986;

    public static int text_set_private_room_title = 2132017987;

    public static int text_settings = 2132017988;

    public static int text_share = 2132017989;

    public static int text_show = 2132017990;

    public static int text_show_email = 2132017991;

    public static int text_show_phone_number = 2132017992;

    public static int text_show_settings = 2132017993;

    public static int text_skip_the_offer = 2132017994;

    public static int text_sms_notifications = 2132017995;

    public static int text_spam_message = 2132017996;

    public static int text_spam_photo = 2132017997;

    public static int text_special_campaigns_desc = 2132017998;

    public static int text_special_offer = 2132017999;

    public static int text_special_offer_bottom_agreement = 2132018000;

    public static int text_special_offer_popup_title = 2132018001;

    public static int text_spin_text = 2132018002;

    public static int text_start = 2132018003;

    public static int text_start_game = 2132018004;

    public static int text_start_stream_bottom_desc = 2132018005;

    public static int text_status_completed = 2132018006;

    public static int text_status_rejected = 2132018007;

    public static int text_status_requested = 2132018008;

    public static int text_status_waiting = 2132018009;

    public static int text_stream_about_stream_member_level = 2132018010;

    public static int text_stream_about_stream_user = 2132018011;

    public static int text_stream_collects = 2132018012;

    public static int text_stream_gift_count = 2132018013;

    public static int text_stream_gift_count_send = 2132018014;

    public static int text_stream_info_duration = 2132018015;

    public static int text_stream_info_tab_settings = 2132018016;

    public static int text_stream_info_tab_stream_info = 2132018017;

    public static int text_stream_info_viewer = 2132018018;

    public static int text_stream_kick_stream_user = 2132018019;

    public static int text_subscribe_now = 2132018020;

    public static int text_succes_moment_share = 2132018021;

    public static int text_success = 2132018022;

    public static int text_success_gift = 2132018023;

    public static int text_success_gift_desc = 2132018024;

    public static int text_success_report = 2132018025;

    public static int text_take = 2132018026;

    public static int text_tamam = 2132018027;

    public static int text_terms_of_use = 2132018028;

    public static int text_time_remaining = 2132018029;

    public static int text_today = 2132018030;

    public static int text_total_bean = 2132018031;

    public static int text_total_diamond = 2132018032;

    public static int text_transaction_date = 2132018033;

    public static int text_transaction_state = 2132018034;

    public static int text_unFollow_user = 2132018035;

    public static int text_unblock = 2132018036;

    public static int text_unblocked = 2132018037;

    public static int text_unfollow = 2132018038;

    public static int text_unlimited = 2132018039;

    public static int text_update = 2132018040;

    public static int text_user_has_blocked = 2132018041;

    public static int text_user_is_blocked = 2132018042;

    public static int text_user_policy = 2132018043;

    public static int text_user_settings = 2132018044;

    public static int text_very_bad = 2132018045;

    public static int text_very_good = 2132018046;

    public static int text_video = 2132018047;

    public static int text_video_call = 2132018048;

    public static int text_video_two = 2132018049;

    public static int text_video_upload_error = 2132018050;

    public static int text_videos = 2132018051;

    public static int text_voice_call = 2132018052;

    public static int text_voice_dialog_diamond = 2132018053;

    public static int text_voice_dialog_gift = 2132018054;

    public static int text_voice_dialog_gift_empty = 2132018055;

    public static int text_voice_dialog_goal_count_empty = 2132018056;

    public static int text_voice_dialog_streamer_count_empty = 2132018057;

    public static int text_voice_dialog_title_empty = 2132018058;

    public static int text_voice_room_goal_gift_sender = 2132018059;

    public static int text_voice_room_goal_listener_speaker = 2132018060;

    public static int text_voice_room_goal_speakers = 2132018061;

    public static int text_voice_room_goal_type = 2132018062;

    public static int text_voice_room_join_request = 2132018063;

    public static int text_voice_room_start = 2132018064;

    public static int text_wait_be_approved = 2132018065;

    public static int text_weeklyTotalCount = 2132018066;

    public static int text_weeklyTotalSec = 2132018067;

    public static int text_weekly_repot = 2132018068;

    public static int text_weekly_repot_two = 2132018069;

    public static int text_who_liked_me = 2132018070;

    public static int text_withdraw_amount = 2132018071;

    public static int text_withdraw_money = 2132018072;

    public static int text_withdraw_money_desc = 2132018073;

    public static int text_woman = 2132018074;

    public static int text_write_description = 2132018075;

    public static int text_yes = 2132018076;

    public static int text_yesterday = 2132018077;

    public static int text_you_blocked = 2132018078;

    public static int text_you_will_call = 2132018079;

    public static int text_your_account_deleted = 2132018080;

    public static int text_your_gender = 2132018081;

    public static int title_balance = 2132018082;

    public static int title_blocked_users = 2132018083;

    public static int title_connect_with_email = 2132018086;

    public static int title_connect_with_phone = 2132018087;

    public static int title_edit_photo = 2132018088;

    public static int title_edit_profile = 2132018089;

    public static int title_email = 2132018090;

    public static int title_empty_special_photos = 2132018091;

    public static int title_empty_special_video = 2132018092;

    public static int title_filter = 2132018093;

    public static int title_market = 2132018095;

    public static int title_message_products = 2132018096;

    public static int title_more_products = 2132018097;

    public static int title_my_account = 2132018098;

    public static int title_notifications = 2132018099;

    public static int title_personal_information = 2132018100;

    public static int title_popular = 2132018101;

    public static int title_premium_stream_count_text = 2132018102;

    public static int title_private_stream_count_text = 2132018103;

    public static int title_purchase_balance_text = 2132018104;

    public static int title_remaining = 2132018105;

    public static int title_remaining_message_count_text = 2132018106;

    public static int title_renewal_balance_text = 2132018107;

    public static int title_renewal_date_balance_text = 2132018108;

    public static int title_search = 2132018109;

    public static int title_sms = 2132018110;

    public static int title_special_photos = 2132018111;

    public static int title_special_videos = 2132018112;

    public static int title_sub_balance_text = 2132018113;

    public static int title_subscription_dates_text = 2132018114;

    public static int title_unlimited_message = 2132018115;

    public static int txt_add_picture = 2132018118;

    public static int txt_banner_limited_banner = 2132018119;

    public static int txt_best_badge = 2132018120;

    public static int txt_blur = 2132018121;

    public static int txt_blur_desc = 2132018122;

    public static int txt_blur_desc2 = 2132018123;

    public static int txt_btn_campaign_continue = 2132018124;

    public static int txt_btn_filter = 2132018125;

    public static int txt_btn_offer = 2132018126;

    public static int txt_btn_offer_custom = 2132018127;

    public static int txt_btn_offer_spin = 2132018128;

    public static int txt_btn_search_filter = 2132018129;

    public static int txt_btn_visitor = 2132018130;

    public static int txt_call_banner_desc = 2132018131;

    public static int txt_call_banner_desc_three = 2132018132;

    public static int txt_call_banner_desc_two = 2132018133;

    public static int txt_calls_random = 2132018134;

    public static int txt_calls_random_title = 2132018135;

    public static int txt_calls_tab_follows = 2132018136;

    public static int txt_calls_title = 2132018137;

    public static int txt_calls_title2 = 2132018138;

    public static int txt_change = 2132018139;

    public static int txt_clear_filter = 2132018140;

    public static int txt_country_change = 2132018141;

    public static int txt_filter_back = 2132018142;

    public static int txt_filter_back_desc = 2132018143;

    public static int txt_filter_banner_desc = 2132018144;

    public static int txt_filter_banner_desc_three = 2132018145;

    public static int txt_filter_banner_desc_two = 2132018146;

    public static int txt_filter_size = 2132018147;

    public static int txt_filter_title = 2132018148;

    public static int txt_for_you_desc_one = 2132018149;

    public static int txt_foryou_desc_two = 2132018150;

    public static int txt_more = 2132018151;

    public static int txt_most_badge = 2132018152;

    public static int txt_no_message = 2132018153;

    public static int txt_none_desc = 2132018154;

    public static int txt_none_desc2 = 2132018155;

    public static int txt_none_desc3 = 2132018156;

    public static int txt_none_register_desc = 2132018157;

    public static int txt_none_register_desc2 = 2132018158;

    public static int txt_offer_custom_header = 2132018159;

    public static int txt_offer_custom_title = 2132018160;

    public static int txt_offer_one_time_title = 2132018161;

    public static int txt_offer_spin = 2132018162;

    public static int txt_offer_spin_2 = 2132018163;

    public static int txt_private_you_are_in = 2132018164;

    public static int txt_random_earning = 2132018165;

    public static int txt_respin = 2132018166;

    public static int txt_restore_button = 2132018167;

    public static int txt_restore_message = 2132018168;

    public static int txt_search_filter_hint = 2132018169;

    public static int txt_spin = 2132018170;

    public static int txt_spin_result = 2132018171;

    public static int txt_start_stream_go = 2132018172;

    public static int txt_stream = 2132018173;

    public static int txt_stream_add = 2132018174;

    public static int txt_stream_add_goal = 2132018175;

    public static int txt_stream_cancel = 2132018176;

    public static int txt_stream_close = 2132018177;

    public static int txt_stream_close_desc = 2132018178;

    public static int txt_stream_close_desc2 = 2132018179;

    public static int txt_stream_close_dialog_desc = 2132018180;

    public static int txt_stream_close_dialog_title = 2132018181;

    public static int txt_stream_close_title = 2132018182;

    public static int txt_stream_collect = 2132018183;

    public static int txt_stream_continue = 2132018184;

    public static int txt_stream_earning = 2132018185;

    public static int txt_stream_edit = 2132018186;

    public static int txt_stream_empty = 2132018187;

    public static int txt_stream_empty_desc = 2132018188;

    public static int txt_stream_end = 2132018189;

    public static int txt_stream_end_gifters = 2132018190;

    public static int txt_stream_end_no_gifters = 2132018191;

    public static int txt_stream_ended = 2132018192;

    public static int txt_stream_gift_warning = 2132018193;

    public static int txt_stream_gifts_title = 2132018194;

    public static int txt_stream_goal_achived = 2132018195;

    public static int txt_stream_goal_achived_desc = 2132018196;

    public static int txt_stream_goal_add_desc = 2132018197;

    public static int txt_stream_goal_add_desc2 = 2132018198;

    public static int txt_stream_goal_desc = 2132018199;

    public static int txt_stream_goal_explain = 2132018200;

    public static int txt_stream_goal_explain_ex = 2132018201;

    public static int txt_stream_goal_explain_op = 2132018202;

    public static int txt_stream_goal_title = 2132018203;

    public static int txt_stream_info_desc = 2132018204;

    public static int txt_stream_joined = 2132018205;

    public static int txt_stream_kick_desc = 2132018206;

    public static int txt_stream_kick_desc2 = 2132018207;

    public static int txt_stream_kick_title = 2132018208;

    public static int txt_stream_leave_popup = 2132018209;

    public static int txt_stream_leaved = 2132018210;

    public static int txt_stream_market = 2132018211;

    public static int txt_stream_market_show = 2132018212;

    public static int txt_stream_msj_hint = 2132018213;

    public static int txt_stream_mute = 2132018214;

    public static int txt_stream_new_user = 2132018215;

    public static int txt_stream_offer = 2132018216;

    public static int txt_stream_reset = 2132018217;

    public static int txt_stream_see_gift_popup = 2132018218;

    public static int txt_stream_set_goal = 2132018219;

    public static int txt_stream_settings = 2132018220;

    public static int txt_stream_settings_popup = 2132018221;

    public static int txt_stream_start = 2132018222;

    public static int txt_stream_title = 2132018223;

    public static int txt_stream_turn_camera = 2132018224;

    public static int txt_stream_type_diamond = 2132018225;

    public static int txt_stream_type_gift = 2132018226;

    public static int txt_stream_type_goal = 2132018227;

    public static int txt_stream_type_goal_chosen = 2132018228;

    public static int txt_stream_type_goal_desc = 2132018229;

    public static int txt_stream_un_mute = 2132018230;

    public static int txt_title_filter_search = 2132018231;

    public static int txt_video_call_calling = 2132018232;

    public static int txt_video_call_calling_call_againg = 2132018233;

    public static int txt_video_call_calling_cancel = 2132018234;

    public static int txt_video_call_calling_sorry = 2132018235;

    public static int txt_video_call_calling_time = 2132018236;

    public static int txt_video_call_connecting = 2132018237;

    public static int txt_video_call_no_answer = 2132018238;

    public static int txt_welcome_spin = 2132018239;

    public static int unlimited_messaging_days = 2132018248;

    private string() {}
  }

  public static final class style {
    public static int AppBottomCampaignSheetDialogTheme = 2132082697;

    public static int AppBottomSheetDialogTheme = 2132082698;

    public static int AppBottomSheetDialogThemes = 2132082699;

    public static int AppCampaignStyle = 2132082700;

    public static int AppModalStyle = 2132082701;

    public static int AppModalStyles = 2132082702;

    public static int AppTheme = 2132082703;

    public static int AppTheme_Tabs_TextAppearance = 2132082704;

    public static int AppTheme_Tabs_TextAppearance2 = 2132082705;

    public static int Base_Theme_LanrotiaV2 = 2132082784;

    public static int CustomBottomSheetDialogTheme = 2132082982;

    public static int CustomBottomSheetStyle = 2132082983;

    public static int CustomChipBottomChoice = 2132082984;

    public static int CustomChipChoice = 2132082985;

    public static int CustomModalStyle = 2132082986;

    public static int CustomRatingBar = 2132082987;

    public static int CustomTabTextStyle = 2132082988;

    public static int DialogAnimation = 2132082989;

    public static int MyCheckBox = 2132083061;

    public static int NewDialog = 2132083062;

    public static int NewNotfyDialog = 2132083063;

    public static int NewStreamDialog = 2132083064;

    public static int NoTitleDialogTheme = 2132083065;

    public static int StreamCheckBox = 2132083199;

    public static int SwitchGreen = 2132083200;

    public static int Theme_LanrotiaV2 = 2132083348;

    public static int Theme_Custom_Dialog = 2132083543;

    public static int Theme_Dialogv2 = 2132083355;

    public static int TransparentDialog = 2132083544;

    public static int custompicker = 2132083925;

    public static int roundedImageView = 2132083926;

    private style() {}
  }

  public static final class styleable {
    public static int BlurryLayout_blurColor;

    public static int BlurryLayout_blurImage = 1;

    public static int BlurryLayout_blurOpacity = 2;

    public static int BlurryLayout_blurRadius = 3;

    public static int LuckyWheelView_lkwBackgroundColor;

    public static int LuckyWheelView_lkwCenterImage = 1;

    public static int LuckyWheelView_lkwCursor = 2;

    public static int LuckyWheelView_lkwTextColor = 3;

    public static int MyTextView_font;

    public static int RippleBackground_rb_color;

    public static int RippleBackground_rb_duration = 1;

    public static int RippleBackground_rb_radius = 2;

    public static int RippleBackground_rb_rippleAmount = 3;

    public static int RippleBackground_rb_scale = 4;

    public static int RippleBackground_rb_strokeWidth = 5;

    public static int RippleBackground_rb_type = 6;

    public static int SwipeRevealLayout_dragEdge;

    public static int SwipeRevealLayout_flingVelocity = 1;

    public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;

    public static int SwipeRevealLayout_mode = 3;

    public static int ToggleImageButton_tib_drawable_off;

    public static int ToggleImageButton_tib_drawable_on = 1;

    public static int[] BlurryLayout;

    public static int[] LuckyWheelView;

    public static int[] MyTextView;

    public static int[] RippleBackground;

    public static int[] SwipeRevealLayout;

    public static int[] ToggleImageButton;

    static {
      BlurryLayout = new int[] { 2130968698, 2130968699, 2130968700, 2130968701 };
      LuckyWheelView = new int[] { 2130969367, 2130969368, 2130969369, 2130969370 };
      MyTextView = new int[] { 2130969156 };
      RippleBackground = new int[] { 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585 };
      SwipeRevealLayout = new int[] { 2130969027, 2130969121, 2130969439, 2130969451 };
      ToggleImageButton = new int[] { 2130969937, 2130969938 };
    }

    private styleable() {}
  }

  public static final class xml {
    public static int remote_config_defaults = 2132213764;

    private xml() {}
  }
}
