/*
 * Holds named int constants in two nested holder classes, IdRes and StringRes, and has no methods
 * or behaviour of its own; other code reads the values by name. Most fields get their value in the
 * declaration, which makes them compile-time constants that javac copies into each class that
 * reads them, so changing one here only reaches callers once they are recompiled too. A few fields
 * in each holder are blank finals assigned in a static block instead; these are not constant
 * expressions, so they are read from the field at run time and cannot be used as switch case
 * labels or annotation values.
 */
package com.telladex.share;

/**
 * Outer holder with no fields of its own; it only groups the two nested classes, and every value
 * is reached as ResourceIds.IdRes.x or ResourceIds.StringRes.x.
 */
public final class ResourceIds {
    /**
     * Every value in this holder lies between 2131296256 and 2131296865, a range that does not
     * overlap StringRes, so no IdRes constant equals a StringRes constant.
     */
    public static final class IdRes {
        /**
         * The names below mix upper case, camelCase and snake_case; each name is exactly what
         * callers compile against, so renaming a field breaks every reference to it even though
         * the value is unchanged.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        public static final int action0 = 2131296263;
        public static final int action_bar = 2131296264;
        public static final int action_bar_activity_content = 2131296265;
        public static final int action_bar_container = 2131296266;
        public static final int action_bar_root = 2131296267;
        public static final int action_bar_spinner = 2131296268;
        public static final int action_bar_subtitle = 2131296269;
        public static final int action_bar_title = 2131296270;
        public static final int action_container = 2131296271;
        public static final int action_context_bar = 2131296272;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_menu_divider = 2131296275;
        public static final int action_menu_presenter = 2131296276;
        public static final int action_mode_bar = 2131296277;
        public static final int action_mode_bar_stub = 2131296278;
        public static final int action_mode_close_button = 2131296279;
        public static final int action_text = 2131296281;
        public static final int actions = 2131296282;
        public static final int activity_chooser_view_content = 2131296283;
        public static final int add = 2131296284;
        public static final int album_checked = 2131296287;
        public static final int album_layout = 2131296288;
        public static final int album_name = 2131296289;
        public static final int album_recycleview = 2131296290;
        public static final int album_shadow = 2131296291;
        public static final int album_size = 2131296292;
        public static final int album_thumbnail = 2131296293;
        public static final int alertTitle = 2131296294;
        public static final int all = 2131296296;
        public static final int always = 2131296298;
        public static final int async = 2131296302;
        public static final int auto = 2131296303;
        public static final int auto_center = 2131296304;
        public static final int background = 2131296307;
        public static final int beginning = 2131296315;
        public static final int blocking = 2131296317;
        public static final int bottom = 2131296318;
        public static final int btn_cancel = 2131296326;
        public static final int btn_done = 2131296327;
        public static final int btn_save_img = 2131296335;
        public static final int buttonPanel = 2131296338;
        public static final int camera_img = 2131296339;
        public static final int camera_layout = 2131296340;
        public static final int cancel_action = 2131296341;
        public static final int center = 2131296344;
        public static final int center_horizontal = 2131296345;
        public static final int center_vertical = 2131296346;
        public static final int changing = 2131296348;
        public static final int checkbox = 2131296349;
        public static final int choose_ok_btn = 2131296350;
        public static final int choose_preview_btn = 2131296351;
        public static final int chronometer = 2131296352;
        public static final int circular = 2131296353;
        public static final int clip_horizontal = 2131296356;
        public static final int clip_vertical = 2131296357;
        public static final int collapseActionView = 2131296358;
        public static final int container = 2131296359;
        public static final int contentPanel = 2131296360;
        public static final int content_layout = 2131296361;
        public static final int coordinator = 2131296362;
        public static final int crop_image = 2131296363;
        public static final int custom = 2131296366;
        public static final int customPanel = 2131296367;
        public static final int decor_content_parent = 2131296384;
        public static final int default_activity_button = 2131296386;
        public static final int design_bottom_sheet = 2131296389;
        public static final int design_menu_item_action_area = 2131296390;
        public static final int design_menu_item_action_area_stub = 2131296391;
        public static final int design_menu_item_text = 2131296392;
        public static final int design_navigation_view = 2131296393;
        public static final int details_label = 2131296394;
        public static final int disableHome = 2131296395;
        public static final int done_cancel_bar = 2131296398;
        public static final int dynamic = 2131296402;
        public static final int edit_query = 2131296403;
        public static final int empty_txt = 2131296405;
        public static final int end = 2131296406;
        public static final int end_padder = 2131296411;
        public static final int enterAlways = 2131296412;
        public static final int enterAlwaysCollapsed = 2131296413;
        public static final int exitUntilCollapsed = 2131296422;
        public static final int expand_activities_button = 2131296423;
        public static final int expanded_menu = 2131296424;
        public static final int fill = 2131296429;
        public static final int fill_horizontal = 2131296430;
        public static final int fill_vertical = 2131296431;
        public static final int finish_txt = 2131296432;
        public static final int fixed = 2131296434;
        public static final int fl_container = 2131296435;
        /**
         * Blank final with no value here; it is assigned once in the static block below, and javac
         * rejects the class if that assignment is removed or repeated.
         */
        public static final int fl_qq;
        /**
         * Blank final assigned in the static block; unlike the initialized fields around it, it is
         * not a constant expression.
         */
        public static final int fl_qq_zone;
        public static final int fl_status_manager_container = 2131296441;
        /**
         * Blank final assigned in the static block, so reading it loads the field at run time
         * rather than using an inlined literal.
         */
        public static final int fl_weixin;
        /**
         * Blank final assigned in the static block like the other three fl_ fields without an
         * initializer.
         */
        public static final int fl_wxcircle;
        public static final int forever = 2131296448;
        public static final int fragment_layout = 2131296450;
        public static final int ghost_view = 2131296453;
        public static final int glide_tag_id = 2131296456;
        public static final int home = 2131296460;
        public static final int homeAsUp = 2131296461;
        public static final int horizontal = 2131296462;
        public static final int hvp_image = 2131296470;
        public static final int icon = 2131296471;
        public static final int icon_group = 2131296472;
        public static final int id_boolean_tag = 2131296473;
        public static final int ifRoom = 2131296474;
        public static final int image = 2131296475;
        public static final int image_display_item_img = 2131296476;
        public static final int image_display_item_thum = 2131296477;
        public static final int image_items_ok = 2131296478;
        public static final int image_layout = 2131296479;
        public static final int info = 2131296480;
        public static final int italic = 2131296485;
        public static final int item_choose_layout = 2131296486;
        public static final int item_touch_helper_previous_elevation = 2131296487;
        public static final int iv = 2131296488;
        public static final int label = 2131296507;
        public static final int largeLabel = 2131296508;
        public static final int left = 2131296511;
        public static final int line1 = 2131296512;
        public static final int line3 = 2131296513;
        public static final int linear = 2131296514;
        public static final int listMode = 2131296515;
        public static final int list_item = 2131296516;
        public static final int ll_action_bar = 2131296526;
        public static final int ll_rv_loading_error_hint = 2131296555;
        public static final int ll_rv_loading_hit = 2131296556;
        public static final int loading = 2131296565;
        public static final int masked = 2131296572;
        public static final int md_buttonDefaultNegative = 2131296573;
        public static final int md_buttonDefaultNeutral = 2131296574;
        public static final int md_buttonDefaultPositive = 2131296575;
        public static final int md_content = 2131296576;
        public static final int md_contentListViewFrame = 2131296577;
        public static final int md_contentRecyclerView = 2131296578;
        public static final int md_contentScrollView = 2131296579;
        public static final int md_control = 2131296580;
        public static final int md_customViewFrame = 2131296581;
        public static final int md_icon = 2131296582;
        public static final int md_label = 2131296583;
        public static final int md_minMax = 2131296584;
        public static final int md_promptCheckbox = 2131296585;
        public static final int md_root = 2131296586;
        public static final int md_title = 2131296587;
        public static final int md_titleFrame = 2131296588;
        public static final int media_actions = 2131296589;
        public static final int media_font_layout = 2131296590;
        public static final int media_item = 2131296591;
        public static final int media_item_check = 2131296592;
        public static final int media_layout = 2131296593;
        public static final int media_recycleview = 2131296594;
        public static final int media_result = 2131296595;
        public static final int menu_image_item_selected = 2131296596;
        public static final int message = 2131296597;
        public static final int middle = 2131296598;
        public static final int mini = 2131296599;
        public static final int multi_picker_layout = 2131296610;
        public static final int multiply = 2131296611;
        public static final int nav_top_bar = 2131296613;
        public static final int navigation_header_container = 2131296614;
        public static final int never = 2131296615;
        public static final int none = 2131296617;
        public static final int normal = 2131296618;
        public static final int notification_background = 2131296619;
        public static final int notification_main_column = 2131296620;
        public static final int notification_main_column_container = 2131296621;
        public static final int nsv = 2131296623;
        public static final int pager = 2131296631;
        public static final int parallax = 2131296632;
        public static final int parentPanel = 2131296633;
        public static final int parent_matrix = 2131296634;
        public static final int pb_progress = 2131296635;
        public static final int photo_view = 2131296636;
        public static final int pick_album_txt = 2131296637;
        public static final int pin = 2131296638;
        public static final int process_bar_loading = 2131296640;
        public static final int progress_circular = 2131296641;
        public static final int progress_horizontal = 2131296642;
        public static final int radio = 2131296643;
        public static final int right = 2131296658;
        public static final int right_icon = 2131296659;
        public static final int right_side = 2131296660;
        public static final int rv = 2131296663;
        public static final int save_image_matrix = 2131296664;
        public static final int save_non_transition_alpha = 2131296665;
        public static final int save_scale_type = 2131296666;
        public static final int screen = 2131296667;
        public static final int scroll = 2131296668;
        public static final int scrollIndicatorDown = 2131296669;
        public static final int scrollIndicatorUp = 2131296670;
        public static final int scrollView = 2131296671;
        public static final int scrollable = 2131296672;
        public static final int search_badge = 2131296674;
        public static final int search_bar = 2131296675;
        public static final int search_button = 2131296676;
        public static final int search_close_btn = 2131296677;
        public static final int search_edit_frame = 2131296678;
        public static final int search_go_btn = 2131296679;
        public static final int search_mag_icon = 2131296680;
        public static final int search_plate = 2131296681;
        public static final int search_src_text = 2131296682;
        public static final int search_voice_btn = 2131296683;
        public static final int select_dialog_listview = 2131296688;
        public static final int shortcut = 2131296690;
        public static final int showCustom = 2131296691;
        public static final int showHome = 2131296692;
        public static final int showTitle = 2131296693;
        public static final int smallLabel = 2131296695;
        public static final int smart = 2131296696;
        public static final int snackbar_action = 2131296697;
        public static final int snackbar_text = 2131296698;
        public static final int snap = 2131296699;
        public static final int spacer = 2131296700;
        public static final int split_action_bar = 2131296702;
        public static final int src_atop = 2131296703;
        public static final int src_in = 2131296704;
        public static final int src_over = 2131296705;
        public static final int start = 2131296707;
        public static final int status_bar_latest_event_content = 2131296709;
        public static final int submenuarrow = 2131296712;
        public static final int submit_area = 2131296713;
        public static final int tabMode = 2131296715;
        public static final int tag_id = 2131296716;
        public static final int tag_layout_helper_bg = 2131296717;
        public static final int tag_transition_group = 2131296718;
        public static final int text = 2131296719;
        public static final int text2 = 2131296720;
        public static final int textSpacerNoButtons = 2131296721;
        public static final int textSpacerNoTitle = 2131296722;
        public static final int textView = 2131296723;
        public static final int text_input_password_toggle = 2131296724;
        public static final int textinput_counter = 2131296725;
        public static final int textinput_error = 2131296726;
        public static final int time = 2131296729;
        public static final int title = 2131296740;
        public static final int titleDividerNoCustom = 2131296741;
        public static final int title_img_left_icon = 2131296742;
        public static final int title_template = 2131296743;
        public static final int toolbar = 2131296744;
        public static final int toolbar_title = 2131296745;
        public static final int top = 2131296746;
        public static final int topPanel = 2131296747;
        public static final int touch_outside = 2131296749;
        public static final int transition_current_scene = 2131296750;
        public static final int transition_layout_save = 2131296751;
        public static final int transition_position = 2131296752;
        public static final int transition_scene_layoutid_cache = 2131296753;
        public static final int transition_transform = 2131296754;
        public static final int tv = 2131296755;
        public static final int tv_reload = 2131296814;
        public static final int tv_toolbar_title = 2131296828;
        public static final int uniform = 2131296842;
        public static final int up = 2131296843;
        public static final int useLogo = 2131296844;
        public static final int v_empty_view = 2131296845;
        public static final int video_duration_txt = 2131296849;
        public static final int video_layout = 2131296851;
        public static final int video_size_txt = 2131296853;
        public static final int view_offset_helper = 2131296855;
        public static final int visible = 2131296858;
        public static final int withText = 2131296864;
        public static final int wrap_content = 2131296865;

        static {
            // Runs once, when IdRes is first initialized. Reading one of these four fields
            // triggers that initialization, whereas reading an initialized constant such as ALT
            // from another class does not, because its literal was already copied in at compile
            // time.
            fl_qq = 2131296438;
            fl_qq_zone = 2131296439;
            fl_weixin = 2131296443;
            fl_wxcircle = 2131296444;
        }
    }

    /**
     * Every value in this holder lies between 2131689472 and 2131689797. It follows the same two
     * patterns as IdRes: initialized compile-time constants plus four blank finals set in a static
     * block.
     */
    public static final class StringRes {
        /**
         * Name prefixes such as abc_, boxing_, crop__ and xm_share_ are just part of each field
         * name; the code groups nothing by them.
         */
        public static final int abc_action_bar_home_description = 2131689472;
        public static final int abc_action_bar_up_description = 2131689473;
        public static final int abc_action_menu_overflow_description = 2131689474;
        public static final int abc_action_mode_done = 2131689475;
        public static final int abc_activity_chooser_view_see_all = 2131689476;
        public static final int abc_activitychooserview_choose_application = 2131689477;
        public static final int abc_capital_off = 2131689478;
        public static final int abc_capital_on = 2131689479;
        public static final int abc_font_family_body_1_material = 2131689480;
        public static final int abc_font_family_body_2_material = 2131689481;
        public static final int abc_font_family_button_material = 2131689482;
        public static final int abc_font_family_caption_material = 2131689483;
        public static final int abc_font_family_display_1_material = 2131689484;
        public static final int abc_font_family_display_2_material = 2131689485;
        public static final int abc_font_family_display_3_material = 2131689486;
        public static final int abc_font_family_display_4_material = 2131689487;
        public static final int abc_font_family_headline_material = 2131689488;
        public static final int abc_font_family_menu_material = 2131689489;
        public static final int abc_font_family_subhead_material = 2131689490;
        public static final int abc_font_family_title_material = 2131689491;
        public static final int abc_search_hint = 2131689492;
        public static final int abc_searchview_description_clear = 2131689493;
        public static final int abc_searchview_description_query = 2131689494;
        public static final int abc_searchview_description_search = 2131689495;
        public static final int abc_searchview_description_submit = 2131689496;
        public static final int abc_searchview_description_voice = 2131689497;
        public static final int abc_shareactionprovider_share_with = 2131689498;
        public static final int abc_shareactionprovider_share_with_application = 2131689499;
        public static final int abc_toolbar_collapse_description = 2131689500;
        public static final int appbar_scrolling_view_behavior = 2131689542;
        /**
         * Blank final assigned in the static block below; it cannot be used where Java requires a
         * constant expression.
         */
        public static final int app_name;
        public static final int bottom_sheet_behavior = 2131689543;
        public static final int boxing_album_images_fmt = 2131689544;
        public static final int boxing_app_name = 2131689545;
        public static final int boxing_camera_permission_deny = 2131689546;
        public static final int boxing_camera_unavailble = 2131689547;
        public static final int boxing_crop_error = 2131689548;
        public static final int boxing_default_album = 2131689549;
        public static final int boxing_default_album_name = 2131689550;
        public static final int boxing_fab_label_camera = 2131689551;
        public static final int boxing_finish = 2131689552;
        public static final int boxing_gif_too_big = 2131689553;
        public static final int boxing_handling = 2131689554;
        public static final int boxing_image_preview_ok_fmt = 2131689555;
        public static final int boxing_image_preview_title_fmt = 2131689556;
        public static final int boxing_image_select_ok_fmt = 2131689557;
        public static final int boxing_load_image_fail = 2131689558;
        public static final int boxing_max_image_over_fmt = 2131689559;
        public static final int boxing_nothing_found = 2131689560;
        public static final int boxing_ok = 2131689561;
        public static final int boxing_pick_multi_image = 2131689562;
        public static final int boxing_pick_single_image = 2131689563;
        public static final int boxing_pick_single_image_crop = 2131689564;
        public static final int boxing_pick_single_video = 2131689565;
        public static final int boxing_preview = 2131689566;
        public static final int boxing_start_pick = 2131689567;
        public static final int boxing_storage_deny = 2131689568;
        public static final int boxing_storage_permission_deny = 2131689569;
        public static final int boxing_too_many_picture_fmt = 2131689570;
        public static final int boxing_video_title = 2131689571;
        public static final int character_counter_pattern = 2131689584;
        public static final int crop__cancel = 2131689588;
        public static final int crop__done = 2131689589;
        public static final int crop__pick_error = 2131689590;
        public static final int crop__saving = 2131689591;
        public static final int crop__wait = 2131689592;
        public static final int exit_app_hint = 2131689624;
        public static final int format_image_index_count = 2131689631;
        public static final int hello_world = 2131689645;
        public static final int hint_empty_view_tv_reload = 2131689647;
        public static final int password_toggle_content_description = 2131689686;
        public static final int path_password_eye = 2131689687;
        public static final int path_password_eye_mask_strike_through = 2131689688;
        public static final int path_password_eye_mask_visible = 2131689689;
        public static final int path_password_strike_through = 2131689690;
        public static final int search_menu_title = 2131689711;
        public static final int status_bar_notification_info_overflow = 2131689720;
        public static final int text_qq_zone_key = 2131689723;
        public static final int tst_save_image_to_local_hint = 2131689760;
        /**
         * Blank final, like the next two fields; all three take their values from the static block
         * below.
         */
        public static final int tst_share_cancel;
        public static final int tst_share_error;
        public static final int tst_share_success;
        public static final int tv_hint_load_more = 2131689767;
        public static final int tv_hint_load_more_failed = 2131689768;
        public static final int view_toolbar_shadow_tag = 2131689794;
        public static final int xm_share_text_qq_key = 2131689795;
        public static final int xm_share_text_weixin_circle_key = 2131689796;
        public static final int xm_share_text_weixin_key = 2131689797;

        static {
            // Assigns the four blank finals exactly once when StringRes is initialized; each must
            // be set here or compilation fails.
            app_name = 2131689541;
            tst_share_cancel = 2131689761;
            tst_share_error = 2131689762;
            tst_share_success = 2131689763;
        }
    }
}
