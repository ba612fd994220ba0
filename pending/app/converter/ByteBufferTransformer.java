/*
 * Turns a resource into a byte-array resource. With mode 0 the input comes back as is. With any
 * other mode the input must hold a FrameContainer whose decoder is a FrameDecoder, and the bytes
 * of that decoder's source buffer become a new BytesResource. The options argument is not read.
 */
package app.converter;

import load.BundleParcel;

import app.common2.Resource;

import buffers.BufferUtils;

import frames.FrameContainer;
import frames.FrameDecoder;

import resources.BytesResource;

import util.ArraySlice;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Mode 0 returns the resource unchanged; any other mode copies the resource's buffer into a byte array.
 */
public final class ByteBufferTransformer implements Transformer {
    /**
     * Shared pass-through instance; mode 0 is the only value handled apart from the rest.
     */
    public static final ByteBufferTransformer IDENTITY = new ByteBufferTransformer(0);
    public final int mode;

    public ByteBufferTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transform(Resource resource, BundleParcel options) {
        switch (this.mode) {
            case 0: {
                return resource;
            }
            default: {
                // Throws ClassCastException if the held value or its decoder is of another type.
                FrameContainer bytes = (FrameContainer) resource.get();
                ByteBuffer sourceBuffer = ((FrameDecoder) bytes.state.decoder).source.buffer.asReadOnlyBuffer();
                AtomicReference atomicReference = BufferUtils.bufferRef;
                ArraySlice wrapper = null;
                if (!sourceBuffer.isReadOnly() && sourceBuffer.hasArray()) {
                    int offset = sourceBuffer.arrayOffset();
                    int limit = sourceBuffer.limit();
                    wrapper = new ArraySlice(sourceBuffer.array(), offset, limit, 9);
                }
                byte[] byteArray;
                if (wrapper != null && wrapper.offset == 0 && wrapper.limit == ((byte[]) wrapper.array).length) {
                    byteArray = sourceBuffer.array();
                } else {
                    // Copy the whole buffer from its start.
                    ByteBuffer readOnlyBuffer = sourceBuffer.asReadOnlyBuffer();
                    // Reading starts at index 0 whatever the position was, and the array length
                    // equals the limit, so a limit of 10 yields a 10-byte array.
                    byteArray = new byte[readOnlyBuffer.limit()];
                    ((Buffer) readOnlyBuffer).position(0);
                    readOnlyBuffer.get(byteArray);
                }
                return new BytesResource(byteArray);
            }
        }
    }
}
