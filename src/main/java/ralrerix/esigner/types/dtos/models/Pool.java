/*
 * JavaFX-bindable view of a pool item, exposing subject, date, sender, recipient, type text and
 * barcode as observable properties for UI binding. The PoolJson constructor copies those values
 * out once and keeps the PoolJson for later use. Later changes to that PoolJson do not update the
 * properties, and setPoolJson replaces the reference without refreshing them.
 */
package ralrerix.esigner.types.dtos.models;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import ralrerix.esigner.types.dtos.service.common.PoolJson;

public class Pool {

    /**
     * The property objects are final and created once in the constructor, so bindings to them stay
     * valid; setters change only their values.
     */
    private final StringProperty subject;
    private final StringProperty date;
    private final StringProperty from;
    private final StringProperty to;
    private final StringProperty poolTypeEnumString;
    private final IntegerProperty barcode;
    /**
     * Not a property and not final, so setPoolJson can swap it without notifying any listeners.
     */
    private PoolJson poolJson;

    /**
     * One of two setBarcode overloads; an int argument picks this one, a boxed Integer the other.
     */
    public void setBarcode(int barcode) {
        this.barcode.set(barcode);
    }

    public String getSubject() {
        return subject.get();
    }

    public StringProperty subjectProperty() {
        return subject;
    }

    public void setSubject(String value) {
        subject.set(value);
    }

    public String getDate() {
        return date.get();
    }

    public StringProperty dateProperty() {
        return date;
    }

    public void setDate(String value) {
        date.set(value);
    }

    public String getPoolTypeEnumString() {
        return poolTypeEnumString.get();
    }

    public StringProperty poolTypeEnumStringProperty() {
        return poolTypeEnumString;
    }

    public void setPoolTypeEnumString(String value) {
        poolTypeEnumString.set(value);
    }
    
    /**
     * Boxes the property's int value, so the result is never null.
     */
    public Integer getBarcode() {
		return barcode.get();
	}

    public IntegerProperty barcodeProperty() {
		return barcode;
	}

    /**
     * A null argument throws NullPointerException when it is unboxed for the int property.
     */
    public void setBarcode(Integer barcode) {
		this.barcode.set(barcode);
	}
    
	public String getFrom() {
		return from.get();
	}

	public StringProperty fromProperty() {
		return from;
	}

	public void setFrom(String value) {
		from.set(value);
	}

	public String getTo() {
		return to.get();
	}

	public StringProperty toProperty() {
		return to;
	}

	public void setTo(String value) {
		to.set(value);
	}

    public Pool(String subject, String date, String from, String to, String poolTypeEnumString, int barcode, PoolJson poolJson) {
        this.subject = new SimpleStringProperty(subject);
        this.date = new SimpleStringProperty(date);
        this.from = new SimpleStringProperty(from);
        this.to = new SimpleStringProperty(to);
        this.poolTypeEnumString = new SimpleStringProperty(poolTypeEnumString);
        this.barcode = new SimpleIntegerProperty(barcode);
        this.poolJson = poolJson;
    }

    public Pool(PoolJson poolJson) {
        // The date column comes from the formatted sent date and the barcode from the document id;
        // the same PoolJson is also kept as the backing object.
        this(poolJson.getSubject(), poolJson.getSentDateAsString(), poolJson.getFromSentence(),poolJson.getToSentence(), poolJson.getPoolTypeEnumString(), poolJson.getDocumentId(), poolJson);
    }

    public PoolJson getPoolJson() {
        return poolJson;
    }

    public void setPoolJson(PoolJson poolJson) {
        this.poolJson = poolJson;
    }
}
