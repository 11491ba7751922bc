package ralrerix.esigner.types.helpers;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the XML values of department settings into their JAXB classes.
 */
public class XmlHelper {

    /**
     * Binds the XML to the given class whatever its root element is called. Returns null for a null
     * or empty text.
     */
    public static <T> T deserialize(String xml, Class<T> type) throws JAXBException, UnsupportedEncodingException, XMLStreamException {
        if (xml == null || xml.isEmpty()) {
            return null;
        }
        XMLStreamReader reader = XMLInputFactory.newFactory().createXMLStreamReader(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(reader, type).getValue();
    }
}
