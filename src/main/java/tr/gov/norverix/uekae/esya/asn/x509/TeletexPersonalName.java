/*
 * Maps a personal name of up to four Teletex (T61) strings to and from BER as an ASN.1 SET whose
 * members carry context tags [0] to [3]: surname, given name, initials and generation qualifier.
 * Decoding reads members in any order, rejects duplicates and unknown tags, checks each length
 * range and demands a surname. Encoding checks the same ranges before writing each member. The
 * public fields are the shared state: constructors or callers fill them, encode reads them, and
 * decode resets and refills them. The print method dumps whichever fields are set, taking its
 * labels, like the constraint messages, from a static string table read through decryptString.
 */
package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1NotInSetException;
import com.objsys.asn1j.runtime.Asn1SetDuplicateException;
import com.objsys.asn1j.runtime.Asn1T61String;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

public class TeletexPersonalName extends Asn1Type
{
	private static final long serialVersionUID = 55L;
	/**
	 * Required member with tag [0]; encode and decode both require 1 to 40 characters, and a null
	 * surname makes encode throw Asn1MissingRequiredException.
	 */
	public Asn1T61String surname;
	/**
	 * Optional member with tag [1], 1 to 16 characters when present; null means absent and is
	 * skipped by encode, equals, hashCode and print.
	 */
	public Asn1T61String given_name;
	/**
	 * Optional member with tag [2], 1 to 5 characters when present.
	 */
	public Asn1T61String initials;
	/**
	 * Optional member with tag [3], 1 to 3 characters when present.
	 */
	public Asn1T61String generation_qualifier;

	public TeletexPersonalName()
	{

		// Starts with every field null, which encode rejects until surname is set.
		init();
	}
	
	/**
	Asn1T61String initialize constructor.
	@param param_surname_ Asn1T61String value.
	@param param_given_name_ Asn1T61String value.
	@param param_initials_ Asn1T61String value.
	@param param_generation_qualifier_ Asn1T61String value.
	*/
	public TeletexPersonalName( Asn1T61String param_surname_,
								Asn1T61String param_given_name_,
								Asn1T61String param_initials_,
								Asn1T61String param_generation_qualifier_ )
	{

		// References are stored as given and lengths are not checked here, so an out-of-range
		// value is accepted now and fails later in encode.
		surname = param_surname_;
		given_name = param_given_name_;
		initials = param_initials_;
		generation_qualifier = param_generation_qualifier_;
	}
	
	/**
	Asn1T61String initialize constructor.
	@param param_surname_ Asn1T61String value.
	*/
	public TeletexPersonalName( Asn1T61String param_surname_ )
	{

		// The other three fields stay null, so this value encodes as a SET holding only tag [0].
		surname = param_surname_;
	}
	
	/**
	String initialize constructor.
	@param param_surname_ String value.
	@param param_given_name_ String value.
	@param param_initials_ String value.
	@param param_generation_qualifier_ String value.
	*/
	public TeletexPersonalName( String param_surname_,
								String param_given_name_,
								String param_initials_,
								String param_generation_qualifier_ )
	{

		// Each string is wrapped in a new Asn1T61String; the length limits are checked only by
		// encode.
		surname = new Asn1T61String(param_surname_);
		given_name = new Asn1T61String(param_given_name_);
		initials = new Asn1T61String(param_initials_);
		generation_qualifier = new Asn1T61String(param_generation_qualifier_);
	}
	
	/**
	String initialize constructor.
	@param param_surname_ String value.
	*/
	public TeletexPersonalName( String param_surname_ )
	{

		surname = new Asn1T61String(param_surname_);
	}
	
	/**
	 * Called by decode before reading, so fields left from an earlier decode on the same object do
	 * not carry into the new result.
	 */
	public void init()
	{

		surname = null;
		given_name = null;
		initials = null;
		generation_qualifier = null;
	}

	@Override
	public boolean equals(Object obj)
	{

		if( this == obj )
			return true;

		if( !(obj instanceof TeletexPersonalName ) )
			return false;

		TeletexPersonalName t= (TeletexPersonalName) obj;

		// Each field pair matches when both are null or when this side's equals accepts the other;
		// a null on only one side makes the objects unequal.
		if( surname == null )
		{

			if( t.surname != null )
				return false;
		}
		else
		{

			if( !surname.equals( t.surname) )
				return false;
		}

		if( given_name == null )
		{

			if( t.given_name != null )
				return false;
		}
		else
		{

			if( !given_name.equals( t.given_name) )
				return false;
		}

		if( initials == null )
		{

			if( t.initials != null )
				return false;
		}
		else
		{

			if( !initials.equals( t.initials) )
				return false;
		}

		if( generation_qualifier == null )
		{

			if( t.generation_qualifier != null )
				return false;
		}
		else
		{

			if( !generation_qualifier.equals( t.generation_qualifier) )
				return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{

		int ret;

		// Starting at 1 and folding in each non-null field as 31 * ret + hash keeps the result
		// consistent with equals; with only surname set the result is 31 + surname.hashCode().
		// Null fields are skipped rather than counted as 0, so a name holding only a surname and
		// one holding only a given name with the same text hash alike while being unequal.
		ret = 1;

		if( surname != null ) ret = 31 * ret + surname.hashCode();

		if( given_name != null ) ret = 31 * ret + given_name.hashCode();

		if( initials != null ) ret = 31 * ret + initials.hashCode();

		if( generation_qualifier != null ) ret = 31 * ret + generation_qualifier.hashCode();

		return ret;
	}

   /**
   * Decode TeletexPersonalName from the specified Asn1BerDecodeBuffer.
   * @param buf The Asn1BerDecodeBuffer to decode from.
   * @param explicit whether the SET tag is read from the buffer.
   * @param implicitLength If explicit is <b>false</b>: Specifies
   * the definite length of the tagged value or <b>
   * Asn1Type.INDEFINITE_LENGTH</b> if the value has an
   * indefinite length. Ignored if explicit is <b>true</b>.
   * @exception com.objsys.asn1j.runtime.Asn1Exception
   * @exception java.io.IOException
   */
	@Override
	public void decode( Asn1BerDecodeBuffer buf, boolean explicit, int implicitLength )
	throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException
	{

		String[] okTags = AlgorithmIdentifier.getFlags();
		int len = implicitLength;
		Asn1BerDecodeContext context = null;
		Asn1Tag tmpTag = new Asn1Tag();

		// With explicit set, the universal SET tag is consumed and its length bounds the loop;
		// otherwise the caller's implicitLength is used, which may be the indefinite-length
		// marker.
		if( explicit ) len = matchTag( buf, Asn1Tag.SET );

		init();
		// The context tracks how far into the SET the loop has read and which member tags have
		// already appeared.
		context = new Asn1BerDecodeContext( buf, len );
		for( ;!context.expired(); )
		{

			buf.mark(8);
			// Reads the next member's tag into tmpTag and returns its content length, which is
			// then passed to that member's decode as an implicit length.
			len = buf.decodeTagAndLength( tmpTag );

			if( tmpTag.equals( Asn1Tag.CTXT, Asn1Tag.PRIM, 0) )
			{

				// A second [0] inside the same SET counts as a duplicate and is rejected before
				// its value is read.
				if( context.hasDecoded(tmpTag) )
					throw new Asn1SetDuplicateException(buf, tmpTag);
				context.addTag( tmpTag );
				surname = new Asn1T61String();
				surname.decode( buf, false, len );
				// Surname must hold 1 to 40 characters; an empty [0] value fails here with length
				// 0.
				if( (surname.getLength() < 1) || (surname.getLength() > 40) )
					throw new Asn1ConsVioException( decryptString(-25149,-16270), surname.getLength() );
				if( okTags == null )
					break;
				continue;
			}

			if( tmpTag.equals( Asn1Tag.CTXT, Asn1Tag.PRIM, 1) )
			{

				if( context.hasDecoded(tmpTag) )
					throw new Asn1SetDuplicateException(buf, tmpTag);
				context.addTag( tmpTag );
				given_name = new Asn1T61String();
				given_name.decode( buf, false, len );
				if( (given_name.getLength() < 1) || (given_name.getLength() > 16) )
					throw new Asn1ConsVioException( decryptString(-25144,-24809), given_name.getLength() );
				if( okTags == null )
					break;
				continue;
			}

			if( tmpTag.equals( Asn1Tag.CTXT, Asn1Tag.PRIM, 2) )
			{

				if( context.hasDecoded(tmpTag) )
					throw new Asn1SetDuplicateException(buf, tmpTag);
				context.addTag( tmpTag );
				initials = new Asn1T61String();
				initials.decode( buf, false, len );
				if( (initials.getLength() < 1) || (initials.getLength() > 5) )
					throw new Asn1ConsVioException( decryptString(-25137,1867), initials.getLength() );
				if( okTags == null )
					break;
				continue;
			}

			if( tmpTag.equals( Asn1Tag.CTXT, Asn1Tag.PRIM, 3) )
			{

				if( context.hasDecoded(tmpTag) )
					throw new Asn1SetDuplicateException(buf, tmpTag);
				context.addTag( tmpTag );
				generation_qualifier = new Asn1T61String();
				generation_qualifier.decode( buf, false, len );
				if( (generation_qualifier.getLength() < 1) || (generation_qualifier.getLength() > 3) )
					throw new Asn1ConsVioException( decryptString(-25141,27617), generation_qualifier.getLength() );
				if( okTags == null )
					break;
				continue;
			}

			// Any tag other than primitive context [0] to [3] is not a member of this SET.
			throw new Asn1NotInSetException(buf, tmpTag);
		}

		// Only surname is required; the three optional fields may still be null after init.
		if( null == surname)
			throw new Asn1MissingRequiredException(buf);
	}

   /**
   * Encode TeletexPersonalName.
   * @param buf The Asn1BerEncodeBuffer to encode to
   * @param explicit whether the SET tag is written.
   * @return the actual length of the encoded data.
   * @exception com.objsys.asn1j.runtime.Asn1Exception
   */
	@Override
	public int encode( Asn1BerEncodeBuffer buf, boolean explicit )
	throws com.objsys.asn1j.runtime.Asn1Exception
	{

		String[] okTags = AlgorithmIdentifier.getFlags();
		int _bytes = 0;

	// Content is written before its tag and length, so the buffer fills from the end backward;
	// members therefore go from the highest tag down, leaving surname [0] first in the finished
	// output.
	if( generation_qualifier != null )
	{

		// Each member is range-checked before any of its bytes are written, so an invalid member
		// throws without adding to the buffer.
		if( generation_qualifier.getLength() > 3 )
			throw new Asn1ConsVioException( decryptString(-25140,14069), generation_qualifier.getLength() );
		else if( generation_qualifier.getLength() < 1 )
			throw new Asn1ConsVioException( decryptString(-25140,14069), generation_qualifier.getLength() );

		int l = generation_qualifier.encode( buf, false);
		// l counts only the content, so the tag-and-length bytes are added on top; a 2-character
		// qualifier gives l = 2 plus one tag byte and one short-form length byte, adding 4 to
		// _bytes.
		_bytes += l + buf.encodeTagAndLength( Asn1Tag.CTXT, Asn1Tag.PRIM, 3, l);
	}

	if( initials != null )
	{

		if( initials.getLength() > 5 )
			throw new Asn1ConsVioException( decryptString(-25147,-3449), initials.getLength() );
		else if( initials.getLength() < 1 )
			throw new Asn1ConsVioException( decryptString(-25147,-3449), initials.getLength() );

		int l = initials.encode( buf, false);
		_bytes += l + buf.encodeTagAndLength( Asn1Tag.CTXT, Asn1Tag.PRIM, 2, l);
	}

	if( given_name != null )
	{

		if( given_name.getLength() > 16 )
			throw new Asn1ConsVioException( decryptString(-25152,-10463), given_name.getLength() );
		else if( given_name.getLength() < 1 )
			throw new Asn1ConsVioException( decryptString(-25152,-10463), given_name.getLength() );

		int l = given_name.encode( buf, false);
		_bytes += l + buf.encodeTagAndLength( Asn1Tag.CTXT, Asn1Tag.PRIM, 1, l);
	}

	// Surname is checked last because it is written last, which puts it at the front of the SET.
	if( surname != null )
	{

		if( surname.getLength() > 40 )
			throw new Asn1ConsVioException( decryptString(-25143,5113), surname.getLength() );
		else if( surname.getLength() < 1 )
			throw new Asn1ConsVioException( decryptString(-25143,5113), surname.getLength() );

		int l = surname.encode( buf, false);
		_bytes += l + buf.encodeTagAndLength( Asn1Tag.CTXT, Asn1Tag.PRIM, 0, l);
	}
	else
		throw new Asn1MissingRequiredException(decryptString(-25148,-20086));

		if( okTags == null )
			throw new Asn1MissingRequiredException(decryptString(-25148,-20086));

		// With explicit set, the SET tag and the total length of all members go in front; _bytes
		// then counts the whole encoding and is returned.
		if( explicit ) _bytes += buf.encodeTagAndLength( Asn1Tag.SET, _bytes );

		return _bytes;
	}

		/** Print to the given output stream */
	@Override
	public void print( java.io.PrintStream _out, String _varName, int _level)
	{

		// Prints the variable name and a label line at the current level, then each non-null field
		// one level deeper, then a blank line back at the current level.
		indent( _out, _level );
		_out.println( _varName + decryptString(-25138,10580));

	if( surname != null )
		surname.print( _out, decryptString(-25139,-11756), _level + 1);

	if( given_name != null )
		given_name.print( _out, decryptString(-25142,-11693), _level + 1);

	if( initials != null )
		initials.print( _out, decryptString(-25151,-17975), _level + 1);

	if( generation_qualifier != null )
		generation_qualifier.print( _out, decryptString(-25150,6607), _level + 1);

		indent( _out, _level);
		_out.println( "");
	}

	/**
	 * Parallel tables indexed by the slot that decryptString computes: encodedStrings holds the
	 * stored form and decodedStrings the readable form.
	 */
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	// Unpacks the encoded string table from two packed blobs of length-prefixed chunks.
	static
	{
		String[] strings = new String[14];
		int count = 0;
		String blob = "";
		int blobLength = "".length();
		int chunkLength = 22;
		int offset = -1;
		int key = 119;
		boolean secondBlob = false;
		// While the blob has characters, each chunk is XORed position by position with key ^ mask,
		// the mask cycling through seven values, and the character after the chunk gives the next
		// chunk's length; once the first blob is used up, a second is read with its own key and
		// starting chunk length.
		while (blobLength > 0)
		{
			offset++;
			char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
			int pos = 0;
			do
			{
				int mask;
				switch (pos % 7)
				{
				case 0:
					mask = 63;
					break;
				case 1:
					mask = 94;
					break;
				case 2:
					mask = 102;
					break;
				case 3:
					mask = 13;
					break;
				case 4:
					mask = 86;
					break;
				case 5:
					mask = 33;
					break;
				default:
					mask = 32;
					break;
				}
				chars[pos] = (char) (chars[pos] ^ (key ^ mask));
				pos++;
			}
			while (pos < chars.length);
			strings[count++] = new String(chars).intern();

			if ((offset += chunkLength) < blobLength)
			{
				chunkLength = blob.charAt(offset);
				continue;
			}
			if (secondBlob)
				break;
			blob = "";
			blobLength = "".length();
			chunkLength = 7;
			offset = -1;
			key = 30;
			secondBlob = true;
		}
		encodedStrings = strings;
		decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		setKey(KeyHolder.KEY);
	}

	private static Asn1Exception rethrow(Asn1Exception e)
	{
		return e;
	}

	private static String decryptString(int x, int i)
	{
		// The low 16 bits of x XOR a fixed mask select the table slot, while i supplies two seed
		// bytes, one from its low byte and one from its second byte.
		int index = (x ^ 0xffff9dc8) & 0xffff;
		if (decodedStrings[index] == null)
		{
			char[] b = encodedStrings[index].toCharArray();
			// The low byte of the first stored character picks an offset from getKey, which is
			// subtracted from both seeds modulo 256; the checks below add 256 back when a
			// difference goes negative.
			int key = getKey(b[0] & 0xff);
			int k0 = (i & 0xff) - key;
			if (k0 < 0) {
				k0 += 256;
			}
			int k1 = ((i & 0xffff) >>> 8) - key;
			if (k1 < 0) {
				k1 += 256;
			}

			// Even and odd positions use separate running keys; after each character is XORed, its
			// key is rotated right by three bits within a byte and mixed with the new character,
			// so each output depends on all earlier ones of the same parity.
			for(int j = 0; j < b.length; j++) {
				if (j % 2 == 0) {
					b[j] = (char) (b[j] ^ k0);
					k0 = ((k0 >>> 3 | k0 << 5) ^ b[j]) & 0xff;
				} else {
					b[j] = (char) (b[j] ^ k1);
					k1 = ((k1 >>> 3 | k1 << 5) ^ b[j]) & 0xff;
				}
			}

			// The result is interned and stored in the slot, and decodedStrings[index] is what
			// every call returns.
			decodedStrings[index] = new String(b).intern();
		}

		return decodedStrings[index];
	}

	/**
	 * Fixed byte substitution for inputs 0 to 254, with any other input falling to the default;
	 * decryptString calls it with a value already masked to 0–255.
	 */
	private static int getKey(int x) {
		switch (x) {
		case 0: return 201;
		case 1: return 12;
		case 2: return 11;
		case 3: return 116;
		case 4: return 205;
		case 5: return 183;
		case 6: return 195;
		case 7: return 31;
		case 8: return 146;
		case 9: return 43;
		case 10: return 65;
		case 11: return 83;
		case 12: return 74;
		case 13: return 199;
		case 14: return 118;
		case 15: return 250;
		case 16: return 109;
		case 17: return 151;
		case 18: return 6;
		case 19: return 243;
		case 20: return 218;
		case 21: return 153;
		case 22: return 37;
		case 23: return 99;
		case 24: return 157;
		case 25: return 235;
		case 26: return 9;
		case 27: return 126;
		case 28: return 222;
		case 29: return 114;
		case 30: return 227;
		case 31: return 144;
		case 32: return 63;
		case 33: return 48;
		case 34: return 55;
		case 35: return 251;
		case 36: return 176;
		case 37: return 95;
		case 38: return 18;
		case 39: return 15;
		case 40: return 242;
		case 41: return 143;
		case 42: return 62;
		case 43: return 120;
		case 44: return 192;
		case 45: return 96;
		case 46: return 90;
		case 47: return 111;
		case 48: return 77;
		case 49: return 103;
		case 50: return 246;
		case 51: return 233;
		case 52: return 147;
		case 53: return 221;
		case 54: return 238;
		case 55: return 51;
		case 56: return 125;
		case 57: return 32;
		case 58: return 253;
		case 59: return 33;
		case 60: return 138;
		case 61: return 28;
		case 62: return 39;
		case 63: return 255;
		case 64: return 41;
		case 65: return 232;
		case 66: return 241;
		case 67: return 252;
		case 68: return 160;
		case 69: return 180;
		case 70: return 209;
		case 71: return 141;
		case 72: return 169;
		case 73: return 202;
		case 74: return 212;
		case 75: return 168;
		case 76: return 245;
		case 77: return 135;
		case 78: return 52;
		case 79: return 132;
		case 80: return 7;
		case 81: return 45;
		case 82: return 226;
		case 83: return 249;
		case 84: return 189;
		case 85: return 155;
		case 86: return 181;
		case 87: return 54;
		case 88: return 66;
		case 89: return 36;
		case 90: return 1;
		case 91: return 165;
		case 92: return 150;
		case 93: return 197;
		case 94: return 124;
		case 95: return 40;
		case 96: return 24;
		case 97: return 67;
		case 98: return 105;
		case 99: return 4;
		case 100: return 185;
		case 101: return 81;
		case 102: return 173;
		case 103: return 133;
		case 104: return 175;
		case 105: return 71;
		case 106: return 30;
		case 107: return 17;
		case 108: return 8;
		case 109: return 190;
		case 110: return 117;
		case 111: return 29;
		case 112: return 59;
		case 113: return 236;
		case 114: return 254;
		case 115: return 97;
		case 116: return 166;
		case 117: return 178;
		case 118: return 210;
		case 119: return 16;
		case 120: return 164;
		case 121: return 119;
		case 122: return 110;
		case 123: return 139;
		case 124: return 34;
		case 125: return 214;
		case 126: return 5;
		case 127: return 174;
		case 128: return 61;
		case 129: return 240;
		case 130: return 225;
		case 131: return 171;
		case 132: return 101;
		case 133: return 85;
		case 134: return 47;
		case 135: return 152;
		case 136: return 172;
		case 137: return 123;
		case 138: return 184;
		case 139: return 179;
		case 140: return 239;
		case 141: return 223;
		case 142: return 84;
		case 143: return 193;
		case 144: return 78;
		case 145: return 53;
		case 146: return 75;
		case 147: return 229;
		case 148: return 60;
		case 149: return 230;
		case 150: return 196;
		case 151: return 10;
		case 152: return 216;
		case 153: return 104;
		case 154: return 194;
		case 155: return 57;
		case 156: return 92;
		case 157: return 228;
		case 158: return 94;
		case 159: return 122;
		case 160: return 217;
		case 161: return 131;
		case 162: return 93;
		case 163: return 22;
		case 164: return 121;
		case 165: return 156;
		case 166: return 20;
		case 167: return 244;
		case 168: return 23;
		case 169: return 128;
		case 170: return 89;
		case 171: return 79;
		case 172: return 186;
		case 173: return 161;
		case 174: return 70;
		case 175: return 145;
		case 176: return 215;
		case 177: return 136;
		case 178: return 19;
		case 179: return 13;
		case 180: return 69;
		case 181: return 106;
		case 182: return 134;
		case 183: return 68;
		case 184: return 191;
		case 185: return 187;
		case 186: return 163;
		case 187: return 35;
		case 188: return 188;
		case 189: return 206;
		case 190: return 73;
		case 191: return 76;
		case 192: return 25;
		case 193: return 140;
		case 194: return 182;
		case 195: return 82;
		case 196: return 72;
		case 197: return 58;
		case 198: return 204;
		case 199: return 56;
		case 200: return 234;
		case 201: return 130;
		case 202: return 50;
		case 203: return 207;
		case 204: return 162;
		case 205: return 14;
		case 206: return 219;
		case 207: return 170;
		case 208: return 86;
		case 209: return 137;
		case 210: return 158;
		case 211: return 108;
		case 212: return 112;
		case 213: return 91;
		case 214: return 208;
		case 215: return 220;
		case 216: return 3;
		case 217: return 211;
		case 218: return 26;
		case 219: return 87;
		case 220: return 102;
		case 221: return 247;
		case 222: return 49;
		case 223: return 2;
		case 224: return 231;
		case 225: return 0;
		case 226: return 80;
		case 227: return 248;
		case 228: return 224;
		case 229: return 142;
		case 230: return 100;
		case 231: return 127;
		case 232: return 64;
		case 233: return 115;
		case 234: return 42;
		case 235: return 113;
		case 236: return 167;
		case 237: return 27;
		case 238: return 213;
		case 239: return 149;
		case 240: return 98;
		case 241: return 203;
		case 242: return 177;
		case 243: return 129;
		case 244: return 44;
		case 245: return 38;
		case 246: return 107;
		case 247: return 21;
		case 248: return 200;
		case 249: return 154;
		case 250: return 88;
		case 251: return 159;
		case 252: return 148;
		case 253: return 198;
		case 254: return 237;
		default: return 46;
		}
	}
 
}
