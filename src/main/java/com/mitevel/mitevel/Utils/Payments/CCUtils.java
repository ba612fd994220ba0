/*
 * Checks the fields of a credit card form before payment. The card type is judged from the digits
 * alone, by prefix and length, and the CVV check relies on that type, so an unrecognised number
 * fails both checks. Each validate method reads an EditText and returns whether the value passes.
 * Only when it fails and displayError is true does it show a red snackbar on resultView, with a
 * message from the app's string resources. getNewExpirationDate takes the previous and new text of
 * the expiry field on each edit and inserts the slash.
 */
package com.mitevel.mitevel.Utils.Payments;

import android.view.View;
import android.widget.EditText;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;

import java.util.Calendar;

/**
 * This class contains helper functions which are specific to credit card payments.
 */

public class CCUtils {
    /**
     * The two-letter codes that getCardType returns and that validateCVV switches on.
     */
    public static final String VISA_CODE = "VI";
    public static final String MASTERCARD_CODE = "MC";
    public static final String AMERICAN_EXPRESS_CODE = "AX";
    public static final String DISCOVER_CODE = "DI";

    /**
     * Drops every non-digit, so "4111-1111-1111-1111" becomes "4111111111111111". A null argument
     * throws a NullPointerException.
     */
    public static String getCleanCardNumber(String cardNumber){return cardNumber.replaceAll("\\D", "");}

    /**
     * @param cardNumber -- The card number entered in by the user, formatted with dashes. Ex: 1111-1111-1111-1111
     * @return -- Returns a String representing the card type (corresponding to the constants).
     */
    public static String getCardType(String cardNumber){
        String strippedEntry = getCleanCardNumber(cardNumber);
        String cardType = null;
        // Visa is a 4 followed by 12 or 15 more digits, giving 13 or 16 digits in all. Only prefix
        // and length are tested here.
        if(strippedEntry.matches("^4[0-9]{12}(?:[0-9]{3})?$")){
            cardType = VISA_CODE;
        }else if(strippedEntry.matches("^5[1-5][0-9]{14}$")){
            cardType = MASTERCARD_CODE;
        }else if(strippedEntry.matches("^3[47][0-9]{13}$")){
            cardType = AMERICAN_EXPRESS_CODE;
        }else if(strippedEntry.matches("^6(?:011|5[0-9]{2})[0-9]{12}$")){
            cardType = DISCOVER_CODE;
        }
        // Null means no pattern matched, and this includes empty input.
        return cardType;
    }


    /**
     * Any edit that does not lengthen the text is returned unchanged, so backspacing "12/" to "12"
     * leaves no slash. Typing then makes "12" into "123", which becomes "12/3". Text that already
     * contains a slash is also returned as typed.
     */
    public static String getNewExpirationDate(String previousText, String newText){
        if(newText.length() <= previousText.length()){
            return newText;
        }

        String dateWithSlash = newText;

        //Case 1: User hasn't entered slash (meaning text in two-digit month category)
        if(!newText.contains("/")){

            //Case 1.5: If 2-digit month, if they continue, append "/"
            if(newText.length() == 2){
                // Used when the text reaches two digits, e.g. previous "1" and new "12" gives
                // "12/".
                dateWithSlash = newText + "/";
            }

            //Case 2:If last digit hasn't been removed (meaning we're in the matching 2 digit month as before), and only one letter was entered.
            //Transport the latest added letter into date.
            if(previousText.length() == 2 && newText.length() == 3){
                // Used when a third character arrives straight after two digits: previous "12" and
                // new "123" gives "12/3".
                dateWithSlash = previousText+"/"+newText.charAt(2);
            }
        }

        return dateWithSlash;
    }

    //PURPOSE: VALIDATE FIELDS BEFORE PAYMENT
    //=======================================

    public static boolean validateName(EditText nameEntry, View resultView, boolean displayError){
        // Trimming makes a name of only spaces count as empty and invalid.
        String finalizedName = nameEntry.getText().toString().trim();
        boolean result = false;
        if(!finalizedName.isEmpty()){
            result = true;
        } else {
            if(displayError)
                FormUtils.showRedSnackbar(resultView, MyApplication.getAppContext().getString(R.string.invalid_name));
        }
        return result;
    }

    public static boolean validateCardNumber(EditText ccNumberEntry, View resultView, boolean displayError){
        boolean result = false;
        // A number is valid exactly when getCardType recognises it, after stripping separators.
        String cardType = CCUtils.getCardType(ccNumberEntry.getText().toString());
        if(cardType != null){
            result = true;
        } else {
            if(displayError)
                FormUtils.showRedSnackbar(resultView, MyApplication.getAppContext().getString(R.string.invalid_credit_card));
        }
        return result;
    }

    public static boolean validateExpirationDate(EditText expirationDateEntry, View resultView, boolean displayError){
        boolean result = false;
        String dateText = expirationDateEntry.getText().toString();

        // Only exact "MM/YY" text is checked further; any other shape, including empty text,
        // fails.
        if(dateText.matches("[0-9]{2}/[0-9]{2}")){
            // Calendar.MONTH is zero-based, so January reads as 0 and becomes 1 here.
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            // Converts the year to two digits to match YY, e.g. 2025 becomes 25.
            int currentYear =  Calendar.getInstance().get(Calendar.YEAR) - 2000;

            int enteredMonth = Integer.parseInt(dateText.substring(0, 2));
            int enteredYear = Integer.parseInt(dateText.substring(3, 5));

            // The card stays valid through its expiry month. With a current month of 03/25,
            // "03/25" and "01/26" pass, but "02/25", "00/26" and "13/30" fail.
            if((enteredMonth >= 1 && enteredMonth <= 12) && (enteredYear > currentYear || (enteredYear == currentYear && enteredMonth >= currentMonth))){
                result = true;
            }
        }
        if(!result){
            if(displayError)
                FormUtils.showRedSnackbar(resultView, MyApplication.getAppContext().getString(R.string.invalid_expiration_date));
        }
        return result;
    }

    public static boolean validateCVV(EditText ccNumberEntry, EditText cvvEntry, View resultView, boolean displayError){
        boolean result = false;

        // The CVV length rule depends on the card number, so an unrecognised card makes any CVV
        // invalid.
        String cardType = CCUtils.getCardType(ccNumberEntry.getText().toString());

        if(cardType != null) {
            switch (cardType) {
                case VISA_CODE:
                case MASTERCARD_CODE:
                case DISCOVER_CODE:
                    // Visa, Mastercard and Discover need exactly 3 characters. Only length is
                    // compared, not whether they are digits.
                    if (cvvEntry.length() == 3) {
                        result = true;
                    }
                    break;
                case AMERICAN_EXPRESS_CODE:
                    // American Express needs exactly 4 characters.
                    if (cvvEntry.length() == 4) {
                        result = true;
                    }
                    break;
            }
        }

        if(!result){
            if(displayError)
                FormUtils.showRedSnackbar(resultView, MyApplication.getAppContext().getString(R.string.invalid_cvv));
        }
        return result;
    }

    public static boolean validateZIP(EditText editText, View resultView, boolean displayError){
        boolean result = false;

        // Any text of exactly 5 characters passes; length is the only test.
        if(editText.length() == 5){
            result = true;
        } else {
            if(displayError)
                FormUtils.showRedSnackbar(resultView, MyApplication.getAppContext().getString(R.string.invalid_zip));
        }

        return result;
    }
}
