// Stand-in for the protobuf-lite runtime class com.google.protobuf.ByteString: only the members this library calls.
package com.google.protobuf;

public class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
