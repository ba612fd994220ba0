/*
 * Decides whether a view's content should be treated as sensitive. isSensitiveField is the static
 * entry point; it runs the private checks on one shared instance and stops at the first that
 * returns true. Every method is wrapped for CrashShieldHandler: once the handler flags the class
 * or instance as crashing, the method returns false at once. Any throwable is handed to the
 * handler and also yields false, so a failure makes a field look not sensitive. The card and email
 * checks read the field's text through ViewHierarchy.getTextOfView; the rest look only at the
 * input type.
 */
package ui.input;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.text.Regex;

/**
 * The SensitiveFieldDetector is a utility class for detecting if a particular TextView should be considered sensitive.
 * The detector treats fields as sensitive if they meet any of the following criteria, checked in this order:
 *
 * 1. It has a password input type or a password transformation method
 * 2. Its text is a valid card number
 * 3. It has a person name input type
 * 4. It has a postal address input type
 * 5. It has a phone input type
 * 6. It has an email address input type, or its text matches an email address
 */
public final class SensitiveFieldDetector {

    /**
     * Shared instance whose crash flag guards all the non-static checks.
     */
    public static final SensitiveFieldDetector instance = new SensitiveFieldDetector();

    public static final boolean isSensitiveField(final View view) {
        if (CrashShieldHandler.isObjectCrashing(SensitiveFieldDetector.class)) {
            return false;
        }

        try {
            if (view instanceof TextView) {
                // The checks short-circuit, so each later check runs only when all the earlier
                // ones returned false.
                if (instance.isPasswordField((TextView) view) ||
                        instance.isValidCardNumber((TextView) view) ||
                        instance.isPersonNameField((TextView) view) ||
                        instance.isPostalAddressField((TextView) view) ||
                        instance.isPhoneField((TextView) view) ||
                        instance.isEmailField((TextView) view)) {
                    return true;
                }
            }
            // Views that are not TextViews, null included, are never sensitive.
            return false;
        } catch (Throwable ign) {
            CrashShieldHandler.handleThrowable(ign, SensitiveFieldDetector.class);
            return false;
        }
    }

    private final boolean isPasswordField(final TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }

        try {
            // Matches only when the whole input type equals the password variation constant, or
            // when the text is masked by a PasswordTransformationMethod.
            return (view.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) || view.getTransformationMethod() instanceof PasswordTransformationMethod;

        } catch (Throwable ign) {
            CrashShieldHandler.handleThrowable(ign, this);
            return false;
        }
    }


    // Luhn checksum over the field's text with whitespace removed
    public final boolean isValidCardNumber(final TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }

        try {
            String usersCardNumberInput = com.facebook.appevents.codeless.internal.ViewHierarchy.getTextOfView(view);
            // Whitespace is stripped so that a grouped entry like "4111 1111 1111 1111" counts as
            // 16 digits.
            String cardNumber = new Regex("\\s").replace(usersCardNumberInput, "");
            int length = cardNumber.length();
            if (length >= 12 && length <= 19) {
                int sum = 0;
                boolean doubleDigit = false;

                // Walks from the rightmost digit. doubleDigit starts false, so the last digit is
                // added as is and every second digit to its left is doubled.
                for (int i = length - 1; i >= 0; --i) {
                    char c = cardNumber.charAt(i);
                    // Any other character, such as a dash, fails the check instead of being
                    // skipped.
                    if (!Character.isDigit(c)) {
                        return false;
                    }
                    int intValue = Character.digit(c, 10);
                    // The exception is caught below, so this path also ends in false.
                    if (intValue < 0) {
                        throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
                    }

                    if (doubleDigit) {
                        intValue *= 2;
                        if (intValue > 9) {
                            // This equals the digit sum of the doubled value: 7 doubles to 14,
                            // giving 14 % 10 + 1 = 5.
                            intValue = intValue % 10 + 1;
                        }
                    }

                    sum += intValue;
                    doubleDigit = !doubleDigit;
                }

               // For 4111111111111111 the eight undoubled 1s add 8, the seven doubled 1s add 14
               // and the doubled 4 adds 8, so the sum is 30 and the number passes.
               return sum % 10 == 0;
            } else {
                return false;
            }
        } catch (Throwable ign) {
            CrashShieldHandler.handleThrowable(ign, this);
            return false;
        }
    }

    private final boolean isPersonNameField(final TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }

        try {
            return view.getInputType() == InputType.TYPE_TEXT_VARIATION_PERSON_NAME;

        } catch (Throwable ign) {
            CrashShieldHandler.handleThrowable(ign, this);
            return false;
        }
    }

    private final boolean isPostalAddressField(final TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }

        try {
            return view.getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;

        } catch (Throwable ign) {
            CrashShieldHandler.handleThrowable(ign, this);
            return false;
        }
    }

    private final boolean isPhoneField(final TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }

        try {
            // Exact equality, so an input type that adds flags or a variation to the phone class
            // does not match.
            return view.getInputType() == InputType.TYPE_CLASS_PHONE;

        } catch (Throwable ign) {
            CrashShieldHandler.handleThrowable(ign, this);
            return false;
        }
    }

    private final boolean isEmailField(final TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }

        try {
            if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                return true;
            }
            String text = com.facebook.appevents.codeless.internal.ViewHierarchy.getTextOfView(view);
            // Falls back to the text: null or empty text is rejected before Patterns.EMAIL_ADDRESS
            // has to match the whole string.
            return text != null && text.length() != 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches();

        } catch (Throwable ign) {
            CrashShieldHandler.handleThrowable(ign, this);
            return false;
        }
    }
}
