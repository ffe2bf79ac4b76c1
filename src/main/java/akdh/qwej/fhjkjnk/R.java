package akdh.qwej.fhjkjnk;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int closeBanner=0x7f070008;
        public static final int gamedetail=0x7f070004;
        public static final int gameexit=0x7f070001;
        public static final int gamegift=0x7f070003;
        public static final int gamepause=0x7f070002;
        public static final int gamestart=0x7f070000;
        public static final int progressBar=0x7f070007;
        public static final int showBanner=0x7f070005;
        public static final int textView1=0x7f070006;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int boss_sound=0x7f040000;
        public static final int bossover_sound=0x7f040001;
        public static final int bs_sound=0x7f040002;
        public static final int dj_sound=0x7f040003;
        public static final int fire_sound=0x7f040004;
        public static final int gamebj_sound=0x7f040005;
        public static final int menu_sound=0x7f040006;
        public static final int money_sound=0x7f040007;
        public static final int npcover_sound=0x7f040008;
        public static final int touch_sound=0x7f040009;
        public static final int warn=0x7f04000a;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int banner=0x7f050007;
        public static final int closebanner=0x7f050008;
        public static final int evaluate=0x7f050006;
        public static final int gameexit=0x7f050003;
        public static final int gamegift=0x7f050005;
        public static final int gamepause=0x7f050004;
        public static final int gamestart=0x7f050002;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
