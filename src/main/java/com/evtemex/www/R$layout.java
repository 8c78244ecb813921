/*
 * Maps each layout resource name to its integer resource ID, with one public static final int per
 * layout, so code can refer to a layout by field name instead of by a raw number. Every value
 * follows the platform's 0xPPTTEEEE resource ID form: package byte 0x7f, type byte 0x04 shared by
 * all 180 fields here, and a 16-bit entry index in the low half. The fields carry no state beyond
 * these constants and need no call order. The sibling classes in this package use the same scheme
 * with a different type byte each, which keeps a layout ID from ever equalling a string, menu or
 * mipmap ID.
 */
package com.evtemex.www;

/**
 * Holds only constant fields and declares no constructor, so the default public constructor exists
 * but an instance carries nothing; the fields are meant to be read statically. Because each field
 * is a compile-time constant, Java copies its value into every class that reads it, so a changed
 * value here reaches a reader only after that reader is recompiled.
 */
public final class R$layout {
    /**
     * Entry indices start at zero and rise by exactly one per field in declaration order, and that
     * order is alphabetical by name; this first field therefore has low half 0x0000.
     */
    public static final int abc_action_bar_title_item=0x7f040000;
    public static final int abc_action_bar_up_container=0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
    public static final int abc_action_menu_item_layout=0x7f040003;
    public static final int abc_action_menu_layout=0x7f040004;
    public static final int abc_action_mode_bar=0x7f040005;
    public static final int abc_action_mode_close_item_material=0x7f040006;
    public static final int abc_activity_chooser_view=0x7f040007;
    public static final int abc_activity_chooser_view_list_item=0x7f040008;
    public static final int abc_alert_dialog_material=0x7f040009;
    public static final int abc_dialog_title_material=0x7f04000a;
    public static final int abc_expanded_menu_layout=0x7f04000b;
    public static final int abc_list_menu_item_checkbox=0x7f04000c;
    public static final int abc_list_menu_item_icon=0x7f04000d;
    public static final int abc_list_menu_item_layout=0x7f04000e;
    public static final int abc_list_menu_item_radio=0x7f04000f;
    public static final int abc_popup_menu_item_layout=0x7f040010;
    public static final int abc_screen_content_include=0x7f040011;
    public static final int abc_screen_simple=0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f040013;
    public static final int abc_screen_toolbar=0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f040015;
    public static final int abc_search_view=0x7f040016;
    public static final int abc_select_dialog_material=0x7f040017;
    public static final int abc_simple_dropdown_hint=0x7f040018;
    /**
     * Worked split of a value: 0x7f040019 gives package 0x7f, type 0x04 and entry 0x0019, which is
     * 25 in decimal and matches the 25 fields declared above this one.
     */
    public static final int activity_about=0x7f040019;
    public static final int activity_award_list=0x7f04001a;
    public static final int activity_black_list=0x7f04001b;
    public static final int activity_change_des=0x7f04001c;
    public static final int activity_change_nickname=0x7f04001d;
    public static final int activity_contact_list=0x7f04001e;
    public static final int activity_default=0x7f04001f;
    public static final int activity_edit_profile=0x7f040020;
    public static final int activity_feedback=0x7f040021;
    public static final int activity_gacha=0x7f040022;
    public static final int activity_guide=0x7f040023;
    public static final int activity_home=0x7f040024;
    /**
     * Names that differ only by a trailing digit still get separate consecutive entries, 0x0024 on
     * the line above and 0x0025 here, so the two IDs are not interchangeable.
     */
    public static final int activity_home1=0x7f040025;
    public static final int activity_hx_chat=0x7f040026;
    public static final int activity_hx_contacts=0x7f040027;
    public static final int activity_hx_pick_contact_no_checkbox=0x7f040028;
    public static final int activity_image_pager=0x7f040029;
    public static final int activity_invite_friends=0x7f04002a;
    public static final int activity_little_note=0x7f04002b;
    /**
     * Entry 0x002c is decimal 44, and exactly 44 fields precede this one; under the
     * one-entry-per-position rule, inserting a field would leave every later value out of step
     * unless each were renumbered.
     */
    public static final int activity_main=0x7f04002c;
    public static final int activity_message=0x7f04002d;
    public static final int activity_my_gacha=0x7f04002e;
    public static final int activity_niudan=0x7f04002f;
    public static final int activity_notification=0x7f040030;
    public static final int activity_person=0x7f040031;
    public static final int activity_phone_login=0x7f040032;
    public static final int activity_photo_pager=0x7f040033;
    public static final int activity_photo_picker=0x7f040034;
    public static final int activity_post_topic=0x7f040035;
    public static final int activity_preview=0x7f040036;
    public static final int activity_recommend=0x7f040037;
    public static final int activity_search=0x7f040038;
    public static final int activity_search_result=0x7f040039;
    public static final int activity_select_birthday=0x7f04003a;
    public static final int activity_set_avatar=0x7f04003b;
    public static final int activity_setting=0x7f04003c;
    public static final int activity_show_big_image=0x7f04003d;
    public static final int activity_splash=0x7f04003e;
    public static final int activity_tags=0x7f04003f;
    public static final int activity_third_login=0x7f040040;
    public static final int activity_topic_comment=0x7f040041;
    public static final int activity_topic_detail=0x7f040042;
    public static final int activity_user_info=0x7f040043;
    public static final int activity_user_list_base=0x7f040044;
    public static final int activity_user_tags=0x7f040045;
    public static final int activity_webview=0x7f040046;
    public static final int activity_weibo_friends_list=0x7f040047;
    /**
     * The four context-menu layouts hold entries 0x0048 through 0x004b; they are still layout IDs
     * with type byte 0x04, distinct from the menu IDs in R$menu, which use type 0x0e.
     */
    public static final int context_menu_for_image=0x7f040048;
    public static final int context_menu_for_text=0x7f040049;
    public static final int context_menu_for_video=0x7f04004a;
    public static final int context_menu_for_voice=0x7f04004b;
    public static final int design_navigation_item=0x7f04004c;
    public static final int design_navigation_item_header=0x7f04004d;
    public static final int design_navigation_item_separator=0x7f04004e;
    public static final int design_navigation_item_subheader=0x7f04004f;
    /**
     * Closes the run of five navigation layouts at entries 0x004c to 0x0050; the run sorts between
     * the context-menu and fragment names because the whole list is ordered by name.
     */
    public static final int design_navigation_menu=0x7f040050;
    public static final int fragment_comment_list=0x7f040051;
    public static final int fragment_image_pager=0x7f040052;
    public static final int fragment_multi_image=0x7f040053;
    public static final int fragment_notification_comment=0x7f040054;
    public static final int fragment_photo_picker=0x7f040055;
    public static final int hx_alert_dialog=0x7f040056;
    public static final int hx_choose_griditem=0x7f040057;
    public static final int hx_expression_gridview=0x7f040058;
    public static final int hx_image_grid_fragment=0x7f040059;
    public static final int hx_recorder_activity=0x7f04005a;
    public static final int hx_row_contact=0x7f04005b;
    public static final int hx_row_expression=0x7f04005c;
    /**
     * The eight message-row layouts take entries 0x005d through 0x0064, with the four received
     * variants sorted before the four sent ones, so each row kind has its own ID for each
     * direction.
     */
    public static final int hx_row_received_message=0x7f04005d;
    public static final int hx_row_received_picture=0x7f04005e;
    public static final int hx_row_received_video=0x7f04005f;
    public static final int hx_row_received_voice=0x7f040060;
    public static final int hx_row_sent_message=0x7f040061;
    public static final int hx_row_sent_picture=0x7f040062;
    public static final int hx_row_sent_video=0x7f040063;
    public static final int hx_row_sent_voice=0x7f040064;
    public static final int item_directory=0x7f040065;
    public static final int item_pager=0x7f040066;
    public static final int item_photo=0x7f040067;
    public static final int layout_award_list_item=0x7f040068;
    public static final int layout_chat_list_item=0x7f040069;
    public static final int layout_comment_list_item=0x7f04006a;
    public static final int layout_comment_list_item_deletable=0x7f04006b;
    public static final int layout_contact_list_item=0x7f04006c;
    public static final int layout_delete_my_topic=0x7f04006d;
    public static final int layout_edit_profile_avatar_item=0x7f04006e;
    public static final int layout_edit_profile_item=0x7f04006f;
    public static final int layout_edit_profile_null_item=0x7f040070;
    public static final int layout_gacha_gift_dialog=0x7f040071;
    public static final int layout_gacha_info_dialog=0x7f040072;
    public static final int layout_gacha_list_item=0x7f040073;
    public static final int layout_gacha_list_item_content=0x7f040074;
    public static final int layout_gacha_list_item_header=0x7f040075;
    public static final int layout_gacha_result_dialog=0x7f040076;
    public static final int layout_home_titlebar=0x7f040077;
    public static final int layout_invite_friends_list_item=0x7f040078;
    public static final int layout_item_black_list=0x7f040079;
    public static final int layout_item_recommend_friends=0x7f04007a;
    public static final int layout_like_comment=0x7f04007b;
    public static final int layout_like_list_item=0x7f04007c;
    public static final int layout_my_gacha_dialog=0x7f04007d;
    public static final int layout_my_gacha_list_item=0x7f04007e;
    public static final int layout_notification_comment_list_item=0x7f04007f;
    /**
     * Each notification list item appears as a plain layout and a surface layout on adjacent
     * entries, here 0x007f and 0x0080, giving two separate IDs per item.
     */
    public static final int layout_notification_comment_list_item_surface=0x7f040080;
    public static final int layout_notification_follow_list_item=0x7f040081;
    public static final int layout_notification_follow_list_item_surface=0x7f040082;
    public static final int layout_notification_like_list_item=0x7f040083;
    public static final int layout_notification_like_list_item_surface=0x7f040084;
    public static final int layout_notification_other_list_item=0x7f040085;
    public static final int layout_notification_other_list_item_surface=0x7f040086;
    public static final int layout_person_list_item=0x7f040087;
    public static final int layout_phone_login_table_view=0x7f040088;
    public static final int layout_report_shield_dialog=0x7f040089;
    public static final int layout_select_avatar_dialog=0x7f04008a;
    public static final int layout_select_blood_type_dialog=0x7f04008b;
    public static final int layout_select_sex_dialog=0x7f04008c;
    public static final int layout_snackbar=0x7f04008d;
    public static final int layout_snackbar_include=0x7f04008e;
    public static final int layout_tabbar=0x7f04008f;
    public static final int layout_tabbutton=0x7f040090;
    public static final int layout_titlebar=0x7f040091;
    public static final int layout_topic_card=0x7f040092;
    public static final int layout_topic_detail_main=0x7f040093;
    public static final int layout_topic_share_dialog=0x7f040094;
    public static final int layout_user_info_head=0x7f040095;
    public static final int layout_user_list_item=0x7f040096;
    public static final int layout_weibo_friends_list_item=0x7f040097;
    public static final int list_item_camera=0x7f040098;
    public static final int list_item_folder=0x7f040099;
    public static final int list_item_image=0x7f04009a;
    public static final int notification_media_action=0x7f04009b;
    public static final int notification_media_cancel_action=0x7f04009c;
    /**
     * The notification template layouts hold entries 0x009d to 0x00a2; their IDs share only the
     * 0x7f04 high half with the other layouts and say nothing about how the views are used.
     */
    public static final int notification_template_big_media=0x7f04009d;
    public static final int notification_template_big_media_narrow=0x7f04009e;
    public static final int notification_template_lines=0x7f04009f;
    public static final int notification_template_media=0x7f0400a0;
    public static final int notification_template_part_chronometer=0x7f0400a1;
    public static final int notification_template_part_time=0x7f0400a2;
    public static final int row_chat_history=0x7f0400a3;
    public static final int search_bar_with_padding=0x7f0400a4;
    public static final int select_dialog_item_material=0x7f0400a5;
    public static final int select_dialog_multichoice_material=0x7f0400a6;
    public static final int select_dialog_singlechoice_material=0x7f0400a7;
    public static final int showvideo_activity=0x7f0400a8;
    /**
     * Entries 0x00a9 to 0x00ae form one alphabetical run of six layouts whose names share a
     * prefix; the prefix affects only sort position, not the ID scheme.
     */
    public static final int skyblue_editpage=0x7f0400a9;
    public static final int skyblue_editpage_at_layout=0x7f0400aa;
    public static final int skyblue_editpage_inc_image_layout=0x7f0400ab;
    public static final int skyblue_share_actionbar=0x7f0400ac;
    public static final int skyblue_share_platform_list=0x7f0400ad;
    public static final int skyblue_share_platform_list_item=0x7f0400ae;
    public static final int support_simple_spinner_dropdown_item=0x7f0400af;
    public static final int topic_card_top=0x7f0400b0;
    public static final int tv_tag=0x7f0400b1;
    public static final int tv_tag_big=0x7f0400b2;
    /**
     * Last entry, 0x00b3, which is 179, so the class declares 180 layout IDs with the largest at
     * 0x7f0400b3; the next unused entry for this type would be 0x7f0400b4.
     */
    public static final int view_expandable=0x7f0400b3;
  }
