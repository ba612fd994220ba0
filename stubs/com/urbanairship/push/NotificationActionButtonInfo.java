// Stand-in for Airship's NotificationActionButtonInfo (Urban Airship is not served here): the tapped button's id.
package com.urbanairship.push;

public class NotificationActionButtonInfo {
    private final String buttonId;

    public NotificationActionButtonInfo(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getButtonId() {
        return buttonId;
    }
}
