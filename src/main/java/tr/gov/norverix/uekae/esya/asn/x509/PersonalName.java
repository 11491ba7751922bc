/*
 * Models a personal name made of up to four printable-string parts: surname, given name, initials
 * and generation qualifier. It converts the name to and from BER as an ASN.1 SET whose elements
 * carry primitive context tags 0 to 3. decode accepts the elements in any order, rejects repeated
 * or unknown tags, checks each part's length bounds and requires a surname; encode applies the
 * same bounds and writes the parts back to front. equals and hashCode treat a null part as absent,
 * and print writes the present parts one level deeper. Labels for print and the texts of the
 * length and missing-part exceptions come from a string table that a static block unpacks at class
 * load and decodeString unmasks on request.
 */
package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1NotInSetException;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1SetDuplicateException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.io.PrintStream;

public class PersonalName extends Asn1Type{

	private static final long serialVersionUID = 55L;

	/**
	 * The only required part: decode throws Asn1MissingRequiredException after its loop when this
	 * is still null, and encode throws the same when it is null. Whenever it is present it must
	 * hold 1 to 40 characters.
	 */
	public Asn1PrintableString surname;
	/**
	 * Optional part; when present it must hold 1 to 16 characters, checked both on decode and on
	 * encode.
	 */
	public Asn1PrintableString given_name;
	/**
	 * Optional part; when present it must hold 1 to 5 characters, checked both on decode and on
	 * encode.
	 */
	public Asn1PrintableString initials;
	/**
	 * Optional part; when present it must hold 1 to 3 characters, checked both on decode and on
	 * encode.
	 */
	public Asn1PrintableString generation_qualifier;

	/**
	 * Leaves all four parts null, so this instance cannot be encoded until a surname is assigned.
	 */
	public PersonalName () {
		init ();
	}

	/**
	 * Stores the given objects as they are, nulls included; no length checks run here, so
	 * out-of-range parts are only rejected later by encode.
	 */
	public PersonalName (		    Asn1PrintableString surname_,
		    Asn1PrintableString given_name_,
		    Asn1PrintableString initials_,
		    Asn1PrintableString generation_qualifier_) {

		this.surname = surname_;
		this.given_name = given_name_;
		this.initials = initials_;
		this.generation_qualifier = generation_qualifier_;
	}

	/**
	 * The other three parts stay null, so encoding this instance yields a SET holding only the [0]
	 * element.
	 */
	public PersonalName (		    Asn1PrintableString surname_
		   ) {

		this.surname = surname_;
	}

	/**
	 * Wraps every argument in a new Asn1PrintableString, so all four parts count as present here
	 * and each one is length-checked when encoded.
	 */
	public PersonalName (		    String surname_,
		    String given_name_,
		    String initials_,
		    String generation_qualifier_) {

		this.surname = new Asn1PrintableString (surname_);
		this.given_name = new Asn1PrintableString (given_name_);
		this.initials = new Asn1PrintableString (initials_);
		this.generation_qualifier = new Asn1PrintableString (generation_qualifier_);
	}

	/**
	 * Only the surname is set; the optional parts stay null and are left out of the encoding.
	 */
	public PersonalName (		    String surname_
		   ) {

		this.surname = new Asn1PrintableString (surname_);
	}

	/**
	 * Clears every part. decode calls this before reading, so a part from an earlier decode cannot
	 * survive into a new value that lacks it.
	 */
	public  void init () {
		surname = null;
		given_name = null;
		initials = null;
		generation_qualifier = null;
	}

	/**
	 * Two names are equal when each of the four parts is either null in both or equal by its own
	 * equals; the instanceof test also makes a null argument unequal.
	 */
	@Override
	public  boolean equals (Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PersonalName)) return false;
		PersonalName  lhs = (PersonalName) obj;
		// Null in this object is handled on its own branch so that equals is never called on a
		// null reference; null here matches only null there.
		if (surname == null) {
			if (lhs.surname != null) return false;
		} else {
			if (!surname.equals(lhs.surname)) return false;
		}
		if (given_name == null) {
			if (lhs.given_name != null) return false;
		} else {
			if (!given_name.equals(lhs.given_name)) return false;
		}
		if (initials == null) {
			if (lhs.initials != null) return false;
		} else {
			if (!initials.equals(lhs.initials)) return false;
		}
		if (generation_qualifier == null) {
			if (lhs.generation_qualifier != null) return false;
		} else {
			if (!generation_qualifier.equals(lhs.generation_qualifier)) return false;
		}

		return true;
	}

	/**
	 * Starts at 1 and, for each non-null part from surname to generation qualifier, sets hash to
	 * 31 times itself plus that part's hash, skipping null parts. Equal names hash alike. Example:
	 * a name with only a surname whose hash is h gives 31 + h.
	 */
	@Override
	public  int hashCode () {
		int hash = 1;
		if (surname != null) {
			hash = 31 * hash + surname.hashCode ();
		}
		if (given_name != null) {
			hash = 31 * hash + given_name.hashCode ();
		}
		if (initials != null) {
			hash = 31 * hash + initials.hashCode ();
		}
		if (generation_qualifier != null) {
			hash = 31 * hash + generation_qualifier.hashCode ();
		}
		return hash;
	}

	@Override
	public void decode (Asn1BerDecodeBuffer _b, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
		// Only whether this value is null matters below: when it is null, the decode loop stops
		// after the first element it reads.
		String[] stateFlags = AlgorithmIdentifier.getStateFlags ();
		int tlvByteCount;
		// When explicit, matchTag consumes the universal SET tag and its length and returns the
		// content length. Otherwise the caller has already read the tag and passes the content
		// length in implicitLength.
		if (explicit) {
			tlvByteCount = matchTag (_b, Asn1Tag.SET);
		}
		else {
			tlvByteCount = implicitLength;
		}
		// Reset before reading so that parts missing from this SET end up null rather than keeping
		// old values.
		init ();

		Asn1Tag tag= new Asn1Tag ();
		// The context limits the loop to tlvByteCount bytes of content and records every tag seen,
		// which is how repeated elements are detected whatever their order.
		Asn1BerDecodeContext context= new Asn1BerDecodeContext (_b, tlvByteCount);

		while (!context.expired ()) {
			int len;
			_b.mark (8);
			// Fills tag with the element's tag and returns its content length, which the matching
			// part then decodes implicitly.
			len= _b.decodeTagAndLength (tag);
			// Context tag [0], primitive, is the surname. SET elements may arrive in any order, so
			// each branch tests the tag on its own rather than expecting a sequence.
			if (tag.equals (Asn1Tag.CTXT, Asn1Tag.PRIM, 0)) {
				// A second [0] inside the same SET raises Asn1SetDuplicateException rather than
				// overwriting the first surname.
				if (context.hasDecoded (tag))
						throw new Asn1SetDuplicateException (_b, tag);
				context.addTag (tag);
				surname = new Asn1PrintableString ();
				// Decoded with explicit false because the context tag stands in place of the
				// universal PrintableString tag; exactly len content bytes are read.
				surname.decode (_b, false, len);
				// check constraints
				if (surname.getLength () < 1
				|| surname.getLength () > 40) {
					// Reached for a decoded surname of 0 characters or of 41 or more; 40
					// characters still passes.
					throw new Asn1ConsVioException (decodeString(410, 25574), surname.getLength ());
				}

				// If the state flags are null the loop ends after this element; otherwise continue
				// reads the next element until the context's byte count is used up.
				if (stateFlags == null) break;
				continue;
			}
			// Context tag [1], primitive, is the given name; it follows the same duplicate check
			// and implicit decode as the surname.
			if (tag.equals (Asn1Tag.CTXT, Asn1Tag.PRIM, 1)) {
				if (context.hasDecoded (tag))
						throw new Asn1SetDuplicateException (_b, tag);
				context.addTag (tag);
				given_name = new Asn1PrintableString ();
				given_name.decode (_b, false, len);
				// check constraints
				if (given_name.getLength () < 1
				|| given_name.getLength () > 16) {
					// Reached for a given name of 0 characters or of more than 16.
					throw new Asn1ConsVioException (decodeString(401, -6544), given_name.getLength ());
				}

				if (stateFlags == null) break;
				continue;
			}
			// Context tag [2], primitive, holds the initials.
			if (tag.equals (Asn1Tag.CTXT, Asn1Tag.PRIM, 2)) {
				if (context.hasDecoded (tag))
						throw new Asn1SetDuplicateException (_b, tag);
				context.addTag (tag);
				initials = new Asn1PrintableString ();
				initials.decode (_b, false, len);
				// check constraints
				if (initials.getLength () < 1
				|| initials.getLength () > 5) {
					// Reached for initials of 0 characters or of more than 5.
					throw new Asn1ConsVioException (decodeString(407, 2399), initials.getLength ());
				}

				if (stateFlags == null) break;
				continue;
			}
			// Context tag [3], primitive, holds the generation qualifier.
			if (tag.equals (Asn1Tag.CTXT, Asn1Tag.PRIM, 3)) {
				if (context.hasDecoded (tag))
						throw new Asn1SetDuplicateException (_b, tag);
				context.addTag (tag);
				generation_qualifier = new Asn1PrintableString ();
				generation_qualifier.decode (_b, false, len);
				// check constraints
				if (generation_qualifier.getLength () < 1
				|| generation_qualifier.getLength () > 3) {
					// Reached for a generation qualifier of 0 characters or of more than 3.
					throw new Asn1ConsVioException (decodeString(411, 13244), generation_qualifier.getLength ());
				}

				if (stateFlags == null) break;
				continue;
			}
			// Any other tag, such as a constructed one, a non-context one or a context number
			// above 3, ends decoding with Asn1NotInSetException.
			throw new Asn1NotInSetException (_b, tag);
		}

		// The three optional parts may be absent, but a SET that held no [0] element is rejected
		// once the loop has finished.
		if (null == surname) {
			throw new Asn1MissingRequiredException (_b);
		}

	}

	@Override
	public int  encode (Asn1BerEncodeBuffer _b, boolean explicit) throws  Asn1Exception {
		// As in decode, only whether this value is null is tested, here in the surname branch.
		String[] stateFlags = AlgorithmIdentifier.getStateFlags ();
		int totalLen = 0;

	// Parts are written from the generation qualifier back to the surname because the BER encode
	// buffer fills from its end, so the finished SET lists the tags in ascending order from 0 to
	// 3.
	if (generation_qualifier != null) {
	    // check constraints
	    if (generation_qualifier.getLength () < 1
	    || generation_qualifier.getLength () > 3) {
	        throw new Asn1ConsVioException (decodeString(403, 9171), generation_qualifier.getLength ());
	    }
	    // The content is written without its own universal tag, then the [3] tag and length are
	    // placed in front, and both sizes add to totalLen. Example: a 2-character qualifier adds 2
	    // content bytes plus a 2-byte header, 4 in all.
	    int len = generation_qualifier.encode (_b, false);
	    totalLen += (len + _b.encodeTagAndLength (Asn1Tag.CTXT,
	                 Asn1Tag.PRIM,
	                 3, len));

	}
		// Same pattern for the initials under tag [2], with the 1 to 5 character bound checked
		// before any byte is written.
		if (initials != null) {
	    // check constraints
	    if (initials.getLength () < 1
	    || initials.getLength () > 5) {
	        throw new Asn1ConsVioException (decodeString(409, -32332), initials.getLength ());
	    }
	    int len = initials.encode (_b, false);
	    totalLen += (len + _b.encodeTagAndLength (Asn1Tag.CTXT,
	                 Asn1Tag.PRIM,
	                 2, len));

	}
		// Same pattern for the given name under tag [1], with the 1 to 16 character bound.
		if (given_name != null) {
	    // check constraints
	    if (given_name.getLength () < 1
	    || given_name.getLength () > 16) {
	        throw new Asn1ConsVioException (decodeString(402, -25112), given_name.getLength ());
	    }
	    int len = given_name.encode (_b, false);
	    totalLen += (len + _b.encodeTagAndLength (Asn1Tag.CTXT,
	                 Asn1Tag.PRIM,
	                 1, len));

	}
		// The surname is encoded last so that it ends up first in the output; its bound is 1 to 40
		// characters.
		if (surname != null) {
	    // check constraints
	    if (surname.getLength () < 1
	    || surname.getLength () > 40) {
	        throw new Asn1ConsVioException (decodeString(406, -27450), surname.getLength ());
	    }
	    int len = surname.encode (_b, false);
	    totalLen += (len + _b.encodeTagAndLength (Asn1Tag.CTXT,
	                 Asn1Tag.PRIM,
	                 0, len));
	    if (stateFlags == null) {
	        throw new Asn1MissingRequiredException (decodeString(408, 30254));
	    }

	}
		else {
			// A null surname stops encoding with Asn1MissingRequiredException instead of producing
			// a SET without its required element.
			throw new Asn1MissingRequiredException (decodeString(408, 30254));
		}

		// With explicit set, the universal SET tag and a length covering totalLen are added in
		// front. Example: a 5-character surname alone gives 7 content bytes, and the 2-byte SET
		// header makes the returned total 9.
		if (explicit) {
			return (totalLen + _b.encodeTagAndLength (Asn1Tag.SET, totalLen));
		}
		// Without explicit, only the content length is returned, so a caller using an implicit tag
		// can add its own header.
		return totalLen;

	}

	@Override
	public  void print (     PrintStream _out,     String _varName,     int _level) {
		// Prints the header line at the caller's indent level, using a label taken from the string
		// table.
		indent (_out, _level);
		_out.println (_varName + decodeString(405, 23854));
	// Only non-null parts are printed, each one level deeper than the header, in the order
	// surname, given name, initials, generation qualifier.
	if (surname != null) {
	    surname.print (_out, decodeString(414, 5548), _level+1);
	}

	if (given_name != null) {
	    given_name.print (_out, decodeString(400, 15113), _level+1);
	}

	if (initials != null) {
	    initials.print (_out, decodeString(415, 32094), _level+1);
	}

	if (generation_qualifier != null) {
	    generation_qualifier.print (_out, decodeString(404, 24127), _level+1);
	}

		// A closing line goes out at the original indent so that nested output lines up with the
		// header.
		indent (_out, _level);
		_out.println ("");
	}

    /**
     * The 14 entries in masked form, filled once by the static block below and read by
     * decodeString.
     */
    private static final String encodedStrings[];
    /**
     * Slots for unmasked entries, indexed the same way as encodedStrings; decodeString writes a
     * result into a slot only when that slot is null.
     */
    private static final String decodedStrings[];

    // Unpacks the length-prefixed, XOR-masked string table
    static {
        // Collects the entries as they are unmasked; the final array becomes encodedStrings, so
        // its size of 14 must match both the number of entries and decodedStrings.
        String[] temp = new String[14];
        int x = 0;
        String block = "";
        int blockLength = "".length();
        char k = ' ';
        int blockStart = -1;
        outer:
        while (true) {
            // The first chunk is unmasked with key 127; once a chunk has been stored the key
            // becomes 31 for the rest.
            int xorKey = 127;
            blockStart++;
            String rawString = "\0";
            int skipState = 0;
            while (true) {
                char[] source = rawString.toCharArray();
                int length = source.length;
                int shift = 0;
                // The do-while touches index 0 before comparing with length, so every chunk must
                // hold at least one character.
                do {
                    char newLoc;
                    switch (shift % 7) {
                        case 0: newLoc = 83;
                        break; case 1: newLoc = 120;
                        break; case 2: newLoc = 20;
                        break; case 3: newLoc = 58;
                        break; case 4: newLoc = 32;
                        break; case 5: newLoc = 16;
                        break; default: newLoc = 92;
                        break;}
                    // Each character is XORed with xorKey combined with one of seven fixed values
                    // chosen by its position modulo 7, so the mask pattern repeats every seven
                    // characters.
                    source[shift] = (char) (source[shift] ^ (xorKey ^ newLoc));
                    shift++;
                } while (shift < length);
                // Interned so that equal entries share a single String instance.
                final String resultedString = new String(source).intern();
                switch (skipState) {
                    case 0:
                        temp[x++] = resultedString;
                        // blockStart moves past the current chunk, and the character found there
                        // gives the next chunk's length in k; once the position runs past the
                        // block, the table is complete.
                        if ((blockStart += k) < blockLength) {
                            k = block.charAt(blockStart);
                            break;
                        }
                        // Publishes the finished arrays and calls setKey(RuntimeKey.KEY) exactly
                        // once, then leaves both loops.
                        encodedStrings = temp;
                        decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                        setKey(RuntimeKey.KEY);
                        break outer;
                    default:
                        temp[x++] = resultedString;
                        if ((blockStart += k) < blockLength) {
                            k = block.charAt(blockStart);
                            continue outer;
                        }
                        block = "";
                        blockLength = "".length();
                        k = '\b';
                        blockStart = -1;
                        break;
                }
                // Chunks after the first use 31 in place of 127 when combined with the positional
                // values.
                xorKey = 31;
                blockStart++;
                // The next chunk is the k characters that follow its length character, so
                // blockStart is first moved past that character.
                rawString = block.substring(blockStart, blockStart + k);
                skipState = 0;
            }
        }
    }

    // Lazily unmasks and caches an entry of the string table
    private static String decodeString(int k0, int k1) {
        // The table index is k0 XORed with 0x193 (403) and masked to 16 bits. Example: k0 of 403
        // gives index 0 and 410 gives 9; every index must fall between 0 and 13.
        int key = (k0 ^ 0x193)&0xffff;
        if (decodedStrings[key]==null) {
          char[] cs = encodedStrings[key].toCharArray();
          // The low byte of the entry's first character picks a base value from the 256-way switch
          // below; the default branch covers 255.
          int decodeKey = cs[0] & 0xff;
          switch (decodeKey) {
            case 0: decodeKey = 0x22;
              break;
            case 1: decodeKey = 0x4a;
              break;
            case 2: decodeKey = 0x40;
              break;
            case 3: decodeKey = 0x27;
              break;
            case 4: decodeKey = 0xfa;
              break;
            case 5: decodeKey = 0x09;
              break;
            case 6: decodeKey = 0x61;
              break;
            case 7: decodeKey = 0xf4;
              break;
            case 8: decodeKey = 0xe2;
              break;
            case 9: decodeKey = 0xa7;
              break;
            case 10: decodeKey = 0x44;
              break;
            case 11: decodeKey = 0xa2;
              break;
            case 12: decodeKey = 0x0d;
              break;
            case 13: decodeKey = 0x52;
              break;
            case 14: decodeKey = 0xcc;
              break;
            case 15: decodeKey = 0xf7;
              break;
            case 16: decodeKey = 0xef;
              break;
            case 17: decodeKey = 0x91;
              break;
            case 18: decodeKey = 0x1d;
              break;
            case 19: decodeKey = 0x3e;
              break;
            case 20: decodeKey = 0x03;
              break;
            case 21: decodeKey = 0xb5;
              break;
            case 22: decodeKey = 0x08;
              break;
            case 23: decodeKey = 0x73;
              break;
            case 24: decodeKey = 0xe6;
              break;
            case 25: decodeKey = 0xf2;
              break;
            case 26: decodeKey = 0x6f;
              break;
            case 27: decodeKey = 0x2e;
              break;
            case 28: decodeKey = 0xdd;
              break;
            case 29: decodeKey = 0xc5;
              break;
            case 30: decodeKey = 0x00;
              break;
            case 31: decodeKey = 0xab;
              break;
            case 32: decodeKey = 0xc3;
              break;
            case 33: decodeKey = 0x07;
              break;
            case 34: decodeKey = 0xb1;
              break;
            case 35: decodeKey = 0x32;
              break;
            case 36: decodeKey = 0xda;
              break;
            case 37: decodeKey = 0x05;
              break;
            case 38: decodeKey = 0xd2;
              break;
            case 39: decodeKey = 0x25;
              break;
            case 40: decodeKey = 0x8b;
              break;
            case 41: decodeKey = 0x94;
              break;
            case 42: decodeKey = 0x55;
              break;
            case 43: decodeKey = 0xbd;
              break;
            case 44: decodeKey = 0x01;
              break;
            case 45: decodeKey = 0x2b;
              break;
            case 46: decodeKey = 0x62;
              break;
            case 47: decodeKey = 0xf1;
              break;
            case 48: decodeKey = 0x4e;
              break;
            case 49: decodeKey = 0xa5;
              break;
            case 50: decodeKey = 0xe7;
              break;
            case 51: decodeKey = 0xd8;
              break;
            case 52: decodeKey = 0x74;
              break;
            case 53: decodeKey = 0xfc;
              break;
            case 54: decodeKey = 0xd6;
              break;
            case 55: decodeKey = 0xac;
              break;
            case 56: decodeKey = 0x83;
              break;
            case 57: decodeKey = 0xcd;
              break;
            case 58: decodeKey = 0xee;
              break;
            case 59: decodeKey = 0x7e;
              break;
            case 60: decodeKey = 0xd5;
              break;
            case 61: decodeKey = 0x5e;
              break;
            case 62: decodeKey = 0x23;
              break;
            case 63: decodeKey = 0x72;
              break;
            case 64: decodeKey = 0xd3;
              break;
            case 65: decodeKey = 0x2d;
              break;
            case 66: decodeKey = 0x78;
              break;
            case 67: decodeKey = 0x6a;
              break;
            case 68: decodeKey = 0xbc;
              break;
            case 69: decodeKey = 0x93;
              break;
            case 70: decodeKey = 0xed;
              break;
            case 71: decodeKey = 0x02;
              break;
            case 72: decodeKey = 0x6d;
              break;
            case 73: decodeKey = 0xc8;
              break;
            case 74: decodeKey = 0xba;
              break;
            case 75: decodeKey = 0x51;
              break;
            case 76: decodeKey = 0x58;
              break;
            case 77: decodeKey = 0x60;
              break;
            case 78: decodeKey = 0x9b;
              break;
            case 79: decodeKey = 0xe9;
              break;
            case 80: decodeKey = 0xe5;
              break;
            case 81: decodeKey = 0xc0;
              break;
            case 82: decodeKey = 0x8c;
              break;
            case 83: decodeKey = 0x30;
              break;
            case 84: decodeKey = 0x66;
              break;
            case 85: decodeKey = 0x84;
              break;
            case 86: decodeKey = 0xc6;
              break;
            case 87: decodeKey = 0x56;
              break;
            case 88: decodeKey = 0x5a;
              break;
            case 89: decodeKey = 0x7b;
              break;
            case 90: decodeKey = 0xc9;
              break;
            case 91: decodeKey = 0x28;
              break;
            case 92: decodeKey = 0x86;
              break;
            case 93: decodeKey = 0xf5;
              break;
            case 94: decodeKey = 0xfe;
              break;
            case 95: decodeKey = 0x0a;
              break;
            case 96: decodeKey = 0xbb;
              break;
            case 97: decodeKey = 0x85;
              break;
            case 98: decodeKey = 0x29;
              break;
            case 99: decodeKey = 0xf3;
              break;
            case 100: decodeKey = 0xb9;
              break;
            case 101: decodeKey = 0x7c;
              break;
            case 102: decodeKey = 0x49;
              break;
            case 103: decodeKey = 0xa4;
              break;
            case 104: decodeKey = 0x71;
              break;
            case 105: decodeKey = 0x68;
              break;
            case 106: decodeKey = 0x4f;
              break;
            case 107: decodeKey = 0x35;
              break;
            case 108: decodeKey = 0x42;
              break;
            case 109: decodeKey = 0xa8;
              break;
            case 110: decodeKey = 0x26;
              break;
            case 111: decodeKey = 0xc2;
              break;
            case 112: decodeKey = 0xf9;
              break;
            case 113: decodeKey = 0x98;
              break;
            case 114: decodeKey = 0x15;
              break;
            case 115: decodeKey = 0xdc;
              break;
            case 116: decodeKey = 0x34;
              break;
            case 117: decodeKey = 0x9c;
              break;
            case 118: decodeKey = 0x3f;
              break;
            case 119: decodeKey = 0xbf;
              break;
            case 120: decodeKey = 0x8a;
              break;
            case 121: decodeKey = 0x9a;
              break;
            case 122: decodeKey = 0x38;
              break;
            case 123: decodeKey = 0xe3;
              break;
            case 124: decodeKey = 0xb7;
              break;
            case 125: decodeKey = 0x14;
              break;
            case 126: decodeKey = 0x45;
              break;
            case 127: decodeKey = 0x7d;
              break;
            case 128: decodeKey = 0xf0;
              break;
            case 129: decodeKey = 0x9d;
              break;
            case 130: decodeKey = 0xa9;
              break;
            case 131: decodeKey = 0x37;
              break;
            case 132: decodeKey = 0x17;
              break;
            case 133: decodeKey = 0xe4;
              break;
            case 134: decodeKey = 0x8f;
              break;
            case 135: decodeKey = 0xa6;
              break;
            case 136: decodeKey = 0x7f;
              break;
            case 137: decodeKey = 0x21;
              break;
            case 138: decodeKey = 0xdb;
              break;
            case 139: decodeKey = 0x36;
              break;
            case 140: decodeKey = 0x7a;
              break;
            case 141: decodeKey = 0xfd;
              break;
            case 142: decodeKey = 0xd9;
              break;
            case 143: decodeKey = 0x0f;
              break;
            case 144: decodeKey = 0xcb;
              break;
            case 145: decodeKey = 0xd7;
              break;
            case 146: decodeKey = 0xec;
              break;
            case 147: decodeKey = 0x54;
              break;
            case 148: decodeKey = 0x2a;
              break;
            case 149: decodeKey = 0x67;
              break;
            case 150: decodeKey = 0xb0;
              break;
            case 151: decodeKey = 0x1f;
              break;
            case 152: decodeKey = 0x9e;
              break;
            case 153: decodeKey = 0x19;
              break;
            case 154: decodeKey = 0xc1;
              break;
            case 155: decodeKey = 0x43;
              break;
            case 156: decodeKey = 0xa3;
              break;
            case 157: decodeKey = 0x70;
              break;
            case 158: decodeKey = 0x77;
              break;
            case 159: decodeKey = 0xaf;
              break;
            case 160: decodeKey = 0x6e;
              break;
            case 161: decodeKey = 0xae;
              break;
            case 162: decodeKey = 0xc7;
              break;
            case 163: decodeKey = 0x04;
              break;
            case 164: decodeKey = 0x6c;
              break;
            case 165: decodeKey = 0x47;
              break;
            case 166: decodeKey = 0x57;
              break;
            case 167: decodeKey = 0x41;
              break;
            case 168: decodeKey = 0x2f;
              break;
            case 169: decodeKey = 0x48;
              break;
            case 170: decodeKey = 0x5c;
              break;
            case 171: decodeKey = 0x18;
              break;
            case 172: decodeKey = 0x80;
              break;
            case 173: decodeKey = 0x31;
              break;
            case 174: decodeKey = 0xf8;
              break;
            case 175: decodeKey = 0x5d;
              break;
            case 176: decodeKey = 0xbe;
              break;
            case 177: decodeKey = 0xd1;
              break;
            case 178: decodeKey = 0x33;
              break;
            case 179: decodeKey = 0xe1;
              break;
            case 180: decodeKey = 0x81;
              break;
            case 181: decodeKey = 0x88;
              break;
            case 182: decodeKey = 0x95;
              break;
            case 183: decodeKey = 0xd0;
              break;
            case 184: decodeKey = 0xf6;
              break;
            case 185: decodeKey = 0x10;
              break;
            case 186: decodeKey = 0x0e;
              break;
            case 187: decodeKey = 0x92;
              break;
            case 188: decodeKey = 0xb8;
              break;
            case 189: decodeKey = 0x59;
              break;
            case 190: decodeKey = 0x1e;
              break;
            case 191: decodeKey = 0xde;
              break;
            case 192: decodeKey = 0x5b;
              break;
            case 193: decodeKey = 0x16;
              break;
            case 194: decodeKey = 0xaa;
              break;
            case 195: decodeKey = 0x20;
              break;
            case 196: decodeKey = 0x90;
              break;
            case 197: decodeKey = 0x6b;
              break;
            case 198: decodeKey = 0x87;
              break;
            case 199: decodeKey = 0xe8;
              break;
            case 200: decodeKey = 0x24;
              break;
            case 201: decodeKey = 0x3a;
              break;
            case 202: decodeKey = 0x2c;
              break;
            case 203: decodeKey = 0xc4;
              break;
            case 204: decodeKey = 0x64;
              break;
            case 205: decodeKey = 0x4d;
              break;
            case 206: decodeKey = 0xe0;
              break;
            case 207: decodeKey = 0xff;
              break;
            case 208: decodeKey = 0x63;
              break;
            case 209: decodeKey = 0x82;
              break;
            case 210: decodeKey = 0x12;
              break;
            case 211: decodeKey = 0x06;
              break;
            case 212: decodeKey = 0x11;
              break;
            case 213: decodeKey = 0x4b;
              break;
            case 214: decodeKey = 0xeb;
              break;
            case 215: decodeKey = 0xb2;
              break;
            case 216: decodeKey = 0x96;
              break;
            case 217: decodeKey = 0x1a;
              break;
            case 218: decodeKey = 0xa0;
              break;
            case 219: decodeKey = 0xd4;
              break;
            case 220: decodeKey = 0x9f;
              break;
            case 221: decodeKey = 0x39;
              break;
            case 222: decodeKey = 0xce;
              break;
            case 223: decodeKey = 0x1c;
              break;
            case 224: decodeKey = 0xfb;
              break;
            case 225: decodeKey = 0x3b;
              break;
            case 226: decodeKey = 0x1b;
              break;
            case 227: decodeKey = 0xb6;
              break;
            case 228: decodeKey = 0x50;
              break;
            case 229: decodeKey = 0x53;
              break;
            case 230: decodeKey = 0xb4;
              break;
            case 231: decodeKey = 0xb3;
              break;
            case 232: decodeKey = 0x8e;
              break;
            case 233: decodeKey = 0x0c;
              break;
            case 234: decodeKey = 0x65;
              break;
            case 235: decodeKey = 0x76;
              break;
            case 236: decodeKey = 0xcf;
              break;
            case 237: decodeKey = 0x5f;
              break;
            case 238: decodeKey = 0x3d;
              break;
            case 239: decodeKey = 0x89;
              break;
            case 240: decodeKey = 0x13;
              break;
            case 241: decodeKey = 0xa1;
              break;
            case 242: decodeKey = 0x97;
              break;
            case 243: decodeKey = 0x75;
              break;
            case 244: decodeKey = 0x3c;
              break;
            case 245: decodeKey = 0xad;
              break;
            case 246: decodeKey = 0x4c;
              break;
            case 247: decodeKey = 0x79;
              break;
            case 248: decodeKey = 0x99;
              break;
            case 249: decodeKey = 0x0b;
              break;
            case 250: decodeKey = 0xca;
              break;
            case 251: decodeKey = 0xea;
              break;
            case 252: decodeKey = 0x8d;
              break;
            case 253: decodeKey = 0x69;
              break;
            case 254: decodeKey = 0x46;
              break;
            default: decodeKey = 0xdf;
          }
          int baseKey = decodeKey;
          // Two running keys come from k1: its low byte and its high byte, each less the base and
          // wrapped into 0 to 255. Example: 25574 is 0x63E6, so the bytes are 230 and 99; -6544 is
          // first masked to 0xE670, giving 112 and 230.
          decodeKey=(k1&0xff)-baseKey;
          if(decodeKey<0) decodeKey = decodeKey + 256;
          int decodeKey1 = ((k1&0xffff)>>>8)-baseKey;
          if(decodeKey1<0) decodeKey1 = decodeKey1 + 256;
          // Characters at even indexes use decodeKey and those at odd indexes use decodeKey1.
          // After each character, its key is rotated right by 3 bits within a byte and XORed with
          // the unmasked character, so each output depends on the earlier characters of the same
          // parity.
          for (int i = 0;i<cs.length;i++) {
            if ((i%2)==0){
              cs[i]    =(char)(cs[i]   ^decodeKey);
              decodeKey=(((decodeKey>>>3 |  decodeKey<<5 )^ cs[i]))&0xff;
            }
            else {
              cs[i]     =(char)(cs[i]  ^decodeKey1);
              decodeKey1=(((decodeKey1>>>3 |  decodeKey1<<5 )^cs[i]))&0xff;
            }
          }
          // The unmasked text is interned and stored in the slot, so later calls with the same
          // index find it filled.
          decodedStrings[key] = new String(cs).intern();
        }
        // Returns whatever the slot holds, whether or not this call filled it.
        return decodedStrings[key];
    }
}
