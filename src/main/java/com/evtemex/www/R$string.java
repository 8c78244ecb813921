/*
 * Maps each string resource name to its integer resource ID, one public static final int per
 * string, so code names a text resource by field rather than by number. Every value has package
 * byte 0x7f, type byte 0x06 and a 16-bit entry index; the class declares 292 fields covering
 * entries 0x0000 to 0x0123 with none repeated and none skipped. Unlike R$layout, the declaration
 * order here is not the entry order: names sort with capitals first, yet thirteen names from the
 * middle of the list hold the lowest entries. The class holds no state beyond these constants and
 * needs no call order.
 */
package com.evtemex.www;

/**
 * Contains only compile-time constants and no declared constructor, so instances carry nothing and
 * fields are read statically. Each value is inlined into the classes that read it, so a change
 * here takes effect in a caller only after that caller is recompiled.
 */
public final class R$string {
    /**
     * Although first in the file, this field holds entry 0x000d, which is 13, because entries
     * 0x0000 to 0x000c belong to thirteen abc-prefixed fields declared further down.
     */
    public static final int Delete_failed=0x7f06000d;
    /**
     * Capitalised names sort before lower-case ones in character order, which puts this run of
     * nineteen fields at the head of the file.
     */
    public static final int Delete_the_contact=0x7f06000e;
    public static final int Download_the_pictures=0x7f06000f;
    public static final int Download_the_pictures_new=0x7f060010;
    public static final int Into_the_blacklist=0x7f060011;
    public static final int Is_download_voice_click_later=0x7f060012;
    public static final int Is_moved_into_blacklist=0x7f060013;
    public static final int Logoff_notification=0x7f060014;
    public static final int Move_into_blacklist_failure=0x7f060015;
    public static final int Move_into_blacklist_success=0x7f060016;
    public static final int Open_the_equipment_failure=0x7f060017;
    public static final int Recording_without_permission=0x7f060018;
    public static final int Remove_the_notification=0x7f060019;
    public static final int Send_the_following_pictures=0x7f06001a;
    public static final int Send_voice_need_sdcard_support=0x7f06001b;
    public static final int The_recording_time_is_too_short=0x7f06001c;
    public static final int The_video_to_start=0x7f06001d;
    public static final int Video_footage=0x7f06001e;
    /**
     * Ends the capitalised run at entry 0x001f, which is 31; the run spans 0x000d to 0x001f,
     * exactly nineteen values for nineteen fields.
     */
    public static final int Whether_to_send=0x7f06001f;
    /**
     * Holds entry 0x0000, the lowest string ID in the class, although nineteen fields are declared
     * above it; position in this file cannot be used to predict a string ID.
     */
    public static final int abc_action_bar_home_description=0x7f060000;
    /**
     * The abc-prefixed fields alternate between two ranges: this one holds 0x0020, right after the
     * capitalised run, while the fields around it hold low entries such as 0x0000 and 0x0001.
     */
    public static final int abc_action_bar_home_description_format=0x7f060020;
    /**
     * Together with the line above, one of only four abc-prefixed fields in the upper range 0x0020
     * to 0x0023; the other nine fall between 0x0000 and 0x000c.
     */
    public static final int abc_action_bar_home_subtitle_description_format=0x7f060021;
    public static final int abc_action_bar_up_description=0x7f060001;
    public static final int abc_action_menu_overflow_description=0x7f060002;
    public static final int abc_action_mode_done=0x7f060003;
    public static final int abc_activity_chooser_view_see_all=0x7f060004;
    public static final int abc_activitychooserview_choose_application=0x7f060005;
    /**
     * Holds entry 0x0022, while its neighbours hold 0x0005 and 0x0006, so sorting fields by value
     * would move it far from where it stands by name.
     */
    public static final int abc_search_hint=0x7f060022;
    public static final int abc_searchview_description_clear=0x7f060006;
    public static final int abc_searchview_description_query=0x7f060007;
    public static final int abc_searchview_description_search=0x7f060008;
    public static final int abc_searchview_description_submit=0x7f060009;
    public static final int abc_searchview_description_voice=0x7f06000a;
    public static final int abc_shareactionprovider_share_with=0x7f06000b;
    /**
     * Holds entry 0x000c, closing the low range; 0x0000 to 0x000c is thirteen entries, and that
     * count explains why the first capitalised field starts at 0x000d.
     */
    public static final int abc_shareactionprovider_share_with_application=0x7f06000c;
    /**
     * The last upper-range abc field, at entry 0x0023; with 0x0020 to 0x0023 taken, the plain
     * lower-case names continue from 0x0024.
     */
    public static final int abc_toolbar_collapse_description=0x7f060023;
    /**
     * From here to the end of the class, entries rise by exactly one per line in declaration
     * order, from 0x0024 to 0x0123, which is 256 consecutive values.
     */
    public static final int about=0x7f060024;
    public static final int action_settings=0x7f060025;
    public static final int all_image=0x7f060026;
    /**
     * Worked split: 0x7f060027 gives package 0x7f, type 0x06 and entry 0x0027, which is 39, or
     * three places after the first in-order entry at 0x0024.
     */
    public static final int app_name=0x7f060027;
    public static final int appbar_scrolling_view_behavior=0x7f060028;
    public static final int are_u_sure_to_report_this_topic=0x7f060029;
    public static final int are_u_sure_to_shield_this_user=0x7f06002a;
    public static final int at_weibo_friends=0x7f06002b;
    public static final int attach_picture=0x7f06002c;
    public static final int attach_take_pic=0x7f06002d;
    public static final int award_list=0x7f06002e;
    public static final int baidutieba=0x7f06002f;
    public static final int baidutieba_client_inavailable=0x7f060030;
    public static final int become_friends_with_you=0x7f060031;
    public static final int birthday=0x7f060032;
    public static final int birthday_and_constellation=0x7f060033;
    public static final int black_list=0x7f060034;
    public static final int bloodtype=0x7f060035;
    public static final int bluetooth=0x7f060036;
    public static final int border_bottom=0x7f060037;
    public static final int border_top=0x7f060038;
    public static final int button_pushtotalk=0x7f060039;
    public static final int button_send=0x7f06003a;
    public static final int cancel=0x7f06003b;
    public static final int cant_find_pictures=0x7f06003c;
    public static final int change_des=0x7f06003d;
    public static final int change_nickname=0x7f06003e;
    public static final int changetags=0x7f06003f;
    public static final int chat=0x7f060040;
    public static final int check_ur_net_setting=0x7f060041;
    public static final int clear_cache=0x7f060042;
    public static final int clear_chat_record=0x7f060043;
    public static final int come_give_a_like=0x7f060044;
    public static final int come_to_comment=0x7f060045;
    public static final int comment=0x7f060046;
    public static final int confirm_forward_to=0x7f060047;
    public static final int confirm_resend=0x7f060048;
    public static final int confirm_to_delete=0x7f060049;
    public static final int connect_conflict=0x7f06004a;
    public static final int connect_failuer_toast=0x7f06004b;
    public static final int connection_timeout=0x7f06004c;
    public static final int constellation=0x7f06004d;
    public static final int contacts=0x7f06004e;
    public static final int contacts_friends=0x7f06004f;
    public static final int copy_message=0x7f060050;
    public static final int delete=0x7f060051;
    public static final int delete_message=0x7f060052;
    public static final int delete_topic=0x7f060053;
    public static final int delete_video=0x7f060054;
    public static final int delete_voice=0x7f060055;
    public static final int deleted_a_photo=0x7f060056;
    public static final int deleting=0x7f060057;
    public static final int done=0x7f060058;
    /**
     * The field holds only the ID; any placeholders in the text live in the string resource
     * itself, so format arguments passed along with this ID have to match that resource, not
     * anything shown here.
     */
    public static final int done_with_count=0x7f060059;
    public static final int douban=0x7f06005a;
    public static final int dropbox=0x7f06005b;
    public static final int edit=0x7f06005c;
    public static final int edit_profile=0x7f06005d;
    public static final int em_user_remove=0x7f06005e;
    public static final int email=0x7f06005f;
    public static final int enter=0x7f060060;
    public static final int er_tags=0x7f060061;
    public static final int evernote=0x7f060062;
    public static final int facebook=0x7f060063;
    public static final int facebookmessenger=0x7f060064;
    public static final int feedback=0x7f060065;
    public static final int female=0x7f060066;
    public static final int file=0x7f060067;
    public static final int finish=0x7f060068;
    public static final int flickr=0x7f060069;
    public static final int folder_all=0x7f06006a;
    public static final int follow=0x7f06006b;
    public static final int forward=0x7f06006c;
    public static final int foursquare=0x7f06006d;
    public static final int friend_list=0x7f06006e;
    public static final int go_follow_someone=0x7f06006f;
    public static final int go_make_friends=0x7f060070;
    public static final int google_plus_client_inavailable=0x7f060071;
    public static final int googleplus=0x7f060072;
    public static final int have_you_removed=0x7f060073;
    public static final int hello_blank_fragment=0x7f060074;
    public static final int hello_world=0x7f060075;
    public static final int home=0x7f060076;
    public static final int i_think_think=0x7f060077;
    public static final int id_not_verify=0x7f060078;
    /**
     * Like every field here, this one is only an int ID; the platform's getString calls resolve it
     * to text at run time for the current configuration, and the ID does not change with language.
     */
    public static final int image_index=0x7f060079;
    public static final int image_pager=0x7f06007a;
    public static final int image_url=0x7f06007b;
    public static final int instagram=0x7f06007c;
    public static final int instagram_client_inavailable=0x7f06007d;
    public static final int instapager_email_or_password_incorrect=0x7f06007e;
    public static final int instapager_login_html=0x7f06007f;
    public static final int instapaper=0x7f060080;
    public static final int instapaper_email=0x7f060081;
    public static final int instapaper_login=0x7f060082;
    public static final int instapaper_logining=0x7f060083;
    public static final int instapaper_pwd=0x7f060084;
    public static final int invite=0x7f060085;
    public static final int invite_friends=0x7f060086;
    public static final int is_down_please_wait=0x7f060087;
    public static final int kaixin=0x7f060088;
    public static final int kakaostory=0x7f060089;
    public static final int kakaostory_client_inavailable=0x7f06008a;
    public static final int kakaotalk=0x7f06008b;
    public static final int kakaotalk_client_inavailable=0x7f06008c;
    public static final int laiwang=0x7f06008d;
    public static final int laiwang_client_inavailable=0x7f06008e;
    public static final int laiwangmoments=0x7f06008f;
    public static final int lift_shield=0x7f060090;
    public static final int like_ur_topic=0x7f060091;
    public static final int line=0x7f060092;
    public static final int line_client_inavailable=0x7f060093;
    public static final int linkedin=0x7f060094;
    public static final int list_friends=0x7f060095;
    public static final int little_note=0x7f060096;
    public static final int login=0x7f060097;
    public static final int logout=0x7f060098;
    public static final int male=0x7f060099;
    public static final int message=0x7f06009a;
    public static final int mingdao=0x7f06009b;
    public static final int mingdao_share_content=0x7f06009c;
    public static final int move_up_to_cancel=0x7f06009d;
    public static final int msg_amount_limit=0x7f06009e;
    public static final int msg_no_camera=0x7f06009f;
    public static final int multi_share=0x7f0600a0;
    public static final int my_gacha=0x7f0600a1;
    public static final int neteasemicroblog=0x7f0600a2;
    public static final int next=0x7f0600a3;
    public static final int niudan=0x7f0600a4;
    public static final int no_content=0x7f0600a5;
    public static final int no_gacha_result=0x7f0600a6;
    public static final int no_more_comment=0x7f0600a7;
    public static final int no_more_data=0x7f0600a8;
    public static final int no_more_gacha=0x7f0600a9;
    public static final int no_more_like=0x7f0600aa;
    public static final int no_net_connection=0x7f0600ab;
    /**
     * Two similar names sit on adjacent entries, 0x00ab on the line above and 0x00ac here; they
     * are separate resources, so swapping one for the other changes which text is loaded.
     */
    public static final int no_network_connection=0x7f0600ac;
    public static final int no_search_result=0x7f0600ad;
    public static final int no_usable_share_template=0x7f0600ae;
    public static final int not_connect_to_server=0x7f0600af;
    public static final int not_login=0x7f0600b0;
    public static final int not_set=0x7f0600b1;
    public static final int notification=0x7f0600b2;
    public static final int now_refresh_list=0x7f0600b3;
    public static final int ok=0x7f0600b4;
    public static final int over_max_count_tips=0x7f0600b5;
    public static final int param_invalid=0x7f0600b6;
    public static final int person=0x7f0600b7;
    public static final int phone_login=0x7f0600b8;
    public static final int picture=0x7f0600b9;
    public static final int pinterest=0x7f0600ba;
    public static final int pinterest_client_inavailable=0x7f0600bb;
    public static final int please_input_comment=0x7f0600bc;
    public static final int please_input_feedback=0x7f0600bd;
    public static final int pocket=0x7f0600be;
    public static final int post=0x7f0600bf;
    public static final int post_topic=0x7f0600c0;
    public static final int preview=0x7f0600c1;
    public static final int preview_pic=0x7f0600c2;
    /**
     * Paired with the next line: a name with and without a count suffix gets two distinct IDs,
     * 0x00c3 and 0x00c4, because each name is its own resource.
     */
    public static final int preview_pic_with_count=0x7f0600c3;
    public static final int preview_with_count=0x7f0600c4;
    public static final int prompt=0x7f0600c5;
    public static final int pull_to_refresh=0x7f0600c6;
    public static final int qq=0x7f0600c7;
    public static final int qq_client_inavailable=0x7f0600c8;
    public static final int qq_friends=0x7f0600c9;
    public static final int qzone=0x7f0600ca;
    public static final int recoding_fail=0x7f0600cb;
    public static final int recommend_friends=0x7f0600cc;
    public static final int refresh=0x7f0600cd;
    public static final int refreshing=0x7f0600ce;
    public static final int register=0x7f0600cf;
    public static final int release_to_cancel=0x7f0600d0;
    public static final int release_to_refresh=0x7f0600d1;
    public static final int renren=0x7f0600d2;
    public static final int report=0x7f0600d3;
    public static final int resend=0x7f0600d4;
    public static final int retry=0x7f0600d5;
    public static final int sd_card_does_not_exist=0x7f0600d6;
    public static final int search=0x7f0600d7;
    public static final int search_header=0x7f0600d8;
    public static final int search_new=0x7f0600d9;
    public static final int search_result=0x7f0600da;
    public static final int select_a_friend=0x7f0600db;
    public static final int select_at_least_one_pic=0x7f0600dc;
    public static final int select_one_plat_at_least=0x7f0600dd;
    public static final int select_pic=0x7f0600de;
    public static final int send=0x7f0600df;
    public static final int send_fail=0x7f0600e0;
    public static final int send_failure_please=0x7f0600e1;
    public static final int server_internal_error=0x7f0600e2;
    public static final int set_constellation_by_birthday=0x7f0600e3;
    public static final int setting=0x7f0600e4;
    public static final int sex=0x7f0600e5;
    public static final int shake2share=0x7f0600e6;
    public static final int share=0x7f0600e7;
    public static final int share_canceled=0x7f0600e8;
    public static final int share_completed=0x7f0600e9;
    public static final int share_failed=0x7f0600ea;
    public static final int share_to=0x7f0600eb;
    public static final int share_to_baidutieba=0x7f0600ec;
    public static final int share_to_mingdao=0x7f0600ed;
    public static final int share_to_qq=0x7f0600ee;
    public static final int share_to_qzone=0x7f0600ef;
    public static final int share_to_qzone_default=0x7f0600f0;
    public static final int sharing=0x7f0600f1;
    public static final int shield=0x7f0600f2;
    public static final int shortmessage=0x7f0600f3;
    public static final int sinaweibo=0x7f0600f4;
    public static final int sohumicroblog=0x7f0600f5;
    public static final int sohusuishenkan=0x7f0600f6;
    /**
     * Holds entry 0x00f7, which is 247, and 247 minus 0x0024, or 36, gives 211, its position
     * counted from the first in-order field, confirming that the one-per-line rule holds through
     * this stretch.
     */
    public static final int status_bar_notification_info_overflow=0x7f0600f7;
    public static final int sticky=0x7f0600f8;
    public static final int submit=0x7f0600f9;
    public static final int suibiankankan=0x7f0600fa;
    public static final int tags=0x7f0600fb;
    public static final int temporary_does_not=0x7f0600fc;
    public static final int tencentweibo=0x7f0600fd;
    public static final int text_ack_msg=0x7f0600fe;
    public static final int text_delivered_msg=0x7f0600ff;
    public static final int title_activity_home=0x7f060100;
    public static final int title_activity_message=0x7f060101;
    public static final int title_activity_niudan=0x7f060102;
    public static final int title_activity_person=0x7f060103;
    public static final int title_activity_phone_login=0x7f060104;
    public static final int title_activity_splash=0x7f060105;
    public static final int title_activity_third_login=0x7f060106;
    public static final int topic=0x7f060107;
    public static final int topic_detail=0x7f060108;
    public static final int tumblr=0x7f060109;
    public static final int twitter=0x7f06010a;
    public static final int undo=0x7f06010b;
    public static final int use_login_button=0x7f06010c;
    public static final int user_info=0x7f06010d;
    public static final int video=0x7f06010e;
    public static final int vkontakte=0x7f06010f;
    public static final int voice=0x7f060110;
    public static final int we_recommend_you_some_friends=0x7f060111;
    public static final int website=0x7f060112;
    public static final int webview=0x7f060113;
    public static final int wechat=0x7f060114;
    public static final int wechat_client_inavailable=0x7f060115;
    public static final int wechat_friends=0x7f060116;
    /**
     * This name and the one two lines below differ only by an underscore but hold separate IDs,
     * 0x0117 and 0x0119, so neither can stand in for the other.
     */
    public static final int wechat_moments=0x7f060117;
    public static final int wechatfavorite=0x7f060118;
    public static final int wechatmoments=0x7f060119;
    public static final int weibo_friends=0x7f06011a;
    public static final int weibo_oauth_regiseter=0x7f06011b;
    public static final int weibo_upload_content=0x7f06011c;
    public static final int whatsapp=0x7f06011d;
    public static final int whatsapp_client_inavailable=0x7f06011e;
    /**
     * Holds entry 0x011f; only four entries remain above it in this type, ending at 0x0123 on the
     * last line.
     */
    public static final int yes=0x7f06011f;
    public static final int yixin=0x7f060120;
    public static final int yixin_client_inavailable=0x7f060121;
    public static final int yixinmoments=0x7f060122;
    /**
     * Final field at entry 0x0123, which is 291; with entries zero through 291 all used once, the
     * class declares 292 string IDs and the next free one would be 0x7f060124.
     */
    public static final int youdao=0x7f060123;
  }
