package gnu.crypto.sig.rsa;

import gnu.crypto.hash.HashFactory;
import gnu.crypto.hash.IMessageDigest;

import java.io.ByteArrayOutputStream;

public class EMSA_PKCS1_V1_5_WithErroneousAlgId implements Cloneable
{
   private static final byte[] digestInfoPrefix1 = new byte[] {
   };
   private static final byte[] digestInfoPrefix2 = new byte[] {
   };
   private static final byte[] digestInfoPrefix3 = new byte[] {
   };
   private static final byte[] digestInfoPrefix4 = new byte[] {
   };
   private static final byte[] digestInfoPrefix5 = new byte[] {
   };
   private static final byte[] digestInfoPrefix6 = new byte[] {
   };
   private static final byte[] digestInfoPrefix7 = new byte[] {
   };
   private static final byte[] digestInfoPrefix8 = new byte[0];
   private IMessageDigest digest;
   private int hashLength;
   private byte[] selectedPrefix;
   private static final String[] stringTable;
   
   private static final String[] stringCache;
   
   // Decodes the encoded string table, chunk by chunk, in two stages with different keys.
   static
   {
     String[] strings = new String[18];
     int count = 0;

     String data = "";
     int dataLength = data.length();
     char chunkLen = 15;
     int pos = -1;
     int key = 37;
     int stage = -1;
     decode:
     while (dataLength > 0)
     {
       String s = data.substring(++pos, pos + chunkLen);

       char[] chars = s.toCharArray();
       int i = 0;
       do
       {
         int mask;
         switch (i % 7)
         {
         case 0:  mask = 66; break;
         case 1:  mask = 77; break;
         case 2:  mask = 5; break;
         case 3:  mask = 22; break;
         case 4:  mask = 112; break;
         case 5:  mask = 96; break;
         default:  mask = 10; break;
         }
         chars[i] = ((char)(chars[i] ^ (key ^ mask)));
         i++;
       } while (i < chars.length);
       switch (stage)
       {
       default: 
    	   strings[(count++)] = new String(chars).intern();
    	   if ((pos += chunkLen) < dataLength) {
    		   chunkLen = data.charAt(pos); break;
    	   }
    	   data = "";
    	   dataLength = data.length();
    	   chunkLen = '\017';
    	   pos = -1;
    	   stage = 0;
    	   key = 46;
    	   break;
       case 0: 
         strings[(count++)] = new String(chars).intern();
         if ((pos += chunkLen) < dataLength) {
           chunkLen = data.charAt(pos); break;
         }
         break decode;
       }
     }
     stringTable = strings;
     stringCache = new String[18];
     java.util.Arrays.fill(stringCache, "");
   }
   
   private EMSA_PKCS1_V1_5_WithErroneousAlgId(IMessageDigest md)
   {
     int controlFlag = RSA.c();
     
     digest = md;
     hashLength = md.hashSize();
     
     String s = md.name();
     try
     {
       if (s.equals(decodeString(13910, -27526))) {
         selectedPrefix = digestInfoPrefix1; if (controlFlag != 0)
           return;
       }
       if (s.equals(decodeString(13904, 28130))) {
         selectedPrefix = digestInfoPrefix2; if (controlFlag != 0)
           return;
       }
       if (s.equals(decodeString(13905, 6970))) {
         selectedPrefix = digestInfoPrefix3; if (controlFlag != 0)
           return;
       }
       if (s.equals(decodeString(13908, -31978))) {
         selectedPrefix = digestInfoPrefix4; if (controlFlag != 0)
           return;
       }
       if (s.equals(decodeString(13918, -22742))) {
         selectedPrefix = digestInfoPrefix5; if (controlFlag != 0)
           return;
       }
       if (s.equals(decodeString(13909, -28049))) {
         selectedPrefix = digestInfoPrefix6; if (controlFlag != 0)
           return;
       }
       if (s.equals(decodeString(13900, 19058))) {
         selectedPrefix = digestInfoPrefix7; if (controlFlag != 0)
           return;
       }
       if (s.equals(decodeString(13914, -29762))) {
         selectedPrefix = digestInfoPrefix8; if (controlFlag != 0)
           return;
       }
       throw new UnsupportedOperationException();
     }
     catch (UnsupportedOperationException e)
     {
       throw unwrapError(e);
     }
   }
   public static final EMSA_PKCS1_V1_5_WithErroneousAlgId getInstance(String mdName) {
     IMessageDigest md = HashFactory.getInstance(mdName);
     String s = md.name();
     try
     {
       if ((!s.equals(decodeString(13907, -10902))) && (!s.equals(decodeString(13916, -3494))) && (!s.equals(decodeString(13906, 2969))) && (!s.equals(decodeString(13915, 5316))) && (!s.equals(decodeString(13911, 27852))) && (!s.equals(decodeString(13912, 5232))) && (!s.equals(decodeString(13919, -25608))) && (!s.equals(decodeString(13913, 5677))))
       {
         throw new UnsupportedOperationException(decodeString(13917, -26372));
       }
       return new EMSA_PKCS1_V1_5_WithErroneousAlgId(md); } catch (UnsupportedOperationException e) {
       throw unwrapError(e);
     }
   }
   
   @Override
   public Object clone()
   {
     return getInstance(digest.name());
   }
   
   public byte[] encode(byte[] mHash, int emLen) {
     int controlFlag = RSA.b();
     
     ByteArrayOutputStream buffer = new ByteArrayOutputStream();
     buffer.write(selectedPrefix, 0, selectedPrefix.length);
     buffer.write(mHash, 0, mHash.length);
     byte[] T = buffer.toByteArray();
     
     int tLen = T.length;
     try
     {
       if (emLen < tLen + 11) {
         throw new IllegalArgumentException(decodeString(13901, 29418));
       }
       
       byte[] ps = new byte[emLen - tLen - 3];
       for (int i = 0; i < ps.length; i++) {
         ps[i] = -1; if (controlFlag != 0) break;
       }
       buffer.reset();
       buffer.write(0);
       buffer.write(1);
       buffer.write(ps, 0, ps.length);
       buffer.write(0);
       buffer.write(T, 0, tLen);
       byte[] em = buffer.toByteArray();
       buffer.reset();
       
       return em;
     }
     catch (UnsupportedOperationException e) {
       throw unwrapError(e);
     }
   }
   
   private static UnsupportedOperationException unwrapError(UnsupportedOperationException error) {
     return error;
   }
   
   // Decodes the table entry selected by key once and caches the result.
   private static String decodeString(int key, int keySchedule)
   {
     int k = (key ^ 0x365D) & 0xFFFF;
     if (stringCache[k] == null) {
       char[] chars = stringTable[k].toCharArray();
       int mask;
       switch (chars[0] & 0xFF)
       {
       case 0:  mask = 54; break;
       case 1:  mask = 237; break;
       case 2:  mask = 118; break;
       case 3:  mask = 234; break;
       case 4:  mask = 4; break;
       case 5:  mask = 78; break;
       case 6:  mask = 251; break;
       case 7:  mask = 128; break;
       case 8:  mask = 84; break;
       case 9:  mask = 102; break;
       case 10:  mask = 13; break;
       case 11:  mask = 94; break;
       case 12:  mask = 131; break;
       case 13:  mask = 198; break;
       case 14:  mask = 238; break;
       case 15:  mask = 168; break;
       case 16:  mask = 236; break;
       case 17:  mask = 214; break;
       case 18:  mask = 254; break;
       case 19:  mask = 230; break;
       case 20:  mask = 253; break;
       case 21:  mask = 172; break;
       case 22:  mask = 86; break;
       case 23:  mask = 148; break;
       case 24:  mask = 25; break;
       case 25:  mask = 55; break;
       case 26:  mask = 219; break;
       case 27:  mask = 31; break;
       case 28:  mask = 62; break;
       case 29:  mask = 0; break;
       case 30:  mask = 210; break;
       case 31:  mask = 136; break;
       case 32:  mask = 173; break;
       case 33:  mask = 95; break;
       case 34:  mask = 75; break;
       case 35:  mask = 162; break;
       case 36:  mask = 65; break;
       case 37:  mask = 83; break;
       case 38:  mask = 201; break;
       case 39:  mask = 119; break;
       case 40:  mask = 227; break;
       case 41:  mask = 30; break;
       case 42:  mask = 2; break;
       case 43:  mask = 87; break;
       case 44:  mask = 152; break;
       case 45:  mask = 9; break;
       case 46:  mask = 160; break;
       case 47:  mask = 181; break;
       case 48:  mask = 74; break;
       case 49:  mask = 183; break;
       case 50:  mask = 50; break;
       case 51:  mask = 24; break;
       case 52:  mask = 82; break;
       case 53:  mask = 134; break;
       case 54:  mask = 79; break;
       case 55:  mask = 105; break;
       case 56:  mask = 27; break;
       case 57:  mask = 176; break;
       case 58:  mask = 37; break;
       case 59:  mask = 73; break;
       case 60:  mask = 19; break;
       case 61:  mask = 112; break;
       case 62:  mask = 127; break;
       case 63:  mask = 36; break;
       case 64:  mask = 159; break;
       case 65:  mask = 144; break;
       case 66:  mask = 71; break;
       case 67:  mask = 53; break;
       case 68:  mask = 192; break;
       case 69:  mask = 141; break;
       case 70:  mask = 5; break;
       case 71:  mask = 93; break;
       case 72:  mask = 69; break;
       case 73:  mask = 81; break;
       case 74:  mask = 121; break;
       case 75:  mask = 90; break;
       case 76:  mask = 231; break;
       case 77:  mask = 199; break;
       case 78:  mask = 187; break;
       case 79:  mask = 72; break;
       case 80:  mask = 182; break;
       case 81:  mask = 165; break;
       case 82:  mask = 166; break;
       case 83:  mask = 169; break;
       case 84:  mask = 142; break;
       case 85:  mask = 189; break;
       case 86:  mask = 129; break;
       case 87:  mask = 191; break;
       case 88:  mask = 132; break;
       case 89:  mask = 56; break;
       case 90:  mask = 39; break;
       case 91:  mask = 124; break;
       case 92:  mask = 222; break;
       case 93:  mask = 184; break;
       case 94:  mask = 126; break;
       case 95:  mask = 97; break;
       case 96:  mask = 150; break;
       case 97:  mask = 246; break;
       case 98:  mask = 171; break;
       case 99:  mask = 249; break;
       case 100:  mask = 57; break;
       case 101:  mask = 151; break;
       case 102:  mask = 34; break;
       case 103:  mask = 137; break;
       case 104:  mask = 111; break;
       case 105:  mask = 43; break;
       case 106:  mask = 193; break;
       case 107:  mask = 224; break;
       case 108:  mask = 35; break;
       case 109:  mask = 47; break;
       case 110:  mask = 235; break;
       case 111:  mask = 194; break;
       case 112:  mask = 61; break;
       case 113:  mask = 109; break;
       case 114:  mask = 195; break;
       case 115:  mask = 28; break;
       case 116:  mask = 38; break;
       case 117:  mask = 233; break;
       case 118:  mask = 76; break;
       case 119:  mask = 110; break;
       case 120:  mask = 206; break;
       case 121:  mask = 10; break;
       case 122:  mask = 70; break;
       case 123:  mask = 200; break;
       case 124:  mask = 66; break;
       case 125:  mask = 20; break;
       case 126:  mask = 163; break;
       case 127:  mask = 205; break;
       case 128:  mask = 96; break;
       case 129:  mask = 63; break;
       case 130:  mask = 204; break;
       case 131:  mask = 140; break;
       case 132:  mask = 14; break;
       case 133:  mask = 211; break;
       case 134:  mask = 67; break;
       case 135:  mask = 215; break;
       case 136:  mask = 117; break;
       case 137:  mask = 40; break;
       case 138:  mask = 135; break;
       case 139:  mask = 104; break;
       case 140:  mask = 122; break;
       case 141:  mask = 209; break;
       case 142:  mask = 153; break;
       case 143:  mask = 255; break;
       case 144:  mask = 106; break;
       case 145:  mask = 147; break;
       case 146:  mask = 89; break;
       case 147:  mask = 98; break;
       case 148:  mask = 51; break;
       case 149:  mask = 179; break;
       case 150:  mask = 178; break;
       case 151:  mask = 68; break;
       case 152:  mask = 6; break;
       case 153:  mask = 42; break;
       case 154:  mask = 92; break;
       case 155:  mask = 1; break;
       case 156:  mask = 7; break;
       case 157:  mask = 244; break;
       case 158:  mask = 190; break;
       case 159:  mask = 240; break;
       case 160:  mask = 59; break;
       case 161:  mask = 221; break;
       case 162:  mask = 21; break;
       case 163:  mask = 243; break;
       case 164:  mask = 225; break;
       case 165:  mask = 197; break;
       case 166:  mask = 161; break;
       case 167:  mask = 164; break;
       case 168:  mask = 125; break;
       case 169:  mask = 143; break;
       case 170:  mask = 100; break;
       case 171:  mask = 23; break;
       case 172:  mask = 64; break;
       case 173:  mask = 216; break;
       case 174:  mask = 130; break;
       case 175:  mask = 88; break;
       case 176:  mask = 58; break;
       case 177:  mask = 108; break;
       case 178:  mask = 16; break;
       case 179:  mask = 49; break;
       case 180:  mask = 99; break;
       case 181:  mask = 252; break;
       case 182:  mask = 156; break;
       case 183:  mask = 212; break;
       case 184:  mask = 158; break;
       case 185:  mask = 154; break;
       case 186:  mask = 33; break;
       case 187:  mask = 113; break;
       case 188:  mask = 120; break;
       case 189:  mask = 226; break;
       case 190:  mask = 245; break;
       case 191:  mask = 26; break;
       case 192:  mask = 17; break;
       case 193:  mask = 202; break;
       case 194:  mask = 250; break;
       case 195:  mask = 45; break;
       case 196:  mask = 145; break;
       case 197:  mask = 60; break;
       case 198:  mask = 180; break;
       case 199:  mask = 29; break;
       case 200:  mask = 188; break;
       case 201:  mask = 170; break;
       case 202:  mask = 11; break;
       case 203:  mask = 114; break;
       case 204:  mask = 241; break;
       case 205:  mask = 15; break;
       case 206:  mask = 196; break;
       case 207:  mask = 8; break;
       case 208:  mask = 77; break;
       case 209:  mask = 116; break;
       case 210:  mask = 101; break;
       case 211:  mask = 208; break;
       case 212:  mask = 80; break;
       case 213:  mask = 48; break;
       case 214:  mask = 3; break;
       case 215:  mask = 232; break;
       case 216:  mask = 213; break;
       case 217:  mask = 248; break;
       case 218:  mask = 138; break;
       case 219:  mask = 123; break;
       case 220:  mask = 228; break;
       case 221:  mask = 185; break;
       case 222:  mask = 149; break;
       case 223:  mask = 133; break;
       case 224:  mask = 18; break;
       case 225:  mask = 32; break;
       case 226:  mask = 177; break;
       case 227:  mask = 186; break;
       case 228:  mask = 229; break;
       case 229:  mask = 175; break;
       case 230:  mask = 115; break;
       case 231:  mask = 12; break;
       case 232:  mask = 217; break;
       case 233:  mask = 146; break;
       case 234:  mask = 46; break;
       case 235:  mask = 203; break;
       case 236:  mask = 107; break;
       case 237:  mask = 223; break;
       case 238:  mask = 91; break;
       case 239:  mask = 167; break;
       case 240:  mask = 157; break;
       case 241:  mask = 239; break;
       case 242:  mask = 52; break;
       case 243:  mask = 103; break;
       case 244:  mask = 155; break;
       case 245:  mask = 44; break;
       case 246:  mask = 139; break;
       case 247:  mask = 85; break;
       case 248:  mask = 247; break;
       case 249:  mask = 174; break;
       case 250:  mask = 22; break;
       case 251:  mask = 218; break;
       case 252:  mask = 220; break;
       case 253:  mask = 41; break;
       case 254:  mask = 242; break;
       default:  mask = 207; break;
       }
       int evenKey = (keySchedule & 0xFF) - mask;
       if (evenKey < 0) evenKey += 256;
       int oddKey = ((keySchedule & 0xFFFF) >>> 8) - mask;
       if (oddKey < 0) oddKey += 256;
       for (int j = 0; j < chars.length; j += 2)
       {
         chars[j] = ((char)(chars[j] ^ evenKey));
         
         evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xFF;
         if (j + 1 < chars.length)
         {
           chars[(j + 1)] = ((char)(chars[(j + 1)] ^ oddKey));
           
           oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[(j + 1)]) & 0xFF;
         }
       }
       stringCache[k] = new String(chars).intern();
     }
     return stringCache[k];
   }
 }
