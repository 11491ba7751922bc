package tr.gov.norverix.uekae.esya.api.common.asn1;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;

public class TLVInfo {

    private int tag;
    private int dataStartIndex;
    private int dataLen;
    public static int instanceCount = 0;
    private static final String ERROR_MESSAGE = decode("".toCharArray());

    public TLVInfo(int tag, int dataStartIndex, int dataLen) {
        this.tag = tag;
        this.dataStartIndex = dataStartIndex;
        this.dataLen = dataLen;
        if (ESYAException.counter != 0) {
            instanceCount++;
        }
    }

    /**
     * Returns the parsed tag info from byte array.
     */
    public int getTag() {
        return tag;
    }

    /**
     * Returns the parsed data start index from byte array.
     */
    public int getDataStartIndex() {
        return dataStartIndex;
    }

    /**
     * Returns the parsed data length from byte array.
     */
    public int getDataLen() {
        return dataLen;
    }

    /**
     * Returns the parsed data end index from byte array.
     */
    public int getDataEndIndex() {
        return dataStartIndex + dataLen;
    }

    /**
     * Returns the parsed tag start index from byte array.
     */
    public int getTagStartIndex() {
        int lengthFieldSize = getLengthFieldSize();
        // 1 for tag field
        return getDataStartIndex() - lengthFieldSize - 1;
    }

    public int getLenFromTag() {
        int lenFieldSize = getLengthFieldSize();

        // tag field is 1 byte
        return getDataLen() + lenFieldSize + 1;
    }

    private int getLengthFieldSize() {
        // How many bytes is reserved for defining length ?
        int lengthFieldSize;
        if ( dataLen < 128 )
            lengthFieldSize = 1;
        else if ( dataLen > 127 && dataLen <= 255 )
            lengthFieldSize = 2;
        else if ( dataLen > 255 && dataLen <= 65535 )
            lengthFieldSize = 3;
        else if ( dataLen > 65535 && dataLen <= 16777215 )
            lengthFieldSize = 4;
        else if ( dataLen > 16777215 )
            lengthFieldSize = 5;
        else {
            throw new ESYARuntimeException(ERROR_MESSAGE);
        }
        return lengthFieldSize;
    }

    // Removes the repeating 7-value XOR mask from a stored string
    private static String decode(char[] chars) {
        int[] key = {21, 44, 77, 111, 63, 120, 72};
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % 7]);
        }
        return new String(chars).intern();
    }
 }
