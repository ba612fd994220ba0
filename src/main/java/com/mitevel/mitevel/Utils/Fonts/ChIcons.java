/*
 * Lists the glyphs of the bundled icon font as enum constants, each carrying the character it
 * occupies in that font. ChFontModule hands the whole values() array to Iconify, which finds an
 * icon by key() and draws character(). Keys are derived from the constant names, so renaming a
 * constant changes the key that text or layouts must use. Each character must keep matching the
 * font file.
 */
package com.mitevel.mitevel.Utils.Fonts;

import com.joanzapata.iconify.Icon;

public enum  ChIcons implements Icon {

    ch_add('\uc101'),
    ch_add_circle('\uc102'),
    ch_add_circle_filled('\uc103'),
    ch_alert('\uc22a'),
    ch_alert_filled('\uc22b'),
    ch_announcement('\uc222'),
    ch_arrow_right('\uc1f8'),
    ch_arrow_left('\uc1fa'),
    ch_ask_a_question('\uc2b8'),
    ch_badge('\uc2cf'),
    ch_bin('\uc104'),
    ch_bin_filled('\uc105'),
    ch_books('\uc116'),
    ch_books_filled('\uc115'),
    ch_calendar('\uc202'),
    ch_camera('\uc194'),
    ch_camera_filled('\uc195'),
    ch_cap('\uc2cc'),
    ch_chat('\uc235'),
    ch_check('\uc237'),
    ch_check_circle('\uc224'),
    ch_check_circle_filled('\uc225'),
    ch_control_filled('\uc241'),
    ch_course_title('\uc23d'),
    ch_credit_card('\uc214'),
    ch_department('\uc23c'),
    ch_document('\uc135'),
    ch_document_pages('\uc138'),
    ch_dollar('\uc207'),
    ch_email('\uc13b'),
    /**
     * This constant has the same character as ch_email, so both keys draw one glyph.
     * ch_graduation_cap_filled and ch_cap share a character, and so do ch_tutor_assigned and
     * ch_tutor.
     */
    ch_email_love_letter('\uc13b'),
    ch_flag('\uc108'),
    ch_flag_filled('\uc109'),
    ch_flash('\uc14d'),
    ch_flash_filled('\uc14e'),
    ch_folder_add('\uc15a'),
    ch_folder_subtract('\uc15b'),
    ch_gift_filled('\uc2d6'),
    ch_gallery_filled('\uc199'),
    ch_graduation_cap_filled('\uc2cc'),
    ch_group_answer('\uc236'),
    ch_help_circle('\uc226'),
    ch_help_circle_filled('\uc227'),
    ch_home('\uc1eb'),
    ch_home_filled('\uc1ea'),
    ch_hourglass('\uc204'),
    ch_information_circle('\uc228'),
    ch_information_circle_filled('\uc229'),
    ch_invite_friends('\uc155'),
    ch_invoice('\uc212'),
    ch_list_view('\uc244'),
    ch_login('\uc164'),
    ch_logo_facebook('\uc173'),
    ch_logout('\uc165'),
    ch_mathematica('\uc260'),
    ch_message_add('\uc232'),
    ch_money_bag('\uc20e'),
    ch_notifications('\uc201'),
    ch_notifications_new('\uc200'),
    ch_paperclip('\uc2a6'),
    ch_password('\uc16a'),
    ch_pencil('\uc10a'),
    ch_pencil_filled('\uc10b'),
    ch_pointer_down_bold('\uc1f5'),
    ch_pointer_down('\uc1f1'),
    ch_pointer_right('\uc1f0'),
    ch_pointer_left('\uc1f2'),
    ch_pointer_up('\uc1ef'),
    ch_pointer_up_bold('\uc1f3'),
    ch_professor('\uc2c6'),
    ch_record('\uc1a8'),
    ch_remove('\uc10c'),
    ch_remove_circle_filled('\uc10e'),
    ch_search('\uc23f'),
    ch_search_filled('\uc23e'),
    ch_settings('\uc1d1'),
    ch_share_filled('\uc24c'),
    ch_sort('\uc248'),
    ch_star_empty('\uc2df'),
    ch_star_filled('\uc2dd'),
    ch_stopwatch('\uc205'),
    ch_subjects('\uc25d'),
    ch_synchronize_one('\uc26d'),
    ch_synchronize_two('\uc26c'),
    ch_thumbs_down('\uc2d7'),
    ch_thumbs_down_filled('\uc2d8'),
    ch_thumbs_up('\uc2d9'),
    ch_thumbs_up_filled('\uc2da'),
    ch_time('\uc203'),
    ch_tutor('\uc2ca'),
    ch_tutor_assigned('\uc2ca'),
    ch_university('\uc23a'),
    ch_unlock('\uc220'),
    ch_unlock_filled('\uc221'),
    ch_upgrade('\uc166'),
    ch_upload('\uc2bd'),
    ch_user('\uc2c3'),
    ch_user_filled('\uc2c2'),
    ch_username('\uc168'),
    ch_view('\uc112');

    /**
     * Holds the code point drawn for this icon. The constructor sets it once, and character()
     * reads it.
     */
    char character;


    @Override
    public String key() {
        // Turns the constant name into the lookup key by replacing each underscore with a hyphen.
        // For example, ch_add_circle becomes "ch-add-circle" and ch_pointer_up_bold becomes
        // "ch-pointer-up-bold".
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        // Iconify draws this character from the font named in ChFontModule.ttfFileName().
        return character;
    }

    /**
     * Enum constructors are implicitly private, and each constant above passes its font character
     * here.
     */
    ChIcons(char character) {
        this.character = character;
    }
}
