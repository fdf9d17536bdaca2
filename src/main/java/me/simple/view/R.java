package me.simple.view;

/** @noinspection all*/
public final class R {
    private R() {
    }

    /**
     *  Attribute declarations.
     */
    public static final class attr {
        private attr() {
        }

        public static int ngv_extra_strategy = 2130969692;

        public static int ngv_four_strategy = 2130969693;

        public static int ngv_itemGap = 2130969694;

        public static int ngv_maxCount = 2130969695;

        public static int ngv_single_strategy = 2130969696;

        public static int ngv_spanCount = 2130969697;

        public static int ngv_three_strategy = 2130969698;

        public static int ngv_two_strategy = 2130969699;
    }

    /**
     *  Drawable declarations.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int ngv_sp_extra = 2131231476;
    }

    /**
     *  Id declarations.
     */
    public static final class id {
        private id() {
        }

        public static int bili = 2131361938;

        public static int custom = 2131362116;

        public static int fill = 2131362249;

        public static int hide = 2131362299;

        public static int imageView = 2131362316;

        public static int show = 2131362778;

        public static int tvExtra = 2131362925;

        public static int tvItem = 2131362926;

        public static int usual = 2131363157;
    }

    /**
     *  Layout declarations.
     */
    public static final class layout {
        private layout() {
        }

        public static int ngv_item_extra = 2131558654;

        public static int ngv_item_image = 2131558655;

        public static int ngv_item_in_edit_mode = 2131558656;

        public static int ngv_item_single = 2131558657;
    }

    /**
     *  Styleable declarations.
     */
    public static final class styleable {
        private styleable() {
        }

        public static int[] NineGridView = {
            2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697,
            2130969698, 2130969699
        };

        public static int NineGridView_ngv_extra_strategy = 0;

        public static int NineGridView_ngv_four_strategy = 1;

        public static int NineGridView_ngv_itemGap = 2;

        public static int NineGridView_ngv_maxCount = 3;

        public static int NineGridView_ngv_single_strategy = 4;

        public static int NineGridView_ngv_spanCount = 5;

        public static int NineGridView_ngv_three_strategy = 6;

        public static int NineGridView_ngv_two_strategy = 7;
    }
}
