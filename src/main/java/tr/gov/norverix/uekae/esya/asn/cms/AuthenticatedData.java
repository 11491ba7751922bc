/*
 * Holds the nine fields of a CMS AuthenticatedData value and converts them to and from BER through
 * the ASN.1 runtime's buffers. decode first resets every field, then walks the sequence in field
 * order. It creates each element it finds and raises a missing-element error when a required one
 * is absent. encode writes the fields in reverse order and then adds the sequence header, and
 * print writes them as an indented tree. Error messages and print labels come from decodeString,
 * which fills a slot of a parallel cache from a static table when that slot is null; decode and
 * encode also consult a mode value from CMSVersion that can force a missing-element error.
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

public class AuthenticatedData extends Asn1Type {
	private static final long serialVersionUID = 55L;

	/**
	 * Required: encode throws when it is null, and decode reads it as a universal INTEGER element
	 * (tag 2).
	 */
	public CMSVersion version;
	/**
	 * Optional: it is carried under context tag [0], constructed, and its contents are encoded
	 * without their own tag.
	 */
	public OriginatorInfo originatorInfo;
    /**
     * Required: it is read as a universal SET element (tag 17).
     */
    public RecipientInfos recipientInfos;
    /**
     * Required: it is a universal SEQUENCE (tag 16), the same tag as encapContentInfo, so decode
     * tells the two apart only by their position.
     */
    public AlgorithmIdentifier macAlgorithm;
    /**
     * Optional: it sits under context tag [1], between macAlgorithm and encapContentInfo.
     */
    public AlgorithmIdentifier digestAlgorithm;
    public EncapsulatedContentInfo encapContentInfo;
    /**
     * Optional: it sits under context tag [2], after encapContentInfo.
     */
    public AuthAttributes authAttrs;
    /**
     * Required: it is a universal OCTET STRING (tag 4).
     */
    public Asn1OctetString mac;
    /**
     * Optional: it sits under context tag [3] and is the last element of the sequence.
     */
    public UnauthAttributes unauthAttrs;

    /**
     * Encoded label entries built by the static block, indexed by the slot that decodeString
     * derives from its first argument.
     */
    private static final String[] strings;
    /**
     * Decoded counterparts of strings, using the same indexing; decodeString returns a non-null
     * slot as it is.
     */
    private static final String[] cache;

    static {
        // Fifteen slots, the same count as cache, so a slot index from decodeString addresses both
        // arrays.
        String[] decoded = new String[15];
        int count = 0;
        // two packed sources, each a run of chunks where the char after a chunk gives the next chunk's length
        String packed = "";
        int packedLength = "".length();
        // The first chunk has length 7, and pos starts at -1 so that the pos++ at the top of the
        // loop lands on index 0.
        int chunkLength = 7;
        int pos = -1;
        int key = 40;
        boolean secondSource = false;
        while (packedLength > 0) {
            // Steps past the length character that precedes every chunk after the first.
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask repeats every seven characters and is XORed with key; for example, with
                // key 40, position 8 gives 8 % 7 = 1, so mask 61, and the character is XORed with
                // 40 ^ 61 = 21.
                switch (j % 7) {
                    case 0: mask = 9; break;
                    case 1: mask = 61; break;
                    case 2: mask = 4; break;
                    case 3: mask = 101; break;
                    case 4: mask = 68; break;
                    case 5: mask = 24; break;
                    default: mask = 35; break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            // Each decoded chunk goes into the next free slot, in the order the chunks appear.
            decoded[count++] = new String(chars).intern();
            pos += chunkLength;
            // While characters remain, the one at pos gives the next chunk's length, and the pos++
            // at the loop top then skips it.
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            // Once the second source is used up the loop ends; after the first, the state below
            // switches to the second.
            if (secondSource) {
                break;
            }
            packed = "";
            packedLength = "".length();
            // The second source starts with chunks of length 16 and key 100, again from index 0.
            chunkLength = 16;
            pos = -1;
            key = 100;
            secondSource = true;
        }
        strings = decoded;
        cache = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        setKey(KeyHolder.key);
    }

    /**
     * Leaves every field null through init, ready to be filled by decode.
     */
    public AuthenticatedData() {
        init();
    }
    /**
     * Stores each reference as given, with no null checks, so a missing required value comes to
     * light only when encode runs.
     */
    public AuthenticatedData(CMSVersion version_,
                             OriginatorInfo originatorInfo_,
                             RecipientInfos recipientInfos_,
                             AlgorithmIdentifier macAlgorithm_,
                             AlgorithmIdentifier digestAlgorithm_,
                             EncapsulatedContentInfo encapContentInfo_,
                             AuthAttributes authAttrs_,
                             Asn1OctetString mac_,
                             UnauthAttributes unauthAttrs_) {
        version = version_;
        originatorInfo = originatorInfo_;        
        recipientInfos = recipientInfos_;
        macAlgorithm = macAlgorithm_;
        digestAlgorithm = digestAlgorithm_;
        encapContentInfo = encapContentInfo_;
        authAttrs = authAttrs_;
        mac = mac_;
        unauthAttrs = unauthAttrs_;
    }
    /**
     * Sets only the five required fields; the four optional ones stay null, and encode omits them.
     */
    public AuthenticatedData(CMSVersion version_,
                             RecipientInfos recipientInfos_,
                             AlgorithmIdentifier macAlgorithm_,
                             EncapsulatedContentInfo encapContentInfo_,
                             Asn1OctetString mac_) {
        version = version_;
        recipientInfos = recipientInfos_;
        macAlgorithm = macAlgorithm_;
        encapContentInfo = encapContentInfo_;
        mac = mac_;
    }
    /**
     * Like the full constructor, but wraps the raw version number in a CMSVersion and the MAC
     * bytes in an Asn1OctetString.
     */
    public AuthenticatedData(long version_,
                                OriginatorInfo originatorInfo_,
                                RecipientInfos recipientInfos_,
                                AlgorithmIdentifier macAlgorithm_,
                                AlgorithmIdentifier digestAlgorithm_,
                                EncapsulatedContentInfo encapContentInfo_,
                                AuthAttributes authAttrs_,
                                byte[] mac_,
                                UnauthAttributes unauthAttrs_) {
        version = new CMSVersion (version_);
        originatorInfo = originatorInfo_;
        recipientInfos = recipientInfos_;
        macAlgorithm = macAlgorithm_;
        digestAlgorithm = digestAlgorithm_;
        encapContentInfo = encapContentInfo_;
        authAttrs = authAttrs_;
        mac = new Asn1OctetString (mac_);
        unauthAttrs = unauthAttrs_;
    }
    /**
     * Required-only variant that takes the raw version number and MAC bytes.
     */
    public AuthenticatedData(long version_,
                                RecipientInfos recipientInfos_,
                                AlgorithmIdentifier macAlgorithm_,
                                EncapsulatedContentInfo encapContentInfo_,
                                byte[] mac_) {
        version = new CMSVersion (version_);
        recipientInfos = recipientInfos_;
        macAlgorithm = macAlgorithm_;
        encapContentInfo = encapContentInfo_;
        mac = new Asn1OctetString (mac_);
    }
    /**
     * decode calls this before reading, so an element absent from the input stays null instead of
     * keeping a value from an earlier decode.
     */
    public void init() {
        version = null;
        originatorInfo = null;
        recipientInfos = null;
        macAlgorithm = null;
        digestAlgorithm = null;
        encapContentInfo = null;
        authAttrs = null;
        mac = null;
        unauthAttrs = null;
    }
    /**
     * Elements are matched strictly in sequence order; a tag found out of place reads as absent,
     * giving either a skipped optional or a missing-required error, and the trailing check catches
     * elements left over.
     */
    @Override
    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit, int elemLen)
            throws Asn1Exception, IOException {

        // a non-zero mode makes every required element after its decoding count as missing
        int mode = CMSVersion.decodeMode();
        int _seqLen;
        
        /* Header for AuthenticatedData::=SEQUENCE{..} */
        if (explicit){
        	// When explicit, the outer SEQUENCE tag is read here and its length returned;
        	// otherwise the caller has already consumed the header and passes its length in
        	// elemLen.
        	_seqLen = matchTag(buffer, Asn1Tag.SEQUENCE);
        }else{
        	_seqLen = elemLen;
        }

		// initialize state
		init();
	
		// Bounds tag matching to the sequence's contents, so matchElemTag reports no match once
		// those bytes are used up.
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, _seqLen);

        // One holder is reused by every match; each match overwrites it with that element's
        // length, so it must be read before the next match.
        IntHolder intHolder = new IntHolder();
        // CMSVersion
        boolean	matched = _context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, intHolder, false);
        // Universal elements are matched without consuming their tag (last argument false), so
        // decode is called with explicit true and reads the tag itself.
        if (matched){
            version = new CMSVersion();
            version.decode(buffer, true, intHolder.value);
            if (mode != 0) {
                BaseASNWrapper.setWrappers(new BaseASNWrapper[4]);
                throw new Asn1MissingRequiredException(buffer, decodeString(-22641, 5988));
            }
        } else {
			// Uses the same key pair as print's label for version; the slot is (-22641 ^
			// 0xFFFFA78D) & 0xFFFF, that is 0xA78F ^ 0xA78D = 2.
			throw new Asn1MissingRequiredException(buffer, decodeString(-22641, 5988));
        }
        // originatorInfo
        matched = _context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 0, intHolder, true);
        if (matched){
            // The byte count before decoding is kept so the bytes the contents consume can be
            // compared with the matched length.
            int startCount = buffer.getByteCount();
            originatorInfo = new OriginatorInfo();
            // Context-tagged elements are matched with advance true, so the tag and length are
            // already consumed and the contents are decoded with explicit false and the matched
            // length.
            originatorInfo.decode(buffer, false, intHolder.value);
            int elemBytesDecoded = buffer.getByteCount() - startCount;
            // Definite-length contents must be consumed exactly; for example, a matched length of
            // 40 with 38 bytes used raises an invalid-length error.
            if (elemBytesDecoded != intHolder.value &&  intHolder.value!=INDEFINITE_LENGTH) {
               Asn1Exception _xx = new Asn1InvalidLengthException();
               throw passThrough(_xx);
            }
            // Indefinite-length contents end with an end-of-contents marker, which must be read
            // before the next element can be matched.
            if (intHolder.value == INDEFINITE_LENGTH) matchTag(buffer, Asn1Tag.EOC);
        }
        // recipientInfos
        matched = _context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 17, intHolder, false);
        // recipientInfos is decoded only when mode is zero; otherwise it is left null and the
        // error below is thrown.
        if (matched && mode == 0){
            recipientInfos = new RecipientInfos();
            recipientInfos.decode(buffer, true, intHolder.value);
        }
        if (!matched || mode != 0) {
            Asn1Exception _xx = new Asn1MissingRequiredException(buffer, decodeString(-22653, -5650));
            throw passThrough(_xx);
        }
        // macAlgorithm
        matched = _context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, intHolder, false);
        // The first SEQUENCE after recipientInfos is always taken as macAlgorithm.
        if (matched){
            macAlgorithm = new AlgorithmIdentifier();
            macAlgorithm.decode(buffer, true, intHolder.value);
        }
        if (!matched || mode != 0) {
            Asn1Exception _xx = new Asn1MissingRequiredException(buffer, decodeString(-22646, -4807));
            throw passThrough(_xx);
        }
        // digestAlgorithm
        matched = _context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 1, intHolder, true);
        // If [1] is absent, the next SEQUENCE is read as encapContentInfo.
        if (matched){
            digestAlgorithm = new AlgorithmIdentifier();
            digestAlgorithm.decode(buffer, false, intHolder.value);
            // Consumes the end-of-contents marker that closes an indefinite-length
            // digestAlgorithm.
            if (intHolder.value == INDEFINITE_LENGTH) matchTag(buffer, Asn1Tag.EOC);
        }
        // encapContentInfo
        matched = _context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, intHolder, false);
        if (matched){
            encapContentInfo = new EncapsulatedContentInfo();
            encapContentInfo.decode(buffer, true, intHolder.value);
        }
        if (!matched || mode != 0) {
            Asn1Exception _xx = new Asn1MissingRequiredException(buffer, decodeString(-22644, -5257));
            throw passThrough(_xx);
        }
        // authAttrs
        matched = _context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 2, intHolder, true);
        // Uses the same byte-count check and end-of-contents handling as originatorInfo.
        if (matched){
            int startCount = buffer.getByteCount();
            authAttrs = new AuthAttributes();
            authAttrs.decode(buffer, false, intHolder.value);
            int elemBytesDecoded = buffer.getByteCount() - startCount;
            if (elemBytesDecoded != intHolder.value &&  intHolder.value!=INDEFINITE_LENGTH) {
               Asn1Exception _xx = new Asn1InvalidLengthException();
               throw passThrough(_xx);
            }
            if (intHolder.value == INDEFINITE_LENGTH) matchTag(buffer, Asn1Tag.EOC);
        }
        // mac
        matched = _context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 4, intHolder, false);
        // mac follows authAttrs, or encapContentInfo directly when [2] is absent.
        if (matched){
            mac = new Asn1OctetString();
            mac.decode(buffer, true, intHolder.value);
        }
        if (!matched || mode != 0) {
            Asn1Exception _xx = new Asn1MissingRequiredException(buffer, decodeString(-22647, 10822));
            throw passThrough(_xx);
        }
        // unauthAttrs
        matched = _context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 3, intHolder, true);
        // Uses the same byte-count check and end-of-contents handling as originatorInfo.
        if (matched){
            int startCount = buffer.getByteCount();
            unauthAttrs = new UnauthAttributes();
            unauthAttrs.decode(buffer, false, intHolder.value);
            int elemBytesDecoded = buffer.getByteCount() - startCount;
            if (elemBytesDecoded != intHolder.value &&  intHolder.value!=INDEFINITE_LENGTH) {
               Asn1Exception _xx = new Asn1InvalidLengthException();
               throw passThrough(_xx);
            }
            if (intHolder.value == INDEFINITE_LENGTH) matchTag(buffer, Asn1Tag.EOC);
        }

        // a remaining tag of any element of this sequence means the elements were out of order
        if (!_context.expired()) {
            // peekTag leaves the tag unread; only the eight element tags of this sequence raise
            // the order error, and any other tag passes this check silently.
            Asn1Tag tag = buffer.peekTag();
            if (tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 2) ||
                tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0) ||
                tag.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 17) ||
                tag.equals(Asn1Tag.UNIV, Asn1Tag.CONS, 16) ||
                tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 1) ||
                tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 2) ||
                tag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 4) ||
                tag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 3)) {
                Asn1Exception _xx = new Asn1SeqOrderException();
                throw passThrough(_xx);
            }
        } // end if
        
        // Closes an outer indefinite-length sequence; only an explicit call owns that header, so
        // only it reads the marker.
        if(explicit && _seqLen == INDEFINITE_LENGTH){matchTag(buffer, Asn1Tag.EOC);}
        return;
    }


	/**
	 * Returns the number of bytes written, including the SEQUENCE header when explicit.
	 */
	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        // _aal holds the length of the latest piece written, and _totalLen their running sum.
        int _aal = 0;
        int _totalLen = 0;
        
        // a zero mode makes every required element count as missing after its encoding
        int idx = CMSVersion.encodeMode();
        // The fields are written last-first because the buffer fills from its end, so unauthAttrs,
        // written first, ends up last in the output.
        if (unauthAttrs != null) {
            _aal = unauthAttrs.encode(buffer, false);
            _totalLen += _aal;
            
            // Wraps the untagged contents in a constructed [3] tag; for example, 30 content bytes
            // plus a tag byte and a one-byte length add up to 32.
            _aal = buffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 3, _aal);
            _totalLen += _aal;
        }
        if (mac != null) {
            // Universal elements write their own tag, so encode is called with explicit true.
            _aal = mac.encode(buffer, true);
            _totalLen += _aal;
        }
        // A null mac throws before any earlier element is written, and a zero mode throws even
        // when mac is present.
        if (mac == null || idx == 0) {
			Asn1Exception _xx = new Asn1MissingRequiredException(decodeString(-22650, -29256));
			throw passThrough(_xx);
        }
        if (authAttrs != null) {
            _aal = authAttrs.encode(buffer, false);
            _totalLen += _aal;
            
            _aal = buffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 2, _aal);
            _totalLen += _aal;
        }
        if (encapContentInfo != null) {
            _aal = encapContentInfo.encode(buffer, true);
            _totalLen += _aal;
        }
        if (encapContentInfo == null || idx == 0) {
			Asn1Exception _xx = new Asn1MissingRequiredException(decodeString(-22656, 18830));
			throw passThrough(_xx);
        }
        // The [1] wrapper follows the same pattern as [3], adding a tag and a length around the
        // contents.
        if (digestAlgorithm != null) {
            _aal = digestAlgorithm.encode(buffer, false);
            _totalLen += _aal;
            
            _aal = buffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 1, _aal);
            _totalLen += _aal;
        }
        if (macAlgorithm != null) {
            _aal = macAlgorithm.encode(buffer, true);
            _totalLen += _aal;
        }
        if (macAlgorithm == null || idx == 0) {
			Asn1Exception _xx = new Asn1MissingRequiredException(decodeString(-22645, -6819));
			throw passThrough(_xx);
        }
        if (recipientInfos != null) {
            _aal = recipientInfos.encode(buffer, true);
            _totalLen += _aal;
        }
        if (recipientInfos == null || idx == 0) {
			Asn1Exception _xx = new Asn1MissingRequiredException(decodeString(-22655, 17480));
			throw passThrough(_xx);
        }
        if (originatorInfo != null) {
            _aal = originatorInfo.encode(buffer, false);
            _totalLen += _aal;
            
            _aal = buffer.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 0, _aal);
            _totalLen += _aal;
        }
        // version is written last and so comes first in the output, as the sequence requires.
        if (version != null) {
            _aal = version.encode(buffer, true);
            _totalLen += _aal;
        }
        if (version == null || idx == 0) {
			Asn1Exception _xx = new Asn1MissingRequiredException(decodeString(-22643, -12797));
			throw passThrough(_xx);
        }

        if (explicit){
            // Prepends the SEQUENCE header, whose length is the sum of every element written
            // above.
            _aal = buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _totalLen); 
            _totalLen += _aal;
        }
        return _totalLen;
    }

    /**
     * Prints the name with a label, then each non-null field one level deeper; absent fields,
     * required or optional, are skipped without notice.
     */
    public void print(PrintStream _out, String _varName, int _level)
    {

        indent(_out, _level);
        _out.println(_varName + decodeString(-22652, 20525));
        if (version != null) {
            version.print(_out, decodeString(-22641, 5988), _level+1);
        }
        if (originatorInfo != null) {
            originatorInfo.print(_out, decodeString(-22649, -16658), _level+1);
        }
        if (recipientInfos != null) {
            recipientInfos.print(_out, decodeString(-22653, -5650), _level+1);
        }
        if (macAlgorithm != null) {
            macAlgorithm.print(_out, decodeString(-22646, -4807), _level+1);
        }
        if (digestAlgorithm != null) {
            digestAlgorithm.print(_out, decodeString(-22642, -27704), _level+1);
        }
        if (encapContentInfo != null) {
            encapContentInfo.print(_out, decodeString(-22644, -5257), _level+1);
        }
        if (authAttrs != null) {
            authAttrs.print(_out, decodeString(-22648, 22231), _level+1);
        }
        if (mac != null) {
            mac.print(_out, decodeString(-22647, 10822), _level+1);
        }
        if (unauthAttrs != null) {
            unauthAttrs.print(_out, decodeString(-22651, 21795), _level+1);
        }

        indent(_out, _level);
        // Closes the block with an indented empty line at the starting level.
        _out.println("");
    }
/**
 * Returns its argument unchanged, so each throw site throws the exception it built.
 */
private static Asn1Exception passThrough(Asn1Exception _xx){return _xx;}
/**
 * The slot is the first argument XOR 0xFFFFA78D, low 16 bits kept. The low byte and the next byte
 * of the second argument, each less the seed of the entry's first character and wrapped into 0 to
 * 255, start two key streams, for even and odd positions. For 5988 = 0x1764 they start at 100 -
 * seed and 23 - seed. After each character, its stream becomes the decoded character XOR the
 * stream rotated right by 3 bits. The interned result fills the cache slot, so later calls skip
 * the work.
 */
private static String decodeString(int offset, int length){int _off = (offset ^ 0xFFFFA78D) & 0xFFFF;if(cache[_off] == null){char c[] = (strings[_off]).toCharArray();int seed = seedFor(c[0] & 0xFF);int quo = (length & 0xFF) - seed;if(quo < 0)quo += 256;int rem = ((length & 0xFFFF) >>> 8) - seed;if(rem < 0)rem += 256;for(int i = 0; i < c.length; i++){if(i % 2 == 0){c[i] ^= quo;quo = (c[i] ^ ((quo >>> 3) | (quo << 5))) & 0xFF;}else{c[i] ^= rem;rem = (c[i] ^ ((rem >>> 3) | (rem << 5))) & 0xFF;}}cache[_off] = new String(c).intern();}return cache[_off];}
// maps the first char of an encoded string to the seed of its key stream
private static int seedFor(int first) {
    // Inputs 0 to 254 each have their own case; callers pass c[0] & 0xFF, so 255 is the only value
    // that reaches the default.
    switch (first) {
        case 0: return 27; case 1: return 38; case 2: return 156; case 3: return 216; case 4: return 231; case 5: return 144; case 6: return 197; case 7: return 21;
        case 8: return 39; case 9: return 172; case 10: return 202; case 11: return 53; case 12: return 228; case 13: return 240; case 14: return 218; case 15: return 6;
        case 16: return 59; case 17: return 22; case 18: return 55; case 19: return 129; case 20: return 221; case 21: return 62; case 22: return 250; case 23: return 15;
        case 24: return 206; case 25: return 70; case 26: return 163; case 27: return 171; case 28: return 179; case 29: return 3; case 30: return 220; case 31: return 169;
        case 32: return 143; case 33: return 73; case 34: return 67; case 35: return 29; case 36: return 68; case 37: return 201; case 38: return 204; case 39: return 194;
        case 40: return 160; case 41: return 213; case 42: return 107; case 43: return 4; case 44: return 233; case 45: return 127; case 46: return 235; case 47: return 148;
        case 48: return 113; case 49: return 11; case 50: return 232; case 51: return 224; case 52: return 34; case 53: return 136; case 54: return 254; case 55: return 189;
        case 56: return 215; case 57: return 92; case 58: return 236; case 59: return 154; case 60: return 8; case 61: return 91; case 62: return 142; case 63: return 138;
        case 64: return 185; case 65: return 151; case 66: return 180; case 67: return 104; case 68: return 28; case 69: return 242; case 70: return 139; case 71: return 203;
        case 72: return 147; case 73: return 89; case 74: return 168; case 75: return 14; case 76: return 208; case 77: return 255; case 78: return 82; case 79: return 74;
        case 80: return 93; case 81: return 198; case 82: return 18; case 83: return 251; case 84: return 77; case 85: return 106; case 86: return 238; case 87: return 23;
        case 88: return 121; case 89: return 246; case 90: return 249; case 91: return 209; case 92: return 230; case 93: return 161; case 94: return 102; case 95: return 141;
        case 96: return 33; case 97: return 222; case 98: return 65; case 99: return 44; case 100: return 88; case 101: return 195; case 102: return 124; case 103: return 150;
        case 104: return 114; case 105: return 80; case 106: return 118; case 107: return 24; case 108: return 126; case 109: return 227; case 110: return 182; case 111: return 186;
        case 112: return 167; case 113: return 100; case 114: return 140; case 115: return 7; case 116: return 207; case 117: return 42; case 118: return 173; case 119: return 239;
        case 120: return 128; case 121: return 86; case 122: return 248; case 123: return 57; case 124: return 26; case 125: return 158; case 126: return 25; case 127: return 56;
        case 128: return 135; case 129: return 47; case 130: return 110; case 131: return 155; case 132: return 196; case 133: return 81; case 134: return 9; case 135: return 153;
        case 136: return 51; case 137: return 90; case 138: return 75; case 139: return 191; case 140: return 61; case 141: return 200; case 142: return 50; case 143: return 108;
        case 144: return 187; case 145: return 125; case 146: return 226; case 147: return 1; case 148: return 52; case 149: return 199; case 150: return 119; case 151: return 72;
        case 152: return 35; case 153: return 174; case 154: return 130; case 155: return 16; case 156: return 183; case 157: return 117; case 158: return 211; case 159: return 5;
        case 160: return 145; case 161: return 71; case 162: return 30; case 163: return 85; case 164: return 36; case 165: return 165; case 166: return 115; case 167: return 181;
        case 168: return 103; case 169: return 131; case 170: return 94; case 171: return 244; case 172: return 0; case 173: return 243; case 174: return 193; case 175: return 58;
        case 176: return 17; case 177: return 19; case 178: return 134; case 179: return 96; case 180: return 37; case 181: return 188; case 182: return 245; case 183: return 164;
        case 184: return 210; case 185: return 45; case 186: return 219; case 187: return 112; case 188: return 133; case 189: return 105; case 190: return 178; case 191: return 101;
        case 192: return 98; case 193: return 162; case 194: return 87; case 195: return 109; case 196: return 95; case 197: return 46; case 198: return 12; case 199: return 157;
        case 200: return 69; case 201: return 66; case 202: return 83; case 203: return 48; case 204: return 20; case 205: return 176; case 206: return 2; case 207: return 217;
        case 208: return 132; case 209: return 64; case 210: return 54; case 211: return 214; case 212: return 49; case 213: return 149; case 214: return 175; case 215: return 111;
        case 216: return 192; case 217: return 79; case 218: return 97; case 219: return 184; case 220: return 212; case 221: return 60; case 222: return 78; case 223: return 31;
        case 224: return 190; case 225: return 116; case 226: return 123; case 227: return 159; case 228: return 241; case 229: return 146; case 230: return 253; case 231: return 137;
        case 232: return 247; case 233: return 63; case 234: return 99; case 235: return 237; case 236: return 10; case 237: return 166; case 238: return 41; case 239: return 32;
        case 240: return 177; case 241: return 40; case 242: return 205; case 243: return 170; case 244: return 152; case 245: return 43; case 246: return 13; case 247: return 122;
        case 248: return 76; case 249: return 120; case 250: return 234; case 251: return 229; case 252: return 252; case 253: return 84; case 254: return 223;
        default: return 225;
    }
}
}
