package app.converter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every element of converters must be an ActivityCallback, because findConverters casts each one
 * and any other type throws ClassCastException.
 */
public final class ConverterRegistry {
    /** A list of pairs of Types: (From, To). */
    public final ArrayList converters;

    public ConverterRegistry(int variant) {
        // Every variant starts with an empty list.
        switch (variant) {
            case 1:
                converters = new ArrayList<>();
                return;
            default:
                converters = new ArrayList<>();
                return;
        }
    }

    /** Finds the target classes that "from" can be converted to and that are assignable to "to". */
    public synchronized ArrayList findConverters(Class from, Class to) {
        ArrayList result = new ArrayList();
        // A direct subtype match short-circuits: the result is just [to], and registered
        // converters are not consulted.
        if (to.isAssignableFrom(from)) {
            result.add(to);
        } else {
            Iterator itr = converters.iterator();
            while (itr.hasNext()) {
                ActivityCallback conversion = (ActivityCallback) itr.next();

                boolean isPath = conversion.fromClass.isAssignableFrom(from) && to.isAssignableFrom(conversion.toClass);
                // Keeps the first occurrence of each target class, in registration order.
                if (isPath && !result.contains(conversion.toClass)) {
                    result.add(conversion.toClass);
                }
            }
        }
        return result;
    }
}
