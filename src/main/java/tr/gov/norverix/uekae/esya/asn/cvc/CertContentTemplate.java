package tr.gov.norverix.uekae.esya.asn.cvc;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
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

public class CertContentTemplate extends Asn1Type {
 	private static final long serialVersionUID = 55L;
	public static final Asn1Tag TAG;
	public Asn1OctetString cpi;
	public Asn1OctetString car;
	public ElcPuK puk;
	public Asn1OctetString chr;
	public Chat chat;
	public Asn1OctetString ced;
	public Asn1OctetString cxd;
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	static {
		String[] strings = new String[19];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u000f';
		int position = -1;
		int key = 38;
		boolean lastBlock = false;
		while (dataLength > 0) {
			position++;
			char[] chars = data.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			// The first character is always unmasked, even for an empty chunk
			do {
				int mask;
				switch (index % 7) {
					case 0:
						mask = 66;
						break;
					case 1:
						mask = 29;
						break;
					case 2:
						mask = 105;
						break;
					case 3:
						mask = 80;
						break;
					case 4:
						mask = 108;
						break;
					case 5:
						mask = 37;
						break;
					default:
						mask = 5;
						break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			strings[count++] = new String(chars).intern();
			if ((position += chunkLength) < dataLength) {
				chunkLength = data.charAt(position);
				continue;
			}
			if (lastBlock) {
				break;
			}
			data = "";
			dataLength = "".length();
			chunkLength = '\u0004';
			position = -1;
			key = 91;
			lastBlock = true;
		}
		encodedStrings = strings;
		decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		TAG = new Asn1Tag(Asn1Tag.APPL, Asn1Tag.CONS, 78);
		setKey(CvcRuntimeKey.KEY);
	}


	public CertContentTemplate() {
		init();
	}

	/**
	 * Constructor using all fields
	 */
	public CertContentTemplate
	( Asn1OctetString cpi_
	, Asn1OctetString car_
	, ElcPuK puk_
	, Asn1OctetString chr_
	, Chat chat_
	, Asn1OctetString ced_
	, Asn1OctetString cxd_
	) { 
		cpi = cpi_;
		car = car_;
		puk = puk_;
		chr = chr_;
		chat = chat_;
		ced = ced_;
		cxd = cxd_;
	}

	/**
	 * Constructor using mandatory fields
	 */
	public CertContentTemplate
	( Asn1OctetString cpi_
	, Asn1OctetString car_
	, ElcPuK puk_
	, Asn1OctetString chr_
	, Chat chat_
	) { 
		cpi = cpi_;
		car = car_;
		puk = puk_;
		chr = chr_;
		chat = chat_;
	}

	/**
	 * Constructor using all fields. Expects java primitive types.
	 */
	public CertContentTemplate
	( byte[] cpi_
	, byte[] car_
	, ElcPuK puk_
	, byte[] chr_
	, Chat chat_
	, byte[] ced_
	, byte[] cxd_
	) { 
		cpi = new Asn1OctetString(cpi_);
		car = new Asn1OctetString(car_);
		puk = puk_;
		chr = new Asn1OctetString(chr_);
		chat = chat_;
		ced = new Asn1OctetString(ced_);
		cxd = new Asn1OctetString(cxd_);
	}

	/**
	 * Constructor using mandatory fields. Expects java primitive types.
	 */
	public CertContentTemplate
	( byte[] cpi_
	, byte[] car_
	, ElcPuK puk_
	, byte[] chr_
	, Chat chat_
	) { 
		cpi = new Asn1OctetString(cpi_);
		car = new Asn1OctetString(car_);
		puk = puk_;
		chr = new Asn1OctetString(chr_);
		chat = chat_;
	}


	public void init() {
		cpi = null;
		car = null;
		puk = null;
		chr = null;
		chat = null;
		ced = null;
		cxd = null;
	}


	@Override
	public void decode(Asn1BerDecodeBuffer _aBuf,
		boolean _explicit, int _implicitLen)
		throws Asn1Exception, IOException {
		BaseASNWrapper[] wrappers = NonSelfDescCVCwithHeader.getWrappers();
		int len;

		if (_explicit) len = matchTag(_aBuf, TAG);
		else len = _implicitLen;

		// Clear fields
		init();

		Asn1BerDecodeContext _context
			= new Asn1BerDecodeContext(_aBuf, len);

		IntHolder lenHolder = new IntHolder();
		if (_context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 41, lenHolder, true)) {
			int startPos = _aBuf.getByteCount();
			cpi = new Asn1OctetString();
			cpi.decode(_aBuf, false, lenHolder.value);
			if (cpi.getLength() != 1) {
				throw new Asn1ConsVioException
					( decodeString(28551, 24460)
					, cpi.getLength());
			}

			if (_aBuf.getByteCount() - startPos
					!= lenHolder.value
					&& lenHolder.value != INDEFINITE_LENGTH) {
				throw new Asn1InvalidLengthException();
			}

			if (wrappers != null) {
				BaseASNWrapper.setWrappers(new BaseASNWrapper[3]);
				throw new Asn1MissingRequiredException
					( _aBuf
					, decodeString(28559, -1578));
			}

		} else {
			throw new Asn1MissingRequiredException
				( _aBuf
				, decodeString(28559, -1578));
		}

		if (_context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 2, lenHolder, true)) {
			int startPos = _aBuf.getByteCount();
			car = new Asn1OctetString();
			car.decode(_aBuf, false, lenHolder.value);

			if (_aBuf.getByteCount() - startPos
					!= lenHolder.value
					&& lenHolder.value != INDEFINITE_LENGTH) {
				throw new Asn1InvalidLengthException();
			}

			if (wrappers != null)
				throw new Asn1MissingRequiredException
					( _aBuf
					, decodeString(28545, 15850));

		} else {
			throw new Asn1MissingRequiredException
				( _aBuf
				, decodeString(28545, 15850));
		}

		if (_context.matchElemTag(Asn1Tag.APPL, Asn1Tag.CONS, 73, lenHolder, false)) {
			puk = new ElcPuK();
			puk.decode(_aBuf, true, lenHolder.value);

			if (wrappers != null)
				throw new Asn1MissingRequiredException
					( _aBuf
					, decodeString(28556, -4877));

		} else {
			throw new Asn1MissingRequiredException
				( _aBuf
				, decodeString(28556, -4877));
		}

		if (_context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 32, lenHolder, true)) {
			int startPos = _aBuf.getByteCount();
			chr = new Asn1OctetString();
			chr.decode(_aBuf, false, lenHolder.value);
			if (_aBuf.getByteCount() - startPos
					!= lenHolder.value
					&& lenHolder.value != INDEFINITE_LENGTH) {
				throw new Asn1InvalidLengthException();
			}

			if (wrappers != null)
				throw new Asn1MissingRequiredException
					( _aBuf
					, decodeString(28549, -27434));

		} else {
			throw new Asn1MissingRequiredException
				( _aBuf
				, decodeString(28549, -27434));
		}

		if (_context.matchElemTag(Asn1Tag.APPL, Asn1Tag.CONS, 76, lenHolder, false)) {
			chat = new Chat();
			chat.decode(_aBuf, true, lenHolder.value);

			if (wrappers != null)
				throw new Asn1MissingRequiredException
					( _aBuf
					, decodeString(28546, 31204));

		} else {
			throw new Asn1MissingRequiredException
				( _aBuf
				, decodeString(28546, 31204));
		}

		if (_context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 37, lenHolder, true)) {
			int startPos = _aBuf.getByteCount();
			ced = new Asn1OctetString();
			ced.decode(_aBuf, false, lenHolder.value);
			if (ced.getLength() != 6) {
				throw new Asn1ConsVioException
					( decodeString(28550, 2802)
					, ced.getLength());
			}

			if (_aBuf.getByteCount() - startPos
					!= lenHolder.value
					&& lenHolder.value != INDEFINITE_LENGTH) {
				throw new Asn1InvalidLengthException();
			}
		}

		if (_context.matchElemTag(Asn1Tag.APPL, Asn1Tag.PRIM, 36, lenHolder, true)) {
			int startPos = _aBuf.getByteCount();
			cxd = new Asn1OctetString();
			cxd.decode(_aBuf, false, lenHolder.value);
			if (cxd.getLength() != 6) {
				throw new Asn1ConsVioException
					( decodeString(28564, -17013)
					, cxd.getLength());
			}

			if (_aBuf.getByteCount() - startPos
					!= lenHolder.value
					&& lenHolder.value != INDEFINITE_LENGTH) {
				throw new Asn1InvalidLengthException();
			}
		}

		if (!_context.expired()) {
			Asn1Tag testTag = _aBuf.peekTag();
			if (testTag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 41)
					|| testTag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 2)
					|| testTag.equals(Asn1Tag.APPL, Asn1Tag.CONS, 73)
					|| testTag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 32)
					|| testTag.equals(Asn1Tag.APPL, Asn1Tag.CONS, 76)
					|| testTag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 37)
					|| testTag.equals(Asn1Tag.APPL, Asn1Tag.PRIM, 36)) {
				throw new Asn1SeqOrderException();
			}

		}

		if (_explicit && len == INDEFINITE_LENGTH) {
			matchTag(_aBuf, Asn1Tag.EOC);
		}

	}


	@Override
	public int encode(Asn1BerEncodeBuffer _aBuf, boolean _explicit)
		throws Asn1Exception {
		BaseASNWrapper[] wrappers = NonSelfDescCVCwithHeader.getWrappers();
		int _totalLen = 0;
		int len;

		if (cxd != null) {
			if (cxd.getLength() != 6) {
				throw new Asn1ConsVioException
					( decodeString(28555, -30374)
					, cxd.getLength());
			}

			len = cxd.encode(_aBuf, false);
			_totalLen += len
				+ _aBuf.encodeTagAndLength
				(Asn1Tag.APPL, Asn1Tag.PRIM, 36, len);
		}


		if (ced != null) {
			if (ced.getLength() != 6) {
				throw new Asn1ConsVioException
					( decodeString(28547, 15752)
					, ced.getLength());
			}

			len = ced.encode(_aBuf, false);
			_totalLen += len
				+ _aBuf.encodeTagAndLength
				(Asn1Tag.APPL, Asn1Tag.PRIM, 37, len);
		}


		if (chat != null) {
			len = chat.encode(_aBuf, true);
			_totalLen += len;
		} else {
			throw new Asn1MissingRequiredException
				( decodeString(28567, -9432));
		}

		if (wrappers != null)
			throw new Asn1MissingRequiredException
				( decodeString(28567, -9432));

		if (chr != null) {
			len = chr.encode(_aBuf, false);
			_totalLen += len
				+ _aBuf.encodeTagAndLength
				(Asn1Tag.APPL, Asn1Tag.PRIM, 32, len);
		} else {
			throw new Asn1MissingRequiredException
				( decodeString(28544, -16446));
		}

		if (wrappers != null)
			throw new Asn1MissingRequiredException
				( decodeString(28544, -16446));

		if (puk != null) {
			len = puk.encode(_aBuf, true);
			_totalLen += len;
		} else {
			throw new Asn1MissingRequiredException
				( decodeString(28557, -28952));
		}

		if (wrappers != null)
			throw new Asn1MissingRequiredException
				( decodeString(28557, -28952));

		if (car != null) {
			len = car.encode(_aBuf, false);
			_totalLen += len
				+ _aBuf.encodeTagAndLength
				(Asn1Tag.APPL, Asn1Tag.PRIM, 2, len);
		} else {
			throw new Asn1MissingRequiredException
				( decodeString(28548, -26409));
		}

		if (wrappers != null)
			throw new Asn1MissingRequiredException
				( decodeString(28548, -26409));

		if (cpi != null) {
			if (cpi.getLength() != 1) {
				throw new Asn1ConsVioException
					( decodeString(28552, 27546)
					, cpi.getLength());
			}

			len = cpi.encode(_aBuf, false);
			_totalLen += len
				+ _aBuf.encodeTagAndLength
				(Asn1Tag.APPL, Asn1Tag.PRIM, 41, len);
		} else {
			throw new Asn1MissingRequiredException
				( decodeString(28558, -31816));
		}

		if (wrappers != null)
			throw new Asn1MissingRequiredException
				( decodeString(28558, -31816));

		if (_explicit) {
			_totalLen += _aBuf.encodeTagAndLength(TAG, _totalLen);
		}

		return _totalLen;
	}


	public void print(PrintStream _out, String _varName, int _level) {
		indent(_out, _level);
		_out.println(_varName
			+ decodeString(28554, 9736));

		if (cpi != null)
			cpi.print(_out
				, decodeString(28558, -31816)
				, _level + 1);
		if (car != null)
			car.print(_out
				, decodeString(28548, -26409)
				, _level + 1);
		if (puk != null)
			puk.print(_out
				, decodeString(28557, -28952)
				, _level + 1);
		if (chr != null)
			chr.print(_out
				, decodeString(28544, -16446)
				, _level + 1);
		if (chat != null)
			chat.print(_out
				, decodeString(28567, -9432)
				, _level + 1);
		if (ced != null)
			ced.print(_out
				, decodeString(28553, 24643)
				, _level + 1);
		if (cxd != null)
			cxd.print(_out
				, decodeString(28566, -10157)
				, _level + 1);
		indent(_out, _level);
		_out.println("");
	}

	private static String decodeString(int id, int seed) {
		int index = (id ^ 0x6f86) & 0xffff;
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int offset;
			switch (chars[0] & 0xff) {
				case 0: offset = 3; break;
				case 1: offset = 96; break;
				case 2: offset = 156; break;
				case 3: offset = 125; break;
				case 4: offset = 172; break;
				case 5: offset = 103; break;
				case 6: offset = 220; break;
				case 7: offset = 86; break;
				case 8: offset = 79; break;
				case 9: offset = 241; break;
				case 10: offset = 76; break;
				case 11: offset = 213; break;
				case 12: offset = 123; break;
				case 13: offset = 163; break;
				case 14: offset = 205; break;
				case 15: offset = 225; break;
				case 16: offset = 230; break;
				case 17: offset = 124; break;
				case 18: offset = 71; break;
				case 19: offset = 142; break;
				case 20: offset = 58; break;
				case 21: offset = 211; break;
				case 22: offset = 229; break;
				case 23: offset = 212; break;
				case 24: offset = 200; break;
				case 25: offset = 23; break;
				case 26: offset = 111; break;
				case 27: offset = 62; break;
				case 28: offset = 204; break;
				case 29: offset = 122; break;
				case 30: offset = 118; break;
				case 31: offset = 132; break;
				case 32: offset = 214; break;
				case 33: offset = 32; break;
				case 34: offset = 28; break;
				case 35: offset = 72; break;
				case 36: offset = 195; break;
				case 37: offset = 183; break;
				case 38: offset = 146; break;
				case 39: offset = 73; break;
				case 40: offset = 190; break;
				case 41: offset = 41; break;
				case 42: offset = 160; break;
				case 43: offset = 244; break;
				case 44: offset = 136; break;
				case 45: offset = 192; break;
				case 46: offset = 196; break;
				case 47: offset = 116; break;
				case 48: offset = 153; break;
				case 49: offset = 240; break;
				case 50: offset = 81; break;
				case 51: offset = 102; break;
				case 52: offset = 158; break;
				case 53: offset = 85; break;
				case 54: offset = 56; break;
				case 55: offset = 159; break;
				case 56: offset = 1; break;
				case 57: offset = 30; break;
				case 58: offset = 152; break;
				case 59: offset = 254; break;
				case 60: offset = 252; break;
				case 61: offset = 130; break;
				case 62: offset = 165; break;
				case 63: offset = 173; break;
				case 64: offset = 168; break;
				case 65: offset = 141; break;
				case 66: offset = 107; break;
				case 67: offset = 117; break;
				case 68: offset = 90; break;
				case 69: offset = 238; break;
				case 70: offset = 208; break;
				case 71: offset = 19; break;
				case 72: offset = 9; break;
				case 73: offset = 179; break;
				case 74: offset = 234; break;
				case 75: offset = 148; break;
				case 76: offset = 69; break;
				case 77: offset = 231; break;
				case 78: offset = 89; break;
				case 79: offset = 13; break;
				case 80: offset = 55; break;
				case 81: offset = 74; break;
				case 82: offset = 51; break;
				case 83: offset = 115; break;
				case 84: offset = 202; break;
				case 85: offset = 7; break;
				case 86: offset = 63; break;
				case 87: offset = 169; break;
				case 88: offset = 210; break;
				case 89: offset = 33; break;
				case 90: offset = 92; break;
				case 91: offset = 203; break;
				case 92: offset = 233; break;
				case 93: offset = 61; break;
				case 94: offset = 29; break;
				case 95: offset = 49; break;
				case 96: offset = 226; break;
				case 97: offset = 184; break;
				case 98: offset = 24; break;
				case 99: offset = 178; break;
				case 100: offset = 147; break;
				case 101: offset = 176; break;
				case 102: offset = 149; break;
				case 103: offset = 98; break;
				case 104: offset = 60; break;
				case 105: offset = 201; break;
				case 106: offset = 150; break;
				case 107: offset = 140; break;
				case 108: offset = 91; break;
				case 109: offset = 164; break;
				case 110: offset = 97; break;
				case 111: offset = 219; break;
				case 112: offset = 80; break;
				case 113: offset = 11; break;
				case 114: offset = 75; break;
				case 115: offset = 65; break;
				case 116: offset = 39; break;
				case 117: offset = 119; break;
				case 118: offset = 4; break;
				case 119: offset = 78; break;
				case 120: offset = 66; break;
				case 121: offset = 10; break;
				case 122: offset = 106; break;
				case 123: offset = 128; break;
				case 124: offset = 105; break;
				case 125: offset = 53; break;
				case 126: offset = 206; break;
				case 127: offset = 95; break;
				case 128: offset = 18; break;
				case 129: offset = 17; break;
				case 130: offset = 155; break;
				case 131: offset = 20; break;
				case 132: offset = 216; break;
				case 133: offset = 12; break;
				case 134: offset = 93; break;
				case 135: offset = 126; break;
				case 136: offset = 243; break;
				case 137: offset = 236; break;
				case 138: offset = 251; break;
				case 139: offset = 237; break;
				case 140: offset = 5; break;
				case 141: offset = 120; break;
				case 142: offset = 248; break;
				case 143: offset = 40; break;
				case 144: offset = 188; break;
				case 145: offset = 167; break;
				case 146: offset = 2; break;
				case 147: offset = 42; break;
				case 148: offset = 170; break;
				case 149: offset = 68; break;
				case 150: offset = 224; break;
				case 151: offset = 112; break;
				case 152: offset = 133; break;
				case 153: offset = 139; break;
				case 154: offset = 31; break;
				case 155: offset = 207; break;
				case 156: offset = 157; break;
				case 157: offset = 87; break;
				case 158: offset = 187; break;
				case 159: offset = 110; break;
				case 160: offset = 36; break;
				case 161: offset = 145; break;
				case 162: offset = 8; break;
				case 163: offset = 101; break;
				case 164: offset = 182; break;
				case 165: offset = 246; break;
				case 166: offset = 154; break;
				case 167: offset = 162; break;
				case 168: offset = 6; break;
				case 169: offset = 121; break;
				case 170: offset = 70; break;
				case 171: offset = 186; break;
				case 172: offset = 242; break;
				case 173: offset = 109; break;
				case 174: offset = 161; break;
				case 175: offset = 34; break;
				case 176: offset = 64; break;
				case 177: offset = 43; break;
				case 178: offset = 249; break;
				case 179: offset = 45; break;
				case 180: offset = 15; break;
				case 181: offset = 59; break;
				case 182: offset = 35; break;
				case 183: offset = 113; break;
				case 184: offset = 198; break;
				case 185: offset = 25; break;
				case 186: offset = 222; break;
				case 187: offset = 138; break;
				case 188: offset = 108; break;
				case 189: offset = 193; break;
				case 190: offset = 191; break;
				case 191: offset = 143; break;
				case 192: offset = 77; break;
				case 193: offset = 137; break;
				case 194: offset = 131; break;
				case 195: offset = 22; break;
				case 196: offset = 94; break;
				case 197: offset = 37; break;
				case 198: offset = 38; break;
				case 199: offset = 171; break;
				case 200: offset = 174; break;
				case 201: offset = 180; break;
				case 202: offset = 221; break;
				case 203: offset = 245; break;
				case 204: offset = 199; break;
				case 205: offset = 181; break;
				case 206: offset = 27; break;
				case 207: offset = 255; break;
				case 208: offset = 57; break;
				case 209: offset = 209; break;
				case 210: offset = 52; break;
				case 211: offset = 50; break;
				case 212: offset = 185; break;
				case 213: offset = 250; break;
				case 214: offset = 194; break;
				case 215: offset = 67; break;
				case 216: offset = 135; break;
				case 217: offset = 247; break;
				case 218: offset = 82; break;
				case 219: offset = 84; break;
				case 220: offset = 14; break;
				case 221: offset = 48; break;
				case 222: offset = 47; break;
				case 223: offset = 26; break;
				case 224: offset = 99; break;
				case 225: offset = 144; break;
				case 226: offset = 232; break;
				case 227: offset = 100; break;
				case 228: offset = 54; break;
				case 229: offset = 114; break;
				case 230: offset = 88; break;
				case 231: offset = 127; break;
				case 232: offset = 175; break;
				case 233: offset = 223; break;
				case 234: offset = 134; break;
				case 235: offset = 83; break;
				case 236: offset = 44; break;
				case 237: offset = 227; break;
				case 238: offset = 218; break;
				case 239: offset = 0; break;
				case 240: offset = 129; break;
				case 241: offset = 46; break;
				case 242: offset = 151; break;
				case 243: offset = 16; break;
				case 244: offset = 197; break;
				case 245: offset = 235; break;
				case 246: offset = 217; break;
				case 247: offset = 104; break;
				case 248: offset = 21; break;
				case 249: offset = 228; break;
				case 250: offset = 166; break;
				case 251: offset = 177; break;
				case 252: offset = 215; break;
				case 253: offset = 189; break;
				case 254: offset = 253; break;
				default: offset = 239; break;
			}
			int evenKey = (seed & 0xff) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((seed & 0xffff) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}
}
