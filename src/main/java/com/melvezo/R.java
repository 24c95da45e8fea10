package com.melvezo;

public final class R {
    public static final class attr {
        public static final int minTextSize = 0x7f010000;
        public static final int precision = 0x7f010001;
        public static final int sizeToFit = 0x7f010002;
    }
    public static final class color {
        public static final int pj_alpha_green = 0x7f070004;
        public static final int pj_black = 0x7f070001;
        public static final int pj_gray = 0x7f070003;
        public static final int pj_transparent = 0x7f070000;
        public static final int pj_white = 0x7f070002;
    }
    public static final class dimen {
        public static final int close_button_height = 0x7f080003;
        public static final int close_button_margin_right = 0x7f080005;
        public static final int close_button_margin_top = 0x7f080004;
        public static final int close_button_width = 0x7f080002;
        public static final int collect_button_margin_bottom = 0x7f080022;
        public static final int collect_button_margin_left = 0x7f080020;
        public static final int collect_button_margin_right = 0x7f080021;
        public static final int multi_choice_button_height = 0x7f08000a;
        public static final int multi_choice_button_margin_bottom = 0x7f08000d;
        public static final int multi_choice_button_margin_left = 0x7f08000b;
        public static final int multi_choice_button_margin_right = 0x7f08000c;
        public static final int multi_choice_button_text_size = 0x7f08000e;
        public static final int poll_image_height = 0x7f080009;
        public static final int poll_image_margin_left = 0x7f080006;
        public static final int poll_image_margin_top = 0x7f080007;
        public static final int poll_image_width = 0x7f080008;
        public static final int poll_view_height = 0x7f080001;
        public static final int poll_view_width = 0x7f080000;
        public static final int question_text_view_height = 0x7f080017;
        public static final int question_text_view_margin_bottom = 0x7f08001b;
        public static final int question_text_view_margin_left = 0x7f080019;
        public static final int question_text_view_margin_right = 0x7f08001a;
        public static final int question_text_view_margin_top = 0x7f080018;
        public static final int question_text_view_text_size = 0x7f080016;
        public static final int response_edit_text_margin_bottom = 0x7f08001f;
        public static final int response_edit_text_margin_left = 0x7f08001c;
        public static final int response_edit_text_margin_right = 0x7f08001e;
        public static final int response_edit_text_margin_top = 0x7f08001d;
        public static final int reward_text_view_height = 0x7f080010;
        public static final int reward_text_view_margin_left = 0x7f080011;
        public static final int reward_text_view_margin_right = 0x7f080012;
        public static final int reward_text_view_text_size = 0x7f08000f;
        public static final int virtual_amount_text_view_height = 0x7f080014;
        public static final int virtual_amount_text_view_margin_top = 0x7f080015;
        public static final int virtual_amount_text_view_text_size = 0x7f080013;
    }
    public static final class drawable {
        public static final int close_button = 0x7f020062;
        public static final int ic_launcher = 0x7f0200aa;
        public static final int poll_view_border = 0x7f0200c3;
        public static final int poll_view_button = 0x7f0200c4;
        public static final int poll_view_button_shadow = 0x7f0200c5;
        public static final int melvezo = 0x7f0200c6;
        public static final int response_edit_text_background = 0x7f0200c9;
        public static final int reward_image = 0x7f0200ca;
    }
    public static final class id {
        public static final int backgroundColorOverlay = 0x7f0b005a;
        public static final int borderImageOverlay = 0x7f0b005b;
        public static final int button = 0x7f0b00a9;
        public static final int closeButton = 0x7f0b007d;
        public static final int collectButton = 0x7f0b007c;
        public static final int imagePoll1 = 0x7f0b0071;
        public static final int imagePoll2 = 0x7f0b0072;
        public static final int imagePoll3 = 0x7f0b0073;
        public static final int imagePoll4 = 0x7f0b0074;
        public static final int imagePollConfirm = 0x7f0b006f;
        public static final int imagePollLayout = 0x7f0b006c;
        public static final int imagePollMainImage = 0x7f0b006e;
        public static final int imagePollMainLayout = 0x7f0b006d;
        public static final int imagePollOtherLayout = 0x7f0b0070;
        public static final int imageView = 0x7f0b00a8;
        public static final int innerSpacer = 0x7f0b0084;
        public static final int landscapeCoreLayout = 0x7f0b0082;
        public static final int landscapeQALayout = 0x7f0b0085;
        public static final int leftSpacer = 0x7f0b0083;
        public static final int mcButton1 = 0x7f0b0068;
        public static final int mcButton2 = 0x7f0b0069;
        public static final int mcButton3 = 0x7f0b006a;
        public static final int mcButton4 = 0x7f0b006b;
        public static final int mcButtonsLayout = 0x7f0b0067;
        public static final int message = 0x7f0b00ab;
        public static final int messageImage = 0x7f0b00aa;
        public static final int offerLayout = 0x7f0b0060;
        public static final int offerLayout2 = 0x7f0b007e;
        public static final int pollImageLayout = 0x7f0b005f;
        public static final int pollImageView = 0x7f0b0064;
        public static final int pollView = 0x7f0b005c;
        public static final int pollViewLayout = 0x7f0b0059;
        public static final int portraitCoreLayout = 0x7f0b005d;
        public static final int questionTextView = 0x7f0b0065;
        public static final int responseEditText = 0x7f0b0076;
        public static final int responseRewardsLayout = 0x7f0b0079;
        public static final int rewardAmountTextView = 0x7f0b007b;
        public static final int rewardImageView = 0x7f0b007a;
        public static final int rightSpacer = 0x7f0b0086;
        public static final int submitButton = 0x7f0b0077;
        public static final int textResponseLayout = 0x7f0b0075;
        public static final int topSpacer = 0x7f0b005e;
        public static final int userInteractionLayout = 0x7f0b0066;
        public static final int userRespondedLayout = 0x7f0b0078;
        public static final int virtualAmountImageView = 0x7f0b0063;
        public static final int virtualAmountImageView2 = 0x7f0b0081;
        public static final int virtualAmountRewardTextView = 0x7f0b0061;
        public static final int virtualAmountRewardTextView2 = 0x7f0b007f;
        public static final int virtualAmountTextView = 0x7f0b0062;
        public static final int virtualAmountTextView2 = 0x7f0b0080;
    }
    public static final class layout {
        public static final int activity_poll_view = 0x7f030019;
        public static final int image_text_button = 0x7f03002c;
    }
    public static final class string {
        public static final int Confirm = 0x7f090000;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0002;
        public static final int poll_dialog_option_button = 0x7f0a0000;
        public static final int transparent_background_image_button = 0x7f0a0001;
    }
    public static final class styleable {
        public static final int[] AutofitTextView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AutofitTextView_minTextSize = 0x00000000;
        public static final int AutofitTextView_precision = 0x00000001;
        public static final int AutofitTextView_sizeToFit = 0x00000002;
    }
}
