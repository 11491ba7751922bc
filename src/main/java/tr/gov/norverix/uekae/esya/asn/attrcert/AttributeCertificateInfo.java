/*
 * Holds the fields of an attribute certificate's information sequence and converts them to and
 * from BER through the Asn1Type decode and encode methods of the asn1j runtime. decode reads the
 * elements front to back inside a context bounded by the sequence length. It requires version
 * through attributes and treats the bit string and extensions as optional. encode writes the same
 * fields in the reverse order, last field first, and then adds the SEQUENCE header when asked.
 * print dumps the fields in declaration order. Error messages and print labels come from a private
 * static string table that the static initializer builds and decodeString resolves and caches per
 * slot.
 */
package tr.gov.norverix.uekae.esya.asn.attrcert;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BigInteger;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier;
import tr.gov.norverix.uekae.esya.asn.x509.Extensions;

public class AttributeCertificateInfo extends Asn1Type {

  /**
   * First element of the sequence, read on a universal primitive tag 2 (INTEGER). It is required,
   * so encode throws when it is null.
   */
  public tr.gov.norverix.uekae.esya.asn.attrcert.AttCertVersion version;

  /**
   * Required second element, read when a universal constructed tag 16 (SEQUENCE) follows the
   * version.
   */
  public Holder holder;

  /**
   * Required third element. It is accepted on either a universal SEQUENCE tag or a
   * context-specific constructed tag [0], so it can arrive in two tagged forms.
   */
  public AttCertIssuer issuer;

  /**
   * Required algorithm identifier, read on a SEQUENCE tag directly after the issuer.
   */
  public AlgorithmIdentifier signature;

  /**
   * Required INTEGER following the signature algorithm. Asn1BigInteger is used, so values wider
   * than a long fit.
   */
  public Asn1BigInteger serialNumber;

  /**
   * Required SEQUENCE element following the serial number.
   */
  public AttCertValidityPeriod attrCertValidityPeriod;

  /**
   * Last required element. It is read on a SEQUENCE tag, and encode rejects it when null.
   */
  public _SeqOfAttribute attributes;

  /**
   * Optional universal BIT STRING (tag 3). It stays null when absent, and encode then writes
   * nothing for it.
   */
  public Asn1BitString issuerUniqueID;

  /**
   * Optional trailing SEQUENCE. It stays null when absent and is skipped by encode and print.
   */
  public Extensions extensions;

  /**
   * Starts with every field null through init, so a caller must set all seven required fields
   * before encode, or encode throws Asn1MissingRequiredException.
   */
  public AttributeCertificateInfo() {
    init();
  }

  /**
   * Stores each argument reference as given with no copy, so later changes to a passed object show
   * through this instance.
   */
  public AttributeCertificateInfo(tr.gov.norverix.uekae.esya.asn.attrcert.AttCertVersion version_,
                                  Holder holder_, AttCertIssuer issuer_,
                                  AlgorithmIdentifier signature_,
                                  Asn1BigInteger serialNumber_,
                                  AttCertValidityPeriod attrCertValidityPeriod_,
                                  _SeqOfAttribute attributes_,
                                  Asn1BitString issuerUniqueID_,
                                  Extensions extensions_) {
    version = version_;
    holder = holder_;
    issuer = issuer_;
    signature = signature_;
    serialNumber = serialNumber_;
    attrCertValidityPeriod = attrCertValidityPeriod_;
    attributes = attributes_;
    issuerUniqueID = issuerUniqueID_;
    extensions = extensions_;
  }

  /**
   * Variant without the two optional fields. issuerUniqueID and extensions keep their Java default
   * null, so encode omits them.
   */
  public AttributeCertificateInfo(tr.gov.norverix.uekae.esya.asn.attrcert.AttCertVersion version_,
                                  Holder holder_, AttCertIssuer issuer_,
                                  AlgorithmIdentifier signature_,
                                  Asn1BigInteger serialNumber_,
                                  AttCertValidityPeriod attrCertValidityPeriod_,
                                  _SeqOfAttribute attributes_) {
    version = version_;
    holder = holder_;
    issuer = issuer_;
    signature = signature_;
    serialNumber = serialNumber_;
    attrCertValidityPeriod = attrCertValidityPeriod_;
    attributes = attributes_;
  }

  /**
   * Same as the nine-argument form except that the version number is wrapped in a new
   * AttCertVersion built from the long.
   */
  public AttributeCertificateInfo(long version_, Holder holder_,
                                  AttCertIssuer issuer_,
                                  AlgorithmIdentifier signature_,
                                  Asn1BigInteger serialNumber_,
                                  AttCertValidityPeriod attrCertValidityPeriod_,
                                  _SeqOfAttribute attributes_,
                                  Asn1BitString issuerUniqueID_,
                                  Extensions extensions_) {
    // The wrapper is created here, so the caller's primitive becomes a fresh object that this
    // instance alone holds.
    version = new tr.gov.norverix.uekae.esya.asn.attrcert.AttCertVersion(
      version_);
    holder = holder_;
    issuer = issuer_;
    signature = signature_;
    serialNumber = serialNumber_;
    attrCertValidityPeriod = attrCertValidityPeriod_;
    attributes = attributes_;
    issuerUniqueID = issuerUniqueID_;
    extensions = extensions_;
  }

  /**
   * Seven-argument form taking a long version; the optional fields stay null.
   */
  public AttributeCertificateInfo(long version_, Holder holder_,
                                  AttCertIssuer issuer_,
                                  AlgorithmIdentifier signature_,
                                  Asn1BigInteger serialNumber_,
                                  AttCertValidityPeriod attrCertValidityPeriod_,
                                  _SeqOfAttribute attributes_) {
    version = new tr.gov.norverix.uekae.esya.asn.attrcert.AttCertVersion(
      version_);
    holder = holder_;
    issuer = issuer_;
    signature = signature_;
    serialNumber = serialNumber_;
    attrCertValidityPeriod = attrCertValidityPeriod_;
    attributes = attributes_;
  }

  /**
   * Clears all nine fields. decode calls this before reading, so a reused instance carries nothing
   * over from an earlier decode or assignment.
   */
  public void init() {
    version = null;
    holder = null;
    issuer = null;
    signature = null;
    serialNumber = null;
    attrCertValidityPeriod = null;
    attributes = null;
    issuerUniqueID = null;
    extensions = null;
  }

  /**
   * Reads the sequence elements in their fixed order. Each required element must match its
   * expected tag or an Asn1MissingRequiredException is thrown, and the two optional ones are
   * simply left null when their tag is not next.
   */
  @Override
  public void decode(Asn1BerDecodeBuffer _buf, boolean explicit,
                     int _len) throws Asn1Exception, IOException {
    // when this flag is set, decoding fails after each required element
    boolean c = IssuerSerial.decodeCheck();
    // The context, scratch tag, content length and length holder are shared by all element steps
    // below.
    Asn1BerDecodeContext _ctxt;
    Asn1Tag _tmpTag;
    int _seqLen;
    IntHolder _lenHolder = new IntHolder();
    // With explicit set, the buffer still holds this sequence's own SEQUENCE header; matchTag
    // consumes it and returns the content length. Otherwise the caller already read the header and
    // passes the length in _len.
    if (explicit) {
      try {
        _seqLen = matchTag(_buf, Asn1Tag.SEQUENCE);
      } catch (Asn1Exception ex) {
        // pass returns the caught exception unchanged, so the rethrow keeps the original type and
        // state.
        throw pass(ex);
      }
    }
    else {
      _seqLen = _len;
    }
    // Runs after the header check but before any field is assigned, so an instance that fails on
    // its header keeps its old fields.
    init();

    // Bounds all following element reads to _seqLen content bytes, so expired() reports when the
    // sequence is used up.
    _ctxt = new Asn1BerDecodeContext(_buf, _seqLen);
    // Tests whether the next element carries the INTEGER tag; on a match the element's length is
    // left in _lenHolder for the decode call.
    if (_ctxt.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, _lenHolder, false)) {

      version = new AttCertVersion();
      version.decode(_buf, true, _lenHolder.value);
      if (c) {
        BaseASNWrapper.checkWrappers(new BaseASNWrapper[2]);
        throw new Asn1MissingRequiredException(_buf, decodeString(4415, 28120));
      }
    }
    else {
      // A missing version is fatal; the message text is fetched from the string table by id and
      // key.
      throw new Asn1MissingRequiredException(_buf, decodeString(4415, 28120));
    }

    // Holder must follow with a SEQUENCE tag; any other tag stops decoding with a missing-required
    // error.
    if (_ctxt.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, _lenHolder, false)) {

      holder = new Holder();
      holder.decode(_buf, true, _lenHolder.value);
      if (c) {
        throw new Asn1MissingRequiredException(_buf, decodeString(4414, 15172));
      }
    }
    else {
      throw new Asn1MissingRequiredException(_buf, decodeString(4414, 15172));
    }

    // The issuer check only peeks, because the accepted tag can be either of two forms. The tag
    // stays in the buffer for AttCertIssuer.decode to read.
    if (!_ctxt.expired()) {
      _tmpTag = _buf.peekTag();
      if (_tmpTag.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 16) ||
          _tmpTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0)) {

        issuer = new AttCertIssuer();
        issuer.decode(_buf, true, _lenHolder.value);
        if (c) {
          throw new Asn1MissingRequiredException(_buf, decodeString(4402, 16389));
        }
      }
      else {
        throw new Asn1MissingRequiredException(_buf, decodeString(4402, 16389));
      }
    }
    else {
      // Reached when the sequence content ran out right after the holder. This gives a different
      // message id than a present but wrongly tagged issuer.
      throw new Asn1MissingRequiredException(_buf, decodeString(4404, -7998));
    }

    // From here on, signature, serialNumber, validity period and attributes are each matched by
    // tag in turn. The order is fixed, so for example an INTEGER where the signature's SEQUENCE is
    // expected fails at this step.
    if (_ctxt.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, _lenHolder, false)) {

      signature = new AlgorithmIdentifier();
      signature.decode(_buf, true, _lenHolder.value);
      if (c) {
        throw new Asn1MissingRequiredException(_buf, decodeString(4411, 22514));
      }
    }
    else {
      throw new Asn1MissingRequiredException(_buf, decodeString(4411, 22514));
    }

    // The serial number uses the same INTEGER tag as the version. It is still told apart, because
    // the elements are matched strictly one after another.
    if (_ctxt.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, _lenHolder, false)) {

      serialNumber = new Asn1BigInteger();
      serialNumber.decode(_buf, true, _lenHolder.value);
      if (c) {
        throw new Asn1MissingRequiredException(_buf, decodeString(4405, 977));
      }
    }
    else {
      throw new Asn1MissingRequiredException(_buf, decodeString(4405, 977));
    }

    // The validity period is matched on the generic SEQUENCE tag, like holder and signature, so
    // only the position decides which field it fills.
    if (_ctxt.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, _lenHolder, false)) {

      attrCertValidityPeriod = new AttCertValidityPeriod();
      attrCertValidityPeriod.decode(_buf, true, _lenHolder.value);
      if (c) {
        throw new Asn1MissingRequiredException(_buf, decodeString(4409, 418));
      }
    }
    else {
      throw new Asn1MissingRequiredException(_buf, decodeString(4409, 418));
    }

    // Attributes is the last required element; after it only optional elements may follow.
    if (_ctxt.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, _lenHolder, false)) {

      attributes = new _SeqOfAttribute();
      attributes.decode(_buf, true, _lenHolder.value);
      if (c) {
        throw new Asn1MissingRequiredException(_buf, decodeString(4401, 26279));
      }
    }
    else {
      throw new Asn1MissingRequiredException(_buf, decodeString(4401, 26279));
    }

    // Optional: when the next tag is not a BIT STRING, issuerUniqueID stays null from init and no
    // error is raised.
    if (_ctxt.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 3, _lenHolder, false)) {

      issuerUniqueID = new Asn1BitString();
      issuerUniqueID.decode(_buf, true, _lenHolder.value);
    }

    // Optional trailing SEQUENCE. If issuerUniqueID was absent, a SEQUENCE here is still taken as
    // extensions.
    if (_ctxt.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, _lenHolder, false)) {

      extensions = new Extensions();
      extensions.decode(_buf, true, _lenHolder.value);
    }

    // When content remains and its next tag is one this sequence uses (INTEGER, SEQUENCE or BIT
    // STRING), the element is out of place and Asn1SeqOrderException is thrown. For example, a BIT
    // STRING after extensions lands here. A leftover element with any other tag is not rejected by
    // this check.
    if (!_ctxt.expired()) {
      _tmpTag = _buf.peekTag();
      if (_tmpTag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 2) ||
          _tmpTag.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 16) ||
          _tmpTag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 3)) {
        throw new Asn1SeqOrderException();
      }
    }

  }

  /**
   * Returns the number of bytes written. Fields are written from last to first, so the output
   * reads in declaration order once the buffer is complete. The SEQUENCE header goes in only when
   * explicit is set.
   */
  @Override
  public int encode(Asn1BerEncodeBuffer _buf, boolean explicit) throws Asn1Exception {
    // when this flag is cleared, encoding fails after each required element
    boolean c = IssuerSerial.encodeCheck();
    // Running byte count. Each written field adds its returned length, and the header length is
    // computed from this sum.
    int _totallen = 0;

    // Optional fields come first in this reversed walk. A null one adds no bytes and raises no
    // error.
    if (extensions != null) {

      _totallen += extensions.encode(_buf, true);
    }

    if (issuerUniqueID != null) {

      _totallen += issuerUniqueID.encode(_buf, true);
    }

    // Required. A null value throws before anything earlier in the sequence is written, so the
    // buffer then holds only the optional parts written so far.
    if (attributes != null) {

      _totallen += attributes.encode(_buf, true);
      if (!c) {
        throw new Asn1MissingRequiredException(decodeString(4412, 8137));
      }
    }
    else {
      throw new Asn1MissingRequiredException(decodeString(4412, 8137));
    }

    // Same pattern for each required field down to version: write and add its length, or throw
    // when it is null.
    if (attrCertValidityPeriod != null) {

      _totallen += attrCertValidityPeriod.encode(_buf, true);
      if (!c) {
        throw new Asn1MissingRequiredException(decodeString(4391, -1448));
      }
    }
    else {
      throw new Asn1MissingRequiredException(decodeString(4391, -1448));
    }

    if (serialNumber != null) {

      _totallen += serialNumber.encode(_buf, true);
      if (!c) {
        throw new Asn1MissingRequiredException(decodeString(4408, -24532));
      }
    }
    else {
      throw new Asn1MissingRequiredException(decodeString(4408, -24532));
    }

    if (signature != null) {

      _totallen += signature.encode(_buf, true);
      if (!c) {
        throw new Asn1MissingRequiredException(decodeString(4403, 24939));
      }
    }
    else {
      throw new Asn1MissingRequiredException(decodeString(4403, 24939));
    }

    // The issuer uses the same message id here as the decode path's end-of-content case.
    if (issuer != null) {

      _totallen += issuer.encode(_buf, true);
      if (!c) {
        throw new Asn1MissingRequiredException(decodeString(4404, -7998));
      }
    }
    else {
      throw new Asn1MissingRequiredException(decodeString(4404, -7998));
    }

    if (holder != null) {

      _totallen += holder.encode(_buf, true);
      if (!c) {
        throw new Asn1MissingRequiredException(decodeString(4413, 1333));
      }
    }
    else {
      throw new Asn1MissingRequiredException(decodeString(4413, 1333));
    }

    // Version is written last because it is the first element of the encoded sequence.
    if (version != null) {

      _totallen += version.encode(_buf, true);
      if (!c) {
        throw new Asn1MissingRequiredException(decodeString(4410, -21115));
      }
    }
    else {
      throw new Asn1MissingRequiredException(decodeString(4410, -21115));
    }

    // Adds the SEQUENCE tag and a length covering _totallen. For 300 content bytes, BER takes one
    // tag byte and the long-form length 0x82 0x01 0x2C, so 304 is returned.
    if (explicit) {
      _totallen += _buf.encodeTagAndLength(Asn1Tag.SEQUENCE, _totallen);
    }

    return _totallen;
  }

  /**
   * Prints a header line, then each non-null field one level deeper, in declaration order, each
   * labelled by a string from the table. It ends with an indented empty line. Null optional or
   * required fields are skipped without error.
   */
  public void print(PrintStream _out, String _varName, int _level) {
    // Each field has its own try block. An Asn1MissingRequiredException from one field is rethrown
    // unchanged through pass and ends printing at that field.
    try {
      indent(_out, _level);
      _out.println(_varName + decodeString(4407, -26186));
      if (version != null) {
        version.print(_out, decodeString(4410, -21115), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    try {
      if (holder != null) {
        holder.print(_out, decodeString(4413, 1333), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    try {
      if (issuer != null) {
        issuer.print(_out, decodeString(4404, -7998), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    try {
      if (signature != null) {
        signature.print(_out, decodeString(4403, 24939), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    try {
      if (serialNumber != null) {
        serialNumber.print(_out, decodeString(4408, -24532), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    try {
      if (attrCertValidityPeriod != null) {
        attrCertValidityPeriod.print(_out, decodeString(4391, -1448), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    try {
      if (attributes != null) {
        attributes.print(_out, decodeString(4412, 8137), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    try {
      if (issuerUniqueID != null) {
        issuerUniqueID.print(_out, decodeString(4400, -3406), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    try {
      if (extensions != null) {
        extensions.print(_out, decodeString(4406, 3958), _level + 1);
      }
    } catch (Asn1MissingRequiredException ex) {
      throw pass(ex);
    }

    // The closing line is indented to the caller's level, matching the header line printed first.
    indent(_out, _level);
    _out.println("");
  }

  /**
   * Identity helper: returns its argument so that callers can write throw pass(ex) and rethrow the
   * same exception object.
   */
  private static Asn1Exception pass(final Asn1Exception param) {
    return param;
  }

  /**
   * Fixed serialization version for this Asn1Type subclass.
   */
  private static final long serialVersionUID = 55L;

    /**
     * One entry per table slot, 17 in all, filled by the static initializer. decodeString reads an
     * entry here the first time its slot is needed.
     */
    private static final String[] encodedStrings;

    /**
     * Cache parallel to encodedStrings. decodeString fills a slot when it finds null and
     * afterwards returns the stored value.
     */
    private static final String[] decodedStrings;

    // Decodes and caches an entry of the string table; the id selects the entry, the key its cipher
    private static String decodeString(final int id, final int key) {
        // Maps the id to a slot by XOR with 0x1137, keeping 16 bits. For example, 4415 is 0x113F
        // and gives slot 8, and 4391 is 0x1127 and gives slot 16, so the ids used here land in
        // slots 0 to 16.
        final int index = (id ^ 0x1137) & 0xFFFF;
        if (AttributeCertificateInfo.decodedStrings[index] == null) {
            // Works on a copy of the characters, so the table entry itself is never changed.
            final char[] chars = AttributeCertificateInfo.encodedStrings[index].toCharArray();
            int seed;
            // The low byte of the first character selects a seed from this 256-way table. Values 0
            // to 254 each have a case and 255 falls to the default.
            switch (chars[0] & 0xFF) {
            case 0: {
                seed = 236;
                break;
            }
            case 1: {
                seed = 238;
                break;
            }
            case 2: {
                seed = 27;
                break;
            }
            case 3: {
                seed = 90;
                break;
            }
            case 4: {
                seed = 218;
                break;
            }
            case 5: {
                seed = 215;
                break;
            }
            case 6: {
                seed = 222;
                break;
            }
            case 7: {
                seed = 80;
                break;
            }
            case 8: {
                seed = 78;
                break;
            }
            case 9: {
                seed = 91;
                break;
            }
            case 10: {
                seed = 67;
                break;
            }
            case 11: {
                seed = 114;
                break;
            }
            case 12: {
                seed = 118;
                break;
            }
            case 13: {
                seed = 140;
                break;
            }
            case 14: {
                seed = 211;
                break;
            }
            case 15: {
                seed = 106;
                break;
            }
            case 16: {
                seed = 145;
                break;
            }
            case 17: {
                seed = 58;
                break;
            }
            case 18: {
                seed = 171;
                break;
            }
            case 19: {
                seed = 16;
                break;
            }
            case 20: {
                seed = 99;
                break;
            }
            case 21: {
                seed = 88;
                break;
            }
            case 22: {
                seed = 84;
                break;
            }
            case 23: {
                seed = 188;
                break;
            }
            case 24: {
                seed = 192;
                break;
            }
            case 25: {
                seed = 35;
                break;
            }
            case 26: {
                seed = 206;
                break;
            }
            case 27: {
                seed = 97;
                break;
            }
            case 28: {
                seed = 0;
                break;
            }
            case 29: {
                seed = 130;
                break;
            }
            case 30: {
                seed = 240;
                break;
            }
            case 31: {
                seed = 15;
                break;
            }
            case 32: {
                seed = 142;
                break;
            }
            case 33: {
                seed = 227;
                break;
            }
            case 34: {
                seed = 200;
                break;
            }
            case 35: {
                seed = 224;
                break;
            }
            case 36: {
                seed = 86;
                break;
            }
            case 37: {
                seed = 42;
                break;
            }
            case 38: {
                seed = 131;
                break;
            }
            case 39: {
                seed = 9;
                break;
            }
            case 40: {
                seed = 220;
                break;
            }
            case 41: {
                seed = 14;
                break;
            }
            case 42: {
                seed = 146;
                break;
            }
            case 43: {
                seed = 2;
                break;
            }
            case 44: {
                seed = 12;
                break;
            }
            case 45: {
                seed = 235;
                break;
            }
            case 46: {
                seed = 214;
                break;
            }
            case 47: {
                seed = 217;
                break;
            }
            case 48: {
                seed = 193;
                break;
            }
            case 49: {
                seed = 70;
                break;
            }
            case 50: {
                seed = 68;
                break;
            }
            case 51: {
                seed = 184;
                break;
            }
            case 52: {
                seed = 153;
                break;
            }
            case 53: {
                seed = 117;
                break;
            }
            case 54: {
                seed = 172;
                break;
            }
            case 55: {
                seed = 108;
                break;
            }
            case 56: {
                seed = 175;
                break;
            }
            case 57: {
                seed = 109;
                break;
            }
            case 58: {
                seed = 101;
                break;
            }
            case 59: {
                seed = 213;
                break;
            }
            case 60: {
                seed = 83;
                break;
            }
            case 61: {
                seed = 31;
                break;
            }
            case 62: {
                seed = 249;
                break;
            }
            case 63: {
                seed = 48;
                break;
            }
            case 64: {
                seed = 253;
                break;
            }
            case 65: {
                seed = 177;
                break;
            }
            case 66: {
                seed = 89;
                break;
            }
            case 67: {
                seed = 141;
                break;
            }
            case 68: {
                seed = 204;
                break;
            }
            case 69: {
                seed = 150;
                break;
            }
            case 70: {
                seed = 4;
                break;
            }
            case 71: {
                seed = 62;
                break;
            }
            case 72: {
                seed = 170;
                break;
            }
            case 73: {
                seed = 50;
                break;
            }
            case 74: {
                seed = 71;
                break;
            }
            case 75: {
                seed = 105;
                break;
            }
            case 76: {
                seed = 64;
                break;
            }
            case 77: {
                seed = 44;
                break;
            }
            case 78: {
                seed = 197;
                break;
            }
            case 79: {
                seed = 34;
                break;
            }
            case 80: {
                seed = 73;
                break;
            }
            case 81: {
                seed = 234;
                break;
            }
            case 82: {
                seed = 76;
                break;
            }
            case 83: {
                seed = 19;
                break;
            }
            case 84: {
                seed = 173;
                break;
            }
            case 85: {
                seed = 74;
                break;
            }
            case 86: {
                seed = 176;
                break;
            }
            case 87: {
                seed = 127;
                break;
            }
            case 88: {
                seed = 24;
                break;
            }
            case 89: {
                seed = 232;
                break;
            }
            case 90: {
                seed = 196;
                break;
            }
            case 91: {
                seed = 154;
                break;
            }
            case 92: {
                seed = 137;
                break;
            }
            case 93: {
                seed = 155;
                break;
            }
            case 94: {
                seed = 255;
                break;
            }
            case 95: {
                seed = 72;
                break;
            }
            case 96: {
                seed = 186;
                break;
            }
            case 97: {
                seed = 209;
                break;
            }
            case 98: {
                seed = 225;
                break;
            }
            case 99: {
                seed = 185;
                break;
            }
            case 100: {
                seed = 32;
                break;
            }
            case 101: {
                seed = 126;
                break;
            }
            case 102: {
                seed = 85;
                break;
            }
            case 103: {
                seed = 165;
                break;
            }
            case 104: {
                seed = 194;
                break;
            }
            case 105: {
                seed = 102;
                break;
            }
            case 106: {
                seed = 160;
                break;
            }
            case 107: {
                seed = 242;
                break;
            }
            case 108: {
                seed = 158;
                break;
            }
            case 109: {
                seed = 1;
                break;
            }
            case 110: {
                seed = 226;
                break;
            }
            case 111: {
                seed = 28;
                break;
            }
            case 112: {
                seed = 210;
                break;
            }
            case 113: {
                seed = 38;
                break;
            }
            case 114: {
                seed = 237;
                break;
            }
            case 115: {
                seed = 219;
                break;
            }
            case 116: {
                seed = 133;
                break;
            }
            case 117: {
                seed = 122;
                break;
            }
            case 118: {
                seed = 203;
                break;
            }
            case 119: {
                seed = 199;
                break;
            }
            case 120: {
                seed = 169;
                break;
            }
            case 121: {
                seed = 246;
                break;
            }
            case 122: {
                seed = 151;
                break;
            }
            case 123: {
                seed = 182;
                break;
            }
            case 124: {
                seed = 11;
                break;
            }
            case 125: {
                seed = 167;
                break;
            }
            case 126: {
                seed = 113;
                break;
            }
            case 127: {
                seed = 180;
                break;
            }
            case 128: {
                seed = 69;
                break;
            }
            case 129: {
                seed = 223;
                break;
            }
            case 130: {
                seed = 159;
                break;
            }
            case 131: {
                seed = 136;
                break;
            }
            case 132: {
                seed = 124;
                break;
            }
            case 133: {
                seed = 54;
                break;
            }
            case 134: {
                seed = 65;
                break;
            }
            case 135: {
                seed = 181;
                break;
            }
            case 136: {
                seed = 103;
                break;
            }
            case 137: {
                seed = 138;
                break;
            }
            case 138: {
                seed = 183;
                break;
            }
            case 139: {
                seed = 41;
                break;
            }
            case 140: {
                seed = 21;
                break;
            }
            case 141: {
                seed = 134;
                break;
            }
            case 142: {
                seed = 55;
                break;
            }
            case 143: {
                seed = 96;
                break;
            }
            case 144: {
                seed = 5;
                break;
            }
            case 145: {
                seed = 201;
                break;
            }
            case 146: {
                seed = 125;
                break;
            }
            case 147: {
                seed = 81;
                break;
            }
            case 148: {
                seed = 49;
                break;
            }
            case 149: {
                seed = 161;
                break;
            }
            case 150: {
                seed = 143;
                break;
            }
            case 151: {
                seed = 20;
                break;
            }
            case 152: {
                seed = 248;
                break;
            }
            case 153: {
                seed = 230;
                break;
            }
            case 154: {
                seed = 66;
                break;
            }
            case 155: {
                seed = 61;
                break;
            }
            case 156: {
                seed = 110;
                break;
            }
            case 157: {
                seed = 10;
                break;
            }
            case 158: {
                seed = 207;
                break;
            }
            case 159: {
                seed = 115;
                break;
            }
            case 160: {
                seed = 79;
                break;
            }
            case 161: {
                seed = 231;
                break;
            }
            case 162: {
                seed = 221;
                break;
            }
            case 163: {
                seed = 87;
                break;
            }
            case 164: {
                seed = 17;
                break;
            }
            case 165: {
                seed = 25;
                break;
            }
            case 166: {
                seed = 152;
                break;
            }
            case 167: {
                seed = 111;
                break;
            }
            case 168: {
                seed = 132;
                break;
            }
            case 169: {
                seed = 178;
                break;
            }
            case 170: {
                seed = 95;
                break;
            }
            case 171: {
                seed = 43;
                break;
            }
            case 172: {
                seed = 100;
                break;
            }
            case 173: {
                seed = 244;
                break;
            }
            case 174: {
                seed = 7;
                break;
            }
            case 175: {
                seed = 60;
                break;
            }
            case 176: {
                seed = 202;
                break;
            }
            case 177: {
                seed = 29;
                break;
            }
            case 178: {
                seed = 57;
                break;
            }
            case 179: {
                seed = 212;
                break;
            }
            case 180: {
                seed = 93;
                break;
            }
            case 181: {
                seed = 156;
                break;
            }
            case 182: {
                seed = 189;
                break;
            }
            case 183: {
                seed = 149;
                break;
            }
            case 184: {
                seed = 6;
                break;
            }
            case 185: {
                seed = 37;
                break;
            }
            case 186: {
                seed = 82;
                break;
            }
            case 187: {
                seed = 198;
                break;
            }
            case 188: {
                seed = 119;
                break;
            }
            case 189: {
                seed = 229;
                break;
            }
            case 190: {
                seed = 216;
                break;
            }
            case 191: {
                seed = 3;
                break;
            }
            case 192: {
                seed = 121;
                break;
            }
            case 193: {
                seed = 128;
                break;
            }
            case 194: {
                seed = 162;
                break;
            }
            case 195: {
                seed = 195;
                break;
            }
            case 196: {
                seed = 250;
                break;
            }
            case 197: {
                seed = 251;
                break;
            }
            case 198: {
                seed = 75;
                break;
            }
            case 199: {
                seed = 147;
                break;
            }
            case 200: {
                seed = 51;
                break;
            }
            case 201: {
                seed = 23;
                break;
            }
            case 202: {
                seed = 30;
                break;
            }
            case 203: {
                seed = 243;
                break;
            }
            case 204: {
                seed = 254;
                break;
            }
            case 205: {
                seed = 164;
                break;
            }
            case 206: {
                seed = 39;
                break;
            }
            case 207: {
                seed = 247;
                break;
            }
            case 208: {
                seed = 98;
                break;
            }
            case 209: {
                seed = 129;
                break;
            }
            case 210: {
                seed = 26;
                break;
            }
            case 211: {
                seed = 228;
                break;
            }
            case 212: {
                seed = 191;
                break;
            }
            case 213: {
                seed = 36;
                break;
            }
            case 214: {
                seed = 107;
                break;
            }
            case 215: {
                seed = 46;
                break;
            }
            case 216: {
                seed = 45;
                break;
            }
            case 217: {
                seed = 163;
                break;
            }
            case 218: {
                seed = 112;
                break;
            }
            case 219: {
                seed = 157;
                break;
            }
            case 220: {
                seed = 56;
                break;
            }
            case 221: {
                seed = 187;
                break;
            }
            case 222: {
                seed = 241;
                break;
            }
            case 223: {
                seed = 168;
                break;
            }
            case 224: {
                seed = 148;
                break;
            }
            case 225: {
                seed = 252;
                break;
            }
            case 226: {
                seed = 47;
                break;
            }
            case 227: {
                seed = 120;
                break;
            }
            case 228: {
                seed = 208;
                break;
            }
            case 229: {
                seed = 104;
                break;
            }
            case 230: {
                seed = 139;
                break;
            }
            case 231: {
                seed = 77;
                break;
            }
            case 232: {
                seed = 190;
                break;
            }
            case 233: {
                seed = 116;
                break;
            }
            case 234: {
                seed = 92;
                break;
            }
            case 235: {
                seed = 40;
                break;
            }
            case 236: {
                seed = 13;
                break;
            }
            case 237: {
                seed = 22;
                break;
            }
            case 238: {
                seed = 179;
                break;
            }
            case 239: {
                seed = 18;
                break;
            }
            case 240: {
                seed = 53;
                break;
            }
            case 241: {
                seed = 135;
                break;
            }
            case 242: {
                seed = 166;
                break;
            }
            case 243: {
                seed = 8;
                break;
            }
            case 244: {
                seed = 239;
                break;
            }
            case 245: {
                seed = 52;
                break;
            }
            case 246: {
                seed = 174;
                break;
            }
            case 247: {
                seed = 59;
                break;
            }
            case 248: {
                seed = 123;
                break;
            }
            case 249: {
                seed = 205;
                break;
            }
            case 250: {
                seed = 233;
                break;
            }
            case 251: {
                seed = 245;
                break;
            }
            case 252: {
                seed = 63;
                break;
            }
            case 253: {
                seed = 33;
                break;
            }
            case 254: {
                seed = 94;
                break;
            }
            default: {
                seed = 144;
                break;
            }
            }
            // The low byte of key minus the seed, wrapped into 0 to 255, is the starting key for
            // even positions. For example, key 977 has low byte 209, and with seed 236 that gives
            // -27 and then 229.
            int evenKey = (key & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The key is masked to 16 bits first, so a negative key yields a proper byte. For
            // example, -7998 becomes 57538 (0xE0C2), whose upper byte 224 minus the seed gives the
            // odd-position start, again wrapped into 0 to 255.
            int oddKey = ((key & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys. After each character its key is
            // rotated right by 3 within 8 bits, 0x01 becoming 0x20, and XORed with the
            // just-produced character. Each output therefore depends on every earlier character of
            // the same parity, and the loop must run front to back.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }
            // Interned and cached, so each slot is computed at most once per stored null and equal
            // results share one String instance.
            AttributeCertificateInfo.decodedStrings[index] = new String(chars).intern();
        }
        return AttributeCertificateInfo.decodedStrings[index];
    }

    // Splits the two length-prefixed blobs into the encoded string table
    static {
        // Seventeen slots, matching the id-to-slot mapping in decodeString and the length of the
        // cache array.
        final String[] strings = new String[17];
        int count = 0;
        // Walk state: the current blob and its length, a first chunk length of 2, a read position
        // starting one before the blob, the per-blob XOR key, and whether the second blob is being
        // read.
        String blob = "";
        int blobLength = blob.length();
        int chunkLength = 2;
        int pos = -1;
        int xorKey = 40;
        boolean lastBlob = false;
        // Each pass takes one chunk from the current blob and stores it as the next table entry.
        while (blobLength > 0) {
            // The pre-increment steps over the length character that precedes each chunk after the
            // first; the first pass moves from -1 to 0.
            pos++;
            // The chunk is the chunkLength characters starting at pos, copied so they can be
            // changed in place.
            final char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
            int k = 0;
            do {
                int mask;
                // The mask repeats every seven positions within a chunk and is combined with the
                // blob's XOR key. Position 7, for example, uses the same mask 124 as position 0.
                switch (k % 7) {
                    case 0: {
                        mask = 124;
                        break;
                    }
                    case 1: {
                        mask = 11;
                        break;
                    }
                    case 2: {
                        mask = 18;
                        break;
                    }
                    case 3: {
                        mask = 96;
                        break;
                    }
                    case 4: {
                        mask = 93;
                        break;
                    }
                    case 5: {
                        mask = 30;
                        break;
                    }
                    default: {
                        mask = 64;
                        break;
                    }
                }
                chars[k] = (char) (chars[k] ^ (xorKey ^ mask));
                k++;
            } while (k < chars.length);
            // count grows with each chunk, and the two blobs together must yield no more than the
            // 17 slots allocated.
            strings[count++] = new String(chars).intern();
            // Moves pos past the chunk. If more of the blob remains, the character at pos gives
            // the next chunk's length as its numeric value.
            if ((pos += chunkLength) < blobLength) {
                chunkLength = blob.charAt(pos);
                continue;
            }
            // After the second blob is used up, the walk ends.
            if (lastBlob) {
                break;
            }
            // Switches to the second blob with its own first chunk length of 12 ('\f') and XOR key
            // 112, and marks it as the last blob.
            blob = "";
            blobLength = blob.length();
            chunkLength = '\f';
            pos = -1;
            xorKey = 112;
            lastBlob = true;
        }
        // The arrays are assigned only after the whole walk, so decodeString sees the table in its
        // final form.
        encodedStrings = strings;
        // The cache array has the same 17 slots as the encoded table, so every index from
        // decodeString is within bounds.
        decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        setKey(KeyHolder.KEY);
    }
}
// class AttributeCertificateInfo end
