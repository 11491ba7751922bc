package com.objsys.asn1j.runtime;

import java.util.Arrays;

/**
 * Stand-in for the ASN.1 runtime's BER encode buffer. Encoding runs backwards: contents are written first and
 * their tag and length are put in front of them; each call returns the number of bytes it wrote.
 */
public class Asn1BerEncodeBuffer {

    private byte[] data = new byte[256];
    private int front = data.length;

    public Asn1BerEncodeBuffer() {
    }

    /** Puts a definite length and then the tag in front of the data; returns the bytes written. */
    public int encodeTagAndLength(short tagClass, short form, int number, int length) {
        int count = encodeLength(length);
        if (number < 31) {
            return count + copy((byte) (tagClass | form | number));
        }
        count += copy((byte) (number & 0x7F));
        for (int rest = number >>> 7; rest != 0; rest >>>= 7) {
            count += copy((byte) (0x80 | (rest & 0x7F)));
        }
        return count + copy((byte) (tagClass | form | 0x1F));
    }

    public int encodeTagAndLength(Asn1Tag tag, int length) {
        return encodeTagAndLength(tag.tagClass, tag.form, tag.number, length);
    }

    private int encodeLength(int length) {
        if (length < 0x80) {
            return copy((byte) length);
        }
        int count = 0;
        for (int rest = length; rest != 0; rest >>>= 8) {
            count += copy((byte) rest);
        }
        return count + copy((byte) (0x80 | count));
    }

    int copy(byte b) {
        ensureRoom(1);
        data[--front] = b;
        return 1;
    }

    int copy(byte[] bytes) {
        ensureRoom(bytes.length);
        front -= bytes.length;
        System.arraycopy(bytes, 0, data, front, bytes.length);
        return bytes.length;
    }

    private void ensureRoom(int count) {
        if (front < count) {
            int used = data.length - front;
            byte[] larger = new byte[Math.max(data.length * 2, used + count)];
            System.arraycopy(data, front, larger, larger.length - used, used);
            front = larger.length - used;
            data = larger;
        }
    }

    /** A copy of the encoded message. */
    public byte[] getMsgCopy() {
        return Arrays.copyOfRange(data, front, data.length);
    }
}
