package com.dravirel.lzzq.parent;

public final class R {

	public static final class attr {
	}

	public static final class color {
		public static final int sysdk_text_black = 0x7f080001;
		public static final int sysdk_text_gray = 0x7f080000;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f050000;
		public static final int activity_vertical_margin = 0x7f050001;
	}

	public static final class drawable {
		public static final int app_icon = 0x7f020000;
		public static final int ic_launcher = 0x7f020001;
		public static final int sysdk_bg_dialog_progressbar = 0x7f020002;
		public static final int sysdk_corner_background_white = 0x7f020003;
		public static final int sysdk_dialog_loading_00 = 0x7f020004;
		public static final int sysdk_dialog_loading_01 = 0x7f020005;
		public static final int sysdk_dialog_loading_02 = 0x7f020006;
		public static final int sysdk_dialog_loading_03 = 0x7f020007;
		public static final int sysdk_dialog_loading_04 = 0x7f020008;
		public static final int sysdk_dialog_loading_05 = 0x7f020009;
		public static final int sysdk_dialog_loading_06 = 0x7f02000a;
		public static final int sysdk_dialog_loading_07 = 0x7f02000b;
		public static final int sysdk_dialog_loading_08 = 0x7f02000c;
		public static final int sysdk_dialog_loading_09 = 0x7f02000d;
		public static final int sysdk_dialog_loading_10 = 0x7f02000e;
		public static final int sysdk_dialog_loading_11 = 0x7f02000f;
		public static final int unity_static_splash = 0x7f020010;
	}

	public static final class id {
		public static final int iv_loading = 0x7f0a0001;
		public static final int textView2 = 0x7f0a0000;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int sysdk_dialog_show = 0x7f030001;
	}

	public static final class menu {
		public static final int main = 0x7f090000;
	}

	public static final class string {
		public static final int action_settings = 0x7f060002;
		public static final int app_name = 0x7f060000;
		public static final int hello_world = 0x7f060001;
		public static final int mark_tip = 0x7f06000c;
		public static final int mark_tip_cancel = 0x7f06000f;
		public static final int mark_tip_confirm = 0x7f06000e;
		public static final int mark_tip_message = 0x7f06000d;
		public static final int message_permission_rationale = 0x7f060003;
		public static final int permission_name_calendar = 0x7f060010;
		public static final int permission_name_camera = 0x7f060011;
		public static final int permission_name_contacts = 0x7f060012;
		public static final int permission_name_location = 0x7f060013;
		public static final int permission_name_microphone = 0x7f060014;
		public static final int permission_name_phone = 0x7f060015;
		public static final int permission_name_sensors = 0x7f060016;
		public static final int permission_name_sms = 0x7f060017;
		public static final int permission_name_storage = 0x7f060018;
		public static final int setting_tip = 0x7f060005;
		public static final int setting_tip_always_denied_message = 0x7f060007;
		public static final int setting_tip_cancel = 0x7f06000b;
		public static final int setting_tip_close_game = 0x7f060008;
		public static final int setting_tip_confirm = 0x7f060009;
		public static final int setting_tip_goto = 0x7f06000a;
		public static final int setting_tip_message = 0x7f060006;
		public static final int tip_goto_permision = 0x7f060004;
	}

	public static final class style {
		public static final int Permission = 0x7f070005;
		public static final int Permission_Theme = 0x7f070006;
		public static final int Permission_Theme_Activity = 0x7f070007;
		public static final int Permission_Theme_Dialog = 0x7f070008;
		public static final int ShowDialogText = 0x7f070003;
		public static final int SyAppSplash = 0x7f070001;
		public static final int SySdkAnimation = 0x7f070002;
		public static final int UnityThemeSelector = 0x7f070000;
		public static final int UnityThemeSelector_GameTheme = 0x7f070004;
	}

	public static final class xml {
		public static final int network_security_config = 0x7f040000;
		public static final int sygame_file_paths = 0x7f040001;
		public static final int sygamepermission_file_paths = 0x7f040002;
	}
}
