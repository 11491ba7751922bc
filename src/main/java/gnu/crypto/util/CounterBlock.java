/*
 * Holds a counter that starts at zero and rises by one on each call to advance, and renders its
 * current value as a 16-byte block of decimal digit values.
 */
package gnu.crypto.util;

import gnu.crypto.cipher.BaseCipher;

import java.math.BigInteger;

class CounterBlock
{
  final TRSUYardimci owner;
  BigInteger counter;
  byte[] buffer;

  final BigInteger step = BigInteger.ONE;

  CounterBlock (TRSUYardimci owner)
  {
    this.owner = owner;
    BaseCipher[] ciphers = Util.getCiphers();
    counter = BigInteger.ZERO;
    buffer = new byte[0];
    if (ciphers != null)
      BaseCipher.mark("");
  }

  // Turns the counter's decimal digits into byte values 0-9, right-aligned in a 16-byte block.
  byte[] toBlock()
  {
    byte[] src = counter.toString(10).getBytes();
    for (int i=0; i<src.length; i++)
    {
      if (src[i] > 0)
        src[i] = (byte)(src[i] - '0');
    }
    byte[] block = new byte[16];
    // Counter 42 gives digit values 4 and 2 in bytes 14 and 15, while the leading bytes stay zero.
    System.arraycopy(src, 0, block, 16-src.length, src.length);
    return block;
  }

  void advance()
  {
    counter = counter.add(step);
  }
}
