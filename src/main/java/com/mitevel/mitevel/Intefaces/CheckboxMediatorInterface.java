/*
 * Coordinates checkboxes: participants register a ContentType with its checkbox, connections link
 * holder positions, and check status is reported per position.
 */
package com.mitevel.mitevel.Intefaces;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mitevel.mitevel.Models.CoursePage.ContentType;

public interface CheckboxMediatorInterface {

    public void createConnection(int masterHolder, int pos);
    public void sendStatus(int pos, boolean isChecked);
    public void registerParticipant(ContentType participantP, AppCompatCheckBox checkBoxP);


}
