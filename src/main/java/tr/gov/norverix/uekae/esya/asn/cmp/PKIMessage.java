package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

/**
 * ASN.1 type class for the PKIMessage SEQUENCE: header, body and the
 * optional protection and extra certificates.
 */
public class PKIMessage extends Asn1Type
{
    private static final long serialVersionUID = 55L;

  public PKIHeader header;
  public PKIBody body;
  public Asn1BitString protection; // optional
  public PKIMessage_extraCerts extraCerts; // optional



  public PKIMessage ()
  {
    init ();
  }

  public PKIMessage
    (PKIHeader header_, PKIBody body_, Asn1BitString protection_,
     PKIMessage_extraCerts extraCerts_)
  {
    header = header_;
    body = body_;
    protection = protection_;
    extraCerts = extraCerts_;
  }

  public PKIMessage (PKIHeader header_, PKIBody body_)
  {
    header = header_;
    body = body_;
  }



  public void init ()
  {
    header = null;
    body = null;
    protection = null;
    extraCerts = null;
  }

  public void decode(Asn1BerDecodeBuffer buffer,boolean explicit,
    int implicitLength)throws Asn1Exception, IOException{
    boolean flag = PKIStatusInfo.decodeFlag();
    int i;
    int elmtLen1;
    Asn1BerDecodeContext context;
    IntHolder lenHolder;
   
    try
    {
      elmtLen1 = implicitLength;

      if(explicit){
        elmtLen1 = matchTag(buffer,Asn1Tag.SEQUENCE);
    
      }

      init(); //sets all fields to null

      context = new Asn1BerDecodeContext(buffer,elmtLen1);
      lenHolder = new IntHolder();


            // Decode each component of the sequence
      if (context.matchElemTag(Asn1Tag.UNIV,
                               Asn1Tag.CONS,
                               16,
                               lenHolder,
                               false)){
        header = new PKIHeader();
        header.decode(buffer,true,lenHolder.value); //constructed decode
        if (!flag){
          throw new Asn1MissingRequiredException(buffer,
                                                 decodeString(23730, -2707));
        }
      }
      else{
        throw new Asn1MissingRequiredException(buffer,
                                               decodeString(23730, -2707));
      }
      
      // the body is present when the next tag is one of the context tags [0] to [27]
      boolean bodyPresent = false;
      if (!context.expired ())
      {
        Asn1Tag bodyTag = buffer.peekTag();
        for (i = 0; i <= 27 && !bodyPresent; i++){
          bodyPresent = bodyTag.equals(Asn1Tag.CTXT,Asn1Tag.CONS,i);
        }
      }

      if (bodyPresent){
        body = new PKIBody();
        body.decode(buffer,true,lenHolder.value); //constructed decode
        if (!flag){
          throw new Asn1MissingRequiredException(buffer,
                                                   decodeString(23734, -10252));
        }
      }
      else{
        throw new Asn1MissingRequiredException(buffer,
                                                 decodeString(23734, -10252));
      }

      if (context.matchElemTag(Asn1Tag.CTXT,Asn1Tag.CONS,0,lenHolder,true)){
        protection = new Asn1BitString();
        protection.decode(buffer,true,lenHolder.value);
      }

      if (context.matchElemTag(Asn1Tag.CTXT,Asn1Tag.CONS,1,lenHolder,true)){
        extraCerts = new PKIMessage_extraCerts();
        extraCerts.decode(buffer,true,lenHolder.value);
      }

      if(!context.expired()){
        Asn1Tag lastTag = buffer.peekTag();
        if(lastTag.equals(Asn1Tag.UNIV,Asn1Tag.CONS,16)
              || lastTag.equals(Asn1Tag.CTXT,Asn1Tag.CONS,0x00)
              || lastTag.equals(Asn1Tag.CTXT,Asn1Tag.CONS,0x01)){
          throw new Asn1SeqOrderException();
        }
      }
    }
    catch (Asn1Exception e)
    {
      throw passException(e);
    }
  }


  public int encode
    (Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception
  {
    boolean flag = PKIStatusInfo.encodeFlag();
    int totalCount=0; //records total encoded length
    
    try
    {
      if (extraCerts != null)
      {
        int extraCertsLength = extraCerts.encode(buffer,true);
        totalCount += extraCertsLength;
        totalCount += buffer.encodeTagAndLength(Asn1Tag.CTXT,Asn1Tag.CONS,1,
                                                extraCertsLength);
      }

      if (protection != null)
      {
        int protectionLength = protection.encode(buffer,true);
        totalCount += protectionLength;
        totalCount += buffer.encodeTagAndLength(Asn1Tag.CTXT,Asn1Tag.CONS,0,
                                                protectionLength);
      }

      if (body != null)
      {
        totalCount += body.encode(buffer,true);
      }
      else
      {
        throw new Asn1MissingRequiredException(decodeString(23734, -10252));
      }
      if (flag)
      {
        throw new Asn1MissingRequiredException(decodeString(23734, -10252));
      }

      if (header != null)
      {
        totalCount += header.encode(buffer,true);
      }
      else
      {
        throw new Asn1MissingRequiredException(decodeString(23730, -2707));
      }
      if (flag)
      {
        throw new Asn1MissingRequiredException(decodeString(23730, -2707));
      }
      
      if (explicit){
        totalCount += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE,totalCount);
      }
      return totalCount;
    }
    catch (Asn1Exception e)
    {
      throw passException(e);
    }
  }
   
  public void print(PrintStream ps,String id,int indent)
  {
    try
    {
      indent (ps, indent);
      ps.println (id + decodeString(23729, -10408));

      try
      {
        if (header != null)
        {
          header.print (ps, decodeString(23732, 27508), indent + 1);
        }
      }
      catch (Asn1MissingRequiredException _x)
      {
        throw passException(_x);
      }
      try
      {
        if (body != null)
        {
          body.print (ps, decodeString(23731, -13076), indent + 1);
        }
      }
      catch (Asn1MissingRequiredException _x)
      {
        throw passException(_x);
      }
      try
      {
        if (protection != null)
        {
          protection.print (ps, decodeString(23728, 23389), indent + 1);
        }
      }
      catch (Asn1MissingRequiredException _x)
      {
        throw passException(_x);
      }
      try
      {
        if (extraCerts != null)
        {
          extraCerts.print (ps, decodeString(23735, -3584), indent + 1);
        }
      }
      catch (Asn1MissingRequiredException _x)
      {
        throw passException(_x);
      }

      indent(ps,indent);
      ps.println("");
    }
    catch (Asn1MissingRequiredException _x)
    {
      throw passException(_x);
    }
  }


    private static Asn1Exception passException(Asn1Exception ex){
        return ex;
    }
   

	private static final String[] stringTable;
	private static final String[] stringCache;
	 static { //decoding strings
		String[] strArray = new String[7];
		int array_index = 0;
		String st = "";
		int strLength = st.length();
		char t = '\u0006';
		int trick_int = -1;
		
		trick_number_1 : while(true) {
			int xor = 124;
			trick_int++;
			String sb = "\0";
			int j = 0;
			
			while(true) {
				char[] str_char = sb.toCharArray();
				int tri = 0;
				do {
					int mask;
					switch(tri % 7) {
						case 0 : mask = 111; break;
						case 1 : mask = 32; break;
						case 2 : mask = 34; break;
						case 3 : mask = 56; break;
						case 4 : mask = 85; break;
						case 5 : mask = 42; break;
						default : mask = 126;
					}
					str_char[tri] = (char)(str_char[tri] ^ (xor ^ mask));
					tri++;
				} while(tri < str_char.length);

				String string_builder = new String(str_char).intern();
				switch(j) {
					case 0 : {
						strArray[array_index++] = string_builder;
						trick_int += t;
						if(trick_int < strLength) {
							t = st.charAt(trick_int);
							break;
						}
						stringTable = strArray;
						stringCache = new String[] {"", "", "", "", "", "", ""};
						setKey(RuntimeKey.key);
						break trick_number_1;
					}
					default : {
						strArray[array_index++] = string_builder;
						trick_int += t;
						if(trick_int < strLength) {
							t = st.charAt(trick_int);
							continue trick_number_1;
						}
						st = "";
						strLength = st.length();
						t = '\n';
						trick_int = -1;
						break;
					}
				}
				xor = 114;
				trick_int++;
				sb = st.substring(trick_int,trick_int + t);
				j = 0;
			}
		}
	}

    private static String decodeString(int i, int key) {
        int n1 = i ^ 0x5cb2;
        n1 &= 0xffff;
        if (stringCache[n1] == null) {

            char[] chars = stringTable[n1].toCharArray();
            byte b1;
            switch (chars[0]&0xff) {
                case 0: b1 = -53; break;
                case 1: b1 = -55; break;
                case 2: b1 = 100; break;
                case 3: b1 = 109; break;
                case 4: b1 = 126; break;
                case 5: b1 = 70; break;
                case 6: b1 = -23; break;
                case 7: b1 = -103; break;
                case 8: b1 = 114; break;
                case 9: b1 = -118; break;
                case 10: b1 = 54; break;
                case 11: b1 = -2; break;
                case 12: b1 = -90; break;
                case 13: b1 = 10; break;
                case 14: b1 = 58; break;
                case 15: b1 = -64; break;
                case 16: b1 = 115; break;
                case 17: b1 = 96; break;
                case 18: b1 = -11; break;
                case 19: b1 = 107; break;
                case 20: b1 = 75; break;
                case 21: b1 = 19; break;
                case 22: b1 = 92; break;
                case 23: b1 = 72; break;
                case 24: b1 = 45; break;
                case 25: b1 = 29; break;
                case 26: b1 = 67; break;
                case 27: b1 = 89; break;
                case 28: b1 = 62; break;
                case 29: b1 = -43; break;
                case 30: b1 = -95; break;
                case 31: b1 = 80; break;
                case 32: b1 = 105; break;
                case 33: b1 = -12; break;
                case 34: b1 = 113; break;
                case 35: b1 = 81; break;
                case 36: b1 = -47; break;
                case 37: b1 = -28; break;
                case 38: b1 = 117; break;
                case 39: b1 = -124; break;
                case 40: b1 = -4; break;
                case 41: b1 = -19; break;
                case 42: b1 = 61; break;
                case 43: b1 = 83; break;
                case 44: b1 = -117; break;
                case 45: b1 = -54; break;
                case 46: b1 = 53; break;
                case 47: b1 = -61; break;
                case 48: b1 = 121; break;
                case 49: b1 = -126; break;
                case 50: b1 = 3; break;
                case 51: b1 = -31; break;
                case 52: b1 = -39; break;
                case 53: b1 = 76; break;
                case 54: b1 = 65; break;
                case 55: b1 = -27; break;
                case 56: b1 = 21; break;
                case 57: b1 = 66; break;
                case 58: b1 = -123; break;
                case 59: b1 = 40; break;
                case 60: b1 = -101; break;
                case 61: b1 = 116; break;
                case 62: b1 = 63; break;
                case 63: b1 = -30; break;
                case 64: b1 = 38; break;
                case 65: b1 = -29; break;
                case 66: b1 = -91; break;
                case 67: b1 = 47; break;
                case 68: b1 = 26; break;
                case 69: b1 = 104; break;
                case 70: b1 = -120; break;
                case 71: b1 = -37; break;
                case 72: b1 = -102; break;
                case 73: b1 = 49; break;
                case 74: b1 = -56; break;
                case 75: b1 = 42; break;
                case 76: b1 = 48; break;
                case 77: b1 = -21; break;
                case 78: b1 = 7; break;
                case 79: b1 = 57; break;
                case 80: b1 = 95; break;
                case 81: b1 = -81; break;
                case 82: b1 = -49; break;
                case 83: b1 = 23; break;
                case 84: b1 = -121; break;
                case 85: b1 = 82; break;
                case 86: b1 = -119; break;
                case 87: b1 = 52; break;
                case 88: b1 = -108; break;
                case 89: b1 = 106; break;
                case 90: b1 = 99; break;
                case 91: b1 = -22; break;
                case 92: b1 = -7; break;
                case 93: b1 = 97; break;
                case 94: b1 = -59; break;
                case 95: b1 = 73; break;
                case 96: b1 = -1; break;
                case 97: b1 = 88; break;
                case 98: b1 = 69; break;
                case 99: b1 = -48; break;
                case 100: b1 = 111; break;
                case 101: b1 = 55; break;
                case 102: b1 = -36; break;
                case 103: b1 = 11; break;
                case 104: b1 = -73; break;
                case 105: b1 = 85; break;
                case 106: b1 = -24; break;
                case 107: b1 = 5; break;
                case 108: b1 = -32; break;
                case 109: b1 = -16; break;
                case 110: b1 = 93; break;
                case 111: b1 = 37; break;
                case 112: b1 = -51; break;
                case 113: b1 = 59; break;
                case 114: b1 = 103; break;
                case 115: b1 = -99; break;
                case 116: b1 = -96; break;
                case 117: b1 = 90; break;
                case 118: b1 = 0; break;
                case 119: b1 = -65; break;
                case 120: b1 = -60; break;
                case 121: b1 = 84; break;
                case 122: b1 = 8; break;
                case 123: b1 = -72; break;
                case 124: b1 = 9; break;
                case 125: b1 = -25; break;
                case 126: b1 = 31; break;
                case 127: b1 = -79; break;
                case 128: b1 = -69; break;
                case 129: b1 = -80; break;
                case 130: b1 = 71; break;
                case 131: b1 = 13; break;
                case 132: b1 = -70; break;
                case 133: b1 = 64; break;
                case 134: b1 = -46; break;
                case 135: b1 = -82; break;
                case 136: b1 = 2; break;
                case 137: b1 = -110; break;
                case 138: b1 = 17; break;
                case 139: b1 = -45; break;
                case 140: b1 = 79; break;
                case 141: b1 = 1; break;
                case 142: b1 = 20; break;
                case 143: b1 = -104; break;
                case 144: b1 = -58; break;
                case 145: b1 = -114; break;
                case 146: b1 = -111; break;
                case 147: b1 = -35; break;
                case 148: b1 = -83; break;
                case 149: b1 = -41; break;
                case 150: b1 = 94; break;
                case 151: b1 = 15; break;
                case 152: b1 = -89; break;
                case 153: b1 = -86; break;
                case 154: b1 = -100; break;
                case 155: b1 = 25; break;
                case 156: b1 = 44; break;
                case 157: b1 = -26; break;
                case 158: b1 = -122; break;
                case 159: b1 = 24; break;
                case 160: b1 = -63; break;
                case 161: b1 = 22; break;
                case 162: b1 = -76; break;
                case 163: b1 = -38; break;
                case 164: b1 = -93; break;
                case 165: b1 = 14; break;
                case 166: b1 = 127; break;
                case 167: b1 = -97; break;
                case 168: b1 = -13; break;
                case 169: b1 = -84; break;
                case 170: b1 = -127; break;
                case 171: b1 = 43; break;
                case 172: b1 = 60; break;
                case 173: b1 = 112; break;
                case 174: b1 = -94; break;
                case 175: b1 = -15; break;
                case 176: b1 = -34; break;
                case 177: b1 = -62; break;
                case 178: b1 = -68; break;
                case 179: b1 = 87; break;
                case 180: b1 = -106; break;
                case 181: b1 = -105; break;
                case 182: b1 = -112; break;
                case 183: b1 = 6; break;
                case 184: b1 = 41; break;
                case 185: b1 = 27; break;
                case 186: b1 = -66; break;
                case 187: b1 = 32; break;
                case 188: b1 = -75; break;
                case 189: b1 = -128; break;
                case 190: b1 = -33; break;
                case 191: b1 = -98; break;
                case 192: b1 = 125; break;
                case 193: b1 = 110; break;
                case 194: b1 = -8; break;
                case 195: b1 = -14; break;
                case 196: b1 = -74; break;
                case 197: b1 = 30; break;
                case 198: b1 = 120; break;
                case 199: b1 = -9; break;
                case 200: b1 = -85; break;
                case 201: b1 = 46; break;
                case 202: b1 = -88; break;
                case 203: b1 = 91; break;
                case 204: b1 = -107; break;
                case 205: b1 = 51; break;
                case 206: b1 = -18; break;
                case 207: b1 = -77; break;
                case 208: b1 = -92; break;
                case 209: b1 = -17; break;
                case 210: b1 = 56; break;
                case 211: b1 = 33; break;
                case 212: b1 = -57; break;
                case 213: b1 = -125; break;
                case 214: b1 = 68; break;
                case 215: b1 = 118; break;
                case 216: b1 = 124; break;
                case 217: b1 = 35; break;
                case 218: b1 = -87; break;
                case 219: b1 = 78; break;
                case 220: b1 = -3; break;
                case 221: b1 = 16; break;
                case 222: b1 = -78; break;
                case 223: b1 = 36; break;
                case 224: b1 = 123; break;
                case 225: b1 = -52; break;
                case 226: b1 = 98; break;
                case 227: b1 = 28; break;
                case 228: b1 = -115; break;
                case 229: b1 = -42; break;
                case 230: b1 = -20; break;
                case 231: b1 = 77; break;
                case 232: b1 = 50; break;
                case 233: b1 = 18; break;
                case 234: b1 = 34; break;
                case 235: b1 = -113; break;
                case 236: b1 = 122; break;
                case 237: b1 = 39; break;
                case 238: b1 = 108; break;
                case 239: b1 = 4; break;
                case 240: b1 = 74; break;
                case 241: b1 = 102; break;
                case 242: b1 = -109; break;
                case 243: b1 = 86; break;
                case 244: b1 = -67; break;
                case 245: b1 = 101; break;
                case 246: b1 = -44; break;
                case 247: b1 = -71; break;
                case 248: b1 = 119; break;
                case 249: b1 = -50; break;
                case 250: b1 = -6; break;
                case 251: b1 = -116; break;
                case 252: b1 = -40; break;
                case 253: b1 = -10; break;
                case 254: b1 = 12; break;
                default: b1 = -5; break;
            }
            int b2 = b1 & 0xff;
            int n3 = (key & 255) - b2;
            if (n3 < 0) {
                n3 += 256;
            }
            int n4 = ((key & 65535) >>> 8) - b2;
            if (n4 < 0) {
                n4 += 256;
            }
            int n5 = 0;
            while (n5 < chars.length) {
                if ((n5 % 2) == 0) {
                    chars[n5] = (char)(((chars[n5]) ^ n3));
                    n3 = (n3 >>> 3 | n3 << 5) ^ chars[n5];
                    n3 &= 0xff;
                } else {
                    chars[n5] = (char)(((chars[n5]) ^ n4));
                    n4 = (n4 >>> 3 | n4 << 5) ^ chars[n5];
                    n4 &= 0xff;
                }
                n5++;
            }
            stringCache[n1] = new String(chars).intern();
        }
        return stringCache[n1];
    }
}
