/*
 * Builds a table indexed by Severity ordinal that gives each constant a switch case number from 1
 * to 4, once, when the class loads.
 */
package unnamed;

// Maps Severity constants to the case numbers used by switch statements.
public abstract class EnumSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$Severity;

    static {
        int[] ordinals = new int[Severity.values().length];
        // Each assignment has its own catch, so a constant missing at run time leaves only its own
        // slot at the default 0.
        try {
            ordinals[Severity.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Severity.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Severity.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Severity.CRITICAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Severity = ordinals;
    }
}
