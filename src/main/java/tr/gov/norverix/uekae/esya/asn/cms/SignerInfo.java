/*
 * Represents one signer's entry in CMS signed data as a BER-codable ASN.1 SEQUENCE of seven
 * members, two of which are optional attribute sets. decode reads the members in sequence order,
 * checks each tag before handing off to the member's type, and rejects leftover content that
 * repeats one of its own member tags. encode writes the members back to front, because its buffer
 * fills from the end. Both methods consult a shared counter held by CMSVersion: decode advances it
 * after a complete pass, and encode tests it after each required member. Exception messages and
 * print labels come from decodeString, which decodes an entry of encodedStrings when its
 * decodedStrings slot is null and then returns that slot.
 */
package tr.gov.norverix.uekae.esya.asn.cms;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier;

/**
 * Extends the runtime Asn1Type and overrides decode, encode and print; the members are public, so
 * callers fill them directly before encode or read them after decode.
 */
public class SignerInfo extends Asn1Type
{
  private static final long serialVersionUID = 55L;

  /**
   * Members appear in wire order. version, sid, digestAlgorithm, signatureAlgorithm and signature
   * are required. signedAttrs and unsignedAttrs may stay null; encode then omits them and print
   * skips them.
   */
  public CMSVersion version;
  public SignerIdentifier sid;
  public AlgorithmIdentifier digestAlgorithm;
  public SignedAttributes signedAttrs;
  public AlgorithmIdentifier signatureAlgorithm;
  public Asn1OctetString signature;
  public UnsignedAttributes unsignedAttrs;

  /**
   * Filled by the static block with thirteen stored entries; decodeString picks one by an index
   * from 0 to 12.
   */
  private static final String[] encodedStrings;
  /**
   * Per-index cache read and written by decodeString; it has the same length and indexing as
   * encodedStrings.
   */
  private static final String[] decodedStrings;

  // Unpacks the protected element names; decodeString turns them into plain text on demand.
  static
  {
    // Sized to 13 to match decodedStrings and the index range that decodeString computes.
    String[] strings = new String[13];
    int count = 0;
    String blob = "";
    int blobLength = ""
        .length();
    // The blob is cut into chunks, and the char just before each chunk gives that chunk's length;
    // this starting value sizes the first chunk, which begins at index 0 after the pos++ below.
    char chunkLength = '\t';
    int pos = -1;

    // There can be two passes. The first walks blob with key 42; when it runs out, blob is
    // replaced and the rest is read with key 43 in mode 0, where reaching the end leaves the
    // labelled loop.
    readChunks:
    while (blobLength > 0)
    {
      int key = 42;
      pos++;
      String chunk = blob.substring(pos, pos + chunkLength);
      int mode = -1;
      while (true)
      {
        char[] chars = chunk.toCharArray();
        int j = 0;
        do
        {
          int mix;
          switch (j % 7)
          {
          case 0:
            mix = 65;
            break;
          case 1:
            mix = 104;
            break;
          case 2:
            mix = 23;
            break;
          case 3:
            mix = 83;
            break;
          case 4:
            mix = 1;
            break;
          case 5:
            mix = 39;
            break;
          default:
            mix = 106;
            break;
          }
          // Each char is XORed with key XOR the constant chosen by j mod 7, so positions 0, 7 and
          // 14 share one constant; applying the same XOR a second time would restore the input.
          chars[j] = (char) (chars[j] ^ (key ^ mix));
          j++;
        }
        while (j < chars.length);

        // count advances once per chunk, so all chunks across both passes must total no more than
        // 13, or this store throws.
        strings[count++] = new String(chars).intern();
        pos += chunkLength;
        if (mode == 0)
        {
          if (pos >= blobLength)
            break readChunks;
          // The char at pos holds the next chunk's length; the pos++ that follows steps past it so
          // the chunk starts just after.
          chunkLength = blob.charAt(pos);
        }
        else
        {
          if (pos < blobLength)
          {
            chunkLength = blob.charAt(pos);
            continue readChunks;
          }
          // Moves to the second blob with a fresh chunk length of 13 and pos at -1, so the
          // following pos++ starts it at index 0.
          blob = "";
          blobLength = ""
              .length();
          chunkLength = '\r';
          pos = -1;
        }
        // Chunks from here on use key 43 instead of 42, and mode 0 routes them through the
        // end-of-blob check above.
        key = 43;
        pos++;
        chunk = blob.substring(pos, pos + chunkLength);
        mode = 0;
      }
    }

    // Both final tables are assigned before KeyHolder.key is passed to setKey, which runs last in
    // the static block.
    encodedStrings = strings;
    decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", ""};
    setKey(KeyHolder.key);
  }

  /**
   * Leaves every member null through init, so decode or direct assignment must fill the required
   * members before encode.
   */
  public SignerInfo()
  {
    init();
  }

  /**
   * Stores the given objects by reference. A null required member is not rejected here; it only
   * fails later, when encode throws Asn1MissingRequiredException.
   */
  public SignerInfo(CMSVersion version,
                    SignerIdentifier sid,
                    AlgorithmIdentifier digestAlgorithm,
                    SignedAttributes signedAttrs,
                    AlgorithmIdentifier signatureAlgorithm,
                    Asn1OctetString signature,
                    UnsignedAttributes unsignedAttrs)
  {
    this.version = version;
    this.sid = sid;
    this.digestAlgorithm = digestAlgorithm;
    this.signedAttrs = signedAttrs;
    this.signatureAlgorithm = signatureAlgorithm;
    this.signature = signature;
    this.unsignedAttrs = unsignedAttrs;
  }

  /**
   * Omits both attribute sets; they stay at their default null and are left out of any encoding.
   */
  public SignerInfo(CMSVersion version,
                    SignerIdentifier sid,
                    AlgorithmIdentifier digestAlgorithm,
                    AlgorithmIdentifier signatureAlgorithm,
                    Asn1OctetString signature)
  {
    this.version = version;
    this.sid = sid;
    this.digestAlgorithm = digestAlgorithm;
    this.signatureAlgorithm = signatureAlgorithm;
    this.signature = signature;
  }

  /**
   * Wraps the plain version number in a new CMSVersion and the signature bytes in a new
   * Asn1OctetString; the other members are stored as given.
   */
  public SignerInfo(long version,
                    SignerIdentifier sid,
                    AlgorithmIdentifier digestAlgorithm,
                    SignedAttributes signedAttrs,
                    AlgorithmIdentifier signatureAlgorithm,
                    byte[] signature,
                    UnsignedAttributes unsignedAttrs)
  {
    this.version = new CMSVersion(version);
    this.sid = sid;
    this.digestAlgorithm = digestAlgorithm;
    this.signedAttrs = signedAttrs;
    this.signatureAlgorithm = signatureAlgorithm;
    this.signature = new Asn1OctetString(signature);
    this.unsignedAttrs = unsignedAttrs;
  }

  /**
   * Same wrapping as the overload above, but without attribute sets, which stay null.
   */
  public SignerInfo(long version,
                    SignerIdentifier sid,
                    AlgorithmIdentifier digestAlgorithm,
                    AlgorithmIdentifier signatureAlgorithm,
                    byte[] signature)
  {
    this.version = new CMSVersion(version);
    this.sid = sid;
    this.digestAlgorithm = digestAlgorithm;
    this.signatureAlgorithm = signatureAlgorithm;
    this.signature = new Asn1OctetString(signature);
  }

  /** Initialize data */
  public void init()
  {
    // Called by the default constructor and at the start of decode, so a reused object never keeps
    // members from an earlier value.
    version = null;
    sid = null;
    digestAlgorithm = null;
    signedAttrs = null;
    signatureAlgorithm = null;
    signature = null;
    unsignedAttrs = null;
  }

  /** BER Decode data from the specified buffer. */
  @Override
  public void decode(Asn1BerDecodeBuffer _b, boolean _expl, int _tlen)
    throws Asn1Exception, IOException
  {
    // shared flag kept by CMSVersion; a zero value rejects each decoded required element
    int checkFlag = CMSVersion.getCheckFlag();
    // With _expl, the SEQUENCE tag is consumed here and its length is used. Otherwise the caller
    // has already read the tag and passes the content length in _tlen, which may be
    // INDEFINITE_LENGTH.
    int llen = _expl ? matchTag(_b, Asn1Tag.SEQUENCE) : _tlen;

    // Clears every member first. If a later step throws, the members decoded before it stay set
    // and the rest stay null.
    init();

    // The context limits matching to the llen content bytes of this SEQUENCE, so expired() reports
    // when that content is used up.
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(_b, llen);
    IntHolder _lenHolder = new IntHolder();

    // version
    if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, _lenHolder, false))
      throw new Asn1MissingRequiredException(_b, decodeString(-9709, -581));
    // matchElemTag was called with a final false, which leaves the INTEGER tag unread; that is why
    // decode is called with explicit true, so the member reads its own tag. The attribute sets
    // below pass true and then decode implicitly.
    version = new CMSVersion();
    version.decode(_b, true, _lenHolder.value);
    if (checkFlag == 0)
      throw new Asn1MissingRequiredException(_b, decodeString(-9709, -581));

    // sid
    if (_context.expired())
      throw new Asn1MissingRequiredException(_b, decodeString(-9702, -23611));
    // sid is a choice, so its tag is only peeked. Either a universal constructed SEQUENCE or a
    // context-specific primitive [0] is accepted, and any other tag counts as a missing sid. The
    // expired() test before this keeps peekTag from reading past the SEQUENCE content.
    Asn1Tag tag = _b.peekTag();
    if (!tag.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 16) && !tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 0))
      throw new Asn1MissingRequiredException(_b, decodeString(-9702, -23611));
    sid = new SignerIdentifier();
    sid.decode(_b, true, _lenHolder.value);
    if (checkFlag == 0)
      throw new Asn1MissingRequiredException(_b, decodeString(-9702, -23611));

    // digestAlgorithm
    if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, _lenHolder, false))
      throw new Asn1MissingRequiredException(_b, decodeString(-9705, -12544));
    digestAlgorithm = new AlgorithmIdentifier();
    digestAlgorithm.decode(_b, true, _lenHolder.value);
    if (checkFlag == 0)
      throw new Asn1MissingRequiredException(_b, decodeString(-9705, -12544));

    // signedAttrs
    if (_context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 0, _lenHolder, true))
    {
      // signedAttrs is optional. On a [0] constructed tag, the tag and length are consumed and the
      // content is decoded implicitly; with no match, the member stays null and decoding moves on
      // to signatureAlgorithm.
      int _l = _b.getByteCount();
      signedAttrs = new SignedAttributes();
      signedAttrs.decode(_b, false, _lenHolder.value);
      // The bytes the member reads must equal the declared length: a declared 120 with 118
      // consumed throws Asn1InvalidLengthException. An indefinite length skips this check and
      // instead requires end-of-contents octets after the content.
      int consumed = _b.getByteCount() - _l;
      if (consumed != _lenHolder.value && _lenHolder.value != INDEFINITE_LENGTH)
        throw new Asn1InvalidLengthException();
      if (_lenHolder.value == INDEFINITE_LENGTH)
        matchTag(_b, Asn1Tag.EOC);
    }

    // signatureAlgorithm
    if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, _lenHolder, false))
      throw new Asn1MissingRequiredException(_b, decodeString(-9703, -24424));
    signatureAlgorithm = new AlgorithmIdentifier();
    signatureAlgorithm.decode(_b, true, _lenHolder.value);
    if (checkFlag == 0)
      throw new Asn1MissingRequiredException(_b, decodeString(-9703, -24424));

    // signature
    if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 4, _lenHolder, false))
      throw new Asn1MissingRequiredException(_b, decodeString(-9707, -5317));
    signature = new Asn1OctetString();
    signature.decode(_b, true, _lenHolder.value);
    if (checkFlag == 0)
      throw new Asn1MissingRequiredException(_b, decodeString(-9707, -5317));

    // unsignedAttrs
    if (_context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 1, _lenHolder, true))
    {
      // Same pattern as signedAttrs, with context tag [1]. As the last member, it is followed only
      // by the trailing-content check.
      int _l = _b.getByteCount();
      unsignedAttrs = new UnsignedAttributes();
      unsignedAttrs.decode(_b, false, _lenHolder.value);
      int consumed = _b.getByteCount() - _l;
      if (consumed != _lenHolder.value && _lenHolder.value != INDEFINITE_LENGTH)
        throw new Asn1InvalidLengthException();
      if (_lenHolder.value == INDEFINITE_LENGTH)
        matchTag(_b, Asn1Tag.EOC);
    }

    // Leftover content that starts with one of this SEQUENCE's own member tags means a member
    // appeared out of order or twice, so it is rejected. Content starting with any other tag is
    // not rejected here.
    if (!_context.expired())
    {
      Asn1Tag tag2 = _b.peekTag();
      if (tag2.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 2) ||
          tag2.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 16) ||
          tag2.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0) ||
          tag2.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 4) ||
          tag2.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 1))
      {
        throw new Asn1SeqOrderException();
      }
    }

    // Only an indefinite-length outer SEQUENCE whose tag this call read needs its closing
    // end-of-contents octets matched here; a definite length needs nothing more.
    if (_expl && llen == INDEFINITE_LENGTH)
      matchTag(_b, Asn1Tag.EOC);

    // advances the shared flag unless BaseASNWrapper holds a marker
    if (BaseASNWrapper.getFlagMarker() == null)
    {
      // Reached only when every member decoded without throwing. The value stored is the one read
      // at entry plus one, not a fresh read of the counter.
      checkFlag++;
      CMSVersion.setFlag(checkFlag);
    }
  }

  /** BER Encode data to the specified buffer. */
  @Override
  public int encode(Asn1BerEncodeBuffer _b, boolean _explicit)
    throws Asn1Exception
  {
    // shared flag kept by CMSVersion; a non-zero value rejects each encoded required element
    int flag = CMSVersion.getFlag();
    // BER encoding here fills the buffer from its end, so members are written last to first, and
    // each encode call returns the number of bytes it added.
    int _bytes = 0;

    if (unsignedAttrs != null)
    {
      int len = unsignedAttrs.encode(_b, false);
      // The attribute set writes only its content, since it is implicit, and then the [1]
      // constructed tag and length go in front of it. For example, 40 content bytes plus a
      // two-byte header add 42.
      _bytes += len + _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 1, len);
    }

    // A null required member throws before anything is written for it, but members that follow it
    // in wire order have already been written and stay in the buffer.
    if (signature == null)
      throw new Asn1MissingRequiredException(decodeString(-9712, 26200));
    _bytes += signature.encode(_b, true);
    // The counter check comes after the write, so it fails with the signature bytes already in the
    // buffer.
    if (flag != 0)
      throw new Asn1MissingRequiredException(decodeString(-9712, 26200));

    if (signatureAlgorithm == null)
      throw new Asn1MissingRequiredException(decodeString(-9710, -23995));
    _bytes += signatureAlgorithm.encode(_b, true);
    if (flag != 0)
      throw new Asn1MissingRequiredException(decodeString(-9710, -23995));

    if (signedAttrs != null)
    {
      int len = signedAttrs.encode(_b, false);
      // The [0] header for signedAttrs, built the same way as the [1] header above.
      _bytes += len + _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 0, len);
    }

    if (digestAlgorithm == null)
      throw new Asn1MissingRequiredException(decodeString(-9706, 17869));
    _bytes += digestAlgorithm.encode(_b, true);
    if (flag != 0)
      throw new Asn1MissingRequiredException(decodeString(-9706, 17869));

    if (sid == null)
      throw new Asn1MissingRequiredException(decodeString(-9700, 20335));
    _bytes += sid.encode(_b, true);
    if (flag != 0)
      throw new Asn1MissingRequiredException(decodeString(-9700, 20335));

    if (version == null)
      throw new Asn1MissingRequiredException(decodeString(-9711, -22409));
    // version is written last, so it ends up first in the output, as the SEQUENCE order requires.
    _bytes += version.encode(_b, true);
    if (flag != 0)
      throw new Asn1MissingRequiredException(decodeString(-9711, -22409));

    if (_explicit)
      _bytes += _b.encodeTagAndLength(Asn1Tag.SEQUENCE, _bytes);

    // The total counts every byte this call wrote, including the header when explicit.
    return _bytes;
  }

  /** Print data contents to the specified PrintStream. */
  @Override
  public void print(PrintStream _out, String _varName, int _level)
  {
    indent(_out, _level);
    // The variable name is printed with a label, then each member that is present one level
    // deeper; null members are skipped without any placeholder line.
    _out.println(_varName + decodeString(-9704, 3731));
    if (version != null) version.print(_out, decodeString(-9709, -581), _level + 1);
    if (sid != null) sid.print(_out, decodeString(-9702, -23611), _level + 1);
    if (digestAlgorithm != null) digestAlgorithm.print(_out, decodeString(-9705, -12544), _level + 1);
    if (signedAttrs != null) signedAttrs.print(_out, decodeString(-9708, -9558), _level + 1);
    if (signatureAlgorithm != null) signatureAlgorithm.print(_out, decodeString(-9703, -24424), _level + 1);
    if (signature != null) signature.print(_out, decodeString(-9707, -5317), _level + 1);
    if (unsignedAttrs != null) unsignedAttrs.print(_out, decodeString(-9701, -263), _level + 1);
    // Closes the block with an empty line at the starting indent level.
    indent(_out, _level);
    _out.println("");
  }

  /**
   * Maps a key to one slot of the two tables. When that slot of decodedStrings is null, the
   * matching encodedStrings entry is decoded into it using a seed-derived pair of running byte
   * keys, and the slot's contents are returned either way.
   */
  private static String decodeString(int key, int seed)
  {
    int shift;
    // The low 16 bits of key XOR 0xDA10 give the slot. For example, -9709 is 0xFFFFDA13, so its
    // index is 3, while -9712 gives 0 and -9700 gives 12. A key outside that run yields an index
    // past 12 and throws ArrayIndexOutOfBoundsException.
    int index = (key ^ 0xFFFFDA10) & 0xFFFF;

    if (decodedStrings[index] == null)
    {
      char[] c = encodedStrings[index].toCharArray();

      // The low byte of the first stored char selects one of 256 delta values; 255 falls to the
      // default branch.
      switch (c[0] & 0xFF)
      {
      case 0:
        shift = 151;
        break;
      case 1:
        shift = 51;
        break;
      case 2:
        shift = 136;
        break;
      case 3:
        shift = 82;
        break;
      case 4:
        shift = 154;
        break;
      case 5:
        shift = 133;
        break;
      case 6:
        shift = 94;
        break;
      case 7:
        shift = 141;
        break;
      case 8:
        shift = 119;
        break;
      case 9:
        shift = 48;
        break;
      case 10:
        shift = 115;
        break;
      case 11:
        shift = 207;
        break;
      case 12:
        shift = 38;
        break;
      case 13:
        shift = 121;
        break;
      case 14:
        shift = 236;
        break;
      case 15:
        shift = 180;
        break;
      case 16:
        shift = 148;
        break;
      case 17:
        shift = 1;
        break;
      case 18:
        shift = 103;
        break;
      case 19:
        shift = 200;
        break;
      case 20:
        shift = 226;
        break;
      case 21:
        shift = 99;
        break;
      case 22:
        shift = 225;
        break;
      case 23:
        shift = 253;
        break;
      case 24:
        shift = 233;
        break;
      case 25:
        shift = 53;
        break;
      case 26:
        shift = 172;
        break;
      case 27:
        shift = 203;
        break;
      case 28:
        shift = 189;
        break;
      case 29:
        shift = 101;
        break;
      case 30:
        shift = 254;
        break;
      case 31:
        shift = 55;
        break;
      case 32:
        shift = 28;
        break;
      case 33:
        shift = 215;
        break;
      case 34:
        shift = 242;
        break;
      case 35:
        shift = 24;
        break;
      case 36:
        shift = 239;
        break;
      case 37:
        shift = 131;
        break;
      case 38:
        shift = 139;
        break;
      case 39:
        shift = 198;
        break;
      case 40:
        shift = 20;
        break;
      case 41:
        shift = 238;
        break;
      case 42:
        shift = 117;
        break;
      case 43:
        shift = 177;
        break;
      case 44:
        shift = 155;
        break;
      case 45:
        shift = 165;
        break;
      case 46:
        shift = 232;
        break;
      case 47:
        shift = 127;
        break;
      case 48:
        shift = 104;
        break;
      case 49:
        shift = 209;
        break;
      case 50:
        shift = 56;
        break;
      case 51:
        shift = 6;
        break;
      case 52:
        shift = 247;
        break;
      case 53:
        shift = 73;
        break;
      case 54:
        shift = 240;
        break;
      case 55:
        shift = 47;
        break;
      case 56:
        shift = 66;
        break;
      case 57:
        shift = 231;
        break;
      case 58:
        shift = 39;
        break;
      case 59:
        shift = 41;
        break;
      case 60:
        shift = 204;
        break;
      case 61:
        shift = 23;
        break;
      case 62:
        shift = 40;
        break;
      case 63:
        shift = 211;
        break;
      case 64:
        shift = 171;
        break;
      case 65:
        shift = 76;
        break;
      case 66:
        shift = 153;
        break;
      case 67:
        shift = 65;
        break;
      case 68:
        shift = 69;
        break;
      case 69:
        shift = 126;
        break;
      case 70:
        shift = 116;
        break;
      case 71:
        shift = 159;
        break;
      case 72:
        shift = 146;
        break;
      case 73:
        shift = 197;
        break;
      case 74:
        shift = 248;
        break;
      case 75:
        shift = 213;
        break;
      case 76:
        shift = 50;
        break;
      case 77:
        shift = 33;
        break;
      case 78:
        shift = 184;
        break;
      case 79:
        shift = 97;
        break;
      case 80:
        shift = 186;
        break;
      case 81:
        shift = 54;
        break;
      case 82:
        shift = 64;
        break;
      case 83:
        shift = 118;
        break;
      case 84:
        shift = 57;
        break;
      case 85:
        shift = 84;
        break;
      case 86:
        shift = 61;
        break;
      case 87:
        shift = 237;
        break;
      case 88:
        shift = 195;
        break;
      case 89:
        shift = 251;
        break;
      case 90:
        shift = 140;
        break;
      case 91:
        shift = 71;
        break;
      case 92:
        shift = 13;
        break;
      case 93:
        shift = 106;
        break;
      case 94:
        shift = 135;
        break;
      case 95:
        shift = 34;
        break;
      case 96:
        shift = 85;
        break;
      case 97:
        shift = 70;
        break;
      case 98:
        shift = 8;
        break;
      case 99:
        shift = 191;
        break;
      case 100:
        shift = 182;
        break;
      case 101:
        shift = 111;
        break;
      case 102:
        shift = 205;
        break;
      case 103:
        shift = 86;
        break;
      case 104:
        shift = 249;
        break;
      case 105:
        shift = 138;
        break;
      case 106:
        shift = 100;
        break;
      case 107:
        shift = 190;
        break;
      case 108:
        shift = 36;
        break;
      case 109:
        shift = 235;
        break;
      case 110:
        shift = 246;
        break;
      case 111:
        shift = 166;
        break;
      case 112:
        shift = 244;
        break;
      case 113:
        shift = 222;
        break;
      case 114:
        shift = 113;
        break;
      case 115:
        shift = 88;
        break;
      case 116:
        shift = 125;
        break;
      case 117:
        shift = 185;
        break;
      case 118:
        shift = 175;
        break;
      case 119:
        shift = 179;
        break;
      case 120:
        shift = 5;
        break;
      case 121:
        shift = 95;
        break;
      case 122:
        shift = 114;
        break;
      case 123:
        shift = 68;
        break;
      case 124:
        shift = 80;
        break;
      case 125:
        shift = 25;
        break;
      case 126:
        shift = 26;
        break;
      case 127:
        shift = 2;
        break;
      case 128:
        shift = 87;
        break;
      case 129:
        shift = 72;
        break;
      case 130:
        shift = 130;
        break;
      case 131:
        shift = 183;
        break;
      case 132:
        shift = 91;
        break;
      case 133:
        shift = 150;
        break;
      case 134:
        shift = 30;
        break;
      case 135:
        shift = 187;
        break;
      case 136:
        shift = 93;
        break;
      case 137:
        shift = 35;
        break;
      case 138:
        shift = 170;
        break;
      case 139:
        shift = 109;
        break;
      case 140:
        shift = 29;
        break;
      case 141:
        shift = 16;
        break;
      case 142:
        shift = 228;
        break;
      case 143:
        shift = 174;
        break;
      case 144:
        shift = 74;
        break;
      case 145:
        shift = 17;
        break;
      case 146:
        shift = 145;
        break;
      case 147:
        shift = 163;
        break;
      case 148:
        shift = 45;
        break;
      case 149:
        shift = 18;
        break;
      case 150:
        shift = 241;
        break;
      case 151:
        shift = 149;
        break;
      case 152:
        shift = 223;
        break;
      case 153:
        shift = 3;
        break;
      case 154:
        shift = 129;
        break;
      case 155:
        shift = 78;
        break;
      case 156:
        shift = 168;
        break;
      case 157:
        shift = 152;
        break;
      case 158:
        shift = 9;
        break;
      case 159:
        shift = 105;
        break;
      case 160:
        shift = 229;
        break;
      case 161:
        shift = 81;
        break;
      case 162:
        shift = 142;
        break;
      case 163:
        shift = 122;
        break;
      case 164:
        shift = 31;
        break;
      case 165:
        shift = 120;
        break;
      case 166:
        shift = 89;
        break;
      case 167:
        shift = 196;
        break;
      case 168:
        shift = 96;
        break;
      case 169:
        shift = 147;
        break;
      case 170:
        shift = 227;
        break;
      case 171:
        shift = 173;
        break;
      case 172:
        shift = 60;
        break;
      case 173:
        shift = 62;
        break;
      case 174:
        shift = 108;
        break;
      case 175:
        shift = 123;
        break;
      case 176:
        shift = 192;
        break;
      case 177:
        shift = 10;
        break;
      case 178:
        shift = 216;
        break;
      case 179:
        shift = 92;
        break;
      case 180:
        shift = 15;
        break;
      case 181:
        shift = 32;
        break;
      case 182:
        shift = 124;
        break;
      case 183:
        shift = 201;
        break;
      case 184:
        shift = 202;
        break;
      case 185:
        shift = 14;
        break;
      case 186:
        shift = 63;
        break;
      case 187:
        shift = 221;
        break;
      case 188:
        shift = 245;
        break;
      case 189:
        shift = 19;
        break;
      case 190:
        shift = 156;
        break;
      case 191:
        shift = 21;
        break;
      case 192:
        shift = 46;
        break;
      case 193:
        shift = 169;
        break;
      case 194:
        shift = 218;
        break;
      case 195:
        shift = 214;
        break;
      case 196:
        shift = 112;
        break;
      case 197:
        shift = 137;
        break;
      case 198:
        shift = 178;
        break;
      case 199:
        shift = 52;
        break;
      case 200:
        shift = 107;
        break;
      case 201:
        shift = 234;
        break;
      case 202:
        shift = 43;
        break;
      case 203:
        shift = 208;
        break;
      case 204:
        shift = 37;
        break;
      case 205:
        shift = 22;
        break;
      case 206:
        shift = 167;
        break;
      case 207:
        shift = 98;
        break;
      case 208:
        shift = 132;
        break;
      case 209:
        shift = 134;
        break;
      case 210:
        shift = 158;
        break;
      case 211:
        shift = 144;
        break;
      case 212:
        shift = 206;
        break;
      case 213:
        shift = 11;
        break;
      case 214:
        shift = 143;
        break;
      case 215:
        shift = 217;
        break;
      case 216:
        shift = 27;
        break;
      case 217:
        shift = 90;
        break;
      case 218:
        shift = 128;
        break;
      case 219:
        shift = 176;
        break;
      case 220:
        shift = 230;
        break;
      case 221:
        shift = 102;
        break;
      case 222:
        shift = 164;
        break;
      case 223:
        shift = 110;
        break;
      case 224:
        shift = 67;
        break;
      case 225:
        shift = 161;
        break;
      case 226:
        shift = 219;
        break;
      case 227:
        shift = 12;
        break;
      case 228:
        shift = 255;
        break;
      case 229:
        shift = 252;
        break;
      case 230:
        shift = 243;
        break;
      case 231:
        shift = 83;
        break;
      case 232:
        shift = 0;
        break;
      case 233:
        shift = 42;
        break;
      case 234:
        shift = 212;
        break;
      case 235:
        shift = 188;
        break;
      case 236:
        shift = 160;
        break;
      case 237:
        shift = 194;
        break;
      case 238:
        shift = 44;
        break;
      case 239:
        shift = 250;
        break;
      case 240:
        shift = 157;
        break;
      case 241:
        shift = 224;
        break;
      case 242:
        shift = 193;
        break;
      case 243:
        shift = 77;
        break;
      case 244:
        shift = 181;
        break;
      case 245:
        shift = 162;
        break;
      case 246:
        shift = 75;
        break;
      case 247:
        shift = 210;
        break;
      case 248:
        shift = 58;
        break;
      case 249:
        shift = 59;
        break;
      case 250:
        shift = 4;
        break;
      case 251:
        shift = 7;
        break;
      case 252:
        shift = 220;
        break;
      case 253:
        shift = 199;
        break;
      case 254:
        shift = 79;
        break;
      default:
        shift = 49;
        break;
      }
      int delta = shift;

      // seed supplies two starting bytes: its low byte minus delta and its second byte minus
      // delta, each wrapped into the range 0 to 255. For seed -581, which is 0x...FDBB, these
      // bytes are 187 and 253, so a delta of 200 would give msb 243 and lsb 53.
      int msb = (seed & 0xFF) - delta;
      if (msb < 0) msb += 256;
      int lsb = ((seed & 0xFFFF) >>> 8) - delta;
      if (lsb < 0) lsb += 256;

      // Even positions use msb and odd positions use lsb. After a char is restored, its key
      // becomes the restored char XOR the key rotated right by three within a byte, so each char
      // depends on every earlier char of the same parity.
      for (int i = 0; i < c.length; i++) {
        if (i % 2 == 0) {
          c[i] = (char)(c[i] ^ msb);
          msb = (c[i] ^ (msb >>> 3 | msb << 5)) & 0xFF;
        } else {
          c[i] = (char)(c[i] ^ lsb);
          lsb = (c[i] ^ (lsb >>> 3 | lsb << 5)) & 0xFF;
        }
      }
      // Stored in the slot tested above, so a slot with a non-null value is never decoded again.
      decodedStrings[index] = new String(c).intern();
    }
    return decodedStrings[index];
  }
}
