/*
 * Models a three-field ASN.1 SEQUENCE and converts it to and from BER through the asn1j runtime:
 * two required GeneralName values followed by an optional OCTET STRING. decode() clears the fields
 * with init(), then reads service, ident and the optional octet string in that order, staying
 * within the sequence's length. encode() writes the fields last-to-first into the encode buffer
 * and then adds the SEQUENCE header. Both paths check a flag obtained from IssuerSerial: decode
 * fails when it is set, and encode fails when it is not. Error and print labels come from
 * decodeString(), which decodes entries of a static table built at class load and caches them as
 * interned strings.
 */
package tr.gov.norverix.uekae.esya.asn.attrcert;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

import tr.gov.norverix.uekae.esya.asn.x509.GeneralName;

/**
 * Callers and decode() read and write the public fields directly; the class has no accessors.
 */
public class SvceAuthInfo extends Asn1Type
{

	private static final long serialVersionUID = 55L;
	/**
	 * Required first element: encode() throws Asn1MissingRequiredException when it is null, and
	 * decode() accepts only a GeneralName choice tag in this position.
	 */
	public GeneralName service;
	/**
	 * Required second element; it is checked the same way as service and decoded immediately after
	 * it.
	 */
	public GeneralName ident;
	/**
	 * Optional element where null means absent: encode() writes nothing for it and print() skips
	 * it.
	 */
	public Asn1OctetString authInfo;
	/**
	 * Source strings filled by the static initializer; decodeString() reads the slot that its
	 * index argument maps to.
	 */
	private static final String[] encodedStrings;
	/**
	 * Cache with one slot per entry of encodedStrings; decodeString() returns a non-null slot as
	 * is, without decoding it again.
	 */
	private static final String[] decodedStrings;

	/**
	 * Leaves all three fields null, so service and ident must be assigned or decoded before
	 * encode() can succeed.
	 */
	public SvceAuthInfo()
	{
		init();
	}
	
	public SvceAuthInfo(GeneralName service, GeneralName ident, Asn1OctetString authInfo)
	{
		this.service = service;
		this.ident = ident;
		this.authInfo = authInfo;
	}

	/**
	 * authInfo stays null here, so the encoded SEQUENCE holds only the two GeneralName elements.
	 */
	public SvceAuthInfo(GeneralName service, GeneralName ident)
	{
		this.service = service;
		this.ident = ident;
	}

	/**
	 * Wraps the raw bytes in an Asn1OctetString so that they encode as a UNIVERSAL OCTET STRING
	 * element.
	 */
	public SvceAuthInfo(GeneralName service, GeneralName ident, byte authInfo[])
	{
		this.service = service;
		this.ident = ident;
		this.authInfo = new Asn1OctetString(authInfo);
	}

	/**
	 * Runs once at class load: it fills encodedStrings, sets every decodedStrings slot and then
	 * passes RuntimeKey.key to setKey.
	 */
	static 
	{
		// builds the encoded string table from two length-prefixed segments
		String originals[] = new String[6];
		// Next free slot in originals; each chunk takes one slot, so the two segments together
		// must yield at most six chunks.
		int counter = 0;
		String encoded = "";
		int encodedLength = encoded.length();
		// Length of the first chunk; after each chunk, the character that follows it gives the
		// next chunk's length.
		int chunkLength = 7;
		// Starts at -1 because the loop increments it before reading, so the first chunk begins at
		// offset 0.
		int position = -1;
		int xorKey = 63;
		boolean secondSegment = false;
		// An empty first segment means the body never runs; otherwise the loop consumes the first
		// segment and then the second.
		while (encodedLength > 0)
		{
			position++;
			char chunkChars[] = encoded.substring(position, position + chunkLength).toCharArray();
			int charIndex = 0;
			do
			{
				int mask;
				// Each character is XORed with xorKey combined with one of seven masks chosen by
				// its position modulo 7, so positions 0 and 7 share a mask.
				switch (charIndex % 7)
				{
				case 0: 
					mask = 79;
					break;

				case 1: 
					mask = 48;
					break;

				case 2: 
					mask = 41;
					break;

				case 3: 
					mask = 16;
					break;

				case 4: 
					mask = 26;
					break;

				case 5: 
					mask = 24;
					break;

				default:
					mask = 27;
					break;
				}
				chunkChars[charIndex] = (char)(chunkChars[charIndex] ^ (xorKey ^ mask));
				charIndex++;
			} while (charIndex < chunkChars.length);
			originals[counter++] = (new String(chunkChars)).intern();
			// Moves past the chunk so that position points at the next chunk's length character;
			// the increment at the top of the loop then steps over it.
			position += chunkLength;
			if (position < encodedLength)
			{
				chunkLength = encoded.charAt(position);
				continue;
			}
			// Reaching the end of the second segment ends the loop; reaching the end of the first
			// switches to the second segment with its own chunk length and key.
			if (secondSegment)
				break;
			encoded = "";
			encodedLength = "".length();
			chunkLength = 2;
			position = -1;
			xorKey = 14;
			secondSegment = true;
		}
		encodedStrings = originals;
		// Every cache slot starts out non-null, and decodeString() decodes a slot only when it is
		// null.
		decodedStrings = new String[] {"", "", "", "", "", ""};
		setKey(RuntimeKey.key);
	}
	
	/**
	 * Resets all fields to null; decode() calls this first so that no value from an earlier decode
	 * survives into a new one.
	 */
	public void init()
	{
		service = null;
		ident = null;
		authInfo = null;
	}

	@Override
	public void decode(Asn1BerDecodeBuffer p_buf, boolean p_expl, int p_implLength)
		throws Asn1Exception, IOException
	{
		// Read once up front; when set, decoding stops with Asn1MissingRequiredException right
		// after service and before ident is read.
		boolean guard = IssuerSerial.isDecodeGuardSet();
		int len;
		// With an explicit tag, the SEQUENCE tag is matched here and its length is used; otherwise
		// the caller has already consumed the tag and passes the length in.
		if (p_expl)
			len = matchTag(p_buf, Asn1Tag.SEQUENCE);
		else
			len = p_implLength;
		init();
		// The context limits element reads to len bytes, so expired() reports when the sequence
		// content is used up.
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(p_buf, len);
		IntHolder lenHolder = new IntHolder();
		// An empty sequence fails here because service is required.
		if (!context.expired())
		{
			Asn1Tag nextTag = p_buf.peekTag();
			// The peeked tag must be one of the nine context-specific tags [0] to [8] that a
			// GeneralName choice can carry, with [0], [3], [4] and [5] constructed and the rest
			// primitive; any other tag counts as service missing.
			if (!nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0) && !nextTag.equals(
					Asn1Tag.CTXT, Asn1Tag.PRIM, 1) && !nextTag.equals(
					    Asn1Tag.CTXT, Asn1Tag.PRIM, 2) && !nextTag.equals(
							Asn1Tag.CTXT, Asn1Tag.CONS, 3) && !nextTag.equals(
					        Asn1Tag.CTXT, Asn1Tag.CONS, 4) && !nextTag.equals(
							Asn1Tag.CTXT, Asn1Tag.CONS, 5) && !nextTag.equals(
							Asn1Tag.CTXT, Asn1Tag.PRIM, 6) && !nextTag.equals(
							Asn1Tag.CTXT, Asn1Tag.PRIM, 7) && !nextTag.equals(
							Asn1Tag.CTXT, Asn1Tag.PRIM, 8))
			{
				throw new Asn1MissingRequiredException(p_buf, decodeString(-24943, -24121));
			}
			service = new GeneralName();
			// Decoded with explicit set, so GeneralName reads its own choice tag from the buffer.
			service.decode(p_buf, true, lenHolder.value);
			if (guard)
				throw new Asn1MissingRequiredException(p_buf, decodeString(-24943, -24121));
			// If the content ends right after service, ident is missing and the else branch
			// throws.
			if (!context.expired())
			{
				nextTag = p_buf.peekTag();
				// The same tag test as for service, now applied to the required ident.
				if (!nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 0) && !nextTag.equals(
						Asn1Tag.CTXT, Asn1Tag.PRIM, 1) && !nextTag.equals(
						Asn1Tag.CTXT, Asn1Tag.PRIM, 2) && !nextTag.equals(
						Asn1Tag.CTXT, Asn1Tag.CONS, 3) && !nextTag.equals(
						Asn1Tag.CTXT, Asn1Tag.CONS, 4) && !nextTag.equals(
						Asn1Tag.CTXT, Asn1Tag.CONS, 5) && !nextTag.equals(
						Asn1Tag.CTXT, Asn1Tag.PRIM, 6) && !nextTag.equals(
						Asn1Tag.CTXT, Asn1Tag.PRIM, 7) && !nextTag.equals(
						Asn1Tag.CTXT, Asn1Tag.PRIM, 8))
				{
					throw new Asn1MissingRequiredException(p_buf, decodeString(-24941, 10092));
				}
				ident = new GeneralName();
				ident.decode(p_buf, true, lenHolder.value);
				if (guard)
					throw new Asn1MissingRequiredException(p_buf, decodeString(-24941, 10092));
				// The trailing octet string is optional: matchElemTag returns false unless the
				// next element is UNIVERSAL primitive 4 (OCTET STRING), and in that case authInfo
				// stays null.
				if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 4, lenHolder, false))
				{
					authInfo = new Asn1OctetString();
					authInfo.decode(p_buf, true, lenHolder.value);
				}
				
				// A second OCTET STRING after the optional one is rejected as out of order; this
				// branch checks for no other trailing tag.
				if (!context.expired())
				{
					nextTag = p_buf.peekTag();
					if (nextTag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 4))
						throw new Asn1SeqOrderException();
				}
			}
			else
			{
				throw new Asn1MissingRequiredException(p_buf, decodeString(-24941, 10092));
			}
		}
		else
		{
			throw new Asn1MissingRequiredException(p_buf, decodeString(-24943, -24121));
		}
	}

	@Override
	public int encode(Asn1BerEncodeBuffer p_buf, boolean p_expl)
		throws Asn1Exception
	{
		// Encoding requires this flag to be set; it is checked only after ident has been written,
		// and again after service.
		boolean guard = IssuerSerial.isEncodeGuardSet();
		int totalLength = 0;
		// Fields are written last-to-first because the BER encode buffer fills from its end, so
		// the output reads service, ident, authInfo; totalLength adds up the byte count each call
		// returns.
		if(authInfo != null)
			totalLength += authInfo.encode(p_buf, true);
		// A null ident aborts the encode even when authInfo has already been written into the
		// buffer.
		if(ident != null)
			totalLength += ident.encode(p_buf, true);
		else
			throw new Asn1MissingRequiredException(decodeString(-24941, 10092));
		if(!guard)
			throw new Asn1MissingRequiredException(decodeString(-24941, 10092));
		if(service != null)
			totalLength += service.encode(p_buf, true);
		else
			throw new Asn1MissingRequiredException(decodeString(-24943, -24121));
		if(!guard)
			throw new Asn1MissingRequiredException(decodeString(-24943, -24121));
		// With explicit tagging, the SEQUENCE tag and length header are prepended and their size
		// is added; for example, 40 content bytes plus a two-byte header return 42.
		if (p_expl)
			totalLength += p_buf.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLength);
		return totalLength;
	}

	@Override
	public void print(PrintStream p_out, String p_varName, int p_level)
	{
		// Writes a header line at p_level, each present field one level deeper, then a closing
		// line back at p_level; null fields are left out.
		indent(p_out, p_level);
		p_out.println(p_varName + decodeString(-24940, -16504));
		if(service != null)
			service.print(p_out, decodeString(-24944, -16182), p_level + 1);
		if(ident != null)
			ident.print(p_out, decodeString(-24942, 26790), p_level + 1);
		if(authInfo != null)
			authInfo.print(p_out, decodeString(-24939, 14622), p_level + 1);
            
		indent(p_out, p_level);
		p_out.println("");
	}

	/**
	 * Maps index to a table slot, decodes that slot on first use with the two bytes of key, and
	 * caches the result so that later calls return the same interned string.
	 */
	private static String decodeString(int index, int key)
	{
		// XOR with the constant and a 16-bit mask turn index into a slot number, which must fall
		// inside the six-entry tables or the array access throws.
		int index2 = (index ^ 0xffff9e90) & 0xffff;
		if (decodedStrings[index2] == null)
		{
			String originalString = encodedStrings[index2];
			char originalChars[] = originalString.toCharArray();
			int rnd;
			// The low byte of the first stored character selects rnd from this table; the values 0
			// to 254 each have a case, and 255 falls to default.
			switch (originalChars[0] & 0xff)
			{
			default:
				rnd = 34;
				break;
			case 0:
				rnd = 0;
				break;
			case 1:
				rnd = 35;
				break;
			case 2:
				rnd = 17;
				break;
			case 3:
				rnd = 151;
				break;
			case 4:
				rnd = 42;
				break;
			case 5:
				rnd = 136;
				break;
			case 6:
				rnd = 137;
				break;
			case 7:
				rnd = 227;
				break;
			case 8:
				rnd = 70;
				break;
			case 9:
				rnd = 36;
				break;
			case 10:
				rnd = 24;
				break;
			case 11:
				rnd = 190;
				break;
			case 12:
				rnd = 213;
				break;
			case 13:
				rnd = 38;
				break;
			case 14:
				rnd = 255;
				break;
			case 15:
				rnd = 249;
				break;
			case 16:
				rnd = 211;
				break;
			case 17:
				rnd = 192;
				break;
			case 18:
				rnd = 63;
				break;
			case 19:
				rnd = 225;
				break;
			case 20:
				rnd = 103;
				break;
			case 21:
				rnd = 109;
				break;
			case 22:
				rnd = 167;
				break;
			case 23:
				rnd = 180;
				break;
			case 24:
				rnd = 123;
				break;
			case 25:
				rnd = 54;
				break;
			case 26:
				rnd = 71;
				break;
			case 27:
				rnd = 27;
				break;
			case 28:
				rnd = 101;
				break;
			case 29:
				rnd = 238;
				break;
			case 30:
				rnd = 208;
				break;
			case 31:
				rnd = 89;
				break;
			case 32:
				rnd = 77;
				break;
			case 33:
				rnd = 116;
				break;
			case 34:
				rnd = 107;
				break;
			case 35:
				rnd = 105;
				break;
			case 36:
				rnd = 233;
				break;
			case 37:
				rnd = 14;
				break;
			case 38:
				rnd = 110;
				break;
			case 39:
				rnd = 184;
				break;
			case 40:
				rnd = 127;
				break;
			case 41:
				rnd = 186;
				break;
			case 42:
				rnd = 188;
				break;
			case 43:
				rnd = 189;
				break;
			case 44:
				rnd = 31;
				break;
			case 45:
				rnd = 22;
				break;
			case 46:
				rnd = 142;
				break;
			case 47:
				rnd = 148;
				break;
			case 48:
				rnd = 92;
				break;
			case 49:
				rnd = 204;
				break;
			case 50:
				rnd = 205;
				break;
			case 51:
				rnd = 168;
				break;
			case 52:
				rnd = 118;
				break;
			case 53:
				rnd = 194;
				break;
			case 54:
				rnd = 1;
				break;
			case 55:
				rnd = 65;
				break;
			case 56:
				rnd = 87;
				break;
			case 57:
				rnd = 132;
				break;
			case 58:
				rnd = 128;
				break;
			case 59:
				rnd = 124;
				break;
			case 60:
				rnd = 59;
				break;
			case 61:
				rnd = 57;
				break;
			case 62:
				rnd = 44;
				break;
			case 63:
				rnd = 140;
				break;
			case 64:
				rnd = 178;
				break;
			case 65:
				rnd = 82;
				break;
			case 66:
				rnd = 214;
				break;
			case 67:
				rnd = 156;
				break;
			case 68:
				rnd = 198;
				break;
			case 69:
				rnd = 254;
				break;
			case 70:
				rnd = 155;
				break;
			case 71:
				rnd = 158;
				break;
			case 72:
				rnd = 49;
				break;
			case 73:
				rnd = 236;
				break;
			case 74:
				rnd = 111;
				break;
			case 75:
				rnd = 94;
				break;
			case 76:
				rnd = 60;
				break;
			case 77:
				rnd = 16;
				break;
			case 78:
				rnd = 169;
				break;
			case 79:
				rnd = 160;
				break;
			case 80:
				rnd = 37;
				break;
			case 81:
				rnd = 138;
				break;
			case 82:
				rnd = 143;
				break;
			case 83:
				rnd = 88;
				break;
			case 84:
				rnd = 58;
				break;
			case 85:
				rnd = 181;
				break;
			case 86:
				rnd = 175;
				break;
			case 87:
				rnd = 64;
				break;
			case 88:
				rnd = 80;
				break;
			case 89:
				rnd = 171;
				break;
			case 90:
				rnd = 159;
				break;
			case 91:
				rnd = 147;
				break;
			case 92:
				rnd = 115;
				break;
			case 93:
				rnd = 102;
				break;
			case 94:
				rnd = 200;
				break;
			case 95:
				rnd = 209;
				break;
			case 96:
				rnd = 251;
				break;
			case 97:
				rnd = 2;
				break;
			case 98:
				rnd = 72;
				break;
			case 99:
				rnd = 120;
				break;
			case 100:
				rnd = 23;
				break;
			case 101:
				rnd = 90;
				break;
			case 102:
				rnd = 195;
				break;
			case 103:
				rnd = 53;
				break;
			case 104:
				rnd = 81;
				break;
			case 105:
				rnd = 228;
				break;
			case 106:
				rnd = 10;
				break;
			case 107:
				rnd = 215;
				break;
			case 108:
				rnd = 150;
				break;
			case 109:
				rnd = 203;
				break;
			case 110:
				rnd = 183;
				break;
			case 111:
				rnd = 237;
				break;
			case 112:
				rnd = 130;
				break;
			case 113:
				rnd = 176;
				break;
			case 114:
				rnd = 98;
				break;
			case 115:
				rnd = 95;
				break;
			case 116:
				rnd = 248;
				break;
			case 117:
				rnd = 67;
				break;
			case 118:
				rnd = 122;
				break;
			case 119:
				rnd = 28;
				break;
			case 120:
				rnd = 52;
				break;
			case 121:
				rnd = 244;
				break;
			case 122:
				rnd = 76;
				break;
			case 123:
				rnd = 41;
				break;
			case 124:
				rnd = 232;
				break;
			case 125:
				rnd = 48;
				break;
			case 126:
				rnd = 21;
				break;
			case 127:
				rnd = 224;
				break;
			case 128:
				rnd = 139;
				break;
			case 129:
				rnd = 174;
				break;
			case 130:
				rnd = 230;
				break;
			case 131:
				rnd = 212;
				break;
			case 132:
				rnd = 247;
				break;
			case 133:
				rnd = 218;
				break;
			case 134:
				rnd = 84;
				break;
			case 135:
				rnd = 50;
				break;
			case 136:
				rnd = 239;
				break;
			case 137:
				rnd = 154;
				break;
			case 138:
				rnd = 221;
				break;
			case 139:
				rnd = 20;
				break;
			case 140:
				rnd = 79;
				break;
			case 141:
				rnd = 210;
				break;
			case 142:
				rnd = 93;
				break;
			case 143:
				rnd = 126;
				break;
			case 144:
				rnd = 197;
				break;
			case 145:
				rnd = 100;
				break;
			case 146:
				rnd = 152;
				break;
			case 147:
				rnd = 242;
				break;
			case 148:
				rnd = 246;
				break;
			case 149:
				rnd = 83;
				break;
			case 150:
				rnd = 223;
				break;
			case 151:
				rnd = 145;
				break;
			case 152:
				rnd = 117;
				break;
			case 153:
				rnd = 240;
				break;
			case 154:
				rnd = 141;
				break;
			case 155:
				rnd = 220;
				break;
			case 156:
				rnd = 216;
				break;
			case 157:
				rnd = 185;
				break;
			case 158:
				rnd = 191;
				break;
			case 159:
				rnd = 99;
				break;
			case 160:
				rnd = 135;
				break;
			case 161:
				rnd = 74;
				break;
			case 162:
				rnd = 97;
				break;
			case 163:
				rnd = 108;
				break;
			case 164:
				rnd = 231;
				break;
			case 165:
				rnd = 162;
				break;
			case 166:
				rnd = 166;
				break;
			case 167:
				rnd = 250;
				break;
			case 168:
				rnd = 217;
				break;
			case 169:
				rnd = 131;
				break;
			case 170:
				rnd = 51;
				break;
			case 171:
				rnd = 229;
				break;
			case 172:
				rnd = 104;
				break;
			case 173:
				rnd = 26;
				break;
			case 174:
				rnd = 4;
				break;
			case 175:
				rnd = 69;
				break;
			case 176:
				rnd = 12;
				break;
			case 177:
				rnd = 43;
				break;
			case 178:
				rnd = 113;
				break;
			case 179:
				rnd = 8;
				break;
			case 180:
				rnd = 6;
				break;
			case 181:
				rnd = 163;
				break;
			case 182:
				rnd = 121;
				break;
			case 183:
				rnd = 19;
				break;
			case 184:
				rnd = 85;
				break;
			case 185:
				rnd = 32;
				break;
			case 186:
				rnd = 245;
				break;
			case 187:
				rnd = 157;
				break;
			case 188:
				rnd = 219;
				break;
			case 189:
				rnd = 196;
				break;
			case 190:
				rnd = 86;
				break;
			case 191:
				rnd = 9;
				break;
			case 192:
				rnd = 96;
				break;
			case 193:
				rnd = 172;
				break;
			case 194:
				rnd = 170;
				break;
			case 195:
				rnd = 144;
				break;
			case 196:
				rnd = 199;
				break;
			case 197:
				rnd = 173;
				break;
			case 198:
				rnd = 7;
				break;
			case 199:
				rnd = 252;
				break;
			case 200:
				rnd = 39;
				break;
			case 201:
				rnd = 226;
				break;
			case 202:
				rnd = 125;
				break;
			case 203:
				rnd = 114;
				break;
			case 204:
				rnd = 73;
				break;
			case 205:
				rnd = 106;
				break;
			case 206:
				rnd = 134;
				break;
			case 207:
				rnd = 13;
				break;
			case 208:
				rnd = 68;
				break;
			case 209:
				rnd = 243;
				break;
			case 210:
				rnd = 241;
				break;
			case 211:
				rnd = 119;
				break;
			case 212:
				rnd = 129;
				break;
			case 213:
				rnd = 253;
				break;
			case 214:
				rnd = 15;
				break;
			case 215:
				rnd = 45;
				break;
			case 216:
				rnd = 112;
				break;
			case 217:
				rnd = 201;
				break;
			case 218:
				rnd = 202;
				break;
			case 219:
				rnd = 46;
				break;
			case 220:
				rnd = 165;
				break;
			case 221:
				rnd = 30;
				break;
			case 222:
				rnd = 47;
				break;
			case 223:
				rnd = 25;
				break;
			case 224:
				rnd = 18;
				break;
			case 225:
				rnd = 149;
				break;
			case 226:
				rnd = 182;
				break;
			case 227:
				rnd = 164;
				break;
			case 228:
				rnd = 5;
				break;
			case 229:
				rnd = 187;
				break;
			case 230:
				rnd = 33;
				break;
			case 231:
				rnd = 207;
				break;
			case 232:
				rnd = 235;
				break;
			case 233:
				rnd = 179;
				break;
			case 234:
				rnd = 222;
				break;
			case 235:
				rnd = 29;
				break;
			case 236:
				rnd = 55;
				break;
			case 237:
				rnd = 234;
				break;
			case 238:
				rnd = 133;
				break;
			case 239:
				rnd = 91;
				break;
			case 240:
				rnd = 193;
				break;
			case 241:
				rnd = 206;
				break;
			case 242:
				rnd = 75;
				break;
			case 243:
				rnd = 40;
				break;
			case 244:
				rnd = 56;
				break;
			case 245:
				rnd = 177;
				break;
			case 246:
				rnd = 146;
				break;
			case 247:
				rnd = 161;
				break;
			case 248:
				rnd = 61;
				break;
			case 249:
				rnd = 11;
				break;
			case 250:
				rnd = 153;
				break;
			case 251:
				rnd = 66;
				break;
			case 252:
				rnd = 3;
				break;
			case 253:
				rnd = 78;
				break;
			case 254:
				rnd = 62;
				break;
			}
			// Each key byte is reduced by rnd modulo 256, and since Java's % can return a negative
			// value the result is corrected; a low byte of 10 with rnd 34 gives -24, corrected to
			// 232.
			int k0 = 0xff & key;
			k0 = (k0 - rnd) % 256;
			if (k0 < 0)
				k0 += 256;
			// Bits 8 to 15 of key seed the key byte used at odd positions.
			int k1 = (0xffff & key) >>> 8;
			k1 = (k1 - rnd) % 256;
			if (k1 < 0)
				k1 += 256;
			int k = 0;
			while (k < originalChars.length)
			{
				// Even positions use k0 and odd positions use k1, so the two key streams advance
				// independently.
				originalChars[k] = (char)(originalChars[k] ^ (k % 2 != 0 ? k1 : k0));
				int key2 = k % 2 != 0 ? k1 : k0;
				// The key byte just used is rotated right by 3 within 8 bits and XORed with the
				// decoded character, so each later key depends on the characters already decoded
				// at that parity; for example, 0x01 rotates to 0x20.
				key2 = ((key2 >>> 3 | key2 << 5) ^ originalChars[k]) & 0xff;
				if (k % 2 != 0)
					k1 = key2;
				else
					k0 = key2;
				k++;
			}
			// Stores the interned result so that later calls for the same slot skip decoding.
			decodedStrings[index2] = (new String(originalChars)).intern();
		}
		return decodedStrings[index2];
	}
}
