package app.converter;

import load.BundleParcel;

import app.common2.Resource;

/**
 * A {@link Transformer} turns one {@link Resource} into another {@link Resource}.
 */
public interface Transformer {
    /**
     *  Returns the transformed representation of "data".
     *  @param data the resource to be transformed
     *  @param options the options for the transformation
     */
    Resource transform(Resource data, BundleParcel options);
}
