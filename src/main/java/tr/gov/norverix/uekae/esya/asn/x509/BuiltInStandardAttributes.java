package tr.gov.norverix.uekae.esya.asn.x509;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;
import java.io.PrintStream;

public class BuiltInStandardAttributes extends Asn1Type {

  private static final long serialVersionUID = 55L;

  public CountryName country_name;

  public AdministrationDomainName administration_domain_name;

  public Asn1NumericString network_address;

  public Asn1PrintableString terminal_identifier;

  public PrivateDomainName private_domain_name;

  public Asn1PrintableString organization_name;

  public Asn1NumericString numeric_user_identifier;

  public PersonalName personal_name;

  public OrganizationalUnitNames organizational_unit_names;

  /** No argument constructor. */
  public BuiltInStandardAttributes() {
    init();
  }

  /** Create and initialze a new BuiltInStandardAttributes. */
  public BuiltInStandardAttributes(
    CountryName country_name,
    AdministrationDomainName administration_domain_name,
    Asn1NumericString network_address,
    Asn1PrintableString terminal_identifier,
    PrivateDomainName private_domain_name,
    Asn1PrintableString organization_name,
    Asn1NumericString numeric_user_identifier,
    PersonalName personal_name,
    OrganizationalUnitNames organizational_unit_names) {

    this.country_name = country_name;
    this.administration_domain_name = administration_domain_name;
    this.network_address = network_address;
    this.terminal_identifier = terminal_identifier;
    this.private_domain_name = private_domain_name;
    this.organization_name = organization_name;
    this.numeric_user_identifier = numeric_user_identifier;
    this.personal_name = personal_name;
    this.organizational_unit_names = organizational_unit_names;
  }

  /** Create and initialze a new BuiltInStandardAttributes. */
  public BuiltInStandardAttributes(
    CountryName country_name,
    AdministrationDomainName administration_domain_name,
    String network_address,
    String terminal_identifier,
    PrivateDomainName private_domain_name,
    String organization_name,
    String numeric_user_identifier,
    PersonalName personal_name,
    OrganizationalUnitNames organizational_unit_names) {

    this.country_name = country_name;
    this.administration_domain_name = administration_domain_name;
    this.network_address = new Asn1NumericString(network_address);
    this.terminal_identifier = new Asn1PrintableString(terminal_identifier);
    this.private_domain_name = private_domain_name;
    this.organization_name = new Asn1PrintableString(organization_name);
    this.numeric_user_identifier = new Asn1NumericString(numeric_user_identifier);
    this.personal_name = personal_name;
    this.organizational_unit_names = organizational_unit_names;
  }

  public void init() {
    country_name = null;
    administration_domain_name = null;
    network_address = null;
    terminal_identifier = null;
    private_domain_name = null;
    organization_name = null;
    numeric_user_identifier = null;
    personal_name = null;
    organizational_unit_names = null;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (!(obj instanceof BuiltInStandardAttributes))
      return false;

    BuiltInStandardAttributes other = (BuiltInStandardAttributes)obj;

    if (this.country_name == null) {
      if (other.country_name != null)
        return false;
    }
    else if (!this.country_name.equals(other.country_name))
      return false;
    if (this.administration_domain_name == null) {
      if (other.administration_domain_name != null)
        return false;
    }
    else if (!this.administration_domain_name.equals(other.administration_domain_name))
      return false;
    if (this.network_address == null) {
      if (other.network_address != null)
        return false;
    }
    else if (!this.network_address.equals(other.network_address))
      return false;
    if (this.terminal_identifier == null) {
      if (other.terminal_identifier != null)
        return false;
    }
    else if (!this.terminal_identifier.equals(other.terminal_identifier))
      return false;
    if (this.private_domain_name == null) {
      if (other.private_domain_name != null)
        return false;
    }
    else if (!this.private_domain_name.equals(other.private_domain_name))
      return false;
    if (this.organization_name == null) {
      if (other.organization_name != null)
        return false;
    }
    else if (!this.organization_name.equals(other.organization_name))
      return false;
    if (this.numeric_user_identifier == null) {
      if (other.numeric_user_identifier != null)
        return false;
    }
    else if (!this.numeric_user_identifier.equals(other.numeric_user_identifier))
      return false;
    if (this.personal_name == null) {
      if (other.personal_name != null)
        return false;
    }
    else if (!this.personal_name.equals(other.personal_name))
      return false;
    if (this.organizational_unit_names == null) {
      if (other.organizational_unit_names != null)
        return false;
    }
    else if (!this.organizational_unit_names.equals(other.organizational_unit_names))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;

    if (country_name != null)
      hash = 31 * hash + country_name.hashCode();
    if (administration_domain_name != null)
      hash = 31 * hash + administration_domain_name.hashCode();
    if (network_address != null)
      hash = 31 * hash + network_address.hashCode();
    if (terminal_identifier != null)
      hash = 31 * hash + terminal_identifier.hashCode();
    if (private_domain_name != null)
      hash = 31 * hash + private_domain_name.hashCode();
    if (organization_name != null)
      hash = 31 * hash + organization_name.hashCode();
    if (numeric_user_identifier != null)
      hash = 31 * hash + numeric_user_identifier.hashCode();
    if (personal_name != null)
      hash = 31 * hash + personal_name.hashCode();
    if (organizational_unit_names != null)
      hash = 31 * hash + organizational_unit_names.hashCode();

    return hash;
  }

  @Override
  public void decode(
    Asn1BerDecodeBuffer __b,
    boolean expl,
    int implicitLength) throws Asn1Exception, IOException {

    if (expl) {
      implicitLength = matchTag(__b, Asn1Tag.SEQUENCE);
    }

    init();
    
    Asn1BerDecodeContext context =
        new Asn1BerDecodeContext(__b, implicitLength);
    IntHolder lenHolder = new IntHolder();

    if (context.matchElemTag(Asn1Tag.APPL, Asn1Tag.CONS, 1, lenHolder, false)) {
      country_name = new CountryName();
      country_name.decode(__b, true, lenHolder.value);
    }
                                    
    if (context.matchElemTag(Asn1Tag.APPL, Asn1Tag.CONS, 2, lenHolder, false)) {
      administration_domain_name = new AdministrationDomainName();
      administration_domain_name.decode(__b, true, lenHolder.value);
    }
                                    
    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 0, lenHolder, true)) {
      network_address = new Asn1NumericString();
      network_address.decode(__b, false, lenHolder.value);
      
      if (network_address.getLength() < 1 || network_address.getLength() > 16) {
        throw new Asn1ConsVioException(decodeString(-6980, -29965), network_address.getLength());
      }
    }
                                    
    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 1, lenHolder, true)) {
      terminal_identifier = new Asn1PrintableString();
      terminal_identifier.decode(__b, false, lenHolder.value);
      
      if (terminal_identifier.getLength() < 1 || terminal_identifier.getLength() > 24) {
        throw new Asn1ConsVioException(decodeString(-6990, 4021), terminal_identifier.getLength());
      }
    }
                                    
    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 2, lenHolder, true)) {
      {
        int startCount = __b.getByteCount();
  
        private_domain_name = new PrivateDomainName();
        private_domain_name.decode(__b, true, lenHolder.value);
  
        if (__b.getByteCount() - startCount == lenHolder.value ||
            lenHolder.value == INDEFINITE_LENGTH) {
        } else {
          throw new Asn1InvalidLengthException();
        }
      }
    }
                                    
    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 3, lenHolder, true)) {
      organization_name = new Asn1PrintableString();
      organization_name.decode(__b, false, lenHolder.value);
      
      if (organization_name.getLength() < 1 || organization_name.getLength() > 256) {
        throw new Asn1ConsVioException(decodeString(-7004, -13971), organization_name.getLength());
      }
    }
                                    
    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.PRIM, 4, lenHolder, true)) {
      numeric_user_identifier = new Asn1NumericString();
      numeric_user_identifier.decode(__b, false, lenHolder.value);
      
      if (numeric_user_identifier.getLength() < 1 || numeric_user_identifier.getLength() > 32) {
        throw new Asn1ConsVioException(decodeString(-6986, -21396), numeric_user_identifier.getLength());
      }
    }
                                    
    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 5, lenHolder, true)) {
      {
        int startCount = __b.getByteCount();
  
        personal_name = new PersonalName();
        personal_name.decode(__b, false, lenHolder.value);
  
        if (__b.getByteCount() - startCount == lenHolder.value ||
            lenHolder.value == INDEFINITE_LENGTH) {
        } else {
          throw new Asn1InvalidLengthException();
        }
      }
    }
                                    
    if (context.matchElemTag(Asn1Tag.CTXT, Asn1Tag.CONS, 6, lenHolder, true)) {
      {
        int startCount = __b.getByteCount();
  
        organizational_unit_names = new OrganizationalUnitNames();
        organizational_unit_names.decode(__b, false, lenHolder.value);
  
        if (__b.getByteCount() - startCount == lenHolder.value ||
            lenHolder.value == INDEFINITE_LENGTH) {
        } else {
          throw new Asn1InvalidLengthException();
        }
      }
    }
                                    
    if (!context.expired()) {
      Asn1Tag nextTag = __b.peekTag();

      if (
          nextTag.equals(Asn1Tag.APPL, Asn1Tag.CONS, 1) ||
          
          nextTag.equals(Asn1Tag.APPL, Asn1Tag.CONS, 2) ||
          
          nextTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 0) ||
          
          nextTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 1) ||
          
          nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 2) ||
          
          nextTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 3) ||
          
          nextTag.equals(Asn1Tag.CTXT, Asn1Tag.PRIM, 4) ||
          
          nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 5) ||
          
          nextTag.equals(Asn1Tag.CTXT, Asn1Tag.CONS, 6)) {
        throw new Asn1SeqOrderException();
      }
    }
  }

  @Override
  public int encode(Asn1BerEncodeBuffer __b, boolean explTag) throws Asn1Exception {

    int componentsLen = 0;

    // encode child elements in reverse order

    int tmpLen;

    if (organizational_unit_names != null) {

      tmpLen = organizational_unit_names.encode(__b, false);

      tmpLen += __b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 6, tmpLen);
      componentsLen += tmpLen;
      
    }
  
    if (personal_name != null) {

      tmpLen = personal_name.encode(__b, false);

      tmpLen += __b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 5, tmpLen);
      componentsLen += tmpLen;
      
    }
  
    if (numeric_user_identifier != null) {

      if (numeric_user_identifier.getLength() < 1 || numeric_user_identifier.getLength() > 32) {
        throw new Asn1ConsVioException(decodeString(-6989, 13211), numeric_user_identifier.getLength());
      }
  
      tmpLen = numeric_user_identifier.encode(__b, false);

      tmpLen += __b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 4, tmpLen);
      componentsLen += tmpLen;
      
    }
  
    if (organization_name != null) {

      if (organization_name.getLength() < 1 || organization_name.getLength() > 256) {
        throw new Asn1ConsVioException(decodeString(-6988, -14171), organization_name.getLength());
      }
  
      tmpLen = organization_name.encode(__b, false);

      tmpLen += __b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 3, tmpLen);
      componentsLen += tmpLen;
      
    }
  
    if (private_domain_name != null) {

      tmpLen = private_domain_name.encode(__b, true);

      tmpLen += __b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.CONS, 2, tmpLen);
      componentsLen += tmpLen;
      
    }
  
    if (terminal_identifier != null) {

      if (terminal_identifier.getLength() < 1 || terminal_identifier.getLength() > 24) {
        throw new Asn1ConsVioException(decodeString(-6982, 31144), terminal_identifier.getLength());
      }
  
      tmpLen = terminal_identifier.encode(__b, false);

      tmpLen += __b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 1, tmpLen);
      componentsLen += tmpLen;
      
    }
  
    if (network_address != null) {

      if (network_address.getLength() < 1 || network_address.getLength() > 16) {
        throw new Asn1ConsVioException(decodeString(-6983, -29501), network_address.getLength());
      }
  
      tmpLen = network_address.encode(__b, false);

      tmpLen += __b.encodeTagAndLength(Asn1Tag.CTXT, Asn1Tag.PRIM, 0, tmpLen);
      componentsLen += tmpLen;
      
    }
  
    if (administration_domain_name != null) {

      tmpLen = administration_domain_name.encode(__b, true);
      componentsLen += tmpLen;
      
    }
  
    if (country_name != null) {

      tmpLen = country_name.encode(__b, true);
      componentsLen += tmpLen;
      
    }
  
    if (explTag) {
      componentsLen +=
        __b.encodeTagAndLength(Asn1Tag.SEQUENCE, componentsLen);
    }

    return componentsLen;
  }

  @Override
  public void print(PrintStream _out, String varName, int level) {
    indent(_out, level);
    _out.println(varName + decodeString(-6984, 17170));
    if (country_name != null)
      country_name.print(_out, decodeString(-7003, 11206),  level + 1);
    if (administration_domain_name != null)
      administration_domain_name.print(_out, decodeString(-6977, -15950),  level + 1);
    if (network_address != null)
      network_address.print(_out, decodeString(-6987, -28373),  level + 1);
    if (terminal_identifier != null)
      terminal_identifier.print(_out, decodeString(-6992, 9083),  level + 1);
    if (private_domain_name != null)
      private_domain_name.print(_out, decodeString(-6985, 27436),  level + 1);
    if (organization_name != null)
      organization_name.print(_out, decodeString(-6979, 5007),  level + 1);
    if (numeric_user_identifier != null)
      numeric_user_identifier.print(_out, decodeString(-6991, -7991),  level + 1);
    if (personal_name != null)
      personal_name.print(_out, decodeString(-6978, 17757),  level + 1);
    if (organizational_unit_names != null)
      organizational_unit_names.print(_out, decodeString(-6981, 26146),  level + 1);
    indent(_out, level);
    _out.println("");
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] strings = new String[18];
    int count = 0;
    String packed = "";
    int length = packed.length();
    char step = '\u000f';
    int index = -1;
    // XOR base of the chunks: 65 in the first packed string, 126 in the second
    int base = 65;
    boolean secondPart = false;
    while (length > 0) {
      String part = packed.substring(++index, index + step);
      char[] chars = part.toCharArray();
      int j = 0;
      do {
        int key;
        switch (j % 7) {
          case 0: key = 11; break;
          case 1: key = 12; break;
          case 2: key = 118; break;
          case 3: key = 10; break;
          case 4: key = 100; break;
          case 5: key = 38; break;
          default: key = 86; break;
        }
        chars[j] ^= (char) (base ^ key);
        j++;
      } while (j < chars.length);
      String chunk = new String(chars).intern();
      strings[count++] = chunk;
      // each following chunk is preceded by its length
      if ((index += step) < length) {
        step = packed.charAt(index);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      length = packed.length();
      step = '\f';
      index = -1;
      base = 126;
      secondPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    setKey(RuntimeKey.key);
  }

  private static Asn1Exception wrapException(Asn1Exception e) {
    return e;
  }

  // Decodes the string with the given id once and caches it.
  private static String decodeString(int stringId, int leadingBytes) {
    int si = (stringId ^ 0xffffe4b5) & 0xffff;
    if (decodedStrings[si] == null) {
      char[] cc = encodedStrings[si].toCharArray();
      int trailingMask;
      switch (cc[0] & 0xFF) {
        case 0: trailingMask = 254; break;
        case 1: trailingMask = 1; break;
        case 2: trailingMask = 5; break;
        case 3: trailingMask = 238; break;
        case 4: trailingMask = 170; break;
        case 5: trailingMask = 105; break;
        case 6: trailingMask = 45; break;
        case 7: trailingMask = 245; break;
        case 8: trailingMask = 205; break;
        case 9: trailingMask = 244; break;
        case 10: trailingMask = 88; break;
        case 11: trailingMask = 96; break;
        case 12: trailingMask = 149; break;
        case 13: trailingMask = 225; break;
        case 14: trailingMask = 123; break;
        case 15: trailingMask = 23; break;
        case 16: trailingMask = 95; break;
        case 17: trailingMask = 164; break;
        case 18: trailingMask = 175; break;
        case 19: trailingMask = 165; break;
        case 20: trailingMask = 69; break;
        case 21: trailingMask = 230; break;
        case 22: trailingMask = 51; break;
        case 23: trailingMask = 142; break;
        case 24: trailingMask = 18; break;
        case 25: trailingMask = 212; break;
        case 26: trailingMask = 224; break;
        case 27: trailingMask = 109; break;
        case 28: trailingMask = 124; break;
        case 29: trailingMask = 141; break;
        case 30: trailingMask = 68; break;
        case 31: trailingMask = 190; break;
        case 32: trailingMask = 79; break;
        case 33: trailingMask = 28; break;
        case 34: trailingMask = 174; break;
        case 35: trailingMask = 78; break;
        case 36: trailingMask = 58; break;
        case 37: trailingMask = 49; break;
        case 38: trailingMask = 182; break;
        case 39: trailingMask = 24; break;
        case 40: trailingMask = 72; break;
        case 41: trailingMask = 46; break;
        case 42: trailingMask = 159; break;
        case 43: trailingMask = 135; break;
        case 44: trailingMask = 106; break;
        case 45: trailingMask = 42; break;
        case 46: trailingMask = 99; break;
        case 47: trailingMask = 235; break;
        case 48: trailingMask = 116; break;
        case 49: trailingMask = 6; break;
        case 50: trailingMask = 66; break;
        case 51: trailingMask = 107; break;
        case 52: trailingMask = 35; break;
        case 53: trailingMask = 192; break;
        case 54: trailingMask = 102; break;
        case 55: trailingMask = 131; break;
        case 56: trailingMask = 156; break;
        case 57: trailingMask = 114; break;
        case 58: trailingMask = 246; break;
        case 59: trailingMask = 223; break;
        case 60: trailingMask = 173; break;
        case 61: trailingMask = 253; break;
        case 62: trailingMask = 115; break;
        case 63: trailingMask = 63; break;
        case 64: trailingMask = 8; break;
        case 65: trailingMask = 154; break;
        case 66: trailingMask = 126; break;
        case 67: trailingMask = 236; break;
        case 68: trailingMask = 220; break;
        case 69: trailingMask = 169; break;
        case 70: trailingMask = 76; break;
        case 71: trailingMask = 17; break;
        case 72: trailingMask = 110; break;
        case 73: trailingMask = 229; break;
        case 74: trailingMask = 83; break;
        case 75: trailingMask = 70; break;
        case 76: trailingMask = 140; break;
        case 77: trailingMask = 204; break;
        case 78: trailingMask = 71; break;
        case 79: trailingMask = 139; break;
        case 80: trailingMask = 60; break;
        case 81: trailingMask = 15; break;
        case 82: trailingMask = 183; break;
        case 83: trailingMask = 138; break;
        case 84: trailingMask = 65; break;
        case 85: trailingMask = 148; break;
        case 86: trailingMask = 112; break;
        case 87: trailingMask = 162; break;
        case 88: trailingMask = 233; break;
        case 89: trailingMask = 39; break;
        case 90: trailingMask = 179; break;
        case 91: trailingMask = 166; break;
        case 92: trailingMask = 188; break;
        case 93: trailingMask = 104; break;
        case 94: trailingMask = 54; break;
        case 95: trailingMask = 31; break;
        case 96: trailingMask = 64; break;
        case 97: trailingMask = 232; break;
        case 98: trailingMask = 61; break;
        case 99: trailingMask = 231; break;
        case 100: trailingMask = 226; break;
        case 101: trailingMask = 196; break;
        case 102: trailingMask = 9; break;
        case 103: trailingMask = 32; break;
        case 104: trailingMask = 255; break;
        case 105: trailingMask = 155; break;
        case 106: trailingMask = 41; break;
        case 107: trailingMask = 210; break;
        case 108: trailingMask = 194; break;
        case 109: trailingMask = 181; break;
        case 110: trailingMask = 237; break;
        case 111: trailingMask = 50; break;
        case 112: trailingMask = 3; break;
        case 113: trailingMask = 43; break;
        case 114: trailingMask = 80; break;
        case 115: trailingMask = 201; break;
        case 116: trailingMask = 176; break;
        case 117: trailingMask = 57; break;
        case 118: trailingMask = 26; break;
        case 119: trailingMask = 195; break;
        case 120: trailingMask = 249; break;
        case 121: trailingMask = 168; break;
        case 122: trailingMask = 36; break;
        case 123: trailingMask = 30; break;
        case 124: trailingMask = 19; break;
        case 125: trailingMask = 146; break;
        case 126: trailingMask = 241; break;
        case 127: trailingMask = 133; break;
        case 128: trailingMask = 228; break;
        case 129: trailingMask = 248; break;
        case 130: trailingMask = 75; break;
        case 131: trailingMask = 121; break;
        case 132: trailingMask = 38; break;
        case 133: trailingMask = 211; break;
        case 134: trailingMask = 132; break;
        case 135: trailingMask = 56; break;
        case 136: trailingMask = 119; break;
        case 137: trailingMask = 178; break;
        case 138: trailingMask = 113; break;
        case 139: trailingMask = 152; break;
        case 140: trailingMask = 117; break;
        case 141: trailingMask = 103; break;
        case 142: trailingMask = 197; break;
        case 143: trailingMask = 218; break;
        case 144: trailingMask = 120; break;
        case 145: trailingMask = 62; break;
        case 146: trailingMask = 160; break;
        case 147: trailingMask = 158; break;
        case 148: trailingMask = 100; break;
        case 149: trailingMask = 108; break;
        case 150: trailingMask = 207; break;
        case 151: trailingMask = 11; break;
        case 152: trailingMask = 209; break;
        case 153: trailingMask = 167; break;
        case 154: trailingMask = 82; break;
        case 155: trailingMask = 151; break;
        case 156: trailingMask = 90; break;
        case 157: trailingMask = 128; break;
        case 158: trailingMask = 55; break;
        case 159: trailingMask = 240; break;
        case 160: trailingMask = 92; break;
        case 161: trailingMask = 74; break;
        case 162: trailingMask = 137; break;
        case 163: trailingMask = 213; break;
        case 164: trailingMask = 29; break;
        case 165: trailingMask = 208; break;
        case 166: trailingMask = 136; break;
        case 167: trailingMask = 13; break;
        case 168: trailingMask = 111; break;
        case 169: trailingMask = 127; break;
        case 170: trailingMask = 129; break;
        case 171: trailingMask = 86; break;
        case 172: trailingMask = 118; break;
        case 173: trailingMask = 202; break;
        case 174: trailingMask = 77; break;
        case 175: trailingMask = 234; break;
        case 176: trailingMask = 157; break;
        case 177: trailingMask = 21; break;
        case 178: trailingMask = 215; break;
        case 179: trailingMask = 84; break;
        case 180: trailingMask = 150; break;
        case 181: trailingMask = 144; break;
        case 182: trailingMask = 93; break;
        case 183: trailingMask = 191; break;
        case 184: trailingMask = 184; break;
        case 185: trailingMask = 91; break;
        case 186: trailingMask = 0; break;
        case 187: trailingMask = 16; break;
        case 188: trailingMask = 145; break;
        case 189: trailingMask = 247; break;
        case 190: trailingMask = 89; break;
        case 191: trailingMask = 22; break;
        case 192: trailingMask = 59; break;
        case 193: trailingMask = 33; break;
        case 194: trailingMask = 122; break;
        case 195: trailingMask = 67; break;
        case 196: trailingMask = 98; break;
        case 197: trailingMask = 216; break;
        case 198: trailingMask = 52; break;
        case 199: trailingMask = 134; break;
        case 200: trailingMask = 185; break;
        case 201: trailingMask = 20; break;
        case 202: trailingMask = 199; break;
        case 203: trailingMask = 200; break;
        case 204: trailingMask = 172; break;
        case 205: trailingMask = 73; break;
        case 206: trailingMask = 101; break;
        case 207: trailingMask = 2; break;
        case 208: trailingMask = 193; break;
        case 209: trailingMask = 7; break;
        case 210: trailingMask = 203; break;
        case 211: trailingMask = 10; break;
        case 212: trailingMask = 14; break;
        case 213: trailingMask = 27; break;
        case 214: trailingMask = 221; break;
        case 215: trailingMask = 198; break;
        case 216: trailingMask = 252; break;
        case 217: trailingMask = 12; break;
        case 218: trailingMask = 171; break;
        case 219: trailingMask = 250; break;
        case 220: trailingMask = 222; break;
        case 221: trailingMask = 161; break;
        case 222: trailingMask = 217; break;
        case 223: trailingMask = 180; break;
        case 224: trailingMask = 147; break;
        case 225: trailingMask = 81; break;
        case 226: trailingMask = 4; break;
        case 227: trailingMask = 130; break;
        case 228: trailingMask = 206; break;
        case 229: trailingMask = 143; break;
        case 230: trailingMask = 214; break;
        case 231: trailingMask = 85; break;
        case 232: trailingMask = 163; break;
        case 233: trailingMask = 48; break;
        case 234: trailingMask = 40; break;
        case 235: trailingMask = 189; break;
        case 236: trailingMask = 94; break;
        case 237: trailingMask = 125; break;
        case 238: trailingMask = 25; break;
        case 239: trailingMask = 37; break;
        case 240: trailingMask = 186; break;
        case 241: trailingMask = 153; break;
        case 242: trailingMask = 34; break;
        case 243: trailingMask = 227; break;
        case 244: trailingMask = 47; break;
        case 245: trailingMask = 243; break;
        case 246: trailingMask = 53; break;
        case 247: trailingMask = 44; break;
        case 248: trailingMask = 187; break;
        case 249: trailingMask = 251; break;
        case 250: trailingMask = 242; break;
        case 251: trailingMask = 219; break;
        case 252: trailingMask = 177; break;
        case 253: trailingMask = 239; break;
        case 254: trailingMask = 87; break;
        default: trailingMask = 97; break;
      }

      int keyb0 = (leadingBytes & 0xFF) - trailingMask;
      if (keyb0 < 0) {
        keyb0 += 0x100;
      }
      int keyb1 = ((leadingBytes & 0xFFFF) >>> 8) - trailingMask;
      if (keyb1 < 0) {
        keyb1 += 0x100;
      }

      for (int i = 0; i < cc.length; i++) {
        if ((i % 2) == 0) {
          cc[i] ^= keyb0;
          keyb0 = (((keyb0 >>> 3) | (keyb0 << 5)) ^ cc[i]) & 0xFF;
        } else {
          cc[i] ^= keyb1;
          keyb1 = (((keyb1 >>> 3) | (keyb1 << 5)) ^ cc[i]) & 0xFF;
        }
      }
      decodedStrings[si] = new String(cc).intern();
    }
    return decodedStrings[si];
  }
}
