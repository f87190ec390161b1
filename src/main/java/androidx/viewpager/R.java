package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 2130903087;
        public static int font = 2130903553;
        public static int fontProviderAuthority = 2130903555;
        public static int fontProviderCerts = 2130903556;
        public static int fontProviderFetchStrategy = 2130903558;
        public static int fontProviderFetchTimeout = 2130903559;
        public static int fontProviderPackage = 2130903560;
        public static int fontProviderQuery = 2130903561;
        public static int fontStyle = 2130903563;
        public static int fontVariationSettings = 2130903564;
        public static int fontWeight = 2130903565;
        public static int ttcIndex = 2130904330;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131034912;
        public static int notification_icon_bg_color = 2131034913;
        public static int ripple_material_light = 2131034923;
        public static int secondary_text_default_material_light = 2131034925;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099734;
        public static int compat_button_inset_vertical_material = 2131099735;
        public static int compat_button_padding_horizontal_material = 2131099736;
        public static int compat_button_padding_vertical_material = 2131099737;
        public static int compat_control_corner_material = 2131099738;
        public static int compat_notification_large_icon_max_height = 2131099739;
        public static int compat_notification_large_icon_max_width = 2131099740;
        public static int notification_action_icon_size = 2131100429;
        public static int notification_action_text_size = 2131100430;
        public static int notification_big_circle_margin = 2131100431;
        public static int notification_content_margin_start = 2131100432;
        public static int notification_large_icon_height = 2131100433;
        public static int notification_large_icon_width = 2131100434;
        public static int notification_main_column_padding_top = 2131100435;
        public static int notification_media_narrow_margin = 2131100436;
        public static int notification_right_icon_size = 2131100437;
        public static int notification_right_side_padding_top = 2131100438;
        public static int notification_small_icon_background_padding = 2131100439;
        public static int notification_small_icon_size_as_large = 2131100440;
        public static int notification_subtext_size = 2131100441;
        public static int notification_top_pad = 2131100442;
        public static int notification_top_pad_large_text = 2131100443;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131165476;
        public static int notification_bg = 2131165477;
        public static int notification_bg_low = 2131165478;
        public static int notification_bg_low_normal = 2131165479;
        public static int notification_bg_low_pressed = 2131165480;
        public static int notification_bg_normal = 2131165481;
        public static int notification_bg_normal_pressed = 2131165482;
        public static int notification_icon_background = 2131165483;
        public static int notification_template_icon_bg = 2131165485;
        public static int notification_template_icon_low_bg = 2131165486;
        public static int notification_tile_bg = 2131165487;
        public static int notify_panel_notification_icon_bg = 2131165488;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131230792;
        public static int action_divider = 2131230794;
        public static int action_image = 2131230796;
        public static int action_text = 2131230804;
        public static int actions = 2131230805;
        public static int async = 2131230842;
        public static int blocking = 2131230858;
        public static int chronometer = 2131231040;
        public static int forever = 2131231192;
        public static int icon = 2131231230;
        public static int icon_group = 2131231232;
        public static int info = 2131231241;
        public static int italic = 2131231249;
        public static int line1 = 2131231313;
        public static int line3 = 2131231314;
        public static int normal = 2131231414;
        public static int notification_background = 2131231417;
        public static int notification_main_column = 2131231418;
        public static int notification_main_column_container = 2131231419;
        public static int right_icon = 2131231488;
        public static int right_side = 2131231489;
        public static int tag_transition_group = 2131231632;
        public static int tag_unhandled_key_event_manager = 2131231633;
        public static int tag_unhandled_key_listeners = 2131231634;
        public static int text = 2131231637;
        public static int text2 = 2131231638;
        public static int time = 2131231682;
        public static int title = 2131231683;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131296324;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131427540;
        public static int notification_action_tombstone = 2131427541;
        public static int notification_template_custom_big = 2131427542;
        public static int notification_template_icon_group = 2131427543;
        public static int notification_template_part_chronometer = 2131427544;
        public static int notification_template_part_time = 2131427545;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131820736;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131886534;
        public static int TextAppearance_Compat_Notification_Info = 2131886535;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886536;
        public static int TextAppearance_Compat_Notification_Time = 2131886537;
        public static int TextAppearance_Compat_Notification_Title = 2131886538;
        public static int Widget_Compat_NotificationActionContainer = 2131886899;
        public static int Widget_Compat_NotificationActionText = 2131886900;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130903087, 2130903673
        };
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;

        public static int[] FontFamily = {
            2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562
        };
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        public static int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144,
            2130903553, 2130903563, 2130903564, 2130903565, 2130904330
        };
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;

        public static int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170, 16843171,
            16843172, 16843265, 16843275, 16844048, 16844049,
            16844050, 16844051
        };
        public static int[] GradientColorItem = {
            16843173, 16844052
        };
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;

        private styleable() {
        }
    }
}
