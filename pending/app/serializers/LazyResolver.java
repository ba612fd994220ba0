/*
 * Deferred lookups over a ResolverOwner, chosen by mode. Mode 0 returns the owner's own child
 * serializers. Mode 1 collects the descriptor from each child serializer. Any other mode combines
 * the owner with its lazily held descriptors. If there is no childHolder, mode 0 gives the shared
 * empty array and mode 1 passes null to compactList.
 */
package app.serializers;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LazyResolver implements Function0 {
    public final int mode;
    public final ResolverOwner owner;

    public LazyResolver(ResolverOwner resolverOwner, int i) {
        this.mode = i;
        this.owner = resolverOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ChildHolder childHolder = this.owner.childHolder;
                return childHolder != null ? childHolder.getOwnChildren() : SerializationHelper.EMPTY_SERIALIZERS;
            case 1:
                ChildHolder childHolder2 = this.owner.childHolder;
                ArrayList arrayList = null;
                if (childHolder2 != null) {
                    Fc.a_2[] children = childHolder2.childSerializers();
                    // The list is presized to the child count, and e() is called once per child in
                    // array order, so the descriptors keep the children's order.
                    ArrayList arrayList2 = new ArrayList(children.length);
                    for (Fc.a_2 serializer : children) {
                        arrayList2.add(serializer.e());
                    }
                    arrayList = arrayList2;
                }
                return SerializationHelper.compactList(arrayList);
            default:
                ResolverOwner resolverOwner = this.owner;
                // Reading the owner's lazy descriptor value here may trigger its computation when
                // this mode is invoked.
                return SerializationHelper.combineDescriptors(resolverOwner, (Hc.g_2[]) ((lazyvalues.LazyValue) resolverOwner.lazyDescriptors).getValue());
        }
    }
}
