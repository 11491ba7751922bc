/*
 * Reads, writes and prints a BER-encoded SEQUENCE of two required components, a PKIHeader followed
 * by a PKIBody, on top of the Asn1Type base class of the ASN.1 runtime. decode matches the outer
 * SEQUENCE tag when asked to, clears both fields through init, then checks that each component's
 * tag is present and hands the bytes to that component's own decode. encode visits the same
 * components in reverse and adds the outer tag last. Both read PKIStatusInfo.isControlFlagSet()
 * once per call and throw Asn1MissingRequiredException when it is true. Exception and print texts
 * come from decodeString, which reads a small cached string table filled by the static
 * initializer.
 */
package tr.gov.norverix.uekae.esya.asn.cmp;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

public class ProtectedPart extends Asn1Type {

   private static final long serialVersionUID = 55L;

   /**
    * First component; null after init and before decode, and encode refuses to run while it is
    * null.
    */
   public PKIHeader header;
   /**
    * Second component, a CHOICE; the same null rule as header applies, and encode checks it before
    * header.
    */
   public PKIBody body;

   /**
    * Starts with both components null, so encode throws until both are assigned.
    */
   public ProtectedPart () {
      init ();
   }

   /**
    * Stores both references as given, with no null check; a null argument only surfaces later as
    * Asn1MissingRequiredException from encode.
    */
   public ProtectedPart(PKIHeader newHeader, PKIBody newBody) {
      header = newHeader;
      body = newBody;
   }

   /**
    * Resets both components to null; decode calls it before reading, so fields from an earlier
    * decode never survive into a new one.
    */
   public void init () {
      header = null;
      body = null;
   }

   @Override
   public void decode
      (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
         throws Asn1Exception, IOException
   {
      // Read once on entry so every check in this call sees the same value, even if the flag
      // changes while decoding.
      boolean status = PKIStatusInfo.isControlFlagSet();
      int vlen;

      try {
         // When explicit, matchTag consumes the outer SEQUENCE tag and length and returns the
         // content length; when implicit, the caller has already read the tag and supplies the
         // length.
         if (explicit) vlen = matchTag (buffer, Asn1Tag.SEQUENCE);
         else vlen = implicitLength;
      }
      catch (Asn1Exception ae) {
         throw unwrapException(ae);
      }

      // Cleared only after the outer tag matched, so a tag mismatch leaves the old field values in
      // place, while any later failure leaves them partly filled.
      init ();
      // Bounds the component reads to vlen bytes, so expired() reports when the SEQUENCE content
      // is used up.
      Asn1BerDecodeContext context =
         new Asn1BerDecodeContext (buffer, vlen);

      // One holder is shared by both components; matchElemTag fills it with the length of the
      // element it matched.
      IntHolder elemLenHolder = new IntHolder ();
      Asn1Tag elemTag;

      // header: required SEQUENCE
      try {
         // With its last argument false this only checks for a universal constructed tag 16
         // (SEQUENCE); header.decode is called with explicit true below, so it reads that tag
         // itself.
         if (!context.matchElemTag(Asn1Tag.UNIV, Asn1Tag.CONS, 16, elemLenHolder, false)) {
            throw new Asn1MissingRequiredException (buffer,
                              decodeString(27450, -12378));
         }
         // Created fresh on each decode, so a PKIHeader held from an earlier call is never
         // modified.
         header = new PKIHeader ();
         header.decode (buffer, true, elemLenHolder.value);
         // Runs after a successful header decode, so a set flag still consumes the header bytes
         // before the exception.
         if (status) {
            throw new Asn1MissingRequiredException (buffer,
                              decodeString(27450, -12378));
         }
      }
      catch (Asn1Exception ae) {
         throw unwrapException(ae);
      }

      // body: required CHOICE, any of the context tags [0]..[27]
      try {
         // An empty remainder means the SEQUENCE held only a header; this reports the body as
         // missing instead of reading past the content bounds.
         if (context.expired()) {
            throw new Asn1MissingRequiredException (buffer,
                              decodeString(27448, -1365));
         }

         // peekTag leaves the buffer position unchanged, so PKIBody.decode still sees the tag it
         // must use to pick its alternative.
         elemTag = buffer.peekTag ();

         if (!(elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 0) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 1) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 2) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 3) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 4) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 5) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 6) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 7) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 8) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 9) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 10) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 11) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 12) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 13) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 14) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 15) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 16) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 17) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 18) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 19) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 20) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 21) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 22) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 23) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 24) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 25) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 26) ||
               elemTag.equals (Asn1Tag.CTXT, Asn1Tag.CONS, 27))) {
            throw new Asn1MissingRequiredException (buffer,
                              decodeString(27448, -1365));
         }

         // A new PKIBody for each decode; with explicit true it reads its own tag to choose the
         // CHOICE alternative.
         body = new PKIBody ();
         body.decode (buffer, true, elemLenHolder.value);
         // Same flag check as after the header, made once the body bytes have been read.
         if (status) {
            throw new Asn1MissingRequiredException (buffer,
                              decodeString(27448, -1365));
         }

         // a further SEQUENCE after the last component is out of order
         if (!context.expired()) {
            // Only a trailing universal SEQUENCE tag counts as out of order here; any other
            // trailing tag does not make this method throw.
            elemTag = buffer.peekTag ();
            if (elemTag.equals (Asn1Tag.UNIV, Asn1Tag.CONS, 16)) {
               throw new Asn1SeqOrderException ();
            }
         }
      }
      catch (Asn1Exception ae) {
         // Every catch in decode passes the exception through unwrapException, which returns it
         // unchanged, so callers get the runtime's original exception type and message.
         throw unwrapException(ae);
      }
   }

   /**
    * Returns the number of bytes written. Components are written last-first because the encode
    * buffer builds the output from its end, which is why body comes before header and the outer
    * tag after both.
    */
   @Override
   public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
      // Read once per call, like in decode; when true the method always ends in
      // Asn1MissingRequiredException.
      boolean status = PKIStatusInfo.isControlFlagSet();
      int vlen = 0;

      // A null body is reported before header is looked at, so when both are null the error names
      // the body.
      if (body != null) {
         vlen += body.encode (buffer, true);
         if (!status) {
            if (header != null) {
               // vlen now covers both components; the explicit tag below needs this full content
               // length.
               vlen += header.encode (buffer, true);
               if (!status) {
                  if (explicit) {
                     // Adds the tag and length octets for the content length. Example: body 100
                     // bytes and header 50 bytes give vlen 150; 150 exceeds 127, so BER uses the
                     // long form 0x81 0x96 and with the 0x30 tag byte the method returns 153.
                     vlen += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, vlen);
                  }
                  // With explicit false only the component bytes are counted, leaving the caller
                  // to write the outer tag.
                  return vlen;
               }
            }
            // Reached when header is null or the flag is set; it uses the same message slot as a
            // missing header in decode.
            throw new Asn1MissingRequiredException (
           decodeString(27450, -12378));
         }
      }
      // Reached when body is null or the flag is set right after the body was written.
      throw new Asn1MissingRequiredException (
           decodeString(27448, -1365));
   }

   /**
    * Writes the name and label at the given level, then each non-null component one level deeper,
    * then a blank line at the starting indent; null components are left out of the output.
    */
   @Override
   public void print (PrintStream out, String varName, int level) {
      indent (out, level);
      out.println (varName + decodeString(27449, 30064));
      if (header != null) {
         header.print (out, decodeString(27451, 27788), level + 1);
      }
      if (body != null) {
         body.print (out, decodeString(27453, 9902), level + 1);
      }

      indent (out, level);
      out.println ("");
   }

   /**
    * Returns its argument unchanged, so each rethrow in decode keeps the exact exception object
    * that was caught.
    */
   private static Asn1Exception unwrapException(Asn1Exception e) {
      return e;
   }
   /**
    * Returns the table entry for an index, decoding and caching it the first time that slot is
    * null. The starting value comes from the first character through the switch table, and two
    * running values taken from the key's low and high bytes are XORed alternately into even and
    * odd characters.
    */
   private static String decodeString(int index, int key) {
      // XOR with 0x6b39 maps the numbers used in this class to slots: 27449 (0x6B39) gives 0,
      // 27448 gives 1, 27451 gives 2, 27450 gives 3 and 27453 gives 4, which fits the five-slot
      // tables.
      int i = (index ^ 0x6b39) & 0xFFFF;
      // A slot is decoded at most once; later calls return the cached entry, and any slot that
      // already holds a value is returned without reading encodedStrings.
      if(decodedStrings[i] == null) {
         char[] charArray = encodedStrings[i].toCharArray();
         int a = 0;
         // Only the low byte of the first character picks the offset; any value from 255 up falls
         // to the default.
         switch(charArray[0] & 0xFF) {
            case 0:
            a = 92;
            break;
            case 1:
            a = 246;
            break;
            case 2:
            a = 192;
            break;
            case 3:
            a = 4;
            break;
            case 4:
            a = 120;
            break;
            case 5:
            a = 11;
            break;
            case 6:
            a = 247;
            break;
            case 7:
            a = 186;
            break;
            case 8:
            a = 151;
            break;
            case 9:
            a = 132;
            break;
            case 10:
            a = 39;
            break;
            case 11:
            a = 222;
            break;
            case 12:
            a = 73;
            break;
            case 13:
            a = 208;
            break;
            case 14:
            a = 250;
            break;
            case 15:
            a = 88;
            break;
            case 16:
            a = 40;
            break;
            case 17:
            a = 249;
            break;
            case 18:
            a = 35;
            break;
            case 19:
            a = 220;
            break;
            case 20:
            a = 5;
            break;
            case 21:
            a = 108;
            break;
            case 22:
            a = 10;
            break;
            case 23:
            a = 34;
            break;
            case 24:
            a = 236;
            break;
            case 25:
            a = 48;
            break;
            case 26:
            a = 243;
            break;
            case 27:
            a = 81;
            break;
            case 28:
            a = 225;
            break;
            case 29:
            a = 233;
            break;
            case 30:
            a = 234;
            break;
            case 31:
            a = 195;
            break;
            case 32:
            a = 8;
            break;
            case 33:
            a = 57;
            break;
            case 34:
            a = 212;
            break;
            case 35:
            a = 101;
            break;
            case 36:
            a = 72;
            break;
            case 37:
            a = 0;
            break;
            case 38:
            a = 167;
            break;
            case 39:
            a = 79;
            break;
            case 40:
            a = 29;
            break;
            case 41:
            a = 228;
            break;
            case 42:
            a = 59;
            break;
            case 43:
            a = 41;
            break;
            case 44:
            a = 215;
            break;
            case 45:
            a = 146;
            break;
            case 46:
            a = 239;
            break;
            case 47:
            a = 85;
            break;
            case 48:
            a = 52;
            break;
            case 49:
            a = 33;
            break;
            case 50:
            a = 13;
            break;
            case 51:
            a = 210;
            break;
            case 52:
            a = 149;
            break;
            case 53:
            a = 106;
            break;
            case 54:
            a = 127;
            break;
            case 55:
            a = 144;
            break;
            case 56:
            a = 74;
            break;
            case 57:
            a = 179;
            break;
            case 58:
            a = 110;
            break;
            case 59:
            a = 64;
            break;
            case 60:
            a = 235;
            break;
            case 61:
            a = 178;
            break;
            case 62:
            a = 75;
            break;
            case 63:
            a = 169;
            break;
            case 64:
            a = 53;
            break;
            case 65:
            a = 207;
            break;
            case 66:
            a = 240;
            break;
            case 67:
            a = 218;
            break;
            case 68:
            a = 200;
            break;
            case 69:
            a = 95;
            break;
            case 70:
            a = 230;
            break;
            case 71:
            a = 122;
            break;
            case 72:
            a = 191;
            break;
            case 73:
            a = 6;
            break;
            case 74:
            a = 231;
            break;
            case 75:
            a = 194;
            break;
            case 76:
            a = 137;
            break;
            case 77:
            a = 183;
            break;
            case 78:
            a = 142;
            break;
            case 79:
            a = 185;
            break;
            case 80:
            a = 221;
            break;
            case 81:
            a = 162;
            break;
            case 82:
            a = 152;
            break;
            case 83:
            a = 181;
            break;
            case 84:
            a = 97;
            break;
            case 85:
            a = 253;
            break;
            case 86:
            a = 173;
            break;
            case 87:
            a = 159;
            break;
            case 88:
            a = 226;
            break;
            case 89:
            a = 104;
            break;
            case 90:
            a = 66;
            break;
            case 91:
            a = 20;
            break;
            case 92:
            a = 130;
            break;
            case 93:
            a = 154;
            break;
            case 94:
            a = 115;
            break;
            case 95:
            a = 16;
            break;
            case 96:
            a = 216;
            break;
            case 97:
            a = 166;
            break;
            case 98:
            a = 184;
            break;
            case 99:
            a = 56;
            break;
            case 100:
            a = 28;
            break;
            case 101:
            a = 112;
            break;
            case 102:
            a = 37;
            break;
            case 103:
            a = 190;
            break;
            case 104:
            a = 21;
            break;
            case 105:
            a = 2;
            break;
            case 106:
            a = 176;
            break;
            case 107:
            a = 1;
            break;
            case 108:
            a = 12;
            break;
            case 109:
            a = 54;
            break;
            case 110:
            a = 160;
            break;
            case 111:
            a = 138;
            break;
            case 112:
            a = 165;
            break;
            case 113:
            a = 58;
            break;
            case 114:
            a = 49;
            break;
            case 115:
            a = 80;
            break;
            case 116:
            a = 68;
            break;
            case 117:
            a = 241;
            break;
            case 118:
            a = 114;
            break;
            case 119:
            a = 141;
            break;
            case 120:
            a = 15;
            break;
            case 121:
            a = 67;
            break;
            case 122:
            a = 148;
            break;
            case 123:
            a = 9;
            break;
            case 124:
            a = 62;
            break;
            case 125:
            a = 203;
            break;
            case 126:
            a = 86;
            break;
            case 127:
            a = 196;
            break;
            case 128:
            a = 175;
            break;
            case 129:
            a = 161;
            break;
            case 130:
            a = 145;
            break;
            case 131:
            a = 177;
            break;
            case 132:
            a = 124;
            break;
            case 133:
            a = 155;
            break;
            case 134:
            a = 134;
            break;
            case 135:
            a = 83;
            break;
            case 136:
            a = 44;
            break;
            case 137:
            a = 46;
            break;
            case 138:
            a = 119;
            break;
            case 139:
            a = 182;
            break;
            case 140:
            a = 78;
            break;
            case 141:
            a = 224;
            break;
            case 142:
            a = 98;
            break;
            case 143:
            a = 163;
            break;
            case 144:
            a = 157;
            break;
            case 145:
            a = 89;
            break;
            case 146:
            a = 248;
            break;
            case 147:
            a = 202;
            break;
            case 148:
            a = 206;
            break;
            case 149:
            a = 94;
            break;
            case 150:
            a = 135;
            break;
            case 151:
            a = 198;
            break;
            case 152:
            a = 23;
            break;
            case 153:
            a = 211;
            break;
            case 154:
            a = 3;
            break;
            case 155:
            a = 55;
            break;
            case 156:
            a = 251;
            break;
            case 157:
            a = 171;
            break;
            case 158:
            a = 84;
            break;
            case 159:
            a = 136;
            break;
            case 160:
            a = 50;
            break;
            case 161:
            a = 242;
            break;
            case 162:
            a = 38;
            break;
            case 163:
            a = 87;
            break;
            case 164:
            a = 213;
            break;
            case 165:
            a = 223;
            break;
            case 166:
            a = 244;
            break;
            case 167:
            a = 103;
            break;
            case 168:
            a = 172;
            break;
            case 169:
            a = 77;
            break;
            case 170:
            a = 90;
            break;
            case 171:
            a = 229;
            break;
            case 172:
            a = 105;
            break;
            case 173:
            a = 27;
            break;
            case 174:
            a = 201;
            break;
            case 175:
            a = 197;
            break;
            case 176:
            a = 199;
            break;
            case 177:
            a = 164;
            break;
            case 178:
            a = 118;
            break;
            case 179:
            a = 109;
            break;
            case 180:
            a = 76;
            break;
            case 181:
            a = 30;
            break;
            case 182:
            a = 26;
            break;
            case 183:
            a = 70;
            break;
            case 184:
            a = 126;
            break;
            case 185:
            a = 45;
            break;
            case 186:
            a = 117;
            break;
            case 187:
            a = 47;
            break;
            case 188:
            a = 255;
            break;
            case 189:
            a = 254;
            break;
            case 190:
            a = 82;
            break;
            case 191:
            a = 245;
            break;
            case 192:
            a = 129;
            break;
            case 193:
            a = 131;
            break;
            case 194:
            a = 63;
            break;
            case 195:
            a = 238;
            break;
            case 196:
            a = 237;
            break;
            case 197:
            a = 19;
            break;
            case 198:
            a = 205;
            break;
            case 199:
            a = 188;
            break;
            case 200:
            a = 128;
            break;
            case 201:
            a = 180;
            break;
            case 202:
            a = 65;
            break;
            case 203:
            a = 107;
            break;
            case 204:
            a = 93;
            break;
            case 205:
            a = 111;
            break;
            case 206:
            a = 96;
            break;
            case 207:
            a = 227;
            break;
            case 208:
            a = 150;
            break;
            case 209:
            a = 24;
            break;
            case 210:
            a = 217;
            break;
            case 211:
            a = 121;
            break;
            case 212:
            a = 156;
            break;
            case 213:
            a = 71;
            break;
            case 214:
            a = 139;
            break;
            case 215:
            a = 147;
            break;
            case 216:
            a = 25;
            break;
            case 217:
            a = 42;
            break;
            case 218:
            a = 214;
            break;
            case 219:
            a = 32;
            break;
            case 220:
            a = 187;
            break;
            case 221:
            a = 43;
            break;
            case 222:
            a = 158;
            break;
            case 223:
            a = 209;
            break;
            case 224:
            a = 17;
            break;
            case 225:
            a = 140;
            break;
            case 226:
            a = 100;
            break;
            case 227:
            a = 7;
            break;
            case 228:
            a = 193;
            break;
            case 229:
            a = 252;
            break;
            case 230:
            a = 153;
            break;
            case 231:
            a = 22;
            break;
            case 232:
            a = 170;
            break;
            case 233:
            a = 189;
            break;
            case 234:
            a = 113;
            break;
            case 235:
            a = 143;
            break;
            case 236:
            a = 36;
            break;
            case 237:
            a = 116;
            break;
            case 238:
            a = 123;
            break;
            case 239:
            a = 14;
            break;
            case 240:
            a = 219;
            break;
            case 241:
            a = 204;
            break;
            case 242:
            a = 51;
            break;
            case 243:
            a = 102;
            break;
            case 244:
            a = 69;
            break;
            case 245:
            a = 232;
            break;
            case 246:
            a = 18;
            break;
            case 247:
            a = 60;
            break;
            case 248:
            a = 91;
            break;
            case 249:
            a = 133;
            break;
            case 250:
            a = 99;
            break;
            case 251:
            a = 174;
            break;
            case 252:
            a = 61;
            break;
            case 253:
            a = 31;
            break;
            case 254:
            a = 168;
            break;
            default:
            a = 125;
            break;
         }
         // The offset is subtracted from the key's low byte and wrapped into 0..255. Example: low
         // byte 10 and a of 20 give (10 - 20) & 0xFF = 246.
         int v1 = ((key & 0xFF                        ) - a) & 0xFF;
         // Same derivation from bits 8 to 15 of the key; masking with 0xFFFF first makes negative
         // keys give their two's-complement byte, e.g. -12378 becomes 0xCFA6 and this byte is
         // 0xCF.
         int v2 = (((key & 0xFFFF ) >>> 8            ) - a) & 0xFF;
         // Even and odd positions use separate running values, and each value depends on the
         // characters already decoded, so the characters must be processed in order from the
         // start.
         for(int j = 0; j < charArray.length; j++) {
            if(j % 2 == 0)
              {
               charArray[j] = (char)(charArray[j] ^ v1);
               // Rotates v1 right by three bits within a byte, then mixes in the character just
               // decoded; the mask keeps it in 0..255.
               v1 = ((v1 >>> 3 | v1 << 5) ^ charArray[j]) & 0xFF;
              } else {
               charArray[j] ^= v2;
               // Same update as for v1, applied to the odd-position value.
               v2 = ((v2 >>> 3 | v2 << 5) ^ charArray[j]) & 0xFF;
              } 
         }
         // Interned so repeated calls hand back one shared String instance per slot.
         decodedStrings[i] = new String(charArray).intern();
      }
      return decodedStrings[i];
   }

/**
 * Indexed by the slot from decodeString; filled by the static block and read only when a
 * decodedStrings slot is null.
 */
private static final String[] encodedStrings;
/**
 * Cache parallel to encodedStrings; a non-null slot is returned as is.
 */
private static final String[] decodedStrings;
// unpacks the string table from two packed literals, each a run of length-prefixed chunks
static {
   // Sized for five chunks; a sixth chunk across both literals would throw
   // ArrayIndexOutOfBoundsException at strings[count++].
   String[] strings = new String[5];
   int count = 0;
   String packed = "";
   int packedLength = packed.length();
   // The first literal starts with a fixed chunk length of 2; every later chunk length is read
   // from the character just before that chunk.
   int chunkLength = 2;
   // Starts at -1 because each pass first increments pos, which skips the length character before
   // every chunk after the first.
   int pos = -1;
   int packKey = 124;
   boolean lastPack = false;
   // Runs only while the current literal has characters; each pass extracts one chunk, and the
   // second literal is loaded once the first is used up.
   while (packedLength > 0) {
      pos++;
      // substring throws StringIndexOutOfBoundsException if a chunk length reaches past the end of
      // the literal.
      char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
      int j = 0;
      do {
         int mask;
         // The mask repeats every seven characters and is combined with packKey. Example: with
         // packKey 124, position 0 uses 124 ^ 81 = 45 and position 8 (8 % 7 = 1) uses 124 ^ 65 =
         // 61.
         switch (j % 7) {
            case 0:
            mask = 81;
            break;
            case 1:
            mask = 65;
            break;
            case 2:
            mask = 62;
            break;
            case 3:
            mask = 37;
            break;
            case 4:
            mask = 22;
            break;
            case 5:
            mask = 18;
            break;
            default:
            mask = 19;
            break;
         }
         // Each character of the chunk is XORed in place, so the chunk stored below is the
         // unmasked form.
         chars[j] = (char) (chars[j] ^ (packKey ^ mask));
         j++;
      } while (j < chars.length);
      // Chunks are stored in the order they appear, first literal then second, and that order
      // fixes the slot numbers decodeString uses.
      strings[count++] = new String(chars).intern();
      // Moves pos onto the length character of the next chunk; that character's numeric value
      // becomes the next chunk length.
      if ((pos += chunkLength) < packedLength) {
         chunkLength = packed.charAt(pos);
         continue;
      }
      // Set only after switching to the second literal, so the loop ends once both literals are
      // consumed.
      if (lastPack) {
         break;
      }
      // Switches to the second literal, which uses its own first chunk length of 6 and packKey 39
      // instead of 2 and 124.
      packed = "";
      packedLength = packed.length();
      chunkLength = 6;
      pos = -1;
      packKey = 39;
      lastPack = true;
   }
   // Publishes the unpacked chunks for decodeString; slots with no chunk stay null.
   encodedStrings = strings;
   // One preset entry per slot; decodeString decodes a slot only while it is null, so whatever is
   // stored here is what it returns for that slot.
   decodedStrings = new String[] {"", "", "", "", ""};
   setKey(RuntimeKey.KEY);
}

}
