package androidx.core;

public final class R {
	private R() {
	}

	public static final class attr{
		private attr() {
		}
		/**
		 * 透明度
		 */
		public static final int alpha = 0x7f020027;

		public static final int font = 0x7f02007a;
		/**
		 * 字体提供者授权
		 */
		public static final int fontProviderAuthority = 0x7f02007c;
		/**
		 * 授权证书
		 */
		public static final int fontProviderCerts = 0x7f02007d;
		/**
		 * 字体策略拉取
		 */
		public static final int fontProviderFetchStrategy = 0x7f02007e;
		/**
		 * 字体拉取有效时间
		 */
		public static final int fontProviderFetchTimeout = 0x7f02007f;
		/**
		 * 字体提供者的包名地址
		 */
		public static final int fontProviderPackage = 0x7f020080;
		/**
		 * 提供者的查询
		 */
		public static final int fontProviderQuery = 0x7f020081;
		/**
		 * 字体风格
		 */
		public static final int fontStyle = 0x7f020082;
		/**
		 * 字体变化设置
		 */
		public static final int fontVariationSettings = 0x7f020083;
		/**
		 * 字体的粗体
		 */
		public static final int fontWeight = 0x7f020084;
		/**
		 * ttc索引
		 */
		public static final int ttcIndex = 0x7f02013c;
	}
	public static final class color{
		private color() {
		}
		public static final int notification_action_color_filter = 0x7f040045;
		public static final int notification_icon_bg_color = 0x7f040046;
		public static final int ripple_material_light = 0x7f040051;
		public static final int secondary_text_default_material_light = 0x7f040053;
	}
	public static final class dimen{
		private dimen() {
		}
		/**
		 * 兼容button水平inset材料
		 */
		public static final int compat_button_inset_horizontal_material = 0x7f05004b;
		/**
		 * 兼容button垂直inset材料
		 */
		public static final int compat_button_inset_vertical_material = 0x7f05004c;

		public static final int compat_button_padding_horizontal_material = 0x7f05004d;

		public static final int compat_button_padding_vertical_material = 0x7f05004e;

		public static final int compat_control_corner_material = 0x7f05004f;

		public static final int compat_notification_large_icon_max_height = 0x7f050050;

		public static final int compat_notification_large_icon_max_width = 0x7f050051;

		public static final int notification_action_icon_size = 0x7f05005b;

		public static final int notification_action_text_size = 0x7f05005c;

		public static final int notification_big_circle_margin = 0x7f05005d;

		public static final int notification_content_margin_start = 0x7f05005e;

		public static final int notification_large_icon_height = 0x7f05005f;

		public static final int notification_large_icon_width = 0x7f050060;

		public static final int notification_main_column_padding_top = 0x7f050061;

		public static final int notification_media_narrow_margin = 0x7f050062;

		public static final int notification_right_icon_size = 0x7f050063;

		public static final int notification_right_side_padding_top = 0x7f050064;

		public static final int notification_small_icon_background_padding = 0x7f050065;

		public static final int notification_small_icon_size_as_large = 0x7f050066;

		public static final int notification_subtext_size = 0x7f050067;

		public static final int notification_top_pad = 0x7f050068;

		public static final int notification_top_pad_large_text = 0x7f050069;
	}
	public static final class drawable{
		private drawable() {
		}

		public static final int notification_action_background = 0x7f06006b;

		public static final int notification_bg = 0x7f06006c;

		public static final int notification_bg_low = 0x7f06006d;

		public static final int notification_bg_low_normal = 0x7f06006e;

		public static final int notification_bg_low_pressed = 0x7f06006f;

		public static final int notification_bg_normal = 0x7f060070;

		public static final int notification_bg_normal_pressed = 0x7f060071;

		public static final int notification_icon_background = 0x7f060072;

		public static final int notification_template_icon_bg = 0x7f060073;

		public static final int notification_template_icon_low_bg = 0x7f060074;

		public static final int notification_tile_bg = 0x7f060075;

		public static final int notify_panel_notification_icon_bg = 0x7f060076;
	}
	public static final class id{
		private id() {
		}
		/**
		 * action容器
		 */
		public static final int action_container = 0x7f070013;
		/**
		 * action分割
		 */
		public static final int action_divider = 0x7f070015;
		/**
		 * 动作图像
		 */
		public static final int action_image = 0x7f070016;
		/**
		 * 动作文本
		 */
		public static final int action_text = 0x7f07001c;
		/**
		 * 动作
		 */
		public static final int actions = 0x7f07001d;
		/**
		 * 异步
		 */
		public static final int async = 0x7f070023;
		/**
		 * 阻塞
		 */
		public static final int blocking = 0x7f070026;

		public static final int chronometer = 0x7f070031;

		public static final int forever = 0x7f070046;

		public static final int icon = 0x7f07004e;

		public static final int icon_group = 0x7f07004f;

		public static final int info = 0x7f070052;

		public static final int italic = 0x7f070054;

		public static final int line1 = 0x7f070057;

		public static final int line3 = 0x7f070058;

		public static final int normal = 0x7f070063;

		public static final int notification_background = 0x7f070064;

		public static final int notification_main_column = 0x7f070065;

		public static final int notification_main_column_container = 0x7f070066;

		public static final int right_icon = 0x7f070075;

		public static final int right_side = 0x7f070076;
		/**
		 * 标签变换組
		 */
		public static final int tag_transition_group = 0x7f070098;
		/**
		 * 标签未处理的key事件处理
		 */
		public static final int tag_unhandled_key_event_manager = 0x7f070099;
		/**
		 * 未处理的key事件监听器
		 */
		public static final int tag_unhandled_key_listeners = 0x7f07009a;

		public static final int text = 0x7f07009b;

		public static final int text2 = 0x7f07009c;

		public static final int time = 0x7f07009f;

		public static final int title = 0x7f0700a0;
	}
	public static final class integer{
		private integer() {
		}

		public static final int status_bar_notification_info_maxnum = 0x7f080004;
	}
	public static final class layout{
		private layout() {
		}

		public static final int notification_action = 0x7f090022;

		public static final int notification_action_tombstone = 0x7f090023;

		public static final int notification_template_custom_big = 0x7f09002a;

		public static final int notification_template_icon_group = 0x7f09002b;

		public static final int notification_template_part_chronometer = 0x7f09002f;

		public static final int notification_template_part_time = 0x7f090030;
	}
	public static final class string{
		private string() {
		}

		public static final int status_bar_notification_info_overflow = 0x7f0a006d;
	}
	public static final class style{
		private style() {
		}

		public static final int TextAppearance_Compat_Notification = 0x7f0b00ff;

		public static final int TextAppearance_Compat_Notification_Info = 0x7f0b0100;

		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0b0102;

		public static final int TextAppearance_Compat_Notification_Time = 0x7f0b0105;

		public static final int TextAppearance_Compat_Notification_Title = 0x7f0b0107;

		public static final int Widget_Compat_NotificationActionContainer = 0x7f0b0170;

		public static final int Widget_Compat_NotificationActionText = 0x7f0b0171;
	}
	public static final class styleable{
		private styleable() {
		}

		public static final int ColorStateListItem_alpha = 0x00000002;

		public static final int ColorStateListItem_android_alpha = 0x00000001;

		public static final int ColorStateListItem_android_color = 0x00000000;

		public static final int FontFamilyFont_android_font = 0x00000000;

		public static final int FontFamilyFont_android_fontStyle = 0x00000002;

		public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;

		public static final int FontFamilyFont_android_fontWeight = 0x00000001;

		public static final int FontFamilyFont_android_ttcIndex = 0x00000003;

		public static final int FontFamilyFont_font = 0x00000005;

		public static final int FontFamilyFont_fontStyle = 0x00000006;

		public static final int FontFamilyFont_fontVariationSettings = 0x00000007;

		public static final int FontFamilyFont_fontWeight = 0x00000008;

		public static final int FontFamilyFont_ttcIndex = 0x00000009;

		public static final int FontFamily_fontProviderAuthority = 0x00000000;

		public static final int FontFamily_fontProviderCerts = 0x00000001;

		public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;

		public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;

		public static final int FontFamily_fontProviderPackage = 0x00000004;

		public static final int FontFamily_fontProviderQuery = 0x00000005;

		public static final int GradientColorItem_android_color = 0x00000000;

		public static final int GradientColorItem_android_offset = 0x00000001;

		public static final int GradientColor_android_centerColor = 0x00000007;

		public static final int GradientColor_android_centerX = 0x00000003;

		public static final int GradientColor_android_centerY = 0x00000004;

		public static final int GradientColor_android_endColor = 0x00000001;

		public static final int GradientColor_android_endX = 0x0000000a;

		public static final int GradientColor_android_endY = 0x0000000b;

		public static final int GradientColor_android_gradientRadius = 0x00000005;

		public static final int GradientColor_android_startColor = 0x00000000;

		public static final int GradientColor_android_startX = 0x00000008;

		public static final int GradientColor_android_startY = 0x00000009;

		public static final int GradientColor_android_tileMode = 0x00000006;

		public static final int GradientColor_android_type = 0x00000002;

		public static final int[] ColorStateListItem = {
			android.R.attr.color, android.R.attr.alpha, R.attr.alpha
		};

		public static final int[] FontFamily = {
			R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery
		};

		public static final int[] FontFamilyFont = {
			android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
		};

		public static final int[] GradientColor = {
			android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
		};

		public static final int[] GradientColorItem = {
			android.R.attr.color, android.R.attr.offset
		};
	}
}
