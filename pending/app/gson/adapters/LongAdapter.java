package app.gson.adapters;

import com.google.gson.p_2;
import com.google.gson.q_2;

public class LongAdapter implements p_2 {
    @Override // com.google.gson.p_2
    public final Object a(q_2 element) {
        try {
            return Long.valueOf(element.b());
        } catch (Exception e) {
            // Any failure yields 0, which cannot be told apart from a real zero.
            return 0L;
        }
    }
}
