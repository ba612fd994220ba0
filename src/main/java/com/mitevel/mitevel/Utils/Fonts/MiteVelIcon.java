/*
 * Maps named icon-font glyphs to characters for the Iconify library. Each enum constant stores one
 * char, which character() returns. key() derives a text key from the constant's name. A renderer
 * finds a glyph by that key and draws the char from the font. Constant names need not map to
 * unique characters, since several pairs share one.
 */
package com.mitevel.mitevel.Utils.Fonts;

import com.joanzapata.iconify.Icon;

/**
 * Declaration order sets ordinal() and values() order; it is not sorted by character.
 */
public enum MiteVelIcon implements Icon {
    ch_add('\uC101'),

    ch_add_circle('\uC102'),

    ch_add_circle_filled('\uC103'),

    ch_alert('\uC22A'),

    ch_alert_filled('\uC22B'),

    ch_announcement('\uC222'),

    ch_arrow_right('\uC1F8'),

    ch_arrow_left('\uC1FA'),

    ch_ask_a_question('\uC2B8'),

    ch_badge('\uC2CF'),

    ch_bin('\uC104'),

    ch_bin_filled('\uC105'),

    ch_books('\uC116'),

    ch_books_filled('\uC115'),

    ch_calendar('\uC202'),

    ch_camera('\uC194'),

    ch_camera_filled('\uC195'),

    ch_cap('\uC2CC'),

    ch_chat('\uC235'),

    ch_check('\uC237'),

    ch_check_circle('\uC224'),

    ch_check_circle_filled('\uC225'),

    ch_control_filled('\uC241'),

    ch_course_title('\uC23D'),

    ch_credit_card('\uC214'),

    ch_department('\uC23C'),

    ch_document('\uC135'),

    ch_document_pages('\uC138'),

    ch_dollar('\uC207'),

    ch_email('\uC13B'),

    /**
     * Same character as ch_email, so both keys draw the same glyph.
     */
    ch_email_love_letter('\uC13B'),

    ch_flag('\uC108'),

    ch_flag_filled('\uC109'),

    ch_flash('\uC14D'),

    ch_flash_filled('\uC14E'),

    ch_folder_add('\uC15A'),

    ch_folder_subtract('\uC15B'),

    ch_gift_filled('\uC2D6'),

    ch_gallery_filled('\uC199'),

    /**
     * Shares its character with ch_cap; only the key, ch-graduation-cap-filled, differs.
     */
    ch_graduation_cap_filled('\uC2CC'),

    ch_group_answer('\uC236'),

    ch_help_circle('\uC226'),

    ch_help_circle_filled('\uC227'),

    ch_home('\uC1EB'),

    ch_home_filled('\uC1EA'),

    ch_hourglass('\uC204'),

    ch_information_circle('\uC228'),

    ch_information_circle_filled('\uC229'),

    ch_invite_friends('\uC155'),

    ch_invoice('\uC212'),

    ch_list_view('\uC244'),

    ch_login('\uC164'),

    ch_logo_facebook('\uC173'),

    ch_logout('\uC165'),

    ch_mathematica('\uC260'),

    ch_message_add('\uC232'),

    ch_money_bag('\uC20E'),

    ch_notifications('\uC201'),

    ch_notifications_new('\uC200'),

    ch_paperclip('\uC2A6'),

    ch_password('\uC16A'),

    ch_pencil('\uC10A'),

    ch_pencil_filled('\uC10B'),

    ch_pointer_down_bold('\uC1F5'),

    ch_pointer_down('\uC1F1'),

    ch_pointer_right('\uC1F0'),

    ch_pointer_left('\uC1F2'),

    ch_pointer_up('\uC1EF'),

    ch_pointer_up_bold('\uC1F3'),

    ch_professor('\uC2C6'),

    ch_record('\uC1A8'),

    ch_remove('\uC10C'),

    ch_remove_circle_filled('\uC10E'),

    ch_search('\uC23F'),

    ch_search_filled('\uC23E'),

    ch_settings('\uC1D1'),

    ch_share_filled('\uC24C'),

    ch_sort('\uC248'),

    ch_star_empty('\uC2DF'),

    ch_star_filled('\uC2DD'),

    ch_stopwatch('\uC205'),

    ch_subjects('\uC25D'),

    ch_synchronize_one('\uC26D'),

    ch_synchronize_two('\uC26C'),

    ch_thumbs_down('\uC2D7'),

    ch_thumbs_down_filled('\uC2D8'),

    ch_thumbs_up('\uC2D9'),

    ch_thumbs_up_filled('\uC2DA'),

    ch_time('\uC203'),

    ch_tutor('\uC2CA'),

    /**
     * Same character as ch_tutor under a separate key, ch-tutor-assigned.
     */
    ch_tutor_assigned('\uC2CA'),

    ch_university('\uC23A'),

    ch_unlock('\uC220'),

    ch_unlock_filled('\uC221'),

    ch_upgrade('\uC166'),

    ch_upload('\uC2BD'),

    ch_user('\uC2C3'),

    ch_user_filled('\uC2C2'),

    ch_username('\uC168'),

    ch_view('\uC112')
    ;

    /**
     * Code point handed to the renderer through character(); assigned in the constructor.
     */
    char character;

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances.
     */
    MiteVelIcon(char character) {
        this.character = character;
    }

    @Override
    public char character() {
        return character;
    }

    /**
     * Example: ch_add_circle yields ch-add-circle. Enum names are unique and hold no dashes, so
     * the mapping from constant to key stays one-to-one.
     */
    @Override
    public String key() {
        // Icon keys use dashes where the constant names use underscores
        return name().replace('_', '-');
    }
}
