package app.gson.adapters;

import com.google.gson.p_2;
import com.google.gson.q_2;

public class FloatAdapter implements p_2 {
    @Override
    public final Object a(q_2 element) {
        try {
            return Float.valueOf(element.a());
        } catch (Exception e) {
            // Any failure yields -1.0f, which cannot be told apart from a real -1.
            return Float.valueOf(-1.0f);
        }
    }
}
