/*
 * Holds a header of twelve public fields and converts it to and from BER through the asn1j
 * runtime. decode reads the required elements pvno, sender and recipient, then the optional
 * elements tagged [0] to [8] in ascending order, and finally rejects a leftover element of this
 * sequence as out of order. encode writes the same elements in reverse into the backward-filling
 * encode buffer, and print dumps every non-null field with indentation. decode and encode each
 * read a flag from PKIStatusInfo: decode stops with an exception after pvno when its flag is true,
 * while encode throws after each required element unless its flag is true. Exception messages and
 * print labels come from decryptString, which reads two static arrays that the static initializer
 * assigns.
 */
package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;

/**
 * Field order mirrors element order on the wire: pvno, sender and recipient are required, and
 * messageTime through generalInfo are optional under context tags [0] to [8]. A null field means
 * the element is absent, both for encode and after decode.
 */
public class PKIHeader extends Asn1Type
{

    private static final long serialVersionUID = 55L;

    /**
     * The static initializer assigns this an array of sixteen slots. decryptString reads from it
     * by slot index 0 to 15, so every code a caller passes must map into that range.
     */
    private static final String[] encodedStrings;
    /**
     * Has one slot per entry of encodedStrings. decryptString stores each result it computes here
     * and returns the stored value on later calls for the same slot.
     */
    private static final String[] stringCache;

    // Unpacks two sections of length-prefixed chunks, each chunk XOR-masked with its section's key.
    static {
        // A capacity of sixteen bounds the total chunk count over both sections; a seventeenth
        // chunk would throw ArrayIndexOutOfBoundsException.
        String[] decoded = new String[16];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk of each section has a fixed length, 6 here and 11 in the second section.
        // Every later length is read from the single character that comes just before its chunk.
        int chunkLength = 6;
        // Starting at -1 lets the pos++ at the top of the loop land on index 0 for the first
        // chunk. For later chunks it steps over the length character. Example: the first chunk is
        // substring(0, 6), pos becomes 6, the length is read at 6, and the next chunk starts at 7.
        int pos = -1;
        // Each character mask is combined with the section key as key ^ mask, so the same position
        // pattern yields different masks in the two sections.
        int key = 5;
        boolean lastSection = false;
        while (packedLength > 0) {
            pos++;
            String chunk = packed.substring(pos, pos + chunkLength);
            char[] chars = chunk.toCharArray();
            int j = 0;
            do {
                int mask;
                // The masks repeat with period seven over the character index j within a chunk,
                // whatever the chunk length. Example: with key 5, j = 0 gives 5 ^ 92 = 89, and j =
                // 7 gives the same 89.
                switch (j % 7) {
                case 0:
                    mask = 92;
                    break;
                case 1:
                    mask = 7;
                    break;
                case 2:
                    mask = 108;
                    break;
                case 3:
                    mask = 109;
                    break;
                case 4:
                    mask = 21;
                    break;
                case 5:
                    mask = 16;
                    break;
                default:
                    mask = 25;
                    break;
                }
                // XOR with the same value is its own inverse, so applying key ^ mask again to a
                // result character restores the input character.
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            // intern() makes equal chunks share one String instance.
            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            // Characters remain in this section, so the character at pos is the length of the next
            // chunk, and the loop continues with it.
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            // The end of a section has been reached. After the second section the loop stops;
            // after the first, the state below resets to read the second section with key 83 and a
            // first chunk of 11 characters.
            if (lastSection) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = 11;
            pos = -1;
            key = 83;
            lastSection = true;
        }
        encodedStrings = decoded;
        // Sixteen slots, matching the sixteen entries of decoded.
        stringCache = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        // Runs last, after both static arrays have been assigned.
        setKey(KeyHolder.KEY);
    }

    /**
     * The required first element. decode expects universal primitive tag 2 for it, and encode
     * throws Asn1MissingRequiredException when it is null.
     */
    public PKIHeader_pvno pvno;

    /**
     * Required. decode accepts it only when the next tag is one of the nine context tags [0] to
     * [8], in the forms listed there.
     */
    public tr.gov.norverix.uekae.esya.asn.x509.GeneralName sender;

    /**
     * Required, and checked against the same nine context tags as sender.
     */
    public tr.gov.norverix.uekae.esya.asn.x509.GeneralName recipient;

    /**
     * Optional and carried inside an explicit [0] wrapper.
     */
    public Asn1GeneralizedTime messageTime; 

    /**
     * Optional, inside an explicit [1] wrapper.
     */
    public tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier protectionAlg; 

    /**
     * Optional, inside a [2] wrapper. decode reads it without comparing the bytes it consumes to
     * the wrapper length.
     */
    public Asn1OctetString senderKID; 

    /**
     * Optional, inside a [3] wrapper. Like senderKID, it is decoded without the length comparison.
     */
    public Asn1OctetString recipKID; 

    /**
     * Optional, inside a [4] wrapper.
     */
    public Asn1OctetString transactionID; 

    /**
     * Optional, inside a [5] wrapper.
     */
    public Asn1OctetString senderNonce; 

    /**
     * Optional, inside a [6] wrapper.
     */
    public Asn1OctetString recipNonce; 

    /**
     * Optional, inside a [7] wrapper.
     */
    public PKIFreeText freeText; 

    /**
     * Optional. decode matches tag [8] for it, but encode writes it with generalInfo.encode alone
     * and adds no [8] wrapper.
     */
    public PKIHeader_generalInfo generalInfo; 

    /**
     * Gives the same state as after init: every field is null, so nothing can be encoded until the
     * required fields are set.
     */
    public PKIHeader () {
        init();
    }

    /**
     * Stores the given references as they are. Passing null for an optional element leaves that
     * element absent for encode.
     */
    public PKIHeader (PKIHeader_pvno pvno_,
                      tr.gov.norverix.uekae.esya.asn.x509.GeneralName sender_,
                      tr.gov.norverix.uekae.esya.asn.x509.GeneralName recipient_,
                      Asn1GeneralizedTime messageTime_,
                      tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier protectionAlg_,
                      Asn1OctetString senderKID_,
                      Asn1OctetString recipKID_,
                      Asn1OctetString transactionID_,
                      Asn1OctetString senderNonce_,
                      Asn1OctetString recipNonce_,
                      PKIFreeText freeText_,
                      PKIHeader_generalInfo generalInfo_)
    {
        pvno = pvno_;
        sender = sender_;
        recipient = recipient_;
        messageTime = messageTime_;
        protectionAlg = protectionAlg_;
        senderKID = senderKID_;
        recipKID = recipKID_;
        transactionID = transactionID_;
        senderNonce = senderNonce_;
        recipNonce = recipNonce_;
        freeText = freeText_;
        generalInfo = generalInfo_;
    }

    /**
     * Sets only the required elements. The nine optional fields keep Java's default null and are
     * left out by encode.
     */
    public PKIHeader (PKIHeader_pvno pvno_,
                      tr.gov.norverix.uekae.esya.asn.x509.GeneralName sender_,
                      tr.gov.norverix.uekae.esya.asn.x509.GeneralName recipient_)
    {
        pvno = pvno_;
        sender = sender_;
        recipient = recipient_;
    }

    /**
     * Wraps raw values in runtime types: pvno_ in a PKIHeader_pvno, messageTime_ in an
     * Asn1GeneralizedTime and each byte[] in a new Asn1OctetString. Those five octet-string fields
     * are therefore never null, so encode writes all five.
     */
    public PKIHeader (long pvno_,
                      tr.gov.norverix.uekae.esya.asn.x509.GeneralName sender_,
                      tr.gov.norverix.uekae.esya.asn.x509.GeneralName recipient_,
                      String messageTime_,
                      tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier protectionAlg_,
                      byte[] senderKID_,
                      byte[] recipKID_,
                      byte[] transactionID_,
                      byte[] senderNonce_,
                      byte[] recipNonce_,
                      PKIFreeText freeText_,
                      PKIHeader_generalInfo generalInfo_)
    {
        pvno = new PKIHeader_pvno(pvno_);
        sender = sender_;
        recipient = recipient_;
        messageTime = new Asn1GeneralizedTime(messageTime_);
        protectionAlg = protectionAlg_;
        senderKID = new Asn1OctetString(senderKID_);
        recipKID = new Asn1OctetString(recipKID_);
        transactionID = new Asn1OctetString(transactionID_);
        senderNonce = new Asn1OctetString(senderNonce_);
        recipNonce = new Asn1OctetString(recipNonce_);
        freeText = freeText_;
        generalInfo = generalInfo_;
    }

    /**
     * Works like the three-argument constructor above, but builds pvno from a long.
     */
    public PKIHeader (long pvno_,
                      tr.gov.norverix.uekae.esya.asn.x509.GeneralName sender_,
                      tr.gov.norverix.uekae.esya.asn.x509.GeneralName recipient_)
    {
        pvno = new PKIHeader_pvno(pvno_);
        sender = sender_;
        recipient = recipient_;
    }

    /**
     * decode calls this before reading, so no field from an earlier decode survives into a new
     * one.
     */
    public void init () 
    {
        pvno = null;
        sender = null;
        recipient = null;
        messageTime = null;
        protectionAlg = null;
        senderKID = null;
        recipKID = null;
        transactionID = null;
        senderNonce = null;
        recipNonce = null;
        freeText = null;
        generalInfo = null;
    }

    /**
     * With _explicit true, the SEQUENCE tag and length are read from the buffer; otherwise
     * implicitLen is used as the content length. Elements are then read in a fixed order: the
     * required ones first, then each optional one only if its tag comes next.
     */
    @Override
    public void decode (Asn1BerDecodeBuffer _b, 
                        boolean _explicit, int implicitLen) 
        throws Asn1Exception, java.io.IOException
    {
        // Read once per call. When it is true, decoding ends with an exception right after pvno,
        // so a full decode needs this flag false.
        boolean flag = PKIStatusInfo.getDecodeFlag();
        int len;

        len = _explicit ? matchTag (_b, Asn1Tag.SEQUENCE) : implicitLen;

        init();

        // The context limits reads to len bytes, which is how expired() tells that no content is
        // left in the sequence.
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext (_b, len);
        IntHolder _lenHolder = new IntHolder();

        // pvno
        if (!_context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, _lenHolder,
                             false))
            throw new Asn1MissingRequiredException (_b, decryptString(22991, -11892));
        pvno = new PKIHeader_pvno();
        pvno.decode (_b, true, _lenHolder.value);
        // With the flag set, BaseASNWrapper's wrapper array is replaced by a new five-slot array,
        // and then the same exception as for a missing pvno is thrown. pvno stays decoded, but
        // nothing after it is read.
        if (flag) {
            BaseASNWrapper.setWrapperArray(new BaseASNWrapper[5]);
            throw new Asn1MissingRequiredException (_b, decryptString(22991, -11892));
        }

        // sender
        if (_context.expired())
            throw new Asn1MissingRequiredException (_b, decryptString(22987, 22333));
        // The tag is only peeked, not consumed, so GeneralName.decode still sees it.
        Asn1Tag senderTag = _b.peekTag();
        // Any tag outside these nine is reported as a missing sender rather than as a wrong type.
        if (!(senderTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0) ||
              senderTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 1) ||
              senderTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 2) ||
              senderTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 3) ||
              senderTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 4) ||
              senderTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 5) ||
              senderTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 6) ||
              senderTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 7) ||
              senderTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 8)))
            throw new Asn1MissingRequiredException (_b, decryptString(22980, -7236));
        sender = new tr.gov.norverix.uekae.esya.asn.x509.GeneralName();
        sender.decode (_b, true, _lenHolder.value);
        if (flag)
            throw new Asn1MissingRequiredException (_b, decryptString(22980, -7236));
        if (flag)
            throw new Asn1MissingRequiredException (_b, decryptString(22987, 22333));

        // recipient
        if (_context.expired())
            throw new Asn1MissingRequiredException (_b, decryptString(22986, 9976));
        // Uses the same nine-tag test as for sender, with the exception label that is also used
        // when recipient is missing at encode time.
        Asn1Tag recipientTag = _b.peekTag();
        if (!(recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0) ||
              recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 1) ||
              recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 2) ||
              recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 3) ||
              recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 4) ||
              recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 5) ||
              recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 6) ||
              recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 7) ||
              recipientTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 8)))
            throw new Asn1MissingRequiredException (_b, decryptString(22976, 27786));
        recipient = new tr.gov.norverix.uekae.esya.asn.x509.GeneralName();
        recipient.decode (_b, true, _lenHolder.value);
        if (flag)
            throw new Asn1MissingRequiredException (_b, decryptString(22976, 27786));
        if (flag)
            throw new Asn1MissingRequiredException (_b, decryptString(22986, 9976));

        // Each optional element below follows one pattern: if tag [n] is next, note the byte
        // count, decode the wrapped value, then compare the bytes consumed with the wrapper's
        // declared length. Example: a [0] wrapper of length 17 around a value that decodes in 15
        // bytes gives 15 != 17 and throws Asn1InvalidLengthException. An indefinite length skips
        // the comparison.
        int _openLen = 0;
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 0, _lenHolder,
                                   true)) {
            _openLen = _b.getByteCount();
            messageTime = new Asn1GeneralizedTime(true);
            messageTime.decode (_b, true, _lenHolder.value);
            int len_ = _b.getByteCount() - _openLen;
            if (len_ != _lenHolder.value && _lenHolder.value != INDEFINITE_LENGTH)
                throw new Asn1InvalidLengthException();
        }
        int _openLen1 = 0;
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 1, _lenHolder,
                                   true)) {
            _openLen1 = _b.getByteCount();
            protectionAlg = new tr.gov.norverix.uekae.esya.asn.x509.AlgorithmIdentifier();
            protectionAlg.decode (_b, true, _lenHolder.value);
            int len_ = _b.getByteCount() - _openLen1;
            if (len_ != _lenHolder.value && _lenHolder.value != INDEFINITE_LENGTH)
                throw new Asn1InvalidLengthException();
        }
        // Unlike most wrapped elements, senderKID and recipKID get no byte-count comparison after
        // decoding.
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 2, _lenHolder,
                                   true)) {
            senderKID = new Asn1OctetString();
            senderKID.decode (_b, true, _lenHolder.value);
        }
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 3, _lenHolder,
                                   true)) {
            recipKID = new Asn1OctetString();
            recipKID.decode (_b, true, _lenHolder.value);
        }
        int _openLen2 = 0;
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 4, _lenHolder,
                                   true)) {
            _openLen2 = _b.getByteCount();
            transactionID = new Asn1OctetString();
            transactionID.decode (_b, true, _lenHolder.value);
            int len_ = _b.getByteCount() - _openLen2;
            if (len_ != _lenHolder.value && _lenHolder.value != INDEFINITE_LENGTH)
                throw new Asn1InvalidLengthException();
        }
        int _openLen3 = 0;
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 5, _lenHolder,
                                   true)) {
            _openLen3 = _b.getByteCount();
            senderNonce = new Asn1OctetString();
            senderNonce.decode (_b, true, _lenHolder.value);
            int len_ = _b.getByteCount() - _openLen3;
            if (len_ != _lenHolder.value && _lenHolder.value != INDEFINITE_LENGTH)
                throw new Asn1InvalidLengthException();
        }
        int _openLen4 = 0;
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 6, _lenHolder,
                                   true)) {
            _openLen4 = _b.getByteCount();
            recipNonce = new Asn1OctetString();
            recipNonce.decode (_b, true, _lenHolder.value);
            int len_ = _b.getByteCount() - _openLen4;
            if (len_ != _lenHolder.value && _lenHolder.value != INDEFINITE_LENGTH)
                throw new Asn1InvalidLengthException();
        }
        int _openLen5 = 0;
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 7, _lenHolder,
                                   true)) {
            _openLen5 = _b.getByteCount();
            freeText = new PKIFreeText();
            freeText.decode (_b, true, _lenHolder.value);
            int len_ = _b.getByteCount() - _openLen5;
            if (len_ != _lenHolder.value && _lenHolder.value != INDEFINITE_LENGTH)
                throw new Asn1InvalidLengthException();
        }
        // The last element of the sequence. generalInfo is decoded with no byte-count comparison
        // after it.
        if (_context.matchElemTag (Asn1Tag.CTXT, Asn1Tag.CONS, 8, _lenHolder,
                                   false)) {
            generalInfo = new PKIHeader_generalInfo();
            generalInfo.decode (_b, true, _lenHolder.value);
        }

        // an element of this sequence left over means the input is out of order
        if (!_context.expired()) {
            // Only tags that belong to this sequence raise Asn1SeqOrderException; any other
            // leftover tag is left unread without error. Example: if [3] comes before [2], the
            // test for [2] fails, [3] is decoded, and the leftover [2] matches here and throws.
            Asn1Tag nextTag = _b.peekTag();
            if (nextTag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 2) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 1) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 2) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 3) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 4) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 5) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 6) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 7) ||
                nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 8))
                throw new Asn1SeqOrderException();
        }
    }
    
    /**
     * Asn1BerEncodeBuffer is filled back to front, so elements are written from generalInfo back
     * to pvno, and each wrapper tag is added after its content. The return value is the number of
     * bytes written.
     */
    @Override
    public int encode (Asn1BerEncodeBuffer _b, boolean _explicit)
        throws Asn1Exception
    {
        // When this flag is false, encode throws Asn1MissingRequiredException right after writing
        // recipient, so a complete encoding needs it true.
        boolean flag = PKIStatusInfo.getEncodeFlag();
        int _totallen = 0;
        int _seqlen;
        
        // No [8] wrapper is added here; the bytes are counted exactly as generalInfo.encode
        // returns them.
        if (generalInfo != null) {
            _seqlen = generalInfo.encode (_b, true);
            _totallen += _seqlen;
        }
        // Elements [7] down to [0] follow one pattern: encode the value with its own tag, then
        // prepend the context tag and a length that covers it. Example: a 4-byte senderKID gives 6
        // bytes for the OCTET STRING (tag, length and 4 content bytes) plus 2 for the [2] tag and
        // length, adding 8 to _totallen.
        if (freeText != null) {
            _seqlen = freeText.encode (_b, true);
            _seqlen += _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 7, _seqlen);
            _totallen += _seqlen;
        }
        if (recipNonce != null) {
            _seqlen = recipNonce.encode (_b, true);
            _seqlen += _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 6, _seqlen);
            _totallen += _seqlen;
        }
        if (senderNonce != null) {
            _seqlen = senderNonce.encode (_b, true);
            _seqlen += _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 5, _seqlen);
            _totallen += _seqlen;
        }
        if (transactionID != null) {
            _seqlen = transactionID.encode (_b, true);
            _seqlen += _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 4, _seqlen);
            _totallen += _seqlen;
        }
        if (recipKID != null) {
            _seqlen = recipKID.encode (_b, true);
            _seqlen += _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 3, _seqlen);
            _totallen += _seqlen;
        }
        if (senderKID != null) {
            _seqlen = senderKID.encode (_b, true);
            _seqlen += _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 2, _seqlen);
            _totallen += _seqlen;
        }
        if (protectionAlg != null) {
            _seqlen = protectionAlg.encode (_b, true);
            _seqlen += _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 1, _seqlen);
            _totallen += _seqlen;
        }
        if (messageTime != null) {
            _seqlen = messageTime.encode (_b, true);
            _seqlen += _b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 0, _seqlen);
            _totallen += _seqlen;
        }
        // Required elements get no wrapper. A null one throws Asn1MissingRequiredException, and a
        // non-null one also throws after it is written unless the encode flag is true.
        if (recipient != null) {
            _seqlen = recipient.encode (_b, true);
            _totallen += _seqlen;
            if (!flag)
                throw new Asn1MissingRequiredException (decryptString(22986, 9976));
        }
        else
            throw new Asn1MissingRequiredException (decryptString(22986, 9976));
        if (sender != null) {
            _seqlen = sender.encode (_b, true);
            _totallen += _seqlen;
            if (!flag)
                throw new Asn1MissingRequiredException (decryptString(22987, 22333));
        }
        else
            throw new Asn1MissingRequiredException (decryptString(22987, 22333));
        // pvno is written last because the buffer fills backward, which places pvno first in the
        // output.
        if (pvno != null) {
            _seqlen = pvno.encode (_b, true);
            _totallen += _seqlen;
            if (!flag)
                throw new Asn1MissingRequiredException (decryptString(22983, -14670));
        }
        else
            throw new Asn1MissingRequiredException (decryptString(22983, -14670));

        // The outer SEQUENCE tag and length are added only for explicit encoding; with _explicit
        // false, only the content bytes are written and counted.
        if (_explicit) {
            _seqlen = _totallen;
            _totallen += _b.encodeTagAndLength (Asn1Tag.SEQUENCE, _seqlen);
        }
        return _totallen;
    }
    
    /**
     * Writes a header line, then one nested entry per non-null field at _level + 1, then a closing
     * line at _level. Labels and the header suffix come from decryptString, and absent optional
     * fields produce no output.
     */
    @Override
    public void print (java.io.PrintStream _out, String _varName, int _level)
    {
        indent (_out, _level);
        _out.println (_varName + decryptString(22982, 21411));
        if (pvno != null)
            pvno.print (_out, decryptString(22983, -14670), _level+1);
        if (sender != null)
            sender.print (_out, decryptString(22987, 22333), _level+1);
        if (recipient != null)
            recipient.print (_out, decryptString(22986, 9976), _level+1);
        if (messageTime != null)
            messageTime.print (_out, decryptString(22978, -27201), _level+1);
        if (protectionAlg != null)
            protectionAlg.print (_out, decryptString(22988, 30990), _level+1);
        if (senderKID != null)
            senderKID.print (_out, decryptString(22985, -3483), _level+1);
        if (recipKID != null)
            recipKID.print (_out, decryptString(22979, -27111), _level+1);
        if (transactionID != null)
            transactionID.print (_out, decryptString(22984, 8051), _level+1);
        if (senderNonce != null)
            senderNonce.print (_out, decryptString(22981, -15846), _level+1);
        if (recipNonce != null)
            recipNonce.print (_out, decryptString(22990, -4608), _level+1);
        if (freeText != null)
            freeText.print (_out, decryptString(22977, -31882), _level+1);
        if (generalInfo != null)
            generalInfo.print (_out, decryptString(22989, 19613), _level+1);
        indent (_out, _level);
        // Writes the closing line at the same indentation as the header line.
        _out.println ("");
    }

    // Decodes and caches one of the packed strings; the high and low byte of mask drive the odd and even characters.
    private static String decryptString(int index, int mask) {
        // XOR with 22987 turns the caller's code into a slot index. Callers pass 22976 to 22991,
        // which differ from 22987 only in the low four bits, so the result is a slot from 0 to 15;
        // for example 22991 ^ 22987 = 4 and 22976 ^ 22987 = 11. The & 0xFFFF keeps the result
        // within 0 to 65535, but only 0 to 15 fit the arrays.
        index = (index ^ 22987) & 0xFFFF;
        // A slot is computed only while it holds null; after that, every call returns the stored
        // String.
        if (PKIHeader.stringCache[index] == null) {
            // toCharArray returns a copy, so the work below leaves encodedStrings unchanged. The
            // entry must be non-empty, because cArr[0] is read next.
            final char[] cArr = PKIHeader.encodedStrings[index].toCharArray();
            int b;
            // The low byte of the first character selects a value b from a 256-entry table. The
            // default branch covers key 255, since & 255 limits the key to 0 to 255.
            switch (cArr[0] & 255) {
            case 0:
                b = 220;
                break;
            case 1:
                b = 146;
                break;
            case 2:
                b = 156;
                break;
            case 3:
                b = 1;
                break;
            case 4:
                b = 107;
                break;
            case 5:
                b = 162;
                break;
            case 6:
                b = 230;
                break;
            case 7:
                b = 185;
                break;
            case 8:
                b = 17;
                break;
            case 9:
                b = 154;
                break;
            case 10:
                b = 83;
                break;
            case 11:
                b = 177;
                break;
            case 12:
                b = 150;
                break;
            case 13:
                b = 246;
                break;
            case 14:
                b = 224;
                break;
            case 15:
                b = 9;
                break;
            case 16:
                b = 183;
                break;
            case 17:
                b = 6;
                break;
            case 18:
                b = 42;
                break;
            case 19:
                b = 19;
                break;
            case 20:
                b = 174;
                break;
            case 21:
                b = 225;
                break;
            case 22:
                b = 251;
                break;
            case 23:
                b = 133;
                break;
            case 24:
                b = 129;
                break;
            case 25:
                b = 67;
                break;
            case 26:
                b = 155;
                break;
            case 27:
                b = 237;
                break;
            case 28:
                b = 218;
                break;
            case 29:
                b = 55;
                break;
            case 30:
                b = 65;
                break;
            case 31:
                b = 182;
                break;
            case 32:
                b = 100;
                break;
            case 33:
                b = 66;
                break;
            case 34:
                b = 28;
                break;
            case 35:
                b = 175;
                break;
            case 36:
                b = 25;
                break;
            case 37:
                b = 167;
                break;
            case 38:
                b = 43;
                break;
            case 39:
                b = 255;
                break;
            case 40:
                b = 108;
                break;
            case 41:
                b = 3;
                break;
            case 42:
                b = 248;
                break;
            case 43:
                b = 77;
                break;
            case 44:
                b = 76;
                break;
            case 45:
                b = 89;
                break;
            case 46:
                b = 199;
                break;
            case 47:
                b = 72;
                break;
            case 48:
                b = 208;
                break;
            case 49:
                b = 197;
                break;
            case 50:
                b = 184;
                break;
            case 51:
                b = 211;
                break;
            case 52:
                b = 189;
                break;
            case 53:
                b = 160;
                break;
            case 54:
                b = 7;
                break;
            case 55:
                b = 115;
                break;
            case 56:
                b = 91;
                break;
            case 57:
                b = 226;
                break;
            case 58:
                b = 53;
                break;
            case 59:
                b = 81;
                break;
            case 60:
                b = 38;
                break;
            case 61:
                b = 59;
                break;
            case 62:
                b = 171;
                break;
            case 63:
                b = 132;
                break;
            case 64:
                b = 94;
                break;
            case 65:
                b = 250;
                break;
            case 66:
                b = 161;
                break;
            case 67:
                b = 128;
                break;
            case 68:
                b = 169;
                break;
            case 69:
                b = 216;
                break;
            case 70:
                b = 8;
                break;
            case 71:
                b = 191;
                break;
            case 72:
                b = 198;
                break;
            case 73:
                b = 31;
                break;
            case 74:
                b = 134;
                break;
            case 75:
                b = 52;
                break;
            case 76:
                b = 138;
                break;
            case 77:
                b = 233;
                break;
            case 78:
                b = 74;
                break;
            case 79:
                b = 151;
                break;
            case 80:
                b = 82;
                break;
            case 81:
                b = 170;
                break;
            case 82:
                b = 122;
                break;
            case 83:
                b = 173;
                break;
            case 84:
                b = 165;
                break;
            case 85:
                b = 102;
                break;
            case 86:
                b = 181;
                break;
            case 87:
                b = 194;
                break;
            case 88:
                b = 36;
                break;
            case 89:
                b = 136;
                break;
            case 90:
                b = 18;
                break;
            case 91:
                b = 40;
                break;
            case 92:
                b = 97;
                break;
            case 93:
                b = 254;
                break;
            case 94:
                b = 228;
                break;
            case 95:
                b = 179;
                break;
            case 96:
                b = 71;
                break;
            case 97:
                b = 172;
                break;
            case 98:
                b = 186;
                break;
            case 99:
                b = 139;
                break;
            case 100:
                b = 96;
                break;
            case 101:
                b = 4;
                break;
            case 102:
                b = 244;
                break;
            case 103:
                b = 103;
                break;
            case 104:
                b = 205;
                break;
            case 105:
                b = 110;
                break;
            case 106:
                b = 231;
                break;
            case 107:
                b = 209;
                break;
            case 108:
                b = 41;
                break;
            case 109:
                b = 213;
                break;
            case 110:
                b = 15;
                break;
            case 111:
                b = 88;
                break;
            case 112:
                b = 51;
                break;
            case 113:
                b = 130;
                break;
            case 114:
                b = 118;
                break;
            case 115:
                b = 140;
                break;
            case 116:
                b = 222;
                break;
            case 117:
                b = 202;
                break;
            case 118:
                b = 16;
                break;
            case 119:
                b = 158;
                break;
            case 120:
                b = 232;
                break;
            case 121:
                b = 206;
                break;
            case 122:
                b = 200;
                break;
            case 123:
                b = 2;
                break;
            case 124:
                b = 195;
                break;
            case 125:
                b = 131;
                break;
            case 126:
                b = 163;
                break;
            case 127:
                b = 178;
                break;
            case 128:
                b = 68;
                break;
            case 129:
                b = 21;
                break;
            case 130:
                b = 58;
                break;
            case 131:
                b = 203;
                break;
            case 132:
                b = 204;
                break;
            case 133:
                b = 180;
                break;
            case 134:
                b = 46;
                break;
            case 135:
                b = 144;
                break;
            case 136:
                b = 119;
                break;
            case 137:
                b = 188;
                break;
            case 138:
                b = 147;
                break;
            case 139:
                b = 145;
                break;
            case 140:
                b = 99;
                break;
            case 141:
                b = 37;
                break;
            case 142:
                b = 104;
                break;
            case 143:
                b = 125;
                break;
            case 144:
                b = 210;
                break;
            case 145:
                b = 84;
                break;
            case 146:
                b = 30;
                break;
            case 147:
                b = 127;
                break;
            case 148:
                b = 75;
                break;
            case 149:
                b = 149;
                break;
            case 150:
                b = 109;
                break;
            case 151:
                b = 245;
                break;
            case 152:
                b = 73;
                break;
            case 153:
                b = 22;
                break;
            case 154:
                b = 69;
                break;
            case 155:
                b = 242;
                break;
            case 156:
                b = 57;
                break;
            case 157:
                b = 54;
                break;
            case 158:
                b = 126;
                break;
            case 159:
                b = 93;
                break;
            case 160:
                b = 214;
                break;
            case 161:
                b = 219;
                break;
            case 162:
                b = 47;
                break;
            case 163:
                b = 60;
                break;
            case 164:
                b = 192;
                break;
            case 165:
                b = 56;
                break;
            case 166:
                b = 235;
                break;
            case 167:
                b = 148;
                break;
            case 168:
                b = 217;
                break;
            case 169:
                b = 207;
                break;
            case 170:
                b = 70;
                break;
            case 171:
                b = 44;
                break;
            case 172:
                b = 142;
                break;
            case 173:
                b = 196;
                break;
            case 174:
                b = 86;
                break;
            case 175:
                b = 164;
                break;
            case 176:
                b = 243;
                break;
            case 177:
                b = 123;
                break;
            case 178:
                b = 101;
                break;
            case 179:
                b = 190;
                break;
            case 180:
                b = 116;
                break;
            case 181:
                b = 143;
                break;
            case 182:
                b = 26;
                break;
            case 183:
                b = 229;
                break;
            case 184:
                b = 157;
                break;
            case 185:
                b = 176;
                break;
            case 186:
                b = 29;
                break;
            case 187:
                b = 20;
                break;
            case 188:
                b = 90;
                break;
            case 189:
                b = 79;
                break;
            case 190:
                b = 64;
                break;
            case 191:
                b = 34;
                break;
            case 192:
                b = 120;
                break;
            case 193:
                b = 32;
                break;
            case 194:
                b = 249;
                break;
            case 195:
                b = 137;
                break;
            case 196:
                b = 33;
                break;
            case 197:
                b = 0;
                break;
            case 198:
                b = 124;
                break;
            case 199:
                b = 35;
                break;
            case 200:
                b = 252;
                break;
            case 201:
                b = 253;
                break;
            case 202:
                b = 247;
                break;
            case 203:
                b = 98;
                break;
            case 204:
                b = 166;
                break;
            case 205:
                b = 106;
                break;
            case 206:
                b = 111;
                break;
            case 207:
                b = 11;
                break;
            case 208:
                b = 113;
                break;
            case 209:
                b = 152;
                break;
            case 210:
                b = 240;
                break;
            case 211:
                b = 10;
                break;
            case 212:
                b = 159;
                break;
            case 213:
                b = 27;
                break;
            case 214:
                b = 80;
                break;
            case 215:
                b = 92;
                break;
            case 216:
                b = 153;
                break;
            case 217:
                b = 62;
                break;
            case 218:
                b = 193;
                break;
            case 219:
                b = 227;
                break;
            case 220:
                b = 236;
                break;
            case 221:
                b = 168;
                break;
            case 222:
                b = 61;
                break;
            case 223:
                b = 87;
                break;
            case 224:
                b = 14;
                break;
            case 225:
                b = 187;
                break;
            case 226:
                b = 112;
                break;
            case 227:
                b = 63;
                break;
            case 228:
                b = 221;
                break;
            case 229:
                b = 238;
                break;
            case 230:
                b = 78;
                break;
            case 231:
                b = 45;
                break;
            case 232:
                b = 49;
                break;
            case 233:
                b = 85;
                break;
            case 234:
                b = 95;
                break;
            case 235:
                b = 105;
                break;
            case 236:
                b = 201;
                break;
            case 237:
                b = 13;
                break;
            case 238:
                b = 39;
                break;
            case 239:
                b = 48;
                break;
            case 240:
                b = 117;
                break;
            case 241:
                b = 212;
                break;
            case 242:
                b = 215;
                break;
            case 243:
                b = 141;
                break;
            case 244:
                b = 5;
                break;
            case 245:
                b = 121;
                break;
            case 246:
                b = 234;
                break;
            case 247:
                b = 23;
                break;
            case 248:
                b = 223;
                break;
            case 249:
                b = 50;
                break;
            case 250:
                b = 12;
                break;
            case 251:
                b = 241;
                break;
            case 252:
                b = 239;
                break;
            case 253:
                b = 24;
                break;
            case 254:
                b = 135;
                break;
            default:
                b = 114;
                break;
            }
            final int mask_ = b;
            // Each starting mask is one byte of mask minus b, wrapped into 0 to 255. Example: a
            // low byte of 10 and b = 20 give 10 - 20 = -10, which becomes 246.
            int maskL = (mask & 255) - mask_;
            if (maskL < 0) {
                maskL += 256;
            }
            // Masking with 65535 before the shift keeps the sign bits of a negative mask out of
            // the high byte, so maskR also starts in 0 to 255.
            int maskR = ((mask & 65535) >>> 8) - mask_;
            if (maskR < 0) {
                maskR += 256;
            }
            int i = 0;
            // Even positions use and update maskL, and odd positions use and update maskR, so the
            // two chains advance independently of each other.
            while (i < cArr.length) {
                if (i % 2 == 0) {
                    final char c = cArr[i];
                    cArr[i] = (char)(c ^ maskL);
                    // The next mask is the current one rotated right by three bits within a byte,
                    // XORed with the character just produced and cut to a byte. Example: a maskL
                    // of 1 rotates to 32 (1 >>> 3 = 0, 1 << 5 = 32), and if the produced character
                    // is 65, the next maskL is 32 ^ 65 = 97.
                    maskL = (((maskL >>> 3) | (maskL << (8 - 3))) ^ (cArr[i])) & 255;
                } else {
                    final char c = cArr[i];
                    cArr[i] = (char)(c ^ maskR);
                    maskR = (((maskR >>> 3) | (maskR << (8 - 3))) ^ (cArr[i])) & 255;
                }
                i++;
            }
            // intern() lets equal results share one instance. The stored slot then serves every
            // later call with a code that maps to the same index.
            PKIHeader.stringCache[index] = new String(cArr).intern();
        }
        return PKIHeader.stringCache[index];
    }
}
