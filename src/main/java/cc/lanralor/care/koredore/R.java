package cc.lanralor.care.koredore;

public final class R {
    public static final class anim {
        public static final int animation_start=0x7f040000;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010001;
        public static final int isGoneWithoutAd=0x7f010005;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
        public static final int testing=0x7f010000;
        public static final int textColor=0x7f010002;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int balloon01=0x7f020001;
        public static final int balloon02=0x7f020002;
        public static final int balloon03=0x7f020003;
        public static final int balloon04=0x7f020004;
        public static final int balloon05=0x7f020005;
        public static final int balloon06=0x7f020006;
        public static final int balloon07=0x7f020007;
        public static final int balloon08=0x7f020008;
        public static final int balloon09=0x7f020009;
        public static final int big_ten=0x7f02000a;
        public static final int bomber=0x7f02000b;
        public static final int count_1=0x7f02000c;
        public static final int count_2=0x7f02000d;
        public static final int count_3=0x7f02000e;
        public static final int count_start=0x7f02000f;
        public static final int debacle=0x7f020010;
        public static final int difficult=0x7f020011;
        public static final int easy=0x7f020012;
        public static final int end_title=0x7f020013;
        public static final int endrank_difficult=0x7f020014;
        public static final int endrank_easy=0x7f020015;
        public static final int endrank_normal=0x7f020016;
        public static final int failure=0x7f020017;
        public static final int headerback=0x7f020018;
        public static final int icon=0x7f020019;
        public static final int kansu_01=0x7f02001a;
        public static final int kansu_02=0x7f02001b;
        public static final int kansu_03=0x7f02001c;
        public static final int kansu_04=0x7f02001d;
        public static final int kansu_05=0x7f02001e;
        public static final int kansu_06=0x7f02001f;
        public static final int kansu_07=0x7f020020;
        public static final int kansu_08=0x7f020021;
        public static final int kansu_09=0x7f020022;
        public static final int kansu_10=0x7f020023;
        public static final int life=0x7f020024;
        public static final int menu_text=0x7f020025;
        public static final int normal=0x7f020026;
        public static final int num_0=0x7f020027;
        public static final int num_1=0x7f020028;
        public static final int num_2=0x7f020029;
        public static final int num_3=0x7f02002a;
        public static final int num_4=0x7f02002b;
        public static final int num_5=0x7f02002c;
        public static final int num_6=0x7f02002d;
        public static final int num_7=0x7f02002e;
        public static final int num_8=0x7f02002f;
        public static final int num_9=0x7f020030;
        public static final int perfect=0x7f020031;
        public static final int ranking=0x7f020032;
        public static final int ranking_difficult=0x7f020033;
        public static final int ranking_easy=0x7f020034;
        public static final int ranking_menu=0x7f020035;
        public static final int ranking_normal=0x7f020036;
        public static final int rest_text=0x7f020037;
        public static final int return_button=0x7f020038;
        public static final int score=0x7f020039;
        public static final int shishimai_default=0x7f02003a;
        public static final int shishimai_ng=0x7f02003b;
        public static final int shishimai_ok=0x7f02003c;
        public static final int success=0x7f02003d;
        public static final int ten=0x7f02003e;
        public static final int title=0x7f02003f;
        public static final int trump_clover=0x7f020040;
        public static final int trump_clover_180=0x7f020041;
        public static final int trump_clover_270=0x7f020042;
        public static final int trump_clover_90=0x7f020043;
        public static final int trump_diamond=0x7f020044;
        public static final int trump_diamond_90=0x7f020045;
        public static final int trump_heart=0x7f020046;
        public static final int trump_heart_180=0x7f020047;
        public static final int trump_heart_270=0x7f020048;
        public static final int trump_heart_90=0x7f020049;
        public static final int trump_spade=0x7f02004a;
        public static final int trump_spade_180=0x7f02004b;
        public static final int trump_spade_270=0x7f02004c;
        public static final int trump_spade_90=0x7f02004d;
        public static final int whiteboard=0x7f02004e;
    }
    public static final class id {
        public static final int DifficultModeBtn=0x7f070016;
        public static final int EasyModeBtn=0x7f070014;
        public static final int EndView=0x7f070002;
        public static final int End_title=0x7f070008;
        public static final int ITEM=0x7f070022;
        public static final int Image_animation=0x7f07003b;
        public static final int LifeBtn00=0x7f070027;
        public static final int LifeBtn01=0x7f070028;
        public static final int LifeBtn02=0x7f070029;
        public static final int Lifemenu=0x7f070026;
        public static final int LinearLayout01=0x7f070034;
        public static final int Mainmenu=0x7f070012;
        public static final int Menu=0x7f07001f;
        public static final int NormalModeBtn=0x7f070015;
        public static final int RankingViewBtn=0x7f070018;
        public static final int Return_Btn=0x7f070006;
        public static final int ScoreBuffer=0x7f070010;
        public static final int ShishimaiView=0x7f070023;
        public static final int count1=0x7f070036;
        public static final int count2=0x7f070037;
        public static final int count3=0x7f070038;
        public static final int count4=0x7f070039;
        public static final int flipper=0x7f070035;
        public static final int keta1=0x7f07000d;
        public static final int keta2=0x7f07000c;
        public static final int keta3=0x7f07000b;
        public static final int layoutDifficultModeText=0x7f070032;
        public static final int layoutDisp=0x7f070003;
        public static final int layoutDispBottom=0x7f070009;
        public static final int layoutDispMain=0x7f070004;
        public static final int layoutDispMiddle=0x7f070007;
        public static final int layoutDispScore=0x7f07000a;
        public static final int layoutDispTop=0x7f070005;
        public static final int layoutEasyModeText=0x7f07002e;
        public static final int layoutEndMain=0x7f070001;
        public static final int layoutItemChara=0x7f070020;
        public static final int layoutLife=0x7f070025;
        public static final int layoutMainbottle=0x7f070017;
        public static final int layoutMainmenu=0x7f070011;
        public static final int layoutMainmiddle=0x7f070013;
        public static final int layoutModeTop=0x7f070024;
        public static final int layoutModemiddle=0x7f07001d;
        public static final int layoutModemiddle_Top=0x7f07001c;
        public static final int layoutNormalModeText=0x7f070030;
        public static final int layoutRankingViewMenu=0x7f07002d;
        public static final int layoutScore=0x7f07000f;
        public static final int layoutScoreDifficult=0x7f070033;
        public static final int layoutScoreEasy=0x7f07002f;
        public static final int layoutScoreNormal=0x7f070031;
        public static final int layoutbackimage=0x7f070021;
        public static final int layoutcomment=0x7f07001e;
        public static final int layoutform=0x7f070000;
        public static final int layoutstart=0x7f07003a;
        public static final int mode_disp_id=0x7f07001b;
        public static final int mode_middle_id=0x7f07001a;
        public static final int mode_top_id=0x7f070019;
        public static final int score=0x7f07002b;
        public static final int scoretext=0x7f07002a;
        public static final int scoretext2=0x7f07002c;
        public static final int ten=0x7f07000e;
    }
    public static final class layout {
        public static final int end=0x7f030000;
        public static final int ending_score=0x7f030001;
        public static final int main=0x7f030002;
        public static final int mode_main=0x7f030003;
        public static final int mode_middle=0x7f030004;
        public static final int mode_top=0x7f030005;
        public static final int rankingview=0x7f030006;
        public static final int start=0x7f030007;
        public static final int start1=0x7f030008;
        public static final int start2=0x7f030009;
        public static final int start3=0x7f03000a;
        public static final int start4=0x7f03000b;
    }
    public static final class raw {
        public static final int se_quizmistake_1=0x7f050000;
        public static final int se_quizright_1=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class styleable {
        public static final int com_admob_android_ads_AdView_backgroundColor=1;
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd=5;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_testing=0;
        public static final int com_admob_android_ads_AdView_textColor=2;
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
    };
}
