package bbc.newsbeat.android;

public final class R {
    public static final class attr {
        public static final int cardBackgroundColor=0x7f010000;
        public static final int cardCornerRadius=0x7f010001;
        public static final int cardElevation=0x7f010002;
        public static final int cardMaxElevation=0x7f010003;
        public static final int cardPreventCornerOverlap=0x7f010005;
        public static final int cardUseCompatPadding=0x7f010004;
        public static final int contentPadding=0x7f010006;
        public static final int contentPaddingBottom=0x7f01000a;
        public static final int contentPaddingLeft=0x7f010007;
        public static final int contentPaddingRight=0x7f010008;
        public static final int contentPaddingTop=0x7f010009;
        public static final int freezesAnimation=0x7f01000d;
        public static final int gifSource=0x7f01000b;
        public static final int isOpaque=0x7f01000c;
        public static final int alpha_factor=0x7f01000f;
        public static final int circular_parallax=0x7f010012;
        public static final int inner_parallax_factor=0x7f010010;
        public static final int parallax_factor=0x7f01000e;
        public static final int parallax_views_num=0x7f010011;
    }
    public static final class dimen {
        public static final int action_bar_icon_size=0x7f060000;
        public static final int activity_horizontal_margin=0x7f060001;
        public static final int activity_vertical_margin=0x7f060002;
        public static final int cardview_compat_inset_shadow=0x7f060003;
        public static final int cardview_default_elevation=0x7f060004;
        public static final int cardview_default_radius=0x7f060005;
        public static final int embedded_index_large_padding=0x7f060006;
        public static final int embedded_index_small_padding=0x7f060007;
        public static final int index_card_large_headline_text_size=0x7f060008;
        public static final int index_card_large_margin=0x7f060009;
        public static final int index_card_small_headline_text_size=0x7f06000a;
        public static final int index_card_small_margin=0x7f06000b;
        public static final int logo_width=0x7f06000c;
    }
    public static final class drawable {
        public static final int back_icon_with_padding=0x7f020000;
        public static final int chevron_right=0x7f020001;
        public static final int error_page_image=0x7f020002;
        public static final int ic_action_share=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int image_not_available=0x7f020005;
        public static final int menu_back_icon=0x7f020006;
        public static final int menu_share_icon=0x7f020007;
        public static final int newsbeat_logo=0x7f020008;
        public static final int newsbeat_logo_animated=0x7f020009;
        public static final int quotemark=0x7f02000a;
        public static final int settings_android=0x7f02000b;
        public static final int share_icon_with_padding=0x7f02000c;
        public static final int smp_play=0x7f02000d;
        public static final int smp_play_hit=0x7f02000e;
    }
    public static final class id {
        public static final int action_bar_name=0x7f0a0016;
        public static final int action_contact=0x7f0a004b;
        public static final int action_licences=0x7f0a004f;
        public static final int action_other_apps=0x7f0a004e;
        public static final int action_privacy_policy=0x7f0a004c;
        public static final int action_terms=0x7f0a004d;
        public static final int article_additional_topic=0x7f0a0017;
        public static final int article_additional_topic_divider=0x7f0a0018;
        public static final int article_additional_topic_name=0x7f0a0019;
        public static final int article_byline_name_text=0x7f0a001d;
        public static final int article_byline_role_text=0x7f0a001e;
        public static final int article_caption=0x7f0a0028;
        public static final int article_crosshead_text=0x7f0a001f;
        public static final int article_factbox_caption=0x7f0a0022;
        public static final int article_factbox_layout=0x7f0a0020;
        public static final int article_factbox_title=0x7f0a0021;
        public static final int article_heading_text=0x7f0a0025;
        public static final int article_headline_text=0x7f0a0026;
        public static final int article_image=0x7f0a0027;
        public static final int article_items_list=0x7f0a0001;
        public static final int article_layout=0x7f0a0000;
        public static final int article_metadata=0x7f0a002c;
        public static final int article_pager=0x7f0a000e;
        public static final int article_paragraph_text=0x7f0a0032;
        public static final int article_pullquote_layout=0x7f0a0033;
        public static final int article_pullquote_quote=0x7f0a0034;
        public static final int article_pullquote_sourceName=0x7f0a0036;
        public static final int article_pullquote_sourceTitle=0x7f0a0037;
        public static final int article_pullquote_text=0x7f0a0035;
        public static final int article_related_topics=0x7f0a001c;
        public static final int article_related_topics_header=0x7f0a001b;
        public static final int article_timestamp_text=0x7f0a0030;
        public static final int article_topic_text=0x7f0a002e;
        public static final int article_topic_with_divider=0x7f0a002d;
        public static final int article_webview=0x7f0a0031;
        public static final int card_main_image=0x7f0a003e;
        public static final int card_main_text=0x7f0a0040;
        public static final int card_number_text=0x7f0a003f;
        public static final int card_timestamp_text=0x7f0a0042;
        public static final int card_topic_text=0x7f0a0041;
        public static final int copyright_text=0x7f0a0024;
        public static final int error_page=0x7f0a0003;
        public static final int error_page_heading=0x7f0a000f;
        public static final int error_page_text=0x7f0a0010;
        public static final int fact_text=0x7f0a0023;
        public static final int first_vertical_separator=0x7f0a0008;
        public static final int fragment_container=0x7f0a0005;
        public static final int fullscreen_container=0x7f0a0002;
        public static final int index_action_bar_layout=0x7f0a0015;
        public static final int index_card=0x7f0a003d;
        public static final int index_layout=0x7f0a002b;
        public static final int index_list=0x7f0a0012;
        public static final int index_parent_layout=0x7f0a0029;
        public static final int index_title=0x7f0a002a;
        public static final int item_list=0x7f0a0014;
        public static final int latest_horizontal_separator=0x7f0a0006;
        public static final int latest_tab=0x7f0a0007;
        public static final int licence_list=0x7f0a0004;
        public static final int licence_text=0x7f0a0047;
        public static final int menu_item_share=0x7f0a004a;
        public static final int message=0x7f0a0013;
        public static final int metadata_divider=0x7f0a002f;
        public static final int popular_horizontal_separator=0x7f0a0009;
        public static final int popular_tab=0x7f0a000a;
        public static final int related_articles_list=0x7f0a0039;
        public static final int related_articles_title=0x7f0a0038;
        public static final int related_card_divider=0x7f0a0049;
        public static final int related_card_text=0x7f0a0048;
        public static final int related_topic_section_divider=0x7f0a001a;
        public static final int second_vertical_separator=0x7f0a000b;
        public static final int show_more_button=0x7f0a0043;
        public static final int smp_play=0x7f0a003b;
        public static final int swipe=0x7f0a0011;
        public static final int title=0x7f0a0044;
        public static final int title_chevron=0x7f0a0046;
        public static final int title_text=0x7f0a0045;
        public static final int topics_horizontal_separator=0x7f0a000c;
        public static final int topics_tab=0x7f0a000d;
        public static final int video_caption_text=0x7f0a003c;
        public static final int video_placeholder_image=0x7f0a003a;
    }
    public static final class anim {
        public static final int shrink_out=0x7f040000;
        public static final int slide_in_right=0x7f040001;
    }
    public static final class color {
        public static final int article_copyright_background=0x7f050000;
        public static final int cardview_dark_background=0x7f050001;
        public static final int cardview_light_background=0x7f050002;
        public static final int cardview_shadow_end_color=0x7f050003;
        public static final int cardview_shadow_start_color=0x7f050004;
        public static final int index_background=0x7f050005;
        public static final int index_tab_borders=0x7f050006;
        public static final int index_title_blue=0x7f050007;
        public static final int index_title_grey=0x7f050008;
        public static final int number_box_blue=0x7f050009;
        public static final int placeholder_grey=0x7f05000a;
        public static final int related_article_divider=0x7f05000b;
        public static final int tab_blue=0x7f05000c;
        public static final int tab_text=0x7f05000d;
    }
    public static final class styleable {
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:cardBackgroundColor
         */
        public static final int CardView_cardBackgroundColor = 0;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:cardCornerRadius
         */
        public static final int CardView_cardCornerRadius = 1;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:cardElevation
         */
        public static final int CardView_cardElevation = 2;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:cardMaxElevation
         */
        public static final int CardView_cardMaxElevation = 3;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:cardPreventCornerOverlap
         */
        public static final int CardView_cardPreventCornerOverlap = 5;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:cardUseCompatPadding
         */
        public static final int CardView_cardUseCompatPadding = 4;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:contentPadding
         */
        public static final int CardView_contentPadding = 6;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:contentPaddingBottom
         */
        public static final int CardView_contentPaddingBottom = 10;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:contentPaddingLeft
         */
        public static final int CardView_contentPaddingLeft = 7;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:contentPaddingRight
         */
        public static final int CardView_contentPaddingRight = 8;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name bbc.newsbeat.android:contentPaddingTop
         */
        public static final int CardView_contentPaddingTop = 9;
        public static final int[] CardView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a
        };
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#gifSource}
         * attribute's value can be found in the {@link #GifTextureView} array.
         *
         *
         * @attr name bbc.newsbeat.android:gifSource
         */
        public static final int GifTextureView_gifSource = 0;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#isOpaque}
         * attribute's value can be found in the {@link #GifTextureView} array.
         *
         *
         * @attr name bbc.newsbeat.android:isOpaque
         */
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifTextureView = {
            0x7f01000b, 0x7f01000c
        };
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#freezesAnimation}
         * attribute's value can be found in the {@link #GifView} array.
         *
         *
         * @attr name bbc.newsbeat.android:freezesAnimation
         */
        public static final int GifView_freezesAnimation = 0;
        public static final int[] GifView = {
            0x7f01000d
        };
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#alpha_factor}
         * attribute's value can be found in the {@link #ParallaxScroll} array.
         *
         *
         * @attr name bbc.newsbeat.android:alpha_factor
         */
        public static final int ParallaxScroll_alpha_factor = 1;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#circular_parallax}
         * attribute's value can be found in the {@link #ParallaxScroll} array.
         *
         *
         * @attr name bbc.newsbeat.android:circular_parallax
         */
        public static final int ParallaxScroll_circular_parallax = 4;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#inner_parallax_factor}
         * attribute's value can be found in the {@link #ParallaxScroll} array.
         *
         *
         * @attr name bbc.newsbeat.android:inner_parallax_factor
         */
        public static final int ParallaxScroll_inner_parallax_factor = 2;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#parallax_factor}
         * attribute's value can be found in the {@link #ParallaxScroll} array.
         *
         *
         * @attr name bbc.newsbeat.android:parallax_factor
         */
        public static final int ParallaxScroll_parallax_factor = 0;
        /**
         * <p>This symbol is the offset where the {@link bbc.newsbeat.android.R.attr#parallax_views_num}
         * attribute's value can be found in the {@link #ParallaxScroll} array.
         *
         *
         * @attr name bbc.newsbeat.android:parallax_views_num
         */
        public static final int ParallaxScroll_parallax_views_num = 3;
        public static final int[] ParallaxScroll = {
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012
        };
    };
    public static final class string {
        public static final int accessibility_article_factbox_source=0x7f070000;
        public static final int accessibility_article_factbox_title=0x7f070001;
        public static final int accessibility_article_pullquote_description=0x7f070002;
        public static final int accessibility_card_description=0x7f070003;
        public static final int accessibility_latest_tab_description=0x7f070004;
        public static final int accessibility_popular_tab_description=0x7f070005;
        public static final int accessibility_topics_tab_description=0x7f070006;
        public static final int action_contact_text=0x7f070007;
        public static final int action_licences_text=0x7f070008;
        public static final int action_other_apps_text=0x7f070009;
        public static final int action_privacy_policy_text=0x7f07000a;
        public static final int action_terms_text=0x7f07000b;
        public static final int app_name=0x7f07000c;
        public static final int article_copyright_footer_text=0x7f07000d;
        public static final int article_related_stories_title=0x7f07000e;
        public static final int article_share_menu_option=0x7f07000f;
        public static final int forced_update_button_text=0x7f070010;
        public static final int forced_update_button_title=0x7f070011;
        public static final int forced_update_message=0x7f070012;
        public static final int hello_world=0x7f070013;
        public static final int index_number_placeholder=0x7f070014;
        public static final int index_placeholder=0x7f070015;
        public static final int index_show_more_button_text=0x7f070016;
        public static final int index_title_placeholder=0x7f070017;
        public static final int media_player_alert_dialog_text=0x7f070018;
        public static final int media_player_alert_dialog_title=0x7f070019;
        public static final int media_player_playstore_link=0x7f07001a;
        public static final int share_dialog=0x7f07001b;
        public static final int tab_text_latest=0x7f07001c;
        public static final int tab_text_popular=0x7f07001d;
        public static final int tab_text_topics=0x7f07001e;
        public static final int title_activity_article=0x7f07001f;
        public static final int title_activity_licences=0x7f070020;
        public static final int title_activity_single_index=0x7f070021;
    }
    public static final class style {
        public static final int ActionBar=0x7f080000;
        public static final int ActionBarHeading=0x7f080001;
        public static final int AdditionalTopic=0x7f080002;
        public static final int AdditionalTopicSectionDivider=0x7f080003;
        public static final int AppTheme=0x7f080004;
        public static final int ArticleContent=0x7f080005;
        public static final int Byline=0x7f080006;
        public static final int BylineRole=0x7f080007;
        /**
         * CardView style
         */
        public static final int CardView=0x7f080008;
        public static final int CardView_Dark=0x7f080009;
        public static final int CardView_Light=0x7f08000a;
        public static final int Crosshead=0x7f08000b;
        public static final int ErrorPageHeading=0x7f08000c;
        public static final int ErrorPageText=0x7f08000d;
        public static final int FactBox=0x7f08000e;
        public static final int Heading=0x7f08000f;
        public static final int Headline=0x7f080010;
        public static final int HorizontalDivider=0x7f080011;
        public static final int HorizontalTabSeparator=0x7f080012;
        public static final int Image=0x7f080013;
        public static final int ImageCaption=0x7f080014;
        public static final int Index=0x7f080015;
        public static final int IndexCard=0x7f080016;
        public static final int IndexCardMainText=0x7f080017;
        public static final int IndexCardNumberText=0x7f080018;
        public static final int IndexCardTimestampText=0x7f080019;
        public static final int IndexCardTopic=0x7f08001a;
        public static final int IndexTitle=0x7f08001b;
        public static final int IndexTitleHeadingGrey=0x7f08001c;
        public static final int IndexTitleSubheadingBlue=0x7f08001d;
        public static final int IndexTitleWhite=0x7f08001e;
        public static final int LicenceText=0x7f08001f;
        public static final int LicenceTitle=0x7f080020;
        public static final int MainImage=0x7f080021;
        public static final int MetadataDivider=0x7f080022;
        public static final int OverFlow=0x7f080023;
        public static final int Paragraph=0x7f080024;
        public static final int QuoteBox=0x7f080025;
        public static final int QuoteIcon=0x7f080026;
        public static final int QuoteSourceName=0x7f080027;
        public static final int QuoteSourceTitle=0x7f080028;
        public static final int QuoteText=0x7f080029;
        public static final int RelatedArticleDivider=0x7f08002a;
        public static final int RelatedArticleMainText=0x7f08002b;
        public static final int RelatedStoriesTitle=0x7f08002c;
        public static final int RelatedTopicsHeading=0x7f08002d;
        public static final int ShowMoreButton=0x7f08002e;
        public static final int Standfirst=0x7f08002f;
        public static final int TabItem=0x7f080030;
        public static final int TabSeparator=0x7f080031;
        public static final int Timestamp=0x7f080032;
        public static final int Topic=0x7f080033;
        public static final int TopicDivider=0x7f080034;
        public static final int UpdateDialog=0x7f080035;
        public static final int VerticalTabSeparator=0x7f080036;
        public static final int article_footer=0x7f080037;
        public static final int smp_caption=0x7f080038;
        public static final int smp_placeholder_image=0x7f080039;
        public static final int smp_playimage_overlay=0x7f08003a;
    }
    public static final class menu {
        public static final int menu_article=0x7f090000;
        public static final int newsbeat=0x7f090001;
    }
    public static final class layout {
        public static final int activity_article=0x7f030000;
        public static final int activity_licences=0x7f030001;
        public static final int activity_newsbeat=0x7f030002;
        public static final int activity_single_index=0x7f030003;
        public static final int article_pager=0x7f030004;
        public static final int error_page=0x7f030005;
        public static final int fragment_index=0x7f030006;
        public static final int fragment_newsbeat=0x7f030007;
        public static final int index_action_bar=0x7f030008;
        public static final int named_action_bar=0x7f030009;
        public static final int template_article_additional_topic=0x7f03000a;
        public static final int template_article_additional_topics=0x7f03000b;
        public static final int template_article_byline=0x7f03000c;
        public static final int template_article_crosshead=0x7f03000d;
        public static final int template_article_factbox=0x7f03000e;
        public static final int template_article_factbox_fact_item=0x7f03000f;
        public static final int template_article_footer=0x7f030010;
        public static final int template_article_heading=0x7f030011;
        public static final int template_article_headline=0x7f030012;
        public static final int template_article_image=0x7f030013;
        public static final int template_article_index=0x7f030014;
        public static final int template_article_main_image=0x7f030015;
        public static final int template_article_metadata=0x7f030016;
        public static final int template_article_oembed=0x7f030017;
        public static final int template_article_paragraph=0x7f030018;
        public static final int template_article_pullquote=0x7f030019;
        public static final int template_article_related_articles=0x7f03001a;
        public static final int template_article_smp_video=0x7f03001b;
        public static final int template_article_standfirst=0x7f03001c;
        public static final int template_index_card=0x7f03001d;
        public static final int template_index_card_for_testing=0x7f03001e;
        public static final int template_index_card_inner=0x7f03001f;
        public static final int template_index_show_more=0x7f030020;
        public static final int template_index_title=0x7f030021;
        public static final int template_licence_text=0x7f030022;
        public static final int template_related_article=0x7f030023;
        public static final int template_related_article_divider=0x7f030024;
    }
}
