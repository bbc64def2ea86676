package de.rentalin.Handyalarm;

public final class R {
	
	
	public static final class anim {
		public static final int in_from_left=0x7f040000;
		
		public static final int in_from_right=0x7f040001;
		
		public static final int out_to_left=0x7f040002;
		
		public static final int out_to_right=0x7f040003;

	}
	
	
	public static final class array {
		public static final int drawerTitles_array=0x7f070000;

	}
	
	
	public static final class attr {
		public static final int buyButtonAppearance=0x7f010031;
		public static final int buyButtonHeight=0x7f01002e;
		public static final int buyButtonText=0x7f010030;
		public static final int buyButtonWidth=0x7f01002f;
		public static final int environment=0x7f01002b;
		public static final int fragmentMode=0x7f01002d;
		public static final int fragmentStyle=0x7f01002c;
		public static final int maskedWalletDetailsBackground=0x7f010034;
		public static final int maskedWalletDetailsButtonBackground=0x7f010036;
		public static final int maskedWalletDetailsButtonTextAppearance=0x7f010035;
		public static final int appTheme=0x7f01002a;
		public static final int maskedWalletDetailsHeaderTextAppearance=0x7f010033;
		public static final int maskedWalletDetailsLogoImageType=0x7f010038;
		public static final int maskedWalletDetailsLogoTextColor=0x7f010037;
		public static final int maskedWalletDetailsTextAppearance=0x7f010032;
		public static final int mySwitchStyleAttr=0x7f010000;
		public static final int backgroundMask=0x7f010029;
		public static final int switchTextAppearanceAttrib=0x7f010022;
		public static final int cameraBearing=0x7f010008;
		public static final int cameraTargetLat=0x7f010009;
		public static final int cameraTargetLng=0x7f01000a;
		public static final int cameraTilt=0x7f01000b;
		public static final int cameraZoom=0x7f01000c;
		public static final int drawableOff=0x7f01001c;
		public static final int drawableOn=0x7f01001b;
		public static final int liteMode=0x7f01000d;
		public static final int mapType=0x7f010007;
		public static final int trackTextPadding=0x7f010021;
		public static final int uiCompass=0x7f01000e;
		public static final int uiMapToolbar=0x7f010016;
		public static final int uiRotateGestures=0x7f01000f;
		public static final int uiScrollGestures=0x7f010010;
		public static final int uiTiltGestures=0x7f010011;
		public static final int uiZoomControls=0x7f010012;
		public static final int uiZoomGestures=0x7f010013;
		public static final int useViewLifecycle=0x7f010014;
		public static final int zOrderOnTop=0x7f010015;
		public static final int rightBackground=0x7f010028;
		public static final int leftBackground=0x7f010027;
		public static final int orientation=0x7f010026;
		public static final int switchPadding=0x7f010025;
		public static final int switchMinHeight=0x7f010024;
		public static final int switchMinWidth=0x7f010023;
		public static final int track=0x7f010018;
		public static final int textOff=0x7f01001a;
		public static final int textOn=0x7f010019;
		public static final int thumb=0x7f010017;
		public static final int pushStyle=0x7f01001d;
		public static final int textOnThumb=0x7f01001e;
		public static final int thumbExtraMovement=0x7f01001f;
		public static final int thumbTextPadding=0x7f010020;
		public static final int imageAspectRatioAdjust=0x7f010004;
		public static final int imageAspectRatio=0x7f010005;
		public static final int circleCrop=0x7f010006;
		public static final int adSizes=0x7f010002;
		public static final int adSize=0x7f010001;
		public static final int adUnitId=0x7f010003;
		public static final int typeface=0x7f01003c;
		public static final int textColorLink=0x7f01003f;
		public static final int textColorHint=0x7f01003e;
		public static final int textColorHighlight=0x7f01003d;
		public static final int textStyle=0x7f01003b;
		public static final int textSize=0x7f01003a;
		public static final int textColor=0x7f010039;
		public static final int textAllCaps=0x7f010040;

	}
	
	
	public static final class color {
		public static final int wallet_hint_foreground_holo_light=0x7f080018;
		public static final int wallet_link_text_light=0x7f08001a;
		public static final int wallet_holo_blue_light=0x7f080019;
		public static final int wallet_primary_text_holo_light=0x7f08001e;
		public static final int greyColor=0x7f08000c;
		public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f080013;
		public static final int redColor=0x7f08000d;
		public static final int wallet_dim_foreground_holo_dark=0x7f080012;
		public static final int applicationBackgroundColor=0x7f080000;
		public static final int wallet_bright_foreground_holo_dark=0x7f08000f;
		public static final int wallet_highlighted_text_holo_light=0x7f080016;
		public static final int wallet_dim_foreground_disabled_holo_dark=0x7f080011;
		public static final int wallet_bright_foreground_disabled_holo_light=0x7f08000e;
		public static final int common_signin_btn_dark_text_pressed=0x7f080005;
		public static final int common_signin_btn_dark_text_focused=0x7f080004;
		public static final int common_signin_btn_dark_text_disabled=0x7f080003;
		public static final int wallet_dim_foreground_inverse_holo_dark=0x7f080014;
		public static final int common_signin_btn_dark_text_default=0x7f080002;
		public static final int wallet_bright_foreground_holo_light=0x7f080010;
		public static final int common_action_bar_splitter=0x7f080001;
		public static final int yellowColor=0x7f08001b;
		public static final int common_signin_btn_default_background=0x7f080006;
		public static final int wallet_hint_foreground_holo_dark=0x7f080017;
		public static final int greenColor=0x7f08000b;
		public static final int common_signin_btn_text_dark=0x7f08001c;
		public static final int common_signin_btn_text_light=0x7f08001d;
		public static final int common_signin_btn_light_text_default=0x7f080007;
		public static final int common_signin_btn_light_text_disabled=0x7f080008;
		public static final int common_signin_btn_light_text_focused=0x7f080009;
		public static final int common_signin_btn_light_text_pressed=0x7f08000a;
		public static final int wallet_highlighted_text_holo_dark=0x7f080015;
		public static final int wallet_secondary_text_holo_dark=0x7f08001f;

	}
	
	
	public static final class drawable {
		public static final int ic_plusone_medium_off_client=0x7f020030;
		
		public static final int common_signin_btn_text_dark=0x7f020014;
		
		public static final int common_signin_btn_icon_light=0x7f02000f;
		
		public static final int common_signin_btn_icon_dark=0x7f020008;
		
		public static final int drawer_shadow=0x7f020020;
		
		public static final int common_signin_btn_text_normal_dark=0x7f02001c;
		
		public static final int blue_button=0x7f020002;
		
		public static final int ic_contacts_black=0x7f02002c;
		
		public static final int common_signin_btn_icon_disabled_dark=0x7f020009;
		
		public static final int checkbox_white=0x7f020005;
		
		public static final int common_signin_btn_icon_normal_light=0x7f020011;
		
		public static final int ic_plusone_standard_off_client=0x7f020032;
		
		public static final int common_signin_btn_text_normal_light=0x7f02001d;
		
		public static final int background=0x7f020000;
		
		public static final int common_full_open_on_phone=0x7f020006;
		
		public static final int common_signin_btn_text_disabled_light=0x7f020018;
		
		public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000a;
		
		public static final int common_ic_googleplayservices=0x7f020007;
		
		public static final int common_signin_btn_text_focus_light=0x7f02001a;
		
		public static final int ic_alarm_left=0x7f02002a;
		
		public static final int common_signin_btn_text_disabled_dark=0x7f020015;
		
		public static final int black_button=0x7f020001;
		
		public static final int ic_drawer=0x7f02002d;
		
		public static final int pattern=0x7f020034;
		
		public static final int ic_plusone_tall_off_client=0x7f020033;
		
		public static final int powered_by_google_dark=0x7f020035;
		
		public static final int common_signin_btn_text_light=0x7f02001b;
		
		public static final int btn_unchecked=0x7f020004;
		
		public static final int common_signin_btn_icon_pressed_light=0x7f020013;
		
		public static final int ic_pin=0x7f02002f;
		
		public static final int common_signin_btn_icon_focus_dark=0x7f02000d;
		
		public static final int common_signin_btn_text_pressed_dark=0x7f02001e;
		
		public static final int common_signin_btn_text_pressed_light=0x7f02001f;
		
		public static final int common_signin_btn_text_focus_dark=0x7f020019;
		
		public static final int ic_plusone_small_off_client=0x7f020031;
		
		public static final int common_signin_btn_icon_disabled_light=0x7f02000c;
		
		public static final int common_signin_btn_text_disabled_focus_dark=0x7f020016;
		
		public static final int common_signin_btn_icon_pressed_dark=0x7f020012;
		
		public static final int ic_alarm_right=0x7f02002b;
		
		public static final int red_button=0x7f020037;
		
		public static final int btn_checked=0x7f020003;
		
		public static final int common_signin_btn_icon_normal_dark=0x7f020010;
		
		public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000b;
		
		public static final int ic_action_info_outline=0x7f020025;
		
		public static final int ic_action_messages=0x7f020026;
		
		public static final int ic_action_content_new=0x7f020022;
		
		public static final int ic_action_options=0x7f020027;
		
		public static final int ic_action_contacts=0x7f020021;
		
		public static final int ic_action_route=0x7f020028;
		
		public static final int ic_action_info=0x7f020024;
		
		public static final int ic_launcher=0x7f02002e;
		
		public static final int powered_by_google_light=0x7f020036;
		
		public static final int ic_action_statistics=0x7f020029;
		
		public static final int ic_action_home=0x7f020023;
		
		public static final int common_signin_btn_icon_focus_light=0x7f02000e;
		
		public static final int common_signin_btn_text_disabled_focus_light=0x7f020017;

	}
	
	
	public static final class id {
		public static final int btn_templates=0x7f0d0025;
		
		public static final int buyButton=0x7f0d000e;
		
		public static final int action_navigation=0x7f0d003a;
		
		public static final int hybrid=0x7f0d0003;
		
		public static final int normal=0x7f0d0004;
		
		public static final int bold=0x7f0d0019;
		
		public static final int title=0x7f0d0023;
		
		public static final int sans=0x7f0d001c;
		
		public static final int left_drawer=0x7f0d0020;
		
		public static final int none=0x7f0d0002;
		
		public static final int production=0x7f0d000b;
		
		public static final int holo_light=0x7f0d000a;
		
		public static final int serif=0x7f0d001d;
		
		public static final int frame_container=0x7f0d001f;
		
		public static final int horizontal=0x7f0d0007;
		
		public static final int buy_now=0x7f0d0013;
		
		public static final int btn_recipients=0x7f0d0024;
		
		public static final int btn_send=0x7f0d002a;
		
		public static final int holo_dark=0x7f0d0009;
		
		public static final int message_text_edit=0x7f0d0029;
		
		public static final int message_text=0x7f0d0037;
		
		public static final int drawer_layout=0x7f0d001e;
		
		public static final int alarmCheckBox=0x7f0d0026;
		
		public static final int statistic_text=0x7f0d0039;
		
		public static final int grayscale=0x7f0d0017;
		
		public static final int icon=0x7f0d0022;
		
		public static final int satellite=0x7f0d0005;
		
		public static final int strict_sandbox=0x7f0d000d;
		
		public static final int vertical=0x7f0d0008;
		
		public static final int wrap_content=0x7f0d0011;
		
		public static final int classic=0x7f0d0016;
		
		public static final int terrain=0x7f0d0006;
		
		public static final int sandbox=0x7f0d000c;
		
		public static final int group=0x7f0d002b;
		
		public static final int statistic_date=0x7f0d0038;
		
		public static final int message_title=0x7f0d0036;
		
		public static final int monochrome=0x7f0d0018;
		
		public static final int match_parent=0x7f0d0010;
		
		public static final int message_title_edit=0x7f0d0028;
		
		public static final int infoCheckBox=0x7f0d0027;
		
		public static final int adjust_height=0x7f0d0000;
		
		public static final int messageListFragment=0x7f0d0021;
		
		public static final int action_add_message=0x7f0d003b;
		
		public static final int alarmButton=0x7f0d0034;
		
		public static final int italic=0x7f0d001a;
		
		public static final int adjust_width=0x7f0d0001;
		
		public static final int monospace=0x7f0d001b;
		
		public static final int map_container=0x7f0d0033;
		
		public static final int apnTextView=0x7f0d002e;
		
		public static final int apnTextLabel=0x7f0d002f;
		
		public static final int book_now=0x7f0d0012;
		
		public static final int donate_with_google=0x7f0d0015;
		
		public static final int buy_with_google=0x7f0d0014;
		
		public static final int selectionDetails=0x7f0d000f;
		
		public static final int arrowTextView=0x7f0d0030;
		
		public static final int saveButton=0x7f0d0035;
		
		public static final int gcmTextLabel=0x7f0d002d;
		
		public static final int gcmTextView=0x7f0d002c;
		
		public static final int wlanTextLabel=0x7f0d0032;
		
		public static final int wlanTextView=0x7f0d0031;

	}
	
	
	public static final class integer {
		public static final int google_play_services_version=0x7f090000;

	}
	
	
	public static final class layout {
		public static final int frag_contacts_list_item=0x7f030005;
		
		public static final int drawer_list_item=0x7f030002;
		
		public static final int act_main=0x7f030000;
		
		public static final int frag_contacts_list=0x7f030004;
		
		public static final int frag_statistic_list_item=0x7f03000b;
		
		public static final int frag_message_detail=0x7f030007;
		
		public static final int frag_home=0x7f030006;
		
		public static final int frag_message_list_item=0x7f030009;
		
		public static final int frag_alarm=0x7f030003;
		
		public static final int dialog_message_list=0x7f030001;
		
		public static final int frag_message_list=0x7f030008;
		
		public static final int frag_statistic_list=0x7f03000a;

	}
	
	
	public static final class menu {
		public static final int home_menu=0x7f0c0000;
		
		public static final int message_menu=0x7f0c0001;

	}
	
	
	public static final class raw {
		public static final int gtm_analytics=0x7f060000;
	}
	
	public static final class string {
		public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0a0015;
		public static final int common_google_play_services_invalid_account_title=0x7f0a001b;
		public static final int accept=0x7f0a0000;
		public static final int common_google_play_services_enable_button=0x7f0a0012;
		public static final int wallet_buy_button_place_holder=0x7f0a006e;
		public static final int common_google_play_services_enable_text=0x7f0a0013;
		public static final int common_google_play_services_network_error_text=0x7f0a001d;
		public static final int ic_unicode_arrows=0x7f0a003f;
		public static final int common_android_wear_update_text=0x7f0a0010;
		public static final int decline=0x7f0a002e;
		public static final int store_picture_title=0x7f0a0048;
		public static final int ic_connectivity_status=0x7f0a003e;
		public static final int btn_delete=0x7f0a0005;
		public static final int contentDescription=0x7f0a002b;
		public static final int app_name=0x7f0a0001;
		public static final int common_signin_button_text=0x7f0a0029;
		public static final int common_android_wear_update_title=0x7f0a0011;
		public static final int common_google_play_services_needs_enabling_title=0x7f0a001c;
		public static final int common_google_play_services_unknown_issue=0x7f0a0022;
		public static final int common_google_play_services_unsupported_text=0x7f0a0023;
		public static final int common_android_wear_notification_needs_update_text=0x7f0a000f;
		public static final int common_google_play_services_update_text=0x7f0a0026;
		public static final int common_signin_button_text_long=0x7f0a002a;

		public static final int store_picture_message=0x7f0a0047;
		public static final int error_navigation_not_available=0x7f0a0036;
		
		public static final int btn_send=0x7f0a000d;
		
		public static final int error_login=0x7f0a0033;
		
		public static final int txt_preference_category_handyalarm=0x7f0a0064;
		
		public static final int error_no_play_services=0x7f0a0038;
		
		public static final int txt_push_description=0x7f0a0065;
		
		public static final int error_address_not_entered=0x7f0a0030;
		
		public static final int txt_wlan_title=0x7f0a006d;
		
		public static final int menu_home=0x7f0a0042;
		
		public static final int txt_administrator_description=0x7f0a004b;
		
		public static final int txt_apn_title=0x7f0a004f;
		
		public static final int error_entered_address_empty=0x7f0a0031;
		
		public static final int btn_not_coming=0x7f0a000a;
		
		public static final int txt_message_text=0x7f0a005f;
		
		public static final int txt_ringtone_description=0x7f0a0067;
		
		public static final int txt_name_of_department_title=0x7f0a0062;
		
		public static final int menu_messages=0x7f0a0043;
		
		public static final int txt_gcm_registered=0x7f0a0056;
		
		public static final int btn_recipients=0x7f0a000b;
		
		public static final int common_google_play_services_install_text_phone=0x7f0a0017;
		
		public static final int txt_alarm_title=0x7f0a004e;
		
		public static final int txt_department_city_description=0x7f0a0054;
		
		public static final int menu_contacts=0x7f0a0040;
		
		public static final int txt_message_title=0x7f0a0060;
		
		public static final int txt_message_send=0x7f0a005e;
		
		public static final int txt_account_title=0x7f0a004a;
		
		public static final int common_google_play_services_enable_title=0x7f0a0014;
		
		public static final int error_message_empty=0x7f0a0034;
		
		public static final int txt_department_city_title=0x7f0a0055;
		
		public static final int create_calendar_message=0x7f0a002c;
		
		public static final int btn_info_toggle=0x7f0a0007;
		
		public static final int txt_account_description=0x7f0a0049;
		
		public static final int menu_context_title=0x7f0a0041;
		
		public static final int txt_home_title=0x7f0a0059;
		
		public static final int create_calendar_title=0x7f0a002d;
		
		public static final int txt_item_deleted=0x7f0a005b;
		
		public static final int txt_contact_chooser_title=0x7f0a0050;
		
		public static final int txt_message_deleted=0x7f0a005c;
		
		public static final int error_internet_not_available=0x7f0a0032;
		
		public static final int common_google_play_services_notification_needs_update_title=0x7f0a0020;
		
		public static final int txt_preference_category_general=0x7f0a0063;
		
		public static final int txt_department_address_description=0x7f0a0052;
		
		public static final int txt_alarm_message_title=0x7f0a004d;
		
		public static final int txt_department_address_title=0x7f0a0053;
		
		public static final int txt_info_message_title=0x7f0a005a;
		
		public static final int txt_message_saved=0x7f0a005d;
		
		public static final int error_no_recipients=0x7f0a0039;
		
		public static final int error_register_gcm=0x7f0a003b;
		
		public static final int common_google_play_services_notification_needs_installation_title=0x7f0a001f;
		
		public static final int common_google_play_services_install_button=0x7f0a0016;
		
		public static final int txt_name_of_department_description=0x7f0a0061;
		
		public static final int txt_web_service=0x7f0a006c;
		
		public static final int txt_administrator_title=0x7f0a004c;
		
		public static final int menu_title=0x7f0a0046;
		
		public static final int txt_push_title=0x7f0a0066;
		
		public static final int btn_navigation=0x7f0a0009;
		
		public static final int error_rout=0x7f0a003c;
		
		public static final int common_google_play_services_update_title=0x7f0a0027;
		
		public static final int common_google_play_services_install_text_tablet=0x7f0a0018;
		
		public static final int txt_gps_disabled=0x7f0a0057;
		
		public static final int error_no_gps_available=0x7f0a0037;
		
		public static final int error_address_list_empty=0x7f0a002f;
		
		public static final int error_not_logged_in=0x7f0a003a;
		
		public static final int btn_message_new=0x7f0a0008;
		
		public static final int common_google_play_services_update_button=0x7f0a0025;
		
		public static final int common_google_play_services_unsupported_title=0x7f0a0024;
		
		public static final int txt_username_description=0x7f0a006a;
		
		public static final int common_google_play_services_install_title=0x7f0a0019;
		
		public static final int txt_gps_enabled=0x7f0a0058;
		
		public static final int error_title=0x7f0a003d;
		
		public static final int btn_save=0x7f0a000c;
		
		public static final int txt_username_title=0x7f0a006b;
		
		public static final int error_message_not_send=0x7f0a0035;
		
		public static final int btn_coming=0x7f0a0004;
		
		public static final int menu_statistics=0x7f0a0045;
		
		public static final int txt_current_position=0x7f0a0051;
		
		public static final int txt_template_chooser_title=0x7f0a0069;
		
		public static final int btn_edit=0x7f0a0006;
		
		public static final int btn_alarm_toggle=0x7f0a0003;
		
		public static final int btn_alarm=0x7f0a0002;
		
		public static final int btn_templates=0x7f0a000e;
		
		public static final int common_google_play_services_invalid_account_text=0x7f0a001a;
		
		public static final int common_google_play_services_network_error_title=0x7f0a001e;
		
		public static final int common_google_play_services_notification_ticker=0x7f0a0021;
		
		public static final int common_open_on_phone=0x7f0a0028;
		
		public static final int menu_settings=0x7f0a0044;
		
		public static final int txt_ringtone_title=0x7f0a0068;
	}
	
	public static final class xml {
		public static final int preferences=0x7f050000;

	}
	
	
	public static final class style {
		public static final int TextStyleNormal=0x7f0b0008;
		
		public static final int ActionBarStyle=0x7f0b0000;
		
		public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f0b000d;
		
		public static final int EditTextStyleNormal=0x7f0b0006;
		
		public static final int BlueButtonStyle=0x7f0b0003;
		
		public static final int WalletFragmentDefaultStyle=0x7f0b000e;
		
		public static final int CheckBoxStyle=0x7f0b0005;
		
		public static final int RedButtonStyle=0x7f0b0007;
		
		public static final int WalletFragmentDefaultButtonTextAppearance=0x7f0b000b;
		
		public static final int TitleColor=0x7f0b000a;
		
		public static final int ButtonStyle=0x7f0b0004;
		
		public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f0b000c;
		
		public static final int AppTheme=0x7f0b0001;
		
		public static final int BlackButtonStyle=0x7f0b0002;
		
		public static final int Theme_IAPTheme=0x7f0b0009;

	}

	public static final class styleable {
		public static final int WalletFragmentStyle_buyButtonAppearance=3;

		public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
		public static final int AdsAttrs_adSize=0;
		
		public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
		
		public static final int mySwitchTextAppearanceAttrib_textColorHint=5;
		
		public static final int MySwitch_switchPadding=14;
		
		public static final int MapAttrs_cameraTargetLat=2;
		
		public static final int MapAttrs_liteMode=6;
		
		public static final int MapAttrs_cameraZoom=5;
		
		public static final int[] WalletFragmentStyle=new int[] {0x7f01002e,0x7f01002f,0x7f010030,0x7f010031,0x7f010032,0x7f010033,0x7f010034,0x7f010035,0x7f010036,0x7f010037,0x7f010038};
		
		public static final int[] MapAttrs=new int[] {0x7f010007,0x7f010008,0x7f010009,0x7f01000a,0x7f01000b,0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f,0x7f010010,0x7f010011,0x7f010012,0x7f010013,0x7f010014,0x7f010015,0x7f010016};
		
		public static final int MySwitch_switchMinHeight=13;
		public static final int[] MySwitch=new int[] {0x7f010017,0x7f010018,0x7f010019,0x7f01001a,0x7f01001b,0x7f01001c,0x7f01001d,0x7f01001e,0x7f01001f,0x7f010020,0x7f010021,0x7f010022,0x7f010023,0x7f010024,0x7f010025,0x7f010026,0x7f010027,0x7f010028,0x7f010029};
		
		public static final int MapAttrs_uiZoomControls=11;
		
		public static final int MapAttrs_uiCompass=7;
		
		public static final int mySwitchTextAppearanceAttrib_typeface=3;
		
		public static final int MySwitch_backgroundMask=18;
		
		public static final int MapAttrs_uiMapToolbar=15;
		
		public static final int mySwitchTextAppearanceAttrib_textColorLink=6;
		
		public static final int mySwitchTextAppearanceAttrib_textSize=1;
		
		public static final int WalletFragmentOptions_environment=1;
		
		public static final int[] LoadingImageView=new int[] {0x7f010004,0x7f010005,0x7f010006};
		
		public static final int MapAttrs_cameraTilt=4;
		
		public static final int MySwitch_textOn=2;
		
		public static final int WalletFragmentOptions_appTheme=0;
		
		public static final int MapAttrs_uiZoomGestures=12;
		
		public static final int LoadingImageView_circleCrop=2;
		
		public static final int WalletFragmentStyle_buyButtonHeight=0;
		
		public static final int WalletFragmentOptions_fragmentStyle=2;
		
		public static final int MySwitch_leftBackground=16;
		
		public static final int mySwitchTextAppearanceAttrib_textAllCaps=7;
		
		public static final int MapAttrs_zOrderOnTop=14;
		
		public static final int MapAttrs_cameraBearing=1;
		
		public static final int MySwitch_thumbExtraMovement=8;
		
		public static final int MapAttrs_uiRotateGestures=8;
		
		public static final int MySwitch_trackTextPadding=10;
		
		public static final int mySwitchTextAppearanceAttrib_textColorHighlight=4;
		
		public static final int AdsAttrs_adUnitId=2;
		
		public static final int mySwitchTextAppearanceAttrib_textColor=0;
		
		public static final int mySwitchTextAppearanceAttrib_textStyle=2;
		
		public static final int WalletFragmentStyle_buyButtonText=2;
		
		public static final int MySwitch_textOff=3;
		public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
		
		public static final int MySwitch_drawableOff=5;
		
		public static final int MapAttrs_cameraTargetLng=3;
		
		public static final int MySwitch_textOnThumb=7;
		public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
		
		public static final int MapAttrs_uiTiltGestures=10;
		
		public static final int MySwitch_rightBackground=17;
		
		public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
		
		public static final int MySwitch_thumb=0;
		public static final int AdsAttrs_adSizes=1;
		
		public static final int WalletFragmentOptions_fragmentMode=3;
		
		public static final int MapAttrs_uiScrollGestures=9;
		
		public static final int MySwitch_orientation=15;
		
		public static final int MapAttrs_useViewLifecycle=13;
		
		public static final int[] AdsAttrs=new int[] {0x7f010001,0x7f010002,0x7f010003};
		
		public static final int LoadingImageView_imageAspectRatio=1;
		
		public static final int mySwitchTextAppearanceAttrib[] = new int[] {0x7f010039,0x7f01003a,0x7f01003b,0x7f01003c,0x7f01003d,0x7f01003e,0x7f01003f,0x7f010040};
		
		public static final int MapAttrs_mapType=0;
		public static final int MySwitch_switchTextAppearanceAttrib=11;
		
		public static final int[] WalletFragmentOptions=new int[] {0x7f01002a,0x7f01002b,0x7f01002c,0x7f01002d};
		
		public static final int LoadingImageView_imageAspectRatioAdjust=0;
		
		public static final int MySwitch_switchMinWidth=12;
		
		public static final int WalletFragmentStyle_buyButtonWidth=1;
		
		public static final int MySwitch_drawableOn=4;
		
		public static final int MySwitch_pushStyle=6;
		
		public static final int MySwitch_thumbTextPadding=9;
		
		public static final int MySwitch_track=1;
		
		public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
		
		public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
	}
	
}
