package seldevan.babygirlphotoeditor;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int bounce = 2130771980;
        public static int in_from_bottom = 2130772000;
        public static int in_from_left = 2130772001;
        public static int in_from_right = 2130772002;
        public static int in_from_top = 2130772003;
        public static int out_from_left = 2130772017;
        public static int out_from_right = 2130772018;

        private anim() {
        }
    }

    public static final class animator {
        public static int fragment_in = 2130837511;
        public static int fragment_out = 2130837514;
        public static int fragment_prev_in = 2130837515;
        public static int fragment_prev_out = 2130837516;

        private animator() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int lockBackground = 2131034221;
        public static int purple_200 = 2131034855;
        public static int purple_500 = 2131034856;
        public static int purple_700 = 2131034857;
        public static int semiTransparent = 2131034864;
        public static int teal_200 = 2131034871;
        public static int teal_700 = 2131034872;
        public static int white = 2131034875;

        private color() {
        }
    }

    public static final class drawable {
        public static int baseline_lock_24 = 2131165309;
        public static int border = 2131165310;
        public static int border_stroke = 2131165311;
        public static int ic_color_lens = 2131165352;
        public static int ic_launcher = 2131165354;
        public static int ic_launcher_background = 2131165355;
        public static int ic_launcher_foreground = 2131165356;
        public static int ic_list = 2131165357;
        public static int icon_help_outline = 2131165366;
        public static int icon_photo_camera = 2131165367;
        public static int icon_photo_library = 2131165368;
        public static int icon_play_circle_outline = 2131165369;
        public static int icon_policy = 2131165370;
        public static int la_back_screen_btn = 2131165371;
        public static int la_border_open_btn = 2131165372;
        public static int la_brightness_contrast_open_btn = 2131165373;
        public static int la_edit_stkr = 2131165374;
        public static int la_flip_btn = 2131165375;
        public static int la_frame_open_btn = 2131165376;
        public static int la_home = 2131165377;
        public static int la_how_to_use = 2131165378;
        public static int la_ic_cancel = 2131165379;
        public static int la_ic_check_circle = 2131165380;
        public static int la_more = 2131165381;
        public static int la_next_screen_btn = 2131165382;
        public static int la_outer_frames = 2131165383;
        public static int la_privacy_policy = 2131165384;
        public static int la_retake_image = 2131165385;
        public static int la_save_img_btn = 2131165386;
        public static int la_share_img_btn = 2131165387;
        public static int la_start_btn = 2131165388;
        public static int la_sticker_open_btn = 2131165389;
        public static int la_txt_stkr = 2131165390;

        private drawable() {
        }
    }

    public static final class id {
        public static int app_name_text = 2131230819;
        public static int bb_back_button = 2131230829;
        public static int bb_border_button = 2131230830;
        public static int bb_custom_border_button = 2131230831;
        public static int bb_edit_button = 2131230832;
        public static int bb_flip_button = 2131230833;
        public static int bb_frame_button = 2131230834;
        public static int bb_home_button = 2131230835;
        public static int bb_list_sticker_btn = 2131230836;
        public static int bb_next_button = 2131230837;
        public static int bb_retake_button = 2131230838;
        public static int bb_save_button = 2131230839;
        public static int bb_share_button = 2131230840;
        public static int bb_sticker_button = 2131230841;
        public static int bb_text_sticker_button = 2131230842;
        public static int border = 2131230847;
        public static int border_color_btn = 2131230848;
        public static int border_editor = 2131230849;
        public static int border_rv = 2131230850;
        public static int border_width_bar = 2131230851;
        public static int bottom_bar = 2131230853;
        public static int brightness_bar = 2131230860;
        public static int brightness_txt = 2131230861;
        public static int camera_icon = 2131230871;
        public static int card = 2131230873;
        public static int card_close_button = 2131230874;
        public static int card_description = 2131230875;
        public static int card_title = 2131230876;
        public static int constraint_layout_frame = 2131230901;
        public static int contrast_bar = 2131230907;
        public static int contrast_txt = 2131230908;
        public static int custom_border = 2131230916;
        public static int delete_sticker_btn = 2131230924;
        public static int fix_sticker_btn = 2131230974;
        public static int fragment_container_view = 2131230979;
        public static int frame = 2131230981;
        public static int frame_layout_container = 2131230982;
        public static int frame_rv = 2131230983;
        public static int gallery_icon = 2131230986;
        public static int help_icon = 2131231000;
        public static int image_editor = 2131231013;
        public static int image_take_con = 2131231014;
        public static int main = 2131231038;
        public static int privacy_policy_icon = 2131231140;
        public static int rv_img_id = 2131231154;
        public static int rv_img_lock_id = 2131231155;
        public static int rv_layout_container = 2131231156;
        public static int saturation_bar = 2131231157;
        public static int saturation_txt = 2131231158;
        public static int spin_kit = 2131231214;
        public static int start_btn = 2131231229;
        public static int sticker_item_scroll = 2131231232;
        public static int sticker_item_scroll_linear_layout = 2131231233;
        public static int sticker_rv = 2131231234;
        public static int sticker_rv_img_id = 2131231235;
        public static int sticker_rv_img_lock_id = 2131231236;
        public static int take_text = 2131231256;
        public static int take_text_underline = 2131231257;
        public static int text_sticker_rv = 2131231268;
        public static int touchView = 2131231282;
        public static int user_image = 2131231297;
        public static int webview = 2131231307;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;
        public static int border_rv_img = 2131427359;
        public static int fragment_border = 2131427381;
        public static int fragment_frame = 2131427382;
        public static int fragment_landing = 2131427383;
        public static int fragment_save = 2131427384;
        public static int fragment_sticker = 2131427385;
        public static int frame_rv_img = 2131427386;
        public static int sticker_rv_img = 2131427451;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_background = 2131558401;
        public static int ic_launcher_foreground = 2131558402;
        public static int ic_launcher_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class string {
        public static int BackHomeDescription = 2131689472;
        public static int BackHomeTitle = 2131689473;
        public static int SaveFolderName = 2131689474;
        public static int acc_name = 2131689502;
        public static int app_id = 2131689504;
        public static int app_name = 2131689505;
        public static int app_open_ad = 2131689506;
        public static int borderKey = 2131689508;
        public static int border_count = 2131689509;
        public static int border_folder = 2131689510;
        public static int border_prefix = 2131689511;
        public static int brightness = 2131689518;
        public static int contrast = 2131689541;
        public static int errorMoreApps = 2131689543;
        public static int errorRateApp = 2131689544;
        public static int exit = 2131689547;
        public static int exit_app_text = 2131689548;
        public static int exit_message = 2131689549;
        public static int exit_no = 2131689550;
        public static int exit_yes = 2131689551;
        public static int flip_dialogue_horizontal = 2131689558;
        public static int flip_dialogue_no = 2131689559;
        public static int flip_dialogue_vertical = 2131689560;
        public static int frameKey = 2131689561;
        public static int frame_count = 2131689562;
        public static int frame_folder = 2131689563;
        public static int frame_prefix = 2131689564;
        public static int hello_blank_fragment = 2131689565;
        public static int helpDescription = 2131689566;
        public static int helpTitle = 2131689567;
        public static int help_icon = 2131689568;
        public static int interstitial_id = 2131689571;
        public static int interstitial_id2 = 2131689572;
        public static int more_apps_text = 2131689611;
        public static int next_icon = 2131689677;
        public static int not_saved = 2131689678;
        public static int policyTitle = 2131689695;
        public static int policy_icon = 2131689696;
        public static int privacyPolicyLink = 2131689697;
        public static int rate_app_text = 2131689698;
        public static int reward_ad_id = 2131689699;
        public static int reward_ad_id2 = 2131689700;
        public static int reward_reload_time = 2131689701;
        public static int saturation = 2131689709;
        public static int stickerKey = 2131689717;
        public static int sticker_count = 2131689718;
        public static int sticker_folder = 2131689719;
        public static int sticker_prefix = 2131689720;
        public static int textStickerKey = 2131689721;
        public static int text_sticker_count = 2131689722;
        public static int text_sticker_folder = 2131689723;
        public static int text_sticker_prefix = 2131689724;
        public static int unlocked_border = 2131689725;
        public static int unlocked_frame = 2131689726;
        public static int unlocked_sticker = 2131689727;
        public static int unlocked_text_sticker = 2131689728;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_FrameApp = 2131755598;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int file_paths = 2131886082;

        private xml() {
        }
    }
}
