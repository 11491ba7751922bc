/*
 * Models the to-be-signed part of an X.509 certificate as an ASN.1 SEQUENCE, with BER decode,
 * encode, equality, hashing and printing. decode reads the elements in wire order into public
 * fields, and encode writes them back in reverse order before adding the outer SEQUENCE header.
 * The version field defaults to 0 and is left out of the encoding when it holds that default; the
 * unique IDs and extensions stay null unless present. Labels for error messages and printing come
 * from decryptString, which unmasks entries of a static string table built once when the class
 * loads and caches each result.
 */
package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BigInteger;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

/**
 * Each field is public and set directly by callers or by decode; decode rebuilds every field
 * through init, so an instance keeps no state from one decode to the next.
 */
public class TBSCertificate  extends Asn1Type {

    /**
     * Fixed serialization version for this Asn1Type subclass.
     */
    private static final long serialVersionUID = 55L;
    /**
     * Holds 0 after init and after the six-argument constructor; encode writes it only when it is
     * non-null and not equal to 0, so a v1 value costs no bytes.
     */
    public Version version;
    public Asn1BigInteger serialNumber;
    public AlgorithmIdentifier signature;
    public Name issuer;
    public Validity validity;
    public Name subject;
    public SubjectPublicKeyInfo subjectPublicKeyInfo;
    /**
     * issuerUniqueID, subjectUniqueID and extensions are optional: null means absent, and encode
     * then writes nothing for them.
     */
    public Asn1BitString issuerUniqueID;
    public Asn1BitString subjectUniqueID;
    public Extensions extensions;

    /**
     * Starts from init's state, so version is 0 and every other field is null until set or
     * decoded.
     */
    public TBSCertificate() {
        init();
    }

    /**
     * Stores every argument as given, including a null version; encode then skips version just as
     * it skips a 0.
     */
    public TBSCertificate(Version version, Asn1BigInteger serialNumber, AlgorithmIdentifier signature, Name issuer, Validity validity, Name subject, SubjectPublicKeyInfo subjectPublicKeyInfo, Asn1BitString issuerUniqueID, Asn1BitString subjectUniqueID, Extensions extensions) {
        this.version = version;
        this.serialNumber = serialNumber;
        this.signature = signature;
        this.issuer = issuer;
        this.validity = validity;
        this.subject = subject;
        this.subjectPublicKeyInfo = subjectPublicKeyInfo;
        this.issuerUniqueID = issuerUniqueID;
        this.subjectUniqueID = subjectUniqueID;
        this.extensions = extensions;
    }

    /**
     * Takes only the required elements; version is set to 0 and the three optional fields keep
     * their default null.
     */
    public TBSCertificate(
       Asn1BigInteger serialNumber,
       AlgorithmIdentifier signature,
       Name issuer,
       Validity validity,
       Name subject,
       SubjectPublicKeyInfo subjectPublicKeyInfo) {

        version = new Version(0L);
        this.serialNumber = serialNumber;
        this.signature = signature;
        this.issuer = issuer;
        this.validity = validity;
        this.subject = subject;
        this.subjectPublicKeyInfo = subjectPublicKeyInfo;
    }

    /**
     * Wraps the numeric version in a new Version; for example 2 gives a version that encode will
     * emit, while 0 gives one it leaves out.
     */
    public TBSCertificate(long version, Asn1BigInteger serialNumber, AlgorithmIdentifier signature, Name issuer, Validity validity, Name subject, SubjectPublicKeyInfo subjectPublicKeyInfo, Asn1BitString issuerUniqueID, Asn1BitString subjectUniqueID, Extensions extensions) {
        this.version = new Version(version);
        this.serialNumber = serialNumber;
        this.signature = signature;
        this.issuer = issuer;
        this.validity = validity;
        this.subject = subject;
        this.subjectPublicKeyInfo = subjectPublicKeyInfo;
        this.issuerUniqueID = issuerUniqueID;
        this.subjectUniqueID = subjectUniqueID;
        this.extensions = extensions;
    }

    /**
     * decode calls this before reading, so any optional element missing from the input ends up
     * null and version falls back to 0.
     */
    public void init() {
        version = new Version(0L);
        serialNumber = null;
        signature = null;
        issuer = null;
        validity = null;
        subject = null;
        subjectPublicKeyInfo = null;
        issuerUniqueID = null;
        subjectUniqueID = null;
        extensions = null;
    }

    /**
     * Compares all ten fields in declaration order and returns false at the first difference; two
     * nulls count as equal, and a null never equals a non-null.
     */
    public boolean equals(Object obj) {
       if (this == obj) return true; 
       if( !(obj instanceof TBSCertificate) ) {
           return false;
       }

       TBSCertificate other = (TBSCertificate)obj;


       // Each block below follows the same pattern: when this side is null the other must be null
       // too, otherwise the field's own equals decides.
       if( version == null ) {
           if( other.version != null ) return false;
       }
       else {
           if( !version.equals(other.version) ) return false;
       }

       if( serialNumber == null ) {
           if( other.serialNumber != null ) return false;
       }
       else {
           if( !serialNumber.equals(other.serialNumber) ) return false;
       }

       if( signature == null ) {
           if( other.signature != null ) return false;
       }
       else {
           if( !signature.equals(other.signature) ) return false;
       }

       if( issuer == null ) {
           if( other.issuer != null ) return false;
       }
       else {
           if( !issuer.equals(other.issuer) ) return false;
       }

       if( validity == null ) {
           if( other.validity != null ) return false;
       }
       else {
           if( !validity.equals(other.validity) ) return false;
       }

       if( subject == null ) {
           if( other.subject != null ) return false;
       }
       else {
           if( !subject.equals(other.subject) ) return false;
       }

       if( subjectPublicKeyInfo == null ) {
           if( other.subjectPublicKeyInfo != null ) return false;
       }
       else {
           if( !subjectPublicKeyInfo.equals(other.subjectPublicKeyInfo) ) return false;
       }

       if( issuerUniqueID == null ) {
           if( other.issuerUniqueID != null ) return false;
       }
       else {
           if( !issuerUniqueID.equals(other.issuerUniqueID) ) return false;
       }

       if( subjectUniqueID == null ) {
           if( other.subjectUniqueID != null ) return false;
       }
       else {
           if( !subjectUniqueID.equals(other.subjectUniqueID) ) return false;
       }

       if( extensions == null ) {
           if( other.extensions != null ) return false;
       }
       else {
           if( !extensions.equals(other.extensions) ) return false;
       }

       return true;   
    }

    /**
     * Starts at 1 and folds in each non-null field as 31*result plus its hash, skipping null
     * fields entirely; with only version set the result is 31 + version.hashCode(). Objects that
     * equals accepts have the same fields null, so they fold the same terms and agree here.
     */
    public int hashCode() {
      int result = 1;
      if (version != null) {
        result = 31*result + version.hashCode();
      }
      if (serialNumber != null) {
        result = 31*result + serialNumber.hashCode();
      }
      if (signature != null) {
        result = 31*result + signature.hashCode();
      }
      if (issuer != null) {
        result = 31*result + issuer.hashCode();
      }
      if (validity != null) {
        result = 31*result + validity.hashCode();
      }
      if (subject != null) {
        result = 31*result + subject.hashCode();
      }
      if (subjectPublicKeyInfo != null) {
        result = 31*result + subjectPublicKeyInfo.hashCode();
      }
      if (issuerUniqueID != null) {
        result = 31*result + issuerUniqueID.hashCode();
      }
      if (subjectUniqueID != null) {
        result = 31*result + subjectUniqueID.hashCode();
      }
      if (extensions != null) {
        result = 31*result + extensions.hashCode();
      }
      return result;
    }

    /**
     * When explicit is true the outer SEQUENCE tag is matched here and its length taken; otherwise
     * the caller has already read the tag and passes the content length in implicitLen.
     */
    public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implicitLen)
           throws Asn1Exception, java.io.IOException
    {
       int decodeLength = explicit ?
          matchTag(buf, Asn1Tag.SEQUENCE) : implicitLen;
       // The reset has to come before any element is read, so that a skipped optional element
       // leaves null rather than a value from an earlier decode.
       init();
    
       // The context bounds the matching to decodeLength bytes, which is what expired later checks
       // against.
       Asn1BerDecodeContext _context =
                  new Asn1BerDecodeContext(buf, decodeLength);
       IntHolder lenHolder = new IntHolder();
    
        // Optional [0] constructed wrapper holding the version; when it is present the inner
        // INTEGER is decoded with its own tag.
        if (_context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 0, lenHolder, true))
       {
          int startLength = buf.getByteCount();
          version = new Version();
          version.decode(buf, true, lenHolder.value);
          // Compares the bytes actually consumed with the wrapper's declared length and rejects
          // any mismatch; an indefinite-length wrapper skips this check.
          int realLength = buf.getByteCount() - startLength;
          if ((realLength != lenHolder.value) && (lenHolder.value != INDEFINITE_LENGTH))
             throw new Asn1InvalidLengthException();
       }
        // The serial number, a universal primitive INTEGER (tag 2), is required; without it
        // decoding stops with a missing-element exception whose label comes from decryptString.
        if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2,
                          lenHolder, false))
       {
           throw new Asn1MissingRequiredException(buf, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10031, -5034));
       }
       serialNumber = new Asn1BigInteger();
       serialNumber.decode(buf, true, lenHolder.value);
        // The next four required elements each start with a universal constructed SEQUENCE tag
        // (16), so only their order tells signature, issuer, validity, subject and key info apart.
        if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16,
                          lenHolder, false))
       {
           throw new Asn1MissingRequiredException(buf, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10024, -11143));
       }
       signature = new AlgorithmIdentifier();
       signature.decode(buf, true, lenHolder.value);
        if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16,
                          lenHolder, false))
       {
           throw new Asn1MissingRequiredException(buf, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10027, 11977));
       }
       issuer = new Name();
       issuer.decode(buf, true, lenHolder.value);
        if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16,
                          lenHolder, false))
       {
           throw new Asn1MissingRequiredException(buf, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10017, -23622));
       }
       validity = new Validity();
       validity.decode(buf, true, lenHolder.value);
        if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16,
                          lenHolder, false))
       {
           throw new Asn1MissingRequiredException(buf, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10022, 4410));
       }
       subject = new Name();
       subject.decode(buf, true, lenHolder.value);
        if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16,
                          lenHolder, false))
       {
           throw new Asn1MissingRequiredException(buf, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10016, 19010));
       }
       subjectPublicKeyInfo = new SubjectPublicKeyInfo();
       subjectPublicKeyInfo.decode(buf, true, lenHolder.value);
        // Optional [1] primitive tag carrying the bit string implicitly, so the value is decoded
        // with explicit false using the length taken from the context tag.
        if (_context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 1,
                          lenHolder, true))
       {
           issuerUniqueID = new Asn1BitString();
           issuerUniqueID.decode(buf, false, lenHolder.value);
       }
        // Same handling for the optional [2] subject unique ID.
        if (_context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 2,
                          lenHolder, true))
       {
           subjectUniqueID = new Asn1BitString();
           subjectUniqueID.decode(buf, false, lenHolder.value);
       }
        // Optional [3] constructed wrapper around the extensions, checked against its declared
        // length the same way as the version wrapper.
        if (_context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 3,
                          lenHolder, true))
       {
          int startLength = buf.getByteCount();
          extensions = new Extensions();
          extensions.decode(buf, true, lenHolder.value);
          int realLength = buf.getByteCount() - startLength;
          if ((realLength != lenHolder.value) && (lenHolder.value != INDEFINITE_LENGTH))
             throw new Asn1InvalidLengthException();
       }
       // If bytes remain and the next tag is one this sequence uses, an element arrived out of
       // order or twice, and decoding fails; any other leftover tag passes without an error.
       if (!_context.expired()) {
          Asn1Tag tag = buf.peekTag();
          if (tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0) ||
              tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 2) ||
              tag.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 16) ||
              tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 1) ||
              tag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 2) ||
              tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 3)) {
             throw new Asn1SeqOrderException();
          }
       }
    
    }

    /**
     * Contents go in before their own tag and length, and the fields in reverse of their wire
     * order, which fits a buffer filled from the back; each wrapper's length is the byte count
     * just returned for its contents. Returns the total bytes written, including the outer header
     * only when explicit is true.
     */
    public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
           throws Asn1Exception
    {
       int totalBytesEncoded = 0;
       int encodedBytes;
    
       // Extensions are written first so that they end up last on the wire, wrapped in the [3]
       // constructed tag.
       if (extensions != null) {
          encodedBytes = extensions.encode(buf, true);
          totalBytesEncoded += encodedBytes;
          totalBytesEncoded += buf.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 3,
             encodedBytes);
       }
    
       if (subjectUniqueID != null) {
          // Encoded with explicit false so only the bit string contents are written, and the [1]
          // or [2] context tag takes the place of the universal tag.
          encodedBytes = subjectUniqueID.encode(buf, false);
          totalBytesEncoded += encodedBytes;
          totalBytesEncoded += buf.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 2,
             encodedBytes);
       }
    
       if (issuerUniqueID != null) {
          encodedBytes = issuerUniqueID.encode(buf, false);
          totalBytesEncoded += encodedBytes;
          totalBytesEncoded += buf.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 1,
             encodedBytes);
       }
       // From here every element is required; a null one throws, and by then the buffer may
       // already hold the bytes of the elements written before it.
       if (subjectPublicKeyInfo != null) {
          encodedBytes = subjectPublicKeyInfo.encode(buf, true);
          totalBytesEncoded += encodedBytes;
       }
       else 
          throw new Asn1MissingRequiredException(tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10018, -1477));
       if (subject != null) {
          encodedBytes = subject.encode(buf, true);
          totalBytesEncoded += encodedBytes;
       }
       else 
          throw new Asn1MissingRequiredException(tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10026, 16120));
       if (validity != null) {
          encodedBytes = validity.encode(buf, true);
          totalBytesEncoded += encodedBytes;
       }
       else 
          throw new Asn1MissingRequiredException(tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10019, 13056));
       if (issuer != null) {
          encodedBytes = issuer.encode(buf, true);
          totalBytesEncoded += encodedBytes;
       }
       else 
          throw new Asn1MissingRequiredException(tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10021, -30009));
       if (signature != null) {
          encodedBytes = signature.encode(buf, true);
          totalBytesEncoded += encodedBytes;
       }
       else 
          throw new Asn1MissingRequiredException(tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10025, -24379));
       if (serialNumber != null) {
          encodedBytes = serialNumber.encode(buf, true);
          totalBytesEncoded += encodedBytes;
       }
       else 
          throw new Asn1MissingRequiredException(tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10023, 25027));
    
          // Written last so it comes first on the wire; a null or 0 version writes nothing, which
          // is how the default is left out and later restored to 0 by init on decode.
          if (version != null) {
              if( !version.equals(0L) )
              {
                  encodedBytes = version.encode(buf, true);
                  totalBytesEncoded += encodedBytes;
                  // The [0] wrapper's length is the size of the INTEGER encoding just written.
                  totalBytesEncoded += buf.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 0,
                          encodedBytes);

              }
          }
       // The outer SEQUENCE length covers every byte written so far in this call.
       if (explicit) {
          totalBytesEncoded += 
             buf.encodeTagAndLength(Asn1Tag.SEQUENCE, totalBytesEncoded);
       }
    
       return totalBytesEncoded;
    
    }

    /**
     * Prints the variable name with a label at the given level, then each non-null field one level
     * deeper, then a closing line.
     */
    public void print(java.io.PrintStream _out,
     String _varName,
     int _level)
    {
       indent(_out, _level);
       _out.println(_varName + tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10029, 8266));
       if (version != null) {
          // The (index, length) pairs passed for the fields match those decode uses in its
          // missing-element errors, so each field's label is the same cached string in both
          // places.
          version.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10020, -12598), _level+1);
       }
       if (serialNumber != null) {
          serialNumber.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10031, -5034), _level+1);
       }
       if (signature != null) {
          signature.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10024, -11143), _level+1);
       }
       if (issuer != null) {
          issuer.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10027, 11977), _level+1);
       }
       if (validity != null) {
          validity.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10017, -23622), _level+1);
       }
       if (subject != null) {
          subject.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10022, 4410), _level+1);
       }
       if (subjectPublicKeyInfo != null) {
          subjectPublicKeyInfo.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10016, 19010), _level+1);
       }
       if (issuerUniqueID != null) {
          issuerUniqueID.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10028, -23071), _level+1);
       }
       if (subjectUniqueID != null) {
          subjectUniqueID.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10030, 19949), _level+1);
       }
       if (extensions != null) {
          extensions.print(_out, tr.gov.norverix.uekae.esya.asn.x509.TBSCertificate.decryptString(10045, -29947), _level+1);
       }
       // Closes the block at the same indent level as its opening line.
       indent(_out, _level);
       _out.println("");
    }

  /**
   * One masked string per slot, filled by the static block; decryptString reads a slot to unmask
   * it.
   */
  private static final String[] encodedStrings;
  /**
   * Cache of unmasked strings indexed like encodedStrings; decryptString fills a slot when it
   * finds it null and returns the stored value after that.
   */
  private static final String[] decodedStrings;
  // Builds the masked string table from two length-prefixed tables, then sets the key.
  static {
    // Seventeen slots, matching the size of decodedStrings.
    String[] strings = new String[17];
    int strIndex = 0;
    String str = "";
    int strLen = str.length();
    // The first segment's length is preset here; each later segment's length is read from the
    // character just before it.
    int partLen = 2;
    int offset = -1;
    // Key used for the first table; the second table switches to its own key.
    int key = 104;
    boolean lastTable = false;
    while (strLen > 0) {
      offset++;
      // offset is increased before the substring, so it skips the length character; on the first
      // pass it moves from -1 to 0.
      char[] subStrChars = str.substring(offset, offset + partLen).toCharArray();
      int i = 0;
      do {
        int mask;
        // The mask cycles through seven values by position; XOR with key ^ mask undoes a masking
        // done with the same two values.
        switch (i % 7) {
          case 0: mask = 21; break;
          case 1: mask = 110; break;
          case 2: mask = 6; break;
          case 3: mask = 22; break;
          case 4: mask = 93; break;
          case 5: mask = 106; break;
          default: mask = 81; break;
        }
        subStrChars[i] = (char) (subStrChars[i] ^ (key ^ mask));
        i++;
      } while (i < subStrChars.length);
      // Interned so equal strings share one instance.
      strings[strIndex++] = new String(subStrChars).intern();
      offset += partLen;
      // If the table has more characters, the one at offset is the next segment's length and the
      // loop goes on with it.
      if (offset < strLen) {
        partLen = str.charAt(offset);
        continue;
      }
      // Both tables are handled in one loop: after the second one runs out the loop ends, and
      // after the first it loads the second with its own key and a preset first length of 20.
      if (lastTable) {
        break;
      }
      str = "";
      strLen = str.length();
      partLen = 20;
      offset = -1;
      key = 61;
      lastTable = true;
    }
    // The strings array becomes the masked table that decryptString reads.
    encodedStrings = strings;
    decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    // Runs once at class load, after both string arrays are assigned.
    setKey(KeyHolder.KEY);
  }

  /**
   * Returns the unmasked string for an encoded slot number, working it out only on the first
   * request for that slot and reading the cache after that. Callers pass a pair of numbers: the
   * first selects the slot and the second seeds the two keys.
   */
  private static String decryptString(int index, int length)
  {
    // The slot is the argument XOR 0x272d, kept to 16 bits; for example 10031 XOR 0x272d gives 2.
    index = ((index ^ 0x272d) & 0xFFFF);
    if (decodedStrings[index] == null) {
      char[] subStrChars = encodedStrings[index].toCharArray();
      int subStrKey = 0;
      // The low byte of the string's first character selects a base value from the table below.
      subStrKey = ((subStrChars[subStrKey] & 0xFF));
      // A fixed 256-way lookup; byte values 0 to 254 each have an entry, and the one remaining
      // value, 255, takes the final default.
      subStrKey = (subStrKey == 0) ? 0x47 : 
                  (subStrKey == 1) ? 0x51 : 
                  (subStrKey == 2) ? 0x64 : 
                  (subStrKey == 3) ? 0x26 : 
                  (subStrKey == 4) ? 0xf6 : 
                  (subStrKey == 5) ? 0x9d : 
                  (subStrKey == 6) ? 0x44 : 
                  (subStrKey == 7) ? 0xf4 : 
                  (subStrKey == 8) ? 0x91 : 
                  (subStrKey == 9) ? 0xdf : 
                  (subStrKey == 10) ? 0x57 : 
                  (subStrKey == 11) ? 0xc5 : 
                  (subStrKey == 12) ? 0x6e : 
                  (subStrKey == 13) ? 0x85 : 
                  (subStrKey == 14) ? 0x1a : 
                  (subStrKey == 15) ? 0xb6 : 
                  (subStrKey == 16) ? 0x72 : 
                  (subStrKey == 17) ? 0xd9 : 
                  (subStrKey == 18) ? 0x76 : 
                  (subStrKey == 19) ? 0x18 : 
                  (subStrKey == 20) ? 0xcc : 
                  (subStrKey == 21) ? 0xd7 : 
                  (subStrKey == 22) ? 0xdd : 
                  (subStrKey == 23) ? 0x5d : 
                  (subStrKey == 24) ? 0x15 : 
                  (subStrKey == 25) ? 0x8f : 
                  (subStrKey == 26) ? 0xd2 : 
                  (subStrKey == 27) ? 0xfe : 
                  (subStrKey == 28) ? 0xe4 : 
                  (subStrKey == 29) ? 0x2a : 
                  (subStrKey == 30) ? 6 : 
                  (subStrKey == 31) ? 0xed : 
                  (subStrKey == 32) ? 0x60 : 
                  (subStrKey == 33) ? 0x66 : 
                  (subStrKey == 34) ? 0xa9 : 
                  (subStrKey == 35) ? 0x8d : 
                  (subStrKey == 36) ? 0x52 : 
                  (subStrKey == 37) ? 0xfa : 
                  (subStrKey == 38) ? 0xa7 : 
                  (subStrKey == 39) ? 0x98 : 
                  (subStrKey == 40) ? 0xb3 : 
                  (subStrKey == 41) ? 0x89 : 
                  (subStrKey == 42) ? 0x74 : 
                  (subStrKey == 43) ? 0x95 : 
                  (subStrKey == 44) ? 0x2f : 
                  (subStrKey == 45) ? 0x59 : 
                  (subStrKey == 46) ? 0x9b : 
                  (subStrKey == 47) ? 0x1e : 
                  (subStrKey == 48) ? 0xf7 : 
                  (subStrKey == 49) ? 0xff : 
                  (subStrKey == 50) ? 0xea : 
                  (subStrKey == 51) ? 0xda : 
                  (subStrKey == 52) ? 0xbe : 
                  (subStrKey == 53) ? 0xa2 : 
                  (subStrKey == 54) ? 0xcf : 
                  (subStrKey == 55) ? 0x24 : 
                  (subStrKey == 56) ? 0x78 : 
                  (subStrKey == 57) ? 0xca : 
                  (subStrKey == 58) ? 0xc9 : 
                  (subStrKey == 59) ? 1 : 
                  (subStrKey == 60) ? 0xf : 
                  (subStrKey == 61) ? 0x3f : 
                  (subStrKey == 62) ? 0x29 : 
                  (subStrKey == 63) ? 0x17 : 
                  (subStrKey == 64) ? 0x87 : 
                  (subStrKey == 65) ? 0x97 : 
                  (subStrKey == 66) ? 0x13 : 
                  (subStrKey == 67) ? 0xcb : 
                  (subStrKey == 68) ? 0x55 : 
                  (subStrKey == 69) ? 0xcd : 
                  (subStrKey == 70) ? 0x5a : 
                  (subStrKey == 71) ? 0x7e : 
                  (subStrKey == 72) ? 0xbd : 
                  (subStrKey == 73) ? 0x7c : 
                  (subStrKey == 74) ? 0x4a : 
                  (subStrKey == 75) ? 0xde : 
                  (subStrKey == 76) ? 0xb5 : 
                  (subStrKey == 77) ? 0x19 : 
                  (subStrKey == 78) ? 0xc3 : 
                  (subStrKey == 79) ? 0x1c : 
                  (subStrKey == 80) ? 0xa : 
                  (subStrKey == 81) ? 0xc8 : 
                  (subStrKey == 82) ? 0xae : 
                  (subStrKey == 83) ? 0xab : 
                  (subStrKey == 84) ? 0x80 : 
                  (subStrKey == 85) ? 0x67 : 
                  (subStrKey == 86) ? 0x28 : 
                  (subStrKey == 87) ? 0x41 : 
                  (subStrKey == 88) ? 0xa4 : 
                  (subStrKey == 89) ? 0x50 : 
                  (subStrKey == 90) ? 0x7b : 
                  (subStrKey == 91) ? 0xe0 : 
                  (subStrKey == 92) ? 0x16 : 
                  (subStrKey == 93) ? 0xa8 : 
                  (subStrKey == 94) ? 0xd4 : 
                  (subStrKey == 95) ? 0xc : 
                  (subStrKey == 96) ? 0xa6 : 
                  (subStrKey == 97) ? 0x77 : 
                  (subStrKey == 98) ? 0xd5 : 
                  (subStrKey == 99) ? 0xef : 
                  (subStrKey == 100) ? 0x27 : 
                  (subStrKey == 101) ? 0xee : 
                  (subStrKey == 102) ? 0x4b : 
                  (subStrKey == 103) ? 0xc2 : 
                  (subStrKey == 104) ? 0x20 : 
                  (subStrKey == 105) ? 0xfd : 
                  (subStrKey == 106) ? 0xf1 : 
                  (subStrKey == 107) ? 0x3d : 
                  (subStrKey == 108) ? 0x90 : 
                  (subStrKey == 109) ? 0x7f : 
                  (subStrKey == 110) ? 0x73 : 
                  (subStrKey == 111) ? 0x82 : 
                  (subStrKey == 112) ? 0xa0 : 
                  (subStrKey == 113) ? 4 : 
                  (subStrKey == 114) ? 0x63 : 
                  (subStrKey == 115) ? 0xe1 : 
                  (subStrKey == 116) ? 0x3c : 
                  (subStrKey == 117) ? 0x39 : 
                  (subStrKey == 118) ? 0x68 : 
                  (subStrKey == 119) ? 0x96 : 
                  (subStrKey == 120) ? 0xf0 : 
                  (subStrKey == 121) ? 0x37 : 
                  (subStrKey == 122) ? 0xaa : 
                  (subStrKey == 123) ? 0xe2 : 
                  (subStrKey == 124) ? 0xa1 : 
                  (subStrKey == 125) ? 0xd3 : 
                  (subStrKey == 126) ? 0x40 : 
                  (subStrKey == 127) ? 0x5b : 
                  (subStrKey == 128) ? 0xe8 : 
                  (subStrKey == 129) ? 0xba : 
                  (subStrKey == 130) ? 13 : 
                  (subStrKey == 131) ? 0x4f : 
                  (subStrKey == 132) ? 0x8c : 
                  (subStrKey == 133) ? 0xd1 : 
                  (subStrKey == 134) ? 0x2c : 
                  (subStrKey == 135) ? 0xc7 : 
                  (subStrKey == 136) ? 0xad : 
                  (subStrKey == 137) ? 0x48 : 
                  (subStrKey == 138) ? 0x1b : 
                  (subStrKey == 139) ? 0x7d : 
                  (subStrKey == 140) ? 0xc6 : 
                  (subStrKey == 141) ? 0xe6 : 
                  (subStrKey == 142) ? 0xec : 
                  (subStrKey == 143) ? 0xfc : 
                  (subStrKey == 144) ? 0xb7 : 
                  (subStrKey == 145) ? 8 : 
                  (subStrKey == 146) ? 0x86 : 
                  (subStrKey == 147) ? 0x6a : 
                  (subStrKey == 148) ? 0x6f : 
                  (subStrKey == 149) ? 0x31 : 
                  (subStrKey == 150) ? 0xf3 : 
                  (subStrKey == 151) ? 0x36 : 
                  (subStrKey == 152) ? 0x92 : 
                  (subStrKey == 153) ? 0xb : 
                  (subStrKey == 154) ? 0xce : 
                  (subStrKey == 155) ? 70 : 
                  (subStrKey == 156) ? 0x35 : 
                  (subStrKey == 157) ? 0xb2 : 
                  (subStrKey == 158) ? 0xfb : 
                  (subStrKey == 159) ? 0xf9 : 
                  (subStrKey == 160) ? 0x9f : 
                  (subStrKey == 161) ? 0x75 : 
                  (subStrKey == 162) ? 0x6c : 
                  (subStrKey == 163) ? 0xb0 : 
                  (subStrKey == 164) ? 0x21 : 
                  (subStrKey == 165) ? 0x99 : 
                  (subStrKey == 166) ? 7 : 
                  (subStrKey == 167) ? 5 : 
                  (subStrKey == 168) ? 0x9e : 
                  (subStrKey == 169) ? 0x45 : 
                  (subStrKey == 170) ? 0xc1 : 
                  (subStrKey == 171) ? 0x1d : 
                  (subStrKey == 172) ? 0x9a : 
                  (subStrKey == 173) ? 0x88 : 
                  (subStrKey == 174) ? 0xa3 : 
                  (subStrKey == 175) ? 0xa5 : 
                  (subStrKey == 176) ? 2 : 
                  (subStrKey == 177) ? 0x33 : 
                  (subStrKey == 178) ? 0x8a : 
                  (subStrKey == 179) ? 0x69 : 
                  (subStrKey == 180) ? 0xe5 : 
                  (subStrKey == 181) ? 0x94 : 
                  (subStrKey == 182) ? 0xd6 : 
                  (subStrKey == 183) ? 0x71 : 
                  (subStrKey == 184) ? 0x2d : 
                  (subStrKey == 185) ? 0x11 : 
                  (subStrKey == 186) ? 0xe3 : 
                  (subStrKey == 187) ? 0x6b : 
                  (subStrKey == 188) ? 0x4d : 
                  (subStrKey == 189) ? 0x79 : 
                  (subStrKey == 190) ? 0x3a : 
                  (subStrKey == 191) ? 0x6d : 
                  (subStrKey == 192) ? 0xb4 : 
                  (subStrKey == 193) ? 0x5e : 
                  (subStrKey == 194) ? 0x2b : 
                  (subStrKey == 195) ? 0xe : 
                  (subStrKey == 196) ? 76 : 
                  (subStrKey == 197) ? 0xf5 : 
                  (subStrKey == 198) ? 59 : 
                  (subStrKey == 199) ? 0xac : 
                  (subStrKey == 200) ? 0x53 : 
                  (subStrKey == 201) ? 0xbc : 
                  (subStrKey == 202) ? 0x9c : 
                  (subStrKey == 203) ? 0x22 : 
                  (subStrKey == 204) ? 3 : 
                  (subStrKey == 205) ? 0x7a : 
                  (subStrKey == 206) ? 0x23 : 
                  (subStrKey == 207) ? 0x56 : 
                  (subStrKey == 208) ? 0x1f : 
                  (subStrKey == 209) ? 0x8e : 
                  (subStrKey == 210) ? 0x34 : 
                  (subStrKey == 211) ? 0x84 : 
                  (subStrKey == 212) ? 0xdb : 
                  (subStrKey == 213) ? 0 : 
                  (subStrKey == 214) ? 0xb1 : 
                  (subStrKey == 215) ? 9 : 
                  (subStrKey == 216) ? 0x30 : 
                  (subStrKey == 217) ? 0x49 : 
                  (subStrKey == 218) ? 0xd0 : 
                  (subStrKey == 219) ? 0x8b : 
                  (subStrKey == 220) ? 0xbb : 
                  (subStrKey == 221) ? 0xeb : 
                  (subStrKey == 222) ? 0xbf : 
                  (subStrKey == 223) ? 0x65 : 
                  (subStrKey == 224) ? 0x2e : 
                  (subStrKey == 225) ? 0x43 : 
                  (subStrKey == 226) ? 0x62 : 
                  (subStrKey == 227) ? 0x5c : 
                  (subStrKey == 228) ? 0x38 : 
                  (subStrKey == 229) ? 0xb9 : 
                  (subStrKey == 230) ? 0x42 : 
                  (subStrKey == 231) ? 0xd8 : 
                  (subStrKey == 232) ? 0x54 : 
                  (subStrKey == 233) ? 0x81 : 
                  (subStrKey == 234) ? 0x5f : 
                  (subStrKey == 235) ? 0x70 : 
                  (subStrKey == 236) ? 50 : 
                  (subStrKey == 237) ? 0x25 : 
                  (subStrKey == 238) ? 0x93 : 
                  (subStrKey == 239) ? 0xc0 : 
                  (subStrKey == 240) ? 0xe9 : 
                  (subStrKey == 241) ? 0xdc : 
                  (subStrKey == 242) ? 0xb8 : 
                  (subStrKey == 243) ? 0x10 : 
                  (subStrKey == 244) ? 0xf2 : 
                  (subStrKey == 245) ? 0x12 : 
                  (subStrKey == 246) ? 0x83 : 
                  (subStrKey == 247) ? 78 : 
                  (subStrKey == 248) ? 0x14 : 
                  (subStrKey == 249) ? 0x58 : 
                  (subStrKey == 250) ? 0xc4 : 
                  (subStrKey == 251) ? 0x3e : 
                  (subStrKey == 252) ? 0xaf : 
                  (subStrKey == 253) ? 0xe7 : 
                  (subStrKey == 254) ? 0xf8 : 'a';
      // The even-position key is the low byte of length minus the base, wrapped into 0 to 255; for
      // example a low byte of 0x10 and a base of 0x20 give 0xF0.
      int k1 = (length & 0xFF) - subStrKey;
      k1 = (k1 < 0) ? (k1 + 256) : k1;
      // The odd-position key takes the second byte of length the same way, so negative length
      // arguments still yield byte values.
      int k2 = ((length & 0xFFFF) >>> 8) - subStrKey;
      k2 = (k2 < 0) ? (k2 + 256) : k2;
      // Characters alternate between the two keys, and each key is rotated and updated after every
      // use, so every output depends on all earlier ones in its half.
      for (int i = 0; i < subStrChars.length; i++) {
        if (i % 2 == 0) {
          subStrChars[i] = ((char)(subStrChars[i] ^ k1));
          // The key is rotated right by 3 within 8 bits, where 0x01 becomes 0x20, and then XORed
          // with the character just produced.
          k1 = ((k1 >>> 3 | k1 << 5) ^ subStrChars[i]) & 0xFF;
        } else {
          subStrChars[i] = ((char)(subStrChars[i] ^ k2));
          k2 = ((k2 >>> 3 | k2 << 5) ^ subStrChars[i]) & 0xFF;
        }
      }
      // Stored interned, so later calls for the same slot return the same instance without
      // recomputing.
      decodedStrings[index] = new String(subStrChars).intern();
    }
    // When the slot was already filled, this returns the cached value unchanged.
    return decodedStrings[index];
  }
}
