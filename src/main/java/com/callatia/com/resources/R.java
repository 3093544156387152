package com.callatia.com.resources;

public final class R {
    private R() {}

    public static final class color {
        public static final int new_text_color = 0x7f04003f;
        public static final int xxx_btn_color = 0x7f040059;
        public static final int xxx_color_333 = 0x7f04005a;
        public static final int xxx_color_999 = 0x7f04005b;
        public static final int xxx_dialog_color = 0x7f04005c;
        public static final int xxx_font_color = 0x7f04005d;
        public static final int xxx_line_color = 0x7f04005e;
        public static final int xxx_text_normal = 0x7f04005f;
        public static final int xxx_white = 0x7f040060;

        private color() {}
    }

    public static final class dimen {
        public static final int xxx_base_dialog_bottom_top = 0x7f050079;
        public static final int xxx_base_dialog_button_height = 0x7f05007a;
        public static final int xxx_base_dialog_button_top = 0x7f05007b;
        public static final int xxx_base_dialog_edittext_left = 0x7f05007c;
        public static final int xxx_base_dialog_edittext_top = 0x7f05007d;
        public static final int xxx_base_dialog_height = 0x7f05007e;
        public static final int xxx_base_dialog_padding = 0x7f05007f;
        public static final int xxx_base_dialog_width = 0x7f050080;
        public static final int xxx_base_edittext_height = 0x7f050081;
        public static final int xxx_base_one_level_text_size = 0x7f050082;
        public static final int xxx_base_one_level_text_size_sp = 0x7f050083;
        public static final int xxx_base_title_size_sp = 0x7f050084;
        public static final int xxx_base_two_level_text_size_sp = 0x7f050085;
        public static final int xxx_icon_margin_left = 0x7f050086;

        private dimen() {}
    }

    public static final class drawable {
        public static final int xxx_agreement_shape = 0x7f060070;
        public static final int xxx_checkbox_selector = 0x7f060071;
        public static final int xxx_choose = 0x7f060072;
        public static final int xxx_code_bg = 0x7f060073;
        public static final int xxx_dialog_base_back_img = 0x7f060074;
        public static final int xxx_dialog_base_edittext_bg = 0x7f060075;
        public static final int xxx_edit_bg = 0x7f060076;
        public static final int xxx_edittext_cursor = 0x7f060077;
        public static final int xxx_ic_alipay = 0x7f060078;
        public static final int xxx_ic_bind_phone = 0x7f060079;
        public static final int xxx_ic_change = 0x7f06007a;
        public static final int xxx_ic_client = 0x7f06007b;
        public static final int xxx_ic_close = 0x7f06007c;
        public static final int xxx_ic_close_eye = 0x7f06007d;
        public static final int xxx_ic_coin = 0x7f06007e;
        public static final int xxx_ic_real_name = 0x7f06007f;
        public static final int xxx_ic_sure = 0x7f060080;
        public static final int xxx_ic_wallet = 0x7f060081;
        public static final int xxx_ic_wechat = 0x7f060082;
        public static final int xxx_icon_float_normal = 0x7f060083;
        public static final int xxx_item_check_bg = 0x7f060084;
        public static final int xxx_item_checked_bg = 0x7f060085;
        public static final int xxx_listview_bg = 0x7f060086;
        public static final int xxx_login_bg = 0x7f060087;
        public static final int xxx_login_register_accept_agreement_false = 0x7f060088;
        public static final int xxx_login_register_accept_agreement_true = 0x7f060089;
        public static final int xxx_login_register_arrow_down = 0x7f06008a;
        public static final int xxx_logo_white = 0x7f06008b;
        public static final int xxx_money_bg = 0x7f06008c;
        public static final int xxx_no_choose = 0x7f06008d;
        public static final int xxx_org_btn_shape = 0x7f06008e;
        public static final int xxx_right_arrow = 0x7f06008f;
        public static final int xxx_right_arrow_black = 0x7f060090;
        public static final int xxx_scrollbar_vertical_thumb = 0x7f060091;
        public static final int xxx_shape_empty_bg = 0x7f060092;
        public static final int xxx_shape_gray_bg = 0x7f060093;
        public static final int xxx_shape_white_bg = 0x7f060094;

        private drawable() {}
    }

    public static final class id {
        public static final int bind_phone_desc = 0x7f070041;
        public static final int ic_ali = 0x7f070063;
        public static final int ic_coin = 0x7f070064;
        public static final int ic_wx = 0x7f070065;
        public static final int permissiontips_device_msg = 0x7f0700b1;
        public static final int permissiontips_device_title = 0x7f0700b2;
        public static final int show_reg_layout = 0x7f0700cc;
        public static final int xxx_account_register = 0x7f0700f0;
        public static final int xxx_account_select_had = 0x7f0700f1;
        public static final int xxx_agreement_content = 0x7f0700f2;
        public static final int xxx_agreement_layout = 0x7f0700f3;
        public static final int xxx_back_login = 0x7f0700f4;
        public static final int xxx_bind_phone_code = 0x7f0700f5;
        public static final int xxx_bind_phone_get = 0x7f0700f6;
        public static final int xxx_bind_phone_num = 0x7f0700f7;
        public static final int xxx_bind_phone_sure = 0x7f0700f8;
        public static final int xxx_btn_account_login = 0x7f0700f9;
        public static final int xxx_btn_ok = 0x7f0700fa;
        public static final int xxx_btn_pay = 0x7f0700fb;
        public static final int xxx_cb_agreement = 0x7f0700fc;
        public static final int xxx_charge_ali = 0x7f0700fd;
        public static final int xxx_charge_money_sure = 0x7f0700fe;
        public static final int xxx_charge_rl = 0x7f0700ff;
        public static final int xxx_charge_wechat = 0x7f070100;
        public static final int xxx_et_account_password = 0x7f070101;
        public static final int xxx_et_account_username = 0x7f070102;
        public static final int xxx_exit_no = 0x7f070103;
        public static final int xxx_exit_ok = 0x7f070104;
        public static final int xxx_exit_title = 0x7f070105;
        public static final int xxx_fast_register_account = 0x7f070106;
        public static final int xxx_fast_register_complete = 0x7f070107;
        public static final int xxx_fast_register_pwd = 0x7f070108;
        public static final int xxx_forget_code = 0x7f070109;
        public static final int xxx_forget_get_code = 0x7f07010a;
        public static final int xxx_forget_password_sure = 0x7f07010b;
        public static final int xxx_forget_phone = 0x7f07010c;
        public static final int xxx_forget_reset_pwd = 0x7f07010d;
        public static final int xxx_gridview_money_charge = 0x7f07010e;
        public static final int xxx_item_money = 0x7f07010f;
        public static final int xxx_iv_ali = 0x7f070110;
        public static final int xxx_iv_avatar = 0x7f070111;
        public static final int xxx_iv_back = 0x7f070112;
        public static final int xxx_iv_coin = 0x7f070113;
        public static final int xxx_iv_wx = 0x7f070114;
        public static final int xxx_ll_bind_phone = 0x7f070115;
        public static final int xxx_ll_client = 0x7f070116;
        public static final int xxx_ll_modify_pwd = 0x7f070117;
        public static final int xxx_ll_money_charge = 0x7f070118;
        public static final int xxx_ll_real_name = 0x7f070119;
        public static final int xxx_modify_sure = 0x7f07011a;
        public static final int xxx_new_pwd = 0x7f07011b;
        public static final int xxx_new_pwd_again = 0x7f07011c;
        public static final int xxx_notice_content = 0x7f07011d;
        public static final int xxx_old_pwd = 0x7f07011e;
        public static final int xxx_pay_amount = 0x7f07011f;
        public static final int xxx_pay_web = 0x7f070120;
        public static final int xxx_privacy_policy = 0x7f070121;
        public static final int xxx_product_name = 0x7f070122;
        public static final int xxx_progress = 0x7f070123;
        public static final int xxx_real_name = 0x7f070124;
        public static final int xxx_real_name_id = 0x7f070125;
        public static final int xxx_real_name_sure = 0x7f070126;
        public static final int xxx_register_account = 0x7f070127;
        public static final int xxx_register_complete = 0x7f070128;
        public static final int xxx_register_pwd = 0x7f070129;
        public static final int xxx_rl_ali = 0x7f07012a;
        public static final int xxx_rl_code = 0x7f07012b;
        public static final int xxx_rl_coin = 0x7f07012c;
        public static final int xxx_rl_wx = 0x7f07012d;
        public static final int xxx_sure_iv = 0x7f07012e;
        public static final int xxx_switch_login = 0x7f07012f;
        public static final int xxx_tv_account = 0x7f070130;
        public static final int xxx_tv_balance = 0x7f070131;
        public static final int xxx_tv_coin = 0x7f070132;
        public static final int xxx_tv_forget_password = 0x7f070133;
        public static final int xxx_tv_real_tip = 0x7f070134;
        public static final int xxx_tv_switch_account = 0x7f070135;
        public static final int xxx_tv_title = 0x7f070136;
        public static final int xxx_user_agreement = 0x7f070137;

        private id() {}
    }

    public static final class layout {
        public static final int xxx_activity_pay_web = 0x7f0a0034;
        public static final int xxx_dialog_exit = 0x7f0a0035;
        public static final int xxx_dialog_top_icon_layout = 0x7f0a0036;
        public static final int xxx_dl_agreement = 0x7f0a0037;
        public static final int xxx_dl_bind_phone = 0x7f0a0038;
        public static final int xxx_dl_fast_register = 0x7f0a0039;
        public static final int xxx_dl_forget_password = 0x7f0a003a;
        public static final int xxx_dl_login_account = 0x7f0a003b;
        public static final int xxx_dl_modify_password = 0x7f0a003c;
        public static final int xxx_dl_money_charge = 0x7f0a003d;
        public static final int xxx_dl_notice = 0x7f0a003e;
        public static final int xxx_dl_pay = 0x7f0a003f;
        public static final int xxx_dl_permission_tips = 0x7f0a0040;
        public static final int xxx_dl_register_account = 0x7f0a0041;
        public static final int xxx_dl_user_center = 0x7f0a0042;
        public static final int xxx_dl_verify_real_name = 0x7f0a0043;
        public static final int xxx_money_charge_item = 0x7f0a0044;
        public static final int xxx_title_bar = 0x7f0a0045;
        public static final int xxx_user_service_agreement_layout = 0x7f0a0046;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0d001b;
        public static final int default_web_client_id = 0x7f0d001c;
        public static final int facebook_app_id = 0x7f0d001d;
        public static final int facebook_client_token = 0x7f0d001e;
        public static final int fb_login_protocol_scheme = 0x7f0d001f;
        public static final int gcm_defaultSenderId = 0x7f0d0025;
        public static final int google_api_key = 0x7f0d0026;
        public static final int google_app_id = 0x7f0d0027;
        public static final int google_crash_reporting_api_key = 0x7f0d0028;
        public static final int google_singin_key = 0x7f0d0029;
        public static final int google_storage_bucket = 0x7f0d002a;
        public static final int project_id = 0x7f0d002b;
        public static final int xxx_agreement_privacy = 0x7f0d002e;
        public static final int xxx_agreement_tip = 0x7f0d002f;
        public static final int xxx_agreement_user = 0x7f0d0030;
        public static final int xxx_bind_phone_tip = 0x7f0d0031;
        public static final int xxx_bind_phone_tip2 = 0x7f0d0032;
        public static final int xxx_bind_phone_title = 0x7f0d0033;
        public static final int xxx_code_tip = 0x7f0d0034;
        public static final int xxx_coin_balance = 0x7f0d0035;
        public static final int xxx_forget_pwd_title = 0x7f0d0036;
        public static final int xxx_id_card_hint = 0x7f0d0037;
        public static final int xxx_input_digits = 0x7f0d0038;
        public static final int xxx_modify_pwd_tip = 0x7f0d0039;
        public static final int xxx_modify_pwd_tip2 = 0x7f0d003a;
        public static final int xxx_modify_pwd_tip3 = 0x7f0d003b;
        public static final int xxx_modify_pwd_tip4 = 0x7f0d003c;
        public static final int xxx_modify_pwd_title = 0x7f0d003d;
        public static final int xxx_money_charge_title = 0x7f0d003e;
        public static final int xxx_network_error = 0x7f0d003f;
        public static final int xxx_pay_title = 0x7f0d0040;
        public static final int xxx_pwd_tip = 0x7f0d0041;
        public static final int xxx_real_name_not_18 = 0x7f0d0042;
        public static final int xxx_real_name_tip = 0x7f0d0043;
        public static final int xxx_real_name_tip2 = 0x7f0d0044;
        public static final int xxx_register_account_tip = 0x7f0d0045;
        public static final int xxx_register_pwd_tip = 0x7f0d0046;
        public static final int xxx_submit_verify = 0x7f0d0047;
        public static final int xxx_verify_id_card_desc = 0x7f0d0048;
        public static final int xxx_verify_real_name_title = 0x7f0d0049;

        private string() {}
    }

    public static final class style {
        public static final int xxx_ActDialog = 0x7f0e0170;
        public static final int xxx_Dialog_animation = 0x7f0e0171;
        public static final int xxx_Dialog_theme = 0x7f0e0172;
        public static final int xxx_Transparent = 0x7f0e0173;
        public static final int xxx_dialog_base_button = 0x7f0e0174;
        public static final int xxx_dialog_base_edittext = 0x7f0e0175;
        public static final int xxx_dialog_base_title_tv = 0x7f0e0176;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config = 0x7f100002;

        private xml() {}
    }
}
