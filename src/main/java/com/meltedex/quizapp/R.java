package com.meltedex.quizapp;

public final class R {
  private R() {}

  public static final class color {
    public static int amber_500 = 2131034139;

    public static int black = 2131034146;

    public static int blackish = 2131034147;

    public static int blue300 = 2131034148;

    public static int blue400 = 2131034149;

    public static int blue500 = 2131034150;

    public static int blue700 = 2131034151;

    public static int blue900 = 2131034152;

    public static int gray900 = 2131034228;

    public static int gray_shimmer = 2131034229;

    public static int green_500 = 2131034230;

    public static int ic_launcher_background = 2131034233;

    public static int indigo_500 = 2131034234;

    public static int light_gray = 2131034235;

    public static int light_green = 2131034236;

    public static int option_base = 2131035064;

    public static int option_correct = 2131035065;

    public static int option_stroke = 2131035066;

    public static int option_wrong = 2131035067;

    public static int red_a100 = 2131035076;

    public static int white = 2131035091;

    public static int yellow_500 = 2131035092;

    private color() {}
  }

  public static final class drawable {
    public static int back_btn = 2131165311;

    public static int baseline_chevron_right_24 = 2131165312;

    public static int bg_btn_primary = 2131165313;

    public static int bg_btn_primary_3d_selector = 2131165314;

    public static int bg_btn_primary_selector = 2131165315;

    public static int bg_button_shine = 2131165316;

    public static int bg_exit_btn = 2131165317;

    public static int bg_exit_btn_selector = 2131165318;

    public static int bg_finish_score_pill = 2131165319;

    public static int bg_gradient_game = 2131165320;

    public static int bg_inline_timer_chip = 2131165321;

    public static int bg_level_badge = 2131165322;

    public static int bg_level_pill_done = 2131165323;

    public static int bg_level_pill_locked = 2131165324;

    public static int bg_level_pill_play = 2131165325;

    public static int bg_level_pill_progress = 2131165326;

    public static int bg_level_tile_current = 2131165327;

    public static int bg_level_tile_default = 2131165328;

    public static int bg_levels_progress_card = 2131165329;

    public static int bg_levels_progress_drawable = 2131165330;

    public static int bg_levels_screen = 2131165331;

    public static int bg_levels_star_pill = 2131165332;

    public static int bg_levels_stat_pill_avg = 2131165333;

    public static int bg_levels_stat_pill_best = 2131165334;

    public static int bg_levels_stat_pill_streak = 2131165335;

    public static int bg_levels_top_bar = 2131165336;

    public static int bg_quiz_node_completed = 2131165337;

    public static int bg_quiz_node_locked = 2131165338;

    public static int bg_quiz_node_playable = 2131165339;

    public static int bg_status_badge = 2131165340;

    public static int bg_trivia_scatter = 2131165341;

    public static int bg_unlock_cancel_btn = 2131165342;

    public static int bg_unlock_clip = 2131165343;

    public static int bg_unlock_sheet_card = 2131165344;

    public static int bg_unlock_watch_btn = 2131165345;

    public static int bg_unlock_watch_btn_selector = 2131165346;

    public static int check_icon = 2131165355;

    public static int gift = 2131165380;

    public static int levels_progress_play_drawable = 2131165404;

    public static int lock_icon = 2131165405;

    public static int mascot_icon = 2131165418;

    public static int mascot_owl = 2131165419;

    public static int name = 2131165467;

    public static int no_data_icon = 2131165469;

    public static int pattern = 2131165485;

    public static int question_mark = 2131165486;

    public static int smart_display = 2131165487;

    public static int start_btn_active = 2131165488;

    public static int start_btn_disabled = 2131165489;

    public static int start_btn_pressed = 2131165490;

    public static int text_bg = 2131165492;

    public static int timer_icon = 2131165493;

    public static int trophy = 2131165496;

    public static int wifi_off = 2131165497;

    private drawable() {}
  }

  public static final class font {
    public static int nunito_extrabold = 2131230720;

    public static int nunito_regular = 2131230721;

    public static int nunito_semibold = 2131230722;

    private font() {}
  }

  public static final class id {
    public static int back = 2131296352;

    public static int back_container = 2131296353;

    public static int back_shine = 2131296354;

    public static int banner = 2131296355;

    public static int banner_border = 2131296356;

    public static int btn_back = 2131296374;

    public static int btn_back_to_quizzes = 2131296375;

    public static int btn_cancel = 2131296376;

    public static int btn_exit = 2131296377;

    public static int btn_ok = 2131296378;

    public static int btn_retry = 2131296379;

    public static int btn_watch = 2131296380;

    public static int completed_icon = 2131296404;

    public static int error_container = 2131296467;

    public static int error_message = 2131296468;

    public static int finish_card = 2131296478;

    public static int finish_mascot = 2131296479;

    public static int finish_score = 2131296480;

    public static int finish_subtitle = 2131296481;

    public static int finish_title = 2131296482;

    public static int gap_12 = 2131296495;

    public static int gap_23 = 2131296496;

    public static int gap_34 = 2131296497;

    public static int gap_bottom = 2131296498;

    public static int gap_top = 2131296499;

    public static int guideline_split = 2131296512;

    public static int icon = 2131296523;

    public static int info_texts = 2131296534;

    public static int inline_timer_text = 2131296535;

    public static int lets_play = 2131296547;

    public static int level_badge = 2131296548;

    public static int level_big = 2131296549;

    public static int levels_progress_bar = 2131296550;

    public static int levels_progress_subtitle = 2131296551;

    public static int levels_progress_title = 2131296552;

    public static int levels_rv = 2131296553;

    public static int levels_summary = 2131296554;

    public static int loading = 2131296561;

    public static int loading_container = 2131296562;

    public static int loading_pb = 2131296563;

    public static int lock_icon = 2131296564;

    public static int locked_overlay = 2131296565;

    public static int made_text = 2131296568;

    public static int mascot = 2131296570;

    public static int message = 2131296595;

    public static int name_img = 2131296628;

    public static int next = 2131296642;

    public static int no_data = 2131296645;

    public static int no_data_card = 2131296646;

    public static int no_data_dim = 2131296647;

    public static int no_data_hint = 2131296648;

    public static int no_data_icon = 2131296649;

    public static int no_data_subtitle = 2131296650;

    public static int no_data_title = 2131296651;

    public static int option1 = 2131296681;

    public static int option2 = 2131296682;

    public static int option3 = 2131296683;

    public static int option4 = 2131296684;

    public static int options_container = 2131296685;

    public static int pb = 2131296698;

    public static int play = 2131296702;

    public static int pp_links = 2131296705;

    public static int proceed = 2131296707;

    public static int proceed_container = 2131296708;

    public static int proceed_shine = 2131296709;

    public static int progress_card = 2131296710;

    public static int progress_star = 2131296713;

    public static int question_card = 2131296714;

    public static int question_number = 2131296715;

    public static int quiz_item = 2131296716;

    public static int quiz_name = 2131296717;

    public static int quiz_tile = 2131296718;

    public static int quizzes_rv = 2131296719;

    public static int retry = 2131296726;

    public static int reward_icon = 2131296729;

    public static int second_container = 2131296756;

    public static int star_icon = 2131296788;

    public static int star_pill = 2131296789;

    public static int start_container = 2131296795;

    public static int stat_avg = 2131296796;

    public static int stat_best = 2131296797;

    public static int stat_streak = 2131296798;

    public static int statement = 2131296799;

    public static int stats_row = 2131296802;

    public static int status_icon = 2131296803;

    public static int tag_anim_breath = 2131296814;

    public static int tag_anim_float = 2131296815;

    public static int tag_anim_shine_runnable = 2131296816;

    public static int tag_anim_shine_set = 2131296817;

    public static int tile = 2131296845;

    public static int tile_wrapper = 2131296846;

    public static int title = 2131296848;

    public static int title_levels = 2131296850;

    public static int title_quizzes = 2131296851;

    public static int top_bar = 2131296856;

    public static int top_txt = 2131296858;

    public static int unlock = 2131296874;

    public static int unlock_card = 2131296875;

    public static int unlock_container = 2131296876;

    public static int unlock_shine = 2131296877;

    public static int vp = 2131296891;

    public static int watch_a_text = 2131296892;

    private id() {}
  }

  public static final class layout {
    public static int activity_levels = 2131492892;

    public static int activity_quiz_play = 2131492893;

    public static int activity_quizes = 2131492894;

    public static int activity_start = 2131492895;

    public static int bottom_sheet_unlock_quiz = 2131492897;

    public static int dialog_exit_quiz = 2131492916;

    public static int dialog_no_internet = 2131492917;

    public static int level_item = 2131492921;

    public static int question_item = 2131492982;

    public static int quiz_item = 2131492983;

    public static int test = 2131492991;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131820572;

    public static int appmetrica_sdk_key = 2131820574;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820591;

    public static int com_google_firebase_crashlytics_version_control_info = 2131820592;

    public static int gcm_defaultSenderId = 2131820620;

    public static int google_api_key = 2131820621;

    public static int google_app_id = 2131820622;

    public static int google_crash_reporting_api_key = 2131820623;

    public static int google_storage_bucket = 2131820624;

    public static int pp_text = 2131820754;

    public static int project_id = 2131820755;

    public static int sdk_key = 2131820763;

    public static int sdk_secret = 2131820764;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_QuizApp = 2131886199;

    public static int Theme_QuizApp = 2131886778;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    private xml() {}
  }
}
