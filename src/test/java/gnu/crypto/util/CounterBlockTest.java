/*
 * Checks that CounterBlock writes its counter as decimal digits, one digit per byte, right-aligned
 * in a 16-byte block.
 */
package gnu.crypto.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class CounterBlockTest {

    @Test
    void blocksHoldOneDecimalDigitPerByteRightAligned() {
        CounterBlock block = new CounterBlock(null);
        assertEquals("00000000000000000000000000000000", HexFormat.of().formatHex(block.toBlock()));
        for (int i = 0; i < 9; i++) {
            block.advance();
        }
        assertEquals("00000000000000000000000000000009", HexFormat.of().formatHex(block.toBlock()));
        block.advance();
        // Ten carries into a second byte: digits 1 and 0 give bytes 01 00, not 0a.
        assertEquals("00000000000000000000000000000100", HexFormat.of().formatHex(block.toBlock()));

        block.counter = new BigInteger("1234567890123456");
        // A 16-digit counter fills every byte, each digit d becoming byte 0d.
        assertEquals("01020304050607080900010203040506", HexFormat.of().formatHex(block.toBlock()));
    }
}
