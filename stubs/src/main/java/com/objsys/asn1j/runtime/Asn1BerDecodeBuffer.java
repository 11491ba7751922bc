package com.objsys.asn1j.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Stand-in for the ASN.1 runtime's BER decode buffer: reads tags and lengths (-9999 = indefinite length)
 * from a message held in memory and counts the bytes consumed.
 */
public class Asn1BerDecodeBuffer {

    private final byte[] data;
    private int position;

    public Asn1BerDecodeBuffer(byte[] data) {
        this.data = data;
    }

    public Asn1BerDecodeBuffer(InputStream in) throws IOException {
        this(in.readAllBytes());
    }

    /** Number of bytes consumed so far. */
    public int getByteCount() {
        return position;
    }

    /** The whole message is held in memory, so nothing needs to be kept for a later reset. */
    public void mark(int readLimit) {
    }

    /** The next tag, nothing consumed. */
    public Asn1Tag peekTag() {
        int start = position;
        Asn1Tag tag = new Asn1Tag();
        decodeTag(tag);
        position = start;
        return tag;
    }

    /** Reads a tag into the given object and the length after it; returns the length or -9999. */
    public int decodeTagAndLength(Asn1Tag tag) {
        decodeTag(tag);
        return decodeLength();
    }

    private void decodeTag(Asn1Tag tag) {
        int b = readByte();
        tag.tagClass = (short) (b & 0xC0);
        tag.form = (short) (b & 0x20);
        int number = b & 0x1F;
        if (number == 0x1F) {
            number = 0;
            do {
                if (number > (Integer.MAX_VALUE >> 7)) {
                    throw new Asn1Exception("tag number too large at offset " + position);
                }
                b = readByte();
                number = (number << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
        }
        tag.number = number;
    }

    private int decodeLength() {
        int b = readByte();
        if (b < 0x80) {
            return b;
        }
        if (b == 0x80) {
            return Asn1Type.INDEFINITE_LENGTH;
        }
        int count = b & 0x7F;
        if (count > 4) {
            throw new Asn1Exception("length too large at offset " + position);
        }
        long length = 0;
        for (int i = 0; i < count; i++) {
            length = (length << 8) | readByte();
        }
        if (length > data.length - position) {
            throw new Asn1Exception("length " + length + " past the end of the data at offset " + position);
        }
        return (int) length;
    }

    int readByte() {
        if (position >= data.length) {
            throw new Asn1Exception("unexpected end of data at offset " + position);
        }
        return data[position++] & 0xFF;
    }

    byte[] readBytes(int count) {
        if (count < 0 || count > data.length - position) {
            throw new Asn1Exception("unexpected end of data at offset " + position);
        }
        position += count;
        return Arrays.copyOfRange(data, position - count, position);
    }

    /** True at the end of the data or at the end-of-contents octets 00 00 (not consumed). */
    boolean atEndOfContents() {
        return position >= data.length
                || (data[position] == 0 && position + 1 < data.length && data[position + 1] == 0);
    }

    /** Reads one complete tag-length-value (indefinite lengths included) and returns its bytes. */
    byte[] readElement() {
        int start = position;
        skipElement();
        return Arrays.copyOfRange(data, start, position);
    }

    private void skipElement() {
        int length = decodeTagAndLength(new Asn1Tag());
        if (length != Asn1Type.INDEFINITE_LENGTH) {
            readBytes(length);
            return;
        }
        while (!(position + 1 < data.length && data[position] == 0 && data[position + 1] == 0)) {
            skipElement();
        }
        position += 2;
    }
}
