package com.fenvolin.jalbelor.base.resources;

public final class R {
	public static final class anim {
		public static final int dialog_animation_in = 0x64010000;
		public static final int dialog_animation_out = 0x64010001;
		public static final int fade_in = 0x64010002;
		public static final int fade_out = 0x64010003;
		public static final int in_lefttoright = 0x64010004;
		public static final int menu_animation_in = 0x64010005;
		public static final int menu_animation_out = 0x64010006;
		public static final int out_righttoleft = 0x64010007;
		public static final int push_bottom_in = 0x64010008;
		public static final int push_bottom_out = 0x64010009;
		public static final int push_left_in = 0x6401000a;
		public static final int push_right_out = 0x6401000b;

		private anim() {}
	}

	public final static class color {
		public static final int add_picture_bg_color = 0x64030000;
		public static final int app_pop_line_color = 0x64030001;
		public static final int black = 0x64030002;
		public static final int contents_text = 0x64030003;
		public static final int dark = 0x64030004;
		public static final int green = 0x64030008;
		public static final int half_transparent_bg = 0x64030009;
		public static final int main_page_mask = 0x6403000b;
		public static final int nocolor = 0x6403000d;
		public static final int pager_tab_text_color_selector = 0x6403000e;
		public static final int possible_result_points = 0x6403000f;
		public static final int pressed_overlay = 0x64030010;
		public static final int red = 0x64030011;
		public static final int result_points = 0x64030012;
		public static final int result_view = 0x64030013;
		public static final int text_accent = 0x64030014;
		public static final int text_accent_pressed_white = 0x64030015;
		public static final int text_black = 0x64030016;
		public static final int text_white = 0x64030017;
		public static final int textview = 0x64030018;
		public static final int transparent = 0x64030019;
		public static final int ui_comp_tv_color = 0x6403001a;
		public static final int viewfinder_frame = 0x6403001b;
		public static final int viewfinder_laser = 0x6403001c;
		public static final int viewfinder_mask = 0x6403001d;

		public static final int wd_background_color_gray = 0x6403001e;
		public static final int wd_color_101 = 0x6403001f;
		public static final int wd_color_102 = 0x64030020;
		public static final int wd_color_103 = 0x64030021;
		public static final int wd_color_201 = 0x64030022;
		public static final int wd_color_202 = 0x64030023;
		public static final int wd_color_203 = 0x64030024;
		public static final int wd_color_204 = 0x64030025;
		public static final int wd_color_205 = 0x64030026;
		public static final int wd_color_301 = 0x64030027;
		public static final int wd_color_302 = 0x64030028;
		public static final int wd_color_303 = 0x64030029;
		public static final int wd_color_304 = 0x6403002a;
		public static final int wd_color_305 = 0x6403002b;
		public static final int wd_color_306 = 0x6403002c;
		public static final int wd_color_307 = 0x6403002d;
		public static final int wd_color_form = 0x6403002e;
		public static final int wd_color_tele = 0x6403002f;
		public static final int wd_font_btn_color_red = 0x64030030;
		public static final int wd_font_color_black = 0x64030031;
		public static final int wd_font_color_black222222 = 0x64030032;
		public static final int wd_font_color_black30 = 0x64030033;
		public static final int wd_font_color_black54 = 0x64030034;
		public static final int wd_font_color_black737373 = 0x64030035;
		public static final int wd_font_color_black80 = 0x64030036;
		public static final int wd_font_color_black87 = 0x64030037;
		public static final int wd_font_color_black90 = 0x64030038;
		public static final int wd_font_color_disable = 0x64030039;
		public static final int wd_font_color_gray = 0x6403003a;
		public static final int wd_font_color_red = 0x6403003b;
		public static final int wd_font_color_white60 = 0x6403003c;

		public static final int wd_green_color = 0x6403003d;
		public static final int wd_main_bg_color = 0x6403003e;
		public static final int wd_order_red = 0x6403003f;
		public static final int wd_order_state2_black = 0x64030040;
		public static final int wd_pop_text_color = 0x64030041;
		public static final int wd_rim_color_gray = 0x64030042;
		public static final int wd_rim_color_red = 0x64030043;
		public static final int wd_stats_bg_color1 = 0x64030044;
		public static final int wd_stats_font_color1 = 0x64030045;
		public static final int wd_stats_font_color3 = 0x64030046;
		public static final int wd_stats_font_color4 = 0x64030047;
		public static final int wd_stats_line_color1 = 0x64030048;
		public static final int wd_qualator_notes_color1 = 0x64030049;
		public static final int white = 0x6403004a;

		private color() {}
	}

	public static final class dimen {
		public static final int border_width = 0x64040000;
		public static final int btn_round_corner = 0x64040001;
		public static final int default_status_height = 0x64040002;
		public static final int goods_img_frame_padding_bottom = 0x64040003;
		public static final int goods_img_frame_padding_left = 0x64040004;
		public static final int goods_img_frame_padding_right = 0x64040005;
		public static final int goods_img_frame_padding_top = 0x64040006;
		public static final int pop_item_height = 0x64040007;
		public static final int shop_server_item_gap = 0x64040008;
		public static final int shop_server_item_witdth = 0x64040009;
		public static final int shop_server_row_gap = 0x6404000a;
		public static final int title_button_height = 0x6404000b;
		public static final int wd_font_1 = 0x6404000c;
		public static final int wd_font_11 = 0x6404000d;
		public static final int wd_font_12 = 0x6404000e;
		public static final int wd_font_3 = 0x6404000f;
		public static final int wd_font_4 = 0x64040010;
		public static final int wd_font_5 = 0x64040011;
		public static final int wd_font_6 = 0x64040012;
		public static final int wd_font_7 = 0x64040013;
		public static final int wd_font_8 = 0x64040014;
		public static final int wd_font_9 = 0x64040015;
		public static final int wd_font_l = 0x64040016;
		public static final int wd_font_m = 0x64040017;
		public static final int wd_font_s = 0x64040018;
		public static final int wd_font_xl = 0x64040019;
		public static final int wd_font_xl2 = 0x6404001a;
		public static final int wd_font_xxl = 0x6404001b;
		public static final int wd_height_long_button = 0x6404001c;
		public static final int wd_height_nav_bar = 0x6404001d;
		public static final int wd_height_status_bar = 0x6404001e;
		public static final int wd_height_sub_nav_bar = 0x6404001f;
		public static final int wd_height_tab = 0x64040020;
		public static final int wd_height_tab_bar = 0x64040021;
		public static final int wd_padding_around_1 = 0x64040022;
		public static final int wd_padding_around_2 = 0x64040023;
		public static final int wd_padding_around_3 = 0x64040024;
		public static final int wd_padding_around_4 = 0x64040025;
		public static final int wd_padding_edge = 0x64040026;
		public static final int wd_padding_form_top = 0x64040027;
		public static final int wd_padding_horizontal_1 = 0x64040028;
		public static final int wd_padding_horizontal_2 = 0x64040029;
		public static final int wd_padding_horizontal_3 = 0x6404002a;
		public static final int wd_padding_horizontal_4 = 0x6404002b;
		public static final int wd_padding_vertical_1 = 0x6404002c;
		public static final int wd_padding_vertical_2 = 0x6404002d;
		public static final int wd_padding_vertical_3 = 0x6404002e;
		public static final int wd_padding_vertical_4 = 0x6404002f;
		public static final int wd_padding_vertical_5 = 0x64040030;
		public static final int wd_stats_font_size2 = 0x64040031;
		public static final int wd_stats_height_tab = 0x64040032;
		public static final int wd_stats_icon_size3 = 0x64040033;
		public static final int wd_thin_line = 0x64040034;

		private dimen() {}
	}

	public static final class drawable {
		public static final int app_pop_bj1 = 0x64050000;
		public static final int app_pop_bj2 = 0x64050001;
		public static final int bg_text_trans_selector = 0x6405000b;
		public static final int bg_title_button_tab_left_shape = 0x6405000c;
		public static final int bg_title_button_tab_left_shape_onclick = 0x6405000d;
		public static final int bg_title_button_tab_right_shape = 0x6405000e;
		public static final int bg_title_button_tab_right_shape_onclick = 0x6405000f;
		public static final int bg_topbar_shadow = 0x64050010;
		public static final int bg_trans_selector = 0x64050011;
		public static final int bg_white_selector = 0x64050013;
		public static final int btn_accent_round_corners = 0x64050014;
		public static final int btn_accent_round_corners_default = 0x64050015;
		public static final int btn_accent_round_corners_disable = 0x64050016;
		public static final int btn_accent_round_corners_pressed = 0x64050017;
		public static final int btn_white_round_corners = 0x64050023;
		public static final int btn_white_round_corners_accent_border = 0x64050024;
		public static final int btn_white_round_corners_accent_border_default = 0x64050025;
		public static final int btn_white_round_corners_accent_border_disable = 0x64050026;
		public static final int btn_white_round_corners_accent_border_pressed = 0x64050027;
		public static final int btn_white_round_corners_default = 0x64050028;
		public static final int btn_white_round_corners_disable = 0x64050029;
		public static final int btn_white_round_corners_gray_border = 0x6405002a;
		public static final int btn_white_round_corners_gray_border_default = 0x6405002b;
		public static final int btn_white_round_corners_gray_border_disable = 0x6405002c;
		public static final int btn_white_round_corners_gray_border_pressed = 0x6405002d;
		public static final int btn_white_round_corners_pressed = 0x64050031;
		public static final int ic_action_close = 0x6405006a;
		public static final int ic_dialog_close = 0x6405006b;
		public static final int ic_kdwd_arrow_right = 0x6405006d;
		public static final int ic_kdwd_bt_gray = 0x6405006e;
		public static final int ic_kdwd_checkbox_bg1 = 0x6405006f;
		public static final int ic_kdwd_checkbox_ios_bg = 0x64050070;
		public static final int ic_kdwd_ios_switch_off = 0x64050071;
		public static final int ic_kdwd_ios_switch_on = 0x64050072;
		public static final int ic_kdwd_red = 0x64050073;
		public static final int ic_kdwd_small_checkbox_selected = 0x64050074;
		public static final int ic_kdwd_small_checkbox_unselected = 0x64050075;
		public static final int ic_kdwd_wd_button_1 = 0x64050076;
		public static final int ic_kdwd_wd_button_2 = 0x64050077;
		public static final int ic_kdwd_wd_button_3 = 0x64050078;
		public static final int ic_kdwd_wd_button_4 = 0x64050079;
		public static final int ic_kdwd_wd_button_5 = 0x6405007a;
		public static final int ic_kdwd_wd_button_6 = 0x6405007b;
		public static final int wd_scrollbar_vertical = 0x64050093;

		private drawable() {}
	}

	public static final class string {

        public static final int BASE_COPY_DATA_FAIL = 0x64080000;
        public static final int BASE_COPY_LINK_SUCCESS = 0x64080001;
		public static final int WDSTR_COM_CANCEL = 0x64080002;
		public static final int WDSTR_COM_CLOSE = 0x64080003;
		public static final int WDSTR_COM_CONFIRM = 0x64080004;
		public static final int WDSTR_COM_CONFIRM2 = 0x64080005;
		public static final int WDSTR_COM_COPY = 0x64080006;
		public static final int WDSTR_COM_COPY_LINK = 0x64080007;
		public static final int WDSTR_COM_CURRENCY_SYMBOL = 0x64080008;
		public static final int WDSTR_COM_DEL = 0x64080009;
		public static final int WDSTR_COM_DONE = 0x6408000a;
		public static final int WDSTR_COM_IGNORE = 0x6408000b;
		public static final int WDSTR_COM_IM = 0x6408000c;
		public static final int WDSTR_COM_IMAGE = 0x6408000d;
		public static final int WDSTR_COM_IMAGE_SAVE = 0x6408000e;
		public static final int WDSTR_COM_LOADING = 0x6408000f;
		public static final int WDSTR_COM_NEXT = 0x64080010;
		public static final int WDSTR_COM_NOTIP  = 0x64080011;
		public static final int WDSTR_COM_NOTIP_NEXT  = 0x64080012;
        public static final int WDSTR_COM_OK = 0x64080013;
		public static final int WDSTR_COM_OTHER = 0x64080014;
		public static final int WDSTR_COM_PLEASE_WAITING = 0x64080015;
		public static final int WDSTR_COM_PREVIEW = 0x64080016;
		public static final int WDSTR_COM_QQ_FRIEND = 0x64080017;
		public static final int WDSTR_COM_QUIT = 0x64080018;
		public static final int WDSTR_COM_QZONE = 0x64080019;
		public static final int WDSTR_COM_RELOGIN = 0x6408001a;
		public static final int WDSTR_COM_REMEMBER = 0x6408001b;
		public static final int WDSTR_COM_RETRY = 0x6408001c;
		public static final int WDSTR_COM_SEND = 0x6408001d;
		public static final int WDSTR_COM_SHARE = 0x6408001e;
		public static final int WDSTR_COM_SHARE_TIP = 0x6408001f;
		public static final int WDSTR_COM_SHARE_TITLE = 0x64080020;
		public static final int WDSTR_COM_SHEAR_CONTENT_ALL_ILLEAGLE = 0x64080021;
		public static final int WDSTR_COM_SMS = 0x64080022;
		public static final int WDSTR_COM_SMS_SHARE = 0x64080023;
		public static final int WDSTR_COM_TEMPNO = 0x64080024;
		public static final int WDSTR_COM_TO_WE_CHAT = 0x64080025;
		public static final int WDSTR_COM_UPDATE = 0x64080026;
		public static final int WDSTR_COM_UPLOADING_IMG = 0x64080027;
		public static final int WDSTR_COM_WEIBO = 0x64080028;
		public static final int WDSTR_COM_QUALATOR = 0x64080029;
		public static final int WDSTR_COM_WEIXIN = 0x6408002a;
		public static final int WDSTR_COM_WEIXIN_L = 0x6408002b;
		public static final int WDSTR_COM_WEIXIN_P = 0x6408002c;
		public static final int WDSTR_COM_WEIXIN_P_L = 0x6408002d;
		public static final int WDSTR_CUSTOMER_ADD_TAG_TIP = 0x6408002e;
		public static final int WDSTR_CUSTOMER_ADD_TAG_TIP1 = 0x6408002f;
		public static final int WDSTR_CUSTOMER_ADD_TAG_TITLE = 0x64080030;
		public static final int WDSTR_CUSTOMER_EDIT_TAG_TITLE = 0x64080031;
		public static final int WDSTR_CUSTOMER_MY_TAG = 0x64080032;
		public static final int WDSTR_CUSTOMER_OPRATE_ADD_TAG = 0x64080033;
		public static final int WDSTR_CUSTOMER_SYSTEM_TAG = 0x64080034;
		public static final int WDSTR_CUSTOMER_TAG_TOO_LONG = 0x64080035;
		public static final int WDSTR_CUSTOMER_TAG_TOO_MUCH = 0x64080036;
		public static final int WDSTR_DISTRIBUTOR_TITLE = 0x64080037;
		public static final int WDSTR_DOWNLOAD_PIC_FAIL = 0x64080038;
		public static final int WDSTR_ERROR_BAD_URL_DESCRIPTION = 0x64080039;
		public static final int WDSTR_ERROR_BAD_URL_TITLE = 0x6408003a;
		public static final int WDSTR_ERROR_LOAD_IMAGE_FAIL = 0x6408003b;
		public static final int WDSTR_ERROR_NET_FAIL = 0x6408003c;
		public static final int WDSTR_ERROR_NET_FAIL_DESCRIPTION = 0x6408003d;
		public static final int WDSTR_ERROR_NET_FAIL_TITLE = 0x6408003e;
		public static final int WDSTR_ERROR_RETRY_LOAD = 0x6408003f;
		public static final int WDSTR_ERROR_SHARE_PARAM_ERROR = 0x64080040;
		public static final int WDSTR_MYSHOP_ALL_PICTURE_TEXT = 0x64080041;
		public static final int WDSTR_MYSHOP_BROWSE_IMAGE_TITLE = 0x64080042;
		public static final int WDSTR_MYSHOP_DELETE_TAG_DESC = 0x64080043;
		public static final int WDSTR_MYSHOP_DELETE_TAG_TITLE = 0x64080044;
		public static final int WDSTR_MYSHOP_GOODS_PIC = 0x64080045;
		public static final int WDSTR_MYSHOP_SELECTED_NUMS = 0x64080046;
		public static final int WDSTR_MYSHOP_SELECT_NE_PICTURE = 0x64080047;
		public static final int WDSTR_NOFOUND_WECHAT = 0x64080048;
		/** 淘宝迁移 **/
		public static final int WDSTR_SETTING_TAOBAO_MOVING = 0x64080049;
		public static final int WDSTR_WARN_ARRANGE_MEMORY = 0x6408004a;
		public static final int WDSTR_WARN_BARCODE_GOODS_REPLACE = 0x6408004b;
		public static final int WDSTR_WARN_BAR_CODE_NUM = 0x6408004c;
		public static final int WDSTR_WARN_CAMERA_EXCEPTION = 0x6408004d;
		public static final int WDSTR_WARN_CLIPBOARD_FAIL = 0x6408004e;
		public static final int WDSTR_WARN_CLIPBOARD_SUCCESS = 0x6408004f;
		public static final int WDSTR_WARN_DOWNING = 0x64080050;
		public static final int WDSTR_WARN_EQUIPMENT_CANNOT_EMAIL = 0x64080051;
		public static final int WDSTR_WARN_EQUIPMENT_CANNOT_SMS = 0x64080052;
		public static final int WDSTR_WARN_EQUIPMENT_CANNOT_TEL = 0x64080053;
		public static final int WDSTR_WARN_GPS_LICENSE = 0x64080054;
		public static final int WDSTR_WARN_HAVE_ERROR_PIC = 0x64080055;
		public static final int WDSTR_WARN_IMAGE_SAVE_FAILED = 0x64080056;
		public static final int WDSTR_WARN_IM_BE_KICK = 0x64080057;
		public static final int WDSTR_WARN_LOGOUT = 0x64080058;
		public static final int WDSTR_WARN_NO_CAMERA = 0x64080059;
		public static final int WDSTR_WARN_NO_FIND_GOODS = 0x6408005a;
		public static final int WDSTR_WARN_NO_SDCARD = 0x6408005b;
		public static final int WDSTR_WARN_SELECT_PHOTO_NUM = 0x6408005c;
		public static final int WDSTR_WARN_SELECT_PIC_FAIL = 0x6408005d;
		public static final int WDSTR_WARN_SHARE_FAIL = 0x6408005e;
		public static final int WDSTR_WARN_SHARE_FAILED = 0x6408005f;
		public static final int WDSTR_WARN_SHARE_LOAD_IMAGE_FAIL = 0x64080060;
		public static final int WDSTR_WARN_SHARE_OUT_MEMORY = 0x64080061;
		public static final int WDSTR_WARN_SHARE_SUCCESS = 0x64080062;
		public static final int WDSTR_WARN_TAKE_CARE = 0x64080063;
		public static final int WDSTR_WARN_UPDATE_FAIL = 0x64080064;
		public static final int WDSTR_WARN_UPDATE_MSG = 0x64080065;
		public static final int WDSTR_WARN_UPDATE_TITLE = 0x64080066;
		public static final int WDSTR_WARN_UPDATING = 0x64080067;
		/** 你的手机上未安装微博客户端 **/
		public static final int WDSTR_WARN_WEIBO_NO_INSTALLED = 0x64080068;
		/** 微信分享失败 **/
		public static final int WDSTR_WARN_WEIXIN_SHARE_FAIL = 0x64080069;
		/** 微信版本过低 **/
		public static final int WDSTR_WARN_WEIXIN_VERSION_TOO_LOW = 0x6408006a;
		public static final int app_com_cover_setting = 0x64080072;
		public static final int app_warn_extern_url_visit = 0x64080078;
		public static final int app_com_continue = 0x64080070;
		public static final int app_com_continue_visit = 0x64080071;
		public static final int app_com_load_card_failed = 0x64080073;
		public static final int app_com_refresh = 0x64080074;
		public static final int app_com_save_image_succeed = 0x64080076;
		public static final int app_com_save_image_failed = 0x64080075;
		
		public static final int base_webview_reprint = 0x6408007c;
		public static final int base_webview_share = 0x6408007d;
		
		/** crm im anonymous hint **/
		public static final int crm_im_anonymous_hint = 0x64080081;
		public static final int crm_im_faild_hint = 0x64080082;
		public static final int sm_warn_no_found_weixin = 0x64080175;
		public static final int app_name = 0x64080077;
		public static final int warn_cancel_edit = 0x64080179;
		public static final int warn_pay_status_unknown = 0x6408017a;
		public static final int sm_myshop_edit_address_tip = 0x64080173;
		public static final int sm_myshop_goods_preview = 0x64080174;
		
        public static final int flurry_020329 = 0x64080083;
        public static final int flurry_020330 = 0x64080084;
        public static final int flurry_020838 = 0x64080085;
        public static final int flurry_020839 = 0x64080086;
        public static final int flurry_020845 = 0x64080087;
        public static final int flurry_023213 = 0x64080088;
        public static final int flurry_023214 = 0x64080089;
        public static final int flurry_023215 = 0x6408008a;
        public static final int flurry_050509 = 0x64080110;
        public static final int flurry_050510 = 0x64080111;
        public static final int flurry_050510_MY_TAG = 0x64080112;
        public static final int flurry_050510_NEW_ADD = 0x64080113;
        public static final int flurry_050510_SYS_TAG = 0x64080114;
        public static final int flurry_050511 = 0x64080115;
        public static final int flurry_090700 = 0x64080116;
        public static final int flurry_090800 = 0x64080117;
        public static final int flurry_090801 = 0x64080118;
        public static final int flurry_090802 = 0x64080119;
        public static final int flurry_130400 = 0x6408011a;
        public static final int flurry_170000 = 0x6408011b;
        public static final int flurry_190001 = 0x6408011c;
        public static final int flurry_201000 = 0x6408011d;
        public static final int flurry_201001 = 0x6408011e;
        public static final int flurry_201002 = 0x6408011f;
        public static final int flurry_201003 = 0x64080120;
        public static final int flurry_300006 = 0x64080121;
        public static final int flurry_300007 = 0x64080122;
        public static final int flurry_300008 = 0x64080123;
        public static final int flurry_400205 = 0x64080124;
        public static final int flurry_900005 = 0x64080125;
        public static final int icf_add01 = 0x6408014c;
        public static final int icf_back01 = 0x6408014d;
        public static final int icf_bianji_fenlei01 = 0x6408014e;
        public static final int icf_biji01 = 0x6408014f;
        public static final int icf_delete01 = 0x64080150;
        public static final int icf_failed01 = 0x64080151;
        public static final int icf_go01 = 0x64080152;
        public static final int icf_huodong01 = 0x64080153;
        public static final int icf_jiandiao01 = 0x64080154;
        public static final int icf_link01 = 0x64080155;
        public static final int icf_load01 = 0x64080156;
        public static final int icf_move01 = 0x64080157;
        public static final int icf_notice01 = 0x64080158;
        public static final int icf_piliang01 = 0x64080159;
        public static final int icf_qr01 = 0x6408015a;
        public static final int icf_search01 = 0x6408015b;
        public static final int icf_shangjia01 = 0x6408015c;
        public static final int icf_share01 = 0x6408015d;
        public static final int icf_share_android = 0x6408015e;
        public static final int icf_success01 = 0x6408015f;
        public static final int icf_transport01 = 0x64080160;
        public static final int icf_tuiguang01 = 0x64080161;
        public static final int icf_tuiguang_01 = 0x64080162;
        public static final int icf_view01 = 0x64080163;
        public static final int icf_wechat01 = 0x64080164;
        public static final int icf_write01 = 0x64080165;
        public static final int icf_xiaochengxu = 0x64080166;
        public static final int icf_zhuangxiu01 = 0x64080167;
        public static final int list_footer_more_text = 0x64080169;
        public static final int base_sort_dialog_letter = 0x6408007b;

		private string() {}
	}
	
	public static final class style {
		public static final int WDTheme_Widget_Button_Accent = 0x64090003;
		public static final int WDTheme_Widget_Button_White = 0x64090004;
		public static final int WDTheme_Widget_Button_White_Border_Accent = 0x64090005;
		public static final int WDTheme_Widget_Button_White_Border_Gray = 0x64090006;

		private style() {}
	}
}
