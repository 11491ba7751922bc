/*
 * Encodes and decodes one application-tagged, constructed BER value whose body holds seven
 * elements, of which cpi, car, puk, chr and chat are required and ced and cxd are optional. decode
 * reads the elements front to back in a fixed tag order. encode writes them back to front, because
 * the BER encode buffer grows toward the front. Each required step in both directions also checks
 * the class-wide static flag through getFlagCode, so one setFlag call changes the behaviour of
 * every instance. Text for exception messages and print labels comes from lookupString, which
 * decodes entries of a string table that the static initializer builds when the class loads.
 */
package tr.gov.norverix.uekae.esya.asn.passport;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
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

public class PassportCVCertificateBody extends Asn1Type {

	private static final long serialVersionUID = 55L;

	/**
	 * First element, carried in an application primitive tag 0x29; decode and encode both fail
	 * with a missing-required error when it is absent.
	 */
	public com.objsys.asn1j.runtime.Asn1Integer cpi;

	/**
	 * Second element, tag 0x29 is followed by application primitive tag 2; both decode and encode
	 * reject a length outside 8 to 16 bytes with a constraint-violation error.
	 */
	public com.objsys.asn1j.runtime.Asn1OctetString car;

	/**
	 * Third element; it is matched with a constructed application tag 0x49 that its own codec
	 * reads and writes, because it is decoded and encoded with explicit set to true.
	 */
	public ElcPuK puk;

	public com.objsys.asn1j.runtime.Asn1OctetString chr;

	/**
	 * Fifth element, handled like puk but under constructed application tag 0x4c.
	 */
	public Chat chat;

	/**
	 * Optional element under application primitive tag 0x25; encode writes it only when it is
	 * non-null.
	 */
	public com.objsys.asn1j.runtime.Asn1OctetString ced;

	/**
	 * Optional element under application primitive tag 0x24 and the last one in order; encode
	 * writes it first because the encode buffer fills from the end.
	 */
	public com.objsys.asn1j.runtime.Asn1OctetString cxd;

	/**
	 * Leaves every field null so that decode or direct field assignment can fill them; encode
	 * fails until each required field is set.
	 */
	public PassportCVCertificateBody() {
		init();
	}

	/**
	 * Stores the given wrappers by reference; passing null for ced or cxd just leaves that
	 * optional element out of the encoding.
	 */
	public PassportCVCertificateBody(Asn1Integer cpi, Asn1OctetString car,
			ElcPuK puk, Asn1OctetString chr, Chat chat,
			Asn1OctetString ced, Asn1OctetString cxd) {
		this.cpi = cpi;
		this.car = car;
		this.puk = puk;
		this.chr = chr;
		this.chat = chat;
		this.ced = ced;
		this.cxd = cxd;
	}

	/**
	 * Leaves ced and cxd null, so an encoding built from this object holds only the five required
	 * elements.
	 */
	public PassportCVCertificateBody(Asn1Integer cpi, Asn1OctetString car,
			ElcPuK puk, Asn1OctetString chr, Chat chat) {
		this.cpi = cpi;
		this.car = car;
		this.puk = puk;
		this.chr = chr;
		this.chat = chat;
	}

	/**
	 * Wraps the raw arrays in ASN.1 wrapper objects; the car length is not checked here but only
	 * when encode or decode runs.
	 */
	public PassportCVCertificateBody(long cpi, byte car[],
			ElcPuK puk, byte chr[], Chat chat, byte ced[],
			byte cxd[]) {
		this.cpi = new Asn1Integer(cpi);
		this.car = new Asn1OctetString(car);
		this.puk = puk;
		this.chr = new Asn1OctetString(chr);
		this.chat = chat;
		this.ced = new Asn1OctetString(ced);
		this.cxd = new Asn1OctetString(cxd);
	}

	/**
	 * Same as the array-based form above, with both optional elements left null.
	 */
	public PassportCVCertificateBody(long cpi, byte car[],
			ElcPuK puk, byte chr[], Chat chat)

	{
		this.cpi = new Asn1Integer(cpi);
		this.car = new Asn1OctetString(car);
		this.puk = puk;
		this.chr = new Asn1OctetString(chr);
		this.chat = chat;
	}

	/**
	 * Resets all seven fields so that no value from an earlier decode survives when a later decode
	 * stops partway on an exception.
	 */
	public void init() {
		cpi = null;
		car = null;
		puk = null;
		chr = null;
		chat = null;
		ced = null;
		cxd = null;

	}

	/**
	 * Outer tag matched by decode and written by encode only when explicit is true: application
	 * class, constructed, number 78.
	 */
	public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.APPL, Asn1Tag.CONS, 78);

	/**
	 * Reads the elements in their fixed order and length-checks each primitive one, then rejects a
	 * known tag that appears after the point where it belongs. When explicit is false, implicitLen
	 * must already give the length of the body.
	 */
	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
			int implicitLen) throws Asn1Exception, IOException {
		int bytesDecoded = 0;
		int flagCode = PassportCVCertificateBody.getFlagCode();
		// Without an outer tag, the length given by the caller bounds the body; otherwise matchTag
		// below replaces it with the length read from the buffer.
		int explicitLen = implicitLen;

		if (explicit) {
			explicitLen = matchTag(buffer, TAG);

		}

		// Cleared only after the outer tag has matched, so a tag mismatch leaves the current field
		// values untouched.
		init();

		// The context limits element matching to explicitLen bytes, which lets the optional checks
		// and the trailing check below tell when the body is used up.
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer,
				explicitLen);
		Asn1Tag tag;
		IntHolder lenHolder = new IntHolder();

		// The final true argument makes the match consume the tag and length, so the value decoder
		// that follows reads only the contents and gets the length from lenHolder.
		if (!(context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 0x29, lenHolder, true)))
			throw new Asn1MissingRequiredException(buffer, lookupString(13184, 7895));
		// Byte count is saved before the contents are decoded so that the difference afterward can
		// be checked against the declared length.
		bytesDecoded = buffer.getByteCount();

		cpi = new Asn1Integer();

		cpi.decode(buffer, false, lenHolder.value);

		// Consumed bytes must equal the declared length; for example, a declared length of 2 with
		// 3 bytes read throws, while an indefinite length skips this check.
		if ((bytesDecoded = buffer.getByteCount() - bytesDecoded) != lenHolder.value
				&& lenHolder.value != INDEFINITE_LENGTH)
			throw new Asn1InvalidLengthException();

		// getFlagCode returns 0 whenever the static flag is non-zero, so a decode then stops at
		// this first element even though it was read successfully.
		if (flagCode == 0) {
			BaseASNWrapper.checkWrappers(new BaseASNWrapper[1]);
			throw new Asn1MissingRequiredException(buffer, lookupString(13184, 7895));
		}

		if (!(context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 2, lenHolder, true)))
			throw new Asn1MissingRequiredException(buffer,
					lookupString(13196, -10088));
		bytesDecoded = buffer.getByteCount();

		car = new Asn1OctetString();

		car.decode(buffer, false, lenHolder.value);

		// Both bounds are checked after decoding, so a car of 7 or 17 bytes is rejected with its
		// actual length in the exception.
		if (car.getLength() < 8)
			throw new Asn1ConsVioException(lookupString(13194, 23133),
					car.getLength());
		if (car.getLength() > 16)
			throw new Asn1ConsVioException(lookupString(13194, 23133),
					car.getLength());

		if ((bytesDecoded = buffer.getByteCount() - bytesDecoded) != lenHolder.value
				&& lenHolder.value != INDEFINITE_LENGTH)
			throw new Asn1InvalidLengthException();

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(buffer,
					lookupString(13196, -10088));

		// False here leaves the tag in the buffer, because puk.decode is called with explicit true
		// and reads its own tag and length.
		if (!(context.matchElemTag(Asn1Tag.APPL,
				Asn1Tag.CONS, 0x49, lenHolder, false)))
			throw new Asn1MissingRequiredException(buffer,
					lookupString(13195, 8466));

		puk = new ElcPuK();

		// No byte-count check follows this call; the length check for this element is left to the
		// element's own decoder.
		puk.decode(buffer, true, lenHolder.value);

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(buffer,
					lookupString(13195, 8466));

		if (!(context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 0x20,
				lenHolder, true)))
			throw new Asn1MissingRequiredException(buffer,
					lookupString(13192, -3740));
		bytesDecoded = buffer.getByteCount();

		chr = new Asn1OctetString();

		chr.decode(buffer, false, lenHolder.value);

		if ((bytesDecoded = buffer.getByteCount() - bytesDecoded) != lenHolder.value
				&& lenHolder.value != INDEFINITE_LENGTH)
			throw new Asn1InvalidLengthException();

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(buffer,
					lookupString(13192, -3740));

		if (!(context.matchElemTag(Asn1Tag.APPL,
				Asn1Tag.CONS, 0x4c, lenHolder,
				false)))
			throw new Asn1MissingRequiredException(buffer,
					lookupString(13187, -15456));

		chat = new Chat();

		chat.decode(buffer, true, lenHolder.value);

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(buffer,
					lookupString(13187, -15456));

		// Optional elements fail quietly: if the next tag is not 0x25, ced stays null and matching
		// moves on to 0x24.
		if (context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 0x25,
				lenHolder, true)) {
			bytesDecoded = buffer.getByteCount();

			ced = new Asn1OctetString();

			ced.decode(buffer, false, lenHolder.value);

			if ((bytesDecoded = buffer.getByteCount()
					- bytesDecoded) != lenHolder.value
					&& lenHolder.value != INDEFINITE_LENGTH)
				throw new Asn1InvalidLengthException();

		}

		if (context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 0x24,
				lenHolder, true)) {
			bytesDecoded = buffer.getByteCount();

			cxd = new Asn1OctetString();

			cxd.decode(buffer, false, lenHolder.value);

			if ((bytesDecoded = buffer.getByteCount()
					- bytesDecoded) != lenHolder.value
					&& lenHolder.value != INDEFINITE_LENGTH)
				throw new Asn1InvalidLengthException();

		}

		// A known element found after the last one is out of order
		if (!(context.expired())) {
			// Any leftover element with one of the seven known tags means the elements are out of
			// order or repeated; a leftover element with any other tag is left in the buffer
			// without an error.
			tag = buffer.peekTag();
			if (tag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 0x29)
					|| tag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 0x02)
					|| tag.equals(Asn1Tag.APPL, Asn1Tag.CONS, 0x49)
					|| tag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 0x20)
					|| tag.equals(Asn1Tag.APPL, Asn1Tag.CONS, 0x4c)
					|| tag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 0x25)
					|| tag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 0x24))
				throw new Asn1SeqOrderException();

		}

		// An indefinite-length outer encoding ends with an end-of-contents marker, which has to be
		// consumed here so the buffer is left after this value.
		if (explicit && (explicitLen == INDEFINITE_LENGTH)) {
			matchTag(buffer, Asn1Tag.EOC);

		}

		return;

	}

	/**
	 * Returns the number of bytes written, including the outer tag and length when explicit is
	 * true. Elements are written from last to first because each tag and length is prepended after
	 * its contents are known.
	 */
	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int bytesEncoded = 0;
		int bytesEncoded_saved = 0;
		int flagCode = PassportCVCertificateBody.getFlagCode();
		// Running total is saved before each element so that the difference after encoding the
		// contents gives the length to put in that element's tag header.
		if (cxd != null) {
			bytesEncoded_saved = bytesEncoded;
			bytesEncoded += cxd.encode(buffer, false);

			// Example: if cxd contents take 6 bytes, bytesEncoded goes from 0 to 6, the header is
			// written with length 6 - 0, and the bytes for that header are then added to the
			// total.
			bytesEncoded += buffer.encodeTagAndLength(Asn1Tag.APPL,
					Asn1Tag.PRIM, 0x24, bytesEncoded
							- bytesEncoded_saved);

		}
		if (ced != null) {
			bytesEncoded_saved = bytesEncoded;
			bytesEncoded += ced.encode(buffer, false);

			bytesEncoded += buffer.encodeTagAndLength(Asn1Tag.APPL,
					Asn1Tag.PRIM, 0x25, bytesEncoded
							- bytesEncoded_saved);

		}
		// Chat writes its own tag because it is encoded with explicit true, so no header is added
		// here; a null chat stops encoding before any earlier element is written.
		if (chat != null) {
			bytesEncoded_saved = bytesEncoded;
			bytesEncoded += chat.encode(buffer, true);

		} else
			throw new Asn1MissingRequiredException(lookupString(13187, -15456));

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(lookupString(13187, -15456));

		if (chr != null) {
			bytesEncoded_saved = bytesEncoded;
			bytesEncoded += chr.encode(buffer, false);

			bytesEncoded += buffer.encodeTagAndLength(Asn1Tag.APPL,
					Asn1Tag.PRIM, 0x20, bytesEncoded
							- bytesEncoded_saved);

		} else
			throw new Asn1MissingRequiredException(lookupString(13192, -3740));

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(lookupString(13192, -3740));

		if (puk != null) {
			bytesEncoded_saved = bytesEncoded;
			bytesEncoded += puk.encode(buffer, true);

		} else
			throw new Asn1MissingRequiredException(lookupString(13195, 8466));

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(lookupString(13195, 8466));

		if (car != null) {
			bytesEncoded_saved = bytesEncoded;

			// Bounds are checked before anything for car is written, so a rejected car adds no
			// bytes of its own to the buffer.
			if (car.getLength() < 8)
				throw new Asn1ConsVioException(lookupString(13190, 3542),
						car.getLength());
			if (car.getLength() > 16)
				throw new Asn1ConsVioException(lookupString(13190, 3542),
						car.getLength());

			bytesEncoded += car.encode(buffer, false);
			bytesEncoded += buffer.encodeTagAndLength(Asn1Tag.APPL,
					Asn1Tag.PRIM, 0x2, bytesEncoded
							- bytesEncoded_saved);

		} else
			throw new Asn1MissingRequiredException(lookupString(13196, -10088));

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(lookupString(13196, -10088));

		if (cpi != null) {
			bytesEncoded_saved = bytesEncoded;
			bytesEncoded += cpi.encode(buffer, false);

			bytesEncoded += buffer.encodeTagAndLength(Asn1Tag.APPL,
					Asn1Tag.PRIM, 0x29, bytesEncoded
							- bytesEncoded_saved);

		} else
			throw new Asn1MissingRequiredException(lookupString(13184, 7895));

		if (flagCode == 0)
			throw new Asn1MissingRequiredException(lookupString(13184, 7895));

		// The outer header length covers every byte of the body written above, so it has to come
		// last.
		if (explicit) {
			bytesEncoded += buffer.encodeTagAndLength(TAG, bytesEncoded);

		}

		return bytesEncoded;

	}

	/**
	 * Prints a heading line and then each non-null field one indentation level deeper, and ends
	 * with an empty line at the starting level; null fields, required ones included, are skipped
	 * without an error.
	 */
	@Override
	public void print(PrintStream _out, String _varName, int _level) {
		indent(_out, _level);
		_out.println(_varName + lookupString(13191, 21455));
		if (cpi != null)
			cpi.print(_out, lookupString(13188, -13640), _level + 1);

		if (car != null)
			car.print(_out, lookupString(13189, 6878), _level + 1);

		if (puk != null)
			puk.print(_out, lookupString(13185, 6272), _level + 1);

		if (chr != null)
			chr.print(_out, lookupString(13199, -10667), _level + 1);

		if (chat != null)
			chat.print(_out, lookupString(13197, 18519), _level + 1);

		if (ced != null)
			ced.print(_out, lookupString(13193, -13553), _level + 1);

		if (cxd != null)
			cxd.print(_out, lookupString(13186, -6031), _level + 1);

		indent(_out, _level);
		_out.println("");

	}

	/**
	 * Class-wide state shared by every instance and every thread; the static initializer sets it
	 * to 0, and any non-zero value makes encode and decode fail at their required-element checks.
	 */
	private static int flag = 0;

	public static void setFlag(int flag) {
		PassportCVCertificateBody.flag = flag;
	}

	public static int getFlag() {
		return PassportCVCertificateBody.flag;

	}

	/**
	 * Maps a flag of 0 to 11 and any other flag to 0; callers only compare the result with 0.
	 */
	public static int getFlagCode() {
		return (PassportCVCertificateBody.getFlag() == 0) ? 11 : 0;
	}

	// Unpacks the encoded string table used by lookupString
	static {
		// Reads the packed text chunk by chunk, with the length of each chunk taken from the
		// character just before it. After the last chunk it publishes the results to
		// encodedStrings and decodedStrings and calls setKey with LicenseKey.KEY.
		String[] strings = new String[15];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		setFlag(0);
		char chunkLength = 3;
		int pos = -1;
		outer: while (true) {
			int key = 74;
			pos++;
			String chunk = "\0";
			int stage = 0;
			while (true) {
				char[] tmp = chunk.toCharArray();
				int j = 0;
				do {
					int mask;
					// Each character is XORed with key XOR a mask that repeats every seven
					// positions, so position 7 reuses the mask of position 0.
					switch (j % 7) {
					case 0:
						mask = 8;
						break;
					case 1:
						mask = 15;
						break;
					case 2:
						mask = 24;
						break;
					case 3:
						mask = 99;
						break;
					case 4:
						mask = 81;
						break;
					case 5:
						mask = 111;
						break;
					default:
						mask = 78;
						break;
					}
					tmp[j] = (char) (tmp[j] ^ (key ^ mask));
					j++;
				} while (j < tmp.length);
				// Interning makes each decoded entry the same String instance as any equal literal
				// or interned string elsewhere.
				String decoded = new String(tmp).intern();
				switch (stage) {
				case 0:
					strings[count++] = decoded;
					// Moving pos past the chunk lands on the next length character; running past
					// the end of the packed text ends the outer loop.
					if ((pos += chunkLength) < packedLength) {
						chunkLength = packed.charAt(pos);
						break;
					}
					encodedStrings = strings;
					decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
					setKey(LicenseKey.KEY);
					break outer;
				default:
					strings[count++] = decoded;
					if ((pos += chunkLength) < packedLength) {
						chunkLength = packed.charAt(pos);
						continue outer;
					}
					packed = "";
					packedLength = packed.length();
					chunkLength = 3;
					pos = -1;
					break;
				}
				// Chunks after the first are decoded with key 127 instead of the 74 set at the
				// start of each outer pass.
				key = 127;
				pos++;
				chunk = packed.substring(pos, pos + chunkLength);
				stage = 0;
			}
		}

	}

	/**
	 * Parallel tables with one slot per index: encodedStrings holds the stored form and
	 * decodedStrings caches decoded text filled in by lookupString.
	 */
	private static final String[] encodedStrings, decodedStrings;

	private static Asn1Exception wrapException(Asn1Exception e) {
		return e;
	}

	/**
	 * Returns table entry index after XOR with 0x3381, decoding it on first use and caching the
	 * result. The second argument, with a table chosen by the entry's first character, sets up the
	 * two rolling keys.
	 */
	private static String lookupString(int index, int key) {
		// Example: 13184 ^ 0x3381 gives 1 and 13199 ^ 0x3381 gives 14, so the indices passed in
		// this class fall inside the 15-slot tables.
		index = (index ^ 0x3381) & 0xFFFF;
		// The entry is decoded only when its cache slot is null, and later calls return the cached
		// string.
		if (decodedStrings[index] == null) {
			int k;
			char[] name = encodedStrings[index].toCharArray();

			// The first char selects the key offset
			switch (name[0] & 0xFF) {
			case 0x00:
				k = 0x18;
				break;
			case 0x01:
				k = 0x69;
				break;
			case 0x02:
				k = 0x44;
				break;
			case 0x03:
				k = 0x39;
				break;
			case 0x04:
				k = 0x9e;
				break;
			case 0x05:
				k = 0x11;
				break;
			case 0x06:
				k = 0x74;
				break;
			case 0x07:
				k = 0xc0;
				break;
			case 0x08:
				k = 0x6f;
				break;
			case 0x09:
				k = 0x73;
				break;
			case 0x0a:
				k = 0x01;
				break;
			case 0x0b:
				k = 0x25;
				break;
			case 0x0c:
				k = 0x37;
				break;
			case 0x0d:
				k = 0x00;
				break;
			case 0x0e:
				k = 0x7b;
				break;
			case 0x0f:
				k = 0xd0;
				break;
			case 0x10:
				k = 0x9b;
				break;
			case 0x11:
				k = 0x7e;
				break;
			case 0x12:
				k = 0x79;
				break;
			case 0x13:
				k = 0x35;
				break;
			case 0x14:
				k = 0x61;
				break;
			case 0x15:
				k = 0x92;
				break;
			case 0x16:
				k = 0xa7;
				break;
			case 0x17:
				k = 0xa6;
				break;
			case 0x18:
				k = 0x26;
				break;
			case 0x19:
				k = 0xfd;
				break;
			case 0x1a:
				k = 0xd6;
				break;
			case 0x1b:
				k = 0x9f;
				break;
			case 0x1c:
				k = 0xdd;
				break;
			case 0x1d:
				k = 0xf5;
				break;
			case 0x1e:
				k = 0xbf;
				break;
			case 0x1f:
				k = 0x5f;
				break;
			case 0x20:
				k = 0x4b;
				break;
			case 0x21:
				k = 0xe6;
				break;
			case 0x22:
				k = 0x70;
				break;
			case 0x23:
				k = 0x1b;
				break;
			case 0x24:
				k = 0x5e;
				break;
			case 0x25:
				k = 0x34;
				break;
			case 0x26:
				k = 0x41;
				break;
			case 0x27:
				k = 0x36;
				break;
			case 0x28:
				k = 0x68;
				break;
			case 0x29:
				k = 0x80;
				break;
			case 0x2a:
				k = 0x0c;
				break;
			case 0x2b:
				k = 0x4e;
				break;
			case 0x2c:
				k = 0x83;
				break;
			case 0x2d:
				k = 0x90;
				break;
			case 0x2e:
				k = 0x60;
				break;
			case 0x2f:
				k = 0x45;
				break;
			case 0x30:
				k = 0x1e;
				break;
			case 0x31:
				k = 0xc5;
				break;
			case 0x32:
				k = 0x55;
				break;
			case 0x33:
				k = 0xa5;
				break;
			case 0x34:
				k = 0x7a;
				break;
			case 0x35:
				k = 0xcb;
				break;
			case 0x36:
				k = 0x05;
				break;
			case 0x37:
				k = 0xc2;
				break;
			case 0x38:
				k = 0xea;
				break;
			case 0x39:
				k = 0x7c;
				break;
			case 0x3a:
				k = 0x8a;
				break;
			case 0x3b:
				k = 0x67;
				break;
			case 0x3c:
				k = 0x53;
				break;
			case 0x3d:
				k = 0xf0;
				break;
			case 0x3e:
				k = 0xbd;
				break;
			case 0x3f:
				k = 0xf4;
				break;
			case 0x40:
				k = 0x88;
				break;
			case 0x41:
				k = 0x51;
				break;
			case 0x42:
				k = 0xf3;
				break;
			case 0x43:
				k = 0xa3;
				break;
			case 0x44:
				k = 0x46;
				break;
			case 0x45:
				k = 0xf1;
				break;
			case 0x46:
				k = 0x0e;
				break;
			case 0x47:
				k = 0x03;
				break;
			case 0x48:
				k = 0xac;
				break;
			case 0x49:
				k = 0xe2;
				break;
			case 0x4a:
				k = 0x2c;
				break;
			case 0x4b:
				k = 0x2e;
				break;
			case 0x4c:
				k = 0xf6;
				break;
			case 0x4d:
				k = 0x30;
				break;
			case 0x4e:
				k = 0x23;
				break;
			case 0x4f:
				k = 0xe4;
				break;
			case 0x50:
				k = 0x8e;
				break;
			case 0x51:
				k = 0xd4;
				break;
			case 0x52:
				k = 0x64;
				break;
			case 0x53:
				k = 0xb6;
				break;
			case 0x54:
				k = 0x4d;
				break;
			case 0x55:
				k = 0xd8;
				break;
			case 0x56:
				k = 0xbb;
				break;
			case 0x57:
				k = 0x91;
				break;
			case 0x58:
				k = 0xa1;
				break;
			case 0x59:
				k = 0x6d;
				break;
			case 0x5a:
				k = 0xcf;
				break;
			case 0x5b:
				k = 0x2a;
				break;
			case 0x5c:
				k = 0x76;
				break;
			case 0x5d:
				k = 0xc3;
				break;
			case 0x5e:
				k = 0x14;
				break;
			case 0x5f:
				k = 0xc6;
				break;
			case 0x60:
				k = 0xfe;
				break;
			case 0x61:
				k = 0x33;
				break;
			case 0x62:
				k = 0xf9;
				break;
			case 0x63:
				k = 0xcd;
				break;
			case 0x64:
				k = 0xca;
				break;
			case 0x65:
				k = 0x82;
				break;
			case 0x66:
				k = 0x54;
				break;
			case 0x67:
				k = 0x9a;
				break;
			case 0x68:
				k = 0x50;
				break;
			case 0x69:
				k = 0x8c;
				break;
			case 0x6a:
				k = 0x0b;
				break;
			case 0x6b:
				k = 0x3d;
				break;
			case 0x6c:
				k = 0x9c;
				break;
			case 0x6d:
				k = 0xb9;
				break;
			case 0x6e:
				k = 0x27;
				break;
			case 0x6f:
				k = 0xed;
				break;
			case 0x70:
				k = 0xc8;
				break;
			case 0x71:
				k = 0x0f;
				break;
			case 0x72:
				k = 0xfc;
				break;
			case 0x73:
				k = 0xd3;
				break;
			case 0x74:
				k = 0x38;
				break;
			case 0x75:
				k = 0xc1;
				break;
			case 0x76:
				k = 0x5b;
				break;
			case 0x77:
				k = 0x77;
				break;
			case 0x78:
				k = 0x47;
				break;
			case 0x79:
				k = 0xe0;
				break;
			case 0x7a:
				k = 0xd2;
				break;
			case 0x7b:
				k = 0x1a;
				break;
			case 0x7c:
				k = 0xa0;
				break;
			case 0x7d:
				k = 0x42;
				break;
			case 0x7e:
				k = 0x3b;
				break;
			case 0x7f:
				k = 0xe8;
				break;
			case 0x80:
				k = 0x04;
				break;
			case 0x81:
				k = 0x21;
				break;
			case 0x82:
				k = 0x28;
				break;
			case 0x83:
				k = 0x1d;
				break;
			case 0x84:
				k = 0xeb;
				break;
			case 0x85:
				k = 0x71;
				break;
			case 0x86:
				k = 0x85;
				break;
			case 0x87:
				k = 0xff;
				break;
			case 0x88:
				k = 0xdb;
				break;
			case 0x89:
				k = 0xb1;
				break;
			case 0x8a:
				k = 0x3f;
				break;
			case 0x8b:
				k = 0x65;
				break;
			case 0x8c:
				k = 0xe7;
				break;
			case 0x8d:
				k = 0x2b;
				break;
			case 0x8e:
				k = 0x84;
				break;
			case 0x8f:
				k = 0x63;
				break;
			case 0x90:
				k = 0xc9;
				break;
			case 0x91:
				k = 0x7f;
				break;
			case 0x92:
				k = 0x02;
				break;
			case 0x93:
				k = 0x1c;
				break;
			case 0x94:
				k = 0x16;
				break;
			case 0x95:
				k = 0x6a;
				break;
			case 0x96:
				k = 0xde;
				break;
			case 0x97:
				k = 0xdc;
				break;
			case 0x98:
				k = 0xe3;
				break;
			case 0x99:
				k = 0x13;
				break;
			case 0x9a:
				k = 0x6c;
				break;
			case 0x9b:
				k = 0xe5;
				break;
			case 0x9c:
				k = 0x6b;
				break;
			case 0x9d:
				k = 0x4a;
				break;
			case 0x9e:
				k = 0x49;
				break;
			case 0x9f:
				k = 0xd1;
				break;
			case 0xa0:
				k = 0x2d;
				break;
			case 0xa1:
				k = 0xf7;
				break;
			case 0xa2:
				k = 0x19;
				break;
			case 0xa3:
				k = 0xd5;
				break;
			case 0xa4:
				k = 0x94;
				break;
			case 0xa5:
				k = 0x78;
				break;
			case 0xa6:
				k = 0x81;
				break;
			case 0xa7:
				k = 0x2f;
				break;
			case 0xa8:
				k = 0x3a;
				break;
			case 0xa9:
				k = 0x6e;
				break;
			case 0xaa:
				k = 0xfb;
				break;
			case 0xab:
				k = 0x93;
				break;
			case 0xac:
				k = 0x4c;
				break;
			case 0xad:
				k = 0xba;
				break;
			case 0xae:
				k = 0x17;
				break;
			case 0xaf:
				k = 0x29;
				break;
			case 0xb0:
				k = 0xb8;
				break;
			case 0xb1:
				k = 0xce;
				break;
			case 0xb2:
				k = 0x75;
				break;
			case 0xb3:
				k = 0x15;
				break;
			case 0xb4:
				k = 0x10;
				break;
			case 0xb5:
				k = 0x62;
				break;
			case 0xb6:
				k = 0x87;
				break;
			case 0xb7:
				k = 0xaa;
				break;
			case 0xb8:
				k = 0xec;
				break;
			case 0xb9:
				k = 0xaf;
				break;
			case 0xba:
				k = 0x9d;
				break;
			case 0xbb:
				k = 0x98;
				break;
			case 0xbc:
				k = 0xf8;
				break;
			case 0xbd:
				k = 0xb3;
				break;
			case 0xbe:
				k = 0x24;
				break;
			case 0xbf:
				k = 0x8b;
				break;
			case 0xc0:
				k = 0x1f;
				break;
			case 0xc1:
				k = 0xb7;
				break;
			case 0xc2:
				k = 0xb4;
				break;
			case 0xc3:
				k = 0xb5;
				break;
			case 0xc4:
				k = 0xe9;
				break;
			case 0xc5:
				k = 0xf2;
				break;
			case 0xc6:
				k = 0xd7;
				break;
			case 0xc7:
				k = 0xc4;
				break;
			case 0xc8:
				k = 0x0d;
				break;
			case 0xc9:
				k = 0xa9;
				break;
			case 0xca:
				k = 0xd9;
				break;
			case 0xcb:
				k = 0x8d;
				break;
			case 0xcc:
				k = 0x58;
				break;
			case 0xcd:
				k = 0xa8;
				break;
			case 0xce:
				k = 0xda;
				break;
			case 0xcf:
				k = 0x72;
				break;
			case 0xd0:
				k = 0xef;
				break;
			case 0xd1:
				k = 0xad;
				break;
			case 0xd2:
				k = 0x5d;
				break;
			case 0xd3:
				k = 0x97;
				break;
			case 0xd4:
				k = 0x43;
				break;
			case 0xd5:
				k = 0xa2;
				break;
			case 0xd6:
				k = 0x5a;
				break;
			case 0xd7:
				k = 0xcc;
				break;
			case 0xd8:
				k = 0x06;
				break;
			case 0xd9:
				k = 0xbc;
				break;
			case 0xda:
				k = 0xa4;
				break;
			case 0xdb:
				k = 0x09;
				break;
			case 0xdc:
				k = 0x59;
				break;
			case 0xdd:
				k = 0x32;
				break;
			case 0xde:
				k = 0xfa;
				break;
			case 0xdf:
				k = 0x4f;
				break;
			case 0xe0:
				k = 0xe1;
				break;
			case 0xe1:
				k = 0x56;
				break;
			case 0xe2:
				k = 0x40;
				break;
			case 0xe3:
				k = 0x20;
				break;
			case 0xe4:
				k = 0x99;
				break;
			case 0xe5:
				k = 0xae;
				break;
			case 0xe6:
				k = 0x3c;
				break;
			case 0xe7:
				k = 0xc7;
				break;
			case 0xe8:
				k = 0xb2;
				break;
			case 0xe9:
				k = 0xb0;
				break;
			case 0xea:
				k = 0x12;
				break;
			case 0xeb:
				k = 0x5c;
				break;
			case 0xec:
				k = 0x57;
				break;
			case 0xed:
				k = 0x08;
				break;
			case 0xee:
				k = 0x31;
				break;
			case 0xef:
				k = 0xee;
				break;
			case 0xf0:
				k = 0xbe;
				break;
			case 0xf1:
				k = 0x22;
				break;
			case 0xf2:
				k = 0x07;
				break;
			case 0xf3:
				k = 0xdf;
				break;
			case 0xf4:
				k = 0x95;
				break;
			case 0xf5:
				k = 0x86;
				break;
			case 0xf6:
				k = 0x66;
				break;
			case 0xf7:
				k = 0x96;
				break;
			case 0xf8:
				k = 0x48;
				break;
			case 0xf9:
				k = 0x89;
				break;
			case 0xfa:
				k = 0xab;
				break;
			case 0xfb:
				k = 0x3e;
				break;
			case 0xfc:
				k = 0x0a;
				break;
			case 0xfd:
				k = 0x7d;
				break;
			case 0xfe:
				k = 0x52;
				break;
			default:
				k = 0x8f;
			}
			// Example: for key 7895 (0x1ED7) and k of 24, key1 is 0xD7 - 24 = 215 - 24 = 191; a
			// negative difference is brought back into 0 to 255 below.
			int key1 = ((key & 0xFF) - k) % 256;
			if (key1 < 0) {
				key1 += 256;
			}
			// Uses the high byte of the low 16 bits; for key 7895 it is 0x1E = 30, so with k of 24
			// key2 becomes 6.
			int key2 = ((key & 0xFFFF) >>> 8) - k;
			if (key2 < 0)
				key2 += 256;

			// Even positions use key1 and odd positions use key2, and each key is updated only
			// from the characters it decodes.
			for (k = 0; k < name.length; k++) {
				if (k % 2 == 0) {
					name[k] ^= key1;
					// Rotates the 8-bit key right by 3 and XORs in the character just decoded, so
					// each output character depends on all earlier characters at the same parity.
					key1 = (((key1 >>> 3) | (key1 << 5)) ^ name[k]) & 255;
				} else {
					name[k] ^= key2;
					key2 = (((key2 >>> 3) | (key2 << 5)) ^ name[k]) & 255;
				}
			}
			// Convert the char array to a string
			decodedStrings[index] = new String(name).intern();
		}
		// Any later call with the same index returns this same interned instance.
		return decodedStrings[index];
	}
}
