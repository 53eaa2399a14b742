package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int adSize = 2130837538;
        public static final int adSizes = 2130837539;
        public static final int adUnitId = 2130837540;
        public static final int fastScrollEnabled = 2130837639;
        public static final int fastScrollHorizontalThumbDrawable = 2130837640;
        public static final int fastScrollHorizontalTrackDrawable = 2130837641;
        public static final int fastScrollVerticalThumbDrawable = 2130837642;
        public static final int fastScrollVerticalTrackDrawable = 2130837643;
        public static final int font = 2130837644;
        public static final int fontProviderAuthority = 2130837646;
        public static final int fontProviderCerts = 2130837647;
        public static final int fontProviderFetchStrategy = 2130837648;
        public static final int fontProviderFetchTimeout = 2130837649;
        public static final int fontProviderPackage = 2130837650;
        public static final int fontProviderQuery = 2130837651;
        public static final int fontStyle = 2130837652;
        public static final int fontWeight = 2130837653;
        public static final int layoutManager = 2130837671;
        public static final int reverseLayout = 2130837771;
        public static final int spanCount = 2130837783;
        public static final int stackFromEnd = 2130837789;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968644;
        public static final int notification_icon_bg_color = 2130968645;
        public static final int notification_material_background_media_default_color = 2130968646;
        public static final int primary_text_default_material_dark = 2130968654;
        public static final int ripple_material_light = 2130968659;
        public static final int secondary_text_default_material_dark = 2130968660;
        public static final int secondary_text_default_material_light = 2130968661;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034193;
        public static final int compat_button_inset_vertical_material = 2131034194;
        public static final int compat_button_padding_horizontal_material = 2131034195;
        public static final int compat_button_padding_vertical_material = 2131034196;
        public static final int compat_control_corner_material = 2131034197;
        public static final int fastscroll_default_thickness = 2131034208;
        public static final int fastscroll_margin = 2131034209;
        public static final int fastscroll_minimum_range = 2131034210;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034218;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034219;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034220;
        public static final int notification_action_icon_size = 2131034221;
        public static final int notification_action_text_size = 2131034222;
        public static final int notification_big_circle_margin = 2131034223;
        public static final int notification_content_margin_start = 2131034224;
        public static final int notification_large_icon_height = 2131034225;
        public static final int notification_large_icon_width = 2131034226;
        public static final int notification_main_column_padding_top = 2131034227;
        public static final int notification_media_narrow_margin = 2131034228;
        public static final int notification_right_icon_size = 2131034229;
        public static final int notification_right_side_padding_top = 2131034230;
        public static final int notification_small_icon_background_padding = 2131034231;
        public static final int notification_small_icon_size_as_large = 2131034232;
        public static final int notification_subtext_size = 2131034233;
        public static final int notification_top_pad = 2131034234;
        public static final int notification_top_pad_large_text = 2131034235;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131099874;
        public static final int notification_bg = 2131099875;
        public static final int notification_bg_low = 2131099876;
        public static final int notification_bg_low_normal = 2131099877;
        public static final int notification_bg_low_pressed = 2131099878;
        public static final int notification_bg_normal = 2131099879;
        public static final int notification_bg_normal_pressed = 2131099880;
        public static final int notification_icon_background = 2131099881;
        public static final int notification_template_icon_bg = 2131099882;
        public static final int notification_template_icon_low_bg = 2131099883;
        public static final int notification_tile_bg = 2131099884;
        public static final int notify_panel_notification_icon_bg = 2131099885;
    }

    public static final class id {
        public static final int action0 = 2131165254;
        public static final int action_container = 2131165262;
        public static final int action_divider = 2131165264;
        public static final int action_image = 2131165265;
        public static final int action_text = 2131165271;
        public static final int actions = 2131165272;
        public static final int async = 2131165424;
        public static final int blocking = 2131165526;
        public static final int button = 2131165621;
        public static final int cancel_action = 2131165671;
        public static final int chronometer = 2131165787;
        public static final int email = 2131166065;
        public static final int end_padder = 2131166084;
        public static final int forever = 2131166236;
        public static final int icon = 2131166503;
        public static final int icon_group = 2131166504;
        public static final int info = 2131166538;
        public static final int italic = 2131166547;
        public static final int item_touch_helper_previous_elevation = 2131166548;
        public static final int line1 = 2131166634;
        public static final int line3 = 2131166635;
        public static final int media_actions = 2131166698;
        public static final int none = 2131166815;
        public static final int normal = 2131166816;
        public static final int notification_background = 2131166825;
        public static final int notification_main_column = 2131166827;
        public static final int notification_main_column_container = 2131166828;
        public static final int radio = 2131167069;
        public static final int right_icon = 2131167120;
        public static final int right_side = 2131167121;
        public static final int satellite = 2131167148;
        public static final int standard = 2131167353;
        public static final int status_bar_latest_event_content = 2131167361;
        public static final int terrain = 2131167455;
        public static final int text = 2131167459;
        public static final int text2 = 2131167460;
        public static final int time = 2131167499;
        public static final int title = 2131167509;
        public static final int toolbar = 2131167515;
        public static final int wrap_content = 2131167777;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int google_play_services_version = 2131230724;
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }

    public static final class layout {
        public static final int notification_action = 2131296308;
        public static final int notification_action_tombstone = 2131296309;
        public static final int notification_media_action = 2131296310;
        public static final int notification_media_cancel_action = 2131296311;
        public static final int notification_template_big_media = 2131296312;
        public static final int notification_template_big_media_custom = 2131296313;
        public static final int notification_template_big_media_narrow = 2131296314;
        public static final int notification_template_big_media_narrow_custom = 2131296315;
        public static final int notification_template_custom_big = 2131296316;
        public static final int notification_template_icon_group = 2131296317;
        public static final int notification_template_lines_media = 2131296318;
        public static final int notification_template_media = 2131296319;
        public static final int notification_template_media_custom = 2131296320;
        public static final int notification_template_part_chronometer = 2131296321;
        public static final int notification_template_part_time = 2131296322;
    }

    public static final class string {
        public static final int accept = 2131492895;
        public static final int common_google_play_services_unknown_issue = 2131492901;
        public static final int create_calendar_message = 2131492903;
        public static final int create_calendar_title = 2131492904;
        public static final int decline = 2131492905;
        public static final int status_bar_notification_info_overflow = 2131492929;
        public static final int store_picture_message = 2131492930;
        public static final int store_picture_title = 2131492931;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131558656;
        public static final int TextAppearance_Compat_Notification_Info = 2131558657;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558658;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558659;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558660;
        public static final int TextAppearance_Compat_Notification_Media = 2131558661;
        public static final int TextAppearance_Compat_Notification_Time = 2131558662;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558663;
        public static final int TextAppearance_Compat_Notification_Title = 2131558664;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558665;
        public static final int Theme_IAPTheme = 2131558690;
        public static final int Widget_Compat_NotificationActionContainer = 2131558770;
        public static final int Widget_Compat_NotificationActionText = 2131558771;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {
            2130837538, 2130837539, 2130837540
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = {
            2130837646, 2130837647, 2130837648, 2130837649, 2130837650, 2130837651
        };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = {
            2130837644, 2130837652, 2130837653
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] RecyclerView = {
            16842948, 16842993, 2130837639, 2130837640, 2130837641, 2130837642, 2130837643, 2130837671, 2130837771, 2130837783, 2130837789
        };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }
}
