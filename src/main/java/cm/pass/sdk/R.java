package cm.pass.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int umcsdk_anim_loading = 2130772043;

        private anim() {
        }
    }

    public static final class drawable {
        public static int umcsdk_check_image = 2131231631;
        public static int umcsdk_dialog_loading = 2131231632;
        public static int umcsdk_loading = 2131231633;
        public static int umcsdk_login_btn_bg = 2131231634;
        public static int umcsdk_login_btn_normal = 2131231635;
        public static int umcsdk_login_btn_press = 2131231636;
        public static int umcsdk_login_btn_unable = 2131231637;
        public static int umcsdk_return_bg = 2131231638;
        public static int umcsdk_uncheck_image = 2131231639;

        private drawable() {
        }
    }

}
