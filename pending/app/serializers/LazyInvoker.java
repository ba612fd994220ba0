/*
 * Deferred computation whose invoke result depends on which constructor built it. The ClassSpec
 * constructor makes invoke build one child descriptor per element name. The Regex constructor
 * makes invoke pass the stored count and string to the regex.
 */
package app.serializers;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class LazyInvoker implements Function0 {
    public final int kind;
    public final Object source;
    public final int count;
    public final String name;

    public LazyInvoker(Regex regex, String str, int i) {
        this.kind = 1;
        this.source = regex;
        this.name = str;
        this.count = i;
    }

    public LazyInvoker(int count, String name, ClassSpec obj) {
        this.kind = 0;
        this.count = count;
        this.name = name;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.source;
        int i = this.count;
        String name = this.name;
        switch (this.kind) {
            case 0:
                // The array length is count, so count must not exceed the length of elementNames.
                // Each descriptor name joins the outer name and the element name with a dot, so
                // with name "Outer" and element "x" it is "Outer.x".
                Hc.g_2[] descriptors = new Hc.g_2[i];
                for (int index = 0; index < i; index++) {
                    descriptors[index] = com.bumptech.glide.c_2.m(name + "." + ((ClassSpec) obj).elementNames[index], Hc.m_2.g, new Hc.g_2[0]);
                }
                return descriptors;
            default:
                kotlin.text.m_2 companion = Regex.b;
                return ((Regex) obj).a(i, name);
        }
    }
}
