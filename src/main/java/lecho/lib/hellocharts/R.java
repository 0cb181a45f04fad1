package lecho.lib.hellocharts;

public final class R {

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969006, 2130969014, 2130969015, 2130969016, 2130969725};

        private styleable() {
        }
    }

    private R() {
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689843;
        public static final int TextAppearance_Compat_Notification_Info = 2131689844;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689845;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689846;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689847;
        public static final int TextAppearance_Compat_Notification_Media = 2131689848;
        public static final int TextAppearance_Compat_Notification_Time = 2131689849;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689850;
        public static final int TextAppearance_Compat_Notification_Title = 2131689851;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689852;
        public static final int Widget_Compat_NotificationActionContainer = 2131690019;
        public static final int Widget_Compat_NotificationActionText = 2131690020;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624126;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493413;
        public static final int notification_action_tombstone = 2131493414;
        public static final int notification_media_action = 2131493415;
        public static final int notification_media_cancel_action = 2131493416;
        public static final int notification_template_big_media = 2131493417;
        public static final int notification_template_big_media_custom = 2131493418;
        public static final int notification_template_big_media_narrow = 2131493419;
        public static final int notification_template_big_media_narrow_custom = 2131493420;
        public static final int notification_template_custom_big = 2131493421;
        public static final int notification_template_icon_group = 2131493422;
        public static final int notification_template_lines_media = 2131493423;
        public static final int notification_template_media = 2131493424;
        public static final int notification_template_media_custom = 2131493425;
        public static final int notification_template_part_chronometer = 2131493426;
        public static final int notification_template_part_time = 2131493427;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361797;
        public static final int status_bar_notification_info_maxnum = 2131361807;

        private integer() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296272;
        public static final int action_container = 2131296280;
        public static final int action_divider = 2131296282;
        public static final int action_image = 2131296283;
        public static final int action_text = 2131296289;
        public static final int actions = 2131296290;
        public static final int async = 2131296352;
        public static final int blocking = 2131296366;
        public static final int cancel_action = 2131296390;
        public static final int chronometer = 2131296408;
        public static final int end_padder = 2131296497;
        public static final int forever = 2131296635;
        public static final int icon = 2131296672;
        public static final int icon_group = 2131296676;
        public static final int info = 2131296697;
        public static final int italic = 2131296702;
        public static final int line1 = 2131296861;
        public static final int line3 = 2131296862;
        public static final int media_actions = 2131297026;
        public static final int normal = 2131297050;
        public static final int notification_background = 2131297054;
        public static final int notification_main_column = 2131297055;
        public static final int notification_main_column_container = 2131297056;
        public static final int right_icon = 2131297150;
        public static final int right_side = 2131297151;
        public static final int status_bar_latest_event_content = 2131297403;
        public static final int text = 2131297420;
        public static final int text2 = 2131297421;
        public static final int time = 2131297431;
        public static final int title = 2131297434;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230910;
        public static final int notification_bg = 2131230911;
        public static final int notification_bg_low = 2131230912;
        public static final int notification_bg_low_normal = 2131230913;
        public static final int notification_bg_low_pressed = 2131230914;
        public static final int notification_bg_normal = 2131230915;
        public static final int notification_bg_normal_pressed = 2131230916;
        public static final int notification_icon_background = 2131230917;
        public static final int notification_template_icon_bg = 2131230918;
        public static final int notification_template_icon_low_bg = 2131230919;
        public static final int notification_tile_bg = 2131230920;
        public static final int notify_panel_notification_icon_bg = 2131230921;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165273;
        public static final int compat_button_inset_vertical_material = 2131165274;
        public static final int compat_button_padding_horizontal_material = 2131165275;
        public static final int compat_button_padding_vertical_material = 2131165276;
        public static final int compat_control_corner_material = 2131165277;
        public static final int notification_action_icon_size = 2131165440;
        public static final int notification_action_text_size = 2131165441;
        public static final int notification_big_circle_margin = 2131165442;
        public static final int notification_content_margin_start = 2131165443;
        public static final int notification_large_icon_height = 2131165444;
        public static final int notification_large_icon_width = 2131165445;
        public static final int notification_main_column_padding_top = 2131165446;
        public static final int notification_media_narrow_margin = 2131165447;
        public static final int notification_right_icon_size = 2131165448;
        public static final int notification_right_side_padding_top = 2131165449;
        public static final int notification_small_icon_background_padding = 2131165450;
        public static final int notification_small_icon_size_as_large = 2131165451;
        public static final int notification_subtext_size = 2131165452;
        public static final int notification_top_pad = 2131165453;
        public static final int notification_top_pad_large_text = 2131165454;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099830;
        public static final int notification_icon_bg_color = 2131099831;
        public static final int notification_material_background_media_default_color = 2131099832;
        public static final int primary_text_default_material_dark = 2131099846;
        public static final int ripple_material_light = 2131099853;
        public static final int secondary_text_default_material_dark = 2131099854;
        public static final int secondary_text_default_material_light = 2131099855;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130969006;
        public static final int fontProviderAuthority = 2130969008;
        public static final int fontProviderCerts = 2130969009;
        public static final int fontProviderFetchStrategy = 2130969010;
        public static final int fontProviderFetchTimeout = 2130969011;
        public static final int fontProviderPackage = 2130969012;
        public static final int fontProviderQuery = 2130969013;
        public static final int fontStyle = 2130969014;
        public static final int fontWeight = 2130969016;

        private attr() {
        }
    }
}
