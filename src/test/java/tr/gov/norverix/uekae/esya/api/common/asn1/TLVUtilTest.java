/*
 * Builds a small DER structure by hand and checks TLVUtil's offsets, lengths, data copy and
 * re-encoding on it. parseField with a child index reads inside a constructed value. The inner
 * BOOLEAN is reached in two steps: first the nested SEQUENCE as the outer field's child 2, then
 * its child 0 from that tag's start.
 */
package tr.gov.norverix.uekae.esya.api.common.asn1;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class TLVUtilTest {

    @Test
    void parsesNestedFieldsAndTheNthChild() throws Exception {
        // SEQUENCE { INTEGER 5, OCTET STRING (200 bytes, long-form length), SEQUENCE { BOOLEAN TRUE } }
        byte[] octets = new byte[200];
        Arrays.fill(octets, (byte) 0xAB);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // The INTEGER takes indexes 3 to 5 of the final array, so the OCTET STRING tag lands at 6;
        // its length 200 uses the 0x81 long form, one extra length byte.
        content.write(new byte[] {0x02, 0x01, 0x05, 0x04, (byte) 0x81, (byte) 200});
        content.write(octets);
        content.write(new byte[] {0x30, 0x03, 0x01, 0x01, (byte) 0xFF});
        ByteArrayOutputStream der = new ByteArrayOutputStream();
        // The content is 3 + 3 + 200 + 5 = 211 bytes, which fits the single length byte after
        // 0x81. The outer header is therefore 3 bytes and the whole array 214.
        der.write(new byte[] {0x30, (byte) 0x81, (byte) content.size()});
        content.writeTo(der);
        byte[] data = der.toByteArray();

        TLVInfo outer = TLVUtil.parseField(data, 0);
        assertEquals(0x30, outer.getTag());
        assertEquals(3, outer.getDataStartIndex());
        assertEquals(data.length, outer.getDataEndIndex());
        assertEquals(0, outer.getTagStartIndex());
        // getLenFromTag counts header and content, so for the outer field it spans the whole
        // array.
        assertEquals(data.length, outer.getLenFromTag());

        TLVInfo octetString = TLVUtil.parseField(data, 0, 1);
        assertEquals(0x04, octetString.getTag());
        assertEquals(200, octetString.getDataLen());
        assertEquals(6, octetString.getTagStartIndex());
        assertArrayEquals(octets, TLVUtil.copyData(data, octetString));
        // parseFieldInsideTag starts at the content offset rather than at the tag, and reaches the
        // same second child.
        assertEquals(0x04, TLVUtil.parseFieldInsideTag(data, outer.getDataStartIndex(), 1).getTag());

        TLVInfo inner = TLVUtil.parseField(data, 0, 2);
        TLVInfo bool = TLVUtil.parseField(data, inner.getTagStartIndex(), 0);
        assertEquals(0x01, bool.getTag());
        // The expected bytes show encode putting the given tag 0x80 on the BOOLEAN's content,
        // while -1 keeps the inner SEQUENCE's own tag.
        assertEquals("8001ff", HexFormat.of().formatHex(TLVUtil.encode(0x80, data, bool)));
        assertEquals("30030101ff", HexFormat.of().formatHex(TLVUtil.encode(-1, data, inner)));
    }
}
