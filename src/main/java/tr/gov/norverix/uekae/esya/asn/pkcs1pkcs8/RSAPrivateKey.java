package tr.gov.norverix.uekae.esya.asn.pkcs1pkcs8;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BigInteger;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

import tr.gov.norverix.uekae.esya.api.asn.BaseASNWrapper;
import tr.gov.norverix.uekae.esya.asn.x509.Version;

public class RSAPrivateKey extends Asn1Type
{

	private static final long serialVersionUID = 55L;

	public Version version;
	public Asn1BigInteger modulus;
	public Asn1BigInteger publicExponent;
	public Asn1BigInteger privateExponent;
	public Asn1BigInteger prime1;
	public Asn1BigInteger prime2;
	public Asn1BigInteger exponent1;
	public Asn1BigInteger exponent2;
	public Asn1BigInteger coefficient;

	public RSAPrivateKey() {
		init();
	}

	public RSAPrivateKey(Version version_, Asn1BigInteger modulus_,
			Asn1BigInteger publicExponent_, Asn1BigInteger privateExponent_,
			Asn1BigInteger prime1_, Asn1BigInteger prime2_,
			Asn1BigInteger exponent1_, Asn1BigInteger exponent2_,
			Asn1BigInteger coefficient_)
	{
		version = version_;
		modulus = modulus_;
		publicExponent = publicExponent_;
		privateExponent = privateExponent_;
		prime1 = prime1_;
		prime2 = prime2_;
		exponent1 = exponent1_;
		exponent2 = exponent2_;
		coefficient = coefficient_;
	}

	public RSAPrivateKey(long version_, Asn1BigInteger modulus_,
			Asn1BigInteger publicExponent_, Asn1BigInteger privateExponent_,
			Asn1BigInteger prime1_, Asn1BigInteger prime2_,
			Asn1BigInteger exponent1_, Asn1BigInteger exponent2_,
			Asn1BigInteger coefficient_)
	{
		version = new Version(version_);
		modulus = modulus_;
		publicExponent = publicExponent_;
		privateExponent = privateExponent_;
		prime1 = prime1_;
		prime2 = prime2_;
		exponent1 = exponent1_;
		exponent2 = exponent2_;
		coefficient = coefficient_;
	}

	public void init() {
		version = null;
		modulus = null;
		publicExponent = null;
		privateExponent = null;
		prime1 = null;
		prime2 = null;
		exponent1 = null;
		exponent2 = null;
		coefficient = null;
	}

	@Override
	public void decode(Asn1BerDecodeBuffer decodeBuffer, boolean explicit, int implicitLen)
			throws Asn1Exception, IOException {
		String state = PrivateKeyInfo.getFlag();
		int elemLen, vlen;

		vlen = 0;
		if (explicit) {
			vlen = matchTag(decodeBuffer, Asn1Tag.SEQUENCE);
		}
		else
			vlen = implicitLen;
		init();
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(decodeBuffer, vlen);
		IntHolder lenHolder = new IntHolder();
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			version = new Version();
			version.decode(decodeBuffer, true, elemLen);
			// without the PrivateKeyInfo flag the decode fails here
			if (state == null) {
				BaseASNWrapper.setFlag(new BaseASNWrapper[2]);
				throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15022, 9190));
			}
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15022, 9190));
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			modulus = new Asn1BigInteger();
			modulus.decode(decodeBuffer, true, elemLen);
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15010, 2604));
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			publicExponent = new Asn1BigInteger();
			publicExponent.decode(decodeBuffer, true, elemLen);
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15017, -17744));
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			privateExponent = new Asn1BigInteger();
			privateExponent.decode(decodeBuffer, true, elemLen);
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15018, 2271));
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			prime1 = new Asn1BigInteger();
			prime1.decode(decodeBuffer, true, elemLen);
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15016, 12));
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			prime2 = new Asn1BigInteger();
			prime2.decode(decodeBuffer, true, elemLen);
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15014, -17572));
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			exponent1 = new Asn1BigInteger();
			exponent1.decode(decodeBuffer, true, elemLen);
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15021, 18054));
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			exponent2 = new Asn1BigInteger();
			exponent2.decode(decodeBuffer, true, elemLen);
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15034, -21709));
		if (context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2, lenHolder, false)) {
			elemLen = lenHolder.value;
			coefficient = new Asn1BigInteger();
			coefficient.decode(decodeBuffer, true, elemLen);
		}
		else
			throw new Asn1MissingRequiredException(decodeBuffer, decryptString(15015, 24416));
		Asn1Tag tmpTag = null;
		if (!context.expired()) {
			tmpTag = decodeBuffer.peekTag();
			if (tmpTag.equals(Asn1Tag.UNIV, Asn1Tag.PRIM, 2))
				throw new Asn1SeqOrderException();
		}
	}


	@Override
	public int encode(Asn1BerEncodeBuffer _aBuf, boolean explicit)
			throws Asn1Exception {
		String state = PrivateKeyInfo.getFlag();
		int _aLen = 0;
		if (coefficient != null) {
			_aLen = _aLen + coefficient.encode(_aBuf, true);
			// without the PrivateKeyInfo flag the encode fails here
			if (state == null)
				throw new Asn1MissingRequiredException(decryptString(15015, 24416));
		} else {
			throw new Asn1MissingRequiredException(decryptString(15015, 24416));
		}
		if (exponent2 != null) {
			_aLen = _aLen + exponent2.encode(_aBuf, true);

		} else {
			throw new Asn1MissingRequiredException(decryptString(15034, -21709));
		}
		if (exponent1 != null) {
			_aLen = _aLen + exponent1.encode(_aBuf, true);

		} else {
			throw new Asn1MissingRequiredException(decryptString(15021, 18054));
		}
		if (prime2 != null) {
			_aLen = _aLen + prime2.encode(_aBuf, true);

		} else {
			throw new Asn1MissingRequiredException(decryptString(15014, -17572));
		}
		if (prime1 != null) {
			_aLen = _aLen + prime1.encode(_aBuf, true);

		} else {
			throw new Asn1MissingRequiredException(decryptString(15016, 12));
		}
		if (privateExponent != null) {
			_aLen = _aLen + privateExponent.encode(_aBuf, true);

		} else {
			throw new Asn1MissingRequiredException(decryptString(15018, 2271));
		}
		if (publicExponent != null) {
			_aLen = _aLen + publicExponent.encode(_aBuf, true);

		} else {
			throw new Asn1MissingRequiredException(decryptString(15017, -17744));
		}
		if (modulus != null) {
			_aLen = _aLen + modulus.encode(_aBuf, true);

		} else {
			throw new Asn1MissingRequiredException(decryptString(15010, 2604));
		}
		if (version != null) {
			_aLen = _aLen + version.encode(_aBuf, true);

		} else {
			throw new Asn1MissingRequiredException(decryptString(15022, 9190));
		}
		if (explicit)
			_aLen = _aLen + _aBuf.encodeTagAndLength(Asn1Tag.SEQUENCE, _aLen);
		if (BaseASNWrapper.getFlag() == null) PrivateKeyInfo.setFlag("");
		return _aLen;
	}

	@Override
	public void print(PrintStream _aOut, String varName, int level) {

		indent(_aOut, level);
		_aOut.println(varName + decryptString(15011, 31854));
		if (version != null) {
			version.print(_aOut, decryptString(15008, -27305), level + 1);
		}
		if (modulus != null) {
			modulus.print(_aOut, decryptString(15013, 2929), level + 1);
		}
		if (publicExponent != null) {
			publicExponent.print(_aOut, decryptString(15032, 650), level + 1);
		}
		if (privateExponent != null) {
			privateExponent.print(_aOut, decryptString(15035, -2656), level + 1);
		}
		if (prime1 != null) {
			prime1.print(_aOut, decryptString(15023, -1157), level + 1);
		}
		if (prime2 != null) {
			prime2.print(_aOut, decryptString(15020, 28474), level + 1);
		}
		if (exponent1 != null) {
			exponent1.print(_aOut, decryptString(15019, 27528), level + 1);
		}
		if (exponent2 != null) {
			exponent2.print(_aOut, decryptString(15012, -14394), level + 1);
		}
		if (coefficient != null) {
			coefficient.print(_aOut, decryptString(15009, 31061), level + 1);
		}
		indent(_aOut, level);
		_aOut.println("");
	}

	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	// Unpacks the encoded string table read by decryptString.
	static {
		String[] unpacked = new String[19];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char partLength = '\u000f';
		int pos = -1;
		int key = 110;
		boolean lastBlock = false;
		while (packedLength > 0) {
			pos++;
			char[] chars = packed.substring(pos, pos + partLength).toCharArray();
			int j = 0;
			do {
				int mix;
				switch (j % 7) {
					case 0 : mix = 23; break;
					case 1 : mix = 8; break;
					case 2 : mix = 15; break;
					case 3 : mix = 33; break;
					case 4 : mix = 79; break;
					case 5 : mix = 96; break;
					default : mix = 70; break;
				}
				chars[j] = (char) (chars[j] ^ (key ^ mix));
				j++;
			} while (j < chars.length);
			unpacked[count++] = new String(chars).intern();
			pos += partLength;
			if (pos < packedLength) {
				partLength = packed.charAt(pos);
				continue;
			}
			if (lastBlock)
				break;
			packed = "";
			packedLength = packed.length();
			partLength = '\u000f';
			pos = -1;
			key = 92;
			lastBlock = true;
		}
		encodedStrings = unpacked;
		decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		setKey(AsnLicense.KEY);
	}

	private static String decryptString(int index,int key) {
		int code=(index^0x3aaa)&0xFFFF; 
		if (decodedStrings[code]==null) { 
			char[] data=encodedStrings[code].toCharArray();
			int offset=data[0]& 0xFF; 
			switch(offset) { 
				case 0 : offset=0xa2; break;
				case 1 : offset=0xe6; break;
				case 2 : offset=0x1f; break;
				case 3 : offset=0xc7; break;
				case 4 : offset=0xf3; break;
				case 5 : offset=0x53; break;
				case 6 : offset=0x8c; break;
				case 7 : offset=0xd1; break;
				case 8 : offset=0x03; break;
				case 9 : offset=0x8f; break;
				case 10 : offset=0x65; break;
				case 11 : offset=0x35; break;
				case 12 : offset=0x87; break;
				case 13 : offset=0xdd; break;
				case 14 : offset=0x9f; break;
				case 15 : offset=0xf7; break;
				case 16 : offset=0xcf; break;
				case 17 : offset=0x99; break;
				case 18 : offset=0xf5; break;
				case 19 : offset=0x73; break;
				case 20 : offset=0xb2; break;
				case 21 : offset=0xa1; break;
				case 22 : offset=0xe7; break;
				case 23 : offset=0x63; break;
				case 24 : offset=0x0d; break;
				case 25 : offset=0x0c; break;
				case 26 : offset=0x47; break;
				case 27 : offset=0xd3; break;
				case 28 : offset=0x0e; break;
				case 29 : offset=0x2e; break;
				case 30 : offset=0x6a; break;
				case 31 : offset=0x5a; break;
				case 32 : offset=0x15; break;
				case 33 : offset=0xbb; break;
				case 34 : offset=0xdf; break;
				case 35 : offset=0x4e; break;
				case 36 : offset=0xb5; break;
				case 37 : offset=0xc3; break;
				case 38 : offset=0x07; break;
				case 39 : offset=0x05; break;
				case 40 : offset=0x08; break;
				case 41 : offset=0x17; break;
				case 42 : offset=0xb4; break;
				case 43 : offset=0xb9; break;
				case 44 : offset=0x41; break;
				case 45 : offset=0xaf; break;
				case 46 : offset=0x06; break;
				case 47 : offset=0xf4; break;
				case 48 : offset=0xeb; break;
				case 49 : offset=0x14; break;
				case 50 : offset=0xba; break;
				case 51 : offset=0xe5; break;
				case 52 : offset=0x95; break;
				case 53 : offset=0x3b; break;
				case 54 : offset=0x3d; break;
				case 55 : offset=0x12; break;
				case 56 : offset=0x3c; break;
				case 57 : offset=0x4c; break;
				case 58 : offset=0x59; break;
				case 59 : offset=0x82; break;
				case 60 : offset=0x55; break;
				case 61 : offset=0x5f; break;
				case 62 : offset=0xf1; break;
				case 63 : offset=0xfd; break;
				case 64 : offset=0x8e; break;
				case 65 : offset=0xa9; break;
				case 66 : offset=0x98; break;
				case 67 : offset=0x54; break;
				case 68 : offset=0xa6; break;
				case 69 : offset=0x72; break;
				case 70 : offset=0xfc; break;
				case 71 : offset=0x0b; break;
				case 72 : offset=0x61; break;
				case 73 : offset=0x3e; break;
				case 74 : offset=0x46; break;
				case 75 : offset=0x2d; break;
				case 76 : offset=0xc8; break;
				case 77 : offset=0xfe; break;
				case 78 : offset=0x26; break;
				case 79 : offset=0xca; break;
				case 80 : offset=0x70; break;
				case 81 : offset=0x11; break;
				case 82 : offset=0x1b; break;
				case 83 : offset=0x5e; break;
				case 84 : offset=0x4f; break;
				case 85 : offset=0x75; break;
				case 86 : offset=0xc6; break;
				case 87 : offset=0x29; break;
				case 88 : offset=0xb3; break;
				case 89 : offset=0xd6; break;
				case 90 : offset=0x77; break;
				case 91 : offset=0x43; break;
				case 92 : offset=0xee; break;
				case 93 : offset=0x04; break;
				case 94 : offset=0x2c; break;
				case 95 : offset=0x64; break;
				case 96 : offset=0x2f; break;
				case 97 : offset=0x7c; break;
				case 98 : offset=0x6e; break;
				case 99 : offset=0x31; break;
				case 100 : offset=0xda; break;
				case 101 : offset=0xd0; break;
				case 102 : offset=0x7e; break;
				case 103 : offset=0xfb; break;
				case 104 : offset=0x6c; break;
				case 105 : offset=0xac; break;
				case 106 : offset=0xdc; break;
				case 107 : offset=0x9b; break;
				case 108 : offset=0xea; break;
				case 109 : offset=0x51; break;
				case 110 : offset=0x27; break;
				case 111 : offset=0x69; break;
				case 112 : offset=0xd7; break;
				case 113 : offset=0x71; break;
				case 114 : offset=0x9d; break;
				case 115 : offset=0xb8; break;
				case 116 : offset=0xd4; break;
				case 117 : offset=0x21; break;
				case 118 : offset=0x79; break;
				case 119 : offset=0x9c; break;
				case 120 : offset=0xb6; break;
				case 121 : offset=0x81; break;
				case 122 : offset=0xaa; break;
				case 123 : offset=0x9e; break;
				case 124 : offset=0x48; break;
				case 125 : offset=0xc0; break;
				case 126 : offset=0x6d; break;
				case 127 : offset=0xe3; break;
				case 128 : offset=0x39; break;
				case 129 : offset=0x85; break;
				case 130 : offset=0xcb; break;
				case 131 : offset=0x10; break;
				case 132 : offset=0x44; break;
				case 133 : offset=0x25; break;
				case 134 : offset=0x1c; break;
				case 135 : offset=0xc1; break;
				case 136 : offset=0xe2; break;
				case 137 : offset=0x50; break;
				case 138 : offset=0x5c; break;
				case 139 : offset=0x57; break;
				case 140 : offset=0x40; break;
				case 141 : offset=0x23; break;
				case 142 : offset=0xbf; break;
				case 143 : offset=0x2a; break;
				case 144 : offset=0x20; break;
				case 145 : offset=0xcc; break;
				case 146 : offset=0x0a; break;
				case 147 : offset=0xd9; break;
				case 148 : offset=0x24; break;
				case 149 : offset=0xf9; break;
				case 150 : offset=0xbc; break;
				case 151 : offset=0xb1; break;
				case 152 : offset=0xe0; break;
				case 153 : offset=0x7d; break;
				case 154 : offset=0x60; break;
				case 155 : offset=0x7f; break;
				case 156 : offset=0x2b; break;
				case 157 : offset=0xad; break;
				case 158 : offset=0xec; break;
				case 159 : offset=0x45; break;
				case 160 : offset=0x13; break;
				case 161 : offset=0xff; break;
				case 162 : offset=0xf2; break;
				case 163 : offset=0x36; break;
				case 164 : offset=0x5d; break;
				case 165 : offset=0x1d; break;
				case 166 : offset=0xc4; break;
				case 167 : offset=0xc9; break;
				case 168 : offset=0x0f; break;
				case 169 : offset=0xf8; break;
				case 170 : offset=0x19; break;
				case 171 : offset=0xed; break;
				case 172 : offset=0xe1; break;
				case 173 : offset=0x94; break;
				case 174 : offset=0x18; break;
				case 175 : offset=0xb0; break;
				case 176 : offset=0x7a; break;
				case 177 : offset=0xbd; break;
				case 178 : offset=0x00; break;
				case 179 : offset=0x33; break;
				case 180 : offset=0xc2; break;
				case 181 : offset=0xa7; break;
				case 182 : offset=0x3f; break;
				case 183 : offset=0x74; break;
				case 184 : offset=0x37; break;
				case 185 : offset=0x16; break;
				case 186 : offset=0xc5; break;
				case 187 : offset=0x76; break;
				case 188 : offset=0x66; break;
				case 189 : offset=0x58; break;
				case 190 : offset=0x5b; break;
				case 191 : offset=0xd5; break;
				case 192 : offset=0xe8; break;
				case 193 : offset=0xef; break;
				case 194 : offset=0xd2; break;
				case 195 : offset=0x30; break;
				case 196 : offset=0xab; break;
				case 197 : offset=0xb7; break;
				case 198 : offset=0x90; break;
				case 199 : offset=0x4a; break;
				case 200 : offset=0x02; break;
				case 201 : offset=0xe4; break;
				case 202 : offset=0x62; break;
				case 203 : offset=0x1e; break;
				case 204 : offset=0x6b; break;
				case 205 : offset=0xbe; break;
				case 206 : offset=0x49; break;
				case 207 : offset=0x01; break;
				case 208 : offset=0x3a; break;
				case 209 : offset=0xae; break;
				case 210 : offset=0x7b; break;
				case 211 : offset=0x1a; break;
				case 212 : offset=0xa4; break;
				case 213 : offset=0x22; break;
				case 214 : offset=0x4d; break;
				case 215 : offset=0x93; break;
				case 216 : offset=0x42; break;
				case 217 : offset=0x92; break;
				case 218 : offset=0x67; break;
				case 219 : offset=0x52; break;
				case 220 : offset=0xa3; break;
				case 221 : offset=0x86; break;
				case 222 : offset=0xdb; break;
				case 223 : offset=0x89; break;
				case 224 : offset=0xa5; break;
				case 225 : offset=0x84; break;
				case 226 : offset=0x56; break;
				case 227 : offset=0xde; break;
				case 228 : offset=0xf6; break;
				case 229 : offset=0x28; break;
				case 230 : offset=0x4b; break;
				case 231 : offset=0xd8; break;
				case 232 : offset=0x91; break;
				case 233 : offset=0x34; break;
				case 234 : offset=0x38; break;
				case 235 : offset=0x97; break;
				case 236 : offset=0x8b; break;
				case 237 : offset=0x80; break;
				case 238 : offset=0xa0; break;
				case 239 : offset=0x32; break;
				case 240 : offset=0x88; break;
				case 241 : offset=0x6f; break;
				case 242 : offset=0x8d; break;
				case 243 : offset=0xa8; break;
				case 244 : offset=0xe9; break;
				case 245 : offset=0xfa; break;
				case 246 : offset=0x68; break;
				case 247 : offset=0xf0; break;
				case 248 : offset=0x96; break;
				case 249 : offset=0x83; break;
				case 250 : offset=0x8a; break;
				case 251 : offset=0xce; break;
				case 252 : offset=0x09; break;
				case 253 : offset=0xcd; break;
				case 254 : offset=0x78; break;
				case 255 : offset=0x9a; break;
			}
			int mask1=(key&0xFF)-offset;if (mask1 < 0)mask1+=0x100;
			int mask2=((key&0xFFFF)>>>8)-offset;if (mask2 < 0)mask2+=0x100;
			for (int i1=0;i1 < data.length;i1++) {
				if (i1 % 2 == 0) {
					data[i1]^=mask1;
					mask1=(((mask1>>>3)|(mask1<<5))^data[i1]) & 0xFF;
				} else {
					data[i1]^=mask2;
					mask2=(((mask2>>>3)|(mask2<<5))^data[i1]) & 0xFF;
				}
			}
			decodedStrings[code]=new String(data).intern();
		}
		return decodedStrings[code];
	}
}
