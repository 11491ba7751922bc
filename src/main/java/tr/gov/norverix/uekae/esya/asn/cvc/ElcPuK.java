/*
 * Encodes and decodes, in ASN.1 BER, a sequence of up to nine octet-string elements that make up
 * an elliptic-curve public key, all held in public fields. decode clears the fields, then reads
 * the elements in fixed tag order: universal primitive tag 6, then context-specific primitive tags
 * [0] to [7]. Only [6] (q) is required, and a known tag left over at the end raises an order
 * error. encode writes the same fields last to first, because each element's contents go into the
 * buffer before its tag. Both methods read the wrapper array held statically by
 * NonSelfDescCVCwithHeader, and decode may install a new one there.
 */
package tr.gov.norverix.uekae.esya.asn.cvc;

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

public class ElcPuK extends Asn1Type
{
    /**
     * Read and written under universal tag 6, the OBJECT IDENTIFIER tag number, but the contents
     * are kept as raw octets and not parsed.
     */
    public Asn1OctetString oid;
    /**
     * algRef through h map, in declaration order, to context tags [0] to [7]; each stays null when
     * its element is absent.
     */
    public Asn1OctetString algRef;
    public Asn1OctetString p;
    public Asn1OctetString curveA;
    public Asn1OctetString b;
    public Asn1OctetString g;
    public Asn1OctetString n;
    public Asn1OctetString q;
    public Asn1OctetString h;

    /**
     * Leaves every field null, so a later decode or encode starts from an empty key.
     */
    public ElcPuK() {
	init();
    }

    /**
     * Stores the given objects as they are; any of them may be null, and only publicPoint must be
     * set for encode to succeed.
     */
    public ElcPuK(Asn1OctetString oid, Asn1OctetString algRef, Asn1OctetString prime, Asn1OctetString curveA, Asn1OctetString curveB, Asn1OctetString generator, Asn1OctetString order, Asn1OctetString publicPoint, Asn1OctetString cofactor) {
        this.oid = oid;
        this.algRef = algRef;
        this.p = prime;
        this.curveA = curveA;
        this.b = curveB;
        this.g = generator;
        this.n = order;
        this.q = publicPoint;
        this.h = cofactor;
    }

    /**
     * Builds a key holding only q; encode then writes just the [6] element.
     */
    public ElcPuK(Asn1OctetString publicPoint) {
        super();
        this.q = publicPoint;
    }

    /**
     * Wraps every array in a new Asn1OctetString, so none of the nine fields is null afterwards
     * and encode writes all of them.
     */
    public ElcPuK(byte[] oid, byte[] algRef, byte[] prime, byte[] curveA, byte[] curveB, byte[] generator, byte[] order, byte[] publicPoint, byte[] cofactor) {
        this.oid = new Asn1OctetString(oid);
        this.algRef = new Asn1OctetString(algRef);
        this.p = new Asn1OctetString(prime);
        this.curveA = new Asn1OctetString(curveA);
        this.b = new Asn1OctetString(curveB);
        this.g = new Asn1OctetString(generator);
        this.n = new Asn1OctetString(order);
        this.q = new Asn1OctetString(publicPoint);
        this.h = new Asn1OctetString(cofactor);
    }

    /**
     * Same as the single-point constructor above, but wraps a raw byte array.
     */
    public ElcPuK(byte[] publicPoint) {
        super();
        this.q = new Asn1OctetString(publicPoint);
    }

    /**
     * Called at the start of decode, so values from an earlier decode never survive when the new
     * input lacks that element.
     */
    public void init() {
        oid = null;
        algRef = null;
        p = null;
        curveA = null;
        b = null;
        g = null;
        n = null;
        q = null;
        h = null;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer _b, boolean _explicit, int implicitLen) throws Asn1Exception, IOException {

    	int len;

    	BaseASNWrapper[] wrappers = NonSelfDescCVCwithHeader.getWrappers();

	try {
	    // With an explicit tag the outer header is consumed and gives the content length;
	    // otherwise the caller has already read it and passes it as implicitLen.
	    if (_explicit) {
	        len = matchTag(_b, TAG);
	    }
	    else {
	        len = implicitLen;
	    }
	} catch (Asn1Exception e) { throw passThrough(e); }

	init();

	// The context limits element matching to len bytes of content, so matchElemTag stops at the
	// end of this sequence and expired() can tell when all of it is used.
	Asn1BerDecodeContext c = new Asn1BerDecodeContext(_b, len);
	IntHolder lenHolder = new IntHolder();
	int encodedLen;

	try {
    	// Passing true advances past the tag and length when they match and stores the element's
    	// length in lenHolder; a mismatch leaves the buffer unchanged so the next optional element
    	// can be tried.
    	if (c.matchElemTag(
    	    Asn1Tag.UNIV,
    	    Asn1Tag.PRIM,
    	    6,
    	    lenHolder,
    	    true)) {
            // The byte count is taken before and after the element's decode; the difference must
            // equal the declared length, for example 32 bytes declared and 32 consumed, unless the
            // length is indefinite.
            encodedLen = _b.getByteCount();
            oid = new Asn1OctetString();
            oid.decode(_b, false, lenHolder.value);

            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
                (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }

        if (c.matchElemTag(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        0,
        lenHolder,
        true)) {
            encodedLen = _b.getByteCount();
            algRef = new Asn1OctetString();
            algRef.decode(_b, false, lenHolder.value);

            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
                (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }

        if (c.matchElemTag(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        1,
        lenHolder,
        true)) {
            encodedLen = _b.getByteCount();
            p = new Asn1OctetString();
            p.decode(_b, false, lenHolder.value);

            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
                (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }

        if (c.matchElemTag(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        2,
        lenHolder,
        true)) {
            encodedLen = _b.getByteCount();
            curveA = new Asn1OctetString();
            curveA.decode(_b, false, lenHolder.value);

            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
                (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }

        if (c.matchElemTag(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        3,
        lenHolder,
        true)) {
            encodedLen = _b.getByteCount();
            b = new Asn1OctetString();
            b.decode(_b, false, lenHolder.value);

            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
                (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }

        if (c.matchElemTag(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        4,
        lenHolder,
        true)) {
            encodedLen = _b.getByteCount();
            g = new Asn1OctetString();
            g.decode(_b, false, lenHolder.value);

            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
                (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }

        if (c.matchElemTag(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        5,
        lenHolder,
        true)) {
            encodedLen = _b.getByteCount();
            n = new Asn1OctetString();
            n.decode(_b, false, lenHolder.value);

            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
                (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }

        // [6] is the one required element: if the next tag is not context [6], decoding stops with
        // Asn1MissingRequiredException, even when all the earlier fields were read.
        if (c.matchElemTag(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        6,
        lenHolder,
        true)) {
            encodedLen = _b.getByteCount();
            q = new Asn1OctetString();
            q.decode(_b, false, lenHolder.value);
            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
               (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }
        else
            throw new Asn1MissingRequiredException(_b, "");

        if (wrappers != null)
            throw new Asn1MissingRequiredException(_b, "");

        // The cofactor is optional; when it is absent, h stays null from init().
        if (c.matchElemTag(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        7,
        lenHolder,
        true)) {
            encodedLen = _b.getByteCount();
            h = new Asn1OctetString();
            h.decode(_b, false, lenHolder.value);

            encodedLen = _b.getByteCount() - encodedLen;
            if ((encodedLen != lenHolder.value) &&
                (lenHolder.value != INDEFINITE_LENGTH))
                throw new Asn1InvalidLengthException();
        }

        // Content left after [7] is checked for any of the nine known tags: input ordered [6],
        // [7], [0] reaches here with [0] pending and fails with Asn1SeqOrderException, while any
        // other leftover tag passes this check.
        if (!c.expired()) {
        Asn1Tag lookaheadTag = _b.peekTag();
        if ((lookaheadTag.equals(
        Asn1Tag.UNIV,
        Asn1Tag.PRIM,
        6))    ||    (lookaheadTag.equals(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        0))    ||    (lookaheadTag.equals(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        1))    ||    (lookaheadTag.equals(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        2))    ||    (lookaheadTag.equals(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        3))    ||    (lookaheadTag.equals(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        4))    ||    (lookaheadTag.equals(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        5))    ||    (lookaheadTag.equals(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        6))    ||    (lookaheadTag.equals(
        Asn1Tag.CTXT,
        Asn1Tag.PRIM,
        7))) {
            throw new Asn1SeqOrderException();
        }
        }

	    // An explicit header with indefinite length ends in an end-of-contents marker, which must
	    // be consumed so the caller's buffer sits after this value.
	    if (_explicit && (len == INDEFINITE_LENGTH))
		matchTag(_b, Asn1Tag.EOC);
		// Without braces this check runs on every decode that gets this far, whatever the tagging;
		// when the flag is null it replaces the shared wrapper array with a new three-slot one.
		if(BaseASNWrapper.getFlag() == null)
    	{
    	    NonSelfDescCVCwithHeader.setWrappers(new BaseASNWrapper[3]);
    	}
	} catch (Asn1Exception e) { throw passThrough(e); }
    }

    /**
     * Returns the byte count this value adds to the buffer: the contents of each non-null field,
     * each field's tag and length, and, when explicit, the outer TAG header.
     */
    @Override
    public int encode(Asn1BerEncodeBuffer _b, boolean _explicit) throws Asn1Exception {
	int totalLen = 0;

	int oidLen = 0;
	int algRefLen = 0;
	int primeLen = 0;
	int curveALen = 0;
	int curveBLen = 0;
	int generatorLen = 0;
	int orderLen = 0;
	BaseASNWrapper[] wrappers = NonSelfDescCVCwithHeader.getWrappers();
	// Fields are written from h back to oid because each element's contents are put in before its
	// tag and length, so the finished buffer holds them in tag order from oid through h.
	if (h != null)

	{
            int cofactorLen = h.encode(_b, false);
            // The returned header size depends on the content length: a 65-byte q gives one tag
            // byte and one length byte, so 67 is added to totalLen, while a length of 128 or more
            // needs one extra length byte.
            int cofactorTagLen = _b.encodeTagAndLength(
		Asn1Tag.CTXT,
		Asn1Tag.PRIM,
		7,
		cofactorLen);
                totalLen += cofactorLen + cofactorTagLen;
	}
	// Every field from n back to oid is written only inside this branch; when q is null no further
	// element is written and the method throws Asn1MissingRequiredException.
	if (q != null)

	{
            int publicPointLen = q.encode(_b, false);
            int publicPointTagLen = _b.encodeTagAndLength(
            Asn1Tag.CTXT,
            Asn1Tag.PRIM,
            6,
            publicPointLen);
                totalLen += publicPointLen + publicPointTagLen;
	    if(wrappers != null)
	        throw new Asn1MissingRequiredException("");
	        if(n != null)
        	{
                    orderLen = n.encode(_b, false);
                    int orderTagLen = _b.encodeTagAndLength(
                    Asn1Tag.CTXT,
                    Asn1Tag.PRIM,
                    5,
                    orderLen);
	                totalLen += orderLen + orderTagLen;
		}
		if(g != null)
        	{
                    generatorLen = g.encode(_b, false);
                    int generatorTagLen = _b.encodeTagAndLength(
                    Asn1Tag.CTXT,
                    Asn1Tag.PRIM,
                    4,
                    generatorLen);
	                totalLen += generatorLen + generatorTagLen;
		}
			if(b != null)
        	{
                    curveBLen = b.encode(_b, false);
                    int curveBTagLen = _b.encodeTagAndLength(
                    Asn1Tag.CTXT,
                    Asn1Tag.PRIM,
                    3,
                    curveBLen);
                    totalLen += curveBLen + curveBTagLen;
		}
		if(curveA != null)
        	{
                    curveALen = curveA.encode(_b, false);
                    int curveATagLen = _b.encodeTagAndLength(
                    Asn1Tag.CTXT,
                    Asn1Tag.PRIM,
                    2,
                    curveALen);
                    totalLen += curveALen + curveATagLen;
		}
		if(p != null)
        	{
                    primeLen = p.encode(_b, false);
                    int primeTagLen = _b.encodeTagAndLength(
                    Asn1Tag.CTXT,
                    Asn1Tag.PRIM,
                    1,
                    primeLen);
                    totalLen += primeLen + primeTagLen;
		}
        	if(algRef != null)
        	{
        	    algRefLen = algRef.encode(_b, false);
        	    int algRefTagLen = _b.encodeTagAndLength(
        	    Asn1Tag.CTXT,
        	    Asn1Tag.PRIM,
        	    0,
        	    algRefLen);
        	    totalLen += algRefLen + algRefTagLen;
		}
		// oid is written last, so it comes first in the output, under the universal tag 6 that
		// decode expects.
		if(oid != null)
        	{
        	    oidLen = oid.encode(_b, false);
        	    int oidTagLen = _b.encodeTagAndLength(
        	    Asn1Tag.UNIV,
        	    Asn1Tag.PRIM,
        	    6,
        	    oidLen);
        	    totalLen += oidLen + oidTagLen;
		}
	}
	    else
    		throw new Asn1MissingRequiredException("");
	// The outer header wraps everything written above; with totalLen 67, the tag APPL CONS 73
	// takes two bytes (7F 49) and the length one byte, so 70 is returned.
	if (_explicit) {
	    int tagLen = _b.encodeTagAndLength(TAG, totalLen);
	    return tagLen + totalLen;
	}

	return totalLen;
    }

    /**
     * Prints a header line, then each non-null field one level deeper, then a closing line at the
     * starting indent.
     */
    @Override
    public void print(PrintStream _out, String _varName, int _level) {
	try {
	    indent(_out, _level);
	    // The header suffix and the labels of the first two fields come from decodeString; the
	    // other fields print without a name.
	    _out.println(_varName + decodeString(26546, -31593));

	    if (oid != null)
	    oid.print(_out, decodeString(26545, 25153), _level + 1);
	} catch (Asn1InvalidLengthException e) { throw passThrough(e); }

		try {
	if (algRef != null)
	    algRef.print(_out, decodeString(26547, -14991), _level + 1);
		} catch (Asn1InvalidLengthException e) { throw passThrough(e); }

		// Each field is printed in its own try, so each length error is rethrown from its own
		// site.
		try {
	if (p != null)
	    p.print(_out, "", _level + 1);
		} catch (Asn1InvalidLengthException e) { throw passThrough(e); }

		try {
	if (curveA != null)
	    curveA.print(_out, "", _level + 1);
		} catch (Asn1InvalidLengthException e) { throw passThrough(e); }

		try {
	if (b != null)
	    b.print(_out, "", _level + 1);
		} catch (Asn1InvalidLengthException e) { throw passThrough(e); }

		try {
	if (g != null)
	    g.print(_out, "", _level + 1);
		} catch (Asn1InvalidLengthException e) { throw passThrough(e); }

		try {
	if (n != null)
	    n.print(_out, "", _level + 1);
		} catch (Asn1InvalidLengthException e) { throw passThrough(e); }

		try {
	if (q != null)
	    q.print(_out, "", _level + 1);
		} catch (Asn1InvalidLengthException e) { throw passThrough(e); }

		try {
	if (h != null)
	    h.print(_out, "", _level + 1);
		} catch (Asn1InvalidLengthException e) { throw passThrough(e); }
	// Ends the block at the caller's indent level.
	indent(_out, _level);
	_out.println("");
    }

	/**
	 * Returns the exception unchanged, so a catch block can write throw passThrough(e) and rethrow
	 * the original object.
	 */
	private static Asn1Exception passThrough(Asn1Exception e) {
	    return e;
	}

	/**
	 * The result for each slot is worked out once and cached in decodedStrings, so later calls
	 * with an id that maps to the same slot return the same interned string whatever seed they
	 * pass.
	 */
	private static String decodeString(int id, int seed) {
	    // id is XORed with a fixed constant and cut to 16 bits to give the slot; an index outside
	    // the three-entry arrays makes the lookup throw ArrayIndexOutOfBoundsException.
	    int index = (id ^ 0x67b3) & 0xffff;
	    if (decodedStrings[index] == null) {
		char[] chars = strings[index].toCharArray();
		int mask;
		// The low byte of the first stored char selects a mask from this 256-entry table, and the
		// default covers value 255.
		switch (chars[0] & 0xff) {
		case 0: mask = 176; break;
		case 1: mask = 167; break;
		case 2: mask = 164; break;
		case 3: mask = 170; break;
		case 4: mask = 250; break;
		case 5: mask = 11; break;
		case 6: mask = 154; break;
		case 7: mask = 42; break;
		case 8: mask = 236; break;
		case 9: mask = 173; break;
		case 10: mask = 17; break;
		case 11: mask = 89; break;
		case 12: mask = 35; break;
		case 13: mask = 76; break;
		case 14: mask = 168; break;
		case 15: mask = 20; break;
		case 16: mask = 24; break;
		case 17: mask = 5; break;
		case 18: mask = 122; break;
		case 19: mask = 53; break;
		case 20: mask = 201; break;
		case 21: mask = 93; break;
		case 22: mask = 48; break;
		case 23: mask = 73; break;
		case 24: mask = 102; break;
		case 25: mask = 149; break;
		case 26: mask = 158; break;
		case 27: mask = 77; break;
		case 28: mask = 222; break;
		case 29: mask = 134; break;
		case 30: mask = 253; break;
		case 31: mask = 106; break;
		case 32: mask = 147; break;
		case 33: mask = 83; break;
		case 34: mask = 62; break;
		case 35: mask = 238; break;
		case 36: mask = 4; break;
		case 37: mask = 230; break;
		case 38: mask = 119; break;
		case 39: mask = 180; break;
		case 40: mask = 87; break;
		case 41: mask = 188; break;
		case 42: mask = 85; break;
		case 43: mask = 221; break;
		case 44: mask = 160; break;
		case 45: mask = 148; break;
		case 46: mask = 70; break;
		case 47: mask = 79; break;
		case 48: mask = 143; break;
		case 49: mask = 121; break;
		case 50: mask = 228; break;
		case 51: mask = 34; break;
		case 52: mask = 210; break;
		case 53: mask = 209; break;
		case 54: mask = 68; break;
		case 55: mask = 8; break;
		case 56: mask = 113; break;
		case 57: mask = 242; break;
		case 58: mask = 192; break;
		case 59: mask = 245; break;
		case 60: mask = 125; break;
		case 61: mask = 86; break;
		case 62: mask = 33; break;
		case 63: mask = 200; break;
		case 64: mask = 127; break;
		case 65: mask = 159; break;
		case 66: mask = 204; break;
		case 67: mask = 105; break;
		case 68: mask = 199; break;
		case 69: mask = 255; break;
		case 70: mask = 1; break;
		case 71: mask = 114; break;
		case 72: mask = 100; break;
		case 73: mask = 249; break;
		case 74: mask = 198; break;
		case 75: mask = 211; break;
		case 76: mask = 23; break;
		case 77: mask = 92; break;
		case 78: mask = 81; break;
		case 79: mask = 232; break;
		case 80: mask = 15; break;
		case 81: mask = 38; break;
		case 82: mask = 231; break;
		case 83: mask = 31; break;
		case 84: mask = 133; break;
		case 85: mask = 12; break;
		case 86: mask = 117; break;
		case 87: mask = 246; break;
		case 88: mask = 6; break;
		case 89: mask = 61; break;
		case 90: mask = 7; break;
		case 91: mask = 181; break;
		case 92: mask = 136; break;
		case 93: mask = 32; break;
		case 94: mask = 88; break;
		case 95: mask = 45; break;
		case 96: mask = 29; break;
		case 97: mask = 156; break;
		case 98: mask = 224; break;
		case 99: mask = 54; break;
		case 100: mask = 56; break;
		case 101: mask = 22; break;
		case 102: mask = 191; break;
		case 103: mask = 226; break;
		case 104: mask = 129; break;
		case 105: mask = 98; break;
		case 106: mask = 82; break;
		case 107: mask = 165; break;
		case 108: mask = 219; break;
		case 109: mask = 202; break;
		case 110: mask = 175; break;
		case 111: mask = 248; break;
		case 112: mask = 128; break;
		case 113: mask = 107; break;
		case 114: mask = 214; break;
		case 115: mask = 206; break;
		case 116: mask = 145; break;
		case 117: mask = 103; break;
		case 118: mask = 132; break;
		case 119: mask = 142; break;
		case 120: mask = 177; break;
		case 121: mask = 19; break;
		case 122: mask = 110; break;
		case 123: mask = 66; break;
		case 124: mask = 18; break;
		case 125: mask = 239; break;
		case 126: mask = 131; break;
		case 127: mask = 197; break;
		case 128: mask = 71; break;
		case 129: mask = 14; break;
		case 130: mask = 27; break;
		case 131: mask = 91; break;
		case 132: mask = 59; break;
		case 133: mask = 227; break;
		case 134: mask = 171; break;
		case 135: mask = 111; break;
		case 136: mask = 233; break;
		case 137: mask = 189; break;
		case 138: mask = 28; break;
		case 139: mask = 182; break;
		case 140: mask = 144; break;
		case 141: mask = 90; break;
		case 142: mask = 13; break;
		case 143: mask = 157; break;
		case 144: mask = 47; break;
		case 145: mask = 64; break;
		case 146: mask = 78; break;
		case 147: mask = 216; break;
		case 148: mask = 46; break;
		case 149: mask = 150; break;
		case 150: mask = 112; break;
		case 151: mask = 37; break;
		case 152: mask = 104; break;
		case 153: mask = 101; break;
		case 154: mask = 153; break;
		case 155: mask = 41; break;
		case 156: mask = 69; break;
		case 157: mask = 39; break;
		case 158: mask = 184; break;
		case 159: mask = 203; break;
		case 160: mask = 50; break;
		case 161: mask = 217; break;
		case 162: mask = 57; break;
		case 163: mask = 120; break;
		case 164: mask = 172; break;
		case 165: mask = 130; break;
		case 166: mask = 109; break;
		case 167: mask = 235; break;
		case 168: mask = 141; break;
		case 169: mask = 95; break;
		case 170: mask = 116; break;
		case 171: mask = 97; break;
		case 172: mask = 218; break;
		case 173: mask = 186; break;
		case 174: mask = 169; break;
		case 175: mask = 135; break;
		case 176: mask = 49; break;
		case 177: mask = 75; break;
		case 178: mask = 179; break;
		case 179: mask = 174; break;
		case 180: mask = 185; break;
		case 181: mask = 25; break;
		case 182: mask = 55; break;
		case 183: mask = 247; break;
		case 184: mask = 36; break;
		case 185: mask = 30; break;
		case 186: mask = 243; break;
		case 187: mask = 40; break;
		case 188: mask = 108; break;
		case 189: mask = 94; break;
		case 190: mask = 139; break;
		case 191: mask = 0; break;
		case 192: mask = 74; break;
		case 193: mask = 205; break;
		case 194: mask = 3; break;
		case 195: mask = 126; break;
		case 196: mask = 208; break;
		case 197: mask = 244; break;
		case 198: mask = 99; break;
		case 199: mask = 146; break;
		case 200: mask = 137; break;
		case 201: mask = 196; break;
		case 202: mask = 65; break;
		case 203: mask = 115; break;
		case 204: mask = 252; break;
		case 205: mask = 240; break;
		case 206: mask = 140; break;
		case 207: mask = 195; break;
		case 208: mask = 187; break;
		case 209: mask = 118; break;
		case 210: mask = 229; break;
		case 211: mask = 241; break;
		case 212: mask = 155; break;
		case 213: mask = 63; break;
		case 214: mask = 123; break;
		case 215: mask = 234; break;
		case 216: mask = 9; break;
		case 217: mask = 190; break;
		case 218: mask = 124; break;
		case 219: mask = 215; break;
		case 220: mask = 178; break;
		case 221: mask = 161; break;
		case 222: mask = 194; break;
		case 223: mask = 52; break;
		case 224: mask = 84; break;
		case 225: mask = 96; break;
		case 226: mask = 213; break;
		case 227: mask = 207; break;
		case 228: mask = 67; break;
		case 229: mask = 151; break;
		case 230: mask = 16; break;
		case 231: mask = 225; break;
		case 232: mask = 163; break;
		case 233: mask = 51; break;
		case 234: mask = 10; break;
		case 235: mask = 166; break;
		case 236: mask = 72; break;
		case 237: mask = 58; break;
		case 238: mask = 162; break;
		case 239: mask = 21; break;
		case 240: mask = 220; break;
		case 241: mask = 254; break;
		case 242: mask = 183; break;
		case 243: mask = 60; break;
		case 244: mask = 80; break;
		case 245: mask = 152; break;
		case 246: mask = 223; break;
		case 247: mask = 212; break;
		case 248: mask = 251; break;
		case 249: mask = 2; break;
		case 250: mask = 43; break;
		case 251: mask = 237; break;
		case 252: mask = 44; break;
		case 253: mask = 138; break;
		case 254: mask = 193; break;
		default: mask = 26; break;
		}

		// Each key is one byte of seed minus the mask, wrapped into 0 to 255: a low byte of 10
		// with mask 17 gives 10 - 17 + 256 = 249.
		int even = (seed & 0xff) - mask;
		if (even < 0)
		    even += 256;
		// The high key comes from bits 8 to 15 of seed, so only the low 16 bits of seed matter.
		int odd = ((seed & 0xffff) >>> 8) - mask;
		if (odd < 0)
		    odd += 256;

		// even and odd positions use separate rolling keys fed by the decoded chars
		for (int k = 0; k < chars.length; k++) {
		    if (k % 2 == 0) {
			chars[k] = (char) (chars[k] ^ even);
			// Rotates the key right by 3 within eight bits and mixes in the new char: a key of 1
			// becomes 32 before the XOR.
			even = ((even >>> 3 | even << 5) ^ chars[k]) & 0xff;
		    } else {
			chars[k] = (char) (chars[k] ^ odd);
			odd = ((odd >>> 3 | odd << 5) ^ chars[k]) & 0xff;
		    }
		}
		// Interning makes equal results share one String instance.
		decodedStrings[index] = new String(chars).intern();
	    }
	    return decodedStrings[index];
	}

	/**
	 * Filled once by the static block below, one entry per slot used by decodeString.
	 */
	private static final String[] strings;
    /**
     * Cache that decodeString checks before decoding; a non-null entry is returned directly.
     */
    private static final String[] decodedStrings;

    static
    {
        // Holds exactly three entries; the parse below stores one string per chunk, so more than
        // three chunks would overflow this array.
        String[] s = new String[3];
        int i = 0;

        String encoded = "";

        int total = encoded.length();
        int chunk = 6;
	// The input is a run of chunks: the first is 6 chars long, and the char after each chunk gives
	// the length of the next one. The loop ends only through the break once pos reaches the end.
	for (int pos = -1; total > 0;)
	{
	    // ++pos is evaluated before pos + chunk, so on the first pass pos goes from -1 to 0 and
	    // chars 0 to 5 are taken; on later passes it skips the length char.
	    char[] chars = encoded.substring(++pos, pos + chunk).toCharArray();
	    int length = chars.length;
	    int k = 0;
	    // a chunk of at most one char is decoded once before the length check
	    boolean decodeFirst = length <= 1;
	    while (decodeFirst || k < length)
	    {
		decodeFirst = false;
		int mask;
		// The mask repeats every seven positions within a chunk, restarting at k = 0 for each
		// chunk.
		switch(k % 7) {
            case 0:
                mask = 23;
                break;
            case 1:
                mask = 42;
                break;
            case 2:
                mask = 13;
                break;
            case 3:
                mask = 51;
                break;
            case 4:
                mask = 8;
                break;
            case 5:
                mask = 40;
                break;
            default:
                mask = 53;
                break;
            }

		// Each char is XORed with 3 ^ mask, so position 0 of a chunk uses 3 ^ 23 = 20.
		chars[k] = (char)(chars[k] ^ (3 ^ mask));
		k++;
	    }

	    String s1 = (new String(chars)).intern();
	    s[i++] = s1;
	    // After this step pos points at the char right after the chunk: for the first chunk that
	    // is index 6, which holds the next chunk's length.
	    pos += chunk;
	    if (pos >= total)
		break;
	    chunk = encoded.charAt(pos);
	}

	strings = s;
	decodedStrings = new String[] {"", "", ""};
	// APPL CONS 73 is the outer header used by explicit encode and matched by explicit decode; it
	// is assigned here, so it is set before any instance method runs.
	TAG = new Asn1Tag(Asn1Tag.APPL, Asn1Tag.CONS, 73);
        setKey(RuntimeKey.KEY);
    }

    /**
     * Shared by every instance; decode and encode use it only when the explicit flag is true.
     */
    public static final Asn1Tag TAG;
    private static final long serialVersionUID = 55L;

}
